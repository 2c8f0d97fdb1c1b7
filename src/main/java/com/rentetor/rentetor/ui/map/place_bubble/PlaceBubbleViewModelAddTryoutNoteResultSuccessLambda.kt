/*
 * On a successful add, sets the note input to absent and publishes a copy of the reminder status
 * that carries the new note.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.ReminderPlaceStatus
import kotlin.Unit

internal class PlaceBubbleViewModelAddTryoutNoteResultSuccessLambda(private val outer:
    PlaceBubbleViewModelAddTryoutNoteResultLambda, private val reminderStatus: ReminderPlaceStatus,
  private val note: String) : (Resource.Success<Unit>) -> Unit {
  override fun invoke(it: Resource.Success<Unit>) {
    outer.model.insertingTryoutNoteInput.value = Optional.absent()
    // copy keeps every other field of the status and replaces only note.
    outer.model.transientReminderStatus.value = reminderStatus.copy(note = note)
  }
}
