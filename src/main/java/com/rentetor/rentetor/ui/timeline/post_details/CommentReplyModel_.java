/*
 * Extends CommentReplyModel with a fluent layer for a comment-reply list item: each data setter
 * calls onMutation, stores the value and returns this so calls can chain, and each has a matching
 * getter. The layer also holds four optional lifecycle listeners and fires them from the bind,
 * unbind and visibility hooks. By default, a fresh Holder is created and
 * R.layout.item_comment_reply is inflated. equals and hashCode compare data properties by value
 * but callbacks and helpers only by whether they are set, so Epoxy's diffing treats a model with a
 * new lambda but the same data as unchanged.
 */
package com.rentetor.rentetor.ui.timeline.post_details;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import com.rentetor.rentetor.domain.model.TimelineCommentReply;
import com.rentetor.rentetor.domain.model.User;
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implements GeneratedModel so Epoxy can call the pre- and post-bind hooks, and implements
 * CommentReplyModelBuilder so setters return this concrete type.
 */
public class CommentReplyModel_ extends CommentReplyModel
    implements GeneratedModel<CommentReplyModel.Holder>, CommentReplyModelBuilder {
  /**
   * Null means no listener; equals and hashCode look only at whether it is set, never at which
   * listener it is.
   */
  private OnModelBoundListener<CommentReplyModel_, CommentReplyModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CommentReplyModel_, CommentReplyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CommentReplyModel_, CommentReplyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CommentReplyModel_, CommentReplyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Runs after the item is bound and passes the adapter position to the bound listener, if one is
   * set.
   */
  @Override
  public void handlePostBind(final CommentReplyModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * onMutation comes before the assignment so that Epoxy can reject the change if this model has
   * already been added to a controller.
   */
  @Override
  public CommentReplyModel_ onBind(
      OnModelBoundListener<CommentReplyModel_, CommentReplyModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Nothing has to happen before bind for this model, so the hook required by GeneratedModel has
   * an empty body.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CommentReplyModel.Holder object,
      final int position) {
  }

  /**
   * The superclass unbind runs first, so the listener sees the holder only after the base cleanup
   * has finished.
   */
  @Override
  public void unbind(CommentReplyModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommentReplyModel_ onUnbind(
      OnModelUnboundListener<CommentReplyModel_, CommentReplyModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told before the superclass handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CommentReplyModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CommentReplyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CommentReplyModel_, CommentReplyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener receives the visible percentages and pixel sizes before the superclass handler
   * runs, in the same order as the state callback above.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CommentReplyModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CommentReplyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CommentReplyModel_, CommentReplyModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Data setters such as this one write the inherited field directly and are guarded by onMutation
   * like the listener setters.
   */
  @Override
  public CommentReplyModel_ timelineCommentReply(TimelineCommentReply timelineCommentReply) {
    onMutation();
    this.timelineCommentReply = timelineCommentReply;
    return this;
  }

  public TimelineCommentReply timelineCommentReply() {
    return timelineCommentReply;
  }

  @Override
  public CommentReplyModel_ replyId(String replyId) {
    onMutation();
    this.replyId = replyId;
    return this;
  }

  public String replyId() {
    return replyId;
  }

  @Override
  public CommentReplyModel_ user(User user) {
    onMutation();
    this.user = user;
    return this;
  }

  public User user() {
    return user;
  }

  @Override
  public CommentReplyModel_ username(String username) {
    onMutation();
    this.username = username;
    return this;
  }

  public String username() {
    return username;
  }

  @Override
  public CommentReplyModel_ identifier(String identifier) {
    onMutation();
    this.identifier = identifier;
    return this;
  }

  public String identifier() {
    return identifier;
  }

  /**
   * avatarUrl, timestamp and textTranslated are reached through the superclass setter and getter
   * rather than a field, so these setters, reset, equals and hashCode all use those accessors.
   */
  @Override
  public CommentReplyModel_ avatarUrl(String avatarUrl) {
    onMutation();
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  public String avatarUrl() {
    return super.getAvatarUrl();
  }

  /**
   * The timestamp is a boxed Long and may be null; equals compares it with Long.equals rather than
   * by reference.
   */
  @Override
  public CommentReplyModel_ timestamp(Long timestamp) {
    onMutation();
    super.setTimestamp(timestamp);
    return this;
  }

  public Long timestamp() {
    return super.getTimestamp();
  }

  @Override
  public CommentReplyModel_ comment(String comment) {
    onMutation();
    this.comment = comment;
    return this;
  }

  public String comment() {
    return comment;
  }

  @Override
  public CommentReplyModel_ textTranslated(String textTranslated) {
    onMutation();
    super.setTextTranslated(textTranslated);
    return this;
  }

  public String textTranslated() {
    return super.getTextTranslated();
  }

  /**
   * The value is a nullable Boolean, so null, true and false are three distinct states for equals
   * and hashCode.
   */
  @Override
  public CommentReplyModel_ isTranslationLoading(Boolean isTranslationLoading) {
    onMutation();
    this.isTranslationLoading = isTranslationLoading;
    return this;
  }

  public Boolean isTranslationLoading() {
    return isTranslationLoading;
  }

  /**
   * The callback receives the clicked User; it counts toward equality only by being null or
   * non-null.
   */
  @Override
  public CommentReplyModel_ onUserClicked(
      Function1<? super User, Unit> onUserClicked) {
    onMutation();
    this.onUserClicked = onUserClicked;
    return this;
  }

  public Function1<? super User, Unit> onUserClicked() {
    return onUserClicked;
  }

  /**
   * This is a primitive flag, so it cannot be null and reset returns it to false.
   */
  @Override
  public CommentReplyModel_ isVerified(boolean isVerified) {
    onMutation();
    this.isVerified = isVerified;
    return this;
  }

  public boolean isVerified() {
    return isVerified;
  }

  @Override
  public CommentReplyModel_ isFocused(boolean isFocused) {
    onMutation();
    this.isFocused = isFocused;
    return this;
  }

  public boolean isFocused() {
    return isFocused;
  }

  @Override
  public CommentReplyModel_ onLongPressClicked(
      Function0<Unit> onLongPressClicked) {
    onMutation();
    this.onLongPressClicked = onLongPressClicked;
    return this;
  }

  public Function0<Unit> onLongPressClicked() {
    return onLongPressClicked;
  }

  @Override
  public CommentReplyModel_ onReplyClicked(Function0<Unit> onReplyClicked) {
    onMutation();
    this.onReplyClicked = onReplyClicked;
    return this;
  }

  public Function0<Unit> onReplyClicked() {
    return onReplyClicked;
  }

  /**
   * The callback receives a Long; like the other callbacks, only its presence affects equality.
   */
  @Override
  public CommentReplyModel_ onMentionClicked(
      Function1<? super Long, Unit> onMentionClicked) {
    onMutation();
    this.onMentionClicked = onMentionClicked;
    return this;
  }

  public Function1<? super Long, Unit> onMentionClicked() {
    return onMentionClicked;
  }

  /**
   * The helper is compared only by presence, so swapping one instance for another does not mark
   * the model as changed.
   */
  @Override
  public CommentReplyModel_ mentionsTokenizerSpannedUtils(
      MentionsTokenizerSpannedUtils mentionsTokenizerSpannedUtils) {
    onMutation();
    this.mentionsTokenizerSpannedUtils = mentionsTokenizerSpannedUtils;
    return this;
  }

  public MentionsTokenizerSpannedUtils mentionsTokenizerSpannedUtils() {
    return mentionsTokenizerSpannedUtils;
  }

  /**
   * Each id overload passes the key to the base model and returns this, so chains keep the
   * concrete CommentReplyModel_ type.
   */
  @Override
  public CommentReplyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommentReplyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommentReplyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CommentReplyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommentReplyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CommentReplyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Overrides the layout chosen by getDefaultLayout for this instance.
   */
  @Override
  public CommentReplyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommentReplyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CommentReplyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommentReplyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommentReplyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each new view gets an empty Holder, and the parent view is not used; the inflated layout is
   * attached to the holder later, when it is bound to the view.
   */
  @Override
  protected CommentReplyModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new CommentReplyModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_comment_reply;
  }

  /**
   * Clears all listeners, data fields and callbacks, returning nullable ones to null and the two
   * flags to false, then lets the base model reset its own state, so one instance can be reused
   * for a different reply.
   */
  @Override
  public CommentReplyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    timelineCommentReply = null;
    replyId = null;
    user = null;
    username = null;
    identifier = null;
    super.setAvatarUrl(null);
    super.setTimestamp(null);
    comment = null;
    super.setTextTranslated(null);
    isTranslationLoading = null;
    onUserClicked = null;
    isVerified = false;
    isFocused = false;
    onLongPressClicked = null;
    onReplyClicked = null;
    onMentionClicked = null;
    mentionsTokenizerSpannedUtils = null;
    super.reset();
    return this;
  }

  /**
   * Checks the base model's state first, then compares data properties with equals and listeners,
   * callbacks and the helper by presence only; for example, two models with the same replyId and
   * comment but different onReplyClicked lambdas are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommentReplyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommentReplyModel_ that = (CommentReplyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Equality of the reply object depends on TimelineCommentReply.equals, and two nulls count as
    // equal.
    if (timelineCommentReply != null ? !timelineCommentReply.equals(that.timelineCommentReply) : that.timelineCommentReply != null) {
      return false;
    }
    if (replyId != null ? !replyId.equals(that.replyId) : that.replyId != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if (username != null ? !username.equals(that.username) : that.username != null) {
      return false;
    }
    if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null) {
      return false;
    }
    if ((getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null)) {
      return false;
    }
    if ((getTimestamp() != null ? !getTimestamp().equals(that.getTimestamp()) : that.getTimestamp() != null)) {
      return false;
    }
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
      return false;
    }
    if ((getTextTranslated() != null ? !getTextTranslated().equals(that.getTextTranslated()) : that.getTextTranslated() != null)) {
      return false;
    }
    if (isTranslationLoading != null ? !isTranslationLoading.equals(that.isTranslationLoading) : that.isTranslationLoading != null) {
      return false;
    }
    // A lambda recreated on each build does not break equality, because only null-ness is compared
    // here.
    if ((onUserClicked == null) != (that.onUserClicked == null)) {
      return false;
    }
    if (isVerified != that.isVerified) {
      return false;
    }
    if (isFocused != that.isFocused) {
      return false;
    }
    if ((onLongPressClicked == null) != (that.onLongPressClicked == null)) {
      return false;
    }
    if ((onReplyClicked == null) != (that.onReplyClicked == null)) {
      return false;
    }
    if ((onMentionClicked == null) != (that.onMentionClicked == null)) {
      return false;
    }
    // The last check returns its result directly, and again only compares presence.
    return (mentionsTokenizerSpannedUtils == null) == (that.mentionsTokenizerSpannedUtils == null);
  }

  /**
   * Mirrors equals so that equal models hash alike: each presence-only member adds 1 when set and
   * 0 when not. For example, a base hash h with only the bound listener set gives 31*h+1 after the
   * first step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (timelineCommentReply != null ? timelineCommentReply.hashCode() : 0);
    result = 31 * result + (replyId != null ? replyId.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (username != null ? username.hashCode() : 0);
    result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
    result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    result = 31 * result + (getTimestamp() != null ? getTimestamp().hashCode() : 0);
    result = 31 * result + (comment != null ? comment.hashCode() : 0);
    result = 31 * result + (getTextTranslated() != null ? getTextTranslated().hashCode() : 0);
    result = 31 * result + (isTranslationLoading != null ? isTranslationLoading.hashCode() : 0);
    result = 31 * result + (onUserClicked != null ? 1 : 0);
    result = 31 * result + (isVerified ? 1 : 0);
    result = 31 * result + (isFocused ? 1 : 0);
    result = 31 * result + (onLongPressClicked != null ? 1 : 0);
    result = 31 * result + (onReplyClicked != null ? 1 : 0);
    result = 31 * result + (onMentionClicked != null ? 1 : 0);
    // The ternary is written the other way round here, but it gives the same 0-or-1 mapping as the
    // other presence checks.
    result = 31 * result + (mentionsTokenizerSpannedUtils == null ? 0 : 1);
    return result;
  }

  /**
   * Lists only data properties and flags, leaves out listeners and callbacks, and appends the base
   * model's string at the end.
   */
  @Override
  public String toString() {
    return "CommentReplyModel_{"
        + "timelineCommentReply=" + timelineCommentReply
        + ", replyId=" + replyId
        + ", user=" + user
        + ", username=" + username
        + ", identifier=" + identifier
        + ", avatarUrl=" + getAvatarUrl()
        + ", timestamp=" + getTimestamp()
        + ", comment=" + comment
        + ", textTranslated=" + getTextTranslated()
        + ", isTranslationLoading=" + isTranslationLoading
        + ", isVerified=" + isVerified
        + ", isFocused=" + isFocused
        + ", mentionsTokenizerSpannedUtils=" + mentionsTokenizerSpannedUtils
        + "}"
        + super.toString();
  }
}
