/*
 * Function value that returns true only for strings with at least one character.
 */
package com.rentetor.rentetor.ui.share

private val nonEmptyStringPredicate = { it: String -> it.isNotEmpty() }
