// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat.model;

import com.quickblox.chat.QBChatService;
import com.quickblox.chat.listeners.QBChatDialogTypingListener;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.server.LocalServer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.jivesoftware.smack.SmackException;

/**
 * A dialog (conversation). The fields come from the server; a dialog made by the app with only an id
 * stands for the server's dialog of that id. Read receipts and typing go over the chat connection
 * of the user signed in to QBChatService.
 */
public class QBChatDialog {
    private String dialogId;
    private String name;
    private String photo;
    private QBDialogType type;
    private final List<Integer> occupantsIds = new ArrayList<>();
    private Date createdAt;
    private Integer userId;

    public QBChatDialog() {
    }

    public QBChatDialog(String dialogId) {
        this.dialogId = dialogId;
    }

    public String getDialogId() {
        return dialogId;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public QBDialogType getType() {
        return type;
    }

    public void setType(QBDialogType type) {
        this.type = type;
    }

    public List<Integer> getOccupants() {
        return occupantsIds;
    }

    public void setOccupantsIds(List<Integer> occupantsIds) {
        this.occupantsIds.clear();
        this.occupantsIds.addAll(occupantsIds);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /** The user who made the dialog (the admin of a group). */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /** Sends a read receipt for the message to its sender and marks it read on the server. */
    public void readMessage(QBChatMessage message) throws SmackException.NotConnectedException {
        LocalServer.get().readMessage(chatUser(), dialogId, message.getId(), message.getSenderId());
    }

    public void addIsTypingListener(QBChatDialogTypingListener listener) {
        Integer owner = QBChatService.getInstance().currentUserId();
        LocalServer.get().addTypingListener(dialogId, owner != null ? owner : LocalServer.get().sessionUserId(), listener);
    }

    public void removeIsTypingListener(QBChatDialogTypingListener listener) {
        LocalServer.get().removeTypingListener(dialogId, listener);
    }

    public void sendIsTypingNotification(QBEntityCallback<Void> callback) {
        sendTyping(true, callback);
    }

    public void sendStopTypingNotification(QBEntityCallback<Void> callback) {
        sendTyping(false, callback);
    }

    private void sendTyping(boolean typing, QBEntityCallback<Void> callback) {
        try {
            LocalServer.get().sendTyping(chatUser(), dialogId, typing);
        } catch (SmackException.NotConnectedException | QBResponseException e) {
            callback.onError(e instanceof QBResponseException ? (QBResponseException) e : new QBResponseException(e.getMessage()));
            return;
        }
        callback.onSuccess(null, null);
    }

    private Integer chatUser() throws SmackException.NotConnectedException {
        Integer user = QBChatService.getInstance().currentUserId();
        if (user == null) throw new SmackException.NotConnectedException("Chat is not logged in");
        return user;
    }

    @Override
    public String toString() {
        return "QBChatDialog{id=" + dialogId + ", type=" + type + ", name=" + name + ", occupants=" + occupantsIds + ", userId=" + userId + "}";
    }
}
