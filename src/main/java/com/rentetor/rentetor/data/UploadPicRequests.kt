/*
 * Starts one upload per picture URI as a separate async job in the receiver scope. It returns the
 * Deferred results unawaited, in URI order, so the caller decides how to await them and handle
 * failures.
 */
package com.rentetor.rentetor.data

import androidx.core.net.toFile
import com.quickblox.content.QBContent
import com.quickblox.content.model.QBFile
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.SendChatMessageAttachments
import com.rentetor.rentetor.extensions.performAsResultSuspending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.uploadPicRequests(
    attachment: SendChatMessageAttachments
): List<Deferred<ResultKt<QBFile>>> =
    (attachment as SendChatMessageAttachments.Pictures).pictureUris.map { uri ->
        async { QBContent.uploadFileTask(uri.toFile(), false, "").performAsResultSuspending() }
    }
