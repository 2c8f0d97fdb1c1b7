package com.rentetor.rentetor.data

import com.google.common.collect.BiMap
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.network.model.QBUserMappingResult

/**
 * The transaction that stores the fetched users and their QuickBlox ids, then reads the mappings
 * of qbUserIds back.
 */
internal class ChatRepositoryGetAndSaveQbUserMappings(
    private val repository: ChatRepository,
    private val usersResult: ResultKt<List<QBUserMappingResult>>,
    private val qbUserIds: Set<Int>
) : suspend () -> ResultKt<BiMap<Int, Long>> {
    override suspend fun invoke(): ResultKt<BiMap<Int, Long>> =
        repository.getAndSaveQbUserMappings(usersResult, qbUserIds)
}
