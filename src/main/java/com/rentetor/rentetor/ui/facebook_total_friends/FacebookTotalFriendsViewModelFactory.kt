/*
 * Builds FacebookTotalFriendsViewModel for a ViewModelProvider from dependencies captured when the
 * factory is constructed. Each create call passes the same stored instances, including a
 * facebookToken that may be null, so every view model it makes shares them.
 */
package com.rentetor.rentetor.ui.facebook_total_friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.rentetor.rentetor.data.FriendRequestsRepository
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.usecase.GetMatchedFacebookFriendsUseCase
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper

/**
 * The parameters are held only to be forwarded, in this order, to the view model's constructor.
 */
class FacebookTotalFriendsViewModelFactory(
        private val facebookToken: AccessToken?,
        private val getMatchedFacebookContactsUseCase: GetMatchedFacebookFriendsUseCase,
        private val firebaseAuth: FirebaseAuth,
        private val loginManager: LoginManager,
        private val friendRequestsRepository: FriendRequestsRepository,
        private val usersRepository: UsersRepository,
        private val analyticsHelper: AnalyticsHelper,
        private val externalInviteIntentHelper: ExternalInviteIntentHelper,
        private val resourceProvider: ResourceProvider
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never inspected. The method always constructs FacebookTotalFriendsViewModel
     * and applies an unchecked cast to T, so this factory works only when that class is the one
     * requested.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>) : T =
            FacebookTotalFriendsViewModel(
                    facebookToken,
                    getMatchedFacebookContactsUseCase,
                    firebaseAuth,
                    loginManager,
                    friendRequestsRepository,
                    usersRepository,
                    analyticsHelper,
                    externalInviteIntentHelper,
                    resourceProvider
            ) as T
}
