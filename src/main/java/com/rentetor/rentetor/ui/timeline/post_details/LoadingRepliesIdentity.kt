/*
 * Returns the given list of strings unchanged, as a plain function value.
 */
package com.rentetor.rentetor.ui.timeline.post_details

object LoadingRepliesIdentity : (List<String>) -> List<String> { override fun invoke(loadingReplies: List<String>) = loadingReplies }
