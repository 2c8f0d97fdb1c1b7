package com.rentetor.rentetor

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * Starts the app as its launcher does, on the backend stand-in: MainActivity with the launcher
 * intent, its main looper run until the splash animation has handed over to the screens.
 */
fun launchMainActivity(intent: Intent? = null): ActivityController<MainActivity> {
    BackendServer.startShared()
    val launch = intent ?: ApplicationProvider.getApplicationContext<App>().packageManager
        .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID)!!
    val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
    idleUntil { !controller.get().findViewById<View>(R.id.splash_animation_view).isShown }
    idleFor(1000)
    return controller
}

/**
 * Starts the app signed out on a fresh backend stand-in and signs [email] in through the app's email
 * login screen, as a user does (the Firebase Auth stand-in knows the account from its setting). A first
 * sign-in finishes the registration (name and username) on its screen, which opens the feed and then the
 * community; the app is then started again, so it returns at the timeline of a signed-in, registered user.
 */
fun launchSignedIn(email: String = "ana@example.com", password: String = "Secret123", name: String = "Ana"): ActivityController<MainActivity> {
    BackendServer.startShared().reset()
    System.setProperty("stub.firebase.auth.emailUsers", "$email:$password:$name")
    val controller = launchMainActivity()
    val activity = controller.get()
    val destination = { activity.navController.currentDestination?.id }
    activity.navController.navigate(R.id.loginEmailFragment)
    idleFor(500)
    activity.findViewById<EditText>(R.id.et_email).setText(email)
    activity.findViewById<EditText>(R.id.et_password).setText(password)
    tap(activity.findViewById(R.id.btn_confirm))
    idleUntil { destination() == R.id.timelineFragment || destination() == R.id.completeRegisterInformation }
    if (destination() == R.id.completeRegisterInformation) {
        idleUntil { activity.findViewById<View>(R.id.et_username) != null }
        activity.findViewById<EditText>(R.id.et_username).setText(name)
        activity.findViewById<EditText>(R.id.et_identifier).setText(email.substringBefore('@').filter { it.isLetterOrDigit() } + "_user")
        idleUntil { activity.findViewById<View>(R.id.btn_confirm).isEnabled }
        tap(activity.findViewById(R.id.btn_confirm))
        check(idleUntil { destination() == R.id.timelineFragment || destination() == R.id.community }) { describeScreen(activity) }
        idleFor(1000)
        controller.pause().stop().destroy()
        return launchMainActivity().also { again ->
            check(idleUntil { again.get().navController.currentDestination?.id == R.id.timelineFragment }) { describeScreen(again.get()) }
        }
    }
    check(destination() == R.id.timelineFragment) { describeScreen(activity) }
    return controller
}

/**
 * Taps [view] as a finger does (or holds it, for a long press): a touch down and up at the centre of its
 * visible area, dispatched through the window it is in. The view is first scrolled into sight, as a user
 * scrolls to it. Fails when it is not shown, has no visible size, or another view that takes touches lies
 * over that centre.
 */
fun tap(view: View, longPress: Boolean = false) {
    idleFor(100)
    check(view.isShown) { "not shown: ${viewName(view)}" }
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    idleFor(100)
    val visible = Rect()
    check(view.getGlobalVisibleRect(visible) && !visible.isEmpty) { "no visible size: ${viewName(view)} (${view.width}x${view.height})" }
    val x = visible.exactCenterX()
    val y = visible.exactCenterY()
    val root = view.rootView
    val hit = touchTarget(root, x.toInt(), y.toInt())
    check(hit != null && (hit === view || hit.isInside(view) || view.isInside(hit))) { "covered: ${viewName(view)} lies under ${hit?.let(::viewName)}" }
    val down = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    idleFor(if (longPress) ViewConfiguration.getLongPressTimeout() + 200L else 50)
    root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    idleFor(200)
}

/**
 * Drags a finger up [distance] px from the centre of [view]'s visible area (down for a negative one), as a
 * user scrolls: a touch down, moves and up through its window. Fails when it is not shown or has no visible size.
 */
fun drag(view: View, distance: Int) {
    val visible = Rect()
    check(view.isShown && view.getGlobalVisibleRect(visible) && !visible.isEmpty) { "no visible size: ${viewName(view)} (${view.width}x${view.height})" }
    val x = visible.exactCenterX()
    val y = visible.exactCenterY()
    val down = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    for (step in 1..10) {
        idleFor(50)
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - distance * step / 10f, 0))
    }
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y - distance, 0))
    idleFor(500)
}

/** The view that takes a touch at ([x], [y]) of [view]'s window: the topmost clickable one there. */
private fun touchTarget(view: View, x: Int, y: Int): View? {
    val bounds = Rect()
    if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) return null
    if (view is ViewGroup) {
        val children = (0 until view.childCount).map { view.getChildAt(it) }.withIndex()
            .sortedWith(compareBy({ it.value.z }, { it.index })).map { it.value }
        for (child in children.asReversed()) touchTarget(child, x, y)?.let { return it }
    }
    return view.takeIf { it.isClickable || it.isLongClickable }
}

private fun View.isInside(ancestor: View): Boolean = generateSequence(parent) { it.parent }.any { it === ancestor }

private fun viewName(view: View): String =
    if (view.id == View.NO_ID) view.javaClass.simpleName else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

/**
 * WorkManager on this test's application (the one androidx.startup started belongs to the first
 * test's), on a device that is online, as the contacts worker needs.
 */
fun startWorkManager() {
    val context = ApplicationProvider.getApplicationContext<Application>()
    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    })
    val configuration = Configuration.Builder().setDefaultProcessName(context.packageName).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
}

/** Runs the main looper (and lets background work finish) until [done], for at most [maxMillis] of clock. */
fun idleUntil(maxMillis: Long = 15_000, done: () -> Boolean): Boolean {
    // Gives up only once both the looper's and the real time are spent: on a busy machine the app's
    // background threads (disk, network to the stand-ins) need real time to answer.
    val deadline = System.currentTimeMillis() + maxMillis
    var waited = 0L
    while (!done()) {
        if (waited >= maxMillis && System.currentTimeMillis() >= deadline) return false
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        waited += 50
    }
    return true
}

fun idleFor(millis: Long) {
    var waited = 0L
    while (waited < millis) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        waited += 50
    }
}

/** What the screen shows: the navigation destination, the texts in view and the bottom navigation. */
fun describeScreen(activity: MainActivity): String = buildString {
    val destination = activity.navController.currentDestination
    appendLine("Screen: ${destination?.let { activity.resources.getResourceEntryName(it.id) }} (${destination?.label ?: ""})")
    fun walk(view: View, depth: Int) {
        if (!view.isShown) return
        when (view) {
            is BottomNavigationView -> {
                appendLine("Bottom navigation: " + (0 until view.menu.size()).joinToString(" | ") { i ->
                    val item = view.menu.getItem(i)
                    val badge = badgeText(view, i)
                    "${item.title}${if (item.isChecked) "*" else ""}${if (badge != null) " ($badge)" else ""}"
                })
                return
            }
            is EditText -> appendLine("  ".repeat(depth) + "[${view.text.ifEmpty { view.hint ?: "" }}]")
            is TextView -> if (view.text.isNotBlank()) appendLine("  ".repeat(depth) + view.text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
    }
    walk(activity.window.decorView, 0)
}

/** The count MainActivity's badge shows on bottom navigation item [position], or null. */
fun badgeText(bottomNavigation: BottomNavigationView, position: Int): String? {
    val item = (bottomNavigation.getChildAt(0) as ViewGroup).getChildAt(position) as ViewGroup
    return (0 until item.childCount).map { item.getChildAt(it) }
        .lastOrNull { it.tag == "badge" && it.visibility == View.VISIBLE }
        ?.findViewById<TextView>(R.id.tv_badge_count)?.text?.toString()
}

/** Draws the activity's window into a PNG (needs Robolectric's native graphics). */
fun screenshot(activity: MainActivity, file: File): File {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/**
 * A new Glide for this test's application (the one before holds the earlier test's database in its loaders).
 * The one before is let go, not torn down: loads an earlier test left in flight end on its own engine,
 * where Glide.tearDown would shut the executors they are rescheduled on. A start that an earlier test's
 * thread left half done (Glide keeps it marked as starting) is let go too.
 */
fun newGlide() = listOf("glide" to null, "isInitializing" to false).forEach { (name, value) ->
    com.bumptech.glide.Glide::class.java.getDeclaredField(name).run { isAccessible = true; set(null, value) }
}
