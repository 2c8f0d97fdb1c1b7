/*
 * Backs the account privacy screen by turning user clicks into navigation instructions wrapped in
 * Event and exposing LiveData for the view to observe. The user profile is requested from the
 * repository once, at construction, and feeds both the privacy flag and the verification check.
 * Switching to private runs here through a trigger LiveData, while switching to public only
 * navigates to a separate screen after confirmation. Failures from the profile load and from the
 * private switch are funnelled into one error stream, and these derived streams only do work while
 * the view observes them.
 */
package com.rentetor.rentetor.ui.account_privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.map
import com.snakydesign.livedataextensions.mapNotNull
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMap
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.UserProfileRepository
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable
import com.rentetor.rentetor.ui.account_privacy.AccountPrivacyContract.ViewInstructions
import com.rentetor.rentetor.ui.account_privacy.AccountPrivacyContract.ViewInstructions.LaunchAccountPrivacyIntent
import com.rentetor.rentetor.ui.account_privacy.AccountPrivacyContract.ViewInstructions.NavigateBack
import com.rentetor.rentetor.ui.account_privacy.AccountPrivacyContract.ViewInstructions.NavigateToSwitchToPublicAccount
import com.rentetor.rentetor.ui.account_privacy.AccountPrivacyContract.ViewInstructions.ShowSwitchToPrivateAccountConfirmationDialog
import com.rentetor.rentetor.ui.account_privacy.AccountPrivacyContract.ViewInstructions.ShowSwitchToPublicAccountConfirmationDialog

class AccountPrivacyViewModel(private val userProfileRepository: UserProfileRepository) :
    ViewModel(), AccountPrivacyContract.ViewModel {

    /**
     * Values are set directly by the click handlers; no sources are added to this mediator.
     */
    private val _navigation = MediatorLiveData<Event<ViewInstructions>>()
    override val navigation: LiveData<Event<ViewInstructions>> = _navigation

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    /**
     * This is a single load shared by isAccountPrivate, the error stream and
     * switchToPrivateAccountClicked.
     */
    private val userResult: LiveData<Resource<UserProfile?>> = userProfileRepository.loadUserProfile()

    /**
     * Each assignment of Unit, even a repeated one, emits again and makes switchMap start a new
     * switchAccountToPrivate request.
     */
    private val switchToPrivateAccountAction = MutableLiveData<Unit>()
    private val switchToPrivateAccountResult: LiveData<Resource<Unit>> =
        switchToPrivateAccountAction.switchMap {
            userProfileRepository.switchAccountToPrivate()
        }

    /**
     * This is true only while the latest switch result is Loading, and false once it succeeds or
     * fails.
     */
    override val isSwitchToPrivateLoading: LiveData<Boolean> =
        switchToPrivateAccountResult.map { it is Resource.Loading }

    /**
     * Emissions without profile data are dropped; for example, type PUBLIC gives false and any
     * other type gives true.
     */
    override val isAccountPrivate: LiveData<Boolean> =
        userResult.mapNotNull { it.data?.let { user -> user.type != UserType.PUBLIC } }

    init {
        // Both results are reduced to completables and only failures are kept; each failure from
        // either stream is then republished as a new Event carrying its error.
        _error.addSource(merge(userResult.toCompletable().filterFailure(),
            switchToPrivateAccountResult.toCompletable().filterFailure())) { failure: Resource.Failure<Unit> ->
            _error.value = Event(failure.error)
        }
    }

    override fun backClicked() {
        _navigation.value = Event(NavigateBack)
    }

    override fun learnMoreClicked() {
        _navigation.value = Event(LaunchAccountPrivacyIntent)
    }

    override fun switchToPublicAccountConfirmed() {
        _navigation.value = Event(NavigateToSwitchToPublicAccount)
    }

    override fun switchToPublicAccountClicked() {
        _navigation.value = Event(ShowSwitchToPublicAccountConfirmationDialog)
    }

    /**
     * This only fires the trigger; isAccountPrivate follows userResult alone, so it does not
     * change from this call.
     */
    override fun switchToPrivateAccountConfirmed() {
        switchToPrivateAccountAction.value = Unit
    }

    override fun switchToPrivateAccountClicked() {
        // This reads the current value without observing it, so before the profile has loaded
        // isVerified falls back to false.
        val user = userResult.value?.data
        val isVerified = user?.isVerified ?: false
        _navigation.value =
            Event(
                ShowSwitchToPrivateAccountConfirmationDialog(
                    isVerified
                )
            )
    }

    /**
     * This factory lets ViewModelProvider build the view model with its repository; create ignores
     * modelClass and casts, so it suits only requests for AccountPrivacyViewModel.
     */
    class Factory(private val userProfileRepository: UserProfileRepository) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AccountPrivacyViewModel(userProfileRepository) as T
        }
    }
}
