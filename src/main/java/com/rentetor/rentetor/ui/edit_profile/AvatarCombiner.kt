/*
 * Merges the stored avatar URL and its last-local-update stamp with a drafted avatar URI, yielding
 * the avatar to show together with that stamp.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.domain.model.UriWrapper

internal object AvatarCombiner : Function2<CombineResult<Pair<String?, Long>>, CombineResult<UriWrapper?>, Pair<UriWrapper?, Long>> {
    override fun invoke(avatar: CombineResult<Pair<String?, Long>>, draftAvatar: CombineResult<UriWrapper?>): Pair<UriWrapper?, Long> {
        // Until the stored profile emits, the URL is null and the stamp is 1L, so a draft alone
        // still yields a pair. An emitted null draft also falls back to the stored URL.
        val (fetchedAvatar, lastLocalUpdate) = when (avatar) {
            is CombineResult.Emission -> avatar.data
            is CombineResult.ToBeEmitted -> null to 1L
        }
        // A drafted avatar takes precedence over the stored one.
        return (when (draftAvatar) {
            is CombineResult.Emission -> draftAvatar.data
            is CombineResult.ToBeEmitted -> null
        } ?: fetchedAvatar?.let(::UriWrapper)) to lastLocalUpdate
    }
}
