/*
 * Tracks typing in a single QuickBlox chat dialog in both directions: remote users who are typing,
 * and the local user's own typing state. start resets everything through stop, fetches the dialog
 * in init, and launches two collectors on GlobalScope. Incoming typing callbacks resolve the
 * sender through UsersDao into a map of users to last-event times, which the 5-second ticker
 * prunes. Local keystrokes go through _isUserTyping, are merged and de-duplicated, and become
 * typing or stop-typing notifications on the dialog. stop must run before a new start so that the
 * old jobs and listener are released.
 */
package com.rentetor.rentetor.data

import android.os.Bundle
import com.quickblox.chat.listeners.QBChatDialogTypingListener
import com.quickblox.chat.model.QBChatDialog
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.database.dao.UsersDao
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.conditionalDebounce
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatRoomManager(private val usersDao: UsersDao,
                      private val qbRestChatWrapper: QBRestChatWrapper,
                      private val preferenceStorage: PreferenceStorage) : QBChatDialogTypingListener {

    /**
     * Holds each remote user with the wall-clock time of their last typing event, and is the
     * single source for the typing set.
     */
    private val _typingUsers = MutableStateFlow<Map<User, Long>>(emptyMap())


    /**
     * Exposes only the users; the timestamps matter only to the pruning ticker.
     */
    private val typingUsers: Flow<Set<User>> = _typingUsers
        .mapLatest { it.keys }

    fun getTypingUsers(): Flow<Set<User>> {
        return typingUsers
    }

    private var chatRoom: ChatRoom? = null
    private var dialog: QBChatDialog? = null
    private var dialogJob: Job? = null

    /**
     * Calls stop first, so calling start twice never leaves a second listener or duplicate
     * collectors running.
     */
    fun start(chatRoom: ChatRoom) {
        Timber.e("start")
        stop()

        this.chatRoom = chatRoom
        init()

        // The typing jobs are stored so that stop can cancel them; neither collector ever
        // completes on its own.
        removeUsersTickerJob = GlobalScope.launch {
            removeUsersTicker.collect()
        }

        isUserTypingJob = GlobalScope.launch {
            isUserTyping.collect()
        }
    }

    fun stop() {
        Timber.e("stop")
        terminate()

        _typingUsers.value = emptyMap()

        chatRoom = null

        GlobalScope.launch {
            _isUserTyping.emit(false)
        }

        removeUsersTickerJob?.cancel()
        isUserTypingJob?.cancel()
    }

    /**
     * Does nothing when no chat room is set; the dialog is then fetched asynchronously, so dialog
     * stays null until the fetch succeeds.
     */
    fun init() {
        Timber.e("init")
        chatRoom?.let {

            dialogJob = GlobalScope.launch {
                when (val result = qbRestChatWrapper.getChatDialogById(it.id)) {
                    is ResultKt.Success<*> -> {
                        Timber.e(result.toString())
                        @Suppress("UNCHECKED_CAST")
                        val res = result as ResultKt.Success<QBChatDialog>
                        // Guards against terminate cancelling the job while the fetch ran; without
                        // it, a stale dialog would register this listener after stop.
                        if (!isActive) return@launch
                        res.value.addIsTypingListener(this@ChatRoomManager)
                        dialog = res.value
                    }
                    is ResultKt.Failure -> {
                        Timber.e(result.toString())
                    }
                }
            }
        }
    }

    /**
     * Sends stop-typing on the current dialog before the listener is removed and the dialog
     * cleared.
     */
    fun terminate() {
        Timber.e("terminate")

        dialogJob?.cancel()
        stopTyping()
        stoppedTyping()

        dialog?.removeIsTypingListener(this)
        dialog = null

    }


    override fun processUserIsTyping(dialogId: String, senderId: Int) {
        // Events echoed for the local user's own id are ignored, so the user never sees themselves
        // as typing.
        if (senderId != preferenceStorage.qbUserId) {
            Timber.e("processUserIsTyping $senderId")

            GlobalScope.launch {
                // Senders with no local user record are dropped silently.
                val usrEntity = usersDao.getUserByQuickBloxIdSync(senderId)

                usrEntity?.let {
                    val user = UserDomainEntityMapper.mapToDomain(it)

                    // Matches by id, not by User equality, so a user whose mapped fields changed
                    // still keeps a single entry.
                    _typingUsers.update { currentValue ->

                    val existingUser = currentValue.keys.firstOrNull { it.id == user.id }

                    // Replace any earlier entry of the same user with a fresh timestamp
                    if (existingUser != null) {
                        currentValue.minus(existingUser).plus(user to System.currentTimeMillis())
                    } else {
                        currentValue.plus(user to System.currentTimeMillis())
                    }
                    }
                }

            }
        }
    }

    override fun processUserStopTyping(dialogId: String, senderId: Int) {
        if (senderId != preferenceStorage.qbUserId) {
            Timber.e("processUserStopTyping $senderId")

            GlobalScope.launch {
                val usrEntity = usersDao.getUserByQuickBloxIdSync(senderId)
                usrEntity?.let {
                    val user = UserDomainEntityMapper.mapToDomain(it)

                    // Removes every entry with this id; an unknown id leaves the map unchanged.
                    _typingUsers.update { users -> users.filterKeys { it.id != user.id } }
                }
            }

        }
    }


    private var removeUsersTickerJob: Job? = null
    private val delayBeforeRemoving = 30000L

    // Every 5 s drops users whose last typing event is older than delayBeforeRemoving
    private val removeUsersTicker: Flow<Unit> = ticker(delayMillis = 5000L)
        .receiveAsFlow()
        .onEach {
            val currentTime = System.currentTimeMillis()

            // Keeps only entries with timestamp plus 30000 at or above now. For example, an event
            // at t=0 survives a tick at 30000 (30000 < 30000 is false) and is dropped at 35000, so
            // users disappear 30 to 35 s after their last event.
            _typingUsers.update { currentValue ->

            val resultMap = currentValue.filter { it.value + delayBeforeRemoving < currentTime }

            currentValue - resultMap.keys
            }

        }

    /**
     * Called for local input; each call restarts the stop timer but sends a notification only on a
     * state change.
     */
    fun startedTyping() {
        GlobalScope.launch {
            _isUserTyping.emit(true)
        }
    }

    private fun startTyping() {
        Timber.e("startedTyping")
        try {
            // The null-safe call makes this a no-op while the dialog is still loading or after
            // terminate.
            dialog?.sendIsTypingNotification(object : QBEntityCallback<Void?> {
                override fun onSuccess(result: Void?, bundle: Bundle?) {
                }

                override fun onError(e: QBResponseException) {
                    Timber.e(e)
                }
            })
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


    fun stoppedTyping() {

        GlobalScope.launch {
            _isUserTyping.emit(false)
        }

    }

    private fun stopTyping() {
        Timber.e("stoppedTyping")
        try {
            dialog?.sendStopTypingNotification(object : QBEntityCallback<Void?> {
                override fun onSuccess(result: Void?, bundle: Bundle?) {
                }

                override fun onError(e: QBResponseException) {
                    Timber.e(e)
                }
            })
        } catch (e: Exception) {
            Timber.e(e)
        }


    }


    /**
     * A replay of 1 means a new collector first receives the last value emitted, such as the false
     * emitted by stop.
     */
    private val _isUserTyping = MutableSharedFlow<Boolean>(1)

    private var isUserTypingJob: Job? = null

    /**
     * Only true values pass this branch, so it reports the start of typing.
     */
    private val userIsTyping: Flow<Boolean> = _isUserTyping
        .filter { it }

    // Turns into "stopped" once no typing event arrived for 10 s
    private val userStoppedTyping: Flow<Boolean> = _isUserTyping
        .conditionalDebounce(10000L) { it }
        .mapLatest {
            false
        }

    /**
     * distinctUntilChanged turns a burst of true values into a single typing notification, and
     * sends stop only once the debounced false arrives.
     */
    private val isUserTyping: Flow<Boolean> = merge(userIsTyping, userStoppedTyping)
        .distinctUntilChanged()
        .onEach { switchTyping ->
            if (switchTyping) {
                startTyping()
            } else {
                stopTyping()
            }
        }


}
