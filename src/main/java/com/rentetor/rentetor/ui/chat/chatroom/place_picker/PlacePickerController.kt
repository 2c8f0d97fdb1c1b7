/*
 * Builds the Epoxy rows for a paged list of places: each paged item becomes a clickable place row,
 * and the page is wrapped in a header row plus rows chosen by the current list state. Model
 * building and diffing both run on Epoxy's async background handler. addModels reads listState to
 * decide which rows appear and reads contentFilter to pick empty-state images, texts and buttons.
 * The constructor callbacks are only forwarded to row click handlers.
 */
package com.rentetor.rentetor.ui.chat.chatroom.place_picker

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

class PlacePickerController(
    private val resourceProvider: ResourceProvider,
    private val placeClicked: (Place) -> Unit,
    private val retryRequestClicked: () -> Unit,
    private val retryLoadNextPageClicked: () -> Unit,
    private val emptyStateActionClicked: () -> Unit,
) : PagedListEpoxyController<GetFavoriteTryoutsUseCase.PagedPlaceItem>(
    modelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    diffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler() // diff in background
) {

    /**
     * Defaults to Favorites.Mine. It affects only the EmptyState and NoResults rows, choosing
     * their image, subtitle and action button.
     */
    var contentFilter: GetFavoriteTryoutsUseCase.ContentFilter by
    EpoxyModelProperty {
        GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine
    }

    /**
     * Starts as LoadingList with null results. Before any state is set, the list shows the paged
     * rows plus a footer built from Resource.Success.
     */
    var listState: PlacePickerContract.ViewState.ListState by
    EpoxyModelProperty {
        PlacePickerContract.ViewState.ListState.LoadingList(null)
    }

    override fun buildItemModel(currentPosition: Int, item: GetFavoriteTryoutsUseCase.PagedPlaceItem?): EpoxyModel<*> {
        // A null item, such as a paging placeholder, makes model building throw. The paged list
        // must therefore deliver only loaded items.
        item ?: throw UnsupportedOperationException()

        // The row id is the place id, so Epoxy diffing matches rows by place across builds.
        return PlaceItemModel_()
            .id(item.place.id)
            .place(item.place)
            .placeClicked(placeClicked)
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Copied to a local because a delegated property cannot be smart cast. The local lets the
        // branches below use listState.results and listState.isLoadingMore directly.
        val listState = this.listState

        // Always present so the list stays scrolled to the top
        add(DummyHeaderForKeepingScrollOnTop_().apply {
            id("dummy header")
        })

        // Only LoadingList and Results call super.addModels and show the paged rows. EmptyState,
        // NoResults and Error replace them with a single state row under the header.
        when (listState) {
            PlacePickerContract.ViewState.ListState.EmptyState -> {
                add(EmptyStateViewModel_().apply {
                    id("empty")
                    // The image is chosen with an `is Tryouts` check, but the subtitle and button
                    // match only the exact Mine objects. A different Tryouts filter therefore gets
                    // the tryouts image, an empty subtitle and no button.
                    image(
                        if (contentFilter is GetFavoriteTryoutsUseCase.ContentFilter.Tryouts) R.drawable.ic_empty_tryouts
                        else R.drawable.ic_empty_favorites
                    )
                    subtitleText(
                        when (contentFilter) {
                            GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine ->
                                resourceProvider.getString(R.string.me_favorites_empty_state_description)
                            GetFavoriteTryoutsUseCase.ContentFilter.Tryouts.Mine ->
                                resourceProvider.getString(R.string.me_tryouts_empty_state_description)
                            else -> ""
                        }
                    )
                    when (contentFilter) {
                        GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine -> {
                            buttonText(R.string.me_favorites_empty_state_button)
                            actionButtonOnClick { emptyStateActionClicked() }
                        }
                        GetFavoriteTryoutsUseCase.ContentFilter.Tryouts.Mine -> {
                            buttonText(R.string.me_tryouts_empty_state_button)
                            actionButtonOnClick { emptyStateActionClicked() }
                        }
                        else -> Unit
                    }
                })
            }
            PlacePickerContract.ViewState.ListState.NoResults -> {
                add(EmptyStateViewModel_().apply {
                    id("no results")
                    image(R.drawable.ic_no_results_found)
                    // NoResults combined with any filter other than the two Mine values throws
                    // IllegalStateException. This state must only occur with those filters.
                    subtitleText(
                        when (contentFilter) {
                            GetFavoriteTryoutsUseCase.ContentFilter.Favorites.Mine ->
                                R.string.me_favorites_no_results_description
                            GetFavoriteTryoutsUseCase.ContentFilter.Tryouts.Mine ->
                                R.string.me_tryouts_no_results_description
                            else -> throw IllegalStateException()
                        }
                    )
                })
            }
            is PlacePickerContract.ViewState.ListState.Error -> {
                (listState as? PlacePickerContract.ViewState.ListState.Error)?.let {
                    add(EmptyStateViewModel_().apply {
                        id("error")
                        image(R.drawable.empty_state_no_connection)
                        // A non-null error message is shown as is. Otherwise the subtitle falls
                        // back to the string resource of the error's type.
                        val errorMessage = it.error.errorMessage
                        if (errorMessage != null) {
                            subtitleText(errorMessage)
                        } else {
                            subtitleText(it.error.type.stringRes)
                        }
                        buttonText(R.string.generic_retry)
                        actionButtonOnClick { retryRequestClicked() }
                    })
                }
            }
            is PlacePickerContract.ViewState.ListState.LoadingList -> {
                super.addModels(models)
                val results = listState.results
                // Loading takes priority over an error. For example, isLoadingMore = true with a
                // loadingMoreError set yields Loading. Null results yield Success.
                val loadMoreResource = when {
                    results != null && results.isLoadingMore -> Resource.Loading(Unit)
                    results?.loadingMoreError != null -> Resource.Failure(null, results.loadingMoreError)
                    else -> Resource.Success(Unit)
                }
                // The footer is added after the paged rows and has the same id as in the Results
                // branch. A switch between the two states therefore updates one footer row instead
                // of replacing it.
                add(LoadingModel_().apply {
                    id("loading next page")
                    networkState(loadMoreResource)
                    onRetryClicked { retryLoadNextPageClicked() }
                })
            }
            is PlacePickerContract.ViewState.ListState.Results -> {
                super.addModels(models)
                // Same priority as in LoadingList: isLoadingMore first, then loadingMoreError,
                // otherwise Success.
                val loadMoreResource = when {
                    listState.isLoadingMore -> Resource.Loading(Unit)
                    listState.loadingMoreError != null -> Resource.Failure(null, listState.loadingMoreError)
                    else -> Resource.Success(Unit)
                }
                add(LoadingModel_().apply {
                    id("loading next page")
                    networkState(loadMoreResource)
                    onRetryClicked { retryLoadNextPageClicked() }
                })
            }
            else -> Unit
        }
    }
}
