/*
 * Drives a bottom sheet that reports, or blocks the author of, exactly one target: either a
 * timeline event or a post comment. Taps on report options and edits to the explanation text
 * update two mutable values, and isReportEnabled is derived from both. Sending a report or
 * confirming a block writes an action value, which switchMap turns into a repository call. Success
 * results push one-shot navigation events. Failures from both calls are merged into error.
 */
package com.rentetor.rentetor.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChanged
import com.snakydesign.livedataextensions.doAfterNext
import com.snakydesign.livedataextensions.map
import com.snakydesign.livedataextensions.merge
import com.snakydesign.livedataextensions.switchMap
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.domain.model.ReportType
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.filterFailure
import com.rentetor.rentetor.extensions.toCompletable

class ReportBottomSheetDialogViewModel(
        private val timelineEvent: TimelineEvent?,
        private val timelinePostComment: TimelinePostComment?,
        private val eventsRepository: TimelineEventsRepository,
        private val usersRepository: UsersRepository
) : ViewModel(), ReportBottomSheetDialogContract.ViewModel {

    override val error: LiveData<Event<Resource.Error>>
        get() = _error

    private val _error = MediatorLiveData<Event<Resource.Error>>()

    override val navigation: LiveData<Event<ReportBottomSheetDialogContract.ViewInstruction>>
        get() = _navigation

    private val _navigation = MediatorLiveData<Event<ReportBottomSheetDialogContract.ViewInstruction>>()

    /**
     * Null means no option is chosen; the public view drops repeated equal values.
     */
    private val _selectedReportOption = MutableLiveData<ReportBottomSheetDialogContract.ReportOption?>(null)

    override val selectedReportOption: LiveData<ReportBottomSheetDialogContract.ReportOption?> =
            _selectedReportOption.distinctUntilChanged()

    override val otherUserExplanation: LiveData<String>
        get() = _otherUserExplanation

    private val _otherUserExplanation = MutableLiveData("")

    override val isReportEnabled: LiveData<Boolean> = combineLatest(
            _selectedReportOption.map { selectedOption -> Optional.ofNullable(selectedOption) },
            _otherUserExplanation
    ) { selectedOptionOptional, otherUserExplanation ->
        when {
            // Examples: ViolenceHatred selected gives true whatever the text; Other with "" gives
            // false; Other with "rude" gives true; nothing selected gives false.
            selectedOptionOptional.isPresent && selectedOptionOptional.get() !is ReportBottomSheetDialogContract.ReportOption.Other -> {
                true
            }
            else -> {
                selectedOptionOptional.orNull() is ReportBottomSheetDialogContract.ReportOption.Other
                        && (otherUserExplanation?.isNotEmpty() == true)
            }
        }
    }.distinctUntilChanged()


    class Factory(
            private val timelineEvent: TimelineEvent?,
            private val timelinePostComment: TimelinePostComment?,
            private val eventsRepository: TimelineEventsRepository,
            private val usersRepository: UsersRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        // Ignores modelClass and always builds this view model from the factory's own constructor
        // arguments, so the cast is unchecked.
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ReportBottomSheetDialogViewModel(
                    timelineEvent,
                    timelinePostComment,
                    eventsRepository,
                    usersRepository) as T
        }
    }


    override fun showInappropriateOptions() {
        _navigation.value = Event(ReportBottomSheetDialogContract.ViewInstruction.ShowInappropriateOptions)
    }

    override fun selectReportOptionClicked(reportOption: ReportBottomSheetDialogContract.ReportOption) {
        // Tapping the option that is already selected clears it, so tapping Other twice leaves
        // nothing selected.
        _selectedReportOption.value = if (reportOption == _selectedReportOption.value) {
            null
        } else {
            reportOption
        }
    }

    override fun otherUserExplanation(userExplanation: String?) {
        // selected report option should be set to other, if explanation changed
        if (userExplanation != _otherUserExplanation.value) {
            _selectedReportOption.value = ReportBottomSheetDialogContract.ReportOption.Other
        }
        _otherUserExplanation.value = userExplanation ?: ""
    }

    override fun sendReportClicked() {
        // Requires a selected option, or the !! throws. The explanation read for Other is never
        // null, because it starts as "" and only non-null values are stored.
        reportAction.value = when (_selectedReportOption.value!!) {
            ReportBottomSheetDialogContract.ReportOption.SexualReferences -> ReportType.Inappropriate.SexualReferences
            ReportBottomSheetDialogContract.ReportOption.ViolenceHatred -> ReportType.Inappropriate.ViolenceHatred
            ReportBottomSheetDialogContract.ReportOption.HarassmentBullying -> ReportType.Inappropriate.HarassmentBullying
            ReportBottomSheetDialogContract.ReportOption.Other -> ReportType.Inappropriate.Other(_otherUserExplanation.value!!)
        }
    }


    override fun sendReportAsSpamClicked() {
        // Leaves the selected option untouched, so if nothing is selected the success branch below
        // shows the plain success message.
        reportAction.value = ReportType.Spam
    }


    override fun onBlockUserConfirmed() {
        // The init check guarantees that exactly one target exists, so the comment fallback is
        // reached only when there is no event.
        blockUserAction.value = timelineEvent?.user ?: timelinePostComment!!.user
    }

    /**
     * Only asks for confirmation; the block request starts in onBlockUserConfirmed.
     */
    override fun onBlockUserClicked() {
        _navigation.value = Event(ReportBottomSheetDialogContract.ViewInstruction.ShowBlockUserConfirmationDialog(
                timelineEvent?.user ?: timelinePostComment!!.user
        ))
    }

    /**
     * This is declared before reportResult because properties initialise in declaration order, and
     * switchMap needs this source to exist already.
     */
    private val reportAction: MutableLiveData<ReportType> = MutableLiveData()

    /**
     * The target id comes from the event when there is one, otherwise from the comment, and the
     * boolean tells the repository which kind it is. Each new action replaces the previous call's
     * source.
     */
    private val reportResult: MutableLiveData<Resource<Unit>> = reportAction.switchMap {
        eventsRepository.reportEvent(timelineEvent?.eventId
                ?: timelinePostComment!!.id, timelineEvent != null, it)
    }.doAfterNext {
        // If an inappropriate option is still selected, the sheet moves to the follow-up options;
        // otherwise, as after a spam report, it shows the plain success message.
        if (it is Resource.Success) {
            _navigation.value = Event(if (_selectedReportOption.value != null) {
                ReportBottomSheetDialogContract.ViewInstruction.ShowInappropriateSuccessReportOptions
            } else {
                ReportBottomSheetDialogContract.ViewInstruction.ShowSuccessMessage
            })
        }
    }

    /**
     * True only while the latest report call is loading.
     */
    override val isLoadingReport: LiveData<Boolean> = reportResult.map { it is Resource.Loading }

    private val blockUserAction: MutableLiveData<User> = MutableLiveData()

    /**
     * Each confirmed user starts a new block call, and it replaces the previous one's source.
     */
    private val blockUserResult: MutableLiveData<Resource<Unit>> = blockUserAction.switchMap {
        usersRepository.blockUser(it)
    }.doAfterNext {
        if (it is Resource.Success) {
            _navigation.value = Event(ReportBottomSheetDialogContract.ViewInstruction.ShowBlockedSuccessMessage)
        }
    }

    override val isLoadingBlock: LiveData<Boolean> = blockUserResult.map { it is Resource.Loading }

    /**
     * This runs after every property above has been initialised, so both result streams exist when
     * they are merged here.
     */
    init {
        // Throws IllegalArgumentException unless exactly one of event or comment is given.
        require((timelineEvent != null && timelinePostComment == null) ||
                (timelineEvent == null && timelinePostComment != null))

        _error.addSource(merge(blockUserResult.toCompletable(), reportResult.toCompletable()).filterFailure()) {
            _error.value = Event(it.error)
        }
    }

    /**
     * Cancelling emits the same instruction as a successful spam report.
     */
    override fun onCancelClicked() {
        _navigation.value = Event(ReportBottomSheetDialogContract.ViewInstruction.ShowSuccessMessage)
    }
}
