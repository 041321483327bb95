/*
 * Receives connectivity broadcasts and passes the single static listener a fresh reading from
 * isConnected(), which queries MyApp's ConnectivityManager. MyApp.setConnectivityListener replaces
 * that listener, so only the most recently set one hears changes.
 */
package com.lanrelix.digibell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the listener that MyApp was handed whether the device is connected, each time connectivity
 * changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityListener connectivityListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast that arrives before any listener is set is dropped.
        if (connectivityListener != null) {
            connectivityListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // With no active network the result is null, which counts as offline; a network that is
        // still connecting counts as offline too.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
