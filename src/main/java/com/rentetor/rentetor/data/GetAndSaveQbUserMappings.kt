/*
 * Stores the result of a successful QuickBlox user-mapping fetch and returns the stored mappings
 * for the requested ids as a BiMap. It runs in a fixed order: local user relations first, then the
 * mapping rows, then a database read. Because the return value is read back from chatRoomsDao, it
 * also holds mappings stored earlier for these ids. Ids with no stored row are left out.
 */
package com.rentetor.rentetor.data

import com.google.common.collect.BiMap
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.database.model.QbUserMappingEntity
import com.rentetor.rentetor.network.model.QBUserMappingResult

internal suspend fun ChatRepository.getAndSaveQbUserMappings(
    result: ResultKt<List<QBUserMappingResult>>,
    qbUserIds: Set<Int>
): ResultKt.Success<BiMap<Int, Long>> {
    // Callers must pass a Success, because this cast throws for any other ResultKt variant.
    // Relations are saved with DoNotOverride and no sort column.
    userRelationRepository.updateUserRelationsLocallySus((result as ResultKt.Success<List<QBUserMappingResult>>).value
        .map { qbUserMappingResult ->
            UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(
                user = qbUserMappingResult.rentetor_user,
                sortCol = null
            )
        },
        overrideInstruction = UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
    )
    // Each fetched pair of user_id and quick_blox_id becomes one entity, inserted through the
    // DAO's insert-or-ignore method.
    chatRoomsDao
        .insertOrIgnoreQbUserMappings(
            result.value.map { qbUserMappingResult ->
                QbUserMappingEntity(
                    userId = qbUserMappingResult.rentetor_user.user_id,
                    qbUserId = qbUserMappingResult.quick_blox_id
                )
            }
        )
    val qbUserMappings = chatRoomsDao
        .getQbUserMappingsByQbUserIds(
            qbUserIds.toList()
        )
    return ResultKt.Success(qbUserMappings)
}
