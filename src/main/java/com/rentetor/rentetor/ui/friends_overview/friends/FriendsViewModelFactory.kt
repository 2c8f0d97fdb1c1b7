/*
 * Supplies the ViewModelProvider with a friends view model built from six dependencies the factory
 * holds.
 */
package com.rentetor.rentetor.ui.friends_overview.friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper

class FriendsViewModelFactory(
    private val friendsRepository: FriendsRepository,
    private val friendRequestsRepository: FriendRequestsRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate,
    private val externalInviteIntentHelper: ExternalInviteIntentHelper,
    private val resourceProvider: ResourceProvider,
    private val usersRepository: UsersRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never read, so every call returns a new FriendsViewModel built from the same
     * dependencies. The cast to T is unchecked and erased at runtime, so a caller asking for
     * another class only fails where the result is used as that class.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return FriendsViewModel(
            friendsRepository,
            friendRequestsRepository,
            userRelationActionDelegate,
            externalInviteIntentHelper,
            resourceProvider,
            usersRepository
        ) as T
    }
}
