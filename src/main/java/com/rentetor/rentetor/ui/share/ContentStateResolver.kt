package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.domain.model.User

internal class ContentStateResolver {
    operator fun invoke(
        isSearching: Boolean,
        friends: List<User>,
        isLoading: Boolean
    ): ShareBottomSheetDialogContract.ContentState {
        // Branch order matters: EMPTY applies only outside a search with nothing listed or loading;
        // LOADING applies only while nothing is listed.
        return when {
            !isSearching && friends.isEmpty() && !isLoading -> ShareBottomSheetDialogContract.ContentState.EMPTY
            friends.isEmpty() && isLoading -> ShareBottomSheetDialogContract.ContentState.LOADING
            else -> ShareBottomSheetDialogContract.ContentState.PRESENT
        }
    }
}
