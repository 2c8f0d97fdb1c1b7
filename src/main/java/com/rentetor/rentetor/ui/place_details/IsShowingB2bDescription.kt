/*
 * Shows the b2bDescription only when the string has at least one character.
 */
package com.rentetor.rentetor.ui.place_details

internal fun isShowingB2bDescription(b2bDescription: String): Boolean = b2bDescription.isNotEmpty()
