/*
 * Finds app users who match the caller's Facebook friends and pairs each with the user's relation
 * to them, in a LiveData form and a coroutine Flow form. Both forms follow the same path. The
 * friend list comes from the Graph service and is sent to the users repository for matching with
 * FetchStrategy.ALWAYS. The result is then combined with the stream of user relations, optionally
 * filtered by relation and wrapped again in the same Resource state. There is no shared mutable
 * state, and each call builds a new pipeline.
 */
package com.rentetor.rentetor.domain.usecase

import androidx.lifecycle.LiveData
import com.facebook.AccessToken
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.liveDataOf
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.ResultKt
import com.rentetor.rentetor.data.FacebookGraphRequestService
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.FriendshipRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class GetMatchedFacebookFriendsUseCase(
    private val facebookGraphRequestService: FacebookGraphRequestService,
    private val usersRepository: UsersRepository,
    private val userRelationRepository: UserRelationRepository
) {

    /**
     * Returns a LiveData that emits again whenever the matched users or the user relations change.
     * A null filter keeps every user, while an empty set keeps none.
     */
    fun run(
        accessToken: AccessToken,
        filteredUserRelations: Set<FriendshipRelation>? = null
    ): LiveData<Resource<List<UserWithRelation>>> {

        // Each new friend-list resource switches to a new source, so a later emission replaces the
        // earlier matching query.
        val facebookMatchedUsersListFlow =
            facebookGraphRequestService.getFriendsList(accessToken)
                .switchMapLives { resource ->
                    when (resource) {
                        is Resource.Loading -> liveDataOf { Resource.Loading(null) }
                        is Resource.Success -> {
                            // A successful response with no friend data still runs the matching
                            // query, using an empty list.
                            usersRepository.getFacebookMatchedFriends(
                                true,
                                FetchStrategy.ALWAYS,
                                resource.data?.data.orEmpty()
                            )
                        }
                        is Resource.Failure -> liveDataOf { Resource.Failure(null, resource.error) }
                    }
                }

        // The combined value is recomputed from the latest emissions of both sources.
        return combineLatest(facebookMatchedUsersListFlow, userRelationRepository.getUserRelations()) { facebookMatchedUsersList, userRelations ->
            val combinedUserList =
                facebookMatchedUsersList.data?.map { it.with(userRelations) }?.filter {
                    // Every matched user is first joined with the relations, then mapped to a
                    // FriendshipRelation and tested against the filter.
                    val relation = FriendshipRelation.from(it.relation)
                    filteredUserRelations?.contains(relation) ?: true
                }

            // The combined output keeps the state of the matched-users resource, and the relations
            // only change its data.
            when (facebookMatchedUsersList) {
                is Resource.Success -> {
                    Resource.Success(combinedUserList!!)
                }
                is Resource.Failure -> {
                    // On failure, any partially matched data is kept alongside the error.
                    Resource.Failure(combinedUserList, facebookMatchedUsersList.error)
                }
                is Resource.Loading -> Resource.Loading(combinedUserList)
            }
        }
    }

    /**
     * Coroutine counterpart of run with the same filtering and state mapping. Nothing runs until
     * the returned Flow is collected.
     */
    fun runFlow(
        accessToken: AccessToken,
        filteredUserRelations: Set<FriendshipRelation>? = null
    ): Flow<Resource<List<UserWithRelation>>> {
        val facebookMatchedUsersListFlow =
            flow {
                // Loading is emitted before the suspending Graph call, so collectors see a state
                // right away.
                emit(Resource.Loading(null))

                when (val result = facebookGraphRequestService.getFacebookFriendsSus(accessToken)) {
                    is ResultKt.Success -> {
                        usersRepository.getFacebookMatchedFriendsFlow(
                            FetchStrategy.ALWAYS,
                            result.value?.data.orEmpty()
                        ).collect {
                            // Every repository emission is forwarded as-is, including its own
                            // Loading, Success and Failure states.
                            emit(it)
                        }
                    }
                    is ResultKt.Failure -> emit(result.toResource())
                }
            }

        val userRelationRepository = userRelationRepository.getUserRelationsFlow()

        // combine emits only once both flows have produced a value, and after that on each new
        // value from either one.
        return facebookMatchedUsersListFlow.combine(
            userRelationRepository
        ) { facebookMatchedUsersList, userRelations ->
            val combinedUserList =
                facebookMatchedUsersList.data?.map { it.with(userRelations) }?.filter {
                    val relation = FriendshipRelation.from(it.relation)
                    filteredUserRelations?.contains(relation) ?: true
                }

            when (facebookMatchedUsersList) {
                is Resource.Success -> {
                    Resource.Success(combinedUserList!!)
                }
                is Resource.Failure -> {
                    // The error is carried over together with whatever filtered data exists.
                    Resource.Failure(combinedUserList, facebookMatchedUsersList.error)
                }
                is Resource.Loading -> Resource.Loading(combinedUserList)
            }
        }
    }
}
