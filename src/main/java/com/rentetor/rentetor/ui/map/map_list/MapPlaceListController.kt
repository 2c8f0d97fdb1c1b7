/*
 * Turns a paged list of places into Epoxy rows for the map's list screen, building and diffing
 * models on the Epoxy async background handler. buildItemModel maps each loaded Place to a
 * MapPlaceModel_ whose click callbacks pass that Place to the constructor lambdas. addModels then
 * arranges those item models by state. A fixed header always comes first, followed by a loading
 * row, the place rows with a next-page row, or an empty-state text. currentLocation, state and
 * networkState are read while models are built, so their values at that time decide the rows.
 */
package com.rentetor.rentetor.ui.map.map_list

import android.content.Context
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.google.android.gms.maps.model.LatLng
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.PlaceB2bPlan
import com.rentetor.rentetor.extensions.distanceTo
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui.map.MapContract
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.EpoxyTextViewModel_
import com.rentetor.rentetor.views.LoadingEpoxyModelModel_
import com.rentetor.rentetor.views.LoadingModel_
import timber.log.Timber

/**
 * Keeps track of maps' list of places in a recycler view
 */
class MapPlaceListController(
        private val context: Context,
        private val retryClicked: () -> Unit,
        private val favouritesClicked: (Place) -> Unit,
        private val mapButtonClicked: (Place) -> Unit,
        private val placeClicked: (Place) -> Unit
) : PagedListEpoxyController<Place>(
        EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * While this is null, every row's distance is null; otherwise each place's distance is
     * measured from this point.
     */
    var currentLocation: LatLng? by EpoxyModelProperty<LatLng?> { null }

    /**
     * Picks which branch of addModels runs on the next build.
     */
    var state: MapContract.ViewState.ListState by EpoxyModelProperty<MapContract.ViewState.ListState> {
        MapContract.ViewState.ListState.LOADING
    }

    /**
     * Passed to the footer row that follows the places in RESULTS.
     */
    var networkState: Resource<Boolean?> by EpoxyModelProperty<Resource<Boolean?>> { Resource.Loading(null) }

    /**
     * The paged controller calls this for each position; ids come from the place id, so Epoxy
     * diffing matches rows across pages.
     */
    override fun buildItemModel(currentPosition: Int, item: Place?): EpoxyModel<*> {
        return if (item != null) {
            // The badge shows for every plan except UNCLAIMED, and a missing avatar list is passed
            // as an empty list.
            MapPlaceModel_()
                    .id(item.id)
                    .placeId(item.id)
                    .placeImageUrl(item.imageUrl)
                    .placeName(item.name)
                    .showBadge(item.b2bPlan != PlaceB2bPlan.UNCLAIMED)
                    .first3CommunityFavoriteUserAvatars(item.first3CommunityFavoriteUserAvatars
                            ?: emptyList())
                    .distance(currentLocation?.let { currentLocation ->
                        currentLocation.distanceTo(LatLng(item.latitude, item.longitude))
                    })
                    .favouritesCount(item.totalFavorites)
                    .placeClicked { placeClicked.invoke(item) }
                    .placeMapButtonClicked { mapButtonClicked.invoke(item) }
                    .favouritesClicked { favouritesClicked.invoke(item) }
        } else {
            // Null items are paging placeholders, so a paged list that has placeholders would make
            // this throw.
            throw UnsupportedOperationException()
        }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Added first in every state, with a constant id so it keeps the same identity across
        // rebuilds.
        add(DummyHeaderForKeepingScrollOnTop_().apply {
            id("dummyHeaderForKeepingScrollOnTop")
        })

        Timber.d("${state.name} and models number: ${models.size}")

        // Only one branch runs, so place rows appear only in RESULTS; in LOADING, item models that
        // were already built are dropped.
        when {
            state == MapContract.ViewState.ListState.LOADING -> {
                add(LoadingEpoxyModelModel_().apply {
                    id("loading list")
                })
            }
            state == MapContract.ViewState.ListState.RESULTS -> {
                // Adds the item models that buildItemModel built, in list order.
                super.addModels(models)

                // Footer after the last place: it shows networkState and calls retryClicked when
                // the user retries.
                add(LoadingModel_().apply {
                    id("loading next page")
                    networkState(this@MapPlaceListController.networkState)
                    onRetryClicked { retryClicked() }
                })
            }
            // EMPTY_STATE with leftover item models matches no branch, so only the header is
            // shown.
            state == MapContract.ViewState.ListState.EMPTY_STATE && models.isEmpty() -> {
                add(EpoxyTextViewModel_().apply {
                    id("no places")
                    title(R.string.map_list_empty_state)
                    styleBuilder { builder ->
                        builder.layoutWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        builder.layoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        builder.add(R.style.TextRowEmptyPlaces)
                    }
                })
            }
            else -> Unit
        }.exhaustive
    }
}
