/*
 * WorkManager job that sends the push token to the backend. It uses the token from the input data,
 * or else fetches it from FirebaseMessaging and blocks until it arrives. A successful API response
 * ends the work. An unauthorized error ends it with failure, so it is not retried. Every other
 * error, including a failed token fetch, schedules a retry.
 */
package com.rentetor.rentetor.network.push_notifications

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.core.RentetorApiErrorResponse
import com.rentetor.rentetor.core.RentetorApiSuccessResponse
import com.rentetor.rentetor.core.RentetorErrorResponse
import com.rentetor.rentetor.network.ApiErrorType
import timber.log.Timber

class UpdateFcmTokenWorker(
    context: Context, params: WorkerParameters
) : Worker(context, params) {

    companion object {
        /**
         * This is the input key FcmTokenService writes the token under.
         */
        const val PARAM_FCM_TOKEN = "PARAM_FCM_TOKEN"
        /**
         * FcmTokenService uses this tag to cancel earlier pending uploads.
         */
        const val TAG = "UPDATE_FCM_TOKEN_WORKER"
    }

    override fun doWork(): Result {
        val rentetorService = Injection.provideRentetorService()

        val tokenPreFetched = inputData.getString(PARAM_FCM_TOKEN)
        // If the fetch throws, the exception is recorded and the work is retried later.
        val token: String = try {
            tokenPreFetched ?: getToken()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return Result.retry()
        }

        val response = rentetorService.setFcmTokenSync(token)

        return when (response) {

            is RentetorApiSuccessResponse -> {
                Result.success()
            }

            is RentetorApiErrorResponse -> {

                // We shouldn't receive these errors
                FirebaseCrashlytics.getInstance().recordException(Error(response.apiError.message))

                Result.retry()
            }

            is RentetorErrorResponse -> {
                // Network errors are not reported, since they are expected while offline.
                if (response.apiError.type != ApiErrorType.NETWORK_ERROR) {
                    FirebaseCrashlytics.getInstance().recordException(Error(response.apiError.toString()))
                }
                // Unauthorized stops the job for good. Any other error type is retried.
                if(response.apiError.type == ApiErrorType.UNAUTHORIZED_API_ERROR) {
                    Result.failure()
                }else {
                    Result.retry()
                }
            }

        }
    }

    private fun getToken(): String {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        val task = firebaseMessaging.token
        // Tasks.await blocks the calling thread, which is fine here because doWork runs on a
        // background thread.
        val token = Tasks.await(task)
        Timber.d("FCM Token fetched")
        return token
    }

}
