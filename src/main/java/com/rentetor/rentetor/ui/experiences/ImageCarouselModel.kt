/*
 * Defines an Epoxy model for one rounded image tile. It can load a drawable resource, a remote URL
 * or a local URI, and it forwards taps on the tile to a callback. bind chooses one source, loads
 * it with Glide applying center-crop and rounded corners, and attaches the click listener. The
 * Holder looks up both views by id from item_image.
 */
package com.rentetor.rentetor.ui.experiences

import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.convertDpToPx
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_image)
abstract class ImageCarouselModel : EpoxyModelWithHolder<ImageCarouselModel.Holder>() {

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    var drawableId: Int? = null

    @EpoxyAttribute
    var imageUri: Uri? = null

    /**
     * As a lateinit property, onClick must be set before bind. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var onClick: () -> Unit

    override fun bind(holder: Holder) {
        val requests = GlideApp.with(holder.image)
        // Drawable resource first, then remote URL, then local URI
        (drawableId?.let { requests.load(it) }
            ?: imageUrl?.let { requests.load(it) }
            ?: requests.load(imageUri)
                )
            .transforms(
                CenterCrop(),
                RoundedCorners(holder.image.context.convertDpToPx(12f).toInt())
            )
            .into(holder.image)
        // The listener sits on the whole top FrameLayout, so a tap anywhere on the tile invokes
        // onClick.
        holder.topParent.setOnClickListener {
            onClick.invoke()
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val topParent: FrameLayout by bind(R.id.topParent)
        val image: ImageView by bind(R.id.image)
    }
}
