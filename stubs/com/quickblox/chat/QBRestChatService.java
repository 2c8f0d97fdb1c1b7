// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. It talks to the in-process chat server in core/server/LocalServer.java.
package com.quickblox.chat;

import android.os.Bundle;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.chat.request.QBMessageUpdateBuilder;
import com.quickblox.core.helper.StringifyArrayList;
import com.quickblox.core.request.QBRequestGetBuilder;
import com.quickblox.core.request.QBRequestUpdateBuilder;
import com.quickblox.core.server.LocalPerformer;
import com.quickblox.core.server.LocalServer;
import com.quickblox.core.server.Performer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/** Chat REST API: dialogs and messages of the signed-in user. */
public final class QBRestChatService {
    private QBRestChatService() {
    }

    private static LocalServer server() {
        return LocalServer.get();
    }

    public static Performer<QBChatDialog> createChatDialog(QBChatDialog dialog) {
        return new LocalPerformer<>(() -> server().createDialog(dialog));
    }

    public static Performer<QBChatDialog> getChatDialogById(String dialogId) {
        return new LocalPerformer<>(() -> server().getDialog(dialogId));
    }

    public static Performer<ArrayList<QBChatDialog>> getChatDialogs(QBDialogType type, QBRequestGetBuilder requestBuilder) {
        return new LocalPerformer<>(() -> server().getDialogs(type, requestBuilder));
    }

    public static Performer<Integer> getChatDialogsCount(QBRequestGetBuilder requestBuilder, Bundle returnedBundle) {
        return new LocalPerformer<>(() -> server().getDialogs(null, requestBuilder).size());
    }

    public static Performer<QBChatDialog> updateGroupChatDialog(QBChatDialog dialog, QBRequestUpdateBuilder requestBuilder) {
        return new LocalPerformer<>(() -> server().updateDialog(dialog, requestBuilder));
    }

    public static Performer<QBChatDialog> updateChatDialog(QBChatDialog dialog, QBRequestUpdateBuilder requestBuilder) {
        return new LocalPerformer<>(() -> server().updateDialog(dialog, requestBuilder));
    }

    /** Answers the ids that were deleted. */
    public static Performer<ArrayList<String>> deleteDialogs(StringifyArrayList<String> dialogIds, boolean forceDelete, Bundle returnedBundle) {
        return new LocalPerformer<>(() -> server().deleteDialogs(dialogIds, forceDelete, false));
    }

    public static Performer<Void> deleteDialog(String dialogId, boolean forceDelete) {
        return new LocalPerformer<>(() -> {
            server().deleteDialogs(Collections.singletonList(dialogId), forceDelete, true);
            return null;
        });
    }

    /** Turns push notifications of the dialog on or off for the signed-in user; answers the new state. */
    public static Performer<Boolean> updateDialogNotificationSending(String dialogId, boolean enable) {
        return new LocalPerformer<>(() -> server().setDialogNotifications(dialogId, enable));
    }

    public static Performer<Boolean> checkIsDialogNotificationEnabled(String dialogId) {
        return new LocalPerformer<>(() -> server().isDialogNotificationEnabled(dialogId));
    }

    /** Stores the message; with sendToDialog the occupants connected to chat also receive it. */
    public static Performer<QBChatMessage> createMessage(QBChatMessage message, boolean sendToDialog) {
        return new LocalPerformer<>(() -> server().createMessage(message, sendToDialog));
    }

    /** Oldest first. Marks the returned messages read unless the parameter mark_as_read is 0. */
    public static Performer<ArrayList<QBChatMessage>> getDialogMessages(QBChatDialog dialog, QBRequestGetBuilder requestBuilder) {
        return new LocalPerformer<>(() -> server().getMessages(dialog.getDialogId(), requestBuilder, true));
    }

    public static Performer<Integer> getDialogMessagesCount(String dialogId) {
        return getDialogMessagesCount(dialogId, null);
    }

    public static Performer<Integer> getDialogMessagesCount(String dialogId, QBRequestGetBuilder requestBuilder) {
        return new LocalPerformer<>(() -> server().getMessages(dialogId, requestBuilder, false).size());
    }

    /** Unread messages in the dialogs (all the user's dialogs when none are named); the bundle gets each dialog's count under its id. */
    public static Performer<Integer> getTotalUnreadMessagesCount(Set<String> dialogIds, Bundle returnedBundle) {
        return new LocalPerformer<>(() -> server().unreadMessagesCount(dialogIds, returnedBundle));
    }

    /** Marks the messages (all of the dialog when messageIds is null) read by the signed-in user. */
    public static Performer<Void> markMessagesAsRead(String dialogId, StringifyArrayList<String> messageIds) {
        return new LocalPerformer<>(() -> {
            server().markMessagesRead(dialogId, messageIds);
            return null;
        });
    }

    public static Performer<Void> updateMessage(String messageId, String dialogId, QBMessageUpdateBuilder messageUpdateBuilder) {
        return new LocalPerformer<>(() -> {
            server().updateMessage(messageId, dialogId, messageUpdateBuilder);
            return null;
        });
    }

    /** forceDelete removes the message for everyone, otherwise only for the signed-in user. */
    public static Performer<Void> deleteMessage(String messageId, boolean forceDelete) {
        return new LocalPerformer<>(() -> {
            server().deleteMessages(Collections.singletonList(messageId), forceDelete, true);
            return null;
        });
    }

    public static Performer<Void> deleteMessages(Set<String> messageIds, boolean forceDelete) {
        return new LocalPerformer<>(() -> {
            server().deleteMessages(messageIds, forceDelete, false);
            return null;
        });
    }
}
