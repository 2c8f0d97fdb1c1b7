/*
 * Builds the navigation requests that start from the timeline screen. Each companion factory
 * either wraps its arguments in a private data class or delegates to NavGraphDirections for
 * app-wide actions. Each private class pairs a fixed action id with a getArguments method that
 * writes its fields into a fresh Bundle under fixed string keys. That Bundle is read when the
 * navigation library performs the action, so the receiving destination must read the same keys.
 * Model-typed fields are stored as Parcelable when the declared class implements it, otherwise as
 * Serializable.
 */
package com.rentetor.rentetor.ui.timeline

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.ThankYouMessage
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.complete_register_information.LoginParams
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factories, which return the NavDirections interface so the concrete classes stay hidden.
 */
class TimelineFragmentDirections private constructor() {
  /**
   * The argument is optional and defaults to null, so the plain call
   * actionTimelineFragmentToNotificationCenter() still produces a Bundle containing the
   * "notificationEvent" key with a null value.
   */
  private data class ActionTimelineFragmentToNotificationCenter(
    val notificationEvent: NotificationEvent? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_notificationCenter

    /**
     * If NotificationEvent implemented neither Parcelable nor Serializable, both checks would fail
     * and the key would be left out without any error, because this optional argument has no
     * throwing else branch.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime value, so the branch taken
        // is the same on every call and does not depend on whether notificationEvent is null.
        if (Parcelable::class.java.isAssignableFrom(NotificationEvent::class.java)) {
          result.putParcelable("notificationEvent", this.notificationEvent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationEvent::class.java)) {
          result.putSerializable("notificationEvent", this.notificationEvent as Serializable?)
        }
        return result
      }
  }

  /**
   * Being a data class, two instances with an equal user and flag compare equal, and the
   * navigation library can rely on that equality.
   */
  private data class ActionTimelineFragmentToUserDetailsFragment(
    val userWithRelation: UserWithRelation,
    val openAbout: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_userDetailsFragment

    /**
     * The required user goes in first and openAbout second; a failed type check throws before the
     * boolean is written, so no partial Bundle is ever returned.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          // This branch exists because a required argument must always reach the destination. A
          // model class that can be neither parcelled nor serialized fails here, when navigation
          // starts, rather than later when the destination reads it.
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Defaults to false when the factory is called without openAbout, so the key is present in
        // every Bundle this class builds.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  /**
   * Holds a required, non-null Place; the cast below has no nullable form, in contrast to the
   * optional Place in the map and add/edit actions.
   */
  private data class ActionTimelineFragmentToPlaceDetailsFragment(
    val place: Place
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_placeDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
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
   * Plain String ids need no type check; putString handles them directly.
   */
  private data class ActionTimelineFragmentToTotalLikesFragment(
    val eventId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_totalLikesFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  /**
   * Only the event is required. The comment-input flag defaults to false, and both focus targets
   * default to null, so callers can open the post plainly or jump to a specific comment or reply.
   */
  private data class ActionTimelineFragmentToPostDetails(
    val event: TimelineEvent,
    val startWithCommentInputVisible: Boolean = false,
    val focusedComment: TimelinePostComment? = null,
    val focusedCommentReply: TimelineCommentReply? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_postDetails

    /**
     * Worked case: actionTimelineFragmentToPostDetails(event) gives a Bundle with "event",
     * "startWithCommentInputVisible" = false, and "focusedComment" and "focusedCommentReply" both
     * stored as null.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("event", this.event as Serializable)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written between the two model-typed checks. The order of puts does not affect the
        // lookup, because each value is read back by its key.
        result.putBoolean("startWithCommentInputVisible", this.startWithCommentInputVisible)
        // The two focus arguments are optional, so an unsupported type here leaves the key out
        // instead of throwing, unlike the required event above.
        if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putParcelable("focusedComment", this.focusedComment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putSerializable("focusedComment", this.focusedComment as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(TimelineCommentReply::class.java)) {
          result.putParcelable("focusedCommentReply", this.focusedCommentReply as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineCommentReply::class.java)) {
          result.putSerializable("focusedCommentReply", this.focusedCommentReply as Serializable?)
        }
        return result
      }
  }

  /**
   * Both place and experience are nullable and have no default, so every caller must pass them
   * explicitly, even if only as null.
   */
  private data class ActionTimelineFragmentToAddEditExperienceFragment(
    val place: Place?,
    val experience: TimelineEvent?,
    val justFavorite: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_addEditExperienceFragment

    /**
     * Although both fields may be null, each type check still has a throwing else branch. A null
     * value is stored as null when the class is supported, but an unsupported class throws even
     * when the value itself is null.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Checked only after place is written. If Place throws, the experience check is never
        // reached.
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("experience", this.experience as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("experience", this.experience as Serializable?)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("justFavorite", this.justFavorite)
        return result
      }
  }

  /**
   * Built the same way as the place-details action, with a different action id.
   */
  private data class ActionTimelineFragmentToShareDialogFragment(
    val place: Place
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_shareDialogFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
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
   * photoUrl is required while description may be null; putString stores a null description under
   * its key rather than leaving the key out.
   */
  private data class ActionTimelineFragmentToPhotoPreviewFragment(
    val photoUrl: String,
    val description: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_photoPreviewFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("photoUrl", this.photoUrl)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * Both map arguments are optional, and neither check throws, so a bare call gives a Bundle with
   * "place" and "latLng" both mapped to null.
   */
  private data class ActionTimelineFragmentToMapFragment(
    val place: Place? = null,
    val latLng: LatLng? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_mapFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        // LatLng comes from the Google Maps library and is checked just like the app's own model
        // classes.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("latLng", this.latLng as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("latLng", this.latLng as Serializable?)
        }
        return result
      }
  }

  /**
   * The int and the string array are written with the Bundle's primitive and array puts, so no
   * type check is needed.
   */
  private data class ActionTimelineFragmentToPhotosGalleryPager(
    val currentPage: Int,
    val photos: Array<String>
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_photosGalleryPager

    /**
     * The array is stored by reference; later changes to that array before the Bundle is parcelled
     * would be carried with it.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("currentPage", this.currentPage)
        result.putStringArray("photos", this.photos)
        return result
      }
  }

  /**
   * Each type check here throws when the class is unsupported, so the event and the comment are
   * both handled as if required, even though they are nullable.
   */
  private data class ActionTimelineFragmentToReportBottomSheet(
    val event: TimelineEvent?,
    val comment: TimelinePostComment?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_timelineFragment_to_reportBottomSheet

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("event", this.event as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("event", this.event as Serializable?)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Reached only after the event has been stored; for a null comment with a supported type,
        // "comment" is mapped to null.
        if (Parcelable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putParcelable("comment", this.comment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelinePostComment::class.java)) {
          result.putSerializable("comment", this.comment as Serializable?)
        } else {
          throw UnsupportedOperationException(TimelinePostComment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory's parameters and defaults mirror the constructor of the class it builds, so
   * adding an argument means changing both the private class and its factory.
   */
  companion object {
    /**
     * Returns the interface type, so callers cannot reach the private data class or its fields.
     */
    public fun actionTimelineFragmentToNotificationCenter(notificationEvent: NotificationEvent? =
        null): NavDirections = ActionTimelineFragmentToNotificationCenter(notificationEvent)

    public fun actionTimelineFragmentToUserDetailsFragment(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        ActionTimelineFragmentToUserDetailsFragment(userWithRelation, openAbout)

    public fun actionTimelineFragmentToPlaceDetailsFragment(place: Place): NavDirections =
        ActionTimelineFragmentToPlaceDetailsFragment(place)

    public fun actionTimelineFragmentToTotalLikesFragment(eventId: String): NavDirections =
        ActionTimelineFragmentToTotalLikesFragment(eventId)

    /**
     * The trailing comma after the last parameter is allowed by Kotlin and changes nothing.
     */
    public fun actionTimelineFragmentToPostDetails(
      event: TimelineEvent,
      startWithCommentInputVisible: Boolean = false,
      focusedComment: TimelinePostComment? = null,
      focusedCommentReply: TimelineCommentReply? = null,
    ): NavDirections = ActionTimelineFragmentToPostDetails(
        event,
        startWithCommentInputVisible,
        focusedComment,
        focusedCommentReply
    )

    public fun actionTimelineFragmentToAddEditExperienceFragment(
      place: Place?,
      experience: TimelineEvent?,
      justFavorite: Boolean = false,
    ): NavDirections = ActionTimelineFragmentToAddEditExperienceFragment(place, experience,
        justFavorite)

    public fun actionTimelineFragmentToShareDialogFragment(place: Place): NavDirections =
        ActionTimelineFragmentToShareDialogFragment(place)

    /**
     * Actions without arguments use ActionOnlyNavDirections, which carries only the action id and
     * an empty Bundle, so no private class is needed.
     */
    public fun actionTimelineFragmentToFriendsSuggestionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_timelineFragment_to_friendsSuggestionsFragment)

    public fun actionTimelineFragmentToPhotoPreviewFragment(photoUrl: String,
        description: String?): NavDirections =
        ActionTimelineFragmentToPhotoPreviewFragment(photoUrl, description)

    public fun actionTimelineFragmentToMapFragment(place: Place? = null, latLng: LatLng? = null):
        NavDirections = ActionTimelineFragmentToMapFragment(place, latLng)

    public fun actionTimelineFragmentToPhotosGalleryPager(currentPage: Int, photos: Array<String>):
        NavDirections = ActionTimelineFragmentToPhotosGalleryPager(currentPage, photos)

    public fun actionTimelineFragmentToReportBottomSheet(event: TimelineEvent?,
        comment: TimelinePostComment?): NavDirections =
        ActionTimelineFragmentToReportBottomSheet(event, comment)

    public fun actionTimelineFragmentToShareProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_timelineFragment_to_shareProfileFragment)

    /**
     * From here down, every factory only forwards its arguments to NavGraphDirections, so these
     * actions can be reached from the timeline through its directions class as well. How they
     * build their arguments is set there, not here.
     */
    public fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null,
        userProfile: UserProfile? = null): NavDirections =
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

    /**
     * The two optional ids are passed through with the string defaults shown, not with Kotlin
     * null, and NavGraphDirections receives them unchanged.
     */
    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String? = "null",
      commentReplyId: String? = "null",
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation,
        openAbout: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    public fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * When the caller gives no chatRoomId, -1L is forwarded as is.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId is required but comes after two parameters with defaults, so a caller that wants the
     * defaults must pass it as a named argument, e.g. actionGoToPrepareUserDetailsFragment(userId
     * = 5L).
     */
    public fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend",
        tab: String? = null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    public fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * A required ThankYouMessage is forwarded unchanged; NavGraphDirections decides how it is
     * written into the Bundle.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
