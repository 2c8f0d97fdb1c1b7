/*
 * Singleton observer of string lists whose onChanged ignores each update.
 */
package com.rentetor.rentetor._test

import androidx.lifecycle.Observer

private object MainObserver : Observer<List<String>>{
    override fun onChanged(strings: List<String>) {
    }
}
