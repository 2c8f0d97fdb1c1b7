/*
 * True only when a resource, whatever its payload type, is in the Loading state.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.core.Resource

private fun Resource<*>.isLoadingShareActionMapper() = this is Resource.Loading<*>
