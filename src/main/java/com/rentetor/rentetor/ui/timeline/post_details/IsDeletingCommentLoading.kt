/*
 * Reports a comment deletion as in progress only while its Resource<Unit> is Resource.Loading.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.Resource

internal object IsDeletingCommentLoading : Function1<Resource<Unit>, Boolean> {

    override fun invoke(it: Resource<Unit>): Boolean {
        return it is Resource.Loading
    }
}
