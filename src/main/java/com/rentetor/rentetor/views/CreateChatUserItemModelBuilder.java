/*
 * Declares the chainable setters that configure a CreateChatUserItemModel for Epoxy: ids, layout,
 * the four lifecycle listeners, the shown User, a click callback and three state flags. Every
 * method returns the builder itself, so calls can be chained in any order before the model is
 * added to a controller.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for creating {@link CreateChatUserItemModel}s.
 *
 */
public interface CreateChatUserItemModelBuilder {

  /**
   * The id overloads give the model its key; Epoxy uses it to match this row across list rebuilds,
   * so each id must be unique among the controller's models.
   */
  CreateChatUserItemModelBuilder id(long id);

  CreateChatUserItemModelBuilder id(long id1, long id2);

  CreateChatUserItemModelBuilder id(CharSequence id);

  CreateChatUserItemModelBuilder id(CharSequence id1, long id2);

  CreateChatUserItemModelBuilder id(CharSequence id1, CharSequence... id2);

  CreateChatUserItemModelBuilder id(Number... ids);

  CreateChatUserItemModelBuilder layout(int layoutRes);

  /**
   * Listener types name CreateChatUserItemModel_ and its Holder, so callbacks get the concrete
   * model and the holder rather than a raw view.
   */
  CreateChatUserItemModelBuilder onBind(
      OnModelBoundListener<CreateChatUserItemModel_, CreateChatUserItemModel.Holder> listener);

  CreateChatUserItemModelBuilder onUnbind(
      OnModelUnboundListener<CreateChatUserItemModel_, CreateChatUserItemModel.Holder> listener);

  CreateChatUserItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CreateChatUserItemModel_, CreateChatUserItemModel.Holder> listener);

  CreateChatUserItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CreateChatUserItemModel_, CreateChatUserItemModel.Holder> listener);

  CreateChatUserItemModelBuilder user(User user);

  /**
   * Takes a Kotlin no-argument function, so Java callers pass a lambda that returns Unit.INSTANCE.
   */
  CreateChatUserItemModelBuilder userClicked(Function0<Unit> userClicked);

  CreateChatUserItemModelBuilder isSelected(boolean isSelected);

  CreateChatUserItemModelBuilder isSelectable(boolean isSelectable);

  CreateChatUserItemModelBuilder isDisabled(boolean isDisabled);

  /**
   * @param spanSizeCallback A callback to determine how many spans this model should take up.
   */
  CreateChatUserItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
