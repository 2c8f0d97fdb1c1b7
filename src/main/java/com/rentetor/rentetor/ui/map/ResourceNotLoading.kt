/*
 * Returns true for any resource state other than Loading, so Success and Failure both pass.
 */
package com.rentetor.rentetor.ui.map

import com.rentetor.rentetor.core.Resource

private object ResourceNotLoading : (Resource<Boolean>) -> Boolean {
    override fun invoke(it: Resource<Boolean>): Boolean = it !is Resource.Loading
}
