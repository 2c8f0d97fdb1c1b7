/*
 * Declares the chainable setters for a contest list item, so a caller can set ids, layout,
 * lifecycle listeners and display values in one expression. Each method returns the builder, and
 * ContestModel_ implements every one by returning itself, so calls can be chained in any order.
 */
package com.rentetor.rentetor.ui.community;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.ui._utils.UserItemRelationButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to ease setting properties on models constructed with keyword arguments.
 */
public interface ContestModelBuilder {

    /**
     * The id overloads give several ways to form the item's stable identity: from one or two
     * longs, from character sequences, or from a list of numbers.
     */
    ContestModelBuilder id(long id);

    ContestModelBuilder id(long id1, long id2);

    ContestModelBuilder id(CharSequence id);

    ContestModelBuilder id(CharSequence id, long idSuffix);

    ContestModelBuilder id(CharSequence id, CharSequence... otherIds);

    ContestModelBuilder id(Number... ids);

    ContestModelBuilder layout(int layoutRes);

    ContestModelBuilder onBind(OnModelBoundListener<ContestModel_, ContestModel.Holder> listener);

    ContestModelBuilder onUnbind(OnModelUnboundListener<ContestModel_, ContestModel.Holder> listener);

    ContestModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContestModel_, ContestModel.Holder> listener);

    ContestModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContestModel_, ContestModel.Holder> listener);

    ContestModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ContestModelBuilder username(String username);

    ContestModelBuilder avatarUrl(String avatarUrl);

    ContestModelBuilder backgroundUrl(String backgroundUrl);

    ContestModelBuilder primaryDescription(String primaryDescription);

    ContestModelBuilder isPrimaryActionLoading(boolean isPrimaryActionLoading);

    /**
     * The click callbacks use Kotlin function types, so Kotlin lambdas can be passed directly; a
     * Java caller must return Unit.INSTANCE from them.
     */
    ContestModelBuilder primaryActionClicked(Function1<? super UserItemRelationButton.Action.Follow, Unit> listener);

    ContestModelBuilder userClicked(Function0<Unit> listener);

    ContestModelBuilder isFollowing(boolean isFollowing);

    ContestModelBuilder isExpanded(boolean isExpanded);
}
