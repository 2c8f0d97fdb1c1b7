/*
 * Adapts a plain Kotlin function to DatePickerDialog's date-set listener, forwarding the picker
 * and chosen date unchanged.
 */
package com.rentetor.rentetor.ui.edit_profile

import android.app.DatePickerDialog
import android.widget.DatePicker

internal class EditProfileFragmentDateSetListener(private val function: (view: DatePicker, year: Int, month: Int, dayOfMonth: Int) -> Unit) :
    DatePickerDialog.OnDateSetListener {
    /**
     * Month arrives zero-based from the picker (January is 0).
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        function(view, year, month, dayOfMonth)
    }
}
