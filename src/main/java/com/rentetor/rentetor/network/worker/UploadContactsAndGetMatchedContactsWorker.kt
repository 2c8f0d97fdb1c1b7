/*
 * Runs as a WorkManager job that, only when the user has consented, uploads the contacts not yet
 * sent and gets back the matching contacts through the contacts repository. Without consent, the
 * repository is never created or called. The repository outcome maps onto WorkManager's result:
 * success or failure, never a retry.
 */
package com.rentetor.rentetor.network.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.network.ApiErrorType

class UploadContactsAndGetMatchedContactsWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        val preferenceStorage =
            Injection.providePreferenceStorage(applicationContext)

        if (preferenceStorage.hasUserConsentedToContactsUpload) {
            val contactsRepository = Injection.provideContactsRepository(applicationContext)

            val resultUploadContacts =
                contactsRepository.uploadContactsThatHaveNotBeenUploadedAndGetMatchedContacts()

            return when (resultUploadContacts) {
                is ResultKt.Success -> Result.success()
                is ResultKt.Failure -> {
                    // Network errors go unreported. Every other error type is sent to Crashlytics
                    // as a non-fatal that carries its type and message.
                    if (resultUploadContacts.error.type != ApiErrorType.NETWORK_ERROR) {
                        FirebaseCrashlytics.getInstance().recordException(Error("${resultUploadContacts.error.type} ${resultUploadContacts.error.errorMessage}"))
                    }

                    Result.failure()
                }
            }
        }

        // Reached only when consent is missing.
        return Result.failure()
    }

    companion object {
        const val TAG = "UPLOAD_CONTACTS_AND_GET_MATCHED_CONTACTS_WORKER"
    }
}
