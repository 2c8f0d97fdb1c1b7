package com.rentetor.rentetor.ui.chat

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Friendship
import backend.now
import com.google.firebase.auth.FirebaseAuth
import androidx.lifecycle.ProcessLifecycleOwner
import com.quickblox.chat.QBChatService
import com.quickblox.chat.model.QBChatDialog
import com.quickblox.chat.model.QBChatMessage
import com.quickblox.chat.model.QBDialogType
import com.quickblox.core.server.LocalServer
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.MainActivity
import com.rentetor.rentetor.R
import com.rentetor.rentetor.describeScreen
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.extensions.externalUserId
import com.rentetor.rentetor.extensions.type
import com.rentetor.rentetor.idleFor
import com.rentetor.rentetor.idleUntil
import com.rentetor.rentetor.launchMainActivity
import com.rentetor.rentetor.network.model.ChatMessageTypeResult
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Modifier
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The chat jobs, from MainActivity as the signed-in Ana, against the QuickBlox and backend stand-ins.
 * Her friends act straight on the stand-ins, as their own apps would.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val server get() = LocalServer.get()
    private val backend get() = BackendServer.startShared()
    private val prefs get() = Injection.providePreferenceStorage(context)

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val destination get() = activity.navController.currentDestination?.id

    /** Ana's QuickBlox id: her app's chat session (the stand-in keeps one REST session per process). */
    private var anaQb = 0

    /** Ana's friend: a backend profile, and a QuickBlox account with a chat connection once Ana is in. */
    private inner class Friend(val name: String, anaId: Long) {
        val profile = backend.state.userByUid("uid-$name", null, null).also {
            it.username = name
            it.identifier = name.lowercase()
            backend.state.friendships += Friendship(backend.state.newId(), anaId, it.id, now())
        }
        var qbId = 0

        fun connect() = act { if (!server.isOnline(qbId)) server.chatLogin(qbId, server.sessionToken) }

        /** Runs [block] in this user's QuickBlox session, then hands the session back to Ana's app. */
        fun <T> act(block: () -> T): T {
            val ana = server.sessionParameters
            qbId = server.signIn(profile.id.toString(), "Bearer idtoken:uid=uid-$name", profile.id.toString()).id
            try {
                return block()
            } finally {
                ana?.let { server.signIn(it.userLogin, it.userPassword, it.externalId) }
            }
        }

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
                dateSent = System.currentTimeMillis() / 1000
                isMarkable = true
                externalUserId = profile.id
                type = ChatMessageTypeResult.TEXT
            }, true)
        }

        fun messages(dialogId: String): List<QBChatMessage> = act { server.getMessages(dialogId, null, false) }

        fun dialogs(): List<QBChatDialog> = act { server.getDialogs(null, null) }
    }

    /**
     * Ana signs in with email through the app's login screen and completes her registration; [friends]
     * are her friends on the backend before the app first loads them, and join the chat once she is in.
     */
    private fun signIn(vararg friends: String): List<Friend> {
        System.setProperty("stub.firebase.auth.emailUsers", "ana@example.com:Secret123:Ana")
        controller = launchMainActivity()
        activity.navController.navigate(R.id.loginEmailFragment)
        idleFor(500)
        type(R.id.et_email, "ana@example.com")
        type(R.id.et_password, "Secret123")
        click(R.id.btn_confirm)
        waitFor { destination == R.id.completeRegisterInformation }
        // Ana's backend profile, made as her first call would make it.
        val anaId = backend.state.userByUid(FirebaseAuth.getInstance().currentUser!!.uid, "ana@example.com", null).id
        val made = friends.map { Friend(it, anaId) }
        type(R.id.et_username, "Ana")
        type(R.id.et_identifier, "ana_${System.nanoTime() % 1_000_000}")
        waitFor { view<View>(R.id.iv_identifier_verified).visibility == View.VISIBLE }
        click(R.id.btn_confirm)
        waitFor { activity.bottom_navigation.isShown && server.sessionUserId()?.let(server::externalIdOf) == anaId.toString() }
        anaQb = server.sessionUserId()!!
        waitFor { QBChatService.getInstance().isLoggedIn }
        made.forEach { it.connect() }
        return made
    }

    /**
     * The app's singletons (Injection, the chat connection, the foreground observer) outlive the test's
     * Application under Robolectric; the next test starts them afresh.
     */
    @After
    fun leaveTheApp() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(Injection.provideChatConnectionManager(context))
        QBChatService.getInstance().destroy()
        Injection::class.java.declaredFields.filter { !Modifier.isFinal(it.modifiers) && Modifier.isStatic(it.modifiers) }
            .forEach { it.isAccessible = true; it.set(null, null) }
    }

    private fun waitFor(what: () -> Boolean) = check(idleUntil(done = what)) { describeScreen(activity) }
    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun type(id: Int, text: String) { view<EditText>(id).setText(text); idleFor(100) }
    private fun click(id: Int) { view<View>(id).performClick(); idleFor(300) }

    /** The shown view holding [text], in the window of the activity or of a dialog on top. */
    private fun textView(text: String): TextView? {
        fun find(v: View): TextView? {
            if (!v.isShown) return null
            if (v is TextView && v !is EditText && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val dialog = ShadowDialog.getLatestDialog()
        return (dialog?.takeIf { it.isShowing }?.window?.decorView?.let(::find)) ?: find(activity.window.decorView)
    }

    private fun shows(text: String) = textView(text) != null

    /** The item row's view [id] (its clickable part) around [text]. */
    private fun row(text: String, id: Int = R.id.cl_top_parent): View {
        var v: View = checkNotNull(textView(text)) { describeScreen(activity) }
        while (v.id != id && (v as? ViewGroup)?.findViewById<View>(id) == null) v = v.parent as View
        return if (v.id == id) v else v.findViewById(id)
    }

    /** The view [id] in the item row around [text]. */
    private fun <T : View> inRow(text: String, id: Int): T {
        var v: View = checkNotNull(textView(text)) { describeScreen(activity) }
        while ((v as? ViewGroup)?.findViewById<T>(id) == null) v = v.parent as View
        return v.findViewById(id)
    }

    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun openChatTab() {
        activity.bottom_navigation.selectedItemId = R.id.chatFragment
        waitFor { destination == R.id.chatFragment }
        idleFor(1000)
    }

    private fun openedRoom(): ChatRoom =
        activity.navController.currentBackStackEntry!!.arguments!!.getParcelable("chatRoom")!!

    private fun confirmDialog() {
        val dialog = ShadowDialog.getLatestDialog()
        when (dialog) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> error("no dialog: $dialog")
        }
        idleFor(300)
    }

    @Test
    fun startAChatFromTheFriendsCarouselAndMessageABackAndForth() {
        val (bob) = signIn("Bob")
        openChatTab()
        waitFor { shows("Bob") }
        row("Bob").performClick()
        waitFor { destination == R.id.chatRoomFragment }
        val room = openedRoom()
        assertEquals(setOf(anaQb, bob.qbId), server.getDialog(room.id).occupants.toSet())

        // Ana writes; Bob reads it and Ana sees the read mark; Bob types and answers.
        type(R.id.et_message, "Hello Bob")
        click(R.id.btn_send)
        waitFor { bob.messages(room.id).any { it.body == "Hello Bob" } }
        waitFor { shows("Hello Bob") }
        val sent = bob.messages(room.id).single { it.body == "Hello Bob" }
        server.readMessage(bob.qbId, room.id, sent.id, anaQb)
        val read = ContextCompat.getDrawable(context, R.drawable.ic_message_read)!!.constantState
        waitFor { inRow<TextView>("Hello Bob", R.id.tv_timestamp).compoundDrawables[0]?.constantState == read }
        server.sendTyping(bob.qbId, room.id, true)
        waitFor { view<View>(R.id.include_user_is_typing_label).isShown }
        server.sendTyping(bob.qbId, room.id, false)
        val answer = bob.say(room.id, "Hi! Coffee?")
        waitFor { shows("Hi! Coffee?") }
        waitFor { bob.messages(room.id).single { it.id == answer.id }.readIds.contains(anaQb) }

        // Message options: copy, then delete.
        row("Hello Bob").performLongClick()
        waitFor { destination == R.id.chatMessageOptionsDialogBottomSheet }
        click(R.id.buttoon_copy_text_action)
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        assertEquals("Hello Bob", clipboard.primaryClip!!.getItemAt(0).text.toString())
        waitFor { destination == R.id.chatRoomFragment }
        row("Hello Bob").performLongClick()
        waitFor { destination == R.id.chatMessageOptionsDialogBottomSheet }
        click(R.id.button_delete_chatmessage)
        waitFor { !shows("Hello Bob") }
        assertTrue(bob.messages(room.id).none { it.body == "Hello Bob" })

        // The conversations list: the room with its last message; search; mute, unmute, delete.
        click(R.id.fl_ic_back)
        waitFor { destination == R.id.chatFragment && shows("Hi! Coffee?") }
        type(R.id.search_view, "zzz")
        waitFor { !shows("Hi! Coffee?") }
        type(R.id.search_view, "Bo")
        waitFor { shows("Hi! Coffee?") }
        val dao = Injection.provideAppDatabase(context).chatRoomsDao()
        row("Hi! Coffee?").performLongClick()
        waitFor { destination == R.id.chatRoomOptionsDialogBottomSheet }
        click(R.id.buttoon_mute_chatroom_action)
        waitFor { offMain { dao.isMutedSync(room.id) } }
        waitFor { inRow<View>("Hi! Coffee?", R.id.iv_muted_indicator).isShown }
        row("Hi! Coffee?").performLongClick()
        waitFor { destination == R.id.chatRoomOptionsDialogBottomSheet }
        click(R.id.button_unmute_action)
        waitFor { !offMain { dao.isMutedSync(room.id) } }
        row("Hi! Coffee?").performLongClick()
        waitFor { destination == R.id.chatRoomOptionsDialogBottomSheet }
        click(R.id.button_delete_chatroom)
        confirmDialog()
        waitFor { !shows("Hi! Coffee?") }
        assertTrue(server.getDialogs(null, null).none { it.dialogId == room.id })
    }
}
