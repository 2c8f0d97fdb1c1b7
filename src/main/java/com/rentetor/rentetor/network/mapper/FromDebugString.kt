/*
 * A Moshi qualifier that routes String values through FromDebugStringAdapter; runtime retention
 * lets Moshi find it by reflection.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FromDebugString
