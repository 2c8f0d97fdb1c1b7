// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.auth.session;

import com.quickblox.core.server.LocalServer;

/** The session of this app with the server: its token and the credentials it was made from. */
public final class QBSessionManager {
    private static final QBSessionManager INSTANCE = new QBSessionManager();

    private QBSessionManager() {
    }

    public static QBSessionManager getInstance() {
        return INSTANCE;
    }

    /** Null until a user signs in, and again after sign-out. */
    public QBSessionParameters getSessionParameters() {
        return LocalServer.get().getSessionParameters();
    }

    /** The app replaces the parameters through reflection to renew the password it signs in with. */
    private void setSessionParameters(QBSessionParameters parameters) {
        LocalServer.get().setSessionParameters(parameters);
    }

    public boolean isValidActiveSession() {
        return LocalServer.get().isValidActiveSession();
    }

    public String getToken() {
        return LocalServer.get().getSessionToken();
    }
}
