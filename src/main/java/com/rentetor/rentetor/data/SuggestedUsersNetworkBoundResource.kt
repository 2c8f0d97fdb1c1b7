/*
 * LiveData and executor version of the suggested-users resource. The base class gets the network
 * response from createCall and passes the body to saveCallResult. It then reads the stored users
 * back through loadFromDb and mapToDomain. Saving replaces the whole suggestion list with the new
 * response, keeping the server's order as positions.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserNetworkEntityMapper
import com.rentetor.rentetor.database.model.SuggestedUserEntity
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.UserResult

class SuggestedUsersNetworkBoundResource(
    private val repository: UsersRepository,
    executors: AppExecutors
) : RentetorApiNetworkBoundResource<List<UserEntity>, List<UserResult>, List<User>>(executors) {
    override fun saveCallResult(item: List<UserResult>) {
        // A blocking transaction, so the relation writes, the delete and the upsert commit
        // together and observers of getAll see only the final state.
        repository.db.runInTransaction {
            val entities = item.map {
                // Requires the stored current user id to be set; a null id makes the assertion
                // throw inside the transaction.
                val mapper = UserNetworkEntityMapper(repository.preferenceStorage.rentetorUserId!!)
                mapper.mapFromNetwork(it)
            }

            val relations = item.map {
                UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null)
            }

            // User relation data is updated from each result before the suggestion rows that refer
            // to those users.
            repository.userRelationRepository.updateUserRelationsLocally(
                relations,
                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
            )

            // Deleting before the upsert means a response with two users leaves exactly two rows,
            // at positions 0 and 1.
            repository.suggestedUsersDao.deleteAll()
            repository.suggestedUsersDao.upsert(
                entities.mapIndexed { index, entity ->
                    SuggestedUserEntity(
                        entity.id,
                        index
                    )
                }
            )
        }
    }

    override fun loadFromDb(): LiveData<List<UserEntity>> {
        return repository.suggestedUsersDao.getAll()
    }

    override fun mapToDomain(entity: List<UserEntity>): List<User> {
        return entity.map { UserDomainEntityMapper.mapToDomain(it) }
    }

    override fun createCall(): LiveData<RentetorApiResponse<List<UserResult>>> {
        return repository.rentetorService.getFriendsSuggestions()
    }
}
