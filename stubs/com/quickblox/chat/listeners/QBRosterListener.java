// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.listeners;

import com.quickblox.chat.model.QBPresence;
import java.util.Collection;

/** Changes of the signed-in user's roster and of its contacts' presence. */
public interface QBRosterListener {
    void entriesDeleted(Collection<Integer> userIds);

    void entriesAdded(Collection<Integer> userIds);

    void entriesUpdated(Collection<Integer> userIds);

    void presenceChanged(QBPresence presence);
}
