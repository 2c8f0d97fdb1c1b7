/*
 * Renders a paged list of favourite or tryout places, plus a full-screen empty, no-results or
 * error state, as Epoxy models. The paging base class turns each paged item into a row model in
 * buildItemModel, and addModels then decides which of those rows appear based on the current
 * listState. Both model building and diffing run on Epoxy's async background handler, so the
 * callbacks passed in run only when a built view is clicked. The contentFilter chooses the images,
 * texts and buttons of the empty states.
 */
package com.rentetor.rentetor.ui.favorites_tryouts

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingModel_
import com.rentetor.rentetor.views.PlaceItemModel_

/**
 * The lambdas are forwarded unchanged into row and state models. contentFilter is fixed for the
 * controller's lifetime, so one controller serves a single list.
 */
class FavoritesTryoutsController(
        private val contentFilter: GetFavoriteTryoutsUseCase.ContentFilter,
        private val resourceProvider: ResourceProvider,
        private val mapClicked: (Place) -> Unit,
        private val placeClicked: (Place) -> Unit,
        private val retryRequestClicked: () -> Unit,
        private val retryLoadNextPageClicked: () -> Unit,
        private val emptyStateActionClicked: () -> Unit
) : PagedListEpoxyController<GetFavoriteTryoutsUseCase.PagedPlaceItem>(
        modelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        diffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * Starts as LoadingList with no results yet. addModels reads this value on every build to
     * choose between the paged rows and a full-screen state.
     */
    var listState: FavoritesTryoutsContract.ViewState.ListState by EpoxyModelProperty(
            default = { FavoritesTryoutsContract.ViewState.ListState.LoadingList(null) }
    )

    override fun buildItemModel(currentPosition: Int, item: GetFavoriteTryoutsUseCase.PagedPlaceItem?): EpoxyModel<*> {
        // A null item would be a paging placeholder, which this controller cannot render, so the
        // paged list must be configured without placeholders or building will throw.
        item ?: throw UnsupportedOperationException()

        // TryOut items carry a reminder status and get the tryout row. Every other PagedPlaceItem
        // falls back to the plain place row.
        val tryOut = item as? GetFavoriteTryoutsUseCase.PagedPlaceItem.TryOut
        return if (tryOut != null) {
            // Rows are keyed by place id, so diffing keeps a place's row stable as pages load or
            // the list refreshes.
            TryoutPlaceItemModel_()
                    .id(item.place.id)
                    .reminderStatus(tryOut.reminderStatus)
                    .place(item.place)
                    .placeType(item.primaryType)
                    .mapClicked(mapClicked)
                    .placeClicked(placeClicked)
        } else {
            PlaceItemModel_()
                    .id(item.place.id)
                    .place(item.place)
                    .placeType(item.primaryType)
                    .mapClicked(mapClicked)
                    .placeClicked(placeClicked)
        }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // The delegated property is copied into a local so the `is` checks below can smart-cast
        // it, and one build sees a single consistent state.
        val listState = listState

        // Always add a dummy header to keep scroll on top
        DummyHeaderForKeepingScrollOnTop_()
                .id("dummy header")
                .addTo(this)

        when {
            // EmptyState and NoResults are compared by equality as singleton states. Error,
            // LoadingList and Results are matched by type because they carry data.
            listState == FavoritesTryoutsContract.ViewState.ListState.EmptyState -> {
                EmptyStateViewModel_()
                        .id("empty")
                        .image(if (contentFilter is GetFavoriteTryoutsUseCase.ContentFilter.Tryouts) R.drawable.ic_empty_tryouts else R.drawable.ic_empty_favorites)
                        .subtitleText(when (contentFilter) {
                            // The when covers all four filters with no else branch. For example, a
                            // Friend filter yields the friend-favourites text with that friend's
                            // username inserted.
                            GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine -> resourceProvider.getString(R.string.me_favorites_empty_state_description)
                            GetFavoriteTryoutsUseCase.ContentFilter.Tryouts.Mine -> resourceProvider.getString(R.string.me_tryouts_empty_state_description)
                            is GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Partner -> resourceProvider.getString(R.string.partner_details_favorites_empty_state, contentFilter.partner.username)
                            is GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Friend -> resourceProvider.getString(R.string.user_favorites_empty_state_description, contentFilter.friend.username)
                        })
                        .apply {
                            // Only the user's own favourites and tryouts get an action button.
                            // Partner and Friend empty states show text and image only.
                            when(contentFilter) {
                                GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine -> {
                                    buttonText(R.string.me_favorites_empty_state_button)
                                    actionButtonOnClick(emptyStateActionClicked)
                                }
                                GetFavoriteTryoutsUseCase.ContentFilter.Tryouts.Mine -> {
                                    buttonText(R.string.me_tryouts_empty_state_button)
                                    actionButtonOnClick(emptyStateActionClicked)
                                }
                                else -> Unit
                            }
                        }
                        .addTo(this)
            }
            // No-results reuses the empty-state view but with a shared search image. Partner and
            // Friend filters share one description.
            listState == FavoritesTryoutsContract.ViewState.ListState.NoResults -> {
                EmptyStateViewModel_()
                        .id("no results")
                        .image(R.drawable.ic_no_results_found)
                        .subtitleText(
                                when (contentFilter) {
                                    is GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Partner, is GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Friend -> R.string.user_favorites_no_results_description
                                    GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine -> R.string.me_favorites_no_results_description
                                    GetFavoriteTryoutsUseCase.ContentFilter.Tryouts.Mine -> R.string.me_tryouts_no_results_description
                                }
                        )
                        .addTo(this)
            }
            // A full-screen error replaces all paged rows. Retry goes to retryRequestClicked,
            // which is separate from the next-page retry used by the footer.
            listState is FavoritesTryoutsContract.ViewState.ListState.Error -> {
                EmptyStateViewModel_()
                        .id("error")
                        .image(R.drawable.empty_state_no_connection)
                        .apply {
                            // A message supplied with the error wins. Otherwise the error type's
                            // string resource is shown.
                            val errorMessage = listState.error.errorMessage
                            if (errorMessage != null) {
                                subtitleText(errorMessage)
                            } else {
                                subtitleText(listState.error.type.stringRes)
                            }
                        }
                        .buttonText(R.string.generic_retry)
                        .actionButtonOnClick(retryRequestClicked)
                        .addTo(this)
            }
            listState is FavoritesTryoutsContract.ViewState.ListState.LoadingList -> {
                // While loading, any rows already paged in stay visible, with the footer model
                // appended after them.
                super.addModels(models)

                val loadingMoreState: Resource<Unit> = when {
                    // results may still be null, as in the default state, in which case both
                    // checks fail and the footer gets Success. A load in progress takes priority
                    // over an earlier load-more error.
                    listState.results?.isLoadingMore == true -> Resource.Loading(Unit)
                    listState.results?.loadingMoreError != null -> Resource.Failure(null, listState.results?.loadingMoreError)
                    else -> Resource.Success(Unit)
                }

                LoadingModel_()
                        .id("loading next page")
                        .networkState(loadingMoreState)
                        .onRetryClicked { retryLoadNextPageClicked() }
                        .addTo(this)
            }
            // Same footer logic as LoadingList, but the flags are read directly from the non-null
            // Results state. With isLoadingMore false and no loadingMoreError, the footer gets
            // Success.
            listState is FavoritesTryoutsContract.ViewState.ListState.Results -> {
                super.addModels(models)

                val loadingMoreState: Resource<Unit> = when {
                    listState.isLoadingMore -> Resource.Loading(Unit)
                    listState.loadingMoreError != null -> Resource.Failure(null, listState.loadingMoreError)
                    else -> Resource.Success(Unit)
                }

                LoadingModel_()
                        .id("loading next page")
                        .networkState(loadingMoreState)
                        .onRetryClicked { retryLoadNextPageClicked() }
                        .addTo(this)
            }
            else -> Unit
        }
    }
}
