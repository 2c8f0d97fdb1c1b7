/*
 * After a successful delete, sets the note input to absent and publishes a copy of the reminder
 * status whose note is null.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import kotlin.Unit

internal class PlaceBubbleViewModelDeleteTryoutNoteResultSuccessLambda(private val outer:
    PlaceBubbleViewModelDeleteTryoutNoteResultLambda, private val reminderStatus:
    ReminderPlaceStatus) : (Resource.Success<Unit>) -> Unit {
  override fun invoke(it: Resource.Success<Unit>) {
    outer.model.insertingTryoutNoteInput.value = Optional.absent()
    // The note becomes null rather than an empty string, unlike the add and edit handlers, which
    // store the text.
    outer.model.transientReminderStatus.value = reminderStatus.copy(note = null)
  }
}
