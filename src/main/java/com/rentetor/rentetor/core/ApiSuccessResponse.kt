/*
 * Holds a successful body plus the link header split into a map from rel name to URL, and derives
 * the next page number from the "next" link.
 */
package com.rentetor.rentetor.core

import android.util.Log
import java.util.regex.Pattern

/**
 * Successful response of a webservice call.
 * @see ApiResponse
 */
data class ApiSuccessResponse<T>(
    val body: T,
    /**
     * Links parsed from the link header of the response.
     */
    val links: Map<String, String>
) : ApiResponse<T>() {

    /**
     * A missing header gives an empty map, so nextPage is then null.
     */
    constructor(body: T, linkHeader: String?)
            : this(body, if (linkHeader == null) emptyMap() else extractLinks(linkHeader))

    /**
     * if contains next link then compute the next page from it
     */
    val nextPage: Int?
        by lazy(LazyThreadSafetyMode.NONE) {
            // Stays null when there is no "next" link, when that link has no page= parameter, or
            // when the digits overflow Int, which parseInt rejects and the code only logs.
            var nextPage: Int? = null
            links[NEXT_LINK]?.let {
                PAGE_PATTERN
                    .matcher(it)
                    .takeIf { matcher -> matcher.find() }
                    ?.takeIf { matcher -> matcher.groupCount() == 1 }
                    ?.let { matcher ->
                        try {
                            nextPage = Integer.parseInt(matcher.group(1))
                        } catch (ex: NumberFormatException) {
                            Log.w("DEBUG", "cannot parse next page from $it")
                        }
                    }
            }
            nextPage
        }

    companion object {
        private val LINK_PATTERN = Pattern
            .compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"")

        private val PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)")

        private const val NEXT_LINK = "next"

        /**
         * Example: <items?page=2>; rel="next" gives {next=items?page=2}, and nextPage then reads
         * 2. A repeated rel keeps the last URL.
         */
        private fun extractLinks(linkHeader: String): Map<String, String> {
            val links = mutableMapOf<String, String>()
            val matcher = LINK_PATTERN.matcher(linkHeader)

            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    links[matcher.group(2)] = matcher.group(1)
                }
            }
            return links
        }
    }
}
