/*
 * Checks BaseActivity.performCodeWithPermission in four cases: already granted, requested then
 * granted, requested then denied, and a rationale shown before the request. The has and no fields
 * count callback calls across the whole test. The shadow records the last permission request, and
 * answer feeds a reply back through the result path the framework uses.
 */
package com.evvilio.sixpence.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.evvilio.sixpence.Sandbox;
import com.evvilio.sixpence.module.artist.view.activity.ArtistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    /**
     * These counters are never reset, so each assertion compares against the running totals from
     * every earlier step.
     */
    private int has;
    private int no;
    private ShadowActivity shadow;

    @Before
    public void setUp() throws Exception {
        // ArtistActivity loads from the database, so the instance left by an earlier test is
        // closed first.
        Sandbox.resetDatabase();
    }

    // The framework's own answer path: it also ends the pending request, as the system does.
    private void answer(int result, String[] perms) {
        // Each extra holds exactly one result to go with one name, which matches the
        // single-permission requests made here.
        Intent data = new Intent().putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, perms)
                .putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // The "@android:requestPermissions:" target sends the reply to the permission-result
        // handler. 88 has to match the code the activity requested with, which is checked below.
        shadow.internalCallDispatchActivityResult("@android:requestPermissions:", 88,
                Activity.RESULT_OK, data);
    }

    private String[] requested() {
        return shadow.getLastRequestedPermission().requestedPermissions;
    }

    @Test
    public void grantedRequestedDeniedAndRationale() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseActivity activity = Robolectric.buildActivity(ArtistActivity.class).setup().get();
        shadow = shadowOf(activity);
        BaseActivity.PermissionCallback callback = new BaseActivity.PermissionCallback() {
            public void hasPermission() {
                has++;
            }

            public void noPermission() {
                no++;
            }
        };
        String camera = Manifest.permission.CAMERA;
        String[] audio = {Manifest.permission.RECORD_AUDIO};

        shadowOf(app).grantPermissions(camera);
        // When the permission is already granted, the callback runs at once and nothing is
        // requested, so the last request stays null.
        activity.performCodeWithPermission("tip", callback, camera);
        assertEquals(1, has);
        assertNull(shadow.getLastRequestedPermission());

        activity.performCodeWithPermission("tip", callback, audio);
        assertEquals(1, has);
        assertArrayEquals(audio, requested());
        assertEquals(88, shadow.getLastRequestedPermission().requestCode);
        answer(PERMISSION_GRANTED, audio);
        // The same reply is sent twice, yet has only goes from 1 to 2. The repeated reply does not
        // run the callback a second time.
        answer(PERMISSION_GRANTED, audio);
        assertEquals(2, has);

        activity.performCodeWithPermission("tip", callback, audio);
        answer(PERMISSION_DENIED, audio);
        answer(PERMISSION_DENIED, audio);
        // The toast is posted, so the looper runs before it is read.
        Sandbox.settle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("暂无权限执行相关操作！", toast.getText().toString());
        // There were two denial replies but only one noPermission call, along with the denial
        // toast.
        assertEquals(1, no);

        // A rationale to show: the dialog first, the request only on confirm.
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        // With a rationale flagged for location, the request has to wait for the dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(location[0], true);
        activity.performCodeWithPermission("why", callback, location);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is up, the last request is still the audio one, so nothing has been
        // asked for location yet.
        assertArrayEquals(audio, requested());
        Button confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        Sandbox.settle();
        // Confirming makes the location request. No reply is sent, so both counters stay where
        // they were.
        assertArrayEquals(location, requested());
        assertEquals(2, has);
        assertEquals(1, no);
    }
}
