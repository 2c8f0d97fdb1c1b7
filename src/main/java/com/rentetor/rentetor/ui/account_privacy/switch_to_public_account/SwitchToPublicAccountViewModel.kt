/*
 * Holds the state of the screen where a user picks a partner category and switches the account to
 * public. The category starts as INFLUENCER and changes through changeSelectedCategory.
 * doneClicked pushes it into categoryConfirmAction, whose repository call yields a stream of
 * Resource states. That stream drives the loading flag, a NavigateBack event on success and an
 * error event on failure. backClicked emits NavigateBack without touching the repository.
 */
package com.rentetor.rentetor.ui.account_privacy.switch_to_public_account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.mapLives
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable

class SwitchToPublicAccountViewModel(
        userProfileRepository: com.rentetor.rentetor.data.UserProfileRepository
) : ViewModel(), SwitchToPublicAccountContract.ViewModel {
    
    override val error: LiveData<Event<Resource.Error>>
    override val navigation: LiveData<Event<SwitchToPublicAccountContract.ViewInstructions>>
    override val selectedCategory: LiveData<PartnerType>
    override val isSwitchingToPublicAccount: LiveData<Boolean>

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    private val _navigation = MediatorLiveData<Event<SwitchToPublicAccountContract.ViewInstructions>>()
    private val _selectedCategory = MutableLiveData(PartnerType.INFLUENCER)

    private val categoryConfirmAction = MutableLiveData<PartnerType>()

    /**
     * Each confirmed category starts a new repository call, and the switch map follows the latest
     * one.
     */
    private val categoryConfirmResult = categoryConfirmAction.switchMapLives {
        userProfileRepository.switchAccountToPublic(it)
    }

    init {
        error = _error
        navigation = _navigation
        selectedCategory = _selectedCategory

        // True while the latest switch call reports Loading, and false once it reports anything
        // else.
        isSwitchingToPublicAccount = categoryConfirmResult.mapLives { it is Resource.Loading }

        // Only Success navigates; Loading and Error results are ignored here and handled by the
        // loading flag and error source.
        _navigation.addSource(categoryConfirmResult) {
            if (it is Resource.Success) _navigation.value = Event(SwitchToPublicAccountContract.ViewInstructions.NavigateBack)
        }

        // Failures from the confirm stream are reposted as an Event carrying their Resource.Error.
        _error.addSource(categoryConfirmResult.toCompletable().filterFailure().merge()) {
            _error.value = Event(it.error)
        }
    }

    override fun doneClicked() {
        // Setting the value again dispatches it even if the category is unchanged, so a repeated
        // tap starts another switch call.
        categoryConfirmAction.value = _selectedCategory.value
    }

    override fun changeSelectedCategory(partnerType: PartnerType) {
        _selectedCategory.value = partnerType
    }

    override fun backClicked() {
        _navigation.value = Event(SwitchToPublicAccountContract.ViewInstructions.NavigateBack)
    }

    class Factory(
            private val userProfileRepository: com.rentetor.rentetor.data.UserProfileRepository
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model with the given repository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SwitchToPublicAccountViewModel(userProfileRepository) as T
        }

    }
}
