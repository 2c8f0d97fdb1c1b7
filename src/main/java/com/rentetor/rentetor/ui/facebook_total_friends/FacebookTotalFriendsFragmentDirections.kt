/*
 * Supplies the NavDirections objects for every move this friends screen can make, each pairing an
 * action resource id with an argument bundle that navigation reads through getActionId and
 * getArguments. Two screen-specific actions need no arguments and are wrapped in
 * ActionOnlyNavDirections. The user-details action carries arguments in a private data class.
 * Every other method forwards to NavGraphDirections, so callers reach both local and global
 * actions through this one object.
 */
package com.rentetor.rentetor.ui.facebook_total_friends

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
 * The private constructor means no instance is ever made, so every method is reached through the
 * companion.
 */
class FacebookTotalFriendsFragmentDirections private constructor() {
    companion object {
        fun actionFacebookTotalFriendsFragmentToGlobalUserSearchFragment(): NavDirections  =
                ActionOnlyNavDirections(R.id.action_facebookTotalFriendsFragment_to_globalUserSearchFragment)

        /**
         * Uses this screen's own user-details action id rather than the global one further down,
         * so the move follows this fragment's route; openAbout is false unless the caller sets it.
         */
        fun actionFacebookTotalFriendsToUserDetails(
                userWithRelation: UserWithRelation,
                openAbout: Boolean = false
        ): NavDirections = ActionFacebookTotalFriendsToUserDetails(userWithRelation, openAbout)

        fun actionFacebookTotalFriendsToShareProfileFragment(): NavDirections  =
                ActionOnlyNavDirections(R.id.action_facebookTotalFriends_to_shareProfileFragment)

        /**
         * This method and the ones below pass their arguments unchanged to NavGraphDirections. The
         * defaults are restated here so callers can leave out the same arguments they could leave
         * out there.
         */
        fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

        fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null
        ): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

        fun actionGlobalPlayStoreRentetorApp(): NavDirections = NavGraphDirections.actionGlobalPlayStoreRentetorApp()

        fun actionGlobalToTimelineFragment(): NavDirections = NavGraphDirections.actionGlobalToTimelineFragment()

        fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections = NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

        fun actionGlobalToCommunityFragment(): NavDirections = NavGraphDirections.actionGlobalToCommunityFragment()

        fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null"
        ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
                NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        fun actionGlobalConnections(user: User? = null): NavDirections = NavGraphDirections.actionGlobalConnections(user)

        fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections = NavGraphDirections.actionGlobalChat(chatRoomId)

        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections =
                NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
                NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
                NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * deepLinkType defaults to "nonFriend" but comes before the required userId, so a caller
         * who leaves it out must name userId, e.g. actionGoToPrepareUserDetailsFragment(userId =
         * 5L).
         */
        fun actionGoToPrepareUserDetailsFragment(
            deepLinkType: String = "nonFriend",
            tab: String? = null,
            userId: Long
        ) = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

        /**
         * This method and the two below declare no return type, so it is inferred from what
         * NavGraphDirections returns.
         */
        fun actionGoToRequestsFragment() = NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment() = NavGraphDirections.actionGlobalToEditProfileFragment()

        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage) =
                NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }

    /**
     * Being a data class gives equals and hashCode over both fields. Two directions with equal
     * users and the same flag therefore compare equal. Being private, it can only be built through
     * actionFacebookTotalFriendsToUserDetails.
     */
    private data class ActionFacebookTotalFriendsToUserDetails(
            val userWithRelation: UserWithRelation,
            val openAbout: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_facebookTotalFriends_to_userDetails

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The test is on the declared class, not the instance, so every call takes the
                // same branch. Parcelable is checked first, so a type implementing both interfaces
                // is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                    result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                    result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
                } else {
                    // This is raised only when the arguments are read, not when the directions
                    // object is created.
                    throw UnsupportedOperationException(UserWithRelation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The bundle keys "userWithRelation" and "openAbout" are the names the destination
                // has to read its arguments back by.
                result.putBoolean("openAbout", this.openAbout)
                return result
            }
    }
}
