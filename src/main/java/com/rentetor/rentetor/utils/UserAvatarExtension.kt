package com.rentetor.rentetor.utils

import com.bumptech.glide.request.BaseRequestOptions
import com.rentetor.rentetor.R
import kotlin.jvm.JvmStatic

object UserAvatarExtension {

    /**
     * Java callers can call this as a static method.
     */
    @JvmStatic
    fun asUserAvatar(options: BaseRequestOptions<*>): BaseRequestOptions<*> {
        return options
                .placeholder(R.drawable.nopreview_profile)
    }

    @JvmStatic
    fun asUserProfileAvatar(options: BaseRequestOptions<*>, signatureKey: Long): BaseRequestOptions<*> {
        return options
                .placeholder(R.drawable.nopreview_profile)
    }
}
