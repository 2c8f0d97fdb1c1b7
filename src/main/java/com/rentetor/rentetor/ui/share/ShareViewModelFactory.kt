/*
 * Creates the view model behind the place-sharing bottom sheet, passing it the place, the
 * user-profile, friends and chat repositories, and the analytics helper that were captured when
 * the factory was built.
 */
package com.rentetor.rentetor.ui.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.data.ChatRepository
import com.rentetor.rentetor.data.FriendsRepository
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.utils.AnalyticsHelper

class ShareViewModelFactory(
        private val place: Place,
        private val userProfileRepository: UserProfileRepository,
        private val friendsRepository: FriendsRepository,
        private val chatRepository: ChatRepository,
        private val analyticsHelper: AnalyticsHelper
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never consulted, so every request gets a ShareBottomSheetDialogViewModel; the
     * cast to T is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            ShareBottomSheetDialogViewModel(
                place,
                userProfileRepository,
                friendsRepository,
                chatRepository,
                analyticsHelper
            ) as T
}
