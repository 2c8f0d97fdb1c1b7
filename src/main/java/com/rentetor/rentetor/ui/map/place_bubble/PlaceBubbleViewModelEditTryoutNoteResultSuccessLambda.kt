/*
 * After a successful edit, sets the note input to absent and publishes a copy of the reminder
 * status carrying the edited note; its body matches the add-note success handler.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import kotlin.Unit

internal class PlaceBubbleViewModelEditTryoutNoteResultSuccessLambda(private val outer:
    PlaceBubbleViewModelEditTryoutNoteResultLambda, private val reminderStatus:
    ReminderPlaceStatus, private val note: String) : (Resource.Success<Unit>) -> Unit {
  override fun invoke(it: Resource.Success<Unit>) {
    outer.model.insertingTryoutNoteInput.value = Optional.absent()
    outer.model.transientReminderStatus.value = reminderStatus.copy(note = note)
  }
}
