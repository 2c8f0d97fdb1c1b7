/*
 * Builds the scrolling list for a mutual-friends screen as Epoxy models: a fixed top header, then
 * a mutual-friends section, then a suggestions header and a suggestions area. The presenter sets
 * the public properties, and buildModels reads them to pick one of three renderings for each
 * section. All clicks are forwarded to the listener unchanged; the controller never updates its
 * own state in response.
 */
package com.rentetor.rentetor.ui.mutual_friends

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.rentetor.rentetor.App
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.UserWithRelation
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
import com.rentetor.rentetor.views.LoadingEpoxyModelModel_
import com.rentetor.rentetor.views.UserItemModel_

/**
 * Both model building and diffing are given Epoxy's shared async background handler, so
 * buildModels runs off the main thread and reads the properties from there.
 */
class FriendsMutualListController(
    private val resourceProvider: ResourceProvider,
    private val listener: FriendsMutualListContract.ViewAction
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    /**
     * The default is Loading, so a build that runs before any state is assigned shows the loading
     * row.
     */
    var mutualFriendsState by EpoxyModelProperty<FriendsMutualListContract.ViewState.MutualFriendsState> {
        FriendsMutualListContract.ViewState.MutualFriendsState.Loading
    }

    /**
     * Read only when suggestionsActiveView is CAROUSEL; in the EMPTY and LOADING views this list
     * is ignored.
     */
    var suggestions by EpoxyModelProperty<List<UserWithRelation>> { emptyList() }
    var suggestionsActiveView by EpoxyModelProperty<FriendsMutualListContract.ViewState.SuggestionsView> {
        FriendsMutualListContract.ViewState.SuggestionsView.LOADING
    }

    /**
     * Compared with each suggestion card's user.id, so at most one card shows a primary-action
     * spinner; for example, 42 marks only the card whose user id is 42, and null matches none.
     */
    var userActionLoadingUserId by EpoxyModelProperty<Long?> { null }
    /**
     * Matched against user.id the same way, but it drives the spinner on the dismiss (secondary)
     * action.
     */
    var dismissSuggestionActionLoadingUserId by EpoxyModelProperty<Long?> { null }

    override fun buildModels() {
        // Has a constant id and is always added first, so it stays at the top of every build.
        DummyHeaderForKeepingScrollOnTop_()
            .id("dummyHeaderFriendsMutual")
            .addTo(this)

        // Binding the state to a local val lets the Result and Error branches smart-cast to reach
        // result and error.
        when (val state = mutualFriendsState) {
            is FriendsMutualListContract.ViewState.MutualFriendsState.Result -> state.result.forEach {
                // Row ids come from user ids so Epoxy can match rows across rebuilds. An empty
                // result adds no rows and no empty state, so the suggestions header comes right
                // after the top header.
                UserItemModel_()
                    .id(it.user.id)
                    .user(it.user)
                    .relation(it.relation)
                    .userClicked { listener.userClicked(it) }
                    .addTo(this)
            }

            is FriendsMutualListContract.ViewState.MutualFriendsState.Loading -> LoadingEpoxyModelModel_()
                .id("mutualFriendsListLoading")
                .addTo(this)

            is FriendsMutualListContract.ViewState.MutualFriendsState.Error -> EmptyStateViewModel_()
                .id("friendsMutualListEmptyState")
                .apply {
                    image(R.drawable.empty_state_no_connection)
                    imageSize(R.dimen.empty_state_default_image_size)
                    // A message carried by the error is preferred; when it is null, the string
                    // resource mapped from the error type is used instead.
                    subtitleText(state.error.errorMessage ?: resourceProvider.getString(state.error.type.stringRes))
                    buttonText(App.context.resources.getText(R.string.generic_retry))
                    // Retry is only reported to the listener, which must then set a new
                    // mutualFriendsState.
                    actionButtonOnClick { listener.retry() }
                }
                .addTo(this)
        }

        CommunitySectionHeaderModel_()
            .id("suggestionsCommunitySectionHeader")
            .title(resourceProvider.getString(R.string.community_section_header_suggestions_title))
            .viewAllClicked(listener::viewAllSuggestionsClicked)
            .isViewAllVisible(suggestionsActiveView == FriendsMutualListContract.ViewState.SuggestionsView.CAROUSEL)
            .addTo(this)

        when (suggestionsActiveView) {
            FriendsMutualListContract.ViewState.SuggestionsView.CAROUSEL -> {
                // Each suggestion becomes a card, the invite card is appended last, and the whole
                // list goes into one carousel. For example, 3 suggestions give 4 models, and an
                // empty list gives a carousel holding only the invite card.
                suggestions
                    .map { relation ->
                        val user = relation.user
                        val userRelation = relation.relation
                        CarouselUserModel_()
                            .id(user.id)
                            .user(user)
                            .relation(userRelation)
                            .isPrimaryActionLoading(userActionLoadingUserId == user.id)
                            .primaryActionClicked { listener.userActionClicked(it, relation) }
                            .userClicked { listener.userClicked(relation) }
                            .secondaryAction(UserItemRelationButton.Action.DismissSuggestion)
                            .isSecondaryActionLoading(dismissSuggestionActionLoadingUserId == user.id)
                            .secondaryActionClicked { listener.userActionClicked(it, relation) }
                    }
                    .plus(
                        CarouselInviteFriendsModel_()
                            .id("suggestionsInviteFriend")
                            .onInviteClicked { listener.suggestionsInviteClicked() })
                    .let {
                        CarouselNoSnapModel_()
                            .id("suggestionsCarousel")
                            .models(it)
                            .padding(Carousel.Padding.dp(12, 0, 12, 0, 0))
                            .backgroundResource(R.color.timeline_place_background)
                            .addTo(this)
                    }
            }

            // Its button calls the same suggestionsInviteClicked handler as the invite card in the
            // carousel.
            FriendsMutualListContract.ViewState.SuggestionsView.EMPTY -> CarouselEmptyStateModel_()
                .id("suggestionsCarouselEmptyState")
                .image(R.drawable.ic_friends_list_empty_state)
                .subtitleText(R.string.friends_empty_state)
                .buttonText(R.string.friends_empty_state_button)
                .actionButton(listener::suggestionsInviteClicked)
                .addTo(this)

            FriendsMutualListContract.ViewState.SuggestionsView.LOADING -> CarouselLoadingModel_()
                .id("suggestionsCarouselLoading")
                .addTo(this)
        }
    }

    private fun addCarouselModel(id: String, models: List<EpoxyModel<*>>) {
        CarouselNoSnapModel_()
            .id(id)
            .models(models)
            .padding(Carousel.Padding.dp(12, 0, 12, 0, 0))
            .addTo(this)
    }
}
