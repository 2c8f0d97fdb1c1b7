/*
 * Adds Long aliases for durations and converts seconds to milliseconds.
 */
package com.rentetor.rentetor.extensions

typealias Seconds = Long
typealias Millis = Long

fun Seconds.toMillis(): Millis = this * 1000
