/*
 * True only while the resource is in its Loading state.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.core.Resource

internal class IsFriendsLoading {
    operator fun invoke(resource: Resource<*>): Boolean {
        return resource is Resource.Loading
    }
}
