/*
 * Builds the navigation directions used from the chat room settings screen. A private nested class
 * supplies the one local action, which opens the chat screen. The companion's other functions pass
 * their arguments unchanged to NavGraphDirections for the app-wide global actions. Each returned
 * NavDirections pairs an action id from R.id with a Bundle of arguments, and the navigation
 * controller reads both when it navigates.
 */
package com.rentetor.rentetor.ui.chat.chatroom_settings

import android.os.Bundle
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
 * The constructor is private, so callers use only the companion factory functions and never create
 * an instance.
 */
class ChatRoomSettingsFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same chatRoomId are equal. The -1 default stands
     * in when no room id is passed.
     */
    private data class ActionChatRoomSettingsFragmentToChatFragment(
        val chatRoomId: Long = -1
    ) : NavDirections {
        /**
         * A new Bundle is built on every call. chatRoomId is always written under the key
         * "chatRoomId", even at the default -1, so the receiving screen reads -1 rather than
         * finding the key missing.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
                result.putLong("chatRoomId", this.chatRoomId)
            return result
        }

        /**
         * This id must match an action declared in the navigation resource, or navigation fails at
         * runtime.
         */
        override fun getActionId(): Int = R.id.action_chatRoomSettingsFragment_to_chatFragment
    }

    companion object {
        /**
         * The return type is NavDirections, so callers never depend on the private class. For
         * example, passing 42 yields a Bundle holding chatRoomId = 42.
         */
        fun actionChatRoomSettingsFragmentToChatFragment(chatRoomId: Long = -1):
            NavDirections = ActionChatRoomSettingsFragmentToChatFragment(chatRoomId)

        /**
         * This and the functions below forward directly to NavGraphDirections and add no logic of
         * their own.
         */
        fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

        fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile?
            = null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams,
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
         * The defaults for commentId and commentReplyId are the four-character string "null", not
         * a Kotlin null. Leaving them out therefore passes that text on.
         */
        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null"
        ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
            commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
            NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false):
            NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections =
            NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections =
            NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        fun actionGlobalConnections(user: User? = null): NavDirections =
            NavGraphDirections.actionGlobalConnections(user)

        /**
         * Reaches the chat through the global action rather than the local one at the top. It uses
         * the same -1 default for chatRoomId.
         */
        fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
            NavGraphDirections.actionGlobalChat(chatRoomId)

        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
            NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity(): NavDirections =
            NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
            NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * userId is required but comes last. Callers who keep the defaults for deepLinkType and
         * tab must therefore pass userId by name.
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

        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
            NavDirections =
                NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
