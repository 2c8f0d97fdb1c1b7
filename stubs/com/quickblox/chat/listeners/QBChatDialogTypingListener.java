// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.listeners;

/** Typing notifications of the other occupants of one dialog. */
public interface QBChatDialogTypingListener {
    void processUserIsTyping(String dialogId, Integer senderId);

    void processUserStopTyping(String dialogId, Integer senderId);
}
