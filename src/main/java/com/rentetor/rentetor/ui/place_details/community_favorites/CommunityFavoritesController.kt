/*
 * Builds the paged community favorites list on background handlers: a fixed header, one user row
 * per loaded item, and a trailing loading or retry row while a network state is set. Changing the
 * network state, loading user id or relations rebuilds the models, and each row pairs its user
 * with the current relations.
 */
package com.rentetor.rentetor.ui.place_details.community_favorites

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingModel_
import com.rentetor.rentetor.views.UserItemModel_

class CommunityFavoritesController(
    private val retryCallback: () -> Unit,
    private val userClicked: (UserWithRelation) -> Unit,
    private val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit
) : PagedListEpoxyController<User>(
    modelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    diffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    var networkState: Resource<Unit>? = null
        set(value) {
            field = value
            // Rebuild so the footer appears, changes or disappears with the new state.
            requestModelBuild()
        }

    var userActionUserIdLoading: Long? by EpoxyModelProperty(force = true) { null }
    var userRelations by EpoxyModelProperty(force = true) { UserRelations(emptyMap()) }

    override fun buildItemModel(currentPosition: Int, item: User?): EpoxyModel<*> {
        // A null item throws instead of getting a placeholder row.
        if (item == null) throw UnsupportedOperationException()
        val userWithRelation = item.with(userRelations)
        // Row id is the user id, keeping each user's identity stable across rebuilds; only the row
        // whose id matches the loading id shows its action as loading.
        return UserItemModel_()
            .id(userWithRelation.user.id)
            .user(userWithRelation.user)
            .relation(userWithRelation.relation)
            .isPrimaryActionLoading(userActionUserIdLoading == userWithRelation.user.id)
            .primaryActionClicked { action -> userActionClicked(action, userWithRelation) }
            .userClicked { userClicked(userWithRelation) }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // The header is added first so it sits above all user rows.
        DummyHeaderForKeepingScrollOnTop_()
            .id("dummyHeaderForKeepingScrollOnTop")
            .addTo(this)
        super.addModels(models)
        // The footer is added last, after every user row.
        networkState?.let {
            LoadingModel_()
                .id("loading")
                .networkState(it)
                .onRetryClicked(retryCallback)
                .addTo(this)
        }
    }
}
