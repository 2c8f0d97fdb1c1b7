/*
 * Holds the state of the photo preview screen: the photo URL, whether the overlay is shown, and
 * navigation requests, each exposed as read-only LiveData backed by a private mutable copy. The
 * view calls closeClicked and photoPreviewClicked, and these write into the backing values. The
 * nested factory supplies the starting URL.
 */
package com.rentetor.rentetor.ui.experiences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.ui.experiences.ExperiencePhotoPreviewContract.ViewInstructions

class ExperiencePhotoPreviewViewModel(initialPhotoUrl: String) : ViewModel(),
    ExperiencePhotoPreviewContract.ViewModel {
    private val _photoUrl = MutableLiveData(initialPhotoUrl)
    override val photoUrl: LiveData<String> = _photoUrl

    /**
     * The overlay starts visible, so the first tap on the photo hides it and the second shows it
     * again.
     */
    private val _isOverlayVisible = MutableLiveData(true)
    override val isOverlayVisible: LiveData<Boolean> = _isOverlayVisible

    private val _navigation = MutableLiveData<Event<ViewInstructions>>()
    override val navigation: LiveData<Event<ViewInstructions>> = _navigation

    override fun closeClicked() {
        // Each close emits a fresh Event wrapper.
        _navigation.value = Event(ViewInstructions.NavigateBack)
    }

    override fun photoPreviewClicked() {
        // Flips the current value, so true becomes false and false becomes true. If the value were
        // ever null it would stay null.
        _isOverlayVisible.value = _isOverlayVisible.value?.not()
    }

    class ExperiencePhotoPreviewViewModelFactory(private val photoUrl: String) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // modelClass is ignored and the result is an unchecked cast, so this factory fits only
            // requests for ExperiencePhotoPreviewViewModel.
            return ExperiencePhotoPreviewViewModel(photoUrl) as T
        }
    }
}
