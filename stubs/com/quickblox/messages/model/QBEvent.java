// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.messages.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A push notification to send to some users. */
public class QBEvent {
    private QBEventType type;
    private QBEnvironment environment;
    private QBNotificationType notificationType;
    private String message;
    private final List<Integer> userIds = new ArrayList<>();

    public QBEventType getType() {
        return type;
    }

    public void setType(QBEventType type) {
        this.type = type;
    }

    public QBEnvironment getEnvironment() {
        return environment;
    }

    public void setEnvironment(QBEnvironment environment) {
        this.environment = environment;
    }

    public QBNotificationType getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(QBNotificationType notificationType) {
        this.notificationType = notificationType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void addUserIds(Integer... userIds) {
        this.userIds.addAll(Arrays.asList(userIds));
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    @Override
    public String toString() {
        return "QBEvent{type=" + type + ", environment=" + environment + ", notificationType=" + notificationType
                + ", userIds=" + userIds + ", message=" + message + "}";
    }
}
