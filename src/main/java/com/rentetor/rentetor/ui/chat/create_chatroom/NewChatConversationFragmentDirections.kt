/*
 * Builds the NavDirections for every action that leaves the new-chat-conversation screen. Each of
 * the three private data classes pairs an action id with a Bundle of its arguments, exposed
 * through getActionId and getArguments. The argument-free action uses ActionOnlyNavDirections, and
 * the global actions forward unchanged to NavGraphDirections. Because the constructor and the
 * direction classes are private, callers can only use the companion factories, which hand back the
 * plain NavDirections type.
 */
package com.rentetor.rentetor.ui.chat.create_chatroom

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

class NewChatConversationFragmentDirections private constructor() {
    /**
     * All three arguments are optional: when none are given, the Bundle holds a null user, userId
     * -1L and a null chatRoomId.
     */
    private data class ActionNewChatConversationFragmentToPrepareChatRoomFragment(
        val user: User? = null,
        val userId: Long = -1L,
        val chatRoomId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int
                = R.id.action_newChatConversationFragment_to_prepareChatRoomFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                    val result = Bundle()
                    // User goes in as Parcelable if it implements that interface, otherwise as
                    // Serializable, and is left out if it implements neither.
                    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                        result.putParcelable("user", this.user as Parcelable?)
                    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                        result.putSerializable("user", this.user as Serializable?)
                    }
                    // userId and chatRoomId are always written, so a null chatRoomId is still
                    // stored under its key, with a null value.
                    result.putLong("userId", this.userId)
                    result.putString("chatRoomId", this.chatRoomId)
                    return result
                }
    }

    private data class ActionNewChatConversationFragmentToCreateGroupChatRoom(
        val users: Array<User>
    ) : NavDirections {
        override fun getActionId(): Int
                = R.id.action_newChatConversationFragment_to_createGroupChatRoom

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                    val result = Bundle()
                    // Unlike the single User in the prepare-chat-room action, the array gets no
                    // runtime interface check and goes straight to putParcelableArray, which takes
                    // it only as an array of Parcelable elements.
                    result.putParcelableArray("users", this.users)
                    return result
                }
    }

    private data class ActionNewChatConversationFragmentToChatRoomFragment(
        val chatRoom: ChatRoom
    ) : NavDirections {
        override fun getActionId(): Int
                = R.id.action_newChatConversationFragment_to_ChatRoomFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                    val result = Bundle()
                    // chatRoom is non-null here, so the casts are non-nullable. Unlike
                    // NewChatConversationFragmentArgs.toBundle, a ChatRoom that implements neither
                    // interface is not skipped silently: this branch throws instead.
                    if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
                        result.putParcelable("chatRoom", this.chatRoom as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
                        result.putSerializable("chatRoom", this.chatRoom as Serializable)
                    } else {
                        // The exception comes from getArguments, not from the factory, so creating
                        // the direction succeeds and the failure only appears once its arguments
                        // are read.
                        throw UnsupportedOperationException(ChatRoom::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    return result
                }
    }

    companion object {
        /**
         * The defaults repeat those of the data class, so calling this with no arguments gives
         * user null, userId -1L and chatRoomId null.
         */
        fun actionNewChatConversationFragmentToPrepareChatRoomFragment(
            user: User? = null,
            userId: Long = -1L,
            chatRoomId: String? = null
        ): NavDirections =
                ActionNewChatConversationFragmentToPrepareChatRoomFragment(user, userId,
                        chatRoomId)

        fun actionNewChatConversationFragmentToCreateGroupChatRoom(users: Array<User>):
                NavDirections = ActionNewChatConversationFragmentToCreateGroupChatRoom(users)

        fun actionNewChatConversationFragmentToChatRoomFragment(chatRoom: ChatRoom): NavDirections
                = ActionNewChatConversationFragmentToChatRoomFragment(chatRoom)

        /**
         * The action has no arguments, so ActionOnlyNavDirections carries only the action id.
         */
        fun actionNewChatConversationFragmentToShareProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_newChatConversationFragment_to_shareProfileFragment)

        /**
         * This and the functions below pass their arguments on to NavGraphDirections as given,
         * keeping the same defaults, so this screen offers the same global destinations as the
         * shared graph.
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
         * commentId and commentReplyId default to the text "null", not a null reference, so an
         * omitted value arrives as that four-letter string.
         */
        fun actionGlobalPreparePostDetails(
            eventId: String,
            commentId: String? = "null",
            commentReplyId: String? = "null"
        ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
                commentReplyId)

        fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
                NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

        /**
         * openAbout is false unless the caller passes true.
         */
        fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
                false): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation,
                openAbout)

        fun actionGlobalShareProfile(): NavDirections =
                NavGraphDirections.actionGlobalShareProfile()

        fun actionGlobalFriendRequest(): NavDirections =
                NavGraphDirections.actionGlobalFriendRequest()

        fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

        fun actionGlobalConnections(user: User? = null): NavDirections =
                NavGraphDirections.actionGlobalConnections(user)

        /**
         * Here chatRoomId is a Long with a default of -1L, while the prepare-chat-room action
         * takes chatRoomId as a String.
         */
        fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
                NavGraphDirections.actionGlobalChat(chatRoomId)

        fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
                NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

        fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

        fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
                NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

        fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
                NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

        /**
         * userId has no default but comes after two parameters that do. A call that omits
         * deepLinkType or tab must therefore name it, as in
         * actionGoToPrepareUserDetailsFragment(userId = 5L), which sends "nonFriend", null and 5.
         */
        fun actionGoToPrepareUserDetailsFragment(
            deepLinkType: String = "nonFriend",
            tab: String? = null,
            userId: Long
        ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType,
                tab, userId)

        fun actionGoToRequestsFragment(): NavDirections =
                NavGraphDirections.actionGoToRequestsFragment()

        fun actionGlobalToEditProfileFragment(): NavDirections =
                NavGraphDirections.actionGlobalToEditProfileFragment()

        /**
         * thankYouMessage is required and is passed unchanged to NavGraphDirections.
         */
        fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
                NavDirections =
                NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
