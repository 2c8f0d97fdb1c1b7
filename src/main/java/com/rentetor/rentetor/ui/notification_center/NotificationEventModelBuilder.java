/*
 * Declares the chainable setters used to configure a notification row model: the event it shows,
 * two click callbacks, its identity key, layout, span size and four lifecycle listeners.
 * NotificationEventModel_ implements every method and returns itself, so calls can be strung
 * together in one expression.
 */
package com.rentetor.rentetor.ui.notification_center;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.NotificationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for {@link com.rentetor.rentetor.ui.notification_center.NotificationEventModel_}.
 */
public interface NotificationEventModelBuilder {

    /**
     * The event value is what NotificationEventModel_ compares with equals when deciding whether
     * two rows match.
     */
    NotificationEventModelBuilder notificationEvent(NotificationEvent notificationEvent);

    /**
     * For both click callbacks, the implementing class's equals and hashCode count only whether a
     * callback is set, not which one.
     */
    NotificationEventModelBuilder onNotificationEventClicked(
            Function1<? super NotificationEvent, Unit> onNotificationEventClicked);

    NotificationEventModelBuilder onUserClicked(
            Function1<? super NotificationEvent, Unit> onUserClicked);

    /**
     * Each id overload sets the key that identifies this row in the list. They accept numbers,
     * strings or mixed parts.
     */
    NotificationEventModelBuilder id(long id);

    NotificationEventModelBuilder id(long id1, long id2);

    NotificationEventModelBuilder id(CharSequence key);

    NotificationEventModelBuilder id(CharSequence key1, long key2);

    NotificationEventModelBuilder id(CharSequence key1, CharSequence... key2);

    NotificationEventModelBuilder id(Number... keys);

    /**
     * Replaces the layout that NotificationEventModel_ returns from getDefaultLayout.
     */
    NotificationEventModelBuilder layout(int layoutRes);

    NotificationEventModelBuilder onBind(
            OnModelBoundListener<NotificationEventModel_, NotificationEventModel.Holder> listener);

    NotificationEventModelBuilder onUnbind(
            OnModelUnboundListener<NotificationEventModel_, NotificationEventModel.Holder> listener);

    NotificationEventModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<NotificationEventModel_, NotificationEventModel.Holder> listener);

    NotificationEventModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<NotificationEventModel_, NotificationEventModel.Holder> listener);

    NotificationEventModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
