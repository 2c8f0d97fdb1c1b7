/*
 * Builds the NavDirections objects that move the user away from the chat screen. Each companion
 * factory returns one of three things: a private data class that carries the destination's
 * arguments, an ActionOnlyNavDirections with no arguments, or the result of the matching
 * NavGraphDirections call for graph-wide actions. A NavController reads getActionId and
 * getArguments from the returned object. Arguments go into a Bundle under fixed string keys, and
 * the destination must read them back under the same names. The action classes are data classes,
 * so two directions built with equal arguments compare equal.
 */
package com.rentetor.rentetor.ui.chat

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
 * The private constructor means no instance is ever made; callers use only the companion
 * factories.
 */
class ChatFragmentDirections private constructor() {
  /**
   * The chat room is optional and defaults to null, so the new-conversation screen may be opened
   * without one.
   */
  private data class ActionChatFragmentToNewChatConversationFragment(
    val chatRoom: ChatRoom? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_chatFragment_to_newChatConversationFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on ChatRoom's class at runtime, and Parcelable is tried first, so a type
        // implementing both is stored as Parcelable. A null chatRoom still writes the key with a
        // null value. If ChatRoom implemented neither interface, the key would be left out rather
        // than throwing.
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          result.putParcelable("chatRoom", this.chatRoom as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          result.putSerializable("chatRoom", this.chatRoom as Serializable?)
        }
        return result
      }
  }

  /**
   * Unlike the new-conversation action, the chat room here is required and cannot be null.
   */
  private data class ActionChatFragmentToChatRoomFragment(
    val chatRoom: ChatRoom
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_chatFragment_to_chatRoomFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          result.putParcelable("chatRoom", this.chatRoom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          result.putSerializable("chatRoom", this.chatRoom as Serializable)
        } else {
          // The exception is raised when getArguments runs, which happens at navigation time, not
          // when the directions object is built.
          throw UnsupportedOperationException(ChatRoom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The prepare screen can be reached with a User, a numeric userId, a chatRoomId, or any mix of
   * them; all three have defaults.
   */
  private data class ActionChatFragmentToPrepareChatRoomFragment(
    val user: User? = null,
    val userId: Long = -1,
    val chatRoomId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_chatFragment_to_prepareChatRoomFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        // userId is always written, so the destination receives -1 rather than a missing key when
        // the caller gives no id.
        result.putLong("userId", this.userId)
        // A null chatRoomId is stored as a present key with a null value.
        result.putString("chatRoomId", this.chatRoomId)
        return result
      }
  }

  /**
   * Packs a required ChatRoom under the same "chatRoom" key used by the chat-room action, so both
   * destinations read it the same way.
   */
  private data class ActionChatFragmentToChatRoomOptionsDialogBottomSheet(
    val chatRoom: ChatRoom
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_chatFragment_to_chatRoomOptionsDialogBottomSheet

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          result.putParcelable("chatRoom", this.chatRoom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
          result.putSerializable("chatRoom", this.chatRoom as Serializable)
        } else {
          throw UnsupportedOperationException(ChatRoom::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * No arguments are attached, so the share-profile destination gets an empty argument bundle.
     */
    fun actionChatFragmentToShareProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chatFragment_to_shareProfileFragment)

    fun actionChatFragmentToNewChatConversationFragment(chatRoom: ChatRoom? = null): NavDirections =
        ActionChatFragmentToNewChatConversationFragment(chatRoom)

    fun actionChatFragmentToChatRoomFragment(chatRoom: ChatRoom): NavDirections =
        ActionChatFragmentToChatRoomFragment(chatRoom)

    fun actionChatFragmentToPrepareChatRoomFragment(
      user: User? = null,
      userId: Long = -1,
      chatRoomId: String? = null,
    ): NavDirections =
        ActionChatFragmentToPrepareChatRoomFragment(user, userId, chatRoomId)

    fun actionChatFragmentToChatRoomOptionsDialogBottomSheet(chatRoom: ChatRoom): NavDirections =
        ActionChatFragmentToChatRoomOptionsDialogBottomSheet(chatRoom)

    /**
     * From here on, the global actions forward their arguments and defaults unchanged to
     * NavGraphDirections, which lets chat callers reach graph-wide destinations through this one
     * class.
     */
    fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null,
        userProfile: UserProfile? = null): NavDirections =
        NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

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

    /**
     * commentId and commentReplyId default to the four-character string "null", not to Kotlin
     * null, and that string is forwarded as is.
     */
    fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String? = "null",
      commentReplyId: String? = "null",
    ): NavDirections =
        NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId, commentReplyId)

    fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * openAbout defaults to false, so callers that omit it get the user-details screen without
     * that flag set.
     */
    fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    fun actionGlobalPartners(): NavDirections =
        NavGraphDirections.actionGlobalPartners()

    fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * Here the chat room id is a Long defaulting to -1, while the prepare-chat-room action above
     * takes a String chatRoomId.
     */
    fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null): NavDirections
        = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    fun actionGlobalCommunity(): NavDirections =
        NavGraphDirections.actionGlobalCommunity()

    fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but comes after defaulted parameters, so a caller relying on those
     * defaults must pass userId by name, e.g. actionGoToPrepareUserDetailsFragment(userId = 5)
     * yields deepLinkType "nonFriend" and a null tab.
     */
    fun actionGoToPrepareUserDetailsFragment(
      deepLinkType: String = "nonFriend",
      tab: String? = null,
      userId: Long,
    ): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * The ThankYouMessage is required and passed straight through to the global dialog action.
     */
    fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage): NavDirections
        = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
