// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat;

import com.quickblox.chat.listeners.QBMessageStatusListener;
import com.quickblox.core.server.LocalServer;

/** Delivered and read receipts for the messages one logged-in user sent. */
public class QBMessageStatusesManager {
    private final int userId;

    QBMessageStatusesManager(int userId) {
        this.userId = userId;
    }

    public void addMessageStatusListener(QBMessageStatusListener listener) {
        LocalServer.get().addStatusListener(userId, listener);
    }

    public void removeMessageStatusListener(QBMessageStatusListener listener) {
        LocalServer.get().removeStatusListener(userId, listener);
    }
}
