/*
 * Describes how the notification center screen and its view model talk to each other. ViewState
 * carries the outputs as LiveData: the paged notification list, the network and refresh status,
 * and navigation and error events wrapped in Event. ViewActions lists the user inputs the view
 * forwards. ViewInstructions are the navigation targets the view carries out. ViewModel joins
 * state and actions into one type.
 */
package com.rentetor.rentetor.ui.notification_center

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.NotificationEvent

interface NotificationCenterContract {

    interface ViewState {
        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>

        val notifications: LiveData<PagedList<NotificationEvent>>
        val notificationsNetworkState: LiveData<Resource<Unit>>
        val areNotificationsRefreshing: LiveData<Boolean>
    }

    interface ViewActions {
        fun notificationEventClicked(notificationEvent: NotificationEvent)
        fun userClicked(notificationEvent: NotificationEvent)
        fun retryClicked()
        fun emptyStateClicked()
        fun refreshClicked()

        fun backClicked()
    }

    sealed class ViewInstructions {
        object NavigateBack : ViewInstructions()
        /**
         * Comment and reply ids are nullable, so the same instruction can open a post either at a
         * specific comment or reply, or with neither.
         */
        class NavigateToPreparePostDetails(
            val eventId: String,
            val commentId: String?,
            val replyId: String?
        ) : ViewInstructions()

        class NavigateToPrepareUserDetails(val userId: Long) : ViewInstructions()
        object NavigateToShareProfile : ViewInstructions()
    }

    interface ViewModel : ViewState, ViewActions
}
