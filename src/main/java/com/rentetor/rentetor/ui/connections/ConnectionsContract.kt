/*
 * Defines the contract between the connections screen's view and its view model. The view model
 * exposes state as LiveData streams and accepts user input through the action methods. Navigation
 * requests come out as ViewInstructions wrapped in Event, and errors as Resource.Error. Tabs
 * without a User describe the current user's own lists, while the others carry the User whose
 * connections are shown.
 */
package com.rentetor.rentetor.ui.connections

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.android.parcel.Parcelize

interface ConnectionsContract {
    /**
     * The view observes the ViewState streams and reports input through ViewActions, so one object
     * serves both sides.
     */
    interface ViewModel : ViewState, ViewActions
    interface ViewState {
        val availableTabs: LiveData<List<Tab>>
        val selectedTab: LiveData<Tab>
        val tabCountUpdated: LiveData<Tab>
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>

        /**
         * Count is a var in every subtype, so a tab's count can be changed in place. Data-class
         * equality includes count, so MyFriends(3) and MyFriends(4) are not equal.
         */
        sealed class Tab(
            open var count: Int
        ) : Parcelable {
            @Parcelize
            data class MyFriends(override var count: Int) : Tab(count)
            @Parcelize
            data class MyFollowers(override var count: Int) : Tab(count)
            @Parcelize
            data class MyFollowing(override var count: Int, val user: User) : Tab(count)
            @Parcelize
            data class UserFriends(override var count: Int, val user: User) : Tab(count)
            @Parcelize
            data class UserFollowers(override var count: Int, val user: User) : Tab(count)
            @Parcelize
            data class MutualFriends(override var count: Int, val user: User) : Tab(count)
        }
    }

    interface ViewActions {
        fun tabSelected(tab: ViewState.Tab)
        fun backClicked()
        fun addFriendsClicked()
        fun requestsClicked()
        fun inviteFriendsClicked()
        fun userClicked(userWithRelation: UserWithRelation)
    }

    /**
     * NavigateToUserDetails is the only instruction that carries data; the rest are singletons.
     */
    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        object NavigateToAddFriends : ViewInstructions()
        object NavigateToRequests : ViewInstructions()
        data class NavigateToUserDetails(val userWithRelation: UserWithRelation) : ViewInstructions()
        object NavigateToShareProfileFragment : ViewInstructions()
    }
}
