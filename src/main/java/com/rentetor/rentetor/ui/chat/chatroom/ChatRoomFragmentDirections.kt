/*
 * Builds the navigation requests the chat room screen hands to a NavController. Each factory in
 * the companion object returns a NavDirections that pairs an action id from R.id with a Bundle of
 * arguments. Actions that start at the chat room use private data classes, whose getArguments
 * packs each argument under a fixed string key. It picks putParcelable or putSerializable by
 * checking at runtime which interface the argument's class implements. Actions with no arguments
 * use ActionOnlyNavDirections, and the global actions forward to NavGraphDirections so callers can
 * reach them through this class.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.domain.model.ChatMessageAttachment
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
 * The private constructor means no instance is ever made; callers use only the companion object's
 * factories.
 */
class ChatRoomFragmentDirections private constructor() {
    /**
     * Being a data class, two of these directions with equal place values compare equal. The
     * "place" key must match the argument name the destination reads, or its lookup finds nothing.
     */
    private data class ActionChatRoomFragmentToPlaceDetailsFragment(
        public val place: Place,
      ) : NavDirections {
      override fun getActionId(): Int =
          R.id.action_chatRoomFragment_to_placeDetailsFragment

      /**
       * A new Bundle is built on every call, so changes to a returned bundle never reach the next
       * caller.
       */
      override fun getArguments(): Bundle {
          val result = Bundle()
          // The check is on the declared class, not the instance. Parcelable wins when a class
          // implements both interfaces. If it implements neither, the exception is thrown when
          // arguments are requested, not when the directions object is created.
          if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
              result.putParcelable("place", this.place as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
              result.putSerializable("place", this.place as Serializable)
          } else {
            throw UnsupportedOperationException(Place::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }

    /**
     * openAbout defaults to false both here and in the factory, so omitting it gives the same
     * bundle as passing false.
     */
    private data class ActionChatRoomFragmentToUserDetailsFragment(
        public val userWithRelation: UserWithRelation,
        public val openAbout: Boolean = false,
      ) : NavDirections {
      override fun getActionId(): Int =
          R.id.action_chatRoomFragment_to_userDetailsFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
              result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
              result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
          } else {
            throw UnsupportedOperationException(UserWithRelation::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          // The boolean is always written, so the destination finds an explicit value even when
          // the caller left the default.
          result.putBoolean("openAbout", this.openAbout)
          return result
        }
    }

    /**
     * Both arguments are optional, so this action can be built with a place, a LatLng, both, or
     * neither.
     */
    private data class ActionChatRoomFragmentToMapFragment(
        public val place: Place? = null,
        public val latLng: LatLng? = null,
      ) : NavDirections {
      override fun getActionId(): Int =
          R.id.action_chatRoomFragment_to_mapFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          // Unlike the required arguments, there is no else branch here. If Place matched neither
          // interface, the "place" key would simply be left out rather than causing a throw. When
          // place is null, the null is still stored under the key through the nullable cast.
          if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
              result.putParcelable("place", this.place as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
              result.putSerializable("place", this.place as Serializable?)
          }
          // LatLng goes through the same interface test independently of Place. For example, a
          // call with only latLng set yields a bundle holding a null "place" entry and a filled
          // "latLng" entry.
          if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
              result.putParcelable("latLng", this.latLng as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
              result.putSerializable("latLng", this.latLng as Serializable?)
          }
          return result
        }
    }

    /**
     * This action uses the same "chatRoom" key as the group settings action below. The two differ
     * only in action id, so the caller's choice of factory decides which settings screen opens.
     */
    private data class ActionChatRoomFragmentToChatRoomSettingsFragment(
        public val chatRoom: ChatRoom,
      ) : NavDirections {
      override fun getActionId(): Int =
          R.id.action_chatRoomFragment_to_chatRoomSettingsFragment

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

    private data class ActionChatRoomFragmentToChatRoomGroupSettingsFragment(
        public val chatRoom: ChatRoom,
      ) : NavDirections {
      override fun getActionId(): Int =
          R.id.action_chatRoomFragment_to_chatRoomGroupSettingsFragment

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

    private data class ActionChatRoomFragmentToChatPhotoDetailsFragment(
        public val chatPictureAttachment: ChatMessageAttachment.PictureAttachment,
      ) : NavDirections {
      override fun getActionId(): Int =
          R.id.action_chatRoomFragment_to_chatPhotoDetailsFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          // The test uses the PictureAttachment subtype, not ChatMessageAttachment. Only the
          // picture kind of attachment can be passed, and its own class must implement one of the
          // interfaces.
          if (Parcelable::class.java.isAssignableFrom(ChatMessageAttachment.PictureAttachment::class.java)) {
              result.putParcelable("chatPictureAttachment", this.chatPictureAttachment as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(ChatMessageAttachment.PictureAttachment::class.java)) {
              result.putSerializable("chatPictureAttachment",
                  this.chatPictureAttachment as Serializable)
          } else {
            throw UnsupportedOperationException(ChatMessageAttachment.PictureAttachment::class.java.name
                + " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }

    /**
     * The key string below must stay identical to the argument name the bottom sheet reads.
     * Renaming the property alone does not change the key.
     */
    private data class ActionChatRoomFragmentToChatMessageOptionsDialogBottomSheet(
        public val chatMessge: ChatMessage,
      ) : NavDirections {
      override fun getActionId(): Int =
          R.id.action_chatRoomFragment_to_chatMessageOptionsDialogBottomSheet

      override fun getArguments(): Bundle {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(ChatMessage::class.java)) {
              result.putParcelable("chatMessge", this.chatMessge as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(ChatMessage::class.java)) {
              result.putSerializable("chatMessge", this.chatMessge as Serializable)
          } else {
            throw UnsupportedOperationException(ChatMessage::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
    }

    /**
     * Every factory is declared to return plain NavDirections, so the private classes above never
     * leak to callers.
     */
    public companion object {
      public fun actionChatRoomFragmentToPlaceDetailsFragment(place: Place): NavDirections =
          ActionChatRoomFragmentToPlaceDetailsFragment(place)

      public fun actionChatRoomFragmentToUserDetailsFragment(
        userWithRelation: UserWithRelation,
        openAbout: Boolean = false,
      ): NavDirections =
          ActionChatRoomFragmentToUserDetailsFragment(userWithRelation, openAbout)

      public fun actionChatRoomFragmentToMapFragment(place: Place? = null, latLng: LatLng? = null):
          NavDirections = ActionChatRoomFragmentToMapFragment(place, latLng)

      /**
       * The bottom sheet action carries no arguments, so the directions hold only the action id
       * and an empty argument set.
       */
      public fun actionChatRoomFragmentToAttachmentOptionsDialogBottomSheet(): NavDirections =
          ActionOnlyNavDirections(R.id.action_chatRoomFragment_to_attachmentOptionsDialogBottomSheet)

      public fun actionChatRoomFragmentToChatRoomSettingsFragment(chatRoom: ChatRoom):
          NavDirections = ActionChatRoomFragmentToChatRoomSettingsFragment(chatRoom)

      public fun actionChatRoomFragmentToChatRoomGroupSettingsFragment(chatRoom: ChatRoom):
          NavDirections = ActionChatRoomFragmentToChatRoomGroupSettingsFragment(chatRoom)

      public
          fun actionChatRoomFragmentToChatPhotoDetailsFragment(chatPictureAttachment: ChatMessageAttachment.PictureAttachment):
          NavDirections = ActionChatRoomFragmentToChatPhotoDetailsFragment(chatPictureAttachment)

      public
          fun actionChatRoomFragmentToChatMessageOptionsDialogBottomSheet(chatMessge: ChatMessage):
          NavDirections = ActionChatRoomFragmentToChatMessageOptionsDialogBottomSheet(chatMessge)

      /**
       * This factory and the ones after it are thin pass-throughs. Their action ids and argument
       * packing are defined in NavGraphDirections, and defaults declared here are forwarded
       * unchanged.
       */
      public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

      public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile:
          UserProfile? = null): NavDirections =
          NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

      public fun actionGlobalPlayStoreRentetorApp(): NavDirections =
          NavGraphDirections.actionGlobalPlayStoreRentetorApp()

      public fun actionGlobalToTimelineFragment(): NavDirections =
          NavGraphDirections.actionGlobalToTimelineFragment()

      public fun actionGlobalFromOnboardingFlowToCommunityFragment(): NavDirections =
          NavGraphDirections.actionGlobalFromOnboardingFlowToCommunityFragment()

      public fun actionGlobalToCommunityFragment(): NavDirections =
          NavGraphDirections.actionGlobalToCommunityFragment()

      public fun actionGlobalMeFragment(): NavDirections = NavGraphDirections.actionGlobalMeFragment()

      public
          fun actionGlobalPreparePostDetails(
        eventId: String,
        commentId: String? = "null",
        commentReplyId: String? = "null",
      ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
          commentReplyId)

      public
          fun actionGlobalCommunityFavoritesFragment(place: Place):
          NavDirections = NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

      public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
          false): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation,
          openAbout)

      public fun actionGlobalShareProfile(): NavDirections =
          NavGraphDirections.actionGlobalShareProfile()

      public fun actionGlobalFriendRequest(): NavDirections =
          NavGraphDirections.actionGlobalFriendRequest()

      public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

      public fun actionGlobalConnections(user: User? = null): NavDirections =
          NavGraphDirections.actionGlobalConnections(user)

      /**
       * Calling with no argument forwards -1 as chatRoomId.
       */
      public fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
          NavGraphDirections.actionGlobalChat(chatRoomId)

      public
          fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
          NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

      public fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

      public
          fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
          NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

      public
          fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
          NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

      /**
       * userId is required but comes after two defaulted parameters. A caller that skips
       * deepLinkType or tab must therefore pass userId by name. A call with only userId forwards
       * "nonFriend" and a null tab.
       */
      public
          fun actionGoToPrepareUserDetailsFragment(
        deepLinkType: String = "nonFriend",
        tab: String? = null,
        userId: Long,
      ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab,
          userId)

      public fun actionGoToRequestsFragment(): NavDirections =
          NavGraphDirections.actionGoToRequestsFragment()

      public fun actionGlobalToEditProfileFragment(): NavDirections =
          NavGraphDirections.actionGlobalToEditProfileFragment()

      /**
       * The thank-you message is required and is handed straight to NavGraphDirections, which
       * decides how it is packed.
       */
      public
          fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
          NavDirections =
          NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
    }
}
