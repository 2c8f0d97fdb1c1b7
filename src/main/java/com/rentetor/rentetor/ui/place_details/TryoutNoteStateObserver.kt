/*
 * Renders the tryout note section from each observed tryout note state. It shares a mutable
 * reference with its creator, reading the previous state from it before storing the new one. That
 * previous state decides whether focus and the keyboard are pushed to the note input. Visibility
 * of the section and its three content containers is recomputed on every change, and then one
 * branch fills in the inserting, editing or present content.
 */
package com.rentetor.rentetor.ui.place_details

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setTextWithoutWatcher
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.ImeUtils
import com.rentetor.rentetor.views.LoadingView

import kotlin.jvm.internal.Ref

import org.joda.time.format.DateTimeFormat

import timber.log.Timber

internal class TryoutNoteStateObserver(
    private val fragment: PlaceDetailsFragment,
    private val currentTryoutNoteState: Ref.ObjectRef<PlaceDetailsContract.ViewState.TryoutNoteState?>
) : Observer<PlaceDetailsContract.ViewState.TryoutNoteState?> {

    override fun onChanged(state: PlaceDetailsContract.ViewState.TryoutNoteState?) {
        Timber.e(state.toString())
        val prevState = currentTryoutNoteState.element
        // state!! throws on a null emission before the reference is updated, even though the
        // observer type allows null.
        currentTryoutNoteState.element = state!!

        fragment.view!!.findViewById<ConstraintLayout>(R.id.cl_add_tryout_note).setToVisibility(state !is PlaceDetailsContract.ViewState.TryoutNoteState.Hidden)

        fragment.view!!.findViewById<FrameLayout>(R.id.fl_add_tryout_note_content_empty).setToVisibility(state is PlaceDetailsContract.ViewState.TryoutNoteState.Empty)

        val isInserting = state is PlaceDetailsContract.ViewState.TryoutNoteState.Inserting

        // Inserting and Editing share this container, so both modes reuse one EditText, one button
        // set and one loading view.
        fragment.view!!.findViewById<ConstraintLayout>(R.id.fl_add_tryout_note_content_inserting).setToVisibility(isInserting || state is PlaceDetailsContract.ViewState.TryoutNoteState.Editing)

        val isPresent = state is PlaceDetailsContract.ViewState.TryoutNoteState.Present

        fragment.view!!.findViewById<ConstraintLayout>(R.id.fl_add_tryout_note_content_present).setToVisibility(isPresent)

        // Reset the input
        if (!isInserting && state !is PlaceDetailsContract.ViewState.TryoutNoteState.Editing) fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).setTextWithoutWatcher(null)

        // States that match no branch, such as Hidden or Empty, need nothing beyond the visibility
        // set above.
        when {
            isInserting -> {
                // Casts explicitly to read Inserting's fields, because the type test was made
                // through the isInserting flag.
                state as PlaceDetailsContract.ViewState.TryoutNoteState.Inserting
                // With saveButtonState LOADING, cancel and save are disabled, save turns INVISIBLE
                // and the loading view shows. With ENABLED, both buttons are enabled and save is
                // visible. Any other value leaves cancel enabled but save disabled.
                val cancelButtonEnabled =
                    state.saveButtonState != PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.LOADING
                val saveButtonEnabled =
                    state.saveButtonState == PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.ENABLED
                val saveButtonVisible =
                    state.saveButtonState != PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.LOADING
                val saveButtonProgressVisible =
                    state.saveButtonState == PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.LOADING
                // The text is replaced only when it differs from what the field holds, so an
                // update matching the typed text does not reset the cursor or fire the field's
                // text watchers again.
                val shouldSetInput = state.noteInput != fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).text.toString()

                if (shouldSetInput) fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).setText(state.noteInput)

                fragment.view!!.findViewById<Button>(R.id.btn_add_tryout_note_inserting_cancel).isEnabled = cancelButtonEnabled

                fragment.view!!.findViewById<Button>(R.id.btn_add_tryout_note_inserting_save).isEnabled = saveButtonEnabled

                // INVISIBLE rather than GONE keeps the save button's space, so the row does not
                // shift while loading.
                fragment.view!!.findViewById<Button>(R.id.btn_add_tryout_note_inserting_save).visibility = if (saveButtonVisible) View.VISIBLE else View.INVISIBLE

                fragment.view!!.findViewById<LoadingView>(R.id.lv_add_tryout_note_inserting_save).setToVisibility(saveButtonProgressVisible)

                // Focus and keyboard are requested only on entering Inserting: a change from Empty
                // to Inserting requests them, one from Inserting to Inserting does not. The work
                // is posted to run later on the UI thread, and the null check skips it if the view
                // was destroyed in the meantime.
                if (prevState !is PlaceDetailsContract.ViewState.TryoutNoteState.Inserting) {
                    fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting)?.post {
                        if (fragment.view == null) return@post
                        fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).requestFocus()
                        fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).setSelection(fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).length())
                        ImeUtils.showIme(
                            fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting))
                    }
                }
            }
            isPresent -> {
                // shortDate prints tryoutCreatedAt in the default locale's short date style.
                fragment.view!!.findViewById<TextView>(R.id.tv_tryout_note_present_date).text = DateTimeFormat.shortDate().print((state as PlaceDetailsContract.ViewState.TryoutNoteState.Present).tryoutCreatedAt)

                // The cast above smart-casts state, so noteText is read without a second cast.
                fragment.view!!.findViewById<TextView>(R.id.tv_tryout_note_present_note).text = state.noteText
            }
            // Mirrors the Inserting branch line for line, so button and input behaviour must be
            // changed in both places to stay consistent.
            state is PlaceDetailsContract.ViewState.TryoutNoteState.Editing -> {
                val cancelButtonEnabled =
                    state.saveButtonState != PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.LOADING
                val saveButtonEnabled =
                    state.saveButtonState == PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.ENABLED
                val saveButtonVisible =
                    state.saveButtonState != PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.LOADING
                val saveButtonProgressVisible =
                    state.saveButtonState == PlaceDetailsContract.ViewState.TryoutNoteState.SaveButtonState.LOADING
                val shouldSetInput = state.noteInput != fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).text.toString()

                if (shouldSetInput) fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).setText(state.noteInput)

                fragment.view!!.findViewById<Button>(R.id.btn_add_tryout_note_inserting_cancel).isEnabled = cancelButtonEnabled

                fragment.view!!.findViewById<Button>(R.id.btn_add_tryout_note_inserting_save).isEnabled = saveButtonEnabled

                fragment.view!!.findViewById<Button>(R.id.btn_add_tryout_note_inserting_save).visibility = if (saveButtonVisible) View.VISIBLE else View.INVISIBLE

                fragment.view!!.findViewById<LoadingView>(R.id.lv_add_tryout_note_inserting_save).setToVisibility(saveButtonProgressVisible)

                // The test here is against Editing, so a switch from Inserting to Editing also
                // counts as entering and requests focus and the keyboard again.
                if (prevState !is PlaceDetailsContract.ViewState.TryoutNoteState.Editing) {
                    fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting)?.post {
                        if (fragment.view == null) return@post
                        fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).requestFocus()
                        fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).setSelection(fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting).length())
                        ImeUtils.showIme(
                            fragment.view!!.findViewById<EditText>(R.id.et_add_tryout_note_inserting))
                    }
                }
            }
        }
    }

}
