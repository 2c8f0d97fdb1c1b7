/*
 * Builds the followers list rows from a paged list of users, with model building and diffing both
 * run on Epoxy's async background handler. The screen sets the paged state, the relation map and
 * the loading user id on the delegated properties. buildItemModel turns each loaded user into a
 * row paired with its relation. addModels then either adds those rows, grouped under first-letter
 * headers, with a paging footer, or replaces them with an error, empty or no-results view. Clicks
 * go to the constructor callbacks.
 */
package com.rentetor.rentetor.ui.connections.user_followers

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.PagedListingProCombined
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingModel_
import com.rentetor.rentetor.views.TextRowViewModel_
import com.rentetor.rentetor.views.UserItemModel_

class UserFollowersController(
    private val followersUser: User,
    private val resourceProvider: ResourceProvider,
    private val userClicked: (userWithRelation: UserWithRelation) -> Unit,
    private val userActionClicked: (action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) -> Unit,
    private val retryRequestClicked: () -> Unit,
    private val retryLoadNextPageClicked: () -> Unit
) : PagedListEpoxyController<User>(
    modelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    diffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * Defaults to LoadingList with null results, so until a state is set, addModels renders the
     * loading branch with a Loading footer.
     */
    var state: PagedListingProCombined.PagedListState<User> by EpoxyModelProperty(
        default = { PagedListingProCombined.PagedListState.LoadingList(null) }
    )

    var userActionLoadingUserId: Long? by EpoxyModelProperty(
        default = { null }
    )

    var userRelations: UserRelations by EpoxyModelProperty(
        force = true, default = { UserRelations(mapOf()) }
    )

    override fun buildItemModel(currentPosition: Int, user: User?): EpoxyModel<*> {
        // A null item, which PagedList supplies for a placeholder, throws here instead of
        // producing a placeholder row.
        user ?: throw UnsupportedOperationException()

        // Pairs the user with its entry from userRelations; the relation shown and the object
        // passed to both click callbacks come from this pair.
        val userWithRelation = user with userRelations

        return UserItemModel_()
            .id(userWithRelation.user.id)
            .user(userWithRelation.user)
            .relation(userWithRelation.relation)
            .isPrimaryActionLoading(userWithRelation.user.id == userActionLoadingUserId)
            .primaryActionClicked { action -> userActionClicked(action, userWithRelation) }
            .userClicked { userClicked(userWithRelation) }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Copies the delegated property into a local so the branches below can smart-cast it and
        // all read the same value.
        val modelsState = state

        // Dummy header for keeping the scroll position on top
        DummyHeaderForKeepingScrollOnTop_()
            .id("dummyHeaderForKeepingScrollOnTop")
            .addTo(this)

        when (modelsState) {
            is PagedListingProCombined.PagedListState.LoadingList -> {
                // Headers and the paging footer appear only in the two list states; the other
                // states drop the item models entirely.
                super.addModels(addHeadersToUserModels(models))

                LoadingModel_()
                    .id("loading next page")
                    .networkState(
                        when {
                            // Checked in order, so loading wins over an error: results that are
                            // loading more and also carry loadingMoreError give Loading, not
                            // Failure.
                            modelsState.results == null -> Resource.Loading(Unit)
                            modelsState.results.isLoadingMore -> Resource.Loading(Unit)
                            modelsState.results.loadingMoreError != null -> Resource.Failure(null, modelsState.results.loadingMoreError)
                            else -> Resource.Success(Unit)
                        }
                    )
                    .onRetryClicked { retryLoadNextPageClicked() }
                    .addTo(this)
            }
            is PagedListingProCombined.PagedListState.Results -> {
                // Same as the LoadingList branch, except that the paging fields are read directly
                // from the Results state.
                super.addModels(addHeadersToUserModels(models))

                LoadingModel_()
                    .id("loading next page")
                    .networkState(
                        when {
                            modelsState.isLoadingMore -> Resource.Loading(Unit)
                            modelsState.loadingMoreError != null -> Resource.Failure(null, modelsState.loadingMoreError)
                            else -> Resource.Success(Unit)
                        }
                    )
                    .onRetryClicked { retryLoadNextPageClicked() }
                    .addTo(this)
            }
            is PagedListingProCombined.PagedListState.Error -> {
                // Error, EmptyState and NoResults show only the dummy header and this one view;
                // the models passed in are not added.
                EmptyStateViewModel_()
                    .id("followersError")
                    .image(R.drawable.empty_state_no_connection)
                    .imageSize(R.dimen.empty_state_default_image_size)
                    .subtitleText(resourceProvider.getString(R.string.generic_list_error_title))
                    .buttonText(resourceProvider.getString(R.string.generic_retry))
                    .actionButtonOnClick { retryRequestClicked() }
                    .addTo(this)
            }
            is PagedListingProCombined.PagedListState.EmptyState -> {
                // The subtitle is a format string filled with the username of followersUser.
                EmptyStateViewModel_()
                    .id("followersEmptyState")
                    .image(R.drawable.ic_friends_list_empty_state)
                    .viewHeight(R.dimen.empty_state_default_size)
                    .subtitleText(
                        R.string.user_connections_list_followers_empty_state_message,
                        followersUser.username
                    )
                    .addTo(this)
            }
            is PagedListingProCombined.PagedListState.NoResults -> {
                EmptyStateViewModel_()
                    .id("noResultsEmptyState")
                    .image(R.drawable.ic_no_results_found)
                    .subtitleText(R.string.friends_empty_search_result)
                    .addTo(this)
            }
        }
    }

    /**
     * Splits user models by the first letter of their username,
     * inserting a header row before each new letter.
     */
    private fun addHeadersToUserModels(models: List<EpoxyModel<*>>): List<EpoxyModel<*>> {
        // Shared across flatMap calls, which run in list order, so this holds the letter of the
        // last header emitted. A header is added whenever the letter changes. Usernames anna,
        // alex, bob, amy therefore give headers A, B, A, so grouping by letter depends on the
        // incoming order.
        var previousFirstLetter: Char? = null
        return models
            .mapNotNull { model -> model as? UserItemModel_ }
            .flatMap { model ->
                val modelFirstLetter = model.user.usernameASCII.firstOrNull()?.toLowerCase()
                // A null previous letter also forces a header, so consecutive users with an empty
                // usernameASCII each get their own header.
                if (previousFirstLetter == null || previousFirstLetter != modelFirstLetter) {
                    previousFirstLetter = modelFirstLetter
                    listOf(
                        TextRowViewModel_()
                            .id(modelFirstLetter.toString().orNull() ?: "…")
                            .text(modelFirstLetter?.toUpperCase()?.toString() ?: "…")
                            .textAppearance(R.style.TitleUserName),
                        model
                    )
                } else {
                    // The letter matches the previous row, so the model is added without a header.
                    listOf(model)
                }
            }
    }
}
