/*
 * Wraps a possibly null Facebook access token in an Optional, which is absent when no token
 * exists.
 */
package com.rentetor.rentetor.ui.community

import com.facebook.AccessToken
import com.rentetor.rentetor.core.Optional

internal object TokenToOptional : (AccessToken?) -> Optional<AccessToken> {
    override fun invoke(token: AccessToken?): Optional<AccessToken> = Optional.ofNullable(token)
}
