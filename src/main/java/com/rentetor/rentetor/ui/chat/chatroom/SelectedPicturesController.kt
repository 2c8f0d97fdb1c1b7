/*
 * Builds the Epoxy list for picking chat pictures: one options item with camera and gallery
 * actions, then one carousel item for each selected picture URI. Models are built and diffed on
 * Epoxy's async background handler.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.net.Uri
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.ui.chat.chatroom.epoxymodels.SelectedImageCarouselModel_
import com.rentetor.rentetor.ui.experiences.ItemPictureOptionsModelModel_
import com.rentetor.rentetor.views.EpoxyModelProperty

class SelectedPicturesController(
    private val takePhotoClicked: () -> Unit,
    private val accessGalleryClicked: () -> Unit,
    private val removePictureClicked: (Uri) -> Unit
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    var galleryPictures: List<Uri> by EpoxyModelProperty<List<Uri>> { emptyList() }

    override fun buildModels() {
        add(ItemPictureOptionsModelModel_().apply {
            // The fixed id keeps the options item stable across rebuilds.
            id(0)

            collapsed(true)

            viewHeight(R.dimen.chat_picture_attachment_height)

            cameraOptionOnClick(takePhotoClicked)

            galleryOptionOnClick(accessGalleryClicked)
        })

        galleryPictures.forEachIndexed { i, uri ->
            add(SelectedImageCarouselModel_().apply {
                // The id comes from the URI path, so two URIs with the same path get the same id.
                id(uri.path)

                imageUrl(uri.path)

                // Flags every item except the last 15; with 20 pictures, indexes 0 to 4 give 20
                // down to 16 and are flagged, while index 5 gives 15 and is not.
                overflow((galleryPictures.size - i) > 15)

                onRemoveClick { removePictureClicked(uri) }
            })
        }
    }
}
