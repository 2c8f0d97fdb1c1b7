/*
 * Declares the chainable setters that configure one comment row in an Epoxy list. Most methods
 * take one value or callback and return the builder, so a caller can chain calls before the model
 * is added to a controller. CommentModel_ implements it and narrows each return type to itself.
 * The id overloads feed the item id Epoxy uses, and the last four setters attach hooks run on
 * bind, unbind and visibility changes.
 */
package com.rentetor.rentetor.ui.timeline.post_details;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.TimelineCommentReply;
import com.rentetor.rentetor.domain.model.TimelinePostComment;
import com.rentetor.rentetor.domain.model.User;
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CommentModelBuilder {
  /**
   * @param layout The layout resource ID of the layout for this model.
   */
  CommentModelBuilder layout(int layout);

  CommentModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The whole comment object is set separately from commentId, username, comment and the other
   * fields; nothing here derives one from another, so a caller sets each one the row needs.
   */
  CommentModelBuilder timelineComment(TimelinePostComment timelineComment);

  CommentModelBuilder commentId(String commentId);

  CommentModelBuilder user(User user);

  CommentModelBuilder username(String username);

  CommentModelBuilder identifier(String identifier);

  CommentModelBuilder lastReply(TimelineCommentReply lastReply);

  CommentModelBuilder avatarUrl(String avatarUrl);

  CommentModelBuilder timestamp(Long timestamp);

  CommentModelBuilder comment(String comment);

  CommentModelBuilder textTranslated(String textTranslated);

  CommentModelBuilder isTranslationLoading(Boolean isTranslationLoading);

  /**
   * Receives the User passed by the row when it is clicked.
   */
  CommentModelBuilder onUserClicked(Function1<? super User, Unit> onUserClicked);

  CommentModelBuilder isVerified(boolean isVerified);

  CommentModelBuilder isFocused(boolean isFocused);

  CommentModelBuilder onLongPressClicked(Function0<Unit> onLongPressClicked);

  CommentModelBuilder onReplyClicked(Function0<Unit> onReplyClicked);

  /**
   * Callback that receives a Long argument when a mention is clicked.
   */
  CommentModelBuilder onMentionClicked(Function1<? super Long, Unit> onMentionClicked);

  CommentModelBuilder mentionsTokenizerSpannedUtils(
      MentionsTokenizerSpannedUtils mentionsTokenizerSpannedUtils);

  /**
   * Each overload sets the item id Epoxy uses to match models across rebuilds, so sibling models
   * need distinct ids.
   */
  CommentModelBuilder id(long id);

  CommentModelBuilder id(Number... ids);

  CommentModelBuilder id(long id1, long id2);

  CommentModelBuilder id(CharSequence key);

  CommentModelBuilder id(CharSequence key1, long id2);

  CommentModelBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * The listener types name CommentModel_ and CommentModel.Holder, so a handler gets the concrete
   * model and view holder without casting.
   */
  CommentModelBuilder onBind(OnModelBoundListener<CommentModel_, CommentModel.Holder> listener);

  CommentModelBuilder onUnbind(OnModelUnboundListener<CommentModel_, CommentModel.Holder> listener);

  CommentModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CommentModel_, CommentModel.Holder> listener);

  CommentModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CommentModel_, CommentModel.Holder> listener);
}
