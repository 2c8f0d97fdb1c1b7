/*
 * Gathers the navigation actions reachable from the mutual friends list screen as NavDirections
 * factories in a companion object; the private constructor keeps the outer class from being
 * instantiated. Three actions belong to this screen: one to user details, which carries arguments
 * through a private data class, and two without arguments that are wrapped in
 * ActionOnlyNavDirections. Every remaining factory forwards its parameters unchanged to the
 * matching NavGraphDirections function, with the same defaults. Callers pass the returned object
 * to a NavController, which reads the action id and the argument Bundle from it.
 */
package com.rentetor.rentetor.ui.mutual_friends

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import java.io.Serializable

class FriendsMutualListFragmentDirections private constructor() {
    /**
     * As a data class, two directions with equal userWithRelation and openAbout compare equal, and
     * getArguments builds a fresh Bundle on every call.
     */
    private data class ActionFriendsMutualListFragmentToUserDetailsFragment(
        val userWithRelation: UserWithRelation,
        val openAbout: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_friendsMutualListFragment_to_userDetailsFragment

        @Suppress("CHECKRESULT")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check order matches the one in the args class, so a type implementing both
            // interfaces is written as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
            } else {
                throw UnsupportedOperationException(UserWithRelation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // openAbout is written even when it is false, so the Bundle always holds an explicit
            // value for it.
            result.putBoolean("openAbout", this.openAbout)
            return result
        }
    }

    companion object {
        /**
         * This is the only local action that takes arguments. openAbout defaults to false, so
         * callers can pass just the user.
         */
        fun actionFriendsMutualListFragmentToUserDetailsFragment(
            userWithRelation: UserWithRelation,
            openAbout: Boolean = false
        ): NavDirections =
                ActionFriendsMutualListFragmentToUserDetailsFragment(userWithRelation, openAbout)

        /**
         * ActionOnlyNavDirections holds only the action id and has no arguments to bundle.
         */
        fun actionFriendsMutualListFragmentToFriendsSuggestionsFragment():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_friendsMutualListFragment_to_friendsSuggestionsFragment)

        fun actionFriendsMutualListFragmentToShareProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_friendsMutualListFragment_to_shareProfileFragment)

        fun actionGlobalToLoginFlow(): NavDirections =
                NavGraphDirections.actionGlobalToLoginFlow()

        fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null
        ): NavDirections =
                NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

        fun actionGlobalPlayStoreRentetorApp(): NavDirections =
                NavGraphDirections.actionGlobalPlayStoreRentetorApp()

        fun actionGlobalToTimelineFragment(): NavDirections =
                NavGraphDirections.actionGlobalToTimelineFragment()

        fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
                NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

        fun actionGlobalToCommunityFragment(): NavDirections =
                NavGraphDirections.actionGlobalToCommunityFragment()

        fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

        /**
         * The defaults are the literal text "null", not a null reference, so callers that omit
         * commentId or commentReplyId pass that string along.
         */
        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null"
        ): NavDirections =
                NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
                NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        /**
         * This has the same parameters as the local user details action but goes through the
         * graph-wide action id instead of this screen's own.
         */
        fun actionGlobalUserDetails(
            userWithRelation: UserWithRelation,
            openAbout: Boolean = false
        ): NavDirections =
                NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections =
                NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections =
                NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        /**
         * A null user is the default and is forwarded unchanged; how the destination treats it is
         * decided in NavGraphDirections.
         */
        fun actionGlobalConnections(user: User? = null): NavDirections =
                NavGraphDirections.actionGlobalConnections(user)

        /**
         * When no room id is given, chatRoomId defaults to -1 and is forwarded as it is.
         */
        fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
                NavGraphDirections.actionGlobalChat(chatRoomId)

        fun actionGlobalNotificationCenter(
            notificationEvent: NotificationEvent? = null
        ): NavDirections =
                NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
                NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
                NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * userId has no default but comes after parameters that do, so a caller that skips
         * deepLinkType or tab must pass userId by name, for example
         * actionGoToPrepareUserDetailsFragment(userId = 42).
         */
        fun actionGoToPrepareUserDetailsFragment(
            deepLinkType: String = "nonFriend",
            tab: String? = null,
            userId: Long
        ): NavDirections =
                NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

        fun actionGoToRequestsFragment(): NavDirections =
                NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment(): NavDirections =
                NavGraphDirections.actionGlobalToEditProfileFragment()

        /**
         * The ThankYouMessage is required and has no default; it is handed straight to the
         * graph-wide dialog action.
         */
        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
                NavDirections =
                NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
