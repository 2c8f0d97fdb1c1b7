/*
 * Fetches the server users that match a list of Facebook friends, caches them locally, and exposes
 * the cached list as domain users through FlowNetworkBoundResource. createCall sends the friends'
 * ids to the server. saveCallResult stores each result's relation and replaces the matched-friends
 * cache in one Room transaction. loadFromDb streams the cached UserEntity rows, and mapToDomain
 * converts each row to a User. When these hooks run is left to the base class and the strategy
 * passed to it.
 */
package com.rentetor.rentetor.data

import androidx.room.withTransaction
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.FlowNetworkBoundResource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.mapper.UserDomainEntityMapper
import com.rentetor.rentetor.data.mapper.UserNetworkEntityMapper
import com.rentetor.rentetor.database.model.MatchedFacebookFriendsEntity
import com.rentetor.rentetor.database.model.UserEntity
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.network.model.MatchFacebookFriendsWithUsersRequest
import com.rentetor.rentetor.network.model.UserResult
import kotlinx.coroutines.flow.Flow

internal class FacebookMatchedFriendsNetworkBoundResource(
    private val repository: UsersRepository,
    private val request: List<FacebookGraphRequestService.GraphApiFriendsResponse.FacebookFriend>,
    private val fetchStrategy: FetchStrategy,
    strategy: FetchStrategy
) : FlowNetworkBoundResource<List<UserResult>, List<UserEntity>, List<User>>(strategy) {

    override suspend fun saveCallResult(result: List<UserResult>): Unit = with(repository) {
        // Relations, the cache delete and the upsert all run in one transaction, so a failure
        // leaves the previous cache intact. Room also notifies the loadFromDb flow only after
        // commit, so it never emits the empty state between removeAllSus and upsertSus.
        db.withTransaction {
            val users = result.map {
                // The non-null assertion throws if no rentetorUserId is stored, which aborts the
                // transaction before anything is written.
                UserNetworkEntityMapper(preferenceStorage.rentetorUserId!!).mapFromNetwork(it)
            }

            val relations = result.map {
                UserRelationRepository.UpdateUserRelationLocalModel.FromUserNetworkModel(it, null)
            }

            // save user relations
            userRelationRepository.updateUserRelationsLocallySus(
                relations,
                UserRelationRepository.UpdateUserRelationLocalOverrideInstruction.DoNotOverride
            )

            // remove old cached matched facebook friends
            matchedFacebookFriendsDao.removeAllSus()

            // put new values in the cache
            matchedFacebookFriendsDao.upsertSus(users.map { MatchedFacebookFriendsEntity(it.id) })
        }
    }

    override fun loadFromDb(): Flow<List<UserEntity>> =
        repository.matchedFacebookFriendsDao.getAllFlow()

    override suspend fun mapToDomain(entities: List<UserEntity>): List<User> =
        entities.map { UserDomainEntityMapper.mapToDomain(it) }

    override suspend fun createCall(): ResultKt<List<UserResult>> {
        val body = MatchFacebookFriendsWithUsersRequest(request.map { it.id })
        return repository.rentetorService.matchFacebookFriendsWithUsersSus(body)
    }
}
