// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.model;

/** Whether a roster contact is connected to chat. */
public class QBPresence {
    public enum Type { online, offline }

    public enum Mode { available, unavailable }

    private final Integer userId;
    private final Type type;
    private final Mode mode;

    public QBPresence(Integer userId, Type type, Mode mode) {
        this.userId = userId;
        this.type = type;
        this.mode = mode;
    }

    public Integer getUserId() {
        return userId;
    }

    public Type getType() {
        return type;
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public String toString() {
        return "QBPresence{userId=" + userId + ", type=" + type + ", mode=" + mode + "}";
    }
}
