/*
 * Builds the community screen as an Epoxy list of sections stacked top to bottom: friends,
 * incoming requests, suggestions, contests, partners, Facebook friends and phone contacts. Each
 * section reads a data list plus a view-state enum from the controller's properties. buildModels
 * turns that pair into some mix of a header, a horizontal carousel, a loading or empty-state card,
 * and a divider. Every carousel is assembled by the private addCarousel extension, which wraps the
 * item models with optional extra models at either end. Clicks are not handled here; each model's
 * callback forwards the item to the listener.
 */
package com.rentetor.rentetor.ui.community

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.rentetor.rentetor.R
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.exhaustive
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.ui.friends_suggestions.CarouselInviteFriendsModel_
import com.rentetor.rentetor.utils.CarouselNoSnapModel_
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EpoxyModelProperty

/**
 * Model building and diffing both run on Epoxy's async background handler, so buildModels is
 * invoked off the main thread. The three permission flags are fixed at construction and only
 * decide the starting states of the contacts and Facebook sections.
 */
class CommunityController(
    private val hasContactsPermission: Boolean,
    private val hasUserConsentedToContactsUpload: Boolean,
    private val hasLoggedInFacebook: Boolean,
    private val resourceProvider: ResourceProvider,
    internal val listener: CommunityContractFlow.ViewActions
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    /**
     * Id of the user whose primary action is in progress. Every section compares it with each
     * item's user id, so a user shown in two carousels shows the spinner in both, and null turns
     * all these spinners off.
     */
    var userActionLoadingUserId: Long? by EpoxyModelProperty { null }
    /**
     * Used only for the friends header title, so it can differ from friends.size.
     */
    var totalFriendsCount: Int by EpoxyModelProperty { 0 }
    var friends: List<UserWithRelation.Friend> by EpoxyModelProperty { emptyList() }
    /**
     * Selects what the friends section shows below its header; the header itself is always added.
     */
    var friendsActiveView: CommunityContractFlow.ViewState.FriendsView by EpoxyModelProperty { CommunityContractFlow.ViewState.FriendsView.LOADING }
    /**
     * When false, the requests header, carousel and divider are all skipped, whatever
     * incomingRequests holds.
     */
    var isShowingIncomingRequests: Boolean by EpoxyModelProperty { false }
    var incomingRequests: List<UserWithRelation> by EpoxyModelProperty { emptyList() }
    var incomingRequestRejectLoadingUserId: Long? by EpoxyModelProperty { null }
    /**
     * Nullable, unlike the other lists: contest items are added only when this is non-null and
     * contestActiveView is CAROUSEL.
     */
    var contest: List<UserWithRelation>? by EpoxyModelProperty { null }
    var contestActiveView: CommunityContractFlow.ViewState.ContestView by EpoxyModelProperty { CommunityContractFlow.ViewState.ContestView.LOADING }
    var suggestions: List<UserWithRelation> by EpoxyModelProperty { emptyList() }
    var suggestionsActiveView: CommunityContractFlow.ViewState.SuggestionsView by EpoxyModelProperty { CommunityContractFlow.ViewState.SuggestionsView.LOADING }
    var suggestionsDismissLoadingUserId: Long? by EpoxyModelProperty { null }
    var partners: List<UserWithRelation> by EpoxyModelProperty { emptyList() }
    var partnersActiveView: CommunityContractFlow.ViewState.PartnersView by EpoxyModelProperty { CommunityContractFlow.ViewState.PartnersView.LOADING }
    /**
     * Starts at LOADING only when the app has contacts permission and the user has agreed to
     * upload. If either flag is false it starts at REQUEST_PERMISSION, which renders the
     * permission card.
     */
    var contactsActiveView: CommunityContractFlow.ViewState.ContactsView by EpoxyModelProperty {
        when {
            hasContactsPermission && hasUserConsentedToContactsUpload -> CommunityContractFlow.ViewState.ContactsView.LOADING
            else -> CommunityContractFlow.ViewState.ContactsView.REQUEST_PERMISSION
        }
    }
    /**
     * Starts at LOADING when already logged in to Facebook, otherwise at REQUEST_PERMISSION, which
     * shows the connect card.
     */
    var facebookActiveView: CommunityContractFlow.ViewState.FacebookConnectView by EpoxyModelProperty {
        when {
            hasLoggedInFacebook -> CommunityContractFlow.ViewState.FacebookConnectView.LOADING
            else -> CommunityContractFlow.ViewState.FacebookConnectView.REQUEST_PERMISSION
        }
    }
    var facebookFriendList: List<UserWithRelation> by EpoxyModelProperty { emptyList() }
    /**
     * Mixes contacts matched to app users with plain address-book entries; buildModels picks a
     * different item model for each kind.
     */
    var unrelatedContacts: List<UserContact> by EpoxyModelProperty { emptyList() }

    /**
     * Adds models strictly in screen order, so moving a block moves that section on screen.
     * Top-level ids are fixed strings per section. Item ids come from users or contacts and sit
     * inside their own carousel, so they only need to be distinct within it.
     */
    override fun buildModels() {
        CommunitySectionHeaderModel_()
            .id("friendsCommunitySectionHeader")
            .title(resourceProvider.getQuantityString(R.plurals.community_section_header_friends_title, totalFriendsCount, totalFriendsCount))
            .viewAllClicked(listener::viewAllFriendsClicked)
            .isViewAllVisible(friendsActiveView == CommunityContractFlow.ViewState.FriendsView.CAROUSEL)
            .addTo(this)

        // Each state adds exactly one top-level model: a carousel, a loading placeholder or an
        // empty-state card.
        when (friendsActiveView) {
            CommunityContractFlow.ViewState.FriendsView.CAROUSEL -> friends
                .map { friend ->
                    val user = friend.user
                    // Friend items carry no action buttons, only a click that passes the whole
                    // Friend to the listener. A leading DummyHeaderForKeepingScrollOnTop_ is
                    // placed before them.
                    CarouselFriendModel_()
                        .id(user.id)
                        .user(user)
                        .relation(friend.relation)
                        .userClicked { listener.friendClicked(friend) }
                }
                .addCarousel("friendsCarousel", listOf(
                    DummyHeaderForKeepingScrollOnTop_()
                        .id("friendsCarouselDummyHeader")
                ))

            // Uses the height resource for items without actions, matching the friend cards, which
            // have no action buttons.
            CommunityContractFlow.ViewState.FriendsView.LOADING ->
                CarouselLoadingModel_()
                    .id("friendsCarouselLoading")
                    .heightRes(R.dimen.community_carousel_item_no_action_height)
                    .addTo(this)

            // The button sends the user to global search through the listener.
            CommunityContractFlow.ViewState.FriendsView.EMPTY ->
                CarouselEmptyStateModel_()
                    .id("friendsCarouselEmptyState")
                    .image(R.drawable.ic_friends_list_empty_state)
                    .subtitleText(R.string.friends_empty_state)
                    .buttonText(R.string.friends_empty_state_button)
                    .actionButton(listener::globalSearchClicked)
                    .addTo(this)
        }

        // The friends divider is always added, whichever FriendsView is active.
        CommunityDividerModel_()
            .id("friendsCommunityDivider")
            .addTo(this)

        if (isShowingIncomingRequests) {
            // This header never sets isViewAllVisible, so View all keeps the model's own default
            // here.
            CommunitySectionHeaderModel_()
                .id("requestsCommunitySectionHeader")
                .title(resourceProvider.getString(R.string.community_section_header_requests_title))
                .viewAllClicked(listener::viewAllRequestsClicked)
                .addTo(this)

            // Requests have no loading or empty state. An empty list still yields an empty
            // carousel under the header.
            incomingRequests
                .map { request ->
                    val (user, relation) = request
                    CarouselUserModel_()
                        .id(user.id)
                        .user(user)
                        .relation(relation)
                        .isPrimaryActionLoading(userActionLoadingUserId == user.id)
                        .primaryActionClicked { action -> listener.incomingRequestUserActionClicked(action, request) }
                        .userClicked { listener.incomingRequestClicked(request) }
                        .secondaryAction(UserItemRelationButton.Action.RejectIncomingRequest.takeIf {
                            // The reject button is set only while the relation is IncomingRequest.
                            // For any other relation takeIf yields null and only the primary
                            // action remains.
                            relation is UserRelation.IncomingRequest
                        })
                        .isSecondaryActionLoading(incomingRequestRejectLoadingUserId == user.id)
                        .secondaryActionClicked { listener.incomingRequestUserActionClicked(UserItemRelationButton.Action.RejectIncomingRequest, request) }
                }
                .addCarousel("requestsCarousel")

            CommunityDividerModel_()
                .id("requestsCommunityDivider")
                .addTo(this)
        }

        CommunitySectionHeaderModel_()
            .id("suggestionsCommunitySectionHeader")
            .title(resourceProvider.getString(R.string.community_section_header_suggestions_title))
            .viewAllClicked(listener::viewAllSuggestionsClicked)
            .isViewAllVisible(suggestionsActiveView == CommunityContractFlow.ViewState.SuggestionsView.CAROUSEL)
            .addTo(this)

        // The trailing .exhaustive makes this when an expression, so the compiler requires a
        // branch for every SuggestionsView value.
        when (suggestionsActiveView) {
            // The carousel gets a leading DummyHeaderForKeepingScrollOnTop_ and a trailing invite
            // card, so 5 suggestions give a carousel of 7 models.
            CommunityContractFlow.ViewState.SuggestionsView.CAROUSEL -> suggestions
                .map { suggestion ->
                    val (user, relation) = suggestion
                    // Both buttons go to suggestedUserActionClicked. The listener tells them apart
                    // by the action, with DismissSuggestion for the secondary one.
                    CarouselUserModel_()
                        .id(user.id)
                        .user(user)
                        .relation(relation)
                        .isPrimaryActionLoading(userActionLoadingUserId == user.id)
                        .primaryActionClicked { action -> listener.suggestedUserActionClicked(action, suggestion) }
                        .userClicked { listener.suggestedUserClicked(suggestion) }
                        .secondaryAction(UserItemRelationButton.Action.DismissSuggestion.takeIf {
                            // Dismiss is offered only to users with no relation yet; for any other
                            // relation takeIf returns null.
                            relation is UserRelation.Unrelated
                        })
                        .isSecondaryActionLoading(suggestionsDismissLoadingUserId == user.id)
                        .secondaryActionClicked { listener.suggestedUserActionClicked(UserItemRelationButton.Action.DismissSuggestion, suggestion) }
                }
                .addCarousel("suggestionsCarousel", listOf(
                    DummyHeaderForKeepingScrollOnTop_()
                        .id("suggestionsCarouselDummyHeader")
                ), listOf(
                    CarouselInviteFriendsModel_()
                        .id("suggestionsInviteFriend")
                        .onInviteClicked { listener.facebookInviteClicked() }
                ))

            CommunityContractFlow.ViewState.SuggestionsView.LOADING ->
                CarouselLoadingModel_()
                    .id("suggestionsCarouselLoading")
                    .addTo(this)

            // Reuses the friends empty-state image and texts, but routes the button to
            // suggestionsInviteClicked.
            CommunityContractFlow.ViewState.SuggestionsView.EMPTY ->
                CarouselEmptyStateModel_()
                    .id("suggestionsCarouselEmptyState")
                    .image(R.drawable.ic_friends_list_empty_state)
                    .subtitleText(R.string.friends_empty_state)
                    .buttonText(R.string.friends_empty_state_button)
                    .actionButton(listener::suggestionsInviteClicked)
                    .addTo(this)
        }.exhaustive

        // Always added, whatever the suggestions state.
        CommunityDividerModel_()
            .id("suggestionsCommunityDivider")
            .addTo(this)

        // Copied to a local because a delegated var cannot be smart cast. This lets the null check
        // below treat contestList as non-null inside the branch.
        val contestList = contest
        // The header appears in every state except EMPTY, including LOADING and a CAROUSEL with a
        // null list.
        if (contestActiveView != CommunityContractFlow.ViewState.ContestView.EMPTY) {
            CommunitySectionHeaderModel_()
                .id("contestCommunitySectionHeader")
                .title(resourceProvider.getString(R.string.community_section_header_contest_title))
                .addTo(this)
        }

        // The else branch covers EMPTY and any other ContestView value by adding nothing.
        when (contestActiveView) {
            // With a null list the CAROUSEL state adds nothing after the header, not even the
            // divider.
            CommunityContractFlow.ViewState.ContestView.CAROUSEL -> if (contestList != null) {
                contestList
                    .map { userWithRelation ->
                        val (user, relation) = userWithRelation

                        // The description prefers the localised partner type string, falls back to
                        // the raw type, and is empty when there is no partner data. isExpanded is
                        // true only for lists of 0 or 1 items, so a lone contest is drawn expanded
                        // while two or more are not.
                        ContestModel_()
                            .id(user.id)
                            .username(user.username)
                            .avatarUrl(user.avatarUrl)
                            .backgroundUrl(user.backgroundUrl)
                            .primaryDescription(
                                user.partnerData?.typeAsStringRes?.let { resourceProvider.getString(it) }
                                    ?: user.partnerData?.type
                                    ?: ""
                            )
                            .isPrimaryActionLoading(userActionLoadingUserId == user.id)
                            .userClicked { listener.contestClicked(user) }
                            .primaryActionClicked { action -> listener.followContestClicked(action, userWithRelation) }
                            .isFollowing(relation.isFollowed)
                            .isExpanded(contestList.size < 2)
                    }
                    .addCarousel("contestssCarousel")

                // The contest divider sits inside this branch, so LOADING and EMPTY contests leave
                // no divider.
                CommunityDividerModel_()
                    .id("contestCommunityDivider")
                    .addTo(this)
            }

            CommunityContractFlow.ViewState.ContestView.LOADING ->
                CarouselLoadingModel_()
                    .id("contestCarouselLoading")
                    .addTo(this)

            else -> Unit
        }

        // The header is skipped only for EMPTY, and View all is shown only in CAROUSEL.
        if (partnersActiveView != CommunityContractFlow.ViewState.PartnersView.EMPTY) {
            CommunitySectionHeaderModel_()
                .id("partnersCommunitySectionHeader")
                .title(resourceProvider.getString(R.string.community_section_header_partners_title))
                .viewAllClicked(listener::viewAllPartnersClicked)
                .isViewAllVisible(partnersActiveView == CommunityContractFlow.ViewState.PartnersView.CAROUSEL)
                .addTo(this)
        }

        when (partnersActiveView) {
            // Partner items have a primary action but no secondary one.
            CommunityContractFlow.ViewState.PartnersView.CAROUSEL -> partners
                .map { partner ->
                    val (user, relation) = partner
                    CarouselUserModel_()
                        .id(user.id)
                        .user(user)
                        .relation(relation)
                        .isPrimaryActionLoading(userActionLoadingUserId == user.id)
                        .primaryActionClicked { action -> listener.partnerUserActionClicked(action, partner) }
                        .userClicked { listener.partnerClicked(partner) }
                }
                .addCarousel("partnersCarousel")

            CommunityContractFlow.ViewState.PartnersView.LOADING ->
                CarouselLoadingModel_()
                    .id("partnersCarouselLoading")
                    .addTo(this)

            else -> Unit
        }

        // Added even when partners are EMPTY, so a divider always ends the partner block, whatever
        // its state.
        CommunityDividerModel_()
            .id("partnersCommunityDivider")
            .addTo(this)

        // Only the loaded and loading states get a header. The EMPTY and REQUEST_PERMISSION cards
        // stand alone.
        if (facebookActiveView == CommunityContractFlow.ViewState.FacebookConnectView.CAROUSEL ||
            facebookActiveView == CommunityContractFlow.ViewState.FacebookConnectView.LOADING
        ) {
            // The title is formatted with the current list size, so during LOADING it shows the
            // size of whatever list is set: 0 for the default empty list.
            CommunitySectionHeaderModel_()
                .id("facebookConnectCommunitySectionHeader")
                .title(resourceProvider.getString(R.string.community_section_header_facebook_title, facebookFriendList.size))
                .viewAllClicked(listener::viewAllFacebookClicked)
                .addTo(this)
        }

        when (facebookActiveView) {
            CommunityContractFlow.ViewState.FacebookConnectView.CAROUSEL -> {
                facebookFriendList
                    .map { facebookFriend ->
                        val (user, relation) = facebookFriend
                        CarouselUserModel_()
                            .id(user.id)
                            .user(user)
                            .relation(relation)
                            .isPrimaryActionLoading(userActionLoadingUserId == user.id)
                            .primaryActionClicked { action -> listener.facebookUserActionClicked(action, facebookFriend) }
                            .userClicked { listener.facebookUserClicked(facebookFriend) }
                    }
                    .addCarousel("facebookCarousel",
                        extraModelsStart = listOf(
                            DummyHeaderForKeepingScrollOnTop_()
                                .id("facebookCarouselDummyHeader")
                        ))

                // A divider follows only a loaded Facebook carousel.
                CommunityDividerModel_()
                    .id("facebookCarouselDivider")
                    .addTo(this)
            }

            CommunityContractFlow.ViewState.FacebookConnectView.LOADING ->
                CarouselLoadingModel_()
                    .id("facebookCarouselLoading")
                    .addTo(this)

            // EMPTY offers inviting friends and REQUEST_PERMISSION offers connecting Facebook.
            // Each card has its own id, so Epoxy treats them as different models.
            CommunityContractFlow.ViewState.FacebookConnectView.EMPTY ->
                CarouselEmptyStateModel_()
                    .id("carouselFacebookEmptyState")
                    .image(R.drawable.ic_empty_state_connect_facebook)
                    .subtitleText(R.string.community_carousel_facebook_request_permission_description)
                    .buttonText(R.string.community_carousel_facebook_invite_friends_button)
                    .actionButton(listener::facebookInviteClicked)
                    .addTo(this)

            CommunityContractFlow.ViewState.FacebookConnectView.REQUEST_PERMISSION ->
                CarouselEmptyStateModel_()
                    .id("carouselConnectFacebookPermission")
                    .image(R.drawable.ic_empty_state_connect_facebook)
                    .subtitleText(R.string.community_carousel_facebook_connect_description)
                    .buttonText(R.string.community_carousel_facebook_request_permission_connect_button)
                    .actionButton(listener::facebookConnectClicked)
                    .addTo(this)
        }.exhaustive

        // As with Facebook, only CAROUSEL and LOADING get a header, and View all is shown only in
        // CAROUSEL.
        if (contactsActiveView == CommunityContractFlow.ViewState.ContactsView.CAROUSEL ||
            contactsActiveView == CommunityContractFlow.ViewState.ContactsView.LOADING
        ) {
            CommunitySectionHeaderModel_()
                .id("contactsCommunitySectionHeader")
                .title(resourceProvider.getString(R.string.community_section_header_contacts_title))
                .viewAllClicked(listener::viewAllContactsClicked)
                .isViewAllVisible(contactsActiveView == CommunityContractFlow.ViewState.ContactsView.CAROUSEL)
                .addTo(this)
        }

        when (contactsActiveView) {
            CommunityContractFlow.ViewState.ContactsView.CAROUSEL -> unrelatedContacts
                .map { contact ->
                    when (contact) {
                        is UserContact.Matched -> {
                            // Matched contacts reuse the user item keyed by user id. Their clicks
                            // pass the whole contact, not the inner UserWithRelation.
                            val (user, relation) = contact.userWithRelation
                            CarouselUserModel_()
                                .id(user.id)
                                .user(user)
                                .relation(relation)
                                .isPrimaryActionLoading(userActionLoadingUserId == user.id)
                                .primaryActionClicked { action -> listener.contactUserActionClicked(action, contact) }
                                .userClicked { listener.contactUserClicked(contact) }
                        }
                        is UserContact.Unmatched -> {
                            // Unmatched contacts are keyed by lookupUri and show their first
                            // number. Each one therefore needs at least one number, since first()
                            // throws on an empty list.
                            CarouselContactModel_()
                                .id(contact.contact.lookupUri)
                                .username(contact.contact.name)
                                .avatarUrl(contact.contact.photoUri)
                                .primaryDescription(contact.contact.numbers.first())
                                .primaryActionClicked { listener.contactInviteClicked(contact) }
                                .alreadyInvitedToRentetor(contact.contact.alreadyInvitedToRentetor)
                        }
                    }
                }
                .addCarousel("contactsCarousel", extraModelsStart = listOf(
                    DummyHeaderForKeepingScrollOnTop_()
                        .id("contactsCarouselDummyHeader")
                ))

            // No divider is added after the contacts section in any state.
            CommunityContractFlow.ViewState.ContactsView.LOADING ->
                CarouselLoadingModel_()
                    .id("contactsCarouselLoading")
                    .addTo(this)

            // EMPTY adds nothing at all, not even a header.
            CommunityContractFlow.ViewState.ContactsView.EMPTY -> Unit

            // The permission card is the starting state whenever permission or upload consent was
            // missing at construction.
            CommunityContractFlow.ViewState.ContactsView.REQUEST_PERMISSION ->
                CarouselEmptyStateModel_()
                    .id("carouselContactsRequestPermission")
                    .image(R.drawable.ic_empty_state_contacts_connect)
                    .subtitleText(R.string.community_carousel_contacts_request_permission_description)
                    .buttonText(R.string.community_carousel_contacts_request_permission_connect_button)
                    .actionButton(listener::askContactsPermissionClicked)
                    .addTo(this)
        }.exhaustive
    }

    /**
     * Wraps a list of item models in one no-snap carousel and adds it to this controller.
     * extraModelsStart and extraModelsEnd are placed around the items, so 3 users plus one leading
     * header give a 4-model carousel. Because it adds to the controller, it belongs inside
     * buildModels.
     */
    private fun List<EpoxyModel<*>>.addCarousel(
        id: String,
        extraModelsStart: List<EpoxyModel<*>> = emptyList(),
        extraModelsEnd: List<EpoxyModel<*>> = emptyList()
    ) {
        // this@CommunityController is needed because inside this extension a plain this is the
        // list of models. Padding.dp sets 12 dp left and right, 0 top and bottom, and no spacing
        // between items.
        CarouselNoSnapModel_()
            .id(id)
            .models(extraModelsStart + this + extraModelsEnd)
            .padding(Carousel.Padding.dp(12, 0, 12, 0, 0))
            .addTo(this@CommunityController)
    }
}
