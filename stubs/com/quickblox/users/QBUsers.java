// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.users;

import com.quickblox.core.server.LocalPerformer;
import com.quickblox.core.server.LocalServer;
import com.quickblox.core.server.Performer;
import com.quickblox.users.model.QBUser;

/** Users API: sign in (creating the user on first sign-in), sign out, look-up. */
public final class QBUsers {
    private QBUsers() {
    }

    public static Performer<QBUser> signIn(QBUser user) {
        final QBUser credentials = new QBUser(user);
        return new LocalPerformer<>(() -> LocalServer.get().signIn(credentials.getLogin(), credentials.getPassword(), credentials.getExternalId()));
    }

    public static Performer<Void> signOut() {
        return new LocalPerformer<>(() -> {
            LocalServer.get().signOut();
            return null;
        });
    }

    public static Performer<QBUser> getUserByExternalId(String externalId) {
        return new LocalPerformer<>(() -> LocalServer.get().getUserByExternalId(externalId));
    }
}
