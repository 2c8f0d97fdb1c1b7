package com.rentetor.rentetor.extensions

import java.text.Normalizer

private val combiningMarks = Regex("\\p{Mn}+")

/**
 * The text with its accents dropped, e.g. "Crème Brûlée" -> "Creme Brulee"; used to search names
 * typed without accents.
 */
fun String.normalizeToAscii(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(combiningMarks, "")
