/*
 * Turns a paged list of timeline events into Epoxy models, with model building and diffing both
 * run on Epoxy's background handler. Each event becomes a TimelineEventModel_ whose like and
 * reminder loading flags, comment expansion and photo pager position are read from this
 * controller's state. addModels then lays out the screen in a fixed order: a dummy header, up to
 * five events, the suggestions section, the remaining events, an optional empty state and an
 * optional pagination row. The photo position and page-callback maps are written by the models'
 * own callbacks, so they survive view recycling without forcing a rebuild.
 */
package com.rentetor.rentetor.ui.timeline

import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui.community.CarouselEmptyStateModel_
import com.rentetor.rentetor.ui.community.CarouselLoadingModel_
import com.rentetor.rentetor.ui.community.CarouselUserModel_
import com.rentetor.rentetor.ui.community.CommunitySectionHeaderModel_
import com.rentetor.rentetor.ui.friends_suggestions.CarouselInviteFriendsModel_
import com.rentetor.rentetor.utils.CarouselNoSnapModel_
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingModel_

/**
 * The lambdas and listener passed in are not called here; they are handed to the models, which
 * call them when the user interacts with a row.
 */
class TimelineEventController(
    private val resourceProvider: ResourceProvider,
    private val viewAllSuggestionsClicked: () -> Unit,
    private val userClicked: (UserWithRelation) -> Unit,
    private val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit,
    private val suggestionsInviteClicked: () -> Unit,
    private val onRetryClicked: () -> Unit,
    private val onExperiencesEmptyStateClicked: () -> Unit,
    private val timelineViewHolderListener: TimelineViewHolderListener,
    private val mentionsTokenizerSpannedUtils: MentionsTokenizerSpannedUtils
) : PagedListEpoxyController<TimelineEvent>(
    modelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    diffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * Holds at most one event id at a time, so only one event can show its like as loading. Every
     * assignment forces a model build, even when the value does not change, so the flag on the
     * rows is refreshed straight away.
     */
    var likeLoadingEventId: String? = null
        set(enableLoading) {
            field = enableLoading
            requestForcedModelBuild()
        }

    /**
     * Works the same way as likeLoadingEventId, but for the reminder action; null means no event
     * is loading.
     */
    var reminderLoadingEventId: String? = null
        set(enableLoading) {
            field = enableLoading
            requestForcedModelBuild()
        }

    /**
     * buildItemModel checks each event's id against this set, so adding or removing an id expands
     * or collapses that event's comments on the next build.
     */
    var expandedExperienceCommentsEventIds: Set<String> by EpoxyModelProperty(true) { emptySet() }

    /**
     * These users become the carousel cards, in list order, but only while suggestionsActiveView
     * is CAROUSEL.
     */
    var suggestions: List<UserWithRelation> by EpoxyModelProperty { emptyList() }
    var suggestionsActiveView: TimelineContract.ViewState.SuggestionsView by
        EpoxyModelProperty { TimelineContract.ViewState.SuggestionsView.LOADING }
    /**
     * Holds the id of the suggested user whose primary action is in progress; null means none, and
     * the null check in the carousel keeps a null id from matching any user.
     */
    var userActionLoadingUserId: Long? by EpoxyModelProperty { null }
    /**
     * Works the same way as userActionLoadingUserId, but for the dismiss action shown as each
     * card's secondary action.
     */
    var dismissSuggestionActionLoadingUserId: Long? by EpoxyModelProperty { null }

    /**
     * When this is null, no loading or retry row is added at the end of the list.
     */
    var networkState: Resource<Unit>? by EpoxyModelProperty { null }

    /**
     * Waiting for the first results for the list until it show the contents.
     */
    var areEventsInitialized: Boolean by EpoxyModelProperty { false }

    /**
     * Saving the positions of the photo pager (for each experience).
     */
    var experiencePhotoPositions = mutableMapOf<String, Int>()

    /**
     * Holding the page change callback registered on each experience photo pager.
     */
    var experiencePhotoPageChangeCallbacks =
        mutableMapOf<ViewPager2, ViewPager2.OnPageChangeCallback>()

    /**
     * A null item, which is what a paged-list placeholder looks like, throws
     * UnsupportedOperationException, so placeholders must never reach this controller. The event
     * id doubles as the model id, so ids must be unique for diffing to work. A pager with no saved
     * position starts at page 0, and onPhotoPageChanged stores each new page so a recycled view
     * can restore it.
     */
    override fun buildItemModel(currentPosition: Int, item: TimelineEvent?): EpoxyModel<*> {
        return item?.let { event ->
            TimelineEventModel_()
                .id(item.eventId)
                .event(item)
                .listener(timelineViewHolderListener)
                .likeLoading(event.eventId == likeLoadingEventId)
                .reminderLoading(event.eventId == reminderLoadingEventId)
                .isCommentExpanded(expandedExperienceCommentsEventIds.contains(item.eventId))
                .getInitialPagePosition { experiencePhotoPositions[event.eventId] ?: 0 }
                .onPhotoPageChanged { experiencePhotoPositions[event.eventId] = it }
                .getCurrentPageChangeCallback { experiencePhotoPageChangeCallbacks[it] }
                .pageChangeCallbackAdded { viewPager, callback ->
                    experiencePhotoPageChangeCallbacks[viewPager] = callback
                }
                .pageChangeCallbackRemoved { experiencePhotoPageChangeCallbacks.remove(it) }
                .mentionsTokenizerSpannedUtils(mentionsTokenizerSpannedUtils)
        } ?: throw UnsupportedOperationException()
    }

    /**
     * The dummy header has a constant id and is always added first, before any event.
     */
    override fun addModels(models: List<EpoxyModel<*>>) {
        DummyHeaderForKeepingScrollOnTop_()
            .id("dummyHeaderForKeepingScrollOnTop")
            .addTo(this)

        // The first {displayTopModelsPositionsCount} items should always on top,
        // rest of the models needs to be added after suggestions carousel/empty views
        // or any other top elements in this position.
        val displayTopModelsPositionsCount = 5
        // Worked example: with 12 event models, topModels holds events 0 to 4 and bottomModels
        // holds events 5 to 11. With 3 models, topModels holds all 3.
        val topModels = models.take(displayTopModelsPositionsCount)
        // Here models.size minus topModels.size is never negative, and it is 0 whenever there are
        // five events or fewer, so bottomModels is then empty.
        val bottomModels = models.takeLast(models.size - topModels.size)

        // Adding timeline events.
        super.addModels(topModels)

        // Until the first results arrive, neither the header nor any carousel variant is shown.
        // After that, the header is added for every suggestionsActiveView, including values that
        // fall into else and add nothing under it.
        if (areEventsInitialized) {
            // Suggestions header
            CommunitySectionHeaderModel_()
                .id("suggestionsCommunitySectionHeader")
                .title(resourceProvider.getString(R.string.community_section_header_suggestions_title))
                .viewAllClicked(viewAllSuggestionsClicked)
                .backgroundColor(R.color.timeline_place_background)
                .addTo(this)

            // Suggestions carousel
            when (suggestionsActiveView) {
                // Both the primary and the secondary (dismiss) action are sent to the same
                // userActionClicked, with the clicked Action telling them apart.
                TimelineContract.ViewState.SuggestionsView.CAROUSEL -> {
                    // The invite-friends card is added after the last suggestion, so the carousel
                    // always has at least one card, even when suggestions is empty.
                    val carouselModels = suggestions.map { friendSuggestion ->
                        val (user, relation) = friendSuggestion
                        CarouselUserModel_()
                            .id(user.id)
                            .user(user)
                            .relation(relation)
                            .isPrimaryActionLoading(
                                userActionLoadingUserId != null &&
                                        userActionLoadingUserId == user.id
                            )
                            .primaryActionClicked { action ->
                                userActionClicked(action, friendSuggestion)
                            }
                            .userClicked { userClicked(friendSuggestion) }
                            .secondaryAction(UserItemRelationButton.Action.DismissSuggestion)
                            .isSecondaryActionLoading(
                                dismissSuggestionActionLoadingUserId != null &&
                                        dismissSuggestionActionLoadingUserId == user.id
                            )
                            .secondaryActionClicked { action ->
                                userActionClicked(action, friendSuggestion)
                            }
                    }.plus(
                        CarouselInviteFriendsModel_()
                            .id("suggestionsInviteFriend")
                            .onInviteClicked { suggestionsInviteClicked() }
                    )
                    // This gives 12dp padding on the left and right, none on the top or bottom,
                    // and no spacing between the cards.
                    val carouselNoSnapModel = CarouselNoSnapModel_()
                        .id("suggestionsCarousel")
                        .models(carouselModels)
                        .padding(Carousel.Padding.dp(12, 0, 12, 0, 0))
                        .backgroundResource(R.color.timeline_place_background)
                    add(carouselNoSnapModel)
                }
                // Shows a placeholder row while suggestions are loading; this is also the starting
                // value of suggestionsActiveView.
                TimelineContract.ViewState.SuggestionsView.LOADING -> {
                    CarouselLoadingModel_()
                        .id("suggestionsCarouselLoading")
                        .addTo(this)
                }
                // The button on this empty state calls the same invite callback as the carousel's
                // invite card.
                TimelineContract.ViewState.SuggestionsView.EMPTY -> {
                    CarouselEmptyStateModel_()
                        .id("suggestionsCarouselEmptyState")
                        .image(R.drawable.ic_friends_list_empty_state)
                        .subtitleText(R.string.friends_empty_state)
                        .buttonText(R.string.friends_empty_state_button)
                        .actionButton(suggestionsInviteClicked)
                        .addTo(this)
                }
                else -> Unit
            }
        }

        // Adding timeline events.
        super.addModels(bottomModels)

        // An empty models list means both topModels and bottomModels were empty, so the empty
        // state is shown only once loading has finished and there are no events. Whether the
        // pagination row follows it depends only on networkState.
        if (areEventsInitialized && models.isEmpty()) {
            EmptyStateViewModel_()
                .id("timelineEmptyState")
                .image(R.drawable.empty_state_my_experiences)
                .viewHeight(R.dimen.empty_state_default_size)
                .subtitleText(R.string.feed_empty_state_description)
                .buttonText(R.string.feed_empty_state_button)
                .actionButtonOnClick { onExperiencesEmptyStateClicked() }
                .addTo(this)
        }

        // Pagination loading
        networkState?.let { state ->
            LoadingModel_()
                .id("loading")
                .networkState(state)
                .onRetryClicked(onRetryClicked)
                .addTo(this)
        }
    }
}
