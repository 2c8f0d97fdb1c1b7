/*
 * Supplies TotalLikesViewModel with the event id and dependencies it was given. create ignores
 * modelClass, so a request for any other class still receives a TotalLikesViewModel. The unchecked
 * cast then fails only where the caller uses the result as that other type.
 */
package com.rentetor.rentetor.ui.total_likes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.data.TimelineEventsRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

class TotalLikesViewModelFactory(
    private val eventId: String,
    private val userRelationRepository: UserRelationRepository,
    private val timelineEventsRepository: TimelineEventsRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate
) : ViewModelProvider.NewInstanceFactory() {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return TotalLikesViewModel(eventId, userRelationRepository, timelineEventsRepository, userRelationActionDelegate) as T
  }
}
