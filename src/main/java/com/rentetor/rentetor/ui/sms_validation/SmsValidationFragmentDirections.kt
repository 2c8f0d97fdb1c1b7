/*
 * Makes the actions of the app-wide navigation graph reachable under this screen's name. Each
 * method passes its arguments unchanged to the NavGraphDirections method of the same name and
 * returns the NavDirections that method builds. The private constructor leaves the companion as
 * the only entry point. Default argument values are declared here, so a caller that omits an
 * argument gets the value shown in the signature.
 */
package com.rentetor.rentetor.ui.sms_validation

import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams

class SmsValidationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToLoginFlow(): NavDirections {
            return NavGraphDirections.actionGlobalToLoginFlow()
        }

        /**
         * Both parameters are nullable and default to null, so the onboarding flow can be entered
         * with neither. Their types match those carried by
         * ViewInstructions.NavigateToConfirmInformations.
         */
        fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null
        ): NavDirections {
            return NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)
        }

        /**
         * This takes no arguments, so the destination depends only on the graph's own action.
         */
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
         * eventId is required; commentId and commentReplyId are nullable, take the defaults shown
         * when omitted, and are forwarded as given.
         */
        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null"
        ): NavDirections {
            return NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)
        }

        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections {
            return NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)
        }

        /**
         * userWithRelation is required; openAbout is false unless the caller sets it.
         */
        fun actionGlobalUserDetails(
            userWithRelation: UserWithRelation,
            openAbout: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)
        }

        fun actionGlobalShareProfile(): NavDirections {
            return NavGraphDirections.actionGlobalShareProfile()
        }

        fun actionGlobalFriendRequest(): NavDirections {
            return NavGraphDirections.actionGlobalFriendRequest()
        }

        fun actionGlobalPartners(): NavDirections {
            return NavGraphDirections.actionGlobalPartners()
        }

        /**
         * user is optional and is forwarded as null when omitted.
         */
        fun actionGlobalConnections(user: User? = null): NavDirections {
            return NavGraphDirections.actionGlobalConnections(user)
        }

        /**
         * chatRoomId is a non-null Long, so a caller with no room passes nothing and the -1L
         * default is sent.
         */
        fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections {
            return NavGraphDirections.actionGlobalChat(chatRoomId)
        }

        /**
         * notificationEvent may be null, and is when omitted.
         */
        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections {
            return NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)
        }

        fun actionGlobalCommunity(): NavDirections {
            return NavGraphDirections.actionGlobalCommunity()
        }

        /**
         * placeId is required and has no default, unlike most parameters in this object.
         */
        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections {
            return NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)
        }

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections {
            return NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)
        }

        /**
         * deepLinkType defaults to "nonFriend" and tab defaults to null. Because userId has no
         * default yet comes after them, a caller that skips the earlier arguments must pass userId
         * by name.
         */
        fun actionGoToPrepareUserDetailsFragment(
            deepLinkType: String = "nonFriend",
            tab: String? = null,
            userId: Long
        ): NavDirections {
            return NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)
        }

        fun actionGoToRequestsFragment(): NavDirections {
            return NavGraphDirections.actionGoToRequestsFragment()
        }

        fun actionGlobalToEditProfileFragment(): NavDirections {
            return NavGraphDirections.actionGlobalToEditProfileFragment()
        }

        /**
         * thankYouMessage is required and is passed through unchanged.
         */
        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections {
            return NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
        }
    }
}
