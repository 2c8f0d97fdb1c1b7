package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link SelectableFriendItemModel_ SelectableFriendItemModel}
 * instances.
 */
public interface SelectableFriendItemModelBuilder {

  /**
   * @param id a stable id for RecyclerView diffing
   */
  SelectableFriendItemModelBuilder id(long id);

  /**
   * @param id a stable id for RecyclerView diffing
   */
  SelectableFriendItemModelBuilder id(@org.jetbrains.annotations.Nullable CharSequence id);

  /**
   * Sets a stable id for RecyclerView diffing from two numbers.
   */
  SelectableFriendItemModelBuilder id(long id1, long id2);

  /**
   * Sets a stable id for RecyclerView diffing from a key and further keys.
   */
  SelectableFriendItemModelBuilder id(@org.jetbrains.annotations.Nullable CharSequence key,
      CharSequence... otherKeys);

  /**
   * @param id a stable id for RecyclerView diffing
   */
  SelectableFriendItemModelBuilder id(@org.jetbrains.annotations.Nullable CharSequence key, long id);

  /**
   * Sets a stable id for RecyclerView diffing from several numbers.
   */
  SelectableFriendItemModelBuilder id(@org.jetbrains.annotations.Nullable Number... ids);

  /**
   * @param layoutRes Layout resource id of the layout for this model, which should contain only a
   * single root view.
   */
  SelectableFriendItemModelBuilder layout(int layoutRes);

  /**
   * Set an override for the span size. See {@link
   * EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}
   */
  SelectableFriendItemModelBuilder spanSizeOverride(
      @org.jetbrains.annotations.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Each setter returns the builder, so calls can be chained in any order before the model is
   * added.
   */
  SelectableFriendItemModelBuilder isVerified(boolean isVerified);

  SelectableFriendItemModelBuilder avatarUrl(String avatarUrl);

  SelectableFriendItemModelBuilder description(String description);

  SelectableFriendItemModelBuilder username(String username);

  SelectableFriendItemModelBuilder selected(boolean selected);

  /**
   * The callback takes no argument, so the friend it acts on must be captured when the lambda is
   * built.
   */
  SelectableFriendItemModelBuilder selectFriendClicked(
      Function0<Unit> selectFriendClicked);

  /**
   * userId is a boxed Long, so it can take null, unlike the primitive id(long) overload.
   */
  SelectableFriendItemModelBuilder userId(Long userId);

  /**
   * The listener receives the concrete model and holder types, so it can read model fields without
   * casting.
   */
  SelectableFriendItemModelBuilder onBind(
      OnModelBoundListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> onModelBoundListener
  );

  SelectableFriendItemModelBuilder onUnbind(
      OnModelUnboundListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> onModelUnboundListener
  );

  /**
   * This listener gets coarse visibility states, while the one below gets visible percentages and
   * pixel sizes.
   */
  SelectableFriendItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> onModelVisibilityStateChangedListener
  );

  SelectableFriendItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectableFriendItemModel_, SelectableFriendItemModel.Holder> onModelVisibilityChangedListener
  );
}
