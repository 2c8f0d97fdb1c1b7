/*
 * Returns the wrapped fragment's arguments bundle; when none were set, it fails with an
 * IllegalStateException that names the fragment.
 */
package com.rentetor.rentetor.ui.map

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
