package com.rentetor.rentetor.ui.chat.chatroom_group_settings;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Epoxy model interface type for use in code generation, representing {@link ChatRoomGroupSettingsUserItemModel}.
 *
 * @see ChatRoomGroupSettingsUserItemModel
 */
public interface ChatRoomGroupSettingsUserItemModelBuilder {
    /**
     * A default unique identifier for models. In a list of models, all models must have a unique
     * identifier. For models that are added to a model array or list, the id is automatically
     * assigned by an autoid generator equivalent to the position of the model in the list.
     *
     * @param key the id
     */
    ChatRoomGroupSettingsUserItemModelBuilder id(CharSequence key);

    /**
     * Builds one id from every number given, for rows that a single number cannot tell apart.
     */
    ChatRoomGroupSettingsUserItemModelBuilder id(Number... key);

    /**
     * A default unique identifier for models. In a list of models, all models must have a unique
     * identifier. For models that are added to a model array or list, the id is automatically
     * assigned by an autoid generator equivalent to the position of the model in the list.
     *
     * @param id the id
     */
    ChatRoomGroupSettingsUserItemModelBuilder id(long id);

    /**
     * Builds one id from two longs, for rows keyed by a pair of values.
     */
    ChatRoomGroupSettingsUserItemModelBuilder id(long id1, long id2);

    ChatRoomGroupSettingsUserItemModelBuilder id(CharSequence key, long id);

    /**
     * Builds one id from the first key together with all the other keys.
     */
    ChatRoomGroupSettingsUserItemModelBuilder id(CharSequence key,
                                                 CharSequence... otherKeys);

    /**
     * Only whether a listener is set counts in equals, so replacing one listener with another does
     * not rebind the row.
     */
    ChatRoomGroupSettingsUserItemModelBuilder onBind(
            OnModelBoundListener<ChatRoomGroupSettingsUserItemModel_, ChatRoomGroupSettingsUserItemModel.Holder>
                    listener);

    ChatRoomGroupSettingsUserItemModelBuilder onUnbind(
            OnModelUnboundListener<ChatRoomGroupSettingsUserItemModel_, ChatRoomGroupSettingsUserItemModel.Holder>
                    listener);

    ChatRoomGroupSettingsUserItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ChatRoomGroupSettingsUserItemModel_, ChatRoomGroupSettingsUserItemModel.Holder>
                    listener);

    ChatRoomGroupSettingsUserItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ChatRoomGroupSettingsUserItemModel_, ChatRoomGroupSettingsUserItemModel.Holder>
                    listener);

    ChatRoomGroupSettingsUserItemModelBuilder user(User user);

    ChatRoomGroupSettingsUserItemModelBuilder admin(User admin);

    /**
     * Callbacks are compared with equals. A new function object that keeps default equality makes
     * the model differ on each build and rebinds the row.
     */
    ChatRoomGroupSettingsUserItemModelBuilder userClicked(Function0<Unit> userClicked);

    ChatRoomGroupSettingsUserItemModelBuilder moreClicked(Function0<Unit> moreClicked);

    /**
     * Part of equals and hashCode, so changing this flag alone rebinds the row.
     */
    ChatRoomGroupSettingsUserItemModelBuilder isBeingRemovedLoading(
            boolean isBeingRemovedLoading);

    /**
     * Set the layout for this model.
     *
     * @param layout the layout resource
     */
    ChatRoomGroupSettingsUserItemModelBuilder layout(int layout);

    ChatRoomGroupSettingsUserItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
