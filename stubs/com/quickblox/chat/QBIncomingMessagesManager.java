// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat;

import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.core.server.LocalServer;

/** Messages that reach one logged-in user; messages sent while no listener was there come on add. */
public class QBIncomingMessagesManager {
    private final int userId;

    QBIncomingMessagesManager(int userId) {
        this.userId = userId;
    }

    public void addDialogMessageListener(QBChatDialogMessageListener listener) {
        LocalServer.get().addMessageListener(userId, listener);
    }

    public void removeDialogMessageListrener(QBChatDialogMessageListener listener) {
        LocalServer.get().removeMessageListener(userId, listener);
    }
}
