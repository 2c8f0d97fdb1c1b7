/*
 * Builds an Epoxy list for picking pictures: one options row with camera and gallery actions, then
 * one image item per gallery URI. The picture items appear only once gallery permission is
 * granted. Both properties are delegated to EpoxyModelProperty, which has empty and false
 * defaults. Taps are routed back through the three constructor callbacks.
 */
package com.rentetor.rentetor.ui.experiences

import android.net.Uri
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.views.EpoxyModelProperty

class GalleryPicturesController(
    private val takePhotoClicked: () -> Unit,
    private val accessGalleryClicked: () -> Unit,
    private val pictureClicked: (uris: List<Uri>) -> Unit
) :
    EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    var galleryPictures: List<Uri> by EpoxyModelProperty { emptyList() }
    var hasGalleryPermissions: Boolean by EpoxyModelProperty { false }

    override fun buildModels() {
        itemPictureOptionsModel {
            // A fixed id keeps the single options row the same model across rebuilds.
            id(0L)
            // The options row collapses when permission is granted, which makes room for the
            // picture items below it.
            collapsed(hasGalleryPermissions)
            cameraOptionOnClick(takePhotoClicked)
            galleryOptionOnClick(accessGalleryClicked)
        }

        if (hasGalleryPermissions)
            galleryPictures.forEach { uri ->
                imageCarousel {
                    // Each item's id comes from its URI path, so a picture keeps its model across
                    // rebuilds.
                    id(uri.path)
                    imageUri(uri)
                    onClick {
                        // The callback takes a list, so the single tapped URI is wrapped in a
                        // one-element list.
                        pictureClicked.invoke(listOf(uri))
                    }
                }
            }

    }
}
