/*
 * Turns a relation action picked on a user item into the matching repository call and reports the
 * outcome tagged with the request that started it. There are two entry points. `run` maps
 * repository LiveData, and `runFlow` calls suspend variants of the same repository methods. The
 * class holds no state beyond the four repositories, so one instance can serve many requests at
 * the same time.
 */
package com.rentetor.rentetor.ui._utils

import androidx.lifecycle.LiveData

import com.snakydesign.livedataextensions.mapLives
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.core.toResource
import com.rentetor.rentetor.data.FollowersRepository
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.UserWithRelation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserRelationActionDelegate(
    private val usersRepository: UsersRepository,
    private val friendsRepository: FriendsRepository,
    private val friendRequestsRepository: FriendRequestsRepository,
    private val followersRepository: FollowersRepository
) {
    /**
     * One action aimed at one user. The whole `userWithRelation` is kept so a caller can update
     * the row it came from.
     */
    data class Request(
        val action: UserItemRelationButton.Action,
        val userWithRelation: UserWithRelation
    )

    /**
     * Carries the originating request back with the result, so an observer handling several
     * actions can tell which one finished.
     */
    data class Response(
        val request: Request,
        val result: Resource<Unit>
    )

    /**
     * Because `when` is used as an expression with no `else`, it must cover every `Action`, and
     * adding an action will not compile until it gets a branch here. Some branches pass the whole
     * user and others only its id, matching each repository method's signature.
     */
    fun run(request: Request): LiveData<Response> = when (request.action) {
        UserItemRelationButton.Action.Follow -> followersRepository.followUser(request.userWithRelation.user)
        UserItemRelationButton.Action.Unfollow -> followersRepository.unfollowUser(request.userWithRelation.user)

        UserItemRelationButton.Action.Add -> friendRequestsRepository.requestFriend(request.userWithRelation.user.id)
        UserItemRelationButton.Action.RemoveFriend -> friendsRepository.removeFriend(request.userWithRelation.user)
        UserItemRelationButton.Action.Accept -> friendRequestsRepository.acceptRequest(request.userWithRelation.user.id)
        UserItemRelationButton.Action.RejectIncomingRequest -> friendRequestsRepository.rejectFriendRequest(request.userWithRelation.user.id)
        UserItemRelationButton.Action.CancelOutgoingRequest -> friendRequestsRepository.cancelFriendRequest(request.userWithRelation.user.id)
        UserItemRelationButton.Action.Unblock -> usersRepository.unblockUser(request.userWithRelation.user)
        UserItemRelationButton.Action.DismissSuggestion -> usersRepository.rejectSuggestion(request.userWithRelation.user.id)

        UserItemRelationButton.Action.Block -> usersRepository.blockUser(request.userWithRelation.user)
    }.mapLives { Response(request, it) }

    /**
     * The flow is cold, so each collection runs the repository call again. It first emits
     * `Loading`, so a button can show progress before the suspend call returns.
     */
    fun runFlow(request: Request): Flow<Response> = flow {
        emit(Response(request, Resource.Loading(Unit)))
        val result = when (request.action) {
            UserItemRelationButton.Action.Follow -> followersRepository.followUserSus(request.userWithRelation.user)
            UserItemRelationButton.Action.Unfollow -> followersRepository.unFollowUserSus(request.userWithRelation.user)

            UserItemRelationButton.Action.Add -> friendRequestsRepository.requestFriendSus(request.userWithRelation.user.id)
            UserItemRelationButton.Action.RemoveFriend -> friendsRepository.removeFriendSus(request.userWithRelation.user)
            UserItemRelationButton.Action.Accept -> friendRequestsRepository.acceptRequestSus(request.userWithRelation.user.id)
            UserItemRelationButton.Action.RejectIncomingRequest -> friendRequestsRepository.rejectFriendRequestSus(request.userWithRelation.user.id)
            UserItemRelationButton.Action.CancelOutgoingRequest -> friendRequestsRepository.cancelFriendRequestSus(request.userWithRelation.user.id)

            UserItemRelationButton.Action.Unblock -> usersRepository.unblockUserSus(request.userWithRelation.user)
            UserItemRelationButton.Action.DismissSuggestion -> usersRepository.rejectSuggestionSus(request.userWithRelation.user.id)

            UserItemRelationButton.Action.Block -> usersRepository.blockUserSus(request.userWithRelation.user)
        }.toResource()
        // This is the second and last emission if the repository call returns normally.
        emit(Response(request, result))
    }
}
