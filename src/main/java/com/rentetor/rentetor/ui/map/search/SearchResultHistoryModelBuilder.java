/*
 * Declares the chained setters used to configure one search-history row model: a layout, two click
 * callbacks, primary and secondary text, an id in several forms, a span size and four bind and
 * visibility listeners. Each method returns the builder, so calls can be strung together in any
 * order before the model is added to an Epoxy list, and SearchResultHistoryModel_ is the class
 * that implements it.
 */
package com.rentetor.rentetor.ui.map.search;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SearchResultHistoryModelBuilder {

    SearchResultHistoryModelBuilder layout(int layoutRes);

    /**
     * resultClicked and removeRsultClicked each take a zero-argument function returning Unit,
     * which the model stores and compares with equals when deciding if a row changed.
     */
    SearchResultHistoryModelBuilder resultClicked(Function0<Unit> resultClicked);

    SearchResultHistoryModelBuilder removeRsultClicked(Function0<Unit> removeRsultClicked);

    SearchResultHistoryModelBuilder primaryText(java.lang.String primaryText);

    SearchResultHistoryModelBuilder secondaryText(java.lang.String secondaryText);

    SearchResultHistoryModelBuilder id(long id);

    SearchResultHistoryModelBuilder id(long id1, long id2);

    /**
     * A null key is accepted here, as the annotation marks, unlike the Number overload below.
     */
    SearchResultHistoryModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key);

    /**
     * Add multiple values to the id hash to ensure uniqueness. Generally not necessary because the primary id is unique, but
     * if you need to maintain separate id namespaces or avoid collisions with com.airbnb.epoxy.EpoxyModel#id() ids then its
     * a good idea.
     */
    SearchResultHistoryModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key1, @androidx.annotation.Nullable java.lang.CharSequence... key2);

    SearchResultHistoryModelBuilder id(@androidx.annotation.Nullable java.lang.CharSequence key, long id);

    /**
     * Every number in ids goes into the model's id, and the annotation requires the array itself
     * to be non-null.
     */
    SearchResultHistoryModelBuilder id(@androidx.annotation.NonNull java.lang.Number... ids);

    SearchResultHistoryModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener types name SearchResultHistoryModel_ and its Holder, so each callback receives
     * the concrete model and its view holder rather than a base type.
     */
    SearchResultHistoryModelBuilder onBind(OnModelBoundListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> listener);

    SearchResultHistoryModelBuilder onUnbind(OnModelUnboundListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> listener);

    SearchResultHistoryModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> listener);

    SearchResultHistoryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SearchResultHistoryModel_, SearchResultHistoryModel.Holder> listener);

}
