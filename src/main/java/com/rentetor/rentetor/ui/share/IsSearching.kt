/*
 * Any non-empty query, even a single space, counts as searching.
 */
package com.rentetor.rentetor.ui.share

internal class IsSearching {
    operator fun invoke(query: String): Boolean {
        return query.isNotEmpty()
    }
}
