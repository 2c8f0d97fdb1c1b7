package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlinx.coroutines.flow.FlowCollector

class FriendsListCollector(
  private val collector: FlowCollector<List<UserWithRelation.Friend>>,
  private val outer: FriendsListFlow
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Upstream emits the friends Resource; one without data is dropped, so the list keeps its
    // last value while a reload is loading or has failed.
    (value as Resource<List<UserWithRelation.Friend>>).data?.let { collector.emit(it) }
  }
}
