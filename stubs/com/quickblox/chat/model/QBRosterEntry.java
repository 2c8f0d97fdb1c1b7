// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.model;

import org.jivesoftware.smack.roster.packet.RosterPacket;

/**
 * A contact in a user's roster. type: to = we see their presence, from = they see ours, both;
 * status subscribe = our request to see theirs is still waiting for their answer.
 */
public class QBRosterEntry {
    private final Integer userId;
    private final RosterPacket.ItemType type;
    private final RosterPacket.ItemStatus status;

    public QBRosterEntry(Integer userId, RosterPacket.ItemType type, RosterPacket.ItemStatus status) {
        this.userId = userId;
        this.type = type;
        this.status = status;
    }

    public Integer getUserId() {
        return userId;
    }

    public RosterPacket.ItemType getType() {
        return type;
    }

    public RosterPacket.ItemStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "QBRosterEntry{userId=" + userId + ", type=" + type + ", status=" + status + "}";
    }
}
