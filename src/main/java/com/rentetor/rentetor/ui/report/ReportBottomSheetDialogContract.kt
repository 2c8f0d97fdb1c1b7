/*
 * Declares the contract between a report bottom sheet and its view model: the state the sheet
 * observes, the actions it forwards, the instructions it can receive, and the reasons a report can
 * give. ViewModel joins ViewState and ViewActions, so one object serves both sides.
 */
package com.rentetor.rentetor.ui.report

import androidx.lifecycle.LiveData

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User

interface ReportBottomSheetDialogContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        /**
         * Errors and navigation come wrapped in Event, while the other fields are plain observed
         * state.
         */
        val error: LiveData<Event<Resource.Error>>
        val navigation: LiveData<Event<ViewInstruction>>
        val otherUserExplanation: LiveData<String>
        /**
         * Null while no reason has been chosen.
         */
        val selectedReportOption: LiveData<ReportOption?>
        val isLoadingBlock: LiveData<Boolean>
        val isLoadingReport: LiveData<Boolean>
        val isReportEnabled: LiveData<Boolean>
    }

    interface ViewActions {
        fun selectReportOptionClicked(reportOption: ReportOption)
        fun showInappropriateOptions()
        fun sendReportClicked()
        fun sendReportAsSpamClicked()
        fun onCancelClicked()
        /**
         * Accepts null as well as text for the free-form explanation.
         */
        fun otherUserExplanation(userExplanation: String?)
        fun onBlockUserClicked()
        fun onBlockUserConfirmed()
    }

    sealed class ViewInstruction {
        object ShowSuccessMessage : ViewInstruction()
        object ShowInappropriateOptions : ViewInstruction()
        object ShowInappropriateSuccessReportOptions : ViewInstruction()
        /**
         * Carries the User that the confirmation refers to.
         */
        data class ShowBlockUserConfirmationDialog(val user: User) : ViewInstruction()
        object ShowBlockedSuccessMessage : ViewInstruction()
        object Dismiss : ViewInstruction()
    }

    sealed class ReportOption {
        object SexualReferences : ReportOption()
        object ViolenceHatred : ReportOption()
        object HarassmentBullying : ReportOption()
        object Other : ReportOption()
    }
}
