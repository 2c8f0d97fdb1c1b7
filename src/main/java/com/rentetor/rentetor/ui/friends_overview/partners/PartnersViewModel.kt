/*
 * Backs the partner list screen. It loads all partners once with FetchStrategy.ALWAYS, filters
 * them by the selected partner type into a list state, and turns clicks into navigation events or
 * relation requests. Relation requests pass through userRelationAction, and the delegate's result
 * drives both the loading user id and failure events. Partner-load failures and relation failures
 * feed the shared _error mediator. Clicking a user first fetches that user's relation and then
 * emits a details navigation event.
 */
package com.rentetor.rentetor.ui.friends_overview.partners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.map
import com.snakydesign.livedataextensions.switchMap
import com.snakydesign.livedataextensions.toSingleLiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.PartnersRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.ui.friends_overview.partners.PartnersContract.ViewInstructions
import com.rentetor.rentetor.ui.friends_overview.partners.PartnersContract.ViewState.ListState

class PartnersViewModel(
    private val partnersRepository: PartnersRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate,
    private val userRelationRepository: UserRelationRepository
) : ViewModel(), PartnersContract.ViewModel {

    private val _error = MediatorLiveData<Event<Resource.Error>>()
    private val _navigation = MediatorLiveData<Event<ViewInstructions>>()

    private val _selectedPartnerView =
        MutableLiveData(PartnerType.AMBASSADOR)

    private val userRelationAction = MutableLiveData<UserRelationActionDelegate.Request>()
    /**
     * Because this is a switchMap, each new request replaces the delegate LiveData of the previous
     * one, so a later request drops the earlier request's further results.
     */
    private val userRelationResult =
        userRelationAction.switchMap { userRelationActionDelegate.run(it) }

    // Id of the user whose relation action is still loading, otherwise null
    override val userActionLoadingUserId: LiveData<Long?> = userRelationResult.map { (request, result) ->
        request.userWithRelation.user.id.takeIf { result is Resource.Loading }
    }

    private val partnersResult: LiveData<Resource<List<UserWithRelation>>> =
        partnersRepository.loadAll(FetchStrategy.ALWAYS)

    /**
     * The selectedPartnerView getter reads _selectedPartnerView, which is declared above, so it is
     * already initialized when this is built.
     */
    override val contentState: LiveData<ListState> = combineLatest(
        partnersResult,
        selectedPartnerView
    ) { partnersResult, selectedPartnerView ->

        val loadedUsers =
            partnersResult.data?.filter { it.user.partnerData?.typeValue == selectedPartnerView }

        // Cached matches win over Loading and Failure. For example, Loading with 3 cached
        // ambassadors gives Results of those 3, not LoadingNoResults.
        val hasCachedData = !loadedUsers.isNullOrEmpty()

        when {
            hasCachedData -> {
                // The non-null assertion holds because hasCachedData is only true for a non-null,
                // non-empty list.
                ListState.Results(loadedUsers!!)
            }
            partnersResult is Resource.Loading -> {
                ListState.LoadingNoResults
            }
            partnersResult is Resource.Failure -> {
                ListState.Error(partnersResult.error)
            }
            else -> {
                // This covers a non-loading, non-failed result whose data is null or has no
                // partner of the selected type.
                ListState.EmptyState
            }
        }

    }

    /**
     * This checks the unfiltered data. For example, Loading with 2 cached partners of another type
     * shows LoadingNoResults in contentState while this stays false.
     */
    override val isFetchingPartnersLoading: LiveData<Boolean> = partnersResult.map {
        it is Resource.Loading && it.data.isNullOrEmpty()
    }

    private val getUserWithRelationAndNavigateEvent = MutableLiveData<User>()
    /**
     * A new click replaces any earlier lookup that is still running, so only the last clicked
     * user's relation leads to navigation.
     */
    private val getUserWithRelationAndNavigateResult = getUserWithRelationAndNavigateEvent.switchMap { user ->
        userRelationRepository.getUserRelation(user.id).map { user.with(it) }.toSingleLiveData()
    }

    init {
        _navigation.addSource(getUserWithRelationAndNavigateResult) { userWithRelation ->
            _navigation.value = Event(ViewInstructions.ShowUserDetails(userWithRelation))
        }

        // Only failed relation results reach the error stream; Loading and successful results are
        // filtered out.
        _error.addSource(userRelationResult.map { it.result }.filterFailure()) { result ->
            _error.value = Event(result.error)
        }

        _error.addSource(partnersResult) { result ->
            if (result is Resource.Failure)
                _error.value = Event(result.error)
        }
    }

    override val error: LiveData<Event<Resource.Error>> get() = _error
    override val navigation: LiveData<Event<ViewInstructions>> get() = _navigation
    override val selectedPartnerView: LiveData<PartnerType> get() = _selectedPartnerView
    override fun userActionClicked(
        action: UserItemRelationButton.Action,
        userWithRelation: UserWithRelation
    ) {
        // Only one relation action runs at a time; clicks are ignored while any user's action is
        // loading.
        if (userActionLoadingUserId.value != null)
            return
        if (userWithRelation.user.isOurOwnUser)
            return

        when (action) {
            is UserItemRelationButton.Action.Unfollow -> {
                // Unfollow is not sent directly; the view is asked to confirm, and confirmation
                // comes back through removePartnerConfirmClicked.
                _navigation.value = Event(ViewInstructions.ShowUnfollowPartner(userWithRelation))
            }
            else -> {
                userRelationAction.value =
                    UserRelationActionDelegate.Request(action, userWithRelation)
            }
        }

    }

    /**
     * Sends the Unfollow request after confirmation, guarded only by the loading check.
     */
    override fun removePartnerConfirmClicked(userWithRelation: UserWithRelation) {
        if (userActionLoadingUserId.value != null)
            return

        userRelationAction.value = UserRelationActionDelegate.Request(
            UserItemRelationButton.Action.Unfollow,
            userWithRelation
        )
    }

    override fun selectedTabByPartnerType(partnerType: PartnerType) {
        // Skipping an unchanged type avoids recomputing contentState for the same tab.
        if (_selectedPartnerView.value == partnerType)
            return
        _selectedPartnerView.value = partnerType
    }

    override fun searchClicked() {
        _navigation.value = Event(ViewInstructions.ShowUnifiedUserSearch)
    }

    override fun backClicked() {
        _navigation.value = Event(ViewInstructions.NavigateBack)
    }

    override fun userClicked(user: User) {
        getUserWithRelationAndNavigateEvent.value = user
    }

}
