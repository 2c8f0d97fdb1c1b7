/*
 * Chooses the post button state from the loading flag, the comment text and canPost.
 */
package com.rentetor.rentetor.ui.experiences

fun combinePostEditState(
    canPost: Boolean,
    comment: AddEditExperienceContract.ViewState.TextInput,
    isLoading: Boolean
) =
    when {
        // Loading takes priority: canPost false with empty text still gives LOADING.
        isLoading -> AddEditExperienceContract.PostEditState.LOADING
        // Text of only spaces counts as blank, so it gives DISABLED even when canPost is true.
        comment.text.isNullOrBlank().not() && canPost -> AddEditExperienceContract.PostEditState.ENABLED
        else -> AddEditExperienceContract.PostEditState.DISABLED
    }
