/*
 * Defines how the thank-you dialog and its view model talk to each other. The view reads LiveData
 * state and navigation events from the view model, and reports clicks and dismissal back through
 * the action methods.
 */
package com.rentetor.rentetor.ui.thank_you_message

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event

interface ThankYouMessageContract {
    interface ViewModel:
        ViewState,
        ViewActions

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val imageUrl: LiveData<String?>
        val title: LiveData<String>
        val description: LiveData<String>
        val author: LiveData<String>
    }

    interface ViewActions {
        fun contentClicked()
        fun modalClicked()
        fun dismissed()
    }

    /**
     * A sealed set of navigation outcomes, so a when over them can be checked for exhaustiveness.
     */
    sealed class ViewInstructions {
        object Close: ViewInstructions()

        data class NavigateToPreparePlaceDetails(val placeId: Long) :
            ViewInstructions()
    }
}
