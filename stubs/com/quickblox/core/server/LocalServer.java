// Stand-in for the QuickBlox Android SDK (com.quickblox, not served by any registry), written from
// the app's calls only. This class stands for the QuickBlox server and its chat (XMPP) service:
// one shared in-memory store in the process for users, the session, dialogs, messages, read and
// delivered status, typing, rosters and presence, uploaded files and push events.
package com.quickblox.core.server;

import android.os.Bundle;
import com.quickblox.auth.session.QBSessionParameters;
import com.quickblox.chat.listeners.QBChatDialogMessageListener;
import com.quickblox.chat.listeners.QBChatDialogTypingListener;
import com.quickblox.chat.listeners.QBMessageStatusListener;
import com.quickblox.chat.listeners.QBRosterListener;
import com.quickblox.chat.listeners.QBSubscriptionListener;
import com.quickblox.chat.model.QBChatDialog;
import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBDialogType;
import com.quickblox.chat.model.QBPresence;
import com.quickblox.chat.model.QBRosterEntry;
import com.quickblox.content.model.QBFile;
import com.quickblox.core.QBProgressCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.core.request.QBRequestGetBuilder;
import com.quickblox.core.request.QBRequestUpdateBuilder;
import com.quickblox.messages.model.QBEvent;
import com.quickblox.users.model.QBUser;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.roster.packet.RosterPacket;

/**
 * REST requests act for the user of the session (QBUsers.signIn); chat actions act for a user
 * connected through QBChatService. Events for connected users (messages, receipts, typing,
 * presence, subscription requests) are handed to their listeners on the calling thread, after the
 * store is updated and unlocked.
 */
public final class LocalServer {

    private static final LocalServer INSTANCE = new LocalServer();
    private static final long SESSION_MILLIS = 2 * 60 * 60 * 1000L;
    private static final String NEED_USER = "base Forbidden. Need user.";
    private static final String NOT_FOUND = "Entity you are looking for was not found.";

    public static LocalServer get() {
        return INSTANCE;
    }

    private LocalServer() {
    }

    private static final class DialogRecord {
        String id;
        QBDialogType type;
        String name;
        String photo;
        Integer ownerId;
        final Set<Integer> occupants = new LinkedHashSet<>();
        long createdAt;
        long updatedAt;
        String lastMessage;
        long lastMessageDateSent;
        Integer lastMessageUserId;
        final Set<Integer> hiddenFor = new HashSet<>();
        final Set<Integer> mutedBy = new HashSet<>();
    }

    private static final class MessageRecord {
        final QBChatMessage message;
        final Set<Integer> hiddenFor = new HashSet<>();

        MessageRecord(QBChatMessage message) {
            this.message = message;
        }
    }

    private static final class RosterItem {
        RosterPacket.ItemType type = RosterPacket.ItemType.none;
        boolean askedToSubscribe;
    }

    /** The listeners of one connected user. */
    private static final class Connection {
        final List<QBChatDialogMessageListener> messageListeners = new CopyOnWriteArrayList<>();
        final List<QBMessageStatusListener> statusListeners = new CopyOnWriteArrayList<>();
        final List<QBRosterListener> rosterListeners = new CopyOnWriteArrayList<>();
        final List<QBSubscriptionListener> subscriptionListeners = new CopyOnWriteArrayList<>();
        /** Ids of messages that reached this user before it had a message listener. */
        final List<String> waitingMessages = new ArrayList<>();
    }

    private static final class TypingListener {
        final Integer ownerId;
        final QBChatDialogTypingListener listener;

        TypingListener(Integer ownerId, QBChatDialogTypingListener listener) {
            this.ownerId = ownerId;
            this.listener = listener;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private long idCounter;

    // Users and the session
    private final Map<Integer, QBUser> users = new LinkedHashMap<>();
    private int nextUserId = 1;
    private String sessionToken;
    private long sessionExpiresAt;
    private Integer sessionUserId;
    private QBSessionParameters sessionParameters;
    /** The session token each user got at its latest sign-in: its chat password. */
    private final Map<Integer, String> chatPasswords = new HashMap<>();

    // Chat
    private final Map<Integer, Connection> connections = new HashMap<>();
    private final Map<String, List<TypingListener>> typingListeners = new HashMap<>();
    private final Map<Integer, Map<Integer, RosterItem>> rosters = new HashMap<>();
    /** Per user, the users waiting for it to confirm their subscription. */
    private final Map<Integer, Set<Integer>> subscriptionRequests = new HashMap<>();
    private final Map<String, DialogRecord> dialogs = new LinkedHashMap<>();
    private final Map<String, MessageRecord> messages = new LinkedHashMap<>();
    /** Per user, ids of messages sent to it while it was not connected. */
    private final Map<Integer, List<String>> undelivered = new HashMap<>();

    // Content and push
    private final Map<Integer, byte[]> files = new HashMap<>();
    private int nextFileId = 1;
    private final Set<Integer> pushSubscribers = new HashSet<>();
    private boolean deviceSubscribedToPushes;
    private final List<QBEvent> pushEvents = new ArrayList<>();
    private final Map<QBEvent, Set<Integer>> pushRecipients = new HashMap<>();

    /** Listener calls gathered under the lock, made after it is released. */
    private final List<Runnable> outbox = new ArrayList<>();

    private void send(Runnable event) {
        outbox.add(event);
    }

    private void flush() {
        List<Runnable> events;
        synchronized (this) {
            events = new ArrayList<>(outbox);
            outbox.clear();
        }
        for (Runnable event : events) event.run();
    }

    private interface Action<T, E extends Exception> {
        T run() throws E;
    }

    /** Runs one request on the store, then hands out the events it made. */
    private <T, E extends Exception> T call(Action<T, E> action) throws E {
        try {
            synchronized (this) {
                return action.run();
            }
        } finally {
            flush();
        }
    }

    private String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++idCounter);
    }

    private String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        return token.toString();
    }

    /** Forgets everything, as a fresh server would (tests start each case on a new one). */
    public synchronized void reset() {
        users.clear();
        nextUserId = 1;
        sessionToken = null;
        sessionUserId = null;
        sessionParameters = null;
        chatPasswords.clear();
        connections.clear();
        typingListeners.clear();
        rosters.clear();
        subscriptionRequests.clear();
        dialogs.clear();
        messages.clear();
        undelivered.clear();
        files.clear();
        pushSubscribers.clear();
        pushEvents.clear();
        pushRecipients.clear();
    }

    // ---------------------------------------------------------------- users and session

    /**
     * Signs in with login and password "Bearer <ID token>"; the first sign-in of a login makes its
     * user. Starts a new session for it.
     */
    public QBUser signIn(String login, String password, String externalId) throws QBResponseException {
        return call(() -> {
            QBUser user = startSession(login, password, externalId);
            QBUser answer = new QBUser(user);
            answer.setPassword(null);
            return answer;
        });
    }

    private QBUser startSession(String login, String password, String externalId) throws QBResponseException {
        if (login == null || login.isEmpty()) throw new QBResponseException("login: can't be blank");
        // Only the shape of the password is checked here: it must start with "Bearer " and have
        // something after it. The token itself is never verified, so any such text signs in, and
        // the first sign-in of an unknown login creates that user.
        if (password == null || !password.startsWith("Bearer ") || password.trim().length() <= "Bearer".length()) {
            throw new QBResponseException("Unauthorized");
        }
        QBUser user = null;
        for (QBUser one : users.values()) {
            if (login.equals(one.getLogin())) user = one;
        }
        if (user == null) {
            user = new QBUser();
            user.setId(nextUserId++);
            user.setLogin(login);
            user.setExternalId(externalId != null ? externalId : login);
            users.put(user.getId(), user);
        }
        sessionToken = newToken();
        sessionExpiresAt = System.currentTimeMillis() + SESSION_MILLIS;
        sessionUserId = user.getId();
        sessionParameters = new QBSessionParameters(login, password, externalId);
        chatPasswords.put(user.getId(), sessionToken);
        if (deviceSubscribedToPushes) pushSubscribers.add(user.getId());
        return user;
    }

    public void signOut() throws QBResponseException {
        call(() -> {
            if (sessionToken == null) throw new QBResponseException(NEED_USER);
            if (sessionToken.equals(chatPasswords.get(sessionUserId))) chatPasswords.remove(sessionUserId);
            sessionToken = null;
            sessionUserId = null;
            sessionParameters = null;
            return null;
        });
    }

    /** The user of the session; an expired session is made again from its parameters. */
    private int requireUser() throws QBResponseException {
        if (sessionToken != null && System.currentTimeMillis() >= sessionExpiresAt && sessionParameters != null) {
            startSession(sessionParameters.getUserLogin(), sessionParameters.getUserPassword(), sessionParameters.getExternalId());
        }
        if (sessionToken == null || sessionUserId == null || System.currentTimeMillis() >= sessionExpiresAt) {
            throw new QBResponseException(NEED_USER);
        }
        return sessionUserId;
    }

    public QBUser getUserByExternalId(String externalId) throws QBResponseException {
        return call(() -> {
            requireUser();
            for (QBUser user : users.values()) {
                if (user.getExternalId() != null && user.getExternalId().equals(externalId)) {
                    QBUser answer = new QBUser(user);
                    answer.setPassword(null);
                    return answer;
                }
            }
            throw new QBResponseException(NOT_FOUND);
        });
    }

    /**
     * The external id (the app's user id) of a QuickBlox user, or null: for the stand-in of the app's
     * backend, which answers which app users stand behind QuickBlox ids (POST chat/translateUsersFromQuickBlox).
     */
    public synchronized String externalIdOf(int userId) {
        QBUser user = users.get(userId);
        return user == null ? null : user.getExternalId();
    }

    public synchronized QBSessionParameters getSessionParameters() {
        return sessionParameters;
    }

    public synchronized void setSessionParameters(QBSessionParameters parameters) {
        sessionParameters = parameters;
    }

    public synchronized boolean isValidActiveSession() {
        return sessionToken != null && System.currentTimeMillis() < sessionExpiresAt;
    }

    public synchronized String getSessionToken() {
        return sessionToken;
    }

    public synchronized Integer sessionUserId() {
        return sessionUserId;
    }

    // ---------------------------------------------------------------- chat connections

    public synchronized boolean isOnline(Integer userId) {
        return userId != null && connections.containsKey(userId);
    }

    /**
     * Connects a user with the token of its latest session as password. Messages sent to it while
     * it was away count as delivered now and wait for its first message listener.
     */
    public void chatLogin(Integer userId, String password) throws SmackException {
        call(() -> {
            String expected = userId == null ? null : chatPasswords.get(userId);
            if (expected == null || !expected.equals(password)) throw new SmackException("not-authorized");
            if (connections.containsKey(userId)) throw new SmackException.AlreadyLoggedInException();
            Connection connection = new Connection();
            connections.put(userId, connection);
            List<String> waiting = undelivered.remove(userId);
            if (waiting != null) {
                for (String messageId : waiting) {
                    MessageRecord record = messages.get(messageId);
                    if (record == null) continue;
                    markDelivered(record.message, userId);
                    connection.waitingMessages.add(messageId);
                }
            }
            broadcastPresence(userId);
            return null;
        });
    }

    public void chatLogout(Integer userId) {
        call(() -> {
            if (connections.remove(userId) != null) broadcastPresence(userId);
            return null;
        });
    }

    public void addMessageListener(int userId, QBChatDialogMessageListener listener) {
        call(() -> {
            Connection connection = connections.get(userId);
            if (connection == null) return null;
            connection.messageListeners.add(listener);
            for (String messageId : connection.waitingMessages) {
                MessageRecord record = messages.get(messageId);
                if (record != null) dispatchMessage(listener, record.message);
            }
            connection.waitingMessages.clear();
            return null;
        });
    }

    public synchronized void removeMessageListener(int userId, QBChatDialogMessageListener listener) {
        Connection connection = connections.get(userId);
        if (connection != null) connection.messageListeners.remove(listener);
    }

    public synchronized void addStatusListener(int userId, QBMessageStatusListener listener) {
        Connection connection = connections.get(userId);
        if (connection != null) connection.statusListeners.add(listener);
    }

    public synchronized void removeStatusListener(int userId, QBMessageStatusListener listener) {
        Connection connection = connections.get(userId);
        if (connection != null) connection.statusListeners.remove(listener);
    }

    public synchronized void addRosterListener(int userId, QBRosterListener listener) {
        Connection connection = connections.get(userId);
        if (connection != null) connection.rosterListeners.add(listener);
    }

    public synchronized void removeRosterListener(int userId, QBRosterListener listener) {
        Connection connection = connections.get(userId);
        if (connection != null) connection.rosterListeners.remove(listener);
    }

    /** Requests that wait for this user's answer reach the new listener. */
    public void addSubscriptionListener(int userId, QBSubscriptionListener listener) {
        call(() -> {
            Connection connection = connections.get(userId);
            if (connection == null) return null;
            connection.subscriptionListeners.add(listener);
            Set<Integer> waiting = subscriptionRequests.get(userId);
            if (waiting != null) {
                for (Integer requester : waiting) send(() -> listener.subscriptionRequested(requester));
            }
            return null;
        });
    }

    public synchronized void removeSubscriptionListener(int userId, QBSubscriptionListener listener) {
        Connection connection = connections.get(userId);
        if (connection != null) connection.subscriptionListeners.remove(listener);
    }

    private void dispatchMessage(QBChatDialogMessageListener listener, QBChatMessage stored) {
        final QBChatMessage copy = new QBChatMessage(stored);
        send(() -> listener.processMessage(copy.getDialogId(), copy, copy.getSenderId()));
    }

    /** Only markable messages get receipts. */
    private void markDelivered(QBChatMessage message, int userId) {
        if (!message.isMarkable() || !message.getDeliveredIds().add(userId)) return;
        Connection sender = connections.get(message.getSenderId());
        if (sender == null) return;
        final String messageId = message.getId();
        final String dialogId = message.getDialogId();
        for (QBMessageStatusListener listener : sender.statusListeners) {
            send(() -> listener.processMessageDelivered(messageId, dialogId, userId));
        }
    }

    /** A read receipt from reader to the message's sender. */
    public void readMessage(Integer readerId, String dialogId, String messageId, Integer senderId) {
        call(() -> {
            if (senderId == null) throw new IllegalArgumentException("The message has no sender to send the receipt to");
            MessageRecord record = messages.get(messageId);
            if (record != null && !record.message.isMarkable()) return null;
            if (record != null) record.message.getReadIds().add(readerId);
            Connection sender = connections.get(senderId);
            if (sender != null && !senderId.equals(readerId)) {
                for (QBMessageStatusListener listener : sender.statusListeners) {
                    send(() -> listener.processMessageRead(messageId, dialogId, readerId));
                }
            }
            return null;
        });
    }

    public synchronized void addTypingListener(String dialogId, Integer ownerId, QBChatDialogTypingListener listener) {
        typingListeners.computeIfAbsent(dialogId, id -> new ArrayList<>()).add(new TypingListener(ownerId, listener));
    }

    public synchronized void removeTypingListener(String dialogId, QBChatDialogTypingListener listener) {
        List<TypingListener> listeners = typingListeners.get(dialogId);
        if (listeners != null) listeners.removeIf(one -> one.listener == listener);
    }

    /** Tells the other connected occupants of the dialog that the sender types or stopped. */
    public void sendTyping(Integer senderId, String dialogId, boolean typing) throws QBResponseException {
        call(() -> {
            DialogRecord dialog = dialogs.get(dialogId);
            if (dialog == null || !dialog.occupants.contains(senderId)) throw new QBResponseException(NOT_FOUND);
            List<TypingListener> listeners = typingListeners.get(dialogId);
            if (listeners == null) return null;
            for (TypingListener one : listeners) {
                if (one.ownerId == null || one.ownerId.equals(senderId)) continue;
                if (!dialog.occupants.contains(one.ownerId) || !connections.containsKey(one.ownerId)) continue;
                if (typing) {
                    send(() -> one.listener.processUserIsTyping(dialogId, senderId));
                } else {
                    send(() -> one.listener.processUserStopTyping(dialogId, senderId));
                }
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- roster and presence

    private Map<Integer, RosterItem> rosterOf(int userId) {
        return rosters.computeIfAbsent(userId, id -> new LinkedHashMap<>());
    }

    private QBPresence presenceOf(int userId) {
        return connections.containsKey(userId)
                ? new QBPresence(userId, QBPresence.Type.online, QBPresence.Mode.available)
                : new QBPresence(userId, QBPresence.Type.offline, QBPresence.Mode.unavailable);
    }

    private static boolean seesPresence(RosterItem item) {
        return item != null && (item.type == RosterPacket.ItemType.to || item.type == RosterPacket.ItemType.both);
    }

    /** Sends the user's presence to the connected users subscribed to it. */
    private void broadcastPresence(int userId) {
        final QBPresence presence = presenceOf(userId);
        for (Map.Entry<Integer, Map<Integer, RosterItem>> roster : rosters.entrySet()) {
            if (!seesPresence(roster.getValue().get(userId))) continue;
            Connection watcher = connections.get(roster.getKey());
            if (watcher == null) continue;
            for (QBRosterListener listener : watcher.rosterListeners) send(() -> listener.presenceChanged(presence));
        }
    }

    private void rosterChanged(int ownerId, int contactId, boolean added) {
        Connection owner = connections.get(ownerId);
        if (owner == null) return;
        for (QBRosterListener listener : owner.rosterListeners) {
            final List<Integer> ids = new ArrayList<>();
            ids.add(contactId);
            send(() -> {
                if (added) {
                    listener.entriesAdded(ids);
                } else {
                    listener.entriesUpdated(ids);
                }
            });
        }
    }

    private void requireConnected(int userId) throws SmackException.NotConnectedException {
        if (!connections.containsKey(userId)) throw new SmackException.NotConnectedException("Chat is not logged in");
    }

    public synchronized List<QBRosterEntry> rosterEntries(int ownerId) {
        List<QBRosterEntry> entries = new ArrayList<>();
        for (Map.Entry<Integer, RosterItem> item : rosterOf(ownerId).entrySet()) {
            entries.add(new QBRosterEntry(item.getKey(), item.getValue().type,
                    item.getValue().askedToSubscribe ? RosterPacket.ItemStatus.subscribe : null));
        }
        return entries;
    }

    /** Null when the contact is not in the roster; offline unless the owner is subscribed to it. */
    public synchronized QBPresence presenceFor(int ownerId, Integer contactId) {
        RosterItem item = contactId == null ? null : rosterOf(ownerId).get(contactId);
        if (item == null) return null;
        return seesPresence(item) ? presenceOf(contactId)
                : new QBPresence(contactId, QBPresence.Type.offline, QBPresence.Mode.unavailable);
    }

    /** The owner asks to see the contact's presence; nothing to do when it already does. */
    public void subscribe(int ownerId, Integer contactId) throws SmackException.NotConnectedException {
        call(() -> {
            requireConnected(ownerId);
            if (contactId == null || contactId == ownerId) return null;
            Map<Integer, RosterItem> roster = rosterOf(ownerId);
            RosterItem item = roster.get(contactId);
            boolean added = item == null;
            if (added) {
                item = new RosterItem();
                roster.put(contactId, item);
            }
            if (seesPresence(item)) return null;
            item.askedToSubscribe = true;
            rosterChanged(ownerId, contactId, added);
            subscriptionRequests.computeIfAbsent(contactId, id -> new LinkedHashSet<>()).add(ownerId);
            Connection contact = connections.get(contactId);
            if (contact != null) {
                for (QBSubscriptionListener listener : contact.subscriptionListeners) {
                    send(() -> listener.subscriptionRequested(ownerId));
                }
            }
            return null;
        });
    }

    /** The owner lets the requester see its presence; only a waiting request can be confirmed. */
    public void confirmSubscription(int ownerId, Integer requesterId) throws SmackException.NotConnectedException {
        call(() -> {
            requireConnected(ownerId);
            Set<Integer> waiting = subscriptionRequests.get(ownerId);
            if (waiting == null || !waiting.remove(requesterId)) return null;

            Map<Integer, RosterItem> requesterRoster = rosterOf(requesterId);
            RosterItem asked = requesterRoster.get(ownerId);
            boolean addedToRequester = asked == null;
            if (addedToRequester) {
                asked = new RosterItem();
                requesterRoster.put(ownerId, asked);
            }
            asked.type = asked.type == RosterPacket.ItemType.from || asked.type == RosterPacket.ItemType.both
                    ? RosterPacket.ItemType.both : RosterPacket.ItemType.to;
            asked.askedToSubscribe = false;
            rosterChanged(requesterId, ownerId, addedToRequester);
            Connection requester = connections.get(requesterId);
            if (requester != null) {
                final QBPresence presence = presenceOf(ownerId);
                for (QBRosterListener listener : requester.rosterListeners) send(() -> listener.presenceChanged(presence));
            }

            Map<Integer, RosterItem> ownerRoster = rosterOf(ownerId);
            RosterItem mine = ownerRoster.get(requesterId);
            boolean addedToOwner = mine == null;
            if (addedToOwner) {
                mine = new RosterItem();
                ownerRoster.put(requesterId, mine);
            }
            mine.type = mine.type == RosterPacket.ItemType.to || mine.type == RosterPacket.ItemType.both
                    ? RosterPacket.ItemType.both : RosterPacket.ItemType.from;
            rosterChanged(ownerId, requesterId, addedToOwner);
            return null;
        });
    }

    // ---------------------------------------------------------------- dialogs

    private QBChatDialog toModel(DialogRecord record) {
        QBChatDialog dialog = new QBChatDialog(record.id);
        dialog.setType(record.type);
        dialog.setName(record.name);
        dialog.setPhoto(record.photo);
        dialog.setOccupantsIds(new ArrayList<>(record.occupants));
        dialog.setCreatedAt(new Date(record.createdAt));
        dialog.setUserId(record.ownerId);
        return dialog;
    }

    /** The fields a request may filter or sort dialogs on; type: 1 public group, 2 group, 3 private. */
    private static Map<String, Object> fieldsOf(DialogRecord record) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("_id", record.id);
        fields.put("type", record.type.ordinal() + 1);
        fields.put("name", record.name);
        fields.put("photo", record.photo);
        fields.put("user_id", record.ownerId);
        fields.put("created_at", record.createdAt / 1000);
        fields.put("updated_at", record.updatedAt / 1000);
        fields.put("last_message", record.lastMessage);
        fields.put("last_message_date_sent", record.lastMessageDateSent);
        fields.put("last_message_user_id", record.lastMessageUserId);
        return fields;
    }

    private DialogRecord occupiedDialog(String dialogId, int userId) throws QBResponseException {
        DialogRecord record = dialogId == null ? null : dialogs.get(dialogId);
        if (record == null || !record.occupants.contains(userId)) throw new QBResponseException(NOT_FOUND);
        return record;
    }

    /**
     * Makes a dialog of the signed-in user and the given occupants. A private dialog of the same two
     * users is not made twice: the existing one is answered.
     */
    public QBChatDialog createDialog(QBChatDialog dialog) throws QBResponseException {
        return call(() -> {
            int userId = requireUser();
            if (dialog.getType() == null) throw new QBResponseException("type: can't be blank");
            Set<Integer> occupants = new LinkedHashSet<>();
            occupants.add(userId);
            for (Integer id : dialog.getOccupants()) if (id != null) occupants.add(id);
            if (dialog.getType() == QBDialogType.PRIVATE) {
                if (occupants.size() != 2) throw new QBResponseException("occupants_ids: a private dialog needs exactly one other user");
                for (DialogRecord existing : dialogs.values()) {
                    if (existing.type == QBDialogType.PRIVATE && existing.occupants.equals(occupants)) {
                        existing.hiddenFor.remove(userId);
                        return toModel(existing);
                    }
                }
            }
            DialogRecord record = new DialogRecord();
            record.id = newId();
            record.type = dialog.getType();
            record.name = dialog.getName();
            record.photo = dialog.getPhoto();
            record.ownerId = userId;
            record.occupants.addAll(occupants);
            record.createdAt = System.currentTimeMillis();
            record.updatedAt = record.createdAt;
            dialogs.put(record.id, record);
            return toModel(record);
        });
    }

    public QBChatDialog getDialog(String dialogId) throws QBResponseException {
        return call(() -> toModel(occupiedDialog(dialogId, requireUser())));
    }

    /** The signed-in user's dialogs (of the type, when given), filtered and sorted by the request. */
    public ArrayList<QBChatDialog> getDialogs(QBDialogType type, QBRequestGetBuilder request) throws QBResponseException {
        return call(() -> {
            int userId = requireUser();
            List<DialogRecord> mine = new ArrayList<>();
            for (DialogRecord record : dialogs.values()) {
                if (record.occupants.contains(userId) && !record.hiddenFor.contains(userId) && (type == null || record.type == type)) {
                    mine.add(record);
                }
            }
            if (request != null) mine = request.select(mine, LocalServer::fieldsOf);
            ArrayList<QBChatDialog> answer = new ArrayList<>();
            for (DialogRecord record : mine) answer.add(toModel(record));
            return answer;
        });
    }

    /** Sets the name and photo the dialog carries (when not null) and adds or removes occupants. */
    public QBChatDialog updateDialog(QBChatDialog dialog, QBRequestUpdateBuilder request) throws QBResponseException {
        return call(() -> {
            DialogRecord record = occupiedDialog(dialog.getDialogId(), requireUser());
            if (dialog.getName() != null) record.name = dialog.getName();
            if (dialog.getPhoto() != null) record.photo = dialog.getPhoto();
            if (request != null) {
                for (Object id : request.valuesOf("push_all", "occupants_ids")) record.occupants.add(((Number) id).intValue());
                for (Object id : request.valuesOf("pull_all", "occupants_ids")) record.occupants.remove(((Number) id).intValue());
            }
            record.updatedAt = System.currentTimeMillis();
            return toModel(record);
        });
    }

    /**
     * force deletes the dialogs and their messages for everyone. Otherwise the user leaves a group,
     * and a private dialog with its history is hidden from the user until a new message comes.
     * Answers the ids deleted; unknown ids fail the request only when strict.
     */
    public ArrayList<String> deleteDialogs(Collection<String> dialogIds, boolean force, boolean strict) throws QBResponseException {
        return call(() -> {
            int userId = requireUser();
            ArrayList<String> deleted = new ArrayList<>();
            if (dialogIds == null) return deleted;
            for (String dialogId : dialogIds) {
                DialogRecord record = dialogs.get(dialogId);
                if (record == null || !record.occupants.contains(userId)) {
                    if (strict) throw new QBResponseException(NOT_FOUND);
                    continue;
                }
                if (force) {
                    dialogs.remove(dialogId);
                    messages.values().removeIf(one -> dialogId.equals(one.message.getDialogId()));
                    typingListeners.remove(dialogId);
                } else if (record.type == QBDialogType.PRIVATE) {
                    record.hiddenFor.add(userId);
                    for (MessageRecord one : messages.values()) {
                        if (dialogId.equals(one.message.getDialogId())) one.hiddenFor.add(userId);
                    }
                } else {
                    record.occupants.remove(userId);
                }
                deleted.add(dialogId);
            }
            return deleted;
        });
    }

    public Boolean setDialogNotifications(String dialogId, boolean enable) throws QBResponseException {
        return call(() -> {
            int userId = requireUser();
            DialogRecord record = occupiedDialog(dialogId, userId);
            if (enable) {
                record.mutedBy.remove(userId);
            } else {
                record.mutedBy.add(userId);
            }
            return enable;
        });
    }

    public Boolean isDialogNotificationEnabled(String dialogId) throws QBResponseException {
        return call(() -> {
            int userId = requireUser();
            return !occupiedDialog(dialogId, userId).mutedBy.contains(userId);
        });
    }

    // ---------------------------------------------------------------- messages

    private static Map<String, Object> fieldsOf(MessageRecord record) {
        QBChatMessage message = record.message;
        Map<String, Object> fields = new HashMap<>();
        fields.put("_id", message.getId());
        fields.put("chat_dialog_id", message.getDialogId());
        fields.put("date_sent", message.getDateSent());
        fields.put("sender_id", message.getSenderId());
        fields.put("message", message.getBody());
        return fields;
    }

    /**
     * Stores the message from the signed-in user, who is marked as having read and received it.
     * With sendToDialog it goes to the other occupants: at once to those connected, at their next
     * chat login to the others.
     */
    public QBChatMessage createMessage(QBChatMessage message, boolean sendToDialog) throws QBResponseException {
        return call(() -> {
            int userId = requireUser();
            DialogRecord dialog = occupiedDialog(message.getDialogId(), userId);
            QBChatMessage stored = new QBChatMessage(message);
            stored.setId(newId());
            stored.setSenderId(userId);
            if (stored.getDateSent() == 0) stored.setDateSent(System.currentTimeMillis() / 1000);
            stored.getReadIds().clear();
            stored.getReadIds().add(userId);
            stored.getDeliveredIds().clear();
            stored.getDeliveredIds().add(userId);
            messages.put(stored.getId(), new MessageRecord(stored));

            dialog.lastMessage = stored.getBody();
            dialog.lastMessageDateSent = stored.getDateSent();
            dialog.lastMessageUserId = userId;
            dialog.updatedAt = System.currentTimeMillis();
            if (dialog.type == QBDialogType.PRIVATE) dialog.hiddenFor.clear();

            if (sendToDialog) {
                for (Integer recipient : dialog.occupants) {
                    if (recipient == userId) continue;
                    Connection connection = connections.get(recipient);
                    if (connection == null) {
                        undelivered.computeIfAbsent(recipient, id -> new ArrayList<>()).add(stored.getId());
                        continue;
                    }
                    if (connection.messageListeners.isEmpty()) {
                        connection.waitingMessages.add(stored.getId());
                    } else {
                        for (QBChatDialogMessageListener listener : connection.messageListeners) dispatchMessage(listener, stored);
                    }
                    markDelivered(stored, recipient);
                }
            }
            return new QBChatMessage(stored);
        });
    }

    /** The dialog's messages the user may see, oldest first, then filtered and sorted by the request. */
    private List<MessageRecord> visibleMessages(String dialogId, int userId, QBRequestGetBuilder request) {
        List<MessageRecord> visible = new ArrayList<>();
        for (MessageRecord record : messages.values()) {
            if (dialogId.equals(record.message.getDialogId()) && !record.hiddenFor.contains(userId)) visible.add(record);
        }
        visible.sort((a, b) -> Long.compare(a.message.getDateSent(), b.message.getDateSent()));
        return request == null ? visible : request.select(visible, LocalServer::fieldsOf);
    }

    private static boolean isFalse(Object parameter) {
        return parameter != null && ("0".equals(parameter.toString()) || "false".equalsIgnoreCase(parameter.toString()));
    }

    /** When listing (not counting), marks the answered messages read unless mark_as_read is 0. */
    public ArrayList<QBChatMessage> getMessages(String dialogId, QBRequestGetBuilder request, boolean listing) throws QBResponseException {
        return call(() -> {
            int userId = requireUser();
            occupiedDialog(dialogId, userId);
            boolean markAsRead = listing && (request == null || !isFalse(request.getParameter("mark_as_read")));
            ArrayList<QBChatMessage> answer = new ArrayList<>();
            for (MessageRecord record : visibleMessages(dialogId, userId, request)) {
                if (markAsRead) record.message.getReadIds().add(userId);
                answer.add(new QBChatMessage(record.message));
            }
            return answer;
        });
    }

    /** Messages from others not read by the user, over the named dialogs (all of them when none). */
    public Integer unreadMessagesCount(Set<String> dialogIds, Bundle perDialog) throws QBResponseException {
        return call(() -> {
            int userId = requireUser();
            int total = 0;
            for (DialogRecord dialog : dialogs.values()) {
                if (!dialog.occupants.contains(userId) || dialog.hiddenFor.contains(userId)) continue;
                if (dialogIds != null && !dialogIds.isEmpty() && !dialogIds.contains(dialog.id)) continue;
                int unread = 0;
                for (MessageRecord record : visibleMessages(dialog.id, userId, null)) {
                    QBChatMessage message = record.message;
                    if (message.getSenderId() != userId && !message.getReadIds().contains(userId)) unread++;
                }
                if (perDialog != null) perDialog.putInt(dialog.id, unread);
                total += unread;
            }
            return total;
        });
    }

    public void markMessagesRead(String dialogId, Collection<String> messageIds) throws QBResponseException {
        call(() -> {
            int userId = requireUser();
            occupiedDialog(dialogId, userId);
            for (MessageRecord record : visibleMessages(dialogId, userId, null)) {
                if (messageIds == null || messageIds.contains(record.message.getId())) record.message.getReadIds().add(userId);
            }
            return null;
        });
    }

    /** Applies "set message" (new text) and "set read" (1: read by the user). */
    public void updateMessage(String messageId, String dialogId, QBRequestUpdateBuilder request) throws QBResponseException {
        call(() -> {
            int userId = requireUser();
            occupiedDialog(dialogId, userId);
            MessageRecord record = messages.get(messageId);
            if (record == null || !dialogId.equals(record.message.getDialogId())) throw new QBResponseException(NOT_FOUND);
            if (request != null) {
                for (Object text : request.valuesOf("set", "message")) record.message.setBody(text == null ? null : text.toString());
                for (Object read : request.valuesOf("set", "read")) {
                    if (!isFalse(read)) record.message.getReadIds().add(userId);
                }
            }
            return null;
        });
    }

    /** force removes the messages for everyone, otherwise only for the signed-in user. */
    public void deleteMessages(Collection<String> messageIds, boolean force, boolean strict) throws QBResponseException {
        call(() -> {
            int userId = requireUser();
            if (messageIds == null) return null;
            for (String messageId : messageIds) {
                MessageRecord record = messages.get(messageId);
                DialogRecord dialog = record == null ? null : dialogs.get(record.message.getDialogId());
                if (dialog == null || !dialog.occupants.contains(userId)) {
                    if (strict) throw new QBResponseException(NOT_FOUND);
                    continue;
                }
                if (force) {
                    messages.remove(messageId);
                } else {
                    record.hiddenFor.add(userId);
                }
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- content

    public QBFile uploadFile(File file, boolean publicAccess, String tags) throws QBResponseException {
        // Both publicAccess and tags are ignored in this stub, and the whole file is read into
        // memory at once. The real content service stores the access setting and the tags with the
        // uploaded file.
        return call(() -> {
            requireUser();
            byte[] content;
            try {
                content = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                QBResponseException error = new QBResponseException("Could not read " + file + ": " + e.getMessage());
                error.initCause(e);
                throw error;
            }
            int id = nextFileId++;
            files.put(id, content);
            QBFile answer = new QBFile();
            answer.setId(id);
            return answer;
        });
    }

    public InputStream downloadFile(int fileId, QBProgressCallback progressCallback) throws QBResponseException {
        byte[] content = call(() -> {
            requireUser();
            byte[] stored = files.get(fileId);
            if (stored == null) throw new QBResponseException(NOT_FOUND);
            return stored;
        });
        // Progress is reported once, at 100, after all bytes are already held in memory. The real
        // SDK reports progress repeatedly while the download runs, so code that reacts to
        // intermediate percentages never sees them here.
        if (progressCallback != null) progressCallback.onProgressUpdate(100);
        return new ByteArrayInputStream(content);
    }

    // ---------------------------------------------------------------- push notifications

    /** This device gets the pushes of the signed-in user, and of users who sign in later. */
    public synchronized void subscribeToPushes(boolean enable) {
        deviceSubscribedToPushes = enable;
        if (sessionUserId == null) return;
        if (enable) {
            pushSubscribers.add(sessionUserId);
        } else {
            pushSubscribers.remove(sessionUserId);
        }
    }

    /** Keeps the event for those of its users who are subscribed to pushes. */
    public QBEvent createEvent(QBEvent event) throws QBResponseException {
        return call(() -> {
            requireUser();
            if (event.getUserIds().isEmpty()) throw new QBResponseException("No recipients");
            Set<Integer> recipients = new LinkedHashSet<>(event.getUserIds());
            recipients.retainAll(pushSubscribers);
            // Events are only kept in memory here, to be read back through pushEventsFor. No push
            // notification reaches any device, unlike the real service, which delivers the event
            // to the subscribed users' devices. Users who are not subscribed are dropped from the
            // recipients at the moment of creation, so subscribing later does not bring back
            // earlier events.
            pushEvents.add(event);
            pushRecipients.put(event, recipients);
            return event;
        });
    }

    /** The push events sent to the user, oldest first. */
    public synchronized List<QBEvent> pushEventsFor(int userId) {
        List<QBEvent> events = new ArrayList<>();
        for (QBEvent event : pushEvents) {
            if (pushRecipients.get(event).contains(userId)) events.add(event);
        }
        return events;
    }
}
