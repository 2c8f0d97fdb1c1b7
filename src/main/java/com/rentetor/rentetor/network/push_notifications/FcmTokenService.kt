/*
 * Schedules a one-time WorkManager job that uploads the push token once the device has a network
 * connection.
 */
package com.rentetor.rentetor.network.push_notifications

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager

class FcmTokenService {

    fun uploadToken(token: String?): Operation {

        // Cancels pending uploads with the same tag, so only the most recent token is sent.
        WorkManager.getInstance().cancelAllWorkByTag(UpdateFcmTokenWorker.TAG)

        // A null token is allowed, and the worker then fetches the token itself.
        val myData = Data.Builder()
            .putString(UpdateFcmTokenWorker.PARAM_FCM_TOKEN, token)
            .build()

        // Requires a network connection, so the work waits until the device is online.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()


        val uploadWorkRequest = OneTimeWorkRequestBuilder<UpdateFcmTokenWorker>()
            .setInputData(myData)
            .setConstraints(constraints)
            .addTag(UpdateFcmTokenWorker.TAG)
            .build()

        return WorkManager
            .getInstance()
            .enqueue(uploadWorkRequest)
    }
}
