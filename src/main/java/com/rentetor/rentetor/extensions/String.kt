package com.rentetor.rentetor.extensions

import java.text.Normalizer

private val diacritics = "\\p{Mn}+".toRegex()

/**
 * Drops the accents of the letters ("Café" gives "Cafe"), so that searches match either spelling.
 */
fun String.normalizeToAscii(): String = Normalizer.normalize(this, Normalizer.Form.NFD).replace(diacritics, "")

/**
 * Returns `this` if it is not `null` nor empty, or returns `null` otherwise.
 */
fun String?.orNull(): String? = if (isNullOrEmpty()) null else this
