package com.rentetor.rentetor.extensions

import java.text.Normalizer

private val diacritics = "\\p{Mn}+".toRegex()

/**
 * Drops the accents of the letters ("Café" gives "Cafe"), so that searches match either spelling.
 */
fun String.normalizeToAscii(): String = Normalizer.normalize(this, Normalizer.Form.NFD).replace(diacritics, "")
