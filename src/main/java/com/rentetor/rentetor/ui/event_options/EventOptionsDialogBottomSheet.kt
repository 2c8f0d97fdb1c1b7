/*
 * Shows a bottom sheet of actions for one timeline comment given through navigation arguments, and
 * hands the chosen action back as an EventOptions value. Which buttons appear depends on whether
 * the comment's author is our own user: own comments get delete, and others get translation,
 * report and block. Each click dismisses the sheet first and then passes the result to a ViewModel
 * held by the activity, so the screen that opened the sheet can read it after the sheet is gone.
 */
package com.rentetor.rentetor.ui.event_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment

class EventOptionsDialogBottomSheet: BaseBottomSheetDialogFragment() {

    private val args: EventOptionsDialogBottomSheetArgs by navArgs()
    /**
     * Scoped to the activity rather than this fragment, so the same instance is shared with the
     * opener and outlives the dismissed sheet.
     */
    private val eventOptionsDialogResultCallback: EventOptionsDialogResultCallbackViewModelFactory by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { EventOptionsDialogResultCallbackViewModelFactory.Factory() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_event_options, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both arguments are read once here, after onCreateView has inflated the view that
        // requireView returns.
        val comment = args.comment
        val translated = args.translated

        requireView().apply {
            findViewById<TextView>(R.id.tv_title).text = comment.user.username

            findViewById<CardView>(R.id.button_translation).setToVisibility(!comment.user.isOurOwnUser)

            // The translated argument tells whether the comment is already shown translated; if
            // so, the button offers the original instead.
            findViewById<TextView>(R.id.tv_translation).text = getString(
                if(translated) R.string.post_details_bottom_sheet_see_original_comment_button
                else R.string.post_details_bottom_sheet_translate_comment_button
            )

            findViewById<CardView>(R.id.button_delete).setToVisibility(comment.user.isOurOwnUser || comment.user.isOurOwnUser)
            findViewById<CardView>(R.id.button_report).setToVisibility(!comment.user.isOurOwnUser)
            findViewById<CardView>(R.id.button_block).setToVisibility(!comment.user.isOurOwnUser)

            // Sends the opposite of the current state: ShowOriginal when translated is true,
            // otherwise Translate.
            findViewById<CardView>(R.id.button_translation).setOnClickListener {
                dismiss()
                eventOptionsDialogResultCallback.setResult(
                    if(translated) EventOptions.ShowOriginal(comment)
                    else EventOptions.Translate(comment)
                )
            }
            findViewById<CardView>(R.id.button_delete).setOnClickListener {
                dismiss()
                eventOptionsDialogResultCallback.setResult(EventOptions.Delete(comment))
            }
            findViewById<CardView>(R.id.button_report).setOnClickListener {
                dismiss()
                eventOptionsDialogResultCallback.setResult(EventOptions.Report(comment))
            }
            findViewById<CardView>(R.id.button_block).setOnClickListener {
                dismiss()
                eventOptionsDialogResultCallback.setResult(EventOptions.BlockUser(comment.user))
            }
        }
    }

    /**
     * Results this sheet can produce; BlockUser carries the comment's author rather than the
     * comment.
     */
    sealed class EventOptions {
        data class Translate(val comment: TimelinePostComment): EventOptions()

        data class ShowOriginal(val comment: TimelinePostComment): EventOptions()

        data class Delete(val comment: TimelinePostComment): EventOptions()

        data class Report(val comment: TimelinePostComment): EventOptions()

        data class BlockUser(val user: User): EventOptions()
    }
}
