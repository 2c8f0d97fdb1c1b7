/*
 * Declares the chainable setters for one reply row in an Epoxy list. It has the same shape as
 * CommentModelBuilder: most methods take one value or callback and return the builder, so calls
 * can be chained. It carries the reply object and a replyId where the comment builder has the
 * comment object, a commentId and a last reply. The listener setters are typed to
 * CommentReplyModel_ and its Holder, so handlers receive that concrete model.
 */
package com.rentetor.rentetor.ui.timeline.post_details;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.TimelineCommentReply;
import com.rentetor.rentetor.domain.model.User;
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CommentReplyModelBuilder {
  /**
   * @param layout The layout resource ID of the layout for this model.
   */
  CommentReplyModelBuilder layout(int layout);

  CommentReplyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The reply object is set separately from replyId, username, comment and the other fields;
   * nothing here derives one from another.
   */
  CommentReplyModelBuilder timelineCommentReply(TimelineCommentReply timelineCommentReply);

  CommentReplyModelBuilder user(User user);

  CommentReplyModelBuilder username(String username);

  CommentReplyModelBuilder identifier(String identifier);

  CommentReplyModelBuilder replyId(String replyId);

  CommentReplyModelBuilder avatarUrl(String avatarUrl);

  CommentReplyModelBuilder timestamp(Long timestamp);

  CommentReplyModelBuilder comment(String comment);

  CommentReplyModelBuilder textTranslated(String textTranslated);

  CommentReplyModelBuilder isTranslationLoading(Boolean isTranslationLoading);

  /**
   * Receives the User passed by the row when it is clicked.
   */
  CommentReplyModelBuilder onUserClicked(Function1<? super User, Unit> onUserClicked);

  CommentReplyModelBuilder isVerified(boolean isVerified);

  CommentReplyModelBuilder isFocused(boolean isFocused);

  CommentReplyModelBuilder onLongPressClicked(Function0<Unit> onLongPressClicked);

  CommentReplyModelBuilder onReplyClicked(Function0<Unit> onReplyClicked);

  /**
   * Callback that receives a Long argument when a mention is clicked.
   */
  CommentReplyModelBuilder onMentionClicked(Function1<? super Long, Unit> onMentionClicked);

  CommentReplyModelBuilder mentionsTokenizerSpannedUtils(
      MentionsTokenizerSpannedUtils mentionsTokenizerSpannedUtils);

  /**
   * Sets the item id Epoxy uses to tell reply rows apart across rebuilds, so sibling models need
   * distinct ids.
   */
  CommentReplyModelBuilder id(long id);

  CommentReplyModelBuilder id(Number... ids);

  CommentReplyModelBuilder id(long id1, long id2);

  CommentReplyModelBuilder id(CharSequence key);

  CommentReplyModelBuilder id(CharSequence key1, long id2);

  CommentReplyModelBuilder id(CharSequence key1, CharSequence... key2);

  CommentReplyModelBuilder onBind(OnModelBoundListener<CommentReplyModel_, CommentReplyModel.Holder> listener);

  CommentReplyModelBuilder onUnbind(
      OnModelUnboundListener<CommentReplyModel_, CommentReplyModel.Holder> listener);

  CommentReplyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CommentReplyModel_, CommentReplyModel.Holder> listener);

  CommentReplyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CommentReplyModel_, CommentReplyModel.Holder> listener);
}
