// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.request;

import com.quickblox.core.request.QBRequestUpdateBuilder;

/** Changes of a dialog's occupants. */
public class QBDialogRequestBuilder extends QBRequestUpdateBuilder {
    public QBDialogRequestBuilder addUsers(int... userIds) {
        for (int id : userIds) addUpdate("push_all", "occupants_ids", id);
        return this;
    }

    public QBDialogRequestBuilder removeUsers(int... userIds) {
        for (int id : userIds) addUpdate("pull_all", "occupants_ids", id);
        return this;
    }
}
