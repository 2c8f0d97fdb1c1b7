package com.rentetor.rentetor.extensions

import java.text.Normalizer

private val diacritics = "\\p{Mn}+".toRegex()

/**
 * Drops the accents of the letters ("Café" gives "Cafe"), so that searches match either spelling.
 */
fun String.normalizeToAscii(): String = Normalizer.normalize(this, Normalizer.Form.NFD).replace(diacritics, "")

/**
 * Null and empty strings both become null, like the List and Map forms of orNull.
 */
fun String?.orNull(): String? = if (this.isNullOrEmpty()) null else this
