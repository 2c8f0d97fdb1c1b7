/*
 * Turns a user id into a navigation decision before user details are shown. On creation it
 * compares the id with the stored id of the signed-in user. A match emits NavigateToMe at once.
 * Any other case combines the user resource with the relation, and each combined value becomes
 * either NavigateToUserDetails or an error followed by NavigateBack. The view must observe
 * getViewState, because a MediatorLiveData only observes its sources while it has an active
 * observer; without that observer no loading or navigation happens for other users.
 */
package com.rentetor.rentetor.ui.user_details.prepare_user

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.snakydesign.livedataextensions.Lives
import com.snakydesign.livedataextensions.livedata.NonnullMediatorLiveData
import com.rentetor.rentetor.core.ActionEvent
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

class PrepareUserDetailsViewModel(
    private val userId: Long,
    private val deepLinkType: String,
    preferenceStorage: PreferenceStorage,
    usersRepository: UsersRepository,
    userRelationRepository: UserRelationRepository
) : ViewModel() {

    private val _viewState = NonnullMediatorLiveData<Unit>(Unit)

    private val _navigation = ActionEvent<Event<ViewInstructions>>()
    private val navigation: LiveData<Event<ViewInstructions>> = _navigation

    private val _errorState = ActionEvent<Resource.Error>()

    init {
        val rentetorUserId = preferenceStorage.rentetorUserId
        // A null stored id counts as a different user, so loading goes ahead. For example, stored
        // 7 with userId 7 skips loading, while stored null or 3 with userId 7 loads.
        if (rentetorUserId == null || rentetorUserId != userId) {
            _viewState.addSource(
                Lives.combineLatest(
                    usersRepository.getUser(userId),
                    userRelationRepository.getUserRelation(userId)
                ) {
                    // An emission from either source yields the latest user resource paired with
                    // the latest relation, so a later change to the relation can produce another
                    // navigation.
                    userResult: Resource<User>,
                    userRelation: UserRelation ->
                    userResult to userRelation
                }
            ) { (userResult, relation) ->
                when (userResult) {
                    is Resource.Loading -> {
                        Resource.Loading(Unit)
                    }
                    is Resource.Failure -> {
                        // A failure that still carries cached user data navigates as on success,
                        // using that data.
                        if (userResult.data != null) {
                            _navigation.call(
                                Event(
                                    ViewInstructions.NavigateToUserDetails(
                                        userResult.data!! with relation
                                    )
                                )
                            )
                        } else {
                            // The error is emitted before NavigateBack, so observers receive it
                            // before the instruction to leave.
                            _errorState.call(userResult.error)
                            _navigation.call(Event(ViewInstructions.NavigateBack))
                        }
                    }
                    is Resource.Success -> {
                        _navigation.call(
                            Event(
                                ViewInstructions.NavigateToUserDetails(
                                    userResult.data with relation
                                )
                            )
                        )
                    }
                }
            }
        } else {
            _navigation.call(Event(ViewInstructions.NavigateToMe))
        }
    }

    /**
     * This carries only Unit; observing it is what keeps the mediator and its combined sources
     * active.
     */
    fun getViewState(): LiveData<Unit> = _viewState

    fun getNavigation(): LiveData<Event<ViewInstructions>> = navigation

    fun getErrorState(): LiveData<Resource.Error> = _errorState

    sealed class ViewInstructions {
        object NavigateToMe : ViewInstructions()
        object NavigateToMap : ViewInstructions()
        object NavigateBack : ViewInstructions()
        class NavigateToUserDetails(val userWithRelation: UserWithRelation): ViewInstructions()
    }
}
