/*
 * Builds the timeline screen's ViewModel from six repositories and delegates captured at
 * construction, since the default no-argument factory cannot pass constructor arguments. create
 * returns a new TimelineViewModel on each call, whatever modelClass is requested.
 */
package com.rentetor.rentetor.ui.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.rentetor.rentetor.data.NotificationEventsRepository
import com.rentetor.rentetor.data.PlacesRepository
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

class TimelineViewModelFactory(
    private val usersRepository: UsersRepository,
    private val placesRepository: PlacesRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate,
    private val userRelationRepository: UserRelationRepository,
    private val timelineEventsRepository: TimelineEventsRepository,
    private val notificationEventsRepository: NotificationEventsRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast to T is required because the generic type is erased at runtime, and
     * modelClass is never consulted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        TimelineViewModel(
            usersRepository = usersRepository,
            placesRepository = placesRepository,
            userRelationActionDelegate = userRelationActionDelegate,
            userRelationRepository = userRelationRepository,
            timelineEventsRepository = timelineEventsRepository,
            notificationEventsRepository = notificationEventsRepository
        ) as T
}
