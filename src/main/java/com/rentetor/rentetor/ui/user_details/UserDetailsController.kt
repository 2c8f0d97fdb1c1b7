/*
 * Builds the scrolling content of a user details screen with Epoxy: a paged timeline of the user's
 * experiences plus headers, empty states, a friend suggestions carousel and a paging footer,
 * chosen by the current state. State is held in the controller's properties, and addModels reads a
 * snapshot of them on each build to decide which sections appear. buildItemModel turns each loaded
 * TimelineEvent into a TimelineEventModel_. Taps flow back through the constructor callbacks and
 * through timelineEventListener, which forwards timeline actions to the ViewActions listener,
 * while photo pager positions live in controller-owned maps so they outlast single models.
 */
package com.rentetor.rentetor.ui.user_details

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.MutualFriendsNameAndCounter
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui.community.CarouselEmptyStateModel_
import com.rentetor.rentetor.ui.community.CarouselLoadingModel_
import com.rentetor.rentetor.ui.community.CarouselUserModel_
import com.rentetor.rentetor.ui.community.CommunitySectionHeaderModel_
import com.rentetor.rentetor.ui.friends_suggestions.CarouselInviteFriendsModel_
import com.rentetor.rentetor.ui.timeline.TimelineEventModel_
import com.rentetor.rentetor.ui.timeline.TimelineViewHolderListener
import com.rentetor.rentetor.ui.user_details.UserDetailsContract.ViewState.ExperiencesState
import com.rentetor.rentetor.ui.user_details.UserDetailsContract.ViewState.SuggestionsView
import com.rentetor.rentetor.utils.CarouselNoSnapModel_
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.EpoxyTextViewModel_
import com.rentetor.rentetor.views.LoadingModel_
import com.rentetor.rentetor.views.LoadingSimpleModelModel_
import com.rentetor.rentetor.views.MutualFriendsCardViewModel_

/**
 * Both model building and diffing run on Epoxy's async background handler, so buildItemModel and
 * addModels execute off the main thread. The constructor lambdas cover the suggestions section,
 * and listener covers experiences and retry actions.
 */
class UserDetailsController(
    private val listener: UserDetailsContract.ViewActions,
    private val resourceProvider: ResourceProvider,
    private val userClicked: (UserWithRelation) -> Unit,
    private val mutualFriendsClicked: () -> Unit,
    private val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit,
    private val viewAllSuggestionsClicked: () -> Unit,
    private val suggestionsInviteClicked: () -> Unit,
    private val mentionsTokenizerSpannedUtils: MentionsTokenizerSpannedUtils
) : PagedListEpoxyController<TimelineEvent>(
    modelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    diffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * An event's comments render expanded only while its eventId is in this set; buildItemModel
     * tests membership for each item.
     */
    var expandedExperienceCommentsEventIds: Set<String> by EpoxyModelProperty(true) { emptySet() }
    var username: String by EpoxyModelProperty { "" }

    var experiencesState: ExperiencesState by EpoxyModelProperty { ExperiencesState.LoadingNoResults }
    var experiencesNetworkState: Resource<Unit>? by EpoxyModelProperty { null }
    /**
     * Holds the eventId of the single event whose like action shows a spinner; every other event
     * gets likeLoading false.
     */
    var likeLoadingEventId: String? by EpoxyModelProperty { null }
    /**
     * Same single-event rule as likeLoadingEventId, applied to the reminder action.
     */
    var reminderLoadingEventId: String? by EpoxyModelProperty { null }
    var isUserActionLoading: Boolean by EpoxyModelProperty { false }
    var mutualFriendsNameAndCounterLoading: Boolean by EpoxyModelProperty { false }
    /**
     * Read only in the Blocked and NotAllowed branches, and only once
     * mutualFriendsNameAndCounterLoading is false.
     */
    var mutualFriendsNameAndCounter: MutualFriendsNameAndCounter? by EpoxyModelProperty { null }
    var suggestions: List<UserWithRelation> by EpoxyModelProperty { emptyList() }
    /**
     * Selects which of the three suggestion blocks (carousel, loading placeholder or empty state)
     * follows the suggestions header.
     */
    var suggestionsActiveView: SuggestionsView by EpoxyModelProperty { SuggestionsView.LOADING }
    /**
     * Matched against each carousel user's id, so at most one user's primary button shows loading;
     * null means none.
     */
    var suggestionsUserActionLoadingUserId: Long? by EpoxyModelProperty { null }
    /**
     * Works like suggestionsUserActionLoadingUserId, but for the dismiss (secondary) button.
     */
    var dismissSuggestionActionLoadingUserId: Long? by EpoxyModelProperty { null }
    /**
     * Maps eventId to the photo page last shown. Because it lives on the controller rather than on
     * a model, the page survives model rebuilds; an event with no entry starts at page 0.
     */
    var experiencePhotoPositions: MutableMap<String, Int> = LinkedHashMap()
    /**
     * Keyed by the ViewPager2 instance, so a bound model can find, replace or remove the callback
     * it registered on that pager.
     */
    var experiencePhotoPageChangeCallbacks: MutableMap<ViewPager2, ViewPager2.OnPageChangeCallback> = LinkedHashMap()

    /**
     * One instance is shared by every timeline model and forwards each action to the ViewActions
     * listener. User, delete and edit clicks are deliberately ignored on this screen.
     */
    private val timelineEventListener = object : TimelineViewHolderListener {
        override fun onPlaceClicked(event: TimelineEvent) {
            listener.placeClicked(event)
        }

        override fun onReminderClicked(event: TimelineEvent) {
            listener.reminderClicked(event)
        }

        override fun onReadMoreClicked(event: TimelineEvent) {
            listener.readMoreClicked(event)
        }

        override fun onLikeActionClicked(event: TimelineEvent) {
            listener.likeClicked(event)
        }

        override fun onExperiencePhotoClicked(currentPage: Int, event: TimelineEvent) {
            listener.experiencePhotoClicked(currentPage, event)
        }

        override fun onTotalLikesActionClicked(event: TimelineEvent) {
            listener.totalLikesClicked(event)
        }

        override fun onTotalCommentsActionClicked(event: TimelineEvent) {
            listener.totalCommentsClicked(event)
        }

        override fun onMentionClicked(friendId: Long) {
            listener.mentionClicked(friendId)
        }

        override fun onUserClicked(user: User) {
            // DO NOTHING
        }

        override fun onEventClicked(event: TimelineEvent) {
            listener.postClicked(event)
        }

        override fun onReportPostActionClicked(event: TimelineEvent) {
            listener.onReportPostActionClicked(event)
        }

        override fun onDeletePostActionClicked(event: TimelineEvent) {
            // DO NOTHING
        }

        override fun onEditPostActionClicked(event: TimelineEvent) {
            // DO NOTHING
        }

        // The blocked user argument is dropped; the listener's blockUserClicked takes no user.
        override fun onBlockActionClicked(user: User) {
            listener.blockUserClicked()
        }

        override fun onCommentClicked(event: TimelineEvent) {
            listener.commentClicked(event)
        }
    }

    /**
     * Called once per paged-list position. A null item throws, so the paged list given to this
     * controller must not contain placeholders. The model id is the eventId, which keeps diffing
     * stable across pages. Like, reminder and expansion flags are derived from the controller's
     * properties at build time. For example, if likeLoadingEventId is "e1", only the model for
     * "e1" gets likeLoading true.
     */
    override fun buildItemModel(currentPosition: Int, item: TimelineEvent?): EpoxyModel<*> {
        return item?.let {
            TimelineEventModel_()
                .id(item.eventId)
                .event(item)
                .listener(timelineEventListener)
                .likeLoading(item.eventId == likeLoadingEventId)
                .reminderLoading(item.eventId == reminderLoadingEventId)
                .isCommentExpanded(item.eventId in expandedExperienceCommentsEventIds)
                .getInitialPagePosition { experiencePhotoPositions[item.eventId] ?: 0 }
                .onPhotoPageChanged { experiencePhotoPositions[item.eventId] = it }
                .getCurrentPageChangeCallback { experiencePhotoPageChangeCallbacks[it] }
                .pageChangeCallbackAdded { pager, callback ->
                    experiencePhotoPageChangeCallbacks[pager] = callback
                }
                .pageChangeCallbackRemoved { experiencePhotoPageChangeCallbacks.remove(it) }
                .mentionsTokenizerSpannedUtils(mentionsTokenizerSpannedUtils)
        } ?: throw UnsupportedOperationException()
    }

    /**
     * Lays out the screen in a fixed order: dummy header, experiences header, experiences content,
     * suggestions section, then the footer. The models parameter holds the timeline models built
     * by buildItemModel, and they are added only in the Results state.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {

        // The delegated properties are copied into locals so Kotlin can smart-cast them (userType
        // on Empty, mutualCounter on a non-null value). This also gives one consistent snapshot
        // for the whole build.
        val experiencesState = experiencesState
        val experiencesNetworkState = experiencesNetworkState
        val mutualFriendsNameAndCounter = mutualFriendsNameAndCounter

        // Added unconditionally and always first, with a fixed id.
        add(DummyHeaderForKeepingScrollOnTop_().id("dummyHeaderForKeepingScrollOnTop"))

        // The header is omitted for every EmptyState subtype, but shown above results, the loading
        // row and the error row.
        if (experiencesState !is ExperiencesState.EmptyState)
            add(
                EpoxyTextViewModel_()
                    .id("experiencesHeader")
                    .title(R.string.partner_details_latest_experiences_label)
                    .styleBuilder {
                        it.layoutHeightDp(35)
                        it.layoutWidth(MATCH_PARENT)
                        it.add(R.style.LatestExperiencesLabel)
                    }
            )

        // Only here does the paged timeline reach the list. In every other state the models built
        // from the paged items are dropped.
        if (experiencesState is ExperiencesState.Results) {
            super.addModels(models)
        } else if (experiencesState is ExperiencesState.LoadingNoResults) {
            add(
                LoadingSimpleModelModel_()
                    .id("experiencesLoading")
                    .styleBuilder {
                        it.paddingTopDp(0)
                    }
            )
        } else {
            when (experiencesState) {
                is ExperiencesState.EmptyState.Empty -> {
                    add(
                        EmptyStateViewModel_()
                            .id("experiencesEmptyState")
                            .image(R.drawable.empty_state_my_experiences)
                            .viewHeight(R.dimen.empty_state_default_size)
                            .subtitleText(
                                resourceProvider.getString(
                                    when (experiencesState.userType) {
                                        // The empty-state message depends on whether the profile
                                        // is private or public, with username inserted into the
                                        // string.
                                        UserType.PRIVATE -> R.string.friend_details_latest_experiences_empty_state_description
                                        UserType.PUBLIC -> R.string.partner_details_latest_experiences_empty_state_description
                                    }, username
                                )
                            )
                    )
                }
                is ExperiencesState.EmptyState.Blocked -> {
                    when {
                        // The mutual friends card appears only when loading has finished, data is
                        // present and the count is non-zero. For example, with a counter of 0 only
                        // the blocked empty state below is shown.
                        !mutualFriendsNameAndCounterLoading && mutualFriendsNameAndCounter != null && mutualFriendsNameAndCounter.mutualCounter != 0 -> {
                            add(
                                MutualFriendsCardViewModel_()
                                    .id("mutualFriendsCard")
                                    .mutualCounter(mutualFriendsNameAndCounter)
                                    .onClick(mutualFriendsClicked)
                            )
                        }
                    }
                    add(
                        EmptyStateViewModel_()
                            .id("experiencesBlockState")
                            .image(R.drawable.empty_state_blocked_user)
                            .viewHeight(R.dimen.empty_state_default_size)
                            .subtitleText(
                                resourceProvider.getString(
                                    R.string.non_friend_blocked_empty_state_description,
                                    username
                                )
                            )
                    )
                }
                is ExperiencesState.EmptyState.NotAllowed -> {
                    when {
                        // Same three-part condition as the Blocked branch, so both states share
                        // the same card rules.
                        !mutualFriendsNameAndCounterLoading && mutualFriendsNameAndCounter != null && mutualFriendsNameAndCounter.mutualCounter != 0 -> {
                            add(
                                MutualFriendsCardViewModel_()
                                    .id("mutualFriendsCard")
                                    .mutualCounter(mutualFriendsNameAndCounter)
                                    .onClick(mutualFriendsClicked)
                            )
                        }
                    }
                    add(
                        EmptyStateViewModel_()
                            .id("experiencesNotAllowedState")
                            .image(R.drawable.empty_state_non_friend_details)
                            .viewHeight(R.dimen.empty_state_default_size)
                            .subtitleText(
                                resourceProvider.getString(
                                    R.string.non_friend_details_empty_state_description,
                                    username
                                )
                            )
                    )
                }
                is ExperiencesState.Error -> {
                    // The subtitle prefers the server's errorMessage and falls back to the string
                    // resource of the error's type when it is null. The button re-requests
                    // experiences through experiencesRetryClicked.
                    add(
                        EmptyStateViewModel_()
                            .id("experiencesError")
                            .image(R.drawable.empty_state_no_connection)
                            .viewHeight(R.dimen.empty_state_default_size)
                            .subtitleText(experiencesState.error.errorMessage ?: resourceProvider.getString(experiencesState.error.type.stringRes))
                            .buttonText(R.string.generic_try_again)
                            .actionButtonOnClick { listener.experiencesRetryClicked() }
                    )
                }
            }
        }

        // Suggestions are shown only when there are no experiences to list: in the empty, blocked,
        // not-allowed and error states, never with results or during the initial load.
        if (experiencesState !is ExperiencesState.Results && experiencesState !is ExperiencesState.LoadingNoResults) {
            add(
                CommunitySectionHeaderModel_()
                    .id("suggestionsCommunitySectionHeader")
                    .title(resourceProvider.getString(R.string.community_section_header_suggestions_title))
                    .viewAllClicked(viewAllSuggestionsClicked)
            )
            when (suggestionsActiveView) {
                SuggestionsView.CAROUSEL -> {
                    // This local list shadows the models parameter, so the paged timeline models
                    // are not mixed into the carousel.
                    val models = mutableListOf<EpoxyModel<*>>()
                    models.addAll(suggestions.map { relation ->
                        val (user, userRelation) = relation
                        // The user id serves as the model id. Both buttons pass the tapped action
                        // and the full relation to userActionClicked, and the secondary button is
                        // fixed to DismissSuggestion.
                        CarouselUserModel_()
                            .id(user.id)
                            .user(user)
                            .relation(userRelation)
                            .isPrimaryActionLoading(suggestionsUserActionLoadingUserId != null && suggestionsUserActionLoadingUserId == user.id)
                            .primaryActionClicked { action -> userActionClicked(action, relation) }
                            .userClicked { userClicked(relation) }
                            .secondaryAction(UserItemRelationButton.Action.DismissSuggestion)
                            .isSecondaryActionLoading(dismissSuggestionActionLoadingUserId != null && dismissSuggestionActionLoadingUserId == user.id)
                            .secondaryActionClicked { action -> userActionClicked(action, relation) }
                    })
                    // The invite card is appended after all users, so the carousel always ends
                    // with it and still shows it when suggestions is empty.
                    models.add(
                        CarouselInviteFriendsModel_()
                            .id("suggestionsInviteFriend")
                            .onInviteClicked { suggestionsInviteClicked() }
                    )
                    // Carousel.Padding.dp takes left, top, right, bottom and item spacing, giving
                    // 12dp on each side and no vertical padding or spacing.
                    add(
                        CarouselNoSnapModel_()
                            .id("suggestionsCarousel")
                            .models(models)
                            .padding(Carousel.Padding.dp(12, 0, 12, 0, 0))
                            .backgroundResource(R.color.timeline_place_background)
                    )
                }
                SuggestionsView.LOADING -> {
                    add(CarouselLoadingModel_().id("suggestionsCarouselLoading"))
                }
                SuggestionsView.EMPTY -> {
                    add(
                        CarouselEmptyStateModel_()
                            .id("suggestionsCarouselEmptyState")
                            .image(R.drawable.ic_friends_list_empty_state)
                            .subtitleText(R.string.friends_empty_state)
                            .buttonText(R.string.friends_empty_state_button)
                            .actionButton(suggestionsInviteClicked)
                    )
                }
            }
        }

        // The footer reflects paging of further experiences and comes after everything else. It is
        // skipped during the initial load, where the simple loading row already shows progress.
        // Retry goes to the same listener call as the error state.
        if (experiencesNetworkState != null && experiencesState != ExperiencesState.LoadingNoResults) {
            add(
                LoadingModel_()
                    .id("loading")
                    .networkState(experiencesNetworkState)
                    .onRetryClicked { listener.experiencesRetryClicked() }
            )
        }
    }
}
