/*
 * Gathers the navigation actions the notification center screen can start, each returned as a
 * NavDirections that pairs a destination action id with an argument Bundle. Two actions are local
 * to this screen and are built by private classes whose getArguments fills the Bundle when
 * navigation runs, while the share-profile action carries no arguments. All other factories
 * forward to NavGraphDirections, so graph-wide actions can be reached through this one type, with
 * their bundles built there.
 */
package com.rentetor.rentetor.ui.notification_center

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

/**
 * The private constructor leaves only the companion factories for use.
 */
class NotificationCenterFragmentDirections private constructor() {
    private data class ActionNotificationCenterToPreparePostDetails(
        val eventId: String,
        val commentId: String? = "null",
        val commentReplyId: String? = "null"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_notificationCenter_to_preparePostDetails

        @SuppressWarnings("CheckResult")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // putString accepts null, so a missing commentId or commentReplyId is stored as a
                // null entry under its key rather than left out of the Bundle.
                result.putString("eventId", this.eventId)
                result.putString("commentId", this.commentId)
                result.putString("commentReplyId", this.commentReplyId)
                return result
            }
    }

    /**
     * Local action to the user details screen, carrying a required UserWithRelation and an
     * openAbout flag that defaults to false.
     */
    private data class ActionNotificationCenterToUserDetailsFragment(
        val userWithRelation: UserWithRelation,
        val openAbout: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_notificationCenter_to_userDetailsFragment

        @SuppressWarnings("CheckResult")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Storage is chosen by checking at run time which interface UserWithRelation
                // implements, trying Parcelable first.
                if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                    result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                    result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
                } else {
                    // A type with neither interface fails here, when the Bundle is requested
                    // during navigation, not when the directions object is created.
                    throw UnsupportedOperationException(UserWithRelation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("openAbout", this.openAbout)
                return result
            }
    }

    companion object {
        /**
         * Defaults commentId and commentReplyId to null; for example, passing only eventId "42"
         * yields a Bundle with eventId "42" and both comment keys present with null values.
         */
        fun actionNotificationCenterToPreparePostDetails(
            eventId: String,
            commentId: String? = null,
            commentReplyId: String? = null
        ): NavDirections =
                ActionNotificationCenterToPreparePostDetails(eventId, commentId, commentReplyId)

        fun actionNotificationCenterToUserDetailsFragment(
            userWithRelation: UserWithRelation,
            openAbout: Boolean = false
        ): NavDirections =
                ActionNotificationCenterToUserDetailsFragment(userWithRelation, openAbout)

        /**
         * No arguments are needed, so ActionOnlyNavDirections just pairs the action id with an
         * empty Bundle.
         */
        fun actionNotificationCenterToShareProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_notificationCenter_to_shareProfileFragment)

        /**
         * From here on, every factory forwards its arguments unchanged to the matching
         * NavGraphDirections call.
         */
        fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

        fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null
        ): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams,
            userProfile)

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
         * These defaults are the four-character string "null", not a null reference, and are what
         * the global action receives when callers omit the comment ids.
         */
        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null"
        ): NavDirections =
                NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
                NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        fun actionGlobalUserDetails(
            userWithRelation: UserWithRelation,
            openAbout: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections =
                NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections =
                NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        /**
         * user defaults to null, so callers can open connections without naming a user.
         */
        fun actionGlobalConnections(user: User? = null): NavDirections =
                NavGraphDirections.actionGlobalConnections(user)

        /**
         * When no chat room id is given, -1 is forwarded.
         */
        fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
                NavGraphDirections.actionGlobalChat(chatRoomId)

        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
                NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
                NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
                NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * Because userId follows two defaulted parameters, callers that skip deepLinkType or tab
         * must pass userId by name, as in actionGoToPrepareUserDetailsFragment(userId = 7), which
         * forwards "nonFriend", null and 7.
         */
        fun actionGoToPrepareUserDetailsFragment(
            deepLinkType: String = "nonFriend",
            tab: String? = null,
            userId: Long
        ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab,
            userId)

        fun actionGoToRequestsFragment(): NavDirections =
                NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment(): NavDirections =
                NavGraphDirections.actionGlobalToEditProfileFragment()

        /**
         * Unlike most global actions here, the message has no default and cannot be null.
         */
        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
                NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(
            thankYouMessage)
    }
}
