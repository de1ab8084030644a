/*
 * Checks the rules of the bundled catalog database and the DAOs over it. findByKey matches a name
 * prefix and findListByKeyword a substring. Favorites are told apart by id and type together.
 * Search history keeps one row per query, newest first. The asset database is copied at start-up
 * only when no file exists yet. Each test closes the shared database instance first so Room opens
 * this test's files, and every Room call goes through the io helpers.
 */
package com.evvilio.sixpence.dao;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.evvilio.sixpence.Sandbox;
import com.evvilio.sixpence.base.BaseApplication;
import com.evvilio.sixpence.base.RoomCallBack;
import com.evvilio.sixpence.module.search.model.SearchSuggestModel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CatalogRulesTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        Sandbox.resetDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    // Room refuses the main thread, so every call runs on io.
    private static <T> T io(Single<T> single) {
        // blockingGet waits for the io thread and rethrows a failure on the calling thread, which
        // the deleted-favorite check below relies on.
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static <T> T io(Callable<T> call) {
        // This wraps DAO calls that return plain values, such as insert or deleteById, so they
        // also leave the main thread.
        return io(Single.fromCallable(call));
    }

    private static List<String> names(List<ArtistsJoinPics> artists) {
        List<String> out = new ArrayList<>();
        for (ArtistsJoinPics a : artists) {
            out.add(a.getName());
        }
        return out;
    }

    @Test
    public void keyIsNamePrefixKeywordIsContains() {
        ArtistsDao dao = new ArtistsDao(app);
        // An empty key matches all three artists, returned in name order.
        assertEquals(Arrays.asList("Claude Monet", "Paul Klee", "Vincent van Gogh"),
                names(io(dao.findByKey(""))));
        assertEquals(Arrays.asList("Vincent van Gogh"), names(io(dao.findByKey("V"))));
        // "Gogh" is not at the start of the name, so the prefix search finds nothing, while the
        // keyword search below does find it.
        assertTrue(io(dao.findByKey("Gogh")).isEmpty());
        assertEquals(Arrays.asList("Vincent van Gogh"), names(io(dao.findListByKeyword("Gogh"))));
        // The name read here has no "梵" in it, yet the keyword search matches, so it looks at more
        // than the name field.
        assertEquals(Arrays.asList("Vincent van Gogh"), names(io(dao.findListByKeyword("梵"))));
    }

    /**
     * Every favorite built here has id 2, so only the type separates rows.
     */
    private static Favorite favorite(int type, String content) {
        Favorite f = new Favorite();
        f.setId(2);
        f.setType(type);
        f.setContent(content);
        return f;
    }

    @Test
    public void favoriteTypesWithSameIdKeptApart() {
        FavoriteDao dao = BaseDatabase.getInstance(app).getFavoriteDao();
        io(() -> dao.insert(favorite(1, "artist")));
        io(() -> dao.insert(favorite(2, "picture")));
        assertEquals("artist", io(dao.findById(2, 1)).getContent());
        assertEquals("picture", io(dao.findById(2, 2)).getContent());
        // Deleting id 2, type 1 removes exactly one row and leaves the type 2 row untouched.
        assertEquals(1, (int) io(() -> dao.deleteById(2, 1)));
        assertEquals("picture", io(dao.findById(2, 2)).getContent());
        assertEquals(1, io(dao.findList()).size());
        // For a missing row, Room's Single ends in an error rather than emitting null.
        try {
            io(dao.findById(2, 1));
            fail("deleted favorite still found");
        } catch (RuntimeException expected) {
            // no row ends in an error
        }
    }

    @Test
    public void historySavedOnceNewestFirst() throws Exception {
        SearchSuggestModel model = new SearchSuggestModel();
        final List<Object> got = new ArrayList<>();
        RoomCallBack<Object> callback = new RoomCallBack<Object>() {
            @Override
            public void onResponse(Object data) {
                got.add(data);
            }

            @Override
            public void onFailure(String error) {
                got.add(error);
            }
        };
        // Saves "a", then "b", then "a" again, and waits for each callback on the main looper
        // before the next save. The list then holds "a", "b": the repeated query is not stored
        // twice and moves to the front.
        for (String query : new String[]{"a", "b", "a"}) {
            int before = got.size();
            // The raw cast is there because the callback is typed with Object.
            model.save(app, query, (RoomCallBack) callback);
            Sandbox.idleUntil(() -> got.size() > before);
        }
        got.clear();
        model.list(app, (RoomCallBack) callback);
        Sandbox.idleUntil(() -> !got.isEmpty());
        List<String> contents = new ArrayList<>();
        for (SearchHistory h : (List<SearchHistory>) got.get(0)) {
            contents.add(h.getContent());
        }
        assertEquals(Arrays.asList("a", "b"), contents);
    }

    @Test
    public void catalogCopiedOnStartNotOverwritten() throws Exception {
        File file = app.getDatabasePath("sixpence.db");
        byte[] asset;
        try (InputStream in = app.getAssets().open("databases/sixpence.db")) {
            // available() is used as the file length here, and the next assertion checks that one
            // read filled the whole buffer.
            asset = new byte[in.available()];
            assertEquals(asset.length, in.read(asset));
        }
        // Start-up has already copied the asset, byte for byte.
        assertArrayEquals(asset, Files.readAllBytes(file.toPath()));
        Files.write(file.toPath(), "changed".getBytes());
        String path = ((BaseApplication) app).CopySqliteFileFromRawToDatabases("sixpence.db");
        assertEquals(file.getPath(), path);
        // The file still has the 7 bytes of "changed", so the copy skipped an existing file even
        // though it still returns its path.
        assertEquals(7, file.length());
    }

    @Test
    public void failedCopyIsRedoneOnNextStart() throws Exception {
        File file = app.getDatabasePath("sixpence.db");
        // The copy is removed so the next start has to redo it.
        assertTrue(file.delete());
        // The asset can't be read: the framework's assets lack it
        new BaseApplication() {
            {
                // The context is attached in the initializer so database paths resolve to the
                // app's folders before initData runs.
                attachBaseContext(app);
            }

            @Override
            public AssetManager getAssets() {
                // The framework's assets lack the catalog, so opening it fails.
                return Resources.getSystem().getAssets();
            }
        }.initData();
        // A failed copy leaves no file behind, so the next start copies again and ends with the
        // asset's full size.
        assertFalse(file.exists());
        ((BaseApplication) app).initData();
        try (InputStream in = app.getAssets().open("databases/sixpence.db")) {
            assertEquals(in.available(), file.length());
        }
    }
}
