/*
 * Epoxy model that draws a chat message sent by the current user as one row of the chat room list.
 * Epoxy sets the ChatMessage and three optional callbacks as attributes before bind runs. bind
 * picks the text bubble, picture grid or place card from the message's subtype and text, puts a
 * delivery-status icon beside the time, and routes clicks and long presses to the callbacks.
 * unbind cancels Glide loads on two image views when the row is recycled.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels

import android.view.View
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
import com.rentetor.rentetor.domain.model.ChatMessageAttachment
import com.rentetor.rentetor.domain.model.PlaceB2bPlan
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.getPx
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder
import org.joda.time.format.DateTimeFormat

@EpoxyModelClass(layout = R.layout.item_my_chat_message)
abstract class MyMessageModel : EpoxyModelWithHolder<MyMessageModel.Holder>() {

    /**
     * Must be set before bind, since reading an unset lateinit throws; its subtype (Text, Picture
     * or Place) decides which sections show.
     */
    @EpoxyAttribute
    lateinit var myChatMessage: ChatMessage

    /**
     * Null still lets a long press be consumed, just with no action.
     */
    @EpoxyAttribute
    var messageLongPressed: (() -> Unit)? = null

    @EpoxyAttribute
    var placeClicked: (() -> Unit)? = null

    @EpoxyAttribute
    var picturesClicked: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        val message = myChatMessage
        // Visibility is reset on every bind because holders are reused; a Picture message with
        // text shows both the grid and the bubble.
        holder.cv_place_card.setToVisibility(message is ChatMessage.Place)
        holder.fl_pictures.setToVisibility(message is ChatMessage.Picture)
        holder.fl_message.setToVisibility(!message.message.isNullOrEmpty())

        holder.tv_chat_message_text.text = myChatMessage.message
        // With the H'h'mm pattern, a time of 9:05 prints as "9h05".
        holder.tv_timestamp.text = dateFormater.print(message.timestamp)

        holder.cv_place_card.setOnClickListener { placeClicked?.invoke() }
        holder.fl_pictures.setOnClickListener { picturesClicked?.invoke() }
        // Returning true marks the long press as handled even when no callback is set.
        holder.cl_top_parent.setOnLongClickListener {
            messageLongPressed?.invoke()
            true
        }

        // Read is checked first, so a message that is both read and delivered shows the read icon;
        // sent appears only when neither flag holds.
        val startDrawable =
            when {
                myChatMessage.isReadByAll -> R.drawable.ic_message_read
                myChatMessage.isDeliveredToAll -> R.drawable.ic_message_delivered
                else -> R.drawable.ic_message_sent
            }

        holder.tv_timestamp.setCompoundDrawablesWithIntrinsicBounds(startDrawable, 0, 0, 0)

        // Text messages load no images; their picture and place views were hidden by the
        // visibility calls above.
        if (message !is ChatMessage.Text) {
            if (message is ChatMessage.Picture) {
                val imageViewList = listOf(holder.iv_chat_message_picture1, holder.iv_chat_message_picture2, holder.iv_chat_message_picture3)
                // With 2 attachments the second frame shows and the third hides; with 1 only the
                // first picture shows and the count badge is hidden; with 5 all three frames show
                // and the badge reads "5".
                holder.fl_chat_message_picture2.setToVisibility(message.attachments.size > 1)
                holder.fl_chat_message_picture3.setToVisibility(message.attachments.size > 2)

                holder.tv_images_count.setToVisibility(message.attachments.size > 1)
                holder.tv_images_count.text = message.attachments.size.toString()

                // 12 goes through getPx before use as padding on all four sides, and is applied
                // only when more than one picture is shown.
                val padding = if (message.attachments.size > 1) 12 else 0

                holder.fl_pictures.setPadding(padding.getPx(), padding.getPx(), padding.getPx(), padding.getPx())

                // At most three load, one per image view.
                message.attachments.take(3).forEachIndexed { index, pictureAttachment ->
                    GlideApp
                        .with(imageViewList[index])
                        .load(pictureAttachment)
                        .into(imageViewList[index])
                }

            } else if (message is ChatMessage.Place) {
                // Only the first attachment's place is used; when it is null the name and address
                // are null, the marker falls back to the restaurant icon and no claimed badge
                // shows.
                val place = message.attachments.firstOrNull()?.place
                GlideApp.with(holder.iv_place_photo).load(place?.imageUrl).into(holder.iv_place_photo)
                holder.iv_place_type.setImageResource(
                    when (place?.mainType) {
                        PlacePrimaryType.EAT -> R.drawable.ic_map_marker_restaurant_black
                        PlacePrimaryType.DRINK -> R.drawable.ic_map_marker_bar_black
                        PlacePrimaryType.SLEEP -> R.drawable.ic_map_marker_lodging_black
                        else -> R.drawable.ic_map_marker_restaurant_black
                    }
                )
                holder.tv_place_name.text = place?.name
                // Any b2bPlan other than UNCLAIMED gets the claimed icon after the name; 0 removes
                // an icon left by a reused row.
                val drawableEnd = if (place != null && place.b2bPlan != PlaceB2bPlan.UNCLAIMED) R.drawable.ic_claimed else 0
                holder.tv_place_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEnd, 0)
                holder.tv_place_address.text = place?.address
            }
        }
    }

    /**
     * Clears pending Glide requests on the place photo and the first picture view; any exception
     * thrown while clearing is caught and ignored.
     */
    override fun unbind(holder: Holder) {
        super.unbind(holder)
        try {
            GlideApp.with(holder.iv_place_photo).clear(holder.iv_place_photo)
            GlideApp.with(holder.iv_chat_message_picture1).clear(holder.iv_chat_message_picture1)
        } catch (e: Exception) {

        }
    }

    /**
     * Joda pattern giving the hour without padding, a literal h, then two-digit minutes.
     */
    private val dateFormater = DateTimeFormat.forPattern("H'h'mm")

    /**
     * Each property is tied through bind to the view with the matching id in item_my_chat_message.
     */
    class Holder : KotlinEpoxyHolder() {
        val cl_top_parent by bind<ConstraintLayout>(R.id.cl_top_parent)

        val fl_pictures by bind<FrameLayout>(R.id.fl_pictures)
        val tv_images_count by bind<TextView>(R.id.tv_images_count)
        val iv_chat_message_picture1 by bind<ImageView>(R.id.iv_chat_message_picture1)
        val iv_chat_message_picture2 by bind<ImageView>(R.id.iv_chat_message_picture2)
        val fl_chat_message_picture2 by bind<FrameLayout>(R.id.fl_chat_message_picture2)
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
