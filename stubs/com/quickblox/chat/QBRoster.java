// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat;

import com.quickblox.chat.listeners.QBRosterListener;
import com.quickblox.chat.listeners.QBSubscriptionListener;
import com.quickblox.chat.model.QBPresence;
import com.quickblox.chat.model.QBRosterEntry;
import com.quickblox.core.server.LocalServer;
import java.util.Collection;
import org.jivesoftware.smack.SmackException;

/**
 * One logged-in user's contacts. subscribe(id) asks to see id's presence; id's user answers with
 * confirmSubscription. Requests made while that user was away reach its next subscription listener.
 */
public class QBRoster {
    private final int userId;

    QBRoster(int userId) {
        this.userId = userId;
    }

    public Collection<QBRosterEntry> getEntries() {
        return LocalServer.get().rosterEntries(userId);
    }

    /** Null for a user that is not in the roster. */
    public QBPresence getPresence(Integer contactId) {
        return LocalServer.get().presenceFor(userId, contactId);
    }

    public void subscribe(Integer contactId) throws SmackException.NotConnectedException {
        LocalServer.get().subscribe(userId, contactId);
    }

    public void confirmSubscription(Integer requesterId) throws SmackException.NotConnectedException {
        LocalServer.get().confirmSubscription(userId, requesterId);
    }

    public void addRosterListener(QBRosterListener listener) {
        LocalServer.get().addRosterListener(userId, listener);
    }

    public void removeRosterListener(QBRosterListener listener) {
        LocalServer.get().removeRosterListener(userId, listener);
    }

    public void addSubscriptionListener(QBSubscriptionListener listener) {
        LocalServer.get().addSubscriptionListener(userId, listener);
    }

    public void removeSubscriptionListener(QBSubscriptionListener listener) {
        LocalServer.get().removeSubscriptionListener(userId, listener);
    }
}
