// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.LocalPerformer;
import com.quickblox.core.server.LocalServer;
import com.quickblox.users.model.QBUser;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;

/**
 * The chat connection. login() connects a user (with the session token as password); the
 * managers and the roster act for the user logged in last. Logging in another user keeps the
 * earlier one connected, as another device would, until that one logs out.
 */
public final class QBChatService {
    private static final QBChatService INSTANCE = new QBChatService();

    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile Integer userId;

    private QBChatService() {
    }

    public static QBChatService getInstance() {
        return INSTANCE;
    }

    /** The user this service is logged in as, or null. */
    public Integer currentUserId() {
        Integer user = userId;
        return user != null && LocalServer.get().isOnline(user) ? user : null;
    }

    public boolean isLoggedIn() {
        return currentUserId() != null;
    }

    public synchronized void login(QBUser user) throws SmackException {
        if (user.getId() != null && user.getId().equals(currentUserId())) {
            throw new SmackException.AlreadyLoggedInException();
        }
        LocalServer.get().chatLogin(user.getId(), user.getPassword());
        userId = user.getId();
        for (ConnectionListener listener : connectionListeners) {
            listener.connected(null);
            listener.authenticated(null, false);
        }
    }

    /** Disconnects the current user; the callback answers on the main thread. */
    public void logout(final QBEntityCallback<Void> callback) {
        final boolean wasLoggedIn = disconnect();
        LocalPerformer.onMainThread(() -> {
            if (wasLoggedIn) {
                callback.onSuccess(null, null);
            } else {
                callback.onError(new QBResponseException("Chat is not logged in"));
            }
        });
    }

    /** Disconnects the current user (if any) and drops the connection listeners. */
    public void destroy() {
        disconnect();
        connectionListeners.clear();
    }

    private synchronized boolean disconnect() {
        Integer user = currentUserId();
        userId = null;
        if (user == null) return false;
        LocalServer.get().chatLogout(user);
        for (ConnectionListener listener : connectionListeners) listener.connectionClosed();
        return true;
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Null when not logged in. */
    public QBRoster getRoster() {
        Integer user = currentUserId();
        return user == null ? null : new QBRoster(user);
    }

    /** Null when not logged in. */
    public QBIncomingMessagesManager getIncomingMessagesManager() {
        Integer user = currentUserId();
        return user == null ? null : new QBIncomingMessagesManager(user);
    }

    /** Null when not logged in. */
    public QBMessageStatusesManager getMessageStatusesManager() {
        Integer user = currentUserId();
        return user == null ? null : new QBMessageStatusesManager(user);
    }
}
