/*
 * Supplies the NavDirections for leaving the add/edit experience screen. Only the action to the
 * timeline fragment is built here, as an ActionOnlyNavDirections with no arguments. Every other
 * method passes its parameters unchanged to the NavGraphDirections method of the same name, so
 * destinations and argument handling for those are decided there. The private constructor leaves
 * the companion object as the only way to reach these methods.
 */
package com.rentetor.rentetor.ui.experiences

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

class AddEditExperienceFragmentDirections private constructor() {
    companion object {
        /**
         * Navigates by this screen's own action id and carries no arguments.
         */
        fun actionAddEditExperienceFragmentToTimelineFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_addEditExperienceFragment_to_timelineFragment)
        }

        fun actionGlobalToLoginFlow(): NavDirections {
            return NavGraphDirections.actionGlobalToLoginFlow()
        }

        /**
         * Both parameters default to null, so a caller with no login or profile data can call this
         * with no arguments.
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
         * The defaults for commentId and commentReplyId are the four-character text "null", not a
         * null reference, and they are passed on as given.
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
         * openAbout defaults to false when only the user is given.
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
         * user is optional and is passed on as null when omitted.
         */
        fun actionGlobalConnections(user: User? = null): NavDirections {
            return NavGraphDirections.actionGlobalConnections(user)
        }

        /**
         * chatRoomId defaults to -1L when no room is given.
         */
        fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections {
            return NavGraphDirections.actionGlobalChat(chatRoomId)
        }

        /**
         * notificationEvent is optional and is passed on as null when omitted.
         */
        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
                NavDirections {
            return NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)
        }

        fun actionGlobalCommunity(): NavDirections {
            return NavGraphDirections.actionGlobalCommunity()
        }

        /**
         * placeId has no default and is passed on unchanged, as it also is in the map variant
         * below.
         */
        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections {
            return NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)
        }

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections {
            return NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)
        }

        /**
         * deepLinkType defaults to "nonFriend" and tab defaults to null. userId comes last and has
         * no default, so a caller who relies on those defaults must pass userId by name, for
         * example actionGoToPrepareUserDetailsFragment(userId = 5L).
         */
        fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend",
                                                 tab: String? = null, userId: Long):
                NavDirections {
            return NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab,
                    userId)
        }

        fun actionGoToRequestsFragment(): NavDirections {
            return NavGraphDirections.actionGoToRequestsFragment()
        }

        fun actionGlobalToEditProfileFragment(): NavDirections {
            return NavGraphDirections.actionGlobalToEditProfileFragment()
        }

        /**
         * A ThankYouMessage is required and is passed on unchanged as the only argument.
         */
        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
                NavDirections {
            return NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
        }
    }
}
