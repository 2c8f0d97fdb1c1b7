/*
 * Builds the navigation directions for leaving the group chat settings screen, each pairing an
 * action id with a Bundle of arguments. Every private data class covers one local action:
 * getActionId names the transition and getArguments packs the fields under fixed string keys,
 * which must match the argument names the destination reads. Outside code can create these classes
 * only through the companion factories, which return them as plain NavDirections. The global
 * actions forward their parameters unchanged to NavGraphDirections, so their argument handling
 * lives there.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.ChatRoom
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it only scopes the companion
 * factories.
 */
class ChatRoomGroupSettingsFragmentDirections private constructor() {
    /**
     * Carries the target room id to the chat screen; when no room is given, the default of -1L is
     * sent.
     */
    private data class ActionChatRoomGroupSettingsFragmentToChatFragment(
        val chatRoomId: Long = -1L
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_chatRoomGroupSettingsFragment_to_chatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key is written unconditionally, so the Bundle always holds chatRoomId, even
                // when it is -1.
                result.putLong("chatRoomId", this.chatRoomId)
                return result
            }
    }

    /**
     * chatRoom is nullable and defaults to null, so the new-conversation screen can be opened
     * without a room.
     */
    private data class ActionChatRoomGroupSettingsFragmentToNewChatConversationFragment(
        val chatRoom: ChatRoom? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_chatRoomGroupSettingsFragment_to_newChatConversationFragment

        /**
         * The suppression covers the casts below, which only run after isAssignableFrom has
         * confirmed at runtime that ChatRoom has the matching type.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The Parcelable check is tried first, so a type that implements both interfaces
                // is stored as a Parcelable. A null chatRoom is cast to a null Parcelable and
                // stored under the key. If ChatRoom implements neither interface, no branch runs
                // and the Bundle has no "chatRoom" key, with no exception.
                if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
                    result.putParcelable("chatRoom", this.chatRoom as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
                    result.putSerializable("chatRoom", this.chatRoom as Serializable?)
                }
                return result
            }
    }

    /**
     * userWithRelation is required, while openAbout defaults to false.
     */
    private data class ActionChatRoomGroupSettingsFragmentToUserDetailsFragment(
        val userWithRelation: UserWithRelation, val openAbout: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_chatRoomGroupSettingsFragment_to_userDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                    result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
                    result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
                } else {
                    // The exception is raised when getArguments is read during navigation, not
                    // when the factory builds the directions object.
                    throw UnsupportedOperationException(UserWithRelation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // openAbout is written after the user object, so both keys are present whenever no
                // exception was thrown.
                result.putBoolean("openAbout", this.openAbout)
                return result
            }
    }

    /**
     * The user is required and has no default, so the bottom sheet cannot be opened without one.
     */
    private data class ActionChatRoomGroupSettingsFragmentToChatRoomGroupUserDialogBottomSheet(
        val user: User
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_chatRoomGroupSettingsFragment_to_chatRoomGroupUserDialogBottomSheet

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The checks run in the same order as for UserWithRelation: Parcelable first, then
                // Serializable, otherwise an UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    result.putParcelable("user", this.user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this.user as Serializable)
                } else {
                    throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * title is nullable; putString with null still stores the "title" key, mapped to null.
     */
    private data class ActionChatRoomGroupSettingsFragmentToCameraOrGalleryPicker(
        val title: String? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_chatRoomGroupSettingsFragment_to_cameraOrGalleryPicker

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("title", this.title)
                return result
            }
    }

    /**
     * Each factory's default values match those of the class it builds, so leaving out an argument
     * gives the same Bundle either way.
     */
    companion object {
        fun actionChatRoomGroupSettingsFragmentToChatFragment(chatRoomId: Long = -1L): NavDirections =
            ActionChatRoomGroupSettingsFragmentToChatFragment(chatRoomId)

        fun actionChatRoomGroupSettingsFragmentToNewChatConversationFragment(chatRoom: ChatRoom? = null):
                NavDirections = ActionChatRoomGroupSettingsFragmentToNewChatConversationFragment(chatRoom)

        fun actionChatRoomGroupSettingsFragmentToUserDetailsFragment(
            userWithRelation: UserWithRelation,
            openAbout: Boolean = false
        ): NavDirections =
            ActionChatRoomGroupSettingsFragmentToUserDetailsFragment(userWithRelation, openAbout)

        fun actionChatRoomGroupSettingsFragmentToChatRoomGroupUserDialogBottomSheet(user: User):
                NavDirections = ActionChatRoomGroupSettingsFragmentToChatRoomGroupUserDialogBottomSheet(user)

        fun actionChatRoomGroupSettingsFragmentToCameraOrGalleryPicker(title: String? = null):
                NavDirections = ActionChatRoomGroupSettingsFragmentToCameraOrGalleryPicker(title)

        /**
         * The me screen takes no arguments, so an ActionOnlyNavDirections with only the action id
         * is enough.
         */
        fun actionChatRoomGroupSettingsFragmentToMeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chatRoomGroupSettingsFragment_to_meFragment)

        /**
         * Global actions are defined once in NavGraphDirections and are only forwarded here, so
         * any screen's directions can reach them.
         */
        fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

        fun actionGlobalToOnboardingFlow(
            loginParams: LoginParams? = null,
            userProfile: UserProfile? = null
        ): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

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
         * The comment defaults are the four-letter string "null", not a Kotlin null, and are
         * passed on as text.
         */
        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String = "null",
            commentReplyId: String = "null"
        ): NavDirections =
            NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
            NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        /**
         * Together with the local user-details action above, there are two ways to reach user
         * details: one uses this screen's own action id and the other uses the global action.
         */
        fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

        fun actionGlobalShareProfile(): NavDirections =
            NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections =
            NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        /**
         * Unlike the factories above, this one declares no return type, so its type is inferred
         * from the NavGraphDirections call.
         */
        fun actionGlobalConnections(user: User? = null) =
            NavGraphDirections.actionGlobalConnections(user)

        /**
         * The default of -1L matches the local chat action, so both routes send the same value
         * when no room is given.
         */
        fun actionGlobalChat(chatRoomId: Long = -1L) = NavGraphDirections.actionGlobalChat(chatRoomId)

        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null) =
            NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity() = NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long) =
            NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long) =
            NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * userId comes after two defaulted parameters, so callers must name it or pass all three.
         * The forwarding call uses named arguments, so the two parameter lists can differ in
         * order.
         */
        fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String? = null, userId: Long) =
            NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType = deepLinkType, tab = tab, userId = userId)

        fun actionGoToRequestsFragment() = NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment() = NavGraphDirections.actionGlobalToEditProfileFragment()

        /**
         * The thank-you message is required and is handed to the global dialog action unchanged.
         */
        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage) =
            NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
