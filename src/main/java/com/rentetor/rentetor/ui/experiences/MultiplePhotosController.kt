/*
 * Builds the photo list on Epoxy's background handler: one image model per selected Uri, in list
 * order, then an add-more tile. The tile appears only when one to four pictures are selected.
 */
package com.rentetor.rentetor.ui.experiences

import android.net.Uri
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.views.EpoxyModelProperty

class MultiplePhotosController(
  private val removeImageClicked: (Int) -> Unit,
  private val editImageClicked: (Uri) -> Unit,
  private val onAddMorePhotosClicked: () -> Unit
) : EpoxyController(
  EpoxyAsyncUtil.getAsyncBackgroundHandler(),
  EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

  var selectedPictures: List<Uri>? by EpoxyModelProperty { emptyList() }

  override fun buildModels() {
    selectedPictures?.let {
      it.forEachIndexed { index, fileUri ->
        val model = MultipleImageItemModel_()
        val builder: MultipleImageItemModelBuilder = model
        builder.id(fileUri.path)
        builder.imageUrl(fileUri)
        builder.imagePositionValue(index)
        builder.onRemoveClick(removeImageClicked)
        builder.onEditClick(editImageClicked)
        add(model)
      }
    }

    selectedPictures?.let {
      // With 0 pictures there is no tile, with 3 there is one, and with 5 there is none.
      if (it.size < 5 && it.isNotEmpty()) {
        val model = MultipleImageItemModelAddMorePhotos_()
        val builder: MultipleImageItemModelAddMorePhotosBuilder = model
        // The constant id keeps the single tile's identity stable across rebuilds.
        builder.id("emptyAddMorePhotos")
        builder.addMorePhotosClicked(onAddMorePhotosClicked)
        add(model)
      }
    }
  }
}
