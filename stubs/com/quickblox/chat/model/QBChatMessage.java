// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * A chat message. dateSent is in seconds. readIds and deliveredIds are filled by the server; custom
 * properties are text (a null value is kept as null).
 */
public class QBChatMessage {
    private String id;
    private String dialogId;
    private String body;
    private Integer senderId;
    private long dateSent;
    private boolean markable;
    private boolean saveToHistory;
    private final Map<String, String> properties = new HashMap<>();
    private final List<QBAttachment> attachments = new ArrayList<>();
    private final Collection<Integer> readIds = new LinkedHashSet<>();
    private final Collection<Integer> deliveredIds = new LinkedHashSet<>();

    public QBChatMessage() {
    }

    /** A copy that shares nothing mutable with the original. */
    public QBChatMessage(QBChatMessage other) {
        id = other.id;
        dialogId = other.dialogId;
        body = other.body;
        senderId = other.senderId;
        dateSent = other.dateSent;
        markable = other.markable;
        saveToHistory = other.saveToHistory;
        properties.putAll(other.properties);
        for (QBAttachment attachment : other.attachments) {
            QBAttachment copy = new QBAttachment(attachment.getType());
            copy.setId(attachment.getId());
            attachments.add(copy);
        }
        readIds.addAll(other.readIds);
        deliveredIds.addAll(other.deliveredIds);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public void setSenderId(Integer senderId) {
        this.senderId = senderId;
    }

    public long getDateSent() {
        return dateSent;
    }

    public void setDateSent(long dateSent) {
        this.dateSent = dateSent;
    }

    /** Markable messages get delivered and read receipts. */
    public boolean isMarkable() {
        return markable;
    }

    public void setMarkable(boolean markable) {
        this.markable = markable;
    }

    public boolean isSaveToHistory() {
        return saveToHistory;
    }

    public void setSaveToHistory(boolean saveToHistory) {
        this.saveToHistory = saveToHistory;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public Collection<QBAttachment> getAttachments() {
        return attachments;
    }

    public void addAttachment(QBAttachment attachment) {
        attachments.add(attachment);
    }

    public Collection<Integer> getReadIds() {
        return readIds;
    }

    public Collection<Integer> getDeliveredIds() {
        return deliveredIds;
    }

    @Override
    public String toString() {
        return "QBChatMessage{id=" + id + ", dialogId=" + dialogId + ", senderId=" + senderId + ", dateSent=" + dateSent
                + ", body=" + body + ", properties=" + properties + ", attachments=" + attachments
                + ", readIds=" + readIds + ", deliveredIds=" + deliveredIds + "}";
    }
}
