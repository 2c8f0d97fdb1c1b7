// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.messages.services;

import android.content.Context;
import com.quickblox.core.server.LocalServer;

/** Subscribes this device to the push notifications of the signed-in user (and of later ones). */
public final class SubscribeService {
    private SubscribeService() {
    }

    public static void subscribeToPushes(Context context, boolean enable) {
        LocalServer.get().subscribeToPushes(enable);
    }
}
