/*
 * Application subclass that, as the process starts, configures a PushNotifications builder and
 * calls init() on it, and holds helper objects shared across screens.
 */
package com.zenlavex.hdmxplayer.mxplayer.litevideoplayer.indianmxplayer.indianvideoplayer;

import androidx.multidex.MultiDexApplication;

import unnamed.AdsHelper;
import unnamed.AppPreferences;
import unnamed.PushNotifications;
import unnamed.StorageHelper;

public class MyApplication extends MultiDexApplication {
    public AdsHelper adsHelper;
    /**
     * SplashActivity.launchNextScreen sets storageHelper and preferences before it opens the next
     * screen.
     */
    public StorageHelper storageHelper;
    public AppPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();

        PushNotifications.Builder m = PushNotifications.startInit(this);
        m.setInFocusDisplaying(PushNotifications.DisplayOption.Notification);
        m.unsubscribeWhenNotificationsDisabled(true);
        m.init();
    }
}
