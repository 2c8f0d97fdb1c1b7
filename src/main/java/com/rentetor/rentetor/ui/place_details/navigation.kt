/*
 * Wraps a place-details view instruction in a new Event.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Event

private fun navigation(
    instructions: PlaceDetailsContract.ViewInstructions
) = Event(instructions)
