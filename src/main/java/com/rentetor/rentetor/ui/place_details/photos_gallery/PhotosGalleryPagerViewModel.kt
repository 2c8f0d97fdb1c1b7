/*
 * Holds the current page of a photo pager and a request to navigate up from the screen. Each
 * accepted page change replaces the whole state with a copy through the mediator, so observers of
 * viewState get a new value. Up clicks go to the separate navigation stream instead.
 */
package com.rentetor.rentetor.ui.place_details.photos_gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.ActionEvent

class PhotosGalleryPagerViewModel(initialPage: Int, totalPages: Int) : ViewModel() {

    /**
     * Seeded with the constructor's numbers, so viewState has a value before any click.
     */
    private val _viewState = NonnullMediatorLiveData(PhotosGalleryPagerViewState(initialPage, totalPages))
    val viewState: LiveData<PhotosGalleryPagerViewState>
        get() = _viewState

    private val _navigation = ActionEvent<ViewInstructions>()
    val navigation: LiveData<ViewInstructions>
        get() = _navigation

    fun setCurrentPage(currentPage: Int) {
        _viewState.value = _viewState.value.copy(currentPage = currentPage)
    }

    fun upButtonClicked() {
        _navigation.call(ViewInstructions.NavigateUp)
    }

    fun nextButtonClicked() {
        // Moves forward only while a next page exists: with totalPages 5 and currentPage 4, 5 < 5
        // fails and no update is emitted.
        if (_viewState.value.currentPage + 1 < _viewState.value.totalPages) {
            _viewState.value = _viewState.value.copy(currentPage = _viewState.value.currentPage + 1)
        }
    }

    fun prevButtonClicked() {
        // Stops at the first page: from page 0 the check -1 >= 0 fails, so the state is left
        // unchanged.
        if (_viewState.value.currentPage - 1 >= 0) {
            _viewState.value = _viewState.value.copy(currentPage = _viewState.value.currentPage - 1)
        }
    }

    sealed class ViewInstructions {
        object NavigateUp : ViewInstructions()
    }
}
