package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.joda.time.LocalDate;

/**
 * A builder interface to generate the components of {@link MessagesDateDividerModel}.
 */
public interface MessagesDateDividerModelBuilder {
    /**
     * Set the id for this model
     */
    MessagesDateDividerModelBuilder id(long id);

    /**
     * Set the id for this model
     */
    MessagesDateDividerModelBuilder id(long id, long id2);

    /**
     * Set the id for this model
     */
    MessagesDateDividerModelBuilder id(CharSequence key);

    /**
     * Set the id for this model
     */
    MessagesDateDividerModelBuilder id(CharSequence key, long id);

    /**
     * Set the id for this model
     */
    MessagesDateDividerModelBuilder id(CharSequence key, CharSequence... keys);

    /**
     * Set the id for this model
     */
    MessagesDateDividerModelBuilder id(Number... ids);

    /**
     * Sets the date held by this divider model. LocalDate is a Joda-Time date with no time of day
     * or time zone. Like every method in this builder, it returns the builder so calls can be
     * chained.
     */
    MessagesDateDividerModelBuilder date(LocalDate date);

    /**
     * Set a layout res to override the spec for this model.
     */
    MessagesDateDividerModelBuilder layout(int layoutRes);

    /**
     * Set a {@link OnModelBoundListener} to listen for when this model is
     * bound.
     */
    MessagesDateDividerModelBuilder onBind(
            OnModelBoundListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> listener);

    /**
     * Set a {@link OnModelUnboundListener} to listen for when this model is
     * unbound.
     */
    MessagesDateDividerModelBuilder onUnbind(
            OnModelUnboundListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> listener);

    /**
     * Set a {@link OnModelVisibilityStateChangedListener} to listen for when visibility state
     * changes.
     */
    MessagesDateDividerModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> listener);

    /**
     * Set a {@link OnModelVisibilityChangedListener} to listen for when visibility changes.
     */
    MessagesDateDividerModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> listener);

    /**
     * Set an {@link com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback} to provide a span size for this
     * model in a GridLayout.
     */
    MessagesDateDividerModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
