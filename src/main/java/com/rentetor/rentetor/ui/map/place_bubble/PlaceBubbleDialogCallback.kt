package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place
import java.io.Serializable

/**
 * Callback interface for actions triggered from the place bubble dialog.
 */
interface PlaceBubbleDialogCallback : Serializable {
    /**
     * Because this extends Serializable, implementations must hold only serializable state.
     */
    fun showPlaceDetails(place: Place)
    fun showShareDialog (place: Place)
    fun showFavoritesCommunityDialog(place: Place)
}
