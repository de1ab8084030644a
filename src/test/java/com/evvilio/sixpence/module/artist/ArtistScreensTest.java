/*
 * Drives the launcher, an artist's picture grid and a picture's detail screen under Robolectric
 * against the bundled catalog. The helpers wait for lists to fill, fetch bound rows, read the
 * intent each click starts, and read favorites from Room on the io thread. Artist likes are stored
 * with type 1 and picture likes with type 2. Artist 1 and picture 1 share an id, and the test
 * shows that one like does not mark the other.
 */
package com.evvilio.sixpence.module.artist;

import android.app.Activity;
import android.arch.persistence.room.EmptyResultSetException;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.evvilio.sixpence.R;
import com.evvilio.sixpence.Sandbox;
import com.evvilio.sixpence.dao.BaseDatabase;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.module.artist.view.activity.ArtistActivity;
import com.evvilio.sixpence.module.artist.view.activity.PicDetailActivity;
import com.evvilio.sixpence.module.artist.view.activity.PicListActivity;
import com.evvilio.sixpence.module.likes.view.activity.LikesActivity;
import com.evvilio.sixpence.module.search.view.SearchActivity;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher, an artist's pictures, a picture, and the likes on both screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistScreensTest {

    @Before
    public void setUp() throws Exception {
        // Each screen reads the database, so the instance from an earlier test is closed first.
        Sandbox.resetDatabase();
    }

    @Test
    public void launcherListsArtistsByNameAndOpensMenus() throws Exception {
        ArtistActivity activity = Robolectric.buildActivity(ArtistActivity.class).setup().get();
        RecyclerView rv = loaded(activity, 3);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        View monet = row(rv, 0);
        assertEquals("Claude Monet(莫奈)", text(monet, R.id.textView));
        assertEquals(View.VISIBLE, monet.findViewById(R.id.tv_info).getVisibility());
        // The header height depends on the row. Monet's is 0.75 times the screen width, for
        // example 240 px on a 320 px screen, while Klee's below equals the full width.
        assertEquals((int) (width * 0.75f), monet.findViewById(R.id.ivHeader).getLayoutParams().height);
        View klee = row(rv, 1);
        assertEquals("Paul Klee", text(klee, R.id.textView));
        // Klee's name has no bracketed suffix, and his info view is gone.
        assertEquals(View.GONE, klee.findViewById(R.id.tv_info).getVisibility());
        assertEquals(width, klee.findViewById(R.id.ivHeader).getLayoutParams().height);
        assertEquals("Vincent van Gogh(梵高)", text(row(rv, 2), R.id.textView));

        shadowOf(activity).clickMenuItem(R.id.action_search);
        // next takes the queued intent off the list, so the second menu click is checked on its
        // own.
        assertEquals(SearchActivity.class.getName(), next(activity).getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_like);
        assertEquals(LikesActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void artistRowOpensItsPictureGrid() throws Exception {
        ArtistActivity launcher = Robolectric.buildActivity(ArtistActivity.class).setup().get();
        row(loaded(launcher, 3), 2).findViewById(R.id.llItem).performClick();
        Intent intent = next(launcher);
        // Row 2 is van Gogh, whose id, name and cover travel as extras to the grid screen.
        assertEquals(2, intent.getIntExtra("id", 0));
        assertEquals("Vincent van Gogh", intent.getStringExtra("name"));
        assertEquals("asset:///pics/4.png", intent.getStringExtra("coverUrl"));

        Activity screen = Robolectric.buildActivity(PicListActivity.class, intent).setup().get();
        RecyclerView grid = loaded(screen, 4);
        // His four pictures show in a grid of three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Vincent van Gogh", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        // The info text is looked up from the whole window rather than from the grid.
        assertEquals("荷兰后印象派画家，代表作有《星月夜》和《向日葵》。", text(screen.getWindow().getDecorView(), R.id.tvInfo));
    }

    @Test
    public void likingAnArtistStoresType1AndShowsIt() throws Exception {
        Activity screen = artist();
        View like = screen.findViewById(R.id.ivLike);
        like.performClick();
        Sandbox.idleUntil(like::isSelected);
        // The like is stored under artist id 1 with type 1, holding his name and cover.
        Favorite favorite = favorite(1, 1);
        assertEquals("Claude Monet", favorite.getContent());
        assertEquals("asset:///pics/1.png", favorite.getUrl());

        View again = artist().findViewById(R.id.ivLike);
        // A new screen for the same artist reads the stored like back and starts selected. A
        // second click then deletes it.
        Sandbox.idleUntil(again::isSelected);
        again.performClick();
        Sandbox.idleUntil(() -> !again.isSelected());
        assertNull(favorite(1, 1));
    }

    @Test
    public void thumbnailOpensPictureAndLikeIsType2() throws Exception {
        Activity list = artist();
        // Monet has three pictures, and tapping the first thumbnail opens picture 1.
        row(loaded(list, 3), 0).findViewById(R.id.ivImage).performClick();
        Intent intent = next(list);
        assertEquals(1, intent.getIntExtra("id", 0));
        Activity detail = Robolectric.buildActivity(PicDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tvName);
        // The picture's name arrives after a load, so the test waits for it.
        Sandbox.idleUntil(() -> "睡莲".contentEquals(name.getText()));

        View like = detail.findViewById(R.id.ivLike);
        like.performClick();
        Sandbox.idleUntil(like::isSelected);
        Favorite favorite = favorite(1, 2);
        assertEquals("睡莲", favorite.getContent());
        assertEquals("asset:///pics/1_thumb.png", favorite.getUrl());
        // Artist 1 has the same id, but a picture like is not an artist like.
        View artistLike = artist().findViewById(R.id.ivLike);
        Sandbox.settle();
        // This checks for something not happening, so settle runs the looper for a fixed time
        // instead of waiting on a condition.
        assertFalse(artistLike.isSelected());

        like.performClick();
        Sandbox.idleUntil(() -> !like.isSelected());
        assertNull(favorite(1, 2));
    }

    /** Claude Monet's screen, as his launcher row opens it. */
    private static Activity artist() {
        // The extras are the same three that a launcher row puts in its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicListActivity.class)
                .putExtra("id", 1).putExtra("name", "Claude Monet").putExtra("coverUrl", "asset:///pics/1.png");
        return Robolectric.buildActivity(PicListActivity.class, intent).setup().get();
    }

    private static RecyclerView loaded(Activity activity, int count) throws Exception {
        RecyclerView rv = activity.findViewById(R.id.rvData);
        // Fails after about five seconds if the count never reaches the expected number.
        Sandbox.idleUntil(() -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Idling first finishes any pending layout. A row that is still off screen has no holder,
        // so it is scrolled in and given 100 ms to lay out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Returns null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The stored favorite, or null; read off the main thread, as Room requires. */
    private static Favorite favorite(int id, int type) {
        // A missing row makes Room fail with EmptyResultSetException. That error becomes an empty
        // Maybe, so blockingGet returns null, while any other error is still thrown.
        return BaseDatabase.getInstance(RuntimeEnvironment.getApplication()).getFavoriteDao()
                .findById(id, type).toMaybe().onErrorComplete(e -> e instanceof EmptyResultSetException)
                .subscribeOn(Schedulers.io()).blockingGet();
    }
}
