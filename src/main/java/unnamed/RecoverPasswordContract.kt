/*
 * Declares what a screen and its view model share: the view observes LiveData state and navigation
 * instructions, and reports text input and clicks through the action methods.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

interface RecoverPasswordContract {

    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Resource.Error?>
        val isValidating: LiveData<Boolean>
        val isConfirmEnabled: LiveData<Boolean>
        val email: LiveData<String?>
    }

    interface ViewActions {
        fun inputChanged(text: String)
        fun confirmClicked()
        fun backClicked()
        fun successDialogConfirmed()
    }

    /**
     * Sealed, so a when over these three instructions can be exhaustive without an else branch.
     */
    sealed class ViewInstructions {
        class ShowEmailLogin(val email: String) : ViewInstructions()
        object NavigateUp : ViewInstructions()
        object ShowConfirmEmailSent : ViewInstructions()
    }

}
