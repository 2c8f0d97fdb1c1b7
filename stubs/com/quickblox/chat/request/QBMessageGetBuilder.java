// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.request;

import com.quickblox.core.request.QBRequestGetBuilder;

/** Query of a dialog's messages; by default the server marks the returned messages as read. */
public class QBMessageGetBuilder extends QBRequestGetBuilder {
    public QBMessageGetBuilder markAsRead(boolean markAsRead) {
        addRule("mark_as_read", "", markAsRead ? 1 : 0);
        return this;
    }
}
