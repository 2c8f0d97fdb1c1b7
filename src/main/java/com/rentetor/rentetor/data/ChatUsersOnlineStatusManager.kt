/*
 * Tracks which chat users are online through the QuickBlox roster and exposes them as a flow of
 * User objects. init registers this object as roster and subscription listener, then, on the
 * network executor, seeds the online id set from current presences and subscribes to chat-room
 * users the roster does not already cover. presenceChanged keeps the id set current afterwards,
 * and onlineUsers turns each new set into users through the repository. terminate clears the set
 * and detaches the listeners.
 */
package com.rentetor.rentetor.data

import com.quickblox.chat.QBChatService
import com.quickblox.chat.QBRoster
import com.quickblox.chat.listeners.QBRosterListener
import com.quickblox.chat.listeners.QBSubscriptionListener
import com.quickblox.chat.model.QBPresence
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.database.dao.ChatRoomsDao
import com.rentetor.rentetor.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import org.jivesoftware.smack.roster.packet.RosterPacket
import timber.log.Timber

class ChatUsersOnlineStatusManager(private val appExecutors: AppExecutors,
                                   internal val chatRepository: ChatRepository,
                                   private val chatRoomsDao: ChatRoomsDao) : QBRosterListener, QBSubscriptionListener {

    private var roster: QBRoster? = null

    /**
     * Holds QuickBlox user ids. Changes go through update, so the seeding task and listener
     * callbacks do not overwrite each other's changes.
     */
    internal val _onlineQBUserIds: MutableStateFlow<Set<Int>> = MutableStateFlow(setOf())
    /**
     * transformLatest cancels a lookup still in progress when a newer id set arrives, and
     * distinctUntilChanged drops repeated equal lists.
     */
    val onlineUsers: Flow<List<User>> = _onlineQBUserIds
            .transformLatest { emitAll(chatRepository.getUsersFromQbUserIds(it.toList())) }
            .distinctUntilChanged()

    fun init() {
        val qbChatService = QBChatService.getInstance()
        roster = qbChatService.roster
        roster?.addSubscriptionListener(this)
        roster?.addRosterListener(this)
        // Compute initial online user list
        appExecutors.networkIO().execute {
            try {
                // Entries whose presence is null or not available and online are dropped. For
                // example, entries 5 and 7 with 7 away yield {5}. A null roster yields an empty
                // set.
                val initialOnlineIds = roster?.entries?.asSequence()
                        ?.map { roster?.getPresence(it.userId) }
                        ?.filter { it != null && it.mode == QBPresence.Mode.available && it.type == QBPresence.Type.online }
                        ?.mapNotNull { it?.userId }?.toSet()
                        ?: setOf()
                // Uses a union rather than an assignment, so ids already added by presenceChanged
                // are kept.
                _onlineQBUserIds.update { it + initialOnlineIds }
            } catch (e: Exception) {
                Timber.e(e)
            }
            // Runs even when seeding threw.
            subscribeToChatRoomsUsers()
        }
    }

    fun terminate() {
        // Emitting an empty set makes onlineUsers report no users.
        _onlineQBUserIds.value = setOf()
        roster?.removeRosterListener(this)
        roster?.removeSubscriptionListener(this)
        roster = null
    }

    private fun subscribeToChatRoomsUsers() {
        try {
            val allChatRoomsQbUserIds = chatRoomsDao.getAllQBUserIdsWithChatRoomSync()
            // Only entries with status subscribe and type both or to count as already subscribed.
            val rosterContacts = roster?.entries?.filter { it.status == RosterPacket.ItemStatus.subscribe && (it.type == RosterPacket.ItemType.both || it.type == RosterPacket.ItemType.to) }?.map { it.userId }
                    ?: listOf()
            // Chat-room ids [3, 4, 9] minus roster ids [4] leaves 3 and 9 to subscribe.
            val notSubscribedUsers = allChatRoomsQbUserIds - rosterContacts
            for (userId in notSubscribedUsers) {
                roster?.subscribe(userId)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun entriesDeleted(userIds: MutableCollection<Int>) {}

    override fun entriesAdded(userIds: MutableCollection<Int>) {}

    override fun presenceChanged(qbPresence: QBPresence) {
        Timber.d("presenceChanged: ${qbPresence.userId} is ${qbPresence.mode.name}")
        if (qbPresence.mode == QBPresence.Mode.available && qbPresence.type == QBPresence.Type.online) {
            // Later updates check both the mode and the type. Anything else removes the user, and
            // re-adding an existing id leaves the set unchanged.
            _onlineQBUserIds.update { it + qbPresence.userId }
        } else {
            _onlineQBUserIds.update { it - qbPresence.userId }
        }
    }

    override fun entriesUpdated(userIds: MutableCollection<Int>) {}

    override fun subscriptionRequested(userId: Int) {
        Timber.d("have request from user $userId")
        try {
            val qbChatService = QBChatService.getInstance()
            // Reads the roster from the service rather than the stored field, and confirms every
            // incoming request.
            qbChatService.roster.confirmSubscription(userId)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
