/*
 * Declares the chained setters for one live search-result row model: a layout, a loading flag,
 * primary and secondary text, a single click callback, an id in several forms, a span size and
 * four bind and visibility listeners. Each method returns the builder, so calls can be chained in
 * any order before the model is added to an Epoxy list.
 */
package com.rentetor.rentetor.ui.map.search;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SearchResultModelBuilder {

    SearchResultModelBuilder layout(int layoutRes);

    /**
     * loadingPlace takes a plain boolean, so unlike the two text setters it has no null state.
     */
    SearchResultModelBuilder loadingPlace(boolean loadingPlace);

    SearchResultModelBuilder primaryText(java.lang.String primaryText);

    SearchResultModelBuilder secondaryText(java.lang.String secondaryText);

    /**
     * This row has only this one click callback, with no removal callback as the history row
     * builder has.
     */
    SearchResultModelBuilder resultClicked(Function0<Unit> resultClicked);

    SearchResultModelBuilder id(long id);

    SearchResultModelBuilder id(long id1, long id2);

    SearchResultModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key);

    /**
     * Add multiple values to the id hash to ensure uniqueness. Generally not necessary because the primary id is unique, but
     * if you need to maintain separate id namespaces or avoid collisions with com.airbnb.epoxy.EpoxyModel#id() ids then its
     * a good idea.
     */
    SearchResultModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key1, @androidx.annotation.Nullable java.lang.CharSequence... key2);

    SearchResultModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key, long id);

    SearchResultModelBuilder id(@androidx.annotation.NonNull java.lang.Number... ids);

    SearchResultModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener types name SearchResultModel_ and its Holder, so callbacks receive this row's
     * concrete model rather than the history row's.
     */
    SearchResultModelBuilder onBind(OnModelBoundListener<SearchResultModel_, SearchResultModel.Holder> listener);

    SearchResultModelBuilder onUnbind(OnModelUnboundListener<SearchResultModel_, SearchResultModel.Holder> listener);

    SearchResultModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchResultModel_, SearchResultModel.Holder> listener);

    SearchResultModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchResultModel_, SearchResultModel.Holder> listener);

}
