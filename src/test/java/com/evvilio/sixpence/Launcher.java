/*
 * Starts the app as its launcher icon would: it asks the package manager for the launch intent,
 * loads the activity class that intent names, and runs it under Robolectric. It then polls the
 * main looper until the screen's list has rows, prints the toolbar title, and prints each row's
 * visible text. Rows are scrolled into place one by one so each has a bound view holder before its
 * text is read.
 */
package com.evvilio.sixpence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does what a tap on the launcher icon does, on Robolectric as the host, and prints
 * what the launcher screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent's component is the activity the manifest marks for the launcher, so
        // this follows the manifest and not a fixed class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvData);
        // Polls at most 100 times with 50 ms sleeps, about five seconds, idling the main looper
        // each round so results loaded in the background get delivered. If the list stays empty,
        // the loop just ends and no rows are printed.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("== " + toolbar.getTitle());
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Scrolling and then idling for 100 ms lets layout bind the row. Without it,
            // findViewHolderForAdapterPosition can return null for rows below the screen.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            StringBuilder row = new StringBuilder();
            texts(list.findViewHolderForAdapterPosition(position).itemView, row);
            System.out.println("- " + row);
        }
    }

    /**
     * Walks the tree depth first, appending each visible TextView's text. Any view that is not
     * VISIBLE is skipped with its whole subtree, so hidden text never shows. Example: a row
     * holding "A", a gone "x" and "B" gives "A | B".
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // The separator goes in only once something is already written, so the first text has
            // no leading " | ".
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
