/*
 * Coroutine and Flow version of the blocked-users resource. It has the same three stages: a
 * suspend network call, a transactional save that forces every fetched relation to BLOCKED, and a
 * Flow of blocked rows from the database mapped to domain models. The order in which these run is
 * driven by FlowNetworkBoundResource.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import androidx.room.withTransaction
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.UserRelationRepository.UpdateUserRelationLocalModel
import com.rentetor.rentetor.data.UserRelationRepository.UpdateUserRelationLocalOverrideInstruction
import com.rentetor.rentetor.data.mapper.UserWithRelationDomainEntityMapper
import com.rentetor.rentetor.database.model.UserRelationInfo
import com.rentetor.rentetor.database.model.UserWithRelationQuery
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.network.model.UserResult
import kotlinx.coroutines.flow.Flow

class BlockedUsersFlowResource(
    private val repository: UsersRepository
) : FlowNetworkBoundResource<List<UserResult>, List<UserWithRelationQuery>, List<UserWithRelation.Blocked>>() {
    override suspend fun saveCallResult(item: List<UserResult>) {
        // Room's suspending withTransaction keeps every relation write in one transaction without
        // blocking the calling thread.
        repository.db.withTransaction {
            repository.userRelationRepository.updateUserRelationsLocallySus(
                item.mapIndexed { i, networkResult ->
                    UpdateUserRelationLocalModel.FromUserNetworkModel(
                        networkResult,
                        i.toLong()
                    )
                },
                UpdateUserRelationLocalOverrideInstruction.OverrideUserRelation(
                    UserRelationInfo.BLOCKED
                )
            )
        }
    }

    override fun loadFromDb(): Flow<List<UserWithRelationQuery>> {
        // The database Flow carries only BLOCKED users; the null and false arguments match the
        // LiveData version.
        return repository.userRelationRepository.getUsersFlow(
            null, UserRelationInfo.BLOCKED, false
        )
    }

    override suspend fun mapToDomain(entity: List<UserWithRelationQuery>): List<UserWithRelation.Blocked> {
        // Rows the mapper does not return as Blocked are filtered out, so the result can be
        // shorter than the query output.
        return entity.mapNotNull {
            UserWithRelationDomainEntityMapper.mapToDomain(it) as? UserWithRelation.Blocked
        }
    }

    override suspend fun createCall(): ResultKt<List<UserResult>> {
        return repository.rentetorService.getBlockedUsersSus()
    }
}
