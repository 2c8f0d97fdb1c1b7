package com.rentetor.rentetor.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.auth.FirebaseAuth
import io.branch.referral.Branch
import com.google.firebase.auth.GoogleAuthProvider
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import backend.BackendServer

/**
 * The repositories as Injection builds them, against the backend stand-in (reset before each test)
 * and the app's database; users sign in with the Firebase Auth stand-in.
 */
@RunWith(RobolectricTestRunner::class)
abstract class DataLayerTest {
    protected val context: Context get() = ApplicationProvider.getApplicationContext()
    protected val backend: BackendServer = BackendServer.startShared()

    @Before
    fun resetBackend() {
        backend.reset()
        // as the application does at start
        Branch.getAutoInstance(context)
        // the device is online, so work that needs a network runs
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // WorkManager, started once by the first test's application, outlives it: start it on this
        // one. Android names the default process after the package; Robolectric leaves that unset.
        val configuration = Configuration.Builder().setDefaultProcessName(context.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    /** Later test classes find the WorkManager that androidx.startup started. */
    @After
    fun stopWorkManager() = WorkManagerImpl.setDelegate(null)

    /** Signs a Google account in, optionally as a seeded backend user, and loads its profile as the login does. */
    protected fun signIn(name: String, asSeedUserId: Long? = null): Long {
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        auth.signInWithCredential(
            GoogleAuthProvider.getCredential("google:sub=$name&email=$name@example.org&name=$name", null)).result
        if (asSeedUserId != null) backend.state.users.getValue(asSeedUserId).uid = auth.currentUser!!.uid
        val profile = runBlocking { Injection.provideLoginCredentialsRepository(context).fetchAndSaveUserLoginDetailsSus() }
        return (profile as ResultKt.Success).value.id
    }

    /**
     * Analytics names the screen a call came from by a ViewModel, Fragment or Activity frame on the
     * stack, so the tests make the calls a screen makes from here.
     */
    protected fun <T> inActivity(call: () -> T): T = call()

    /** Runs the main looper until the LiveData holds a value that [accept] takes. */
    protected fun <T> LiveData<T>.await(accept: (T) -> Boolean = { it !is Resource.Loading<*> }): T {
        var last: T? = null
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                last?.let { if (accept(it)) return it }
                Thread.sleep(10)
            }
            throw AssertionError("no accepted value, last: $last")
        } finally {
            removeObserver(observer)
        }
    }

    protected fun <T> Resource<T>.successData(): T = (this as? Resource.Success)?.data ?: throw AssertionError("not a success: $this")
}
