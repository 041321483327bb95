/*
 * Sets the static instance in onCreate, before any activity is created, so getInstance(), which
 * ApiClient and ConnectivityReceiver call, returns null only before that point. The receiver is
 * registered once on the application and is never unregistered.
 */
package com.lanrelix.digibell;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * The application. getInstance() returns it once it is created, and it registers the
 * ConnectivityReceiver that tells the screen in front of connectivity changes.
 */
public class MyApp extends Application {

    public static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Apps that target Android N or later get this broadcast only through a registered
        // receiver, not through the manifest.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static MyApp getInstance() {
        return instance;
    }

    /**
     * Only one listener is held, so a screen that sets itself here replaces whichever screen set
     * itself earlier.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityListener listener) {
        ConnectivityReceiver.connectivityListener = listener;
    }
}
