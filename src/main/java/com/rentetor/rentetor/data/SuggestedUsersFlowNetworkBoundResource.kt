/*
 * Coroutine and Flow version of the suggested-users resource. The base class fetches suggestions
 * with createCall, stores them with saveCallResult, and streams the stored users through
 * loadFromDb and mapToDomain. Saving writes user rows, relation data and the ordered suggestion
 * list in one Room transaction.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.ResultKt
import androidx.room.withTransaction
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserNetworkEntityMapper
import com.rentetor.rentetor.database.model.SuggestedUserEntity
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.UserResult
import kotlinx.coroutines.flow.Flow

class SuggestedUsersFlowNetworkBoundResource(
    private val repository: UsersRepository
) : FlowNetworkBoundResource<List<UserResult>, List<UserEntity>, List<User>>() {

    override suspend fun saveCallResult(result: List<UserResult>) {
        // One transaction covers the relation update, the delete and the upsert, so readers never
        // see the suggestion table emptied but not yet refilled.
        repository.db.withTransaction {
            val entities = result.map {
                // Each result gets its own mapper, built from the stored current user id. That id
                // must be non-null here or the assertion throws.
                val mapper = UserNetworkEntityMapper(repository.preferenceStorage.rentetorUserId!!)
                mapper.mapFromNetwork(it)
            }

            val relations = result.map {
                UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null)
            }

            // Relations from every network user are written before the suggestion rows, with null
            // as the second argument of each model.
            repository.userRelationRepository.updateUserRelationsLocallySus(
                relations,
                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
            )
            // Clearing first drops suggestions missing from the new response instead of leaving
            // stale rows.
            repository.suggestedUsersDao.deleteAllSus()
            // The position is the index in the response, so three results get positions 0, 1 and 2
            // in the order the server sent them.
            repository.suggestedUsersDao.upsertSus(
                entities.mapIndexed { index, entity ->
                    SuggestedUserEntity(
                        entity.id,
                        index
                    )
                }
            )
        }
    }

    override fun loadFromDb(): Flow<List<UserEntity>> {
        return repository.suggestedUsersDao.getAllFlow()
    }

    override suspend fun mapToDomain(entity: List<UserEntity>): List<User> {
        return entity.map { UserDomainEntityMapper.mapToDomain(it) }
    }

    override suspend fun createCall(): ResultKt<List<UserResult>> {
        return repository.rentetorService.getFriendsSuggestionsSus()
    }
}
