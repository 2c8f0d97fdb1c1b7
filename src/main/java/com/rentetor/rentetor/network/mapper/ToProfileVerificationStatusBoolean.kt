/*
 * Runtime-retained Moshi qualifier that adapters can declare to select a specific conversion.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@JsonQualifier
@Retention(RUNTIME)
annotation class ToProfileVerificationStatusBoolean
