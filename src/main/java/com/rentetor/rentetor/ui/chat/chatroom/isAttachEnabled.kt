/*
 * Attaching is allowed only while no pictures and no places are selected yet.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.net.Uri

import com.rentetor.rentetor.domain.model.Place

fun isAttachEnabled(selectedPictures: List<Uri>, selectedPlaces: List<Place>): Boolean {
    return selectedPictures.isEmpty() && selectedPlaces.isEmpty()
}
