/*
 * Merges the stored background URL and its last-local-update stamp with a drafted background URI
 * into the background to show plus the stamp, following the same rules as AvatarCombiner.
 */
package com.rentetor.rentetor.ui.edit_profile

import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.domain.model.UriWrapper

internal object BackgroundCombiner : Function2<CombineResult<Pair<String?, Long>>, CombineResult<UriWrapper?>, Pair<UriWrapper?, Long>> {
    override fun invoke(background: CombineResult<Pair<String?, Long>>, draftAvatarBackground: CombineResult<UriWrapper?>): Pair<UriWrapper?, Long> {
        // With no stored profile yet, the URL is null and the stamp is 1L. An emitted null draft
        // still falls back to the stored URL.
        val (fetchedAvatarBackground, lastLocalUpdate) = when (background) {
            is CombineResult.Emission -> background.data
            is CombineResult.ToBeEmitted -> null to 1L
        }
        // A drafted background takes precedence over the stored one.
        return (when (draftAvatarBackground) {
            is CombineResult.Emission -> draftAvatarBackground.data
            is CombineResult.ToBeEmitted -> null
        } ?: fetchedAvatarBackground?.let(::UriWrapper)) to lastLocalUpdate
    }
}
