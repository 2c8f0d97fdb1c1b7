// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.exception;

/** An error the chat connection reports about a message. */
public class QBChatException extends Exception {
    public QBChatException(String message) {
        super(message);
    }
}
