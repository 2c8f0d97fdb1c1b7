/*
 * Renders the partners list with Epoxy. The three properties hold the screen state, and
 * buildModels reads a snapshot of them and emits a fixed header followed by one block chosen by
 * ListState. Row clicks and primary-action clicks go back to the owner through the two constructor
 * callbacks.
 */
package com.rentetor.rentetor.ui.friends_overview.partners

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingEpoxyModelModel_
import com.rentetor.rentetor.views.UserItemModel_

class PartnersController(
    private val resourceProvider: ResourceProvider,
    private val partnerUserClicked: (User) -> Unit,
    private val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    /**
     * Starts in LoadingNoResults, so a spinner shows until the first real state is assigned.
     */
    var contentState: PartnersContract.ViewState.ListState
            by EpoxyModelProperty { PartnersContract.ViewState.ListState.LoadingNoResults }

    var selectedPartnerType: PartnerType by EpoxyModelProperty { PartnerType.AMBASSADOR }

    var userActionLoadingUserId: Long? by EpoxyModelProperty { null }

    /**
     * For example, Results with users 5 and 7 and userActionLoadingUserId 7 yields the header and
     * two user rows, and only the row for user 7 shows its action as loading.
     */
    override fun buildModels() {
        // Copying each property into a local gives the whole build one consistent snapshot while
        // it runs on a background thread, and it also lets the compiler smart-cast contentState in
        // the is-branches below.
        val contentState = this.contentState
        val selectedPartnerType = this.selectedPartnerType
        val userActionLoadingUserId = this.userActionLoadingUserId
        // The when is used as an expression, so it must cover every PartnerType, and a new enum
        // value will not compile until it is mapped here. The resolved name is only used by the
        // EmptyState branch.
        val clickedPartnerName = resourceProvider.getString(
            when (selectedPartnerType) {
                PartnerType.AMBASSADOR -> R.string.generic_partner_type_ambassador
                PartnerType.MAGAZINE -> R.string.generic_partner_type_magazine
                PartnerType.CONTEST -> R.string.generic_partner_type_contest
                PartnerType.INFLUENCER -> R.string.generic_partner_type_influencer
                PartnerType.BRAND -> R.string.generic_partner_type_brand
                PartnerType.ASSOCIATION -> R.string.generic_partner_type_association
                PartnerType.CELEBRITY -> R.string.generic_partner_type_celebrity
                PartnerType.LISTS -> R.string.generic_partner_type_lists
                PartnerType.PUBLIC -> R.string.generic_partner_type_public
            }
        )

        // Added first in every state with a constant id, so diffing always treats it as the same
        // item.
        DummyHeaderForKeepingScrollOnTop_().id("dummyHeaderForKeepingScrollOnTop").addTo(this)

        when (contentState) {
            PartnersContract.ViewState.ListState.LoadingNoResults -> {
                LoadingEpoxyModelModel_()
                    .id("partnersLoading")
                    .addTo(this)
            }
            is PartnersContract.ViewState.ListState.Results -> {
                contentState.partners.forEach {
                    UserItemModel_()
                        .id(it.user.id)
                        .user(it.user)
                        .relation(it.relation)
                        .isPrimaryActionLoading(userActionLoadingUserId != null && userActionLoadingUserId == it.user.id)
                        .primaryActionClicked { action -> userActionClicked(action, it) }
                        .userClicked { partnerUserClicked(it.user) }
                        .addTo(this)
                }
            }
            PartnersContract.ViewState.ListState.EmptyState -> {
                // The subtitle formats partner_type_empty_state with the tab's name, for example
                // the generic_partner_type_magazine string when MAGAZINE is selected.
                EmptyStateViewModel_()
                    .id("partnersEmptyState")
                    .image(R.drawable.ic_no_results_found)
                    .subtitleText(R.string.partner_type_empty_state, clickedPartnerName)
                    .addTo(this)
            }
            is PartnersContract.ViewState.ListState.Error -> {
                // The carried Resource.Error is not read here, and a generic error text is shown
                // instead. Its id differs from the empty state's, so switching between the two is
                // diffed as a replacement.
                EmptyStateViewModel_()
                    .id("partnersError")
                    .image(R.drawable.empty_state_no_connection)
                    .imageSize(R.dimen.empty_state_default_image_size)
                    .subtitleText(R.string.generic_list_error_title)
                    .addTo(this)
            }
        }
    }
}
