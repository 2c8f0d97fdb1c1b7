/*
 * Declares the chainable setters a text-row model exposes; every method returns the builder so
 * calls can be strung together. The listener methods are typed to TextRowViewModel_ and
 * TextRowView, so callbacks receive the concrete model and view. The text methods give alternative
 * ways to supply the row's text: a CharSequence, a string resource, a string resource with format
 * arguments, or a quantity resource with a count and format arguments.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TextRowViewModelBuilder {
    TextRowViewModelBuilder marginsDp(TextRowView.Margins margins);

    TextRowViewModelBuilder textAppearance(int textAppearanceRes);

    TextRowViewModelBuilder onBind(OnModelBoundListener<TextRowViewModel_, TextRowView> onModelBoundListener);

    TextRowViewModelBuilder onUnbind(OnModelUnboundListener<TextRowViewModel_, TextRowView> onModelUnboundListener);

    TextRowViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextRowViewModel_, TextRowView> onModelVisibilityStateChangedListener);

    TextRowViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TextRowViewModel_, TextRowView> onModelVisibilityChangedListener);

    TextRowViewModelBuilder textQuantityRes(int textQuantityRes, int quantity, Object... textFormatArgs);

    TextRowViewModelBuilder text(CharSequence text);

    TextRowViewModelBuilder text(int stringRes);

    TextRowViewModelBuilder text(int stringRes, Object... objectArray);

    /**
     * The six id overloads let callers key the row by one number, two numbers, a string, several
     * strings, a string plus a number, or a list of numbers.
     */
    TextRowViewModelBuilder id(long id);

    TextRowViewModelBuilder id(long id1, long id2);

    TextRowViewModelBuilder id(CharSequence key);

    TextRowViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TextRowViewModelBuilder id(CharSequence key, long id);

    TextRowViewModelBuilder id(Number... ids);

    TextRowViewModelBuilder layout(int layoutRes);

    TextRowViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
