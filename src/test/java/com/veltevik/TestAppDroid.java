package com.veltevik;

import com.facebook.soloader.SoLoader;

/** The app under Robolectric: Fresco loads no native libraries there. */
public class TestAppDroid extends AppDroid {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
