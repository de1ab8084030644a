package com.evvilio.sixpence.base;

import com.facebook.soloader.SoLoader;

/**
 * The host part for Robolectric, which picks this class up by its name in place of
 * BaseApplication: SoLoader finds no native library folder there, so it is put in test mode
 * before Fresco starts. Nothing else changes.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
