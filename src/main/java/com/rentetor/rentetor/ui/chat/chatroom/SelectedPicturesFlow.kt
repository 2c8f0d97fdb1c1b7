/*
 * Turns each batch of picked picture URIs into files through the view model's crop helper and
 * emits every result, successful or not.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import android.net.Uri

import com.rentetor.rentetor.core.ResultKt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedPicturesFlow(
    private val upstream: Flow<List<Uri>>,
    private val viewModel: ChatRoomViewModel,
) : Flow<ResultKt<List<Uri>>> {
    override suspend fun collect(collector: FlowCollector<ResultKt<List<Uri>>>) {
        upstream.collect { newPictures ->
            viewModel.imageCropHelper.createFileSus(newPictures).let { result ->
                if (result is ResultKt.Success) {
                    // Only a success changes the selection, and the returned URIs go before those
                    // already selected, e.g. [c] + [a, b] gives [c, a, b].
                    viewModel._selectedPictures.value =
                        result.value +
                        viewModel._selectedPictures.value
                }
                collector.emit(result)
            }
        }
    }
}
