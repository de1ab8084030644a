/*
 * Checks the likes screen. It lists favorites of both types, opens the picture grid for type 1 and
 * the picture detail for type 2, deletes a row through swipe-to-reveal, and reloads on every
 * resume. Favorites are written on the io thread and awaited before the screen starts, so its
 * first load sees them. Reflection confirms that repeated reloads leave only one swipe listener on
 * the list.
 */
package com.evvilio.sixpence.module.likes;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvilio.sixpence.R;
import com.evvilio.sixpence.Sandbox;
import com.evvilio.sixpence.dao.BaseDatabase;
import com.evvilio.sixpence.dao.Favorite;
import com.evvilio.sixpence.dao.FavoriteDao;
import com.evvilio.sixpence.module.artist.view.activity.PicDetailActivity;
import com.evvilio.sixpence.module.artist.view.activity.PicListActivity;
import com.evvilio.sixpence.module.likes.view.activity.LikesActivity;
import com.evvilio.sixpence.widget.LayoutLoad;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LikesActivityTest {
    /**
     * This is taken from a fresh database instance after the reset in setUp.
     */
    private FavoriteDao dao;

    @Before
    public void setUp() throws Exception {
        Sandbox.resetDatabase();
        dao = BaseDatabase.getInstance(RuntimeEnvironment.getApplication()).getFavoriteDao();
    }

    /**
     * Both kinds use id 2, so a row can only be matched to its screen by its type.
     */
    private static Favorite favorite(int type, String content, String url) {
        Favorite favorite = new Favorite();
        favorite.setId(2);
        favorite.setType(type);
        favorite.setContent(content);
        favorite.setUrl(url);
        return favorite;
    }

    private static void touch(View view, int action, float x) {
        // The down time and event time are both 0, and y is the middle of the row, so only x moves
        // during the swipe.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void opens(LikesActivity activity, View row, Class<?> screen) {
        row.findViewById(R.id.main).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Both kinds pass id 2 as their extra, whichever screen they open.
        assertEquals(2, started.getIntExtra("id", 0));
    }

    @Test
    public void listsOpensAndSwipesToDelete() throws Exception {
        // An artist and a picture with the same id, liked as the app does
        Completable.fromAction(() -> {
            dao.insert(favorite(1, "Vincent van Gogh", "asset:///pics/4.png"));
            dao.insert(favorite(2, "日出·印象", "asset:///pics/2.png"));
        }).subscribeOn(Schedulers.io()).blockingAwait();
        LikesActivity activity = Robolectric.buildActivity(LikesActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvData);
        // The adapter is checked for null first because it is set only once the load finishes.
        Sandbox.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Waiting 100 ms lets layout bind both rows before their holders are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View artist = rv.findViewHolderForAdapterPosition(0).itemView;
        View picture = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Vincent van Gogh", ((TextView) artist.findViewById(R.id.textView)).getText().toString());
        assertEquals("日出·印象", ((TextView) picture.findViewById(R.id.textView)).getText().toString());
        opens(activity, artist, PicListActivity.class);
        opens(activity, picture, PicDetailActivity.class);

        // Swipe the picture row to the left, then tap its delete button
        View delete = picture.findViewById(R.id.btn_delete);
        assertNotEquals(View.VISIBLE, delete.getVisibility());
        // Drags from 10 px inside the right edge across to 10 px from the left. Once released, the
        // delete button is shown.
        touch(picture, MotionEvent.ACTION_DOWN, picture.getWidth() - 10);
        touch(picture, MotionEvent.ACTION_MOVE, picture.getWidth() / 2f);
        touch(picture, MotionEvent.ACTION_MOVE, 10);
        touch(picture, MotionEvent.ACTION_UP, 10);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Sandbox.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        List<Favorite> left = dao.findList().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, left.size());
        // Only the picture's row is gone. The artist row with the same id 2 and type 1 stays, both
        // in the list and in the database.
        assertEquals(1, (int) left.get(0).getType());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View remaining = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Vincent van Gogh", ((TextView) remaining.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void resumeReloadsWithOneSwipeListener() throws Exception {
        Completable.fromAction(() -> dao.insert(favorite(1, "Vincent van Gogh", "asset:///pics/4.png")))
                .subscribeOn(Schedulers.io()).blockingAwait();
        ActivityController<LikesActivity> controller = Robolectric.buildActivity(LikesActivity.class).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rvData);
        Sandbox.idleUntil(() -> rv.getAdapter() != null);
        RecyclerView.Adapter<?> first = rv.getAdapter();
        // Each resume reloads and sets a new adapter, so waiting for the instance to change shows
        // the reload is done.
        controller.pause().resume();
        Sandbox.idleUntil(() -> rv.getAdapter() != first);
        // Reads RecyclerView's private listener list: after a reload there is still exactly one
        // touch listener, so swipe handlers do not pile up.
        Field listeners = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(rv)).size());

        // Unliked on another screen: back here, no row is left under the not-found text
        Completable.fromAction(() -> dao.deleteById(2, 1)).subscribeOn(Schedulers.io()).blockingAwait();
        controller.pause().resume();
        LayoutLoad load = controller.get().findViewById(R.id.load);
        Sandbox.idleUntil(() -> load.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Once the not-found view shows, layout runs and the list holds no children.
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void noFavoritesShowsNotFound() throws Exception {
        LikesActivity activity = Robolectric.buildActivity(LikesActivity.class).setup().get();
        LayoutLoad load = activity.findViewById(R.id.load);
        Sandbox.idleUntil(() -> load.getVisibility() == View.VISIBLE);
        // The not-found text is the load view's second child.
        assertEquals("没有找到相关内容", ((TextView) load.getChildAt(1)).getText().toString());
    }
}
