/*
 * Matches a list of Facebook friends against app users and caches the matches. The friend ids go
 * to the server in one request. The returned users have their relation data saved without
 * overriding existing relations. The matched-friends table is then replaced with exactly the
 * returned user ids. The database side serves the matched users as LiveData of entities, which are
 * mapped to domain users. The refresh and load options are passed straight to the base class.
 */
package com.rentetor.rentetor.data

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.RentetorApiNetworkBoundResource
import com.rentetor.rentetor.core.RentetorApiResponse
import com.rentetor.rentetor.data.FacebookGraphRequestService.GraphApiFriendsResponse
import com.rentetor.rentetor.data.UserRelationRepository.UpdateUserRelationLocalModel
import com.rentetor.rentetor.data.UserRelationRepository.UpdateUserRelationLocalOverrideInstruction
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserNetworkEntityMapper
import com.rentetor.rentetor.database.model.MatchedFacebookFriendsEntity
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.MatchFacebookFriendsWithUsersRequest
import com.rentetor.rentetor.network.model.UserResult

class FacebookMatchedFriendsBoundResource(
    private val repository: UsersRepository,
    private val request: List<GraphApiFriendsResponse.FacebookFriend>,
    private val keepObservingDatabase: Boolean,
    private val fetchStrategy: FetchStrategy,
    executors: AppExecutors,
    refreshOnStart: Boolean,
    loadStrategy: FetchStrategy
) : RentetorApiNetworkBoundResource<List<UserEntity>, List<UserResult>, List<User>>(executors,
    refreshOnStart, loadStrategy) {

    override fun saveCallResult(item: List<UserResult>) {

        // Clearing and refilling the match table happens in one transaction with the relation
        // updates, so observers never see the table empty between the two steps.
        repository.db.runInTransaction {
            val userEntities = item.map {
                // A new mapper is built for every item, and the non-null assertion throws if no
                // current user id is stored. That exception aborts the transaction before anything
                // is written.
                UserNetworkEntityMapper(repository.preferenceStorage.rentetorUserId!!).mapFromNetwork(it)
            }

            repository.userRelationRepository.updateUserRelationsLocally(
                item.map { UpdateUserRelationLocalModel.FromUserNetworkModel(it, null) },
                UpdateUserRelationLocalOverrideInstruction.DoNotOverride
            )

            // Because of removeAll, the table ends up holding only this response's ids. An empty
            // server list therefore leaves it empty.
            repository.matchedFacebookFriendsDao.apply {
                removeAll()
                upsert(userEntities.map { MatchedFacebookFriendsEntity(it.id) })
            }
        }
    }

    override fun mapToDomain(entity: List<UserEntity>): List<User> {
        return entity.map(UserDomainEntityMapper::mapToDomain)
    }

    override fun loadFromDb(): LiveData<List<UserEntity>> {
        return repository.matchedFacebookFriendsDao.getAll()
    }

    override fun createCall(): LiveData<RentetorApiResponse<List<UserResult>>> {
        return repository.rentetorService.matchFacebookFriendsWithUsers(
            MatchFacebookFriendsWithUsersRequest(request.map(GraphApiFriendsResponse.FacebookFriend::id))
        )
    }
}
