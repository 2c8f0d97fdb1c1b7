/*
 * Reports true only while the outer resource is Loading; the nested per-item resources are never
 * inspected.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.Resource

object SetUserProfileLoadingChecker : (Resource<List<Resource<Unit>>>) -> Boolean {

    override fun invoke(resource: Resource<List<Resource<Unit>>>) = resource is Resource.Loading

}
