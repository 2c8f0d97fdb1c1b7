/*
 * Runs the picture-upload step in the caller's CoroutineScope by handing it to uploadPicRequests,
 * and returns that function's list of Deferred QBFile results.
 */
package com.rentetor.rentetor.data

import com.quickblox.content.model.QBFile
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.domain.model.SendChatMessageAttachments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Starts one upload a picture of the message.
 */
internal class ChatRepositoryCreateNewQbMessageUploadPicRequests(
    private val attachment: SendChatMessageAttachments?
) : suspend CoroutineScope.() -> List<Deferred<ResultKt<QBFile>>> {
    /**
     * The attachment must be non-null: the cast to the non-null type throws on null.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Deferred<ResultKt<QBFile>>> =
        scope.uploadPicRequests(attachment as SendChatMessageAttachments)
}
