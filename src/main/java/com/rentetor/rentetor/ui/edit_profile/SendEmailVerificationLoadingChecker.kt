/*
 * Reports true only while the given resource is Loading, so Success and Failure give false.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.Resource

object SendEmailVerificationLoadingChecker : (Resource<Unit>) -> Boolean {

    override fun invoke(resource: Resource<Unit>) = resource is Resource.Loading

}
