package com.evvilio.sixpence;

import android.os.Looper;

import com.evvilio.sixpence.dao.BaseDatabase;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: Room answers from the io scheduler on the main looper, and the database instance
 * outlives a test, while every test gets a new app folder.
 */
public final class Sandbox {

    private Sandbox() {
    }

    /**
     * Closes the database of an earlier test, so the next getInstance opens this test's file.
     */
    public static void resetDatabase() throws Exception {
        Field field = BaseDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        BaseDatabase database = (BaseDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds, failing after five seconds.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /**
     * Runs the main looper for a while, for results that are checked by their absence.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
