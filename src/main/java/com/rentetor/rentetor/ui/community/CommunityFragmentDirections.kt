/*
 * Builds the NavDirections that the community screen hands to the navigation controller, each
 * pairing an action id from R.id with an argument Bundle. Actions without arguments are wrapped in
 * ActionOnlyNavDirections. Two private data classes pack their arguments into a Bundle, choosing
 * putParcelable or putSerializable from the argument's class at runtime. The global actions
 * delegate to NavGraphDirections, so graph-wide actions can also be built from here. The private
 * constructor means callers use only the companion functions.
 */
package com.rentetor.rentetor.ui.community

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
 * Holds no state of its own; each companion function returns a new directions object on every
 * call.
 */
class CommunityFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with an equal user compare equal as directions. The
     * default null lets the action be built with no user.
     */
    private data class ActionCommunityToConnectionsFragment(val user: User? = null) :
            NavDirections {
        override fun getActionId() = R.id.action_community_to_connectionsFragment

        /**
         * The casts below run only after the matching isAssignableFrom check succeeds, so the cast
         * warning is silenced.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The branch follows User's runtime class. For example, if User implements
                // Parcelable, the value goes in under the key "user", and a null user is stored as
                // a null entry. If User implements neither interface, the bundle is returned with
                // no "user" entry at all.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    result.putParcelable("user", this.user as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this.user as Serializable?)
                }
                return result
            }
    }

    /**
     * userWithRelation has no default, so every caller must supply it; openAbout falls back to
     * false.
     */
    private data class ActionCommunityToUserDetailsFragment(
        val userWithRelation: UserWithRelation,
        val openAbout: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.action_community_to_UserDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                    result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                    result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
                } else {
                    // Unlike the connections action, a type that can't be stored makes
                    // getArguments throw when navigation reads the arguments, not when the
                    // directions object is built.
                    throw UnsupportedOperationException(UserWithRelation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // openAbout is always written, so the destination receives false even when the
                // caller left it out.
                result.putBoolean("openAbout", this.openAbout)
                return result
            }
    }

    companion object {
        /**
         * Passing no user builds directions whose bundle carries a null "user" entry, or no entry,
         * as described above.
         */
        fun actionCommunityToConnectionsFragment(user: User? = null): NavDirections =
                ActionCommunityToConnectionsFragment(user)

        fun actionCommunityToGlobalUserSearchFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_community_to_globalUserSearchFragment)

        fun actionCommunityToRequestsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_community_to_requestsFragment)

        fun actionCommunityToFriendsSuggestionsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_community_to_friendsSuggestionsFragment)

        fun actionCommunityToPartners(): NavDirections =
                ActionOnlyNavDirections(R.id.action_community_to_partners)

        fun actionCommunityToContactsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_community_to_contactsFragment)

        fun actionCommunityToUserDetailsFragment(
            userWithRelation: UserWithRelation,
            openAbout: Boolean = false
        ): NavDirections =
                ActionCommunityToUserDetailsFragment(userWithRelation, openAbout)

        fun actionCommunityToFacebookTotalFriendsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_community_to_facebookTotalFriendsFragment)

        fun actionCommunityToShareProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_community_to_shareProfileFragment)

        /**
         * These global actions are kept for callers of this class even where nothing here uses
         * them, hence the suppression.
         */
        @Suppress("Unused")
        fun actionGlobalToLoginFlow(): NavDirections =
                NavGraphDirections.actionGlobalToLoginFlow()

        @Suppress("Unused")
        fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null
        ): NavDirections =
                NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

        @Suppress("Unused")
        fun actionGlobalPlayStoreRentetorApp(): NavDirections =
                NavGraphDirections.actionGlobalPlayStoreRentetorApp()

        fun actionGlobalToTimelineFragment(): NavDirections =
                NavGraphDirections.actionGlobalToTimelineFragment()

        fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
                NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

        fun actionGlobalToCommunityFragment(): NavDirections =
                NavGraphDirections.actionGlobalToCommunityFragment()

        fun actionGlobalMeFragment(): NavDirections =
                NavGraphDirections.actionGlobalMeFragment()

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
        ): NavDirections =
                NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections =
                NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections =
                NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections =
                NavGraphDirections.actionGlobalPartners()

        fun actionGlobalConnections(user: User? = null): NavDirections =
                NavGraphDirections.actionGlobalConnections(user)

        /**
         * The default -1 is forwarded unchanged to the global chat action.
         */
        fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
                NavGraphDirections.actionGlobalChat(chatRoomId)

        @Suppress("Unused")
        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
                NavDirections =
                NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity(): NavDirections =
                NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
                NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
                NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * userId comes after two defaulted parameters, so a caller relying on the defaults must
         * pass userId by name. deepLinkType defaults to "nonFriend" and is passed on as given.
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
         * Forwards thankYouMessage as the only argument of the global dialog action.
         */
        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
                NavDirections =
                NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
