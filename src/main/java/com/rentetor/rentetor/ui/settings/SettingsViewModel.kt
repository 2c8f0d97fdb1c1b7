/*
 * Holds the settings screen's state and turns its button clicks into one-shot navigation
 * instructions. Each click handler wraps a SettingsContract.ViewInstructions value in an Event and
 * sets it on _navigation, which the view observes through the read-only navigation property.
 * isRequestVerificationVisible is derived from the user profile that the repository loads with
 * FetchStrategy.NEVER. Instances are built through the nested Factory, which supplies the
 * repository.
 */
package com.rentetor.rentetor.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.snakydesign.livedataextensions.mapNotNull
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.UserType

/**
 * The suppression covers the unchecked cast to T in Factory.create.
 */
@Suppress("UNCHECKED_CAST")
class SettingsViewModel(
    private val userProfileRepository: UserProfileRepository
) : ViewModel(), SettingsContract.ViewModel {
    /**
     * Each setValue replaces the previous instruction, so an observer that was inactive while two
     * clicks happened sees only the later one.
     */
    private var _navigation = MediatorLiveData<Event<SettingsContract.ViewInstructions>>()
    private var _error = MediatorLiveData<Event<Resource.Error>>()

    // Only public, not yet verified profiles may request verification
    override val isRequestVerificationVisible: LiveData<Boolean> =
        userProfileRepository.loadUserProfile(true, FetchStrategy.NEVER).mapNotNull {
            // mapNotNull skips null results, so while the profile data is null nothing is emitted;
            // a PUBLIC profile with isVerified false emits true, and a verified or non-public one
            // emits false.
            it.data?.let { data -> data.type == UserType.PUBLIC && !data.isVerified }
        }

    /**
     * Exposed as LiveData, so the view can observe instructions but cannot post its own.
     */
    override val navigation: LiveData<Event<SettingsContract.ViewInstructions>>
        get() = _navigation
    override val error: LiveData<Event<Resource.Error>>
        get() = _error

    /**
     * Setting value uses LiveData.setValue, which must run on the main thread, so these handlers
     * are meant to be called from UI callbacks.
     */
    override fun backClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.NavigateBack)
    }

    override fun editProfileClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.NavigateToEditProfile)
    }

    override fun accountPrivacyClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.NavigateToAccountPrivacy)
    }

    override fun requestVerificationClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.NavigateToRequestVerification)
    }

    override fun blockedAccountsClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.NavigateToBlockedAccounts)
    }

    override fun inviteFriendsClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.NavigateToShareProfile)
    }

    override fun aboutRentetorClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.ShowAboutRentetor)
    }

    override fun contactUsClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.ShowContactUs)
    }

    override fun termsCondictionsClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.ShowTermsCondictions)
    }

    override fun faqClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.ShowFaq)
    }

    override fun supportClicked() {
        _navigation.value = Event(SettingsContract.ViewInstructions.ShowSupport)
    }

    /**
     * create ignores modelClass and always returns a SettingsViewModel, so this factory is only
     * for requests of that class.
     */
    class Factory(
        private val userProfileRepository: UserProfileRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingsViewModel(
                userProfileRepository = userProfileRepository
            ) as T
        }
    }

}
