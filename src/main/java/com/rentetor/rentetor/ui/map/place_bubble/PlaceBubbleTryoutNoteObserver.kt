/*
 * Renders each emitted tryout note state into the place bubble's note section. It picks which
 * content panel shows, clears or fills the one shared note field, and derives the cancel, save and
 * loader state from saveButtonState. For a stored note it fills in the date and text. The previous
 * state lives in a Ref cell supplied by the caller, and every change reads and overwrites it. That
 * is how the observer detects entry into Inserting or Editing, and it posts a focus runnable only
 * at that moment. Every lookup needs the fragment's view to exist, because the !! throws
 * otherwise.
 */
package com.rentetor.rentetor.ui.map.place_bubble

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
import com.rentetor.rentetor.ui.map.place_bubble.PlaceBubbleContract.ViewState.TryoutNoteState
import com.rentetor.rentetor.views.LoadingView

import kotlin.jvm.internal.Ref

import org.joda.time.format.DateTimeFormat

import timber.log.Timber

/**
 * The caller owns currentTryoutNoteState and can read the latest state from it. If it holds null,
 * the first Inserting or Editing emission counts as entering that state and posts focus.
 */
internal class PlaceBubbleTryoutNoteObserver<T>(val fragment: PlaceBubbleDialogFragment,
                                                private val currentTryoutNoteState: Ref.ObjectRef<TryoutNoteState?>) : Observer<TryoutNoteState> {

    override fun onChanged(state: TryoutNoteState) {
        Timber.e(state.toString())

        // The old value is captured before it is overwritten, because the focus checks below
        // compare against it.
        val previousState = currentTryoutNoteState.element
        currentTryoutNoteState.element = state


        // Hidden hides the whole section. Empty and Present each show their own panel, and
        // Inserting and Editing share the single input panel.
        fragment.view?.findViewById<ConstraintLayout>(R.id.cl_add_tryout_note)!!.setToVisibility(state !is TryoutNoteState.Hidden)
        fragment.view?.findViewById<FrameLayout>(R.id.fl_add_tryout_note_content_empty)!!.setToVisibility(state is TryoutNoteState.Empty)
        fragment.view?.findViewById<ConstraintLayout>(R.id.fl_add_tryout_note_content_inserting)!!.setToVisibility(state is TryoutNoteState.Inserting || state is TryoutNoteState.Editing)
        fragment.view?.findViewById<ConstraintLayout>(R.id.fl_add_tryout_note_content_present)!!.setToVisibility(state is TryoutNoteState.Present)

        // Any state outside input mode clears the field, so typed text does not linger when
        // Inserting or Editing is entered again.
        if (state !is TryoutNoteState.Inserting && state !is TryoutNoteState.Editing) {
            fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!.setTextWithoutWatcher(null)
        }

        if (state is TryoutNoteState.Inserting) {

            // All four flags come from saveButtonState. LOADING disables cancel, hides save and
            // shows the loader, and ENABLED enables save. Any other value leaves save visible but
            // disabled, with cancel enabled.
            val cancelEnabled = state.saveButtonState != TryoutNoteState.SaveButtonState.LOADING
            val saveEnabled = state.saveButtonState == TryoutNoteState.SaveButtonState.ENABLED
            val saveVisible = state.saveButtonState != TryoutNoteState.SaveButtonState.LOADING
            val loaderVisible = state.saveButtonState == TryoutNoteState.SaveButtonState.LOADING

            // The field is rewritten only when it differs from noteInput, because setting text on
            // every emission while the user types would move the caret. For example, field "abc"
            // and noteInput "abc" leave the field untouched.
            if (state.noteInput != fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!.text.toString()) {
                fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!.setTextWithoutWatcher(state.noteInput)
            }
            fragment.view?.findViewById<Button>(R.id.btn_add_tryout_note_inserting_cancel)!!.isEnabled = cancelEnabled
            fragment.view?.findViewById<Button>(R.id.btn_add_tryout_note_inserting_save)!!.isEnabled = saveEnabled
            // View.INVISIBLE keeps the save button's layout space while the loader is shown in its
            // place.
            fragment.view?.findViewById<Button>(R.id.btn_add_tryout_note_inserting_save)!!.visibility = if (saveVisible) View.VISIBLE else View.INVISIBLE
            fragment.view?.findViewById<LoadingView>(R.id.lv_add_tryout_note_inserting_save)!!.setToVisibility(loaderVisible)

            // Focus the input only when switching into this state
            if (previousState !is TryoutNoteState.Inserting) {
                // Posting runs the focus step after this callback returns, once the panel made
                // visible above has been handled.
                fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!.post(PlaceBubbleInsertingNoteFocusRunnable(this))
            }

        } else if (state is TryoutNoteState.Present) {

            // DateTimeFormat.shortDate() prints tryoutCreatedAt in the default locale's short date
            // style.
            fragment.view?.findViewById<TextView>(R.id.tv_tryout_note_present_date)!!.text = DateTimeFormat.shortDate().print(state.tryoutCreatedAt)
            fragment.view?.findViewById<TextView>(R.id.tv_tryout_note_present_note)!!.text = state.noteText

        } else if (state is TryoutNoteState.Editing) {

            // These are the same button rules as Inserting, because Editing uses the same input
            // panel, field and buttons.
            val cancelEnabled = state.saveButtonState != TryoutNoteState.SaveButtonState.LOADING
            val saveEnabled = state.saveButtonState == TryoutNoteState.SaveButtonState.ENABLED
            val saveVisible = state.saveButtonState != TryoutNoteState.SaveButtonState.LOADING
            val loaderVisible = state.saveButtonState == TryoutNoteState.SaveButtonState.LOADING

            // As with Inserting, the field is rewritten only on a mismatch, so the caret stays put
            // while the user types.
            if (state.noteInput != fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!.text.toString()) {
                fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!.setTextWithoutWatcher(state.noteInput)
            }
            fragment.view?.findViewById<Button>(R.id.btn_add_tryout_note_inserting_cancel)!!.isEnabled = cancelEnabled
            fragment.view?.findViewById<Button>(R.id.btn_add_tryout_note_inserting_save)!!.isEnabled = saveEnabled
            fragment.view?.findViewById<Button>(R.id.btn_add_tryout_note_inserting_save)!!.visibility = if (saveVisible) View.VISIBLE else View.INVISIBLE
            fragment.view?.findViewById<LoadingView>(R.id.lv_add_tryout_note_inserting_save)!!.setToVisibility(loaderVisible)

            // Editing is checked separately from Inserting, so a direct switch from Inserting to
            // Editing still posts focus once.
            if (previousState !is TryoutNoteState.Editing) {
                fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!.post(PlaceBubbleEditingNoteFocusRunnable(this))
            }
        }
    }
}
