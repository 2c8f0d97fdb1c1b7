/*
 * Creates the requests view model from three dependencies passed in through the constructor.
 * create ignores the requested class and always returns a new RequestsViewModel cast to T, so the
 * factory must only be asked for that class.
 */
package com.rentetor.rentetor.ui.friends_overview.requests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

class RequestsViewModelFactory(
    private val friendRequestsRepository: FriendRequestsRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate,
    private val userRelationRepository: UserRelationRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Needed because the cast from RequestsViewModel to T cannot be checked at runtime, since
     * generic types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return RequestsViewModel(
            friendRequestsRepository, userRelationActionDelegate, userRelationRepository
        ) as T
    }
}
