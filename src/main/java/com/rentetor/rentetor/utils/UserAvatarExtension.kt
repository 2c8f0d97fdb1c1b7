/*
 * Adds two options to Glide's generated request API that give user avatars a profile placeholder
 * image.
 */
package com.rentetor.rentetor.utils

import com.bumptech.glide.annotation.GlideExtension
import com.bumptech.glide.annotation.GlideOption
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rentetor.rentetor.R
import kotlin.jvm.JvmStatic

@GlideExtension
object UserAvatarExtension {

    @GlideOption
    @JvmStatic
    fun asUserAvatar(options: BaseRequestOptions<*>): BaseRequestOptions<*> {
        return options
                .placeholder(R.drawable.nopreview_profile)
    }

    @GlideOption
    @JvmStatic
    fun asUserProfileAvatar(options: BaseRequestOptions<*>, signatureKey: Long): BaseRequestOptions<*> {
        // The ObjectKey signature becomes part of the cache key, so a new signatureKey makes Glide
        // load the avatar again instead of reusing the cached image.
        return options
                .placeholder(R.drawable.nopreview_profile)
                .signature(ObjectKey(signatureKey))
    }
}
