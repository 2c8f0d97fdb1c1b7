/*
 * Builds the navigation directions the settings screen can follow, all as static-style functions
 * on a companion object. The first five functions wrap a settings-specific action id from R.id in
 * ActionOnlyNavDirections, so those destinations receive no arguments. Every other function
 * forwards its parameters unchanged to the function of the same name on NavGraphDirections, which
 * gives the settings screen access to graph-wide actions through this one class. Each call returns
 * a fresh directions object and keeps no state.
 */
package com.rentetor.rentetor.ui.settings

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

/**
 * The private constructor prevents instances, so callers reach every function through the
 * companion, for example SettingsFragmentDirections.actionSettingsFragmentToEditProfileFragment().
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so
         * nothing is passed to the edit-profile destination.
         */
        fun actionSettingsFragmentToEditProfileFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settingsFragment_to_editProfileFragment)
        }

        fun actionSettingsFragmentToAccountPrivacyFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settingsFragment_to_accountPrivacyFragment)
        }

        fun actionSettingsFragmentToBlockedAccounts(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settingsFragment_to_blockedAccounts)
        }

        fun actionSettingsFragmentToRequestVerification(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settingsFragment_to_requestVerification)
        }

        fun actionSettingsFragmentToShareProfileFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_settingsFragment_to_shareProfileFragment)
        }

        /**
         * From here on each function adds nothing of its own and returns exactly what
         * NavGraphDirections builds for the same action.
         */
        fun actionGlobalToLoginFlow(): NavDirections {
            return NavGraphDirections.actionGlobalToLoginFlow()
        }

        /**
         * Both arguments default to null, so either can be omitted, and they are passed on in the
         * same order.
         */
        fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null
        ): NavDirections {
            return NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)
        }

        fun actionGlobalPlayStoreRentetorApp(): NavDirections {
            return NavGraphDirections.actionGlobalPlayStoreRentetorApp()
        }

        fun actionGlobalToTimelineFragment(): NavDirections {
            return NavGraphDirections.actionGlobalToTimelineFragment()
        }

        fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections {
            return NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()
        }

        fun actionGlobalToCommunityFragment(): NavDirections {
            return NavGraphDirections.actionGlobalToCommunityFragment()
        }

        fun actionGlobalMeFragment(): NavDirections {
            return NavGraphDirections.actionGlobalMeFragment()
        }

        /**
         * This and the functions below use expression bodies, so their return type is whatever
         * NavGraphDirections declares rather than the NavDirections written on the functions
         * above.
         */
        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null"
        ) = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place) =
            NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        /**
         * openAbout defaults to false when the caller passes only the user.
         */
        fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false) =
            NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile() =
            NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest() =
            NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners() =
            NavGraphDirections.actionGlobalPartners()

        fun actionGlobalConnections(user: User? = null) =
            NavGraphDirections.actionGlobalConnections(user)

        /**
         * If the caller omits chatRoomId, -1 is passed on unchanged.
         */
        fun actionGlobalChat(chatRoomId: Long = -1) =
            NavGraphDirections.actionGlobalChat(chatRoomId)

        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null) =
            NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity() =
            NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long) =
            NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long) =
            NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * userId has no default but comes after two defaulted parameters, so a caller that omits
         * them must name it: actionGoToPrepareUserDetailsFragment(userId = 42) forwards
         * deepLinkType "nonFriend", tab null and userId 42.
         */
        fun actionGoToPrepareUserDetailsFragment(
            deepLinkType: String = "nonFriend",
            tab: String? = null,
            userId: Long
        ) = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

        fun actionGoToRequestsFragment() =
            NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment() =
            NavGraphDirections.actionGlobalToEditProfileFragment()

        /**
         * thankYouMessage has no default, so every caller must supply one.
         */
        fun actionGlobalToThankYouMessageDialogFragment(
            thankYouMessage: ThankYouMessage
        ) = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
