/*
 * Picks the first place from a list, or null when the list is empty.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.domain.model.Place

object FirstPlaceOrNull : (List<Place>) -> Place? {

    override fun invoke(places: List<Place>) = places.firstOrNull()
}
