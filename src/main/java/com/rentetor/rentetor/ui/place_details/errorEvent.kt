/*
 * Wraps a Resource.Error in an Event.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

fun errorEvent(e: Resource.Error) = Event(e)
