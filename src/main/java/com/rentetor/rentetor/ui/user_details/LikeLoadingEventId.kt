/*
 * Merges the like and unlike loading ids into one, preferring the like id and giving null when
 * neither is present.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional

internal object LikeLoadingEventId : Function2<Optional<String>, Optional<String>, String?> {
  override fun invoke(
    likeLoadingUserId: Optional<String>,
    unLikeLoadingUserId: Optional<String>
  ): String? = likeLoadingUserId.orNull() ?: unLikeLoadingUserId.orNull()
}
