package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.core.Event

/**
 * Wraps a view instruction in an event.
 */
private fun ShareBottomSheetDialogContract.ViewInstruction.toEvent() = Event(this)
