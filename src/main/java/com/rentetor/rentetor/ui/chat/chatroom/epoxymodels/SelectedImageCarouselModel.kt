/*
 * Shows one selected-image thumbnail in a carousel, with a remove button. bind loads the image
 * through Glide, preferring a drawable resource id over a URL, center-crops it and rounds its
 * corners by 12dp. When overflow is set, bind dims the image with a semi-transparent foreground
 * and shows a warning icon. A tap on the remove button calls onRemoveClick.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageButton
import android.widget.ImageView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.convertDpToPx
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.utils.unsynchronizedLazy
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.view_selected_image_carousel_item)
abstract class SelectedImageCarouselModel : EpoxyModelWithHolder<SelectedImageCarouselModel.Holder>() {

    @EpoxyAttribute
    var drawableId: Int? = null

    @EpoxyAttribute
    var imageUrl: String? = null

    /**
     * Must be assigned before the remove button is tapped, because an unset lateinit throws when
     * invoked.
     */
    @EpoxyAttribute
    lateinit var onRemoveClick: () -> Unit

    /**
     * True marks this image for the dimmed foreground and the warning icon.
     */
    @EpoxyAttribute
    var overflow: Boolean = false

    /**
     * Created lazily on the first overflowing bind and then reused by later binds of this model
     * instance.
     */
    private val semiTransparent by unsynchronizedLazy {
        ColorDrawable(Color.parseColor("#80FFFFFF"))
    }

    override fun bind(holder: Holder) {
        // Assigning null in the else branch is needed because holders are recycled, and a view
        // left dimmed by an earlier overflow bind would otherwise stay dimmed.
        holder.image.foreground = if (overflow) {
            semiTransparent
        } else {
            null
        }
        holder.iv_overflow_warning.setToVisibility(overflow)

        GlideApp
            .with(holder.image)
            .load(drawableId ?: imageUrl)
            .transforms(
                CenterCrop(),
                RoundedCorners(holder.image.context.convertDpToPx(12f).toInt())
            )
            .into(holder.image)

        holder.ib_remove_selected.setOnClickListener {
            onRemoveClick.invoke()
        }
    }

    /**
     * Each property finds its view in the item layout by id through the holder's bind delegate.
     */
    class Holder : KotlinEpoxyHolder() {

        val image by bind<ImageView>(R.id.image)
        val ib_remove_selected by bind<ImageButton>(R.id.ib_remove_selected)
        val iv_overflow_warning by bind<ImageView>(R.id.iv_overflow_warning)
    }
}
