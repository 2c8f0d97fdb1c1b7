/*
 * Turns the friends screen's state into an Epoxy list of rows, rebuilt by buildModels from the six
 * delegated properties that the screen sets. contentState picks the main branch: friend rows
 * grouped by first letter, a no-results view, a loader, or an empty view. Only in the EMPTY branch
 * does the suggestions section appear, and suggestionsActiveView then picks its variant. Row
 * clicks are forwarded to the constructor callbacks with the matching UserWithRelation.
 */
package com.rentetor.rentetor.ui.friends_overview.friends

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui.community.CarouselEmptyStateModel_
import com.rentetor.rentetor.ui.community.CarouselLoadingModel_
import com.rentetor.rentetor.ui.community.CarouselUserModel_
import com.rentetor.rentetor.ui.community.CommunitySectionHeaderModel_
import com.rentetor.rentetor.ui.friends_suggestions.CarouselInviteFriendsModel_
import com.rentetor.rentetor.utils.CarouselNoSnapModel_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingSimpleModelModel_
import com.rentetor.rentetor.views.TextRowViewModel_
import com.rentetor.rentetor.views.UserItemModel_

/**
 * Each lambda passed in is only stored and called back from click handlers inside built models;
 * resourceProvider and context are both used to read strings.
 */
@OptIn(ExperimentalStdlibApi::class)
class FriendsController(
    private val context: Context,
    private val userClicked: (UserWithRelation) -> Unit,
    private val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit,
    private val viewAllSuggestionsClicked: () -> Unit,
    private val suggestionsInviteClicked: () -> Unit,
    private val emptyStateInviteClicked: () -> Unit,
    private val resourceProvider: ResourceProvider
) : EpoxyController() {

    /**
     * Chooses the branch of buildModels and starts as LOADING, so only the loader row is built
     * until another state is set.
     */
    var contentState: FriendsContract.ContentState by EpoxyModelProperty { FriendsContract.ContentState.LOADING }
    var friends: List<UserWithRelation.Friend> by EpoxyModelProperty { emptyList() }
    /**
     * Id of the user whose action is in progress; it is shared by friend rows and suggestion
     * cards, so one value can mark a spinner in both lists.
     */
    var userActionLoadingUserId: Long? by EpoxyModelProperty { null }

    /**
     * Read only when contentState is EMPTY; in every other content state the suggestions section
     * is not built.
     */
    var suggestionsActiveView: FriendsContract.ViewState.SuggestionsView by EpoxyModelProperty { FriendsContract.ViewState.SuggestionsView.LOADING }
    var suggestions: List<UserWithRelation> by EpoxyModelProperty { emptyList() }
    /**
     * Kept apart from userActionLoadingUserId, so a card can show its dismiss spinner without its
     * primary spinner.
     */
    var dismissSuggestionActionLoadingUserId: Long? by EpoxyModelProperty { null }


    override fun buildModels() {
        when (contentState) {
            FriendsContract.ContentState.PRESENT ->
                friends.groupBy { it.user.usernameASCII.firstOrNull()?.lowercaseChar() }
                    .forEach { (key, value) ->
                        TextRowViewModel_()
                            .id(key.toString().orNull() ?: ("…"))
                            .text(key?.uppercaseChar()?.toString() ?: ("…"))
                            .textAppearance(R.style.TitleUserName)
                            .addTo(this)

                        // Each friend gets RemoveFriend as the primary action, and its row id is
                        // the user id, so ids stay stable across rebuilds.
                        value.forEach { userWithRelation ->
                            UserItemModel_()
                                .id(userWithRelation.user.id)
                                .user(userWithRelation.user)
                                .relation(userWithRelation.relation)
                                .primaryAction(UserItemRelationButton.Action.RemoveFriend)
                                .isPrimaryActionLoading(userActionLoadingUserId == userWithRelation.user.id)
                                .primaryActionClicked { action -> userActionClicked(action, userWithRelation) }
                                .userClicked { userClicked(userWithRelation) }
                                .addTo(this)
                        }
                    }

            // Shown when contentState is NO_RESULTS; it has only an image and subtitle, with no
            // button.
            FriendsContract.ContentState.NO_RESULTS -> EmptyStateViewModel_()
                .id("EmptyHeader")
                .image(R.drawable.ic_no_results_found)
                .subtitleText(context.getString(R.string.friends_empty_search_result))
                .addTo(this)

            FriendsContract.ContentState.LOADING -> LoadingSimpleModelModel_()
                .id("loadingModel")
                .addTo(this)

            FriendsContract.ContentState.EMPTY -> {
                // Its button calls emptyStateInviteClicked, while the suggestions header and cards
                // below use their own callbacks.
                EmptyStateViewModel_()
                    .id("empty list state")
                    .image(R.drawable.ic_friends_list_empty_state)
                    .imageSize(R.dimen.empty_state_default_image_size)
                    .viewHeight(R.dimen.empty_state_default_size)
                    .subtitleText(context.resources.getText(R.string.friends_empty_state))
                    .buttonText(R.string.friends_empty_state_button)
                    .actionButtonOnClick { emptyStateInviteClicked.invoke() }
                    .addTo(this)

                /**
                 * Add suggestions
                 */

                CommunitySectionHeaderModel_()
                    .id("suggestionsCommunitySectionHeader")
                    .title(resourceProvider.getString(R.string.community_section_header_suggestions_title))
                    .viewAllClicked(viewAllSuggestionsClicked)
                    .addTo(this)


                when (suggestionsActiveView) {
                    FriendsContract.ViewState.SuggestionsView.CAROUSEL -> {

                        // The invite card is appended after the mapped users, so the carousel
                        // holds at least that one card even when suggestions is empty.
                        val models = suggestions.map { userWithRelation ->
                            CarouselUserModel_()
                                .id(userWithRelation.user.id)
                                .user(userWithRelation.user)
                                .relation(userWithRelation.relation)
                                .isPrimaryActionLoading(userActionLoadingUserId == userWithRelation.user.id)
                                .primaryActionClicked { action -> userActionClicked(action, userWithRelation) }
                                .userClicked { userClicked(userWithRelation) }
                                .secondaryAction(UserItemRelationButton.Action.DismissSuggestion)
                                .isSecondaryActionLoading(dismissSuggestionActionLoadingUserId == userWithRelation.user.id)
                                .secondaryActionClicked { action -> userActionClicked(action, userWithRelation) }
                        } + CarouselInviteFriendsModel_()
                            .id("suggestionsInviteFriend")
                            .onInviteClicked { suggestionsInviteClicked.invoke() }

                        CarouselNoSnapModel_()
                            .id("suggestionsCarousel")
                            .models(models)
                            .padding(Carousel.Padding.dp(12, 0, 12, 0, 0))
                            .backgroundResource(R.color.timeline_place_background)
                            .addTo(this)
                    }
                    // Shown while suggestionsActiveView is LOADING, its starting value.
                    FriendsContract.ViewState.SuggestionsView.LOADING -> {
                        CarouselLoadingModel_()
                            .id("suggestionsCarouselLoading")
                            .addTo(this)
                    }
                    FriendsContract.ViewState.SuggestionsView.EMPTY -> {
                        CarouselEmptyStateModel_()
                            .id("suggestionsCarouselEmptyState")
                            .image(R.drawable.ic_friends_list_empty_state)
                            .subtitleText(R.string.friends_empty_state)
                            .buttonText(R.string.friends_empty_state_button)
                            .actionButton(suggestionsInviteClicked)
                            .addTo(this)
                    }
                    else -> {}
                }
            }

            else -> {}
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
