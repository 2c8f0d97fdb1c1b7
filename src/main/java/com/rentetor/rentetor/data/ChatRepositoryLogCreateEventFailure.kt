/*
 * Logs a failed push-notification event creation to both Timber and the Crashlytics log, tagged
 * with the send path.
 */
package com.rentetor.rentetor.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rentetor.rentetor.core.ResultKt.Failure
import timber.log.Timber

fun logCreateEventFailure(
    result: Failure,
) {
    Timber.e("QBPushNotifications.createEvent ${result.error}")
    FirebaseCrashlytics.getInstance()
        .log("ChatRepository.sendChatMessage.createEvent: ${result.error}")
}
