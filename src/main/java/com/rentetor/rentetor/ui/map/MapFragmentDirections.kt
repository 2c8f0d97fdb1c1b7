/*
 * Builds the navigation requests the map screen hands to the navigation library. Each companion
 * function wraps its arguments in a private NavDirections class, which reports a fixed action id
 * from R.id. When asked, that class packs its fields into a Bundle under string keys, and a
 * destination can only find a value under the exact key written here. Object arguments are stored
 * as Parcelable or Serializable according to what their class implements, checked by reflection
 * each time getArguments runs. Actions shared across the whole graph are not rebuilt here but
 * forwarded to NavGraphDirections with the same parameters.
 */
package com.rentetor.rentetor.ui.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rentetor.rentetor.NavGraphDirections
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase.ContentFilter
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.domain.model.NotificationEvent
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlacePrimaryType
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
 * Has only a private constructor, so it is never instantiated; callers go through the companion
 * functions, and because the nested classes are private, only the NavDirections interface is
 * visible outside.
 */
class MapFragmentDirections private constructor() {
  /**
   * Carries one required Place to the place details destination; as a data class, two instances
   * holding equal places compare equal.
   */
  private data class ActionMapFragmentToPlaceDetailsFragment(
    val place: Place
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_placeDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Place implementing both interfaces is stored with
        // putParcelable; enums implement Serializable and so take the second branch.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable)
        } else {
          // The check happens only when navigation asks for the bundle, so a Place implementing
          // neither interface still builds a direction without error and fails later, at
          // getArguments.
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing as the place details action, under the same "place" key, but paired with the
   * share dialog action id.
   */
  private data class ActionMapFragmentToShareDialogFragment(
    val place: Place
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_shareDialogFragment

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
   * Third Place-only variant; only the action id differs from the two classes above.
   */
  private data class ActionMapFragmentToShareBottomSheetDialogFragment(
    val place: Place
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_mapFragment_to_shareBottomSheetDialogFragment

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
   * Both objects may be null, while justFavorite is always written and is false unless the caller
   * sets it.
   */
  private data class ActionMapFragmentToAddEditExperienceFragment(
    val place: Place?,
    val experience: TimelineEvent?,
    val justFavorite: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_addEditExperienceFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          // Casting to a nullable interface lets a null place reach the Bundle as a null entry, so
          // the "place" key is present but holds no value.
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The interface test runs on TimelineEvent's class, not on the value, so a null experience
        // still throws here if that class implements neither interface.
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
   * Opens a post's details; the event is required, while the comment flag and the two focus
   * targets are optional.
   */
  private data class ActionMapFragmentToPostDetails(
    val event: TimelineEvent,
    val startWithCommentInputVisible: Boolean = false,
    val focusedComment: TimelinePostComment? = null,
    val focusedCommentReply: TimelineCommentReply? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_postDetails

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
        result.putBoolean("startWithCommentInputVisible", this.startWithCommentInputVisible)
        // Unlike event, these two optional values are skipped silently when their class implements
        // neither interface: no key is written and no exception is thrown.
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
   * Holds only primitives and a LongArray, so no reflection is needed. Data-class equality
   * compares the LongArray by reference, so two instances built from separate arrays with the same
   * ids are not equal.
   */
  private data class ActionMapFragmentToUserExperiences(
    public val mode: Int,
    public val placeId: Long,
    public val activeUserId: Long = (-1L),
    public val userIds: LongArray? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_userExperiences

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("mode", this.mode)
        result.putLong("placeId", this.placeId)
        // The -1L default is written like any other value, so the "activeUserId" key is present
        // even when the caller passed nothing.
        result.putLong("activeUserId", this.activeUserId)
        // A null userIds is stored as a null entry under "userIds" instead of leaving the key out.
        result.putLongArray("userIds", this.userIds)
        return result
      }
  }

  /**
   * Carries the ContentFilter type nested in GetFavoriteTryoutsUseCase; it is required, so the
   * checks below either store it or throw.
   */
  private data class ActionMapFragmentToFavoritesTryoutsFragment(
    val contentFilter: ContentFilter
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_favoritesTryoutsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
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
   * Both arguments are required. PlacePrimaryType is checked before MapFilters, so if the first
   * class fails the check, the exception is thrown before filters is examined.
   */
  private data class ActionMapFragmentToMapFilters(
    val placePrimaryType: PlacePrimaryType,
    val filters: MapFilters
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mapFragment_to_mapFilters

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PlacePrimaryType::class.java)) {
          result.putParcelable("placePrimaryType", this.placePrimaryType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlacePrimaryType::class.java)) {
          result.putSerializable("placePrimaryType", this.placePrimaryType as Serializable)
        } else {
          throw UnsupportedOperationException(PlacePrimaryType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MapFilters::class.java)) {
          result.putParcelable("filters", this.filters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MapFilters::class.java)) {
          result.putSerializable("filters", this.filters as Serializable)
        } else {
          throw UnsupportedOperationException(MapFilters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory returns the plain NavDirections type and hides the private class. The parameter
   * defaults repeat those on the data classes, so omitting an argument gives the same bundle
   * either way.
   */
  public companion object {
    public fun actionMapFragmentToPlaceDetailsFragment(place: Place): NavDirections =
        ActionMapFragmentToPlaceDetailsFragment(place)

    public fun actionMapFragmentToShareDialogFragment(place: Place): NavDirections =
        ActionMapFragmentToShareDialogFragment(place)

    public fun actionMapFragmentToShareBottomSheetDialogFragment(place: Place): NavDirections =
        ActionMapFragmentToShareBottomSheetDialogFragment(place)

    /**
     * This action needs no arguments, so ActionOnlyNavDirections carries just the id and returns
     * an empty Bundle.
     */
    public fun actionMapFragmentToSelectFriendBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapFragment_to_selectFriendBottomSheet)

    /**
     * Example: actionMapFragmentToAddEditExperienceFragment(place, null) yields a bundle with
     * "place", a null "experience" and "justFavorite" set to false.
     */
    public fun actionMapFragmentToAddEditExperienceFragment(
      place: Place?,
      experience: TimelineEvent?,
      justFavorite: Boolean = false
    ): NavDirections = ActionMapFragmentToAddEditExperienceFragment(place, experience,
        justFavorite)

    /**
     * Example: actionMapFragmentToPostDetails(event) yields "event",
     * "startWithCommentInputVisible" false, and null entries for both focus keys, provided their
     * classes implement one of the two interfaces.
     */
    public fun actionMapFragmentToPostDetails(
      event: TimelineEvent,
      startWithCommentInputVisible: Boolean = false,
      focusedComment: TimelinePostComment? = null,
      focusedCommentReply: TimelineCommentReply? = null
    ): NavDirections = ActionMapFragmentToPostDetails(event, startWithCommentInputVisible,
        focusedComment, focusedCommentReply)

    /**
     * Example: actionMapFragmentToUserExperiences(mode = 2, placeId = 10L) packs mode 2, placeId
     * 10, activeUserId -1 and a null "userIds" entry.
     */
    public fun actionMapFragmentToUserExperiences(
      mode: Int,
      placeId: Long,
      activeUserId: Long = -1L,
      userIds: LongArray? = null
    ): NavDirections = ActionMapFragmentToUserExperiences(mode, placeId, activeUserId, userIds)

    /**
     * Single required filter; its key is "contentFilter".
     */
    public fun actionMapFragmentToFavoritesTryoutsFragment(contentFilter: ContentFilter):
        NavDirections = ActionMapFragmentToFavoritesTryoutsFragment(contentFilter)

    public fun actionMapFragmentToMapFilters(
      placePrimaryType: PlacePrimaryType,
      filters: MapFilters
    ): NavDirections = ActionMapFragmentToMapFilters(placePrimaryType, filters)

    /**
     * From here on, every function forwards its arguments unchanged to NavGraphDirections, so this
     * class exposes the graph-wide actions alongside its own. Defaults declared in these
     * signatures are what callers of this class get when they omit an argument.
     */
    public fun actionGlobalToLoginFlow(): NavDirections =
        NavGraphDirections.actionGlobalToLoginFlow()

    /**
     * Both parameters are optional and default to null before being forwarded.
     */
    public fun actionGlobalToOnboardingFlow(
      loginParams: LoginParams? = null,
      userProfile: UserProfile? = null
    ): NavDirections = NavGraphDirections.actionGlobalToOnboardingFlow(loginParams, userProfile)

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
     * Only eventId is required; the two optional ids take the defaults written in this signature
     * when omitted.
     */
    public fun actionGlobalPreparePostDetails(
      eventId: String,
      commentId: String? = "null",
      commentReplyId: String? = "null"
    ): NavDirections = NavGraphDirections.actionGlobalPreparePostDetails(eventId, commentId,
        commentReplyId)

    public fun actionGlobalCommunityFavoritesFragment(place: Place): NavDirections =
        NavGraphDirections.actionGlobalCommunityFavoritesFragment(place)

    /**
     * openAbout defaults to false; the user argument is required.
     */
    public fun actionGlobalUserDetails(userWithRelation: UserWithRelation, openAbout: Boolean =
        false): NavDirections = NavGraphDirections.actionGlobalUserDetails(userWithRelation,
        openAbout)

    public fun actionGlobalShareProfile(): NavDirections =
        NavGraphDirections.actionGlobalShareProfile()

    public fun actionGlobalFriendRequest(): NavDirections =
        NavGraphDirections.actionGlobalFriendRequest()

    public fun actionGlobalPartners(): NavDirections = NavGraphDirections.actionGlobalPartners()

    /**
     * user defaults to null when omitted.
     */
    public fun actionGlobalConnections(user: User? = null): NavDirections =
        NavGraphDirections.actionGlobalConnections(user)

    /**
     * chatRoomId defaults to -1L when the caller omits it.
     */
    public fun actionGlobalChat(chatRoomId: Long = -1L): NavDirections =
        NavGraphDirections.actionGlobalChat(chatRoomId)

    /**
     * notificationEvent is optional and defaults to null.
     */
    public fun actionGlobalNotificationCenter(notificationEvent: NotificationEvent? = null):
        NavDirections = NavGraphDirections.actionGlobalNotificationCenter(notificationEvent)

    public fun actionGlobalCommunity(): NavDirections =
        NavGraphDirections.actionGlobalCommunity()

    /**
     * Takes only a numeric place id rather than a full Place, unlike the place details action
     * above.
     */
    public fun actionGoToPreparePlaceDetailsFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceDetailsFragment(placeId)

    public fun actionGoToPreparePlaceMapFragment(placeId: Long): NavDirections =
        NavGraphDirections.actionGoToPreparePlaceMapFragment(placeId)

    /**
     * userId has no default but comes after two defaulted parameters, so a caller who wants those
     * defaults must pass it by name, for example actionGoToPrepareUserDetailsFragment(userId =
     * 7L), which sends deepLinkType "nonFriend" and a null tab.
     */
    public fun actionGoToPrepareUserDetailsFragment(
      deepLinkType: String = "nonFriend",
      tab: String? = null,
      userId: Long
    ): NavDirections = NavGraphDirections.actionGoToPrepareUserDetailsFragment(deepLinkType, tab,
        userId)

    public fun actionGoToRequestsFragment(): NavDirections =
        NavGraphDirections.actionGoToRequestsFragment()

    public fun actionGlobalToEditProfileFragment(): NavDirections =
        NavGraphDirections.actionGlobalToEditProfileFragment()

    /**
     * Requires a ThankYouMessage; how it is packed into the bundle is decided by
     * NavGraphDirections, not here.
     */
    public fun actionGlobalToThankYouMessageDialogFragment(thankYouMessage: ThankYouMessage):
        NavDirections = NavGraphDirections.actionGlobalToThankYouMessageDialogFragment(thankYouMessage)
  }
}
