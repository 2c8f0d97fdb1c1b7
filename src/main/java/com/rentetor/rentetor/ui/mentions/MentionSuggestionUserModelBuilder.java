/*
 * Declares the chainable setters for a mention suggestion row model: the user shown, its click
 * callback, the id, layout and span size, and the four lifecycle listeners. Each setter returns
 * the builder so calls can be strung together.
 */
package com.rentetor.rentetor.ui.mentions;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.MentionSuggestionUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link MentionSuggestionUserModel}s.
 */
public interface MentionSuggestionUserModelBuilder {
  /**
   * Sets the suggested user that the row displays.
   */
  MentionSuggestionUserModelBuilder user(
      MentionSuggestionUser user);

  /**
   * The callback receives the clicked MentionSuggestionUser. In MentionSuggestionUserModel_ only
   * whether it is set affects equality.
   */
  MentionSuggestionUserModelBuilder onUserClicked(
      Function1<? super MentionSuggestionUser, Unit> onUserClicked);

  /**
   * The id overloads give several ways to form the model's id from numbers, strings or a mix of
   * both.
   */
  MentionSuggestionUserModelBuilder id(long id);

  MentionSuggestionUserModelBuilder id(long id1, long id2);

  MentionSuggestionUserModelBuilder id(CharSequence key);

  MentionSuggestionUserModelBuilder id(CharSequence key, long id);

  MentionSuggestionUserModelBuilder id(CharSequence key1, CharSequence... keys);

  MentionSuggestionUserModelBuilder id(Number... ids);

  /**
   * Overrides the row's default layout resource.
   */
  MentionSuggestionUserModelBuilder layout(int layoutRes);

  /**
   * Lets the row take a custom span size when it is laid out in a grid.
   */
  MentionSuggestionUserModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set a OnModelBoundListener
   */
  MentionSuggestionUserModelBuilder onBind(
      OnModelBoundListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> listener);

  /**
   * Set a OnModelUnboundListener
   */
  MentionSuggestionUserModelBuilder onUnbind(
      OnModelUnboundListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> listener);

  /**
   * Set a OnModelVisibilityStateChangedListener
   */
  MentionSuggestionUserModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> listener);

  /**
   * Set a OnModelVisibilityChangedListener
   */
  MentionSuggestionUserModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MentionSuggestionUserModel_, MentionSuggestionUserModel.Holder> listener);
}
