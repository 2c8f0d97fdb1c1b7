/*
 * Exercises the service that Injection builds by calling it against the shared in-process backend
 * server, under Robolectric. Before each test the shared server's state is reset and a new service
 * is built. A test signs a user in with Firebase email credentials and then calls the service, so
 * the backend sees that user's identity. The two tests check that favorites are kept per signed-in
 * user, and that server failures come back as Failure results carrying the matching ApiErrorType.
 */
package com.rentetor.rentetor.network

import android.os.Looper
import backend.BackendServer
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.ResultKt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * RentetorService as Injection builds it (ServiceGenerator: base URL setting, Bearer ID token, Moshi,
 * call adapters) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RentetorServiceBackendTest {

    private lateinit var service: RentetorService

    @Before
    fun setUp() {
        // The reset comes before the service is built, so no users, profiles or favorites from an
        // earlier test carry over.
        BackendServer.startShared().reset()
        service = Injection.provideRentetorService()
    }

    private fun signIn(email: String) {
        // The property pairs the email with the same password, "secret", that the credential on
        // the next line carries, and it is set before the sign-in call.
        System.setProperty("stub.firebase.auth.emailUsers", "$email:secret")
        FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential(email, "secret"))
    }

    /**
     * Returns the signed-in user's favorites as place ids. If no value arrives within 10 seconds,
     * the cast on the last line fails.
     */
    private fun listedFavoritePlaceIds(): List<Long> {
        val favorites = service.getFavorites()
        // An empty observer makes the LiveData active. Without an active observer, a LiveData that
        // loads on activation would keep a null value.
        favorites.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        while (favorites.value == null && System.currentTimeMillis() < deadline) {
            // Results are posted to the main looper, so it is idled in 20 ms steps until a value
            // is set or the deadline passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return (favorites.value as RentetorApiSuccessResponse).data.map { it.place_id }
    }

    @Test
    fun eachSignedInUserWritesAndReadsOwnFavorites() = runBlocking {
        signIn("first@example.org")
        // The cast is the assertion here: a Failure result throws ClassCastException and fails the
        // test.
        service.addFavoriteSus(3) as ResultKt.Success
        assertEquals(listOf(3L), listedFavoritePlaceIds())

        signIn("second@example.org")
        // The second user sees no favorites, although the first user added place 3, so favorites
        // are keyed by the signed-in user.
        assertEquals(emptyList<Long>(), listedFavoritePlaceIds())
    }

    @Test
    fun serverErrorsReachTheCallerAsTheirApiErrorTypes() = runBlocking {
        // No sign-in has happened yet in this test, so the server answers that the caller is
        // unauthorized.
        val anonymous = service.getUserProfileSus() as ResultKt.Failure
        assertEquals(ApiErrorType.UNAUTHORIZED_API_ERROR, anonymous.error.type)

        signIn("first@example.org")
        service.registerProfile("First", "same_handle", null, false) as ResultKt.Success
        signIn("second@example.org")
        // The first user already holds "same_handle", so when the second user checks it, the
        // result is the already-taken error type.
        val taken = service.verifyIdentifierSus("same_handle") as ResultKt.Failure
        assertEquals(ApiErrorType.EDIT_PROFILE_IDENTIFIER_ALREADY_TAKEN, taken.error.type)
    }
}
