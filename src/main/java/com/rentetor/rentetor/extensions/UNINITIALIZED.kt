/*
 * Holds a singleton marker object that is visible only within this module.
 */
package com.rentetor.rentetor.extensions

internal object UNINITIALIZED
