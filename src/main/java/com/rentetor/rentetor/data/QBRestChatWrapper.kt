/*
 * Wraps the QuickBlox REST chat service as suspending calls that return ResultKt. Each method
 * builds the SDK Performer, wraps it with ensureLogin, runs it through performAsResultSuspending
 * and then logs the call with Timber. ensureLogin logs the chat user in before every request. On a
 * "Forbidden. Need user." response it logs out, logs in again with the retry flag set and repeats
 * the request once. Dialog and message reads also narrow what the server returns: dialogs keep
 * only GROUP and PRIVATE, and messages must pass isValidMessage.
 */
package com.rentetor.rentetor.data

import android.os.Bundle
import com.quickblox.chat.QBRestChatService
import com.quickblox.chat.model.QBChatDialog
import com.quickblox.chat.model.QBChatMessage
import com.quickblox.chat.model.QBDialogType
import com.quickblox.chat.request.QBMessageUpdateBuilder
import com.quickblox.core.PerformProcessor
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.quickblox.core.helper.StringifyArrayList
import com.quickblox.core.request.QBRequestGetBuilder
import com.quickblox.core.request.QBRequestUpdateBuilder
import com.quickblox.core.server.Performer
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.extensions.performAsResultSuspending
import com.rentetor.rentetor.extensions.targetQbUserId
import com.rentetor.rentetor.extensions.type
import com.rentetor.rentetor.network.model.ChatMessageTypeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress("RedundantSuspendModifier")
class QBRestChatWrapper(
        private val appExecutors: AppExecutors,
        private val chatAuthManager: ChatAuthManager
) {

    suspend fun createChatDialog(
            dialog: QBChatDialog?
    ): ResultKt<QBChatDialog> {
        // The Timber line is in also, so it runs after the request has finished and logs on both
        // success and failure.
        return QBRestChatService.createChatDialog(dialog)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("createChatDialog(dialogId: ${dialog?.dialogId})") }
    }

    suspend fun getChatDialogById(dialogId: String?): ResultKt<QBChatDialog> {
        val result = QBRestChatService.getChatDialogById(dialogId)
                .ensureLogin()
                .performAsResultSuspending()
        // Only GROUP and PRIVATE pass through. A successful fetch of a PUBLIC_GROUP dialog, or one
        // whose type is null, becomes a Failure wrapping UnsupportedOperationException, so callers
        // never get those dialogs from this method.
        return when (result) {
            is ResultKt.Success -> when (result.value.type) {
                QBDialogType.GROUP, QBDialogType.PRIVATE -> result
                QBDialogType.PUBLIC_GROUP ->
                    ResultKt.Failure(Resource.Error(UnsupportedOperationException("PUBLIC_GROUP dialog type is not supported")))
                null ->
                    ResultKt.Failure(Resource.Error(UnsupportedOperationException("null dialog type is not supported")))
            }
            is ResultKt.Failure -> result
        }.also { Timber.d("getChatDialogById(dialogId: $dialogId)") }
    }

    suspend fun getChatDialogs(
            type: QBDialogType?,
            requestBuilder: QBRequestGetBuilder?
    ): ResultKt<List<QBChatDialog>> {
        return QBRestChatService.getChatDialogs(type, requestBuilder)
                .ensureLogin()
                .performAsResultSuspending()
                .mapResultData {
                    // Other dialog types are dropped here rather than failing the call. The
                    // returned list can therefore be shorter than the page the server sent for the
                    // requestBuilder's limit.
                    it.filter { dialog ->
                        when (dialog.type) {
                            QBDialogType.GROUP, QBDialogType.PRIVATE -> true
                            else -> false
                        }
                    }
                }.also { Timber.d("getChatDialogs(type: $type, requestBuilder: $requestBuilder)") }
    }

    suspend fun getChatDialogsCount(
            requestBuilder: QBRequestGetBuilder?,
            returnedBundle: Bundle?
    ): ResultKt<Int> {
        // This count is not filtered by dialog type, so it can be larger than the number of
        // dialogs getChatDialogs hands back.
        return QBRestChatService.getChatDialogsCount(requestBuilder, returnedBundle)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("getChatDialogsCount(requestBuilder: $requestBuilder, returnedBundle: $returnedBundle)") }
    }

    suspend fun updateGroupChatDialog(
            dialog: QBChatDialog?,
            requestBuilder: QBRequestUpdateBuilder?
    ): ResultKt<QBChatDialog> {
        return QBRestChatService.updateGroupChatDialog(dialog, requestBuilder)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("updateGroupChatDialog(dialogId: ${dialog?.dialogId}, requestBuilder: $requestBuilder)") }
    }

    suspend fun updateChatDialog(
            dialog: QBChatDialog?,
            requestBuilder: QBRequestUpdateBuilder?
    ): ResultKt<QBChatDialog> {
        return QBRestChatService.updateChatDialog(dialog, requestBuilder)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("updateChatDialog(dialogId: ${dialog?.dialogId}, requestBuilder: $requestBuilder)") }
    }

    suspend fun deleteDialogs(
            dialogIDs: StringifyArrayList<String>?,
            forceDelete: Boolean,
            bundle: Bundle?
    ): ResultKt<ArrayList<String>> {
        return QBRestChatService.deleteDialogs(dialogIDs, forceDelete, bundle)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("deleteDialogs(dialogIDs: $dialogIDs, forceDelete: $forceDelete, bundle: $bundle)") }
    }

    suspend fun deleteDialog(
            dialogID: String?,
            forceDelete: Boolean
    ): ResultKt<Unit> {
        // The empty mapResultData block discards the SDK's result value, so a success carries only
        // Unit.
        return QBRestChatService.deleteDialog(dialogID, forceDelete)
                .ensureLogin()
                .performAsResultSuspending()
                .mapResultData { }.also { Timber.d("deleteDialog(dialogID: $dialogID, forceDelete: $forceDelete)") }
    }

    suspend fun updateDialogNotificationSending(
            dialogId: String?,
            sendingNotificationEnable: Boolean
    ): ResultKt<Boolean> {
        return QBRestChatService.updateDialogNotificationSending(dialogId, sendingNotificationEnable)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("updateDialogNotificationSending(dialogId: $dialogId, sendingNotificationEnable: $sendingNotificationEnable)") }
    }

    suspend fun checkIsDialogNotificationEnabled(
            dialogId: String?
    ): ResultKt<Boolean> {
        return QBRestChatService.checkIsDialogNotificationEnabled(dialogId)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("checkIsDialogNotificationEnabled(dialogId: $dialogId)") }
    }

    suspend fun createMessage(
            message: QBChatMessage?,
            sendToDialog: Boolean
    ): ResultKt<QBChatMessage> {
        return QBRestChatService.createMessage(message, sendToDialog)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("createMessage(message: $message, sendToDialog: $sendToDialog)") }
    }

    suspend fun getDialogMessages(
            dialog: QBChatDialog?,
            requestBuilder: QBRequestGetBuilder?
    ): ResultKt<List<QBChatMessage>> {
        return QBRestChatService.getDialogMessages(dialog, requestBuilder)
                .ensureLogin()
                .performAsResultSuspending()
                .mapResultData { messages ->
                    // Drop messages without a type and join/kick system messages that lack a target user
                    messages.filter { isValidMessage(it) }
                }.also { Timber.d("getDialogMessages(dialogId: ${dialog?.dialogId}, requestBuilder: $requestBuilder)") }
    }

    /**
     * Unlike getDialogMessages, this count includes messages that isValidMessage would drop.
     */
    suspend fun getDialogMessagesCount(
            dialogID: String?
    ): ResultKt<Int> {
        return QBRestChatService.getDialogMessagesCount(dialogID)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("getDialogMessagesCount(dialogID: $dialogID)") }
    }

    suspend fun getDialogMessagesCount(
            dialogID: String?,
            requestGetBuilder: QBRequestGetBuilder?
    ): ResultKt<Int> {
        return QBRestChatService.getDialogMessagesCount(dialogID, requestGetBuilder)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("getDialogMessagesCount(dialogID: $dialogID, requestGetBuilder: $requestGetBuilder)") }
    }

    suspend fun getTotalUnreadMessagesCount(
            dialogIDs: Set<String>?,
            returnedBundle: Bundle?
    ): ResultKt<Int> {
        return QBRestChatService.getTotalUnreadMessagesCount(dialogIDs, returnedBundle)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("getTotalUnreadMessagesCount(dialogIDs: $dialogIDs, returnedBundle: $returnedBundle)") }
    }

    suspend fun markMessagesAsRead(
            dialogId: String?,
            messageIds: StringifyArrayList<String>?
    ): ResultKt<Void> {
        return QBRestChatService.markMessagesAsRead(dialogId, messageIds)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("markMessagesAsRead(dialogId: $dialogId, messageIds: $messageIds)") }
    }

    suspend fun updateMessage(
            messageId: String?,
            dialogId: String?,
            messageUpdateBuilder: QBMessageUpdateBuilder?
    ): ResultKt<Void> {
        return QBRestChatService.updateMessage(messageId, dialogId, messageUpdateBuilder)
                .ensureLogin()
                .performAsResultSuspending().also { Timber.d("updateMessage(messageId: $messageId, dialogId: $dialogId, messageUpdateBuilder: $messageUpdateBuilder)") }
    }

    suspend fun deleteMessage(
            messageId: String?,
            forceDelete: Boolean
    ): ResultKt<Unit> {
        // The SDK's result value is discarded here as well, so callers see only success or failure
        // as Unit.
        return QBRestChatService.deleteMessage(messageId, forceDelete)
                .ensureLogin()
                .performAsResultSuspending()
                .mapResultData { }.also { Timber.d("deleteMessage(messageId: $messageId, forceDelete: $forceDelete)") }
    }

    suspend fun deleteMessages(
            messageIDs: Set<String>?,
            forceDelete: Boolean
    ): ResultKt<Unit> {
        return QBRestChatService.deleteMessages(messageIDs, forceDelete)
                .ensureLogin()
                .performAsResultSuspending()
                .mapResultData { }.also { Timber.d("deleteMessages(messageIDs: $messageIDs, forceDelete: $forceDelete)") }
    }

    /**
     * Decorates a Performer so that login happens before the wrapped request runs. retryNeeded and
     * hasRetried are locals captured by the returned object, so each call to ensureLogin gives its
     * wrapper its own single-retry budget.
     */
    private fun <T> Performer<T>.ensureLogin(): Performer<T> {
        // Passed to chatAuthManager.loginUser. It flips to true after a forbidden error, so the
        // repeated attempt asks for a fresh login instead of the normal one.
        var retryNeeded = false
        // Set by shouldRetry on the first QBResponseException of any kind. After that, every later
        // error on this wrapper is rethrown, including errors from later perform calls.
        var hasRetried = false

        return object : Performer<T> {
            /**
             * Cancellation state belongs to the wrapped Performer; this wrapper only forwards to
             * it.
             */
            override fun cancel() {
                this@ensureLogin.cancel()
            }

            override fun isCanceled(): Boolean {
                return this@ensureLogin.isCanceled
            }

            /**
             * Runs the blocking perform on a Dispatchers.IO thread and posts the outcome to the
             * main dispatcher. Any exception that is not a QBResponseException is wrapped in one
             * carrying only its message, so the callback always receives that type.
             */
            override fun performAsync(callback: QBEntityCallback<T>) {
                Dispatchers.IO.asExecutor().execute {
                    try {
                        val result = perform()
                        Dispatchers.Main.asExecutor().execute {
                            callback.onSuccess(result, null)
                        }
                    } catch (ex: Exception) {
                        Dispatchers.Main.asExecutor().execute {
                            callback.onError(ex as? QBResponseException ?: QBResponseException(ex.message))
                        }
                    }
                }
            }

            /**
             * Blocks the calling thread. Trace: loginUser(false) runs, then the wrapped request
             * throws "base Forbidden. Need user.". shouldRetry returns true and sets hasRetried,
             * retryNeeded becomes true, logoutUser runs, and the recursive perform calls
             * loginUser(true) and the request again. If that second attempt throws, shouldRetry
             * returns false and the error is rethrown.
             */
            override fun perform(): T {
                return runBlocking {
                    loginUser(retryNeeded)
                    try {
                        this@ensureLogin.perform()
                    } catch (e: QBResponseException) {
                        if (shouldRetry(e)) {
                            retryNeeded = true
                            try {
                                // A logout failure is swallowed so the login-and-retry still goes
                                // ahead.
                                chatAuthManager.logoutUser()
                            } catch (ex: Exception) {
                                // ignore it, just here to make sure we retry login
                            }
                            // This recursion is the single retry. It reuses the same retryNeeded
                            // and hasRetried, so it cannot recurse a second time.
                            perform()
                        } else {
                            throw e
                        }
                    }
                }
            }

            /**
             * Hands this wrapper, not the wrapped Performer, to the processor, so processor-based
             * conversions go through the login logic. The cast is unchecked, so R must match what
             * the processor produces.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <R> convertTo(processor: PerformProcessor<*>): R {
                return processor.process(this) as R
            }

            /**
             * Switches to the executor from appExecutors.quickbloxIO() for the login call and
             * suspends until it finishes.
             */
            private suspend fun loginUser(retry: Boolean) = withContext(appExecutors.quickbloxIO().asCoroutineDispatcher()) {
                chatAuthManager.loginUser(retry)
            }

            /**
             * Retries only when the message contains "base Forbidden. Need user."
             * (case-insensitive) and no retry has happened yet. A null message counts as no match.
             */
            private fun shouldRetry(e: QBResponseException): Boolean {
                val retry = (e.message?.contains("base Forbidden. Need user.", true) ?: false) &&
                        !hasRetried
                hasRetried = true
                return retry
            }
        }
    }

    /**
     * Examples: a message with type null returns false. SYSTEM_USER_JOINED_GROUP or
     * SYSTEM_USER_KICKED_FROM_GROUP with a null targetQbUserId returns false, and the same types
     * with a target id return true. Any other non-null type returns true.
     */
    private fun isValidMessage(message: QBChatMessage): Boolean {
        val hasType = message.type != null
        val hasInvalidSystemUsers =
                (message.type == ChatMessageTypeResult.SYSTEM_USER_JOINED_GROUP ||
                        message.type == ChatMessageTypeResult.SYSTEM_USER_KICKED_FROM_GROUP) &&
                        message.targetQbUserId == null
        return hasType && !hasInvalidSystemUsers
    }
}
