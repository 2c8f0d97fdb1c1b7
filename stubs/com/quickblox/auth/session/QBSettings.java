// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.auth.session;

/** App-wide SDK settings. */
public final class QBSettings {
    private static final QBSettings INSTANCE = new QBSettings();

    private volatile boolean enablePushNotification = true;

    private QBSettings() {
    }

    public static QBSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnablePushNotification() {
        return enablePushNotification;
    }

    /** Same as isEnablePushNotification; the app reads the setting under both names. */
    public boolean getEnablePushNotification() {
        return enablePushNotification;
    }

    public void setEnablePushNotification(boolean enablePushNotification) {
        this.enablePushNotification = enablePushNotification;
    }
}
