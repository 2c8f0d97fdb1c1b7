package com.rentetor.rentetor.utils

/**
 * Told when the soft keyboard opens or closes; [keyboardSize] is its height in pixels (0 when
 * closed).
 */
interface OnKeyboardListener {
    fun onKeyboardChange(isShow: Boolean, keyboardSize: Int)
}
