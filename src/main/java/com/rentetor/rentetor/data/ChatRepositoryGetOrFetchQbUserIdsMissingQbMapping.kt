package com.rentetor.rentetor.data

import com.rentetor.rentetor.database.model.QbUserMappingEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the QuickBlox user of an app user that has no stored mapping.
 */
internal class ChatRepositoryGetOrFetchQbUserIdsMissingQbMapping(
    private val repository: ChatRepository,
    private val userId: Long
) : suspend CoroutineScope.() -> QbUserMappingEntity {
    override suspend fun invoke(scope: CoroutineScope): QbUserMappingEntity = fetchQbUserMapping(userId)
}
