// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.model;

/** A file attached to a message: its kind (e.g. "photo") and the id of the uploaded file. */
public class QBAttachment {
    private final String type;
    private String id;

    public QBAttachment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "QBAttachment{type=" + type + ", id=" + id + "}";
    }
}
