/*
 * Builds the NavDirections value for each navigation action that leaves the place-details screen,
 * pairing an action id from R.id with a Bundle of arguments. Callers use only the companion
 * functions, and each one returns a private data class. That class's getArguments() writes its
 * fields under fixed string keys, and the destination must read them back under the same keys.
 * Object arguments are written as Parcelable or Serializable, depending on which interface their
 * class implements, and this is checked by reflection every time the Bundle is built. The global
 * actions at the end forward to NavGraphDirections, so those routes can be reached from here with
 * the same ids and arguments.
 */
package com.rentetor.rentetor.ui.place_details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase.ContentFilter
import com.rentetor.rentetor.domain.model.IconData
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
 * The private constructor means the class is never instantiated; all access goes through the
 * companion object, so the action classes below stay hidden behind the NavDirections interface.
 */
class PlaceDetailsFragmentDirections private constructor() {
  /**
   * Both arguments default to null, so the map screen can be opened with a place, a coordinate,
   * both, or neither.
   */
  private data class ActionPlaceDetailsFragmentToMapFragment(
    public val place: Place? = null,
    public val latLng: LatLng? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_mapFragment

    /**
     * The suppression covers casts that static analysis considers impossible; each cast only runs
     * inside the branch where the reflection check has shown the class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        // A new Bundle is built on every call, so a caller that changes the returned Bundle does
        // not affect later navigations with the same object.
        val result = Bundle()
        // The test is on the declared class, not on the value, so a null place still takes the
        // Parcelable branch when Place implements Parcelable and is stored as a null entry under
        // "place". Parcelable wins if a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        // For these optional arguments there is no else branch: if neither interface is
        // implemented, the key is simply left out of the Bundle instead of causing a failure.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("latLng", this.latLng as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("latLng", this.latLng as Serializable?)
        }
        return result
      }
  }

  /**
   * The user argument is required, while openAbout falls back to false when the caller omits it.
   */
  private data class ActionPlaceDetailsFragmentToUserDetailsFragment(
    public val userWithRelation: UserWithRelation,
    public val openAbout: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_userDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A required object argument whose class implements neither interface fails here, when the
        // Bundle is built at navigation time, not when the action object is created.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          // The message mentions enums because Kotlin enum classes extend java.lang.Enum, which is
          // Serializable, so they pass through the Serializable branch.
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is written even when false, so the destination always finds the key present.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  /**
   * Array properties in a data class are compared by reference in the generated equals, so two
   * actions built from different arrays with the same URLs are not equal.
   */
  private data class ActionPlaceDetailsFragmentToPhotosGalleryListFragment(
    public val photos: Array<String>,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_photosGalleryListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putStringArray("photos", this.photos)
        return result
      }
  }

  /**
   * currentPage is stored as given and is not checked against photos.size here; for example, 2
   * with a five-element array is written as the int 2 next to the whole array.
   */
  private data class ActionPlaceDetailsFragmentToPhotosGalleryPagerFragment(
    public val currentPage: Int,
    public val photos: Array<String>,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_photosGalleryPagerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("currentPage", this.currentPage)
        result.putStringArray("photos", this.photos)
        return result
      }
  }

  /**
   * Both arguments are optional; a null description or services array is stored as a null entry
   * under its key.
   */
  private data class ActionPlaceDetailsFragmentToServicesDetailsFragment(
    public val description: String? = null,
    public val services: Array<IconData>? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_servicesDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("description", this.description)
        // There is no reflection check before this cast, so it depends on IconData implementing
        // Parcelable; a null array passes through as null.
        result.putParcelableArray("services", this.services as Array<Parcelable>?)
        return result
      }
  }

  /**
   * Carries the same single argument under the same "place" key as the bottom-sheet action below;
   * the two differ only in the action id they return.
   */
  private data class ActionPlaceDetailsFragmentToShareDialogFragment(
    public val place: Place,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_shareDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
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

  private data class ActionPlaceDetailsFragmentToShareBottomSheetDialogFragment(
    public val place: Place,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_shareBottomSheetDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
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
   * description is nullable but has no default, so callers must pass it explicitly, even when it
   * is null.
   */
  private data class ActionPlaceDetailsFragmentToPhotoPreviewFragment(
    public val photoUrl: String,
    public val description: String?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_photoPreviewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("photoUrl", this.photoUrl)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * place and experience are nullable but have no defaults, so every caller must state both,
   * passing null where one does not apply.
   */
  private data class ActionPlaceDetailsFragmentToAddEditExperienceFragment(
    public val place: Place?,
    public val experience: TimelineEvent?,
    public val justFavorite: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_addEditExperienceFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Unlike the optional map arguments, this branch throws when Place implements neither
        // interface, even if the value is null, because the check looks only at the class.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same rule is applied to TimelineEvent under the key "experience", in that order,
        // after "place" has already been written.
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
   * event is required; the comment input flag and the focused comment and reply default to false
   * and null.
   */
  private data class ActionPlaceDetailsFragmentToPostDetailsFragment(
    public val event: TimelineEvent,
    public val startWithCommentInputVisible: Boolean = false,
    public val focusedComment: TimelinePostComment? = null,
    public val focusedCommentReply: TimelineCommentReply? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_postDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("event", this.event as Serializable)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The boolean is written between the event and the focused items; the order of puts does
        // not matter to readers, since Bundle lookups are by key.
        result.putBoolean("startWithCommentInputVisible", this.startWithCommentInputVisible)
        // The focused comment and reply are optional, so a class implementing neither interface
        // leaves the key out instead of throwing, as with the map action.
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
   * Only primitive and array values here, so no reflection is needed; activeUserId is written as
   * -1 when the caller does not give one.
   */
  private data class ActionPlaceDetailsFragmentToUserExperiences(
    public val mode: Int,
    public val placeId: Long,
    public val activeUserId: Long = -1,
    public val userIds: LongArray? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_userExperiences

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("mode", this.mode)
        result.putLong("placeId", this.placeId)
        result.putLong("activeUserId", this.activeUserId)
        // A null userIds array is stored as a null entry, so the key is still present in the
        // Bundle.
        result.putLongArray("userIds", this.userIds)
        return result
      }
  }

  /**
   * ContentFilter is a type nested in GetFavoriteTryoutsUseCase, and it is the only argument of
   * this action.
   */
  private data class ActionPlaceDetailsFragmentToFavoritesTryoutsFragment(
    public val contentFilter: ContentFilter,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_placeDetailsFragment_to_favoritesTryoutsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // If ContentFilter is an enum without Parcelable, this check fails and the Serializable
        // branch below handles it.
        if (Parcelable::class.java.isAssignableFrom(ContentFilter::class.java)) {
          result.putParcelable("contentFilter", this.contentFilter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentFilter::class.java)) {
          result.putSerializable("contentFilter", this.contentFilter as Serializable)
        } else {
          throw UnsupportedOperationException(ContentFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory repeats the defaults of the matching data class and returns it typed as
   * NavDirections, so callers never depend on the concrete class.
   */
  public companion object {
    public fun actionPlaceDetailsFragmentToMapFragment(
      place: Place? = null,
      latLng: LatLng? = null,
    ): NavDirections = ActionPlaceDetailsFragmentToMapFragment(place, latLng)

    public fun actionPlaceDetailsFragmentToUserDetailsFragment(
      userWithRelation: UserWithRelation,
      openAbout: Boolean = false,
    ): NavDirections = ActionPlaceDetailsFragmentToUserDetailsFragment(userWithRelation, openAbout)

    public fun actionPlaceDetailsFragmentToPhotosGalleryListFragment(photos: Array<String>):
        NavDirections = ActionPlaceDetailsFragmentToPhotosGalleryListFragment(photos)

    /**
     * Argument order is page first, then photos, matching the data class constructor it calls.
     */
    public fun actionPlaceDetailsFragmentToPhotosGalleryPagerFragment(currentPage: Int,
        photos: Array<String>): NavDirections = ActionPlaceDetailsFragmentToPhotosGalleryPagerFragment(currentPage,
        photos)

    public fun actionPlaceDetailsFragmentToServicesDetailsFragment(
      description: String? = null,
      services: Array<IconData>? = null,
    ): NavDirections = ActionPlaceDetailsFragmentToServicesDetailsFragment(description, services)

    public fun actionPlaceDetailsFragmentToShareDialogFragment(place: Place): NavDirections =
        ActionPlaceDetailsFragmentToShareDialogFragment(place)

    public fun actionPlaceDetailsFragmentToShareBottomSheetDialogFragment(place: Place):
        NavDirections = ActionPlaceDetailsFragmentToShareBottomSheetDialogFragment(place)

    public fun actionPlaceDetailsFragmentToPhotoPreviewFragment(photoUrl: String,
        description: String?): NavDirections =
        ActionPlaceDetailsFragmentToPhotoPreviewFragment(photoUrl, description)

    /**
     * The optional flag comes last, so callers can omit it while still passing place and
     * experience by position.
     */
    public fun actionPlaceDetailsFragmentToAddEditExperienceFragment(
      place: Place?,
      experience: TimelineEvent?,
      justFavorite: Boolean = false,
    ): NavDirections = ActionPlaceDetailsFragmentToAddEditExperienceFragment(place, experience,
        justFavorite)

    public fun actionPlaceDetailsFragmentToPostDetailsFragment(
      event: TimelineEvent,
      startWithCommentInputVisible: Boolean = false,
      focusedComment: TimelinePostComment? = null,
      focusedCommentReply: TimelineCommentReply? = null,
    ): NavDirections = ActionPlaceDetailsFragmentToPostDetailsFragment(event,
        startWithCommentInputVisible, focusedComment, focusedCommentReply)

    /**
     * Forwards all four values positionally to the data class, keeping -1 and null as the defaults
     * when the caller omits them.
     */
    public fun actionPlaceDetailsFragmentToUserExperiences(
      mode: Int,
      placeId: Long,
      activeUserId: Long = -1,
      userIds: LongArray? = null,
    ): NavDirections = ActionPlaceDetailsFragmentToUserExperiences(mode, placeId, activeUserId,
        userIds)

    public fun actionPlaceDetailsFragmentToFavoritesTryoutsFragment(contentFilter: ContentFilter):
        NavDirections = ActionPlaceDetailsFragmentToFavoritesTryoutsFragment(contentFilter)

    /**
     * This and the following global actions build nothing locally; they return exactly what
     * NavGraphDirections produces, so ids and keys stay defined in one place.
     */
    public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile:
        UserProfile? = null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams,
        userProfile)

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
     * The three identifiers are passed through unchanged, including the default values when the
     * caller omits the comment ids.
     */
    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String? = "null",
      commentReplyId: String? = "null",
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * Reaches the user screen through a global action rather than the local one above, which takes
     * the same two arguments.
     */
    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation,
        openAbout)

    public fun actionGlobalShareProfile(): NavDirections = NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections = NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * The default of -1 is forwarded as is; any interpretation of it is up to NavGraphDirections
     * and the chat destination.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections = NavGraphDirections.actionGlobalCommunity()

    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but comes after two defaulted parameters, so a caller that relies on
     * those defaults must pass userId as a named argument.
     */
    public fun actionGoToPrepareUserDetailsFragment(deepLinkType: String = "nonFriend", tab: String?
        = null, userId: Long): NavDirections =
        NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab, userId)

    public fun actionGoToRequestsFragment(): NavDirections = NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * The final global action forwards a required ThankYouMessage; how it is packed into the
     * Bundle is decided by NavGraphDirections.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
