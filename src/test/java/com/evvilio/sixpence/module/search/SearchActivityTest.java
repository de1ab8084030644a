/*
 * Drives SearchActivity through its floating search bar. The bar's private input and suggestion
 * list are read by reflection, and search imitates typing a query and pressing the keyboard's
 * search key. The tests cover a blank query, a match that opens its artist, the not-found view for
 * no match, and history offered as suggestions, newest first and without repeats. Each test starts
 * from a reset database and a new activity.
 */
package com.evvilio.sixpence.module.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvilio.sixpence.R;
import com.evvilio.sixpence.Sandbox;
import com.evvilio.sixpence.dao.BaseDatabase;
import com.evvilio.sixpence.dao.SearchHistory;
import com.evvilio.sixpence.module.artist.view.activity.PicListActivity;
import com.evvilio.sixpence.module.search.view.SearchActivity;
import com.evvilio.sixpence.widget.LayoutLoad;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * A new activity and new views are set up for each test, after the database reset.
     */
    private SearchActivity activity;
    private View bar;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        Sandbox.resetDatabase();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        bar = activity.findViewById(R.id.floating_search_view);
        rv = activity.findViewById(R.id.rvData);
    }

    private Object barField(String name) throws Exception {
        // getDeclaredField looks only at the bar's own class, so these names must be declared
        // there and not in a parent class.
        Field field = bar.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(bar);
    }

    // Taps the bar, types the query and presses the keyboard's search key.
    private void search(String query) throws Exception {
        EditText input = (EditText) barField("mSearchInput");
        // Focus comes first, as it would from a tap on the bar, before the text and the search
        // key.
        input.requestFocus();
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private List<String> history() {
        List<String> out = new ArrayList<>();
        // History is read straight from Room on the io thread, in the order the DAO returns it,
        // which the tests expect to be newest first.
        for (SearchHistory h : BaseDatabase.getInstance(activity).getSearchHistoryDao().list()
                .subscribeOn(Schedulers.io()).blockingGet()) {
            out.add(h.getContent());
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchListsMatchesAndOpensArtist() throws Exception {
        // Blank: the hint toast, nothing saved
        search("  ");
        // settle is used because this checks that nothing gets saved.
        Sandbox.settle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A query of only spaces counts as blank: the hint toast shows and nothing is saved.
        assertTrue(history().isEmpty());

        search("梵");
        Sandbox.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        // The test waits for any result, then checks there is exactly one.
        assertEquals(1, rv.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Vincent van Gogh(梵高)", text(row, R.id.textView));
        row.findViewById(R.id.llItem).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("id", 0));

        // No match: the not-found text, in place of the results
        search("xyz");
        LayoutLoad load = activity.findViewById(R.id.load);
        Sandbox.idleUntil(() -> load.getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关内容", ((TextView) load.getChildAt(1)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The not-found view takes the same height as the list, so it fills the results area.
        assertEquals(rv.getHeight(), load.getHeight());
    }

    @Test
    public void historyIsOfferedNewestFirstAndSearchesAgain() throws Exception {
        for (String query : new String[] {"a", "梵", "a"}) {
            search(query);
            // Each search waits until its query is the newest entry. For the second "a", that
            // means waiting until "a" moves back in front of "梵".
            Sandbox.idleUntil(() -> !history().isEmpty() && history().get(0).equals(query));
        }
        ((EditText) barField("mSearchInput")).requestFocus();
        RecyclerView suggestions = (RecyclerView) barField("mSuggestionsList");
        // Three searches give only two suggestions, because "a" is kept once.
        Sandbox.idleUntil(() -> suggestions.getChildCount() == 2);
        // 500 ms lets the suggestion rows settle into their final positions before their y values
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Rows as shown, top to bottom, each with the history icon
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            rows.add(suggestions.getChildAt(i));
        }
        // Sorting by y gives the on-screen order, whatever order the children are stored in.
        rows.sort((x, y) -> Float.compare(x.getY(), y.getY()));
        List<String> shown = new ArrayList<>();
        for (View row : rows) {
            shown.add(text(row, R.id.body));
            assertNotNull(((ImageView) row.findViewById(R.id.left_icon)).getDrawable());
        }
        assertEquals(Arrays.asList("a", "梵"), shown);

        // "a" listed all three; tapping "梵" searches it again
        assertEquals(3, rv.getAdapter().getItemCount());
        // Tapping "梵" runs that search again: the list narrows to one and "梵" becomes the newest
        // history entry.
        rows.get(1).performClick();
        Sandbox.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("梵", history().get(0));
    }
}
