/*
 * Returns the new id after orNull, or else the old id after orNull.
 */
package com.rentetor.rentetor.ui.user_experiences

import com.rentetor.rentetor.extensions.orNull

internal suspend inline fun likeLoadingEventId(
    it: String?,
    oldLoadingEventId: String?,
) = it.orNull() ?: oldLoadingEventId.orNull()
