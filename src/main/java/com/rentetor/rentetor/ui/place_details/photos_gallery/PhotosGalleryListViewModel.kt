/*
 * Keeps the photo URL list for the gallery list screen and turns user actions into navigation
 * instructions published through navigation. A tap passes its index to openPhotosGalleryPager,
 * which pairs it with the whole list; the up button emits NavigateUp. viewState only ever holds
 * Unit.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.ActionEvent

class PhotosGalleryListViewModel(val photos: List<String>) : ViewModel() {

    private val _viewState = NonnullMediatorLiveData<Unit>(Unit)
    val viewState: LiveData<Unit> get() = _viewState

    private val _navigation = ActionEvent<ViewInstructions>()
    val navigation: LiveData<ViewInstructions> get() = _navigation

    fun openPhotosGalleryPager(currentPage: Int) {
        _navigation.call(ViewInstructions.NavigateToPhotosGalleryPager(currentPage, photos))
    }

    fun upButtonClicked() {
        _navigation.call(ViewInstructions.NavigateUp)
    }

    /**
     * Observers of navigation handle each of these two cases.
     */
    sealed class ViewInstructions {
        object NavigateUp : ViewInstructions()
        class NavigateToPhotosGalleryPager(val currentPage: Int, val photos: List<String>) : ViewInstructions()
    }
}
