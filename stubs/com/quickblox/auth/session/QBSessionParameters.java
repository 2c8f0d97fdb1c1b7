// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.auth.session;

/** The credentials a session was made from; the session is made again from them once it expires. */
public class QBSessionParameters {
    private String userLogin;
    private String userPassword;
    private String externalId;

    public QBSessionParameters(String userLogin, String userPassword, String externalId) {
        this.userLogin = userLogin;
        this.userPassword = userPassword;
        this.externalId = externalId;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getExternalId() {
        return externalId;
    }
}
