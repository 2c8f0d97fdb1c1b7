/*
 * Wraps a Resource.Error value into an Event object.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

private fun Resource.Error.toEvent() = Event(this)
