/*
 * Builds the navigation requests used to leave the Me screen: each companion function returns a
 * NavDirections that pairs a navigation action id with a Bundle of arguments. Actions that start
 * from this screen are backed by private data classes. Their getArguments methods put each
 * property into a new Bundle under a key spelled exactly like the property. Global actions pass
 * their parameters on to NavGraphDirections, so they build their objects there. Actions without
 * parameters use ActionOnlyNavDirections. No state is kept between calls, and the private classes
 * build a fresh Bundle on every getArguments call.
 */
package com.rentetor.rentetor.ui.me

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase.ContentFilter
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.PartnerData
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
 * The private constructor means this class is never instantiated. Callers reach everything through
 * the companion and only ever see the NavDirections interface, never the concrete private classes.
 */
public class MeFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so the
     * settings destination receives no arguments from here.
     */
    public fun actionMeFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_meFragment_to_settingsFragment)

    /**
     * Only event is required. For example, passing just an event gives a Bundle with event,
     * startWithCommentInputVisible set to false, and null focusedComment and focusedCommentReply
     * entries. This function passes every value on explicitly, so the defaults declared here, not
     * those on the data class, decide what callers get.
     */
    public fun actionMeFragmentToPostDetails(
      event: TimelineEvent,
      startWithCommentInputVisible: Boolean = false,
      focusedComment: TimelinePostComment? = null,
      focusedCommentReply: TimelineCommentReply? = null,
    ): NavDirections = ActionMeFragmentToPostDetails(event, startWithCommentInputVisible,
        focusedComment, focusedCommentReply)

    /**
     * Wraps the id string in a direction object and does not check it, so an empty string is
     * passed on unchanged.
     */
    public fun actionMeFragmentToTotalLikesFragment(eventId: String): NavDirections =
        ActionMeFragmentToTotalLikesFragment(eventId)

    public fun actionMeFragmentToPlaceDetailsFragment(place: Place): NavDirections =
        ActionMeFragmentToPlaceDetailsFragment(place)

    /**
     * Both arguments are optional and independent. A call with neither still produces a direction
     * whose Bundle holds null entries for place and latLng, as long as both types pass the
     * Parcelable or Serializable check.
     */
    public fun actionMeFragmentToMapFragment(place: Place? = null, latLng: LatLng? = null):
        NavDirections = ActionMeFragmentToMapFragment(place, latLng)

    /**
     * openAbout defaults to false, so a caller must ask for it explicitly.
     */
    public fun actionMeFragmentToUserDetailsFragment(userWithRelation: UserWithRelation, openAbout:
        Boolean = false): NavDirections = ActionMeFragmentToUserDetailsFragment(userWithRelation,
        openAbout)

    public fun actionMeFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_meFragment_to_editProfileFragment)

    /**
     * place and experience have no defaults even though both are nullable, so every caller must
     * pass each one, and may pass null.
     */
    public fun actionMeFragmentToAddEditExperienceFragment(
      place: Place?,
      experience: TimelineEvent?,
      justFavorite: Boolean = false,
    ): NavDirections = ActionMeFragmentToAddEditExperienceFragment(place, experience, justFavorite)

    public fun actionMeFragmentToShareDialogFragment(place: Place): NavDirections =
        ActionMeFragmentToShareDialogFragment(place)

    /**
     * A null user is allowed and is stored as a null value under the user key.
     */
    public fun actionMeFragmentToConnectionsFragment(user: User? = null): NavDirections =
        ActionMeFragmentToConnectionsFragment(user)

    public fun actionMeFragmentToVerifiedUserAbout(partnerData: PartnerData): NavDirections =
        ActionMeFragmentToVerifiedUserAbout(partnerData)

    public fun actionMeFragmentToPhotoPreviewFragment(photoUrl: String, description: String?):
        NavDirections = ActionMeFragmentToPhotoPreviewFragment(photoUrl, description)

    public fun actionMeFragmentToFavoritesTryoutsFragment(contentFilter: ContentFilter): NavDirections
        = ActionMeFragmentToFavoritesTryoutsFragment(contentFilter)

    /**
     * currentPage is not checked against the size of photos. For example, 5 with a three-element
     * array is passed on as it is.
     */
    public fun actionMeFragmentToPhotosGalleryPagerFragment(currentPage: Int, photos: Array<String>):
        NavDirections = ActionMeFragmentToPhotosGalleryPagerFragment(currentPage, photos)

    /**
     * All global actions below only forward to NavGraphDirections, so what they return and which
     * ids they use are decided there, not in this class.
     */
    public fun actionGlobalToLoginFlow(): NavDirections = NavGraphDirections.actionGlobalToLoginFlow()

    public fun actionGlobalToOnboardingFlow(loginParams: LoginParams? = null, userProfile: UserProfile?
        = null): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams,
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

    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String? = "null",
      commentReplyId: String? = "null",
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation, openAbout)

    public fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * The -1L default is passed on unchanged when no room id is given.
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
     * userId comes after two parameters that have defaults. A caller that relies on those defaults
     * must name it, as in userId = 7L, because a single positional argument would bind to
     * deepLinkType.
     */
    public fun actionGoToPrepareUserDetailsFragment(
      deepLinkType: String = "nonFriend",
      tab: String? = null,
      userId: Long,
    ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab,
        userId)

    public fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }

  /**
   * Being a data class gives value equality over the four properties. Two directions built from
   * equal arguments therefore compare equal.
   */
  private data class ActionMeFragmentToPostDetails(
    public val event: TimelineEvent,
    public val startWithCommentInputVisible: Boolean = false,
    public val focusedComment: TimelinePostComment? = null,
    public val focusedCommentReply: TimelineCommentReply? = null,
  ) : NavDirections {
    /**
     * The id is fixed per class. Only the argument values vary between instances.
     */
    public override fun getActionId(): Int = R.id.action_meFragment_to_postDetails

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not the runtime instance, and Parcelable is
        // tried first. A type that implements both interfaces is therefore always stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("event", this.event as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("event", this.event as Serializable)
        } else {
          // This is thrown lazily, when the arguments are requested, not when the direction is
          // built. The code has no separate enum branch. Kotlin enums implement Serializable, so
          // they pass the second check.
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Primitive Booleans need no type check and are always written, even when false.
        result.putBoolean("startWithCommentInputVisible", this.startWithCommentInputVisible)
        // For these nullable arguments there is no throwing else branch. If the type matched
        // neither interface, the key would simply be left out. A null value that does match is
        // stored as a null entry under its key.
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

  private data class ActionMeFragmentToTotalLikesFragment(
    public val eventId: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_totalLikesFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Strings are written directly, with no type check.
        result.putString("eventId", this.eventId)
        return result
      }
  }

  private data class ActionMeFragmentToPlaceDetailsFragment(
    public val place: Place,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_placeDetailsFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Place is non-null here, so the cast cannot produce null. A Place that is neither
        // Parcelable nor Serializable fails here with UnsupportedOperationException.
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

  private data class ActionMeFragmentToMapFragment(
    public val place: Place? = null,
    public val latLng: LatLng? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_mapFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Here both arguments are nullable and no else branch throws. A Bundle built with both
        // values null still contains the place and latLng keys.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("latLng", this.latLng as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("latLng", this.latLng as Serializable?)
        }
        return result
      }
  }

  private data class ActionMeFragmentToUserDetailsFragment(
    public val userWithRelation: UserWithRelation,
    public val openAbout: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_userDetailsFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Same pattern as the other required arguments: Parcelable is checked first, then
        // Serializable, and the method throws if neither matches.
        if (Parcelable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putParcelable("userWithRelation", this.userWithRelation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserWithRelation::class.java)) {
          result.putSerializable("userWithRelation", this.userWithRelation as Serializable)
        } else {
          throw UnsupportedOperationException(UserWithRelation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // openAbout is written after userWithRelation. The order does not matter to the Bundle,
        // but a throw above means this line never runs.
        result.putBoolean("openAbout", this.openAbout)
        return result
      }
  }

  private data class ActionMeFragmentToAddEditExperienceFragment(
    public val place: Place?,
    public val experience: TimelineEvent?,
    public val justFavorite: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_addEditExperienceFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Unlike the map action, this nullable place still has a throwing else branch. The
        // exception depends only on the declared type, so it would happen even when the value is
        // null.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // experience follows the same rule as place. A null experience is stored as a null entry,
        // provided TimelineEvent passes one of the two checks.
        if (Parcelable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putParcelable("experience", this.experience as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimelineEvent::class.java)) {
          result.putSerializable("experience", this.experience as Serializable?)
        } else {
          throw UnsupportedOperationException(TimelineEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // justFavorite is always written. It defaults to false both here and in the companion
        // function.
        result.putBoolean("justFavorite", this.justFavorite)
        return result
      }
  }

  private data class ActionMeFragmentToShareDialogFragment(
    public val place: Place,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_shareDialogFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Same handling as the place-details action; only the action id differs.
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

  private data class ActionMeFragmentToConnectionsFragment(
    public val user: User? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_connectionsFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // No throwing branch, so a null user and a missing key behave differently only if User
        // matched neither interface.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable?)
        }
        return result
      }
  }

  private data class ActionMeFragmentToVerifiedUserAbout(
    public val partnerData: PartnerData,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_verifiedUserAbout

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // PartnerData is required, so a type mismatch throws rather than leaving the key out.
        if (Parcelable::class.java.isAssignableFrom(PartnerData::class.java)) {
          result.putParcelable("partnerData", this.partnerData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnerData::class.java)) {
          result.putSerializable("partnerData", this.partnerData as Serializable)
        } else {
          throw UnsupportedOperationException(PartnerData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMeFragmentToPhotoPreviewFragment(
    public val photoUrl: String,
    public val description: String?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_photoPreviewFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // photoUrl is non-null at the type level. Its contents, including an empty string, are not
        // checked.
        result.putString("photoUrl", this.photoUrl)
        // A null description is still written, so the key exists with a null value rather than
        // being absent.
        result.putString("description", this.description)
        return result
      }
  }

  private data class ActionMeFragmentToFavoritesTryoutsFragment(
    public val contentFilter: ContentFilter,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_FavoritesTryoutsFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // ContentFilter is a nested type of GetFavoriteTryoutsUseCase. If it is an enum, it takes
        // the Serializable branch because the Parcelable check fails first.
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

  private data class ActionMeFragmentToPhotosGalleryPagerFragment(
    public val currentPage: Int,
    public val photos: Array<String>,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_meFragment_to_photosGalleryPagerFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // currentPage is meant to index into photos, but neither value is checked against the
        // other before both are written.
        result.putInt("currentPage", this.currentPage)
        // photos is written under a single key as a String array.
        result.putStringArray("photos", this.photos)
        return result
      }
  }
}
