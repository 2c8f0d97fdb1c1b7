/*
 * Renders one chat message row as an Epoxy model. bind first shows the place card, the picture
 * frame and the text frame depending on the ChatMessage subtype and on whether the text is empty,
 * then fills in the text and timestamp and wires the three optional callbacks. After that it fills
 * only the visible attachment views: up to three Glide-loaded pictures, or the first attached
 * place. unbind cancels the Glide loads for the place photo and the first picture when the row is
 * recycled.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.ChatMessage
import com.rentetor.rentetor.domain.model.PlaceB2bPlan
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.getPx
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@EpoxyModelClass(layout = R.layout.view_chat_other_message)
abstract class OtherMessageModel : EpoxyModelWithHolder<OtherMessageModel.Holder>() {

    /**
     * Joda pattern with a literal h between hours and minutes, so 9:05 prints as 9h05 and 14:30 as
     * 14h30.
     */
    private val dateFormater: DateTimeFormatter = DateTimeFormat.forPattern("H'h'mm")

    /**
     * Must be set before bind runs, because reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var chatMessage: ChatMessage

    /**
     * All three callbacks are optional, so a null callback makes the tap or long press do nothing.
     */
    @EpoxyAttribute
    var placeClicked: (() -> Unit)? = null
    @EpoxyAttribute
    var picturesClicked: (() -> Unit)? = null
    @EpoxyAttribute
    var messageLongPressed: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun bind(holder: Holder) {
        val msg = chatMessage

        // hide the other views, we only want to show one
        val isPlace = msg is ChatMessage.Place
        holder.cv_place_card.setToVisibility(isPlace)
        val isPicture = msg is ChatMessage.Picture
        holder.fl_pictures.setToVisibility(isPicture)
        // The text frame follows the message text rather than the subtype, so a place or picture
        // message that has text also shows it.
        holder.fl_message.setToVisibility(msg.message.isNullOrEmpty().not())

        // general message content
        holder.tv_chat_message_text.text = msg.message
        // The timestamp is printed with the hour-and-minute pattern above, so the date part is
        // dropped.
        holder.tv_timestamp.text = dateFormater.print(msg.timestamp)

        // click listeners
        holder.cv_place_card.setOnClickListener {
            placeClicked?.invoke()
        }
        holder.fl_pictures.setOnClickListener {
            picturesClicked?.invoke()
        }
        // Returning true consumes the long press, so no normal click follows it.
        holder.cl_top_parent.setOnLongClickListener {
            messageLongPressed?.invoke()
            true
        }

        // message attachment content
        if (msg is ChatMessage.Text) {
            // Text messages have no attachment views to fill, and their place and picture views
            // were already hidden above.
            return
        }

        if (isPicture) {
            val imageViews = listOf(
                holder.iv_chat_message_picture1,
                holder.iv_chat_message_picture2,
                holder.iv_chat_message_picture3
            )
            // The cast also smart-casts msg, so the following lines read attachments without
            // casting again.
            holder.fl_chat_message_picture2.setToVisibility((msg as ChatMessage.Picture).attachments.size > 1)
            holder.fl_chat_message_picture3.setToVisibility(msg.attachments.size > 2)

            // Example: two attachments show the second frame, hide the third and show the count
            // "2"; one attachment hides both extra frames and the count.
            holder.tv_images_count.setToVisibility(msg.attachments.size > 1)
            holder.tv_images_count.text = "${msg.attachments.size}"

            // Multiple pictures get 12dp padding on every side, converted by getPx, while a single
            // picture fills the frame with 0 padding.
            val paddingDp = if (msg.attachments.size > 1) {
                12
            } else {
                0
            }
            holder.fl_pictures.setPadding(
                paddingDp.getPx(),
                paddingDp.getPx(),
                paddingDp.getPx(),
                paddingDp.getPx()
            )

            // take(3) keeps the index inside the three image views, so five attachments load three
            // pictures while the count still reads "5".
            msg.attachments.take(3).forEachIndexed { index, picture ->
                GlideApp.with(imageViews[index]).load(picture).into(imageViews[index])
            }
        } else if (isPlace) {
            // Only the first place attachment is shown; with no attachments msgPlace is null and
            // every later field falls back through the null-safe calls.
            val msgPlace = (msg as ChatMessage.Place).attachments.firstOrNull()?.place

            GlideApp.with(holder.iv_place_photo).load(msgPlace?.imageUrl).into(holder.iv_place_photo)
            holder.iv_place_type.setImageResource(
                when(msgPlace?.mainType) {
                    PlacePrimaryType.EAT -> R.drawable.ic_map_marker_restaurant_black
                    PlacePrimaryType.DRINK -> R.drawable.ic_map_marker_bar_black
                    PlacePrimaryType.SLEEP -> R.drawable.ic_map_marker_lodging_black
                    // A missing place gets the same restaurant marker as EAT.
                    null -> R.drawable.ic_map_marker_restaurant_black
                }
            )
            holder.tv_place_name.text = msgPlace?.name

            holder.tv_place_name.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (msgPlace != null && msgPlace.b2bPlan != PlaceB2bPlan.UNCLAIMED) R.drawable.ic_claimed else 0,
                0
            )
            holder.tv_place_address.text = msgPlace?.address
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Only the place photo and the first picture are cleared, and any exception from clearing
        // is ignored so unbind still completes.
        try {
            GlideApp.with(holder.iv_place_photo).clear(holder.iv_place_photo)
            GlideApp.with(holder.iv_chat_message_picture1).clear(holder.iv_chat_message_picture1)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Each property finds its view in the row layout by id through the holder's bind delegate.
     */
    class Holder : KotlinEpoxyHolder() {

        val cl_top_parent by bind<ConstraintLayout>(R.id.cl_top_parent)

        // picture container
        val fl_pictures by bind<FrameLayout>(R.id.fl_pictures)
        val tv_images_count by bind<TextView>(R.id.tv_images_count)

        // first picture
        val iv_chat_message_picture1 by bind<ImageView>(R.id.iv_chat_message_picture1)

        // second picture
        val iv_chat_message_picture2 by bind<ImageView>(R.id.iv_chat_message_picture2)
        val fl_chat_message_picture2 by bind<FrameLayout>(R.id.fl_chat_message_picture2)

        // third picture
        val iv_chat_message_picture3 by bind<ImageView>(R.id.iv_chat_message_picture3)
        val fl_chat_message_picture3 by bind<FrameLayout>(R.id.fl_chat_message_picture3)

        val cv_place_card by bind<CardView>(R.id.cv_place_card)
        val iv_place_photo by bind<ImageView>(R.id.iv_place_photo)
        val iv_place_type by bind<ImageView>(R.id.iv_place_type)
        val tv_place_name by bind<TextView>(R.id.tv_place_name)
        val tv_place_address by bind<TextView>(R.id.tv_place_address)

        val fl_message by bind<FrameLayout>(R.id.fl_message)
        val tv_chat_message_text by bind<TextView>(R.id.tv_chat_message_text)

        val tv_timestamp by bind<TextView>(R.id.tv_timestamp)
    }
}
