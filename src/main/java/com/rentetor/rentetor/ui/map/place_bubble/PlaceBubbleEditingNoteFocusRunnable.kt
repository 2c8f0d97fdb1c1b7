/*
 * Posted by the tryout note observer when it enters Editing: focuses the note field, moves the
 * caret and passes the field to ImeUtils.showIme.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import android.widget.EditText

import com.rentetor.rentetor.R
import com.rentetor.rentetor.utils.ImeUtils

internal class PlaceBubbleEditingNoteFocusRunnable(private val observer: PlaceBubbleTryoutNoteObserver<*>) : Runnable {

    override fun run() {
        observer.fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!.requestFocus()
        // Setting the selection at length() puts the caret after the last character, for example
        // index 5 for "hello".
        observer.fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!.setSelection(observer.fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!.length())
        ImeUtils.showIme(observer.fragment.view?.findViewById<EditText>(R.id.et_add_tryout_note_inserting)!!)
    }
}
