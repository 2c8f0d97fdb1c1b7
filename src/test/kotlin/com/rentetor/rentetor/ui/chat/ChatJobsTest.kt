/*
 * Drives MainActivity under Robolectric as the signed-in Ana through chat flows, against the local
 * QuickBlox server (LocalServer) and the shared BackendServer, and resets both before each test.
 * Friend.act switches the chat server's session to a friend's account for one block and then
 * restores Ana's session, so the server-side calls a friend makes run as that friend while the app
 * keeps running as Ana. The view helpers look for ids or exact texts in a showing dialog first,
 * then in the activity. waitFor idles the looper until a condition holds, and otherwise fails with
 * a description of the screen. leaveTheApp unhooks the chat connection manager, destroys the chat
 * service and nulls Injection's static fields, so the next test builds them again.
 */
package com.rentetor.rentetor.ui.chat

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.yalantis.ucrop.UCrop
import androidx.core.content.FileProvider
import com.google.firebase.messaging.RemoteMessage
import com.rentetor.rentetor.network.push_notifications.RentetorFirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Friendship
import backend.now
import com.quickblox.chat.QBChatService
import com.quickblox.chat.listeners.QBChatDialogTypingListener
import com.quickblox.chat.model.QBChatDialog
import com.quickblox.chat.model.QBChatMessage
import com.quickblox.chat.model.QBDialogType
import com.quickblox.core.server.LocalServer
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.badgeText
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.extensions.externalUserId
import com.rentetor.rentetor.extensions.type
import com.rentetor.rentetor.idleFor
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchMainActivity
import com.rentetor.rentetor.launchSignedIn
import com.rentetor.rentetor.newGlide
import com.rentetor.rentetor.tap
import com.rentetor.rentetor.drag
import com.rentetor.rentetor.network.model.ChatMessageTypeResult
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Modifier
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque

/**
 * The chat jobs, from MainActivity as the signed-in Ana, against the QuickBlox and backend stand-ins.
 * Her friend Bob (a seed user) acts on the QuickBlox stand-in's server side, as his own app would.
 */
@Config(qualifiers = "w400dp-h1500dp")
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * The getter calls LocalServer.get() on every access instead of caching the instance.
     */
    private val server get() = LocalServer.get()
    private val backend get() = BackendServer.startShared()

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * This is null until the nav controller has a destination. It is compared against navigation
     * graph ids.
     */
    private val destination get() = activity.navController.currentDestination?.id

    /** Ana's QuickBlox id: her app's chat session. */
    private var anaQb = 0
    /**
     * Set in signIn to seed user 5 once the friendships exist.
     */
    private lateinit var bob: Friend

    /** A friend of Ana's: a backend user, and a QuickBlox account with a chat connection. */
    private inner class Friend(val id: Long, private val uid: String) {
        /**
         * Stays 0 until act first signs this user in. Every call to act then sets it again.
         */
        var qbId = 0

        /**
         * Logs this user in to chat with the session token the server holds while act has this
         * user signed in.
         */
        fun connect() = act { server.chatLogin(qbId, server.sessionToken) }

        /** Runs [block] in this user's QuickBlox session, then hands the session back to Ana's app. */
        fun <T> act(block: () -> T): T {
            // Ana's session is captured before switching. If it is null, nothing is restored
            // afterwards.
            val ana = server.sessionParameters
            // The backend id, as a string, serves as login, password and external id (for example
            // "5" for Bob), and the Bearer value carries the uid. The signed-in user's id becomes
            // qbId.
            qbId = server.signIn(id.toString(), "Bearer idtoken:uid=$uid", id.toString()).id
            try {
                return block()
            } finally {
                // The restore runs in finally, so the app's next server calls run as Ana even when
                // block throws.
                ana?.let { server.signIn(it.userLogin, it.userPassword, it.externalId) }
            }
        }

        /**
         * Created in the friend's session, with only Ana listed as occupant.
         */
        fun privateDialogWithAna(): QBChatDialog = act {
            server.createDialog(QBChatDialog().apply {
                type = QBDialogType.PRIVATE
                setOccupantsIds(listOf(anaQb))
            })
        }

        fun say(dialogId: String, text: String): QBChatMessage = act {
            server.createMessage(QBChatMessage().apply {
                this.dialogId = dialogId
                body = text
                setSaveToHistory(true)
                // The time is in whole seconds, so two messages sent within the same second share
                // a dateSent. Tests that need distinct times sleep over a second between messages.
                dateSent = System.currentTimeMillis() / 1000
                isMarkable = true
                // Tags the message with the friend's backend id, for example 5 for Bob.
                externalUserId = this@Friend.id
                type = ChatMessageTypeResult.TEXT
            }, true)
        }

        /**
         * Reads the room's history in the friend's session.
         */
        fun messages(dialogId: String): List<QBChatMessage> = act { server.getMessages(dialogId, null, false) }
    }

    /** Ana signs in (her app logs in to chat); Bob (seed user 5) is her friend and is connected to chat. */
    @Before
    fun signIn() {
        newGlide()
        // Both servers are reset before the activity launches, so the app starts against seeded
        // state only.
        server.reset()
        BackendServer.startShared().reset()
        controller = launchSignedIn()
        val state = backend.state
        // first throws NoSuchElementException if no seeded user has Ana's email.
        val anaId = state.users.values.first { it.email == "ana@example.com" }.id
        // Makes Ana a friend of seed users 5, 4 and 3, with a new id for each friendship. These
        // are added after launch and picked up when the community tab loads the friends list.
        for (friend in listOf(5L, 4L, 3L)) state.friendships += Friendship(state.newId(), anaId, friend, now())
        // Seed user 5 must have a uid; otherwise !! throws.
        bob = Friend(5L, state.user(5L).uid!!)
        // Her friends list loads where the app loads it, on the community tab.
        tap(activity.bottom_navigation.findViewById(R.id.community))
        idleFor(2000)
        // Both conditions are needed before currentUserId is read on the next line, which would
        // otherwise throw on its !!.
        waitFor { QBChatService.getInstance().isLoggedIn && server.sessionUserId() != null }
        anaQb = QBChatService.getInstance().currentUserId()!!
        // Bob connects only once anaQb is known. act then hands the session back to Ana's app.
        bob.connect()
    }

    /**
     * The app's singletons (Injection, the chat connection, the foreground observer) outlive the test's
     * Application under Robolectric; the next test starts them afresh.
     */
    @After
    fun leaveTheApp() {
        // ProcessLifecycleOwner lives for the whole process, so without this removal the old
        // manager would keep getting lifecycle events in later tests.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(Injection.provideChatConnectionManager(context))
        QBChatService.getInstance().destroy()
        // Only static fields that are not final are cleared, and setting isAccessible lets private
        // ones be written.
        Injection::class.java.declaredFields.filter { !Modifier.isFinal(it.modifiers) && Modifier.isStatic(it.modifiers) }
            .forEach { it.isAccessible = true; it.set(null, null) }
    }

    /**
     * check throws IllegalStateException with the screen description as its message when idleUntil
     * returns false.
     */
    private fun waitFor(what: () -> Boolean) = check(idleUntil(done = what)) { describeScreen(activity) }
    /** The view [id] in a dialog on top, else in the activity (waiting for it to be there). */
    private fun <T : View> view(id: Int): T {
        // A showing dialog is searched first, so a view with the same id behind the dialog is not
        // picked. If the dialog has no such view, the activity is searched.
        fun find(): T? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<T>(id) ?: activity.findViewById(id)
        waitFor { find() != null }
        return find()!!
    }
    /**
     * Idling 100 ms after setText lets work posted by the text change run before the next step.
     */
    private fun type(id: Int, text: String) { view<EditText>(id).setText(text); idleFor(100) }
    private fun click(id: Int) { tap(view(id)); idleFor(300) }

    /** The shown view holding [text], in the window of the activity or of a dialog on top. */
    private fun textView(text: String): TextView? {
        fun find(v: View): TextView? {
            if (!v.isShown) return null
            // EditTexts are skipped, so a typed query equal to a label does not count as that
            // label shown. The match is exact, not a substring.
            if (v is TextView && v !is EditText && v.text.toString() == text) return v
            // A depth-first search in child order that returns the first match. Subtrees that are
            // not shown are skipped by the check above.
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's window is searched first. If no dialog is showing or it has no match, the
        // activity's window is searched.
        return (dialog?.takeIf { it.isShowing }?.window?.decorView?.let(::find)) ?: find(activity.window.decorView)
    }

    private fun shows(text: String) = textView(text) != null

    /** The item row's view [id] (its clickable part) around [text]. */
    private fun row(text: String, id: Int = R.id.cl_top_parent): View {
        waitFor { shows(text) }
        var v: View = checkNotNull(textView(text)) { describeScreen(activity) }
        // Climbs from the text until it reaches a view with [id] or an ancestor that contains one.
        // For example, a label inside cl_top_parent returns cl_top_parent itself. If no ancestor
        // qualifies, the cast of a non-View parent throws.
        while (v.id != id && (v as? ViewGroup)?.findViewById<View>(id) == null) v = v.parent as View
        // When an ancestor only contains [id], the first matching descendant is returned, which
        // may belong to a different row if that ancestor is the list itself.
        return if (v.id == id) v else v.findViewById(id)
    }

    /** The view [id] in the item row around [text]. */
    private fun <T : View> inRow(text: String, id: Int): T {
        waitFor { shows(text) }
        var v: View = checkNotNull(textView(text)) { describeScreen(activity) }
        // Stops at the nearest ancestor containing [id], so a row's own button is found before
        // another row's.
        while ((v as? ViewGroup)?.findViewById<T>(id) == null) v = v.parent as View
        return v.findViewById(id)
    }

    /**
     * Runs [block] on a new single-thread executor and blocks until it finishes. Room's
     * synchronous queries are not allowed on the main thread by default.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun openChatTab() {
        tap(activity.bottom_navigation.findViewById(R.id.chatFragment))
        waitFor { destination == R.id.chatFragment }
        // Idling one second gives the conversation list time to load before the test reads it.
        idleFor(1000)
    }

    /**
     * Throws if the current back stack entry has no "chatRoom" argument.
     */
    private fun openedRoomId(): String =
        activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<com.rentetor.rentetor.domain.model.ChatRoom>("chatRoom")!!.id

    /** Bob's room with Ana, with his [messages], opened from Ana's conversation list. */
    private fun openBobsRoom(vararg messages: String): String {
        val dialog = bob.privateDialogWithAna()
        messages.forEach { bob.say(dialog.dialogId, it) }
        openChatTab()
        waitFor { shows(messages.last()) }
        // A room's row shows its last message, so the row is found by the last text Bob sent.
        tap(row(messages.last()))
        waitFor { destination == R.id.chatRoomFragment }
        return dialog.dialogId
    }

    private fun confirmDialog() {
        // Assumes the latest dialog is an AlertDialog, and confirms it with its positive button.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idleFor(300)
    }

    @Test
    fun startAChatFromTheFriendsCarousel() {
        openChatTab()
        waitFor { shows("Bob Durand") }
        tap(row("Bob Durand"))
        waitFor { destination == R.id.chatRoomFragment }
        // Read in Bob's session and compared as sets, so the order of occupants does not matter.
        assertEquals(setOf(anaQb, bob.qbId), bob.act { server.getDialog(openedRoomId()).occupants.toSet() })
    }

    @Test
    fun listConversationsWithUnreadCountsAndOnlineStatusAndSearchThem() {
        val dialog = bob.privateDialogWithAna()
        bob.say(dialog.dialogId, "Hi Ana")
        // Waiting over a second gives "Coffee?" a later dateSent than "Hi Ana", so it is the
        // message the row shows.
        Thread.sleep(1100)
        bob.say(dialog.dialogId, "Coffee?")
        openChatTab()
        waitFor { shows("Coffee?") }
        // Item 4 of the bottom navigation holds the chat tab's badge, and it counts both of Bob's
        // unread messages.
        assertEquals("2", badgeText(activity.bottom_navigation, 4))
        val badge = ContextCompat.getDrawable(context, R.drawable.badge)!!.constantState
        // Comparing constant states checks that the row shows the same drawable resource as the
        // badge.
        assertEquals(badge, inRow<android.widget.ImageView>("Coffee?", R.id.iv_new_messages_badge).drawable.constantState)
        // Ana's app asks to see the presence of her rooms' users when it connects to chat: it comes
        // back to the foreground, Bob's app confirms, and Bob shows online.
        // (The process lifecycle's stop and start, which other tests' activities in this JVM may hold back.)
        val connection = Injection.provideChatConnectionManager(context)
        // Calling onStop and then onStart directly repeats the disconnect and reconnect that a
        // trip through the background would cause.
        connection.onStop()
        waitFor { !QBChatService.getInstance().isLoggedIn }
        connection.onStart()
        waitFor { QBChatService.getInstance().isLoggedIn }
        // Bob's app confirms once Ana's request has reached the server (it is sent after her rooms load).
        waitFor { bob.act { server.confirmSubscription(bob.qbId, anaQb) }; inRow<View>("Coffee?", R.id.cb_online_status).isShown }

        // "zzz" matches no name, so the row disappears. "Bo" matches Bob Durand, so it comes back.
        type(R.id.search_view, "zzz")
        waitFor { !shows("Coffee?") }
        type(R.id.search_view, "Bo")
        waitFor { shows("Coffee?") }
    }

    @Test
    fun theChatBadgeShowsOnlyTheNewCountWhenAnotherMessageArrives() {
        val dialog = bob.privateDialogWithAna()
        bob.say(dialog.dialogId, "Hi Ana")
        openChatTab()
        waitFor { badgeText(activity.bottom_navigation, 4) == "1" }
        bob.say(dialog.dialogId, "Coffee?")
        waitFor { badgeText(activity.bottom_navigation, 4) == "2" }
        // Child 0 of the bottom navigation is its menu view, and child 4 of that is the chat item.
        val item = (activity.bottom_navigation.getChildAt(0) as ViewGroup).getChildAt(4) as ViewGroup
        // Exactly one visible child tagged "badge" means the new count replaced the old badge
        // instead of being added next to it.
        assertEquals(1, (0 until item.childCount).count { item.getChildAt(it).tag == "badge" && item.getChildAt(it).isShown })
    }

    @Test
    fun sendAndReadTextMessagesWithReadStatusAndTyping() {
        val room = openBobsRoom("Hi Ana")
        // Opening the room alone marks Bob's message as read by Ana.
        waitFor { bob.messages(room).single().readIds.contains(anaQb) }

        type(R.id.et_message, "Hello Bob")
        click(R.id.btn_send)
        waitFor { shows("Hello Bob") }
        val sent = bob.messages(room).single { it.body == "Hello Bob" }
        assertEquals(anaQb, sent.senderId)
        // Bob reads Ana's message on the server. Her row's timestamp should then show the read
        // icon.
        server.readMessage(bob.qbId, room, sent.id, anaQb)
        val read = ContextCompat.getDrawable(context, R.drawable.ic_message_read)!!.constantState
        // Index 0 of compoundDrawables is the left drawable.
        waitFor { inRow<TextView>("Hello Bob", R.id.tv_timestamp).compoundDrawables[0]?.constantState == read }

        server.sendTyping(bob.qbId, room, true)
        waitFor { view<View>(R.id.include_user_is_typing_label).isShown }
        server.sendTyping(bob.qbId, room, false)
        waitFor { !view<View>(R.id.include_user_is_typing_label).isShown }
    }

    @Test
    fun leavingARoomWhileTypingTellsTheOthersTheTypingStopped() {
        val room = openBobsRoom("Hi Ana")
        // Bob's app listens to the room's typing notifications.
        val anaTyping = LinkedBlockingDeque<Boolean>()
        server.addTypingListener(room, bob.qbId, object : QBChatDialogTypingListener {
            override fun processUserIsTyping(dialogId: String, senderId: Int) { anaTyping.add(true) }
            override fun processUserStopTyping(dialogId: String, senderId: Int) { anaTyping.add(false) }
        })
        type(R.id.et_message, "Hello B")
        waitFor { anaTyping.peekLast() == true }

        // Leaving the room while text is still unsent must send a stop-typing event, seen as a
        // trailing false.
        activity.onBackPressed()
        waitFor { destination != R.id.chatRoomFragment }
        waitFor { anaTyping.peekLast() == false }
    }

    @Test
    fun copyAndDeleteAMessage() {
        val room = openBobsRoom("Hi Ana")
        type(R.id.et_message, "Hello Bob")
        click(R.id.btn_send)
        waitFor { shows("Hello Bob") }

        // A long press on the row opens the message options sheet.
        tap(row("Hello Bob"), longPress = true)
        waitFor { destination == R.id.chatMessageOptionsDialogBottomSheet }
        click(R.id.buttoon_copy_text_action)
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        assertEquals("Hello Bob", clipboard.primaryClip!!.getItemAt(0).text.toString())
        waitFor { destination == R.id.chatRoomFragment }

        tap(row("Hello Bob"), longPress = true)
        waitFor { destination == R.id.chatMessageOptionsDialogBottomSheet }
        click(R.id.button_delete_chatmessage)
        waitFor { !shows("Hello Bob") }
        // Bob has received it, so it is deleted for Ana only.
        assertTrue(server.getMessages(room, null, false).none { it.body == "Hello Bob" })
        assertTrue(bob.messages(room).any { it.body == "Hello Bob" })
    }

    /** A conversation with someone who is not Ana's friend names that person by its disabled input. */
    @Test
    fun aConversationWithSomeoneNotAFriendNamesThem() {
        // User 2 is not among the friendships added in signIn.
        val owl = Friend(2L, "seed-owl") // Night Owl, not a friend of Ana's
        val dialog = owl.privateDialogWithAna()
        owl.say(dialog.dialogId, "Hello from the owl")
        openChatTab()
        tap(row("Hello from the owl"))
        waitFor { destination == R.id.chatRoomFragment }
        // The label is built from a format string that takes the other person's name.
        waitFor { shows(context.getString(R.string.chatroom_not_friends_conversation_label, "Night Owl")) }
    }

    /** Back in a conversation from its settings, Ana scrolls up to older messages: a new one is counted as unread there. */
    @Test
    fun backFromSettingsANewMessageIsUnreadWhileScrolledUp() {
        val older = bob.privateDialogWithAna()
        // Forty older messages give the list enough height to scroll.
        repeat(40) { bob.say(older.dialogId, "Message $it") }
        // Waiting over a second gives "Last one" a later time than the forty messages before it.
        Thread.sleep(1100)
        val room = openBobsRoom("Last one")
        click(R.id.btn_info)
        waitFor { destination == R.id.chatRoomSettingsFragment }
        activity.onBackPressed()
        waitFor { destination == R.id.chatRoomFragment && shows("Last one") }
        // Dragging by -800 moves the list toward older messages, which brings up the go-to-start
        // button.
        drag(view(R.id.rv_chat_messages), -800)
        waitFor { view<View>(R.id.btn_go_to_start).isShown }
        bob.say(room, "Still there?")
        waitFor { view<TextView>(R.id.tv_unread_messages_count).text == "1" && view<View>(R.id.fl_unread_messages_count).isShown }
        // After two more seconds, the counter must still show and Bob's message must not be read
        // by Ana while she stays scrolled up.
        idleFor(2000)
        assertTrue(describeScreen(activity), view<View>(R.id.fl_unread_messages_count).isShown)
        assertTrue(bob.messages(room).single { it.body == "Still there?" }.readIds.none { it == anaQb })
    }

    @Test
    fun muteUnmuteAndDeleteAConversation() {
        val dialog = bob.privateDialogWithAna()
        bob.say(dialog.dialogId, "Coffee?")
        openChatTab()
        waitFor { shows("Coffee?") }
        // Uses the same database instance as the app, taken from Injection.
        val dao = Injection.provideAppDatabase(context).chatRoomsDao()

        tap(row("Coffee?"), longPress = true)
        waitFor { destination == R.id.chatRoomOptionsDialogBottomSheet }
        click(R.id.buttoon_mute_chatroom_action)
        // isMutedSync runs through offMain on every poll until the room is stored as muted.
        waitFor { offMain { dao.isMutedSync(dialog.dialogId) } }
        waitFor { inRow<View>("Coffee?", R.id.iv_muted_indicator).isShown }
        tap(row("Coffee?"), longPress = true)
        waitFor { destination == R.id.chatRoomOptionsDialogBottomSheet }
        click(R.id.button_unmute_action)
        waitFor { !offMain { dao.isMutedSync(dialog.dialogId) } }

        tap(row("Coffee?"), longPress = true)
        waitFor { destination == R.id.chatRoomOptionsDialogBottomSheet }
        click(R.id.button_delete_chatroom)
        confirmDialog()
        waitFor { !shows("Coffee?") }
        // In Ana's session, the server no longer returns the deleted dialog.
        assertTrue(server.getDialogs(null, null).none { it.dialogId == dialog.dialogId })
    }

    @Test
    fun deleteAConversationFromItsSettings() {
        val room = openBobsRoom("Hi Ana")
        click(R.id.btn_info)
        waitFor { destination == R.id.chatRoomSettingsFragment }
        click(R.id.tv_delete_chat_room)
        confirmDialog()
        waitFor { destination == R.id.chatFragment }
        assertTrue(server.getDialogs(null, null).none { it.dialogId == room })
    }

    @Test
    fun newChatSearchWithNoMatchShowsNoResults() {
        openChatTab()
        click(R.id.btn_create_chatroom)
        waitFor { destination == R.id.newChatConversationFragment && shows("Bob Durand") }
        type(R.id.search_view, "zzz")
        waitFor { shows(context.getString(R.string.chat_new_chat_no_results)) }
    }

    @Test
    fun createAGroupRenameItAddAndRemoveMembersAndLeaveIt() {
        // The empty act signs each friend in once, so qbId is set for the occupant checks below.
        val alice = Friend(4L, "seed-alice").also { it.act { } }
        val sleepWell = Friend(3L, "uid-3").also { it.act { } }
        openChatTab()
        click(R.id.btn_create_chatroom)
        waitFor { destination == R.id.newChatConversationFragment }
        // Asserted right away, with no wait, so loading must not show at any point as the screen
        // opens.
        assertTrue(!view<View>(R.id.lv_loading).isShown) // nothing loads as New chat opens
        tap(row("New group", R.id.top_parent))
        type(R.id.search_view, "ali")
        waitFor { shows("Alice Martin") && !shows("Bob Durand") }
        // Clearing the query lists every friend again, so Bob's row can be tapped.
        type(R.id.search_view, "")
        tap(row("Bob Durand", R.id.top_parent))
        idleFor(300)
        tap(row("Alice Martin", R.id.top_parent))
        idleFor(500)
        click(R.id.btn_next)
        waitFor { destination == R.id.createGroupChatRoom }
        assertTrue(!view<View>(R.id.lv_loading).isShown)
        type(R.id.et_group_name, "Trip")
        // The chat server is kept busy (its lock held) while Done is tapped: "Loading…" shows while the group is created.
        synchronized(server) {
            tap(view(R.id.btn_done))
            waitFor { view<View>(R.id.lv_loading).isShown }
        }
        waitFor { destination == R.id.chatRoomFragment }
        val room = openedRoomId()
        // A lambda, so each call fetches the dialog again in Bob's session and sees later changes.
        val group = { bob.act { server.getDialog(room) } }
        assertEquals(QBDialogType.GROUP, group().type)
        assertEquals("Trip", group().name)
        assertEquals(setOf(anaQb, bob.qbId, alice.qbId), group().occupants.toSet())

        click(R.id.btn_info)
        waitFor { destination == R.id.chatRoomGroupSettingsFragment }
        type(R.id.et_group_name, "Trip to Lyon")
        // A new picture: the picker hands over to the crop screen, which hands back a cropped file.
        click(R.id.iv_group_avatar)
        waitFor { destination == R.id.cameraOrGalleryPicker }
        // Leaves the picker without choosing anything. The crop result is delivered by hand below.
        activity.navController.navigateUp()
        idleFor(300)
        // Writes a 64 by 48 blue JPEG to act as the cropped picture.
        val cropped = File(context.cacheDir, "crop.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Hands the UCrop result, with its output uri extra, straight to the fragment currently
        // shown in the nav host.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!.childFragmentManager.primaryNavigationFragment!!
            .onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(cropped)))
        click(R.id.btn_done)
        // Both the new name and a photo must reach the server.
        waitFor { group().name == "Trip to Lyon" && group().photo != null }

        waitFor { destination == R.id.chatRoomGroupSettingsFragment && shows("Add members") }
        tap(row("Add members", R.id.top_parent))
        waitFor { destination == R.id.newChatConversationFragment }
        tap(row("Sleep Well", R.id.top_parent))
        waitFor { shows("Sleep Well") && view<View>(R.id.btn_next).isEnabled }
        idleFor(500)
        click(R.id.btn_next)
        // Sleep Well's qbId was set by the act call at the top of this test.
        waitFor { sleepWell.qbId in group().occupants }
        waitFor { destination == R.id.chatRoomFragment }

        click(R.id.btn_info)
        waitFor { destination == R.id.chatRoomGroupSettingsFragment && shows("Alice Martin") }
        // Opens the options for Alice's row through its own more button.
        tap(inRow("Alice Martin", R.id.btn_more))
        waitFor { destination == R.id.chatRoomGroupUserDialogBottomSheet }
        click(R.id.button_remove_user)
        confirmDialog()
        waitFor { alice.qbId !in group().occupants }

        waitFor { destination == R.id.chatRoomGroupSettingsFragment }
        click(R.id.tv_leave_chat_room)
        confirmDialog()
        // Leaving removes Ana's own id from the occupants.
        waitFor { anaQb !in group().occupants }
    }

    /** Ana picks a picture in the gallery from the room's attach options and sends it. */
    private fun pickAndSendAPhoto(): File {
        // Writes a 40 by 30 blue PNG for the gallery to return.
        val picture = File(context.cacheDir, "beach.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val gallery = ComponentName("gallery", "gallery.Gallery")
        shadowOf(context.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(context.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_GET_CONTENT).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        click(R.id.btn_attach)
        waitFor { destination == R.id.attachmentOptionsDialogBottomSheet }
        click(R.id.button_gallery)
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Captures the next intent started for a result. The picked uri is then delivered back to
        // it as RESULT_OK.
        waitFor { started = shadowOf(activity).nextStartedActivityForResult; started != null }
        // The authority has to match the app's FileProvider, or getUriForFile throws.
        val picked = FileProvider.getUriForFile(context, "com.rentetor.rentetor.fileprovider", picture)
        shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_OK, Intent().setData(picked))
        // A preview of the picked picture must show, and sending must be enabled.
        waitFor { view<View>(R.id.rv_pictures).isShown && view<View>(R.id.btn_send).isEnabled }
        click(R.id.btn_send)
        return picture
    }

    /** The first picture message shown in the room. */
    private fun pictureMessage(): View {
        val list = view<ViewGroup>(R.id.rv_chat_messages)
        var found: View? = null
        waitFor {
            // Takes the first shown picture frame among the list's attached children.
            found = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.fl_pictures) }.firstOrNull { it.isShown }
            found != null
        }
        return found!!
    }

    @Test
    fun sendPhotos() {
        val room = openBobsRoom("Hi Ana")
        val picture = pickAndSendAPhoto()
        waitFor { bob.messages(room).any { it.attachments.isNotEmpty() } }
        val sent = bob.messages(room).single { it.attachments.isNotEmpty() }
        // The attachment id is converted to Int and downloaded in Bob's session.
        val file = bob.act { server.downloadFile(sent.attachments.single().id.toInt(), null).readBytes() }
        val bitmap = BitmapFactory.decodeByteArray(file, 0, file.size)
        // Compression may shift the exact values, so the first pixel is checked against loose
        // limits: blue over 200 and red under 50.
        assertTrue(Color.blue(bitmap.getPixel(0, 0)) > 200 && Color.red(bitmap.getPixel(0, 0)) < 50)
        // Sending leaves Ana's local file in place.
        assertTrue(picture.exists())
        pictureMessage()
    }

    @Test
    fun viewAChatPhotoAndSaveIt() {
        openBobsRoom("Hi Ana")
        pickAndSendAPhoto()
        pictureMessage()
        // The room shows it once its picture is downloaded and kept on the device.
        waitFor { offMain { Injection.provideAppDatabase(context).openHelper.readableDatabase.query("SELECT * FROM ChatMessageFileIdToDeviceFileUriJoinEntity WHERE chatroomfileidtodevicefileurijoin_fileUri IS NOT NULL").use { it.count == 1 } } }
        // The room's message list then takes the kept picture's uri (its Room query runs again off the main thread).
        idleUntil(3_000) { false }
        tap(pictureMessage())
        waitFor { destination == R.id.chatPhotoDetailsFragment }
        // With the permission granted, saving goes on to write the picture. The content resolver
        // shadow records each insert.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(R.id.btn_save)
        waitFor { shadowOf(context.contentResolver).insertStatements.isNotEmpty() }
    }

    @Test
    fun aChatPushOpensItsConversation() {
        val dialog = bob.privateDialogWithAna()
        val message = bob.say(dialog.dialogId, "Coffee?")
        val push = RemoteMessage.Builder("device").setData(
            mapOf("dialog_id" to dialog.dialogId, "message_id" to message.id, "user_id" to bob.qbId.toString())
        ).build()
        val service = Robolectric.buildService(RentetorFirebaseMessagingService::class.java).create().get()
        // as FCM does, off the main thread
        Executors.newSingleThreadExecutor().execute { service.onMessageReceived(push) }
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        // "android.title" is the notification's title extra.
        assertEquals("Bob Durand", notification.extras.getString("android.title"))

        // The PendingIntent's saved intent is delivered to the running activity as a new intent.
        controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
        waitFor { destination == R.id.chatRoomFragment }
        assertEquals(dialog.dialogId, openedRoomId())
        waitFor { shows("Coffee?") }
    }

    @Test
    fun sendAPlace() {
        // Sushi Kaze is among Ana's favorites, which her app loads when it starts.
        backend.state.addFavorite(backend.state.users.values.first { it.email == "ana@example.com" }, 2L)
        controller.pause().stop().destroy()
        controller = launchMainActivity()
        waitFor { QBChatService.getInstance().isLoggedIn }
        val room = openBobsRoom("Hi Ana")
        click(R.id.btn_attach)
        waitFor { destination == R.id.attachmentOptionsDialogBottomSheet }
        click(R.id.button_place)
        val picker = view<View>(R.id.fragment_place_picker)
        waitFor { picker.isShown && textView("Sushi Kaze") != null }
        var place: View = textView("Sushi Kaze")!!
        // Climbs to the nearest ancestor that has a click listener.
        while (!place.hasOnClickListeners()) place = place.parent as View
        tap(place)
        waitFor { view<View>(R.id.cv_share_place).isShown && !picker.isShown }
        click(R.id.btn_send)

        waitFor { bob.messages(room).any { it.type == ChatMessageTypeResult.PLACE } }
        // The place message carries the id list as a string, here "[2]" for Sushi Kaze.
        assertEquals("[2]", bob.messages(room).single { it.type == ChatMessageTypeResult.PLACE }.getProperty("placeIds"))
        waitFor { !view<View>(R.id.cv_share_place).isShown && shows("Sushi Kaze") }
    }

    /** A conversation opens without "Loading…" by its send button, and shows it while a message is sent (the chat server answers once the test lets go of it). */
    @Test
    fun aConversationShowsLoadingOnlyWhileAMessageIsSent() {
        val room = openBobsRoom("Hi Ana")
        waitFor { shows("Hi Ana") }
        val loading = context.getString(R.string.generic_loading)
        assertTrue(describeScreen(activity), !shows(loading))
        type(R.id.et_message, "Hello Bob")
        val send = view<View>(R.id.btn_send)
        // While the lock is held, the send cannot complete, so the loading text must be visible
        // right after the tap, with no wait.
        synchronized(server) {
            tap(send)
            assertTrue(describeScreen(activity), shows(loading))
        }
        // After the lock is released, the send completes: loading goes away and Bob receives the
        // message.
        waitFor { !shows(loading) && bob.messages(room).any { it.body == "Hello Bob" } }
    }
}
