/*
 * Shows a chat date divider. A bound date is shown as a today label, a yesterday label, or a
 * day/month/year string.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels

import androidx.constraintlayout.widget.ConstraintLayout

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.KotlinEpoxyHolder

import net.danlew.android.joda.DateUtils

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

@EpoxyModelClass
abstract class MessagesDateDividerModel : EpoxyModelWithHolder<MessagesDateDividerModel.Holder>() {

    @EpoxyAttribute var date: LocalDate? = null

    override fun bind(holder: Holder) {

        val date = date
        // With a null date, nothing is written to the text view.
        if (date != null) {
            val dateStr = when {
                DateUtils.isToday(date) -> holder.tv_date.context.getString(R.string.chatroom_timestamp_label_today)
                // A date one day before today becomes today after plusDays(1), so this branch
                // catches yesterday.
                DateUtils.isToday(date.plusDays(1)) -> holder.tv_date.context.getString(R.string.chatroom_timestamp_label_yesterday)
                else -> try { dateFormater.print(date) } catch (e:Exception) { null}
            }

            // If formatting throws, dateStr is null and the text view is given null.
            holder.tv_date.text  = dateStr
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val cl_top_parent by bind<ConstraintLayout>(R.id.cl_top_parent)
        val tv_date by bind<TextView>(R.id.tv_date)
    }

    /**
     * Prints a two-digit day and month and a four-digit year, separated by slashes.
     */
    private val dateFormater = DateTimeFormat.forPattern("dd/MM/yyyy")

}
