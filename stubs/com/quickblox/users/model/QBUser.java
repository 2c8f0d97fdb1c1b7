// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.users.model;

/** A chat user: id given by the server, login and external id given by the app. */
public class QBUser {
    private Integer id;
    private String login;
    private String password;
    private String externalId;

    public QBUser() {
    }

    public QBUser(QBUser other) {
        this.id = other.id;
        this.login = other.login;
        this.password = other.password;
        this.externalId = other.externalId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public String toString() {
        return "QBUser{id=" + id + ", login=" + login + ", externalId=" + externalId + "}";
    }
}
