/*
 * Stores a Uri as its string and parses it back with toUri.
 */
package com.rentetor.rentetor.domain.model

import android.net.Uri

data class UriWrapper(
        private val uriStr: String
) : DomainModel {
    constructor(uri: Uri) : this(uri.toString())
    fun toUri(): Uri = Uri.parse(uriStr)
}
