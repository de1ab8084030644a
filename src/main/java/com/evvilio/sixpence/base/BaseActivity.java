/*
 * Base activity that stores the shared application, initialises the utility library, and offers
 * layout inflation, banner ad loading and a runtime permission flow. A caller passes a callback to
 * performCodeWithPermission, which keeps it in a single field and either calls hasPermission at
 * once or asks the system for the permissions, first showing a rationale dialog when needed.
 * onRequestPermissionsResult later matches request code 88 and calls hasPermission or
 * noPermission, then clears the field so the callback fires once. Only one callback is held at a
 * time, so a second call made before the result arrives replaces the first.
 */
package com.evvilio.sixpence.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.evvilio.sixpence.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the manifest's application class to be BaseApplication or a subclass;
        // any other class throws ClassCastException here.
        mapp = (BaseApplication) getApplication();
        // Initialised here, before ToastUtils is used by the permission result handler below.
        Utils.init(getApplication());
    }


    /**
     * 使用资源文件,返回View
     */
    public View getView(@LayoutRes int source) {
        // With a null parent, the root's XML layout params are not applied, and the caller must
        // attach the returned view itself.
        return LayoutInflater.from(this).inflate(source, null);
    }

    public BaseApplication mapp;

    //标题
    protected String static_title = "";

    /**
     * Tags this class's permission requests so that onRequestPermissionsResult handles only them
     * and passes other codes to the superclass.
     */
    private int permissionRequestCode = 88;
    /**
     * Set when a request starts and cleared after one callback, so a single result never triggers
     * it twice.
     */
    private PermissionCallback permissionRunnable;

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    public void initAd() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        // The banner is optional: an ad is requested only if the current content view holds
        // R.id.adView, so this must run after setContentView.
        AdView mAdView = findViewById(R.id.adView);
        if (mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 执行6.0及以上权限授权
     */
    public void performCodeWithPermission(@NonNull String tip, PermissionCallback runnable, @NonNull String... permissions) {
        // An empty permission list returns without calling either callback.
        if (permissions == null || permissions.length == 0)
            return;
        permissionRunnable = runnable;
        // Below Android 6.0, or when every permission is already granted, the callback runs at
        // once without any request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !checkPermissionGranted(permissions)) { // 判断权限是否授权执行
            requestPermission(tip, permissionRequestCode, permissions);//授权
        } else {
            if (permissionRunnable != null) {
                permissionRunnable.hasPermission();
                permissionRunnable = null;
            }
        }
    }

    /**
     * 判断权限是否已经授权
     */
    private boolean checkPermissionGranted(String[] permissions) {
        // Stops at the first permission not granted; for example, camera granted but storage not
        // gives false, and then the whole list is requested.
        for (String p : permissions) {
            if (ActivityCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限
     */
    private void requestPermission(String tip, final int requestCode, final String[] permissions) {
        // If the system advises a rationale for any permission, the request waits until the user
        // taps confirm in a dialog showing the caller's tip.
        if (shouldShowRequestPermissionRationale(permissions)) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(tip)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(BaseActivity.this, permissions, requestCode);
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    /**
     * 是否应该显示权限请求
     */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        for (String p : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, p)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results carrying this class's request code reach the stored callback.
        if (requestCode == permissionRequestCode) {
            if (verifyPermissions(grantResults)) {
                if (permissionRunnable != null) {
                    permissionRunnable.hasPermission();
                    permissionRunnable = null;
                }
            } else {
                // Any denial shows a short toast and then calls noPermission.
                ToastUtils.showShort("暂无权限执行相关操作！");
                if (permissionRunnable != null) {
                    permissionRunnable.noPermission();
                    permissionRunnable = null;
                }

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 确认所有的权限是否都已授权
     */
    public boolean verifyPermissions(int[] grantResults) {
        // An empty result array counts as denial, so noPermission runs.
        if (grantResults.length < 1) {
            return false;
        }
        // Every entry must be granted; for example, [GRANTED, DENIED] returns false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
