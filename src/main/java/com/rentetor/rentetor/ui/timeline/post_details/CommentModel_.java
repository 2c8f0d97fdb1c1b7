/*
 * Implements CommentModelBuilder on top of CommentModel. Each setter calls onMutation() first,
 * then stores the value in a field or through a parent setter, and returns this so calls can be
 * chained. Four optional listeners are kept here and fired from the bind, unbind and visibility
 * hooks that Epoxy calls on the model. equals and hashCode compare data values in full but compare
 * callbacks only by whether they are set, and Epoxy's diffing relies on that comparison. reset
 * puts every property back to null or false before the base reset runs, so a reused instance
 * starts empty.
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
import com.rentetor.rentetor.domain.model.TimelinePostComment;
import com.rentetor.rentetor.domain.model.User;
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class CommentModel_ extends CommentModel implements GeneratedModel<CommentModel.Holder>, CommentModelBuilder {
  /**
   * Optional hook run after binding. Null means no hook. equals and hashCode count it only by
   * whether it is set.
   */
  private OnModelBoundListener<CommentModel_, CommentModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional hook run after the parent's unbind has finished.
   */
  private OnModelUnboundListener<CommentModel_, CommentModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional hook for visibility state changes, run before the parent's own handler.
   */
  private OnModelVisibilityStateChangedListener<CommentModel_, CommentModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional hook for visible-size changes, also run before the parent's handler.
   */
  private OnModelVisibilityChangedListener<CommentModel_, CommentModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing is prepared before binding. The empty body only satisfies GeneratedModel.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final CommentModel.Holder object, final int position) {
  }

  /**
   * Runs after the parent has bound the holder, so the listener sees a row already filled for this
   * position.
   */
  @Override
  public void handlePostBind(final CommentModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public CommentModel_ onBind(OnModelBoundListener<CommentModel_, CommentModel.Holder> listener) {
    // onMutation() comes before the write in every setter so the Epoxy base can check the change
    // against a model already in use. If the assignment came first, the change would land before
    // that check.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final CommentModel.Holder object) {
    // The parent unbinds first and the listener runs afterwards, which is the reverse of the two
    // visibility hooks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommentModel_ onUnbind(OnModelUnboundListener<CommentModel_, CommentModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int state, final CommentModel.Holder object) {
    // The listener runs before super, so it sees the holder before the parent reacts to the new
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public CommentModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CommentModel_, CommentModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final CommentModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CommentModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CommentModel_, CommentModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected CommentModel.Holder createNewHolder(android.view.ViewParent parent) {
    // Each call makes a fresh holder. The parent argument is not used.
    return new CommentModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Default row layout, used unless layout(int) replaces it on this instance.
    return R.layout.item_timeline_post_comment;
  }

  /**
   * @param timelineComment The new value to be assigned to timelineComment.
   */
  @Override
  public CommentModel_ timelineComment(TimelinePostComment timelineComment) {
    // The reference is stored as passed.
    onMutation();
    this.timelineComment = timelineComment;
    return this;
  }

  /**
   * @return The current value of timelineComment.
   */
  public TimelinePostComment timelineComment() {
    // Getters only read, so they skip onMutation().
    return this.timelineComment;
  }

  /**
   * @param commentId The new value to be assigned to commentId.
   */
  @Override
  public CommentModel_ commentId(String commentId) {
    onMutation();
    this.commentId = commentId;
    return this;
  }

  /**
   * @return The current value of commentId.
   */
  public String commentId() {
    return this.commentId;
  }

  /**
   * @param user The new value to be assigned to user.
   */
  @Override
  public CommentModel_ user(User user) {
    onMutation();
    this.user = user;
    return this;
  }

  /**
   * @return The current value of user.
   */
  public User user() {
    return this.user;
  }

  /**
   * @param username The new value to be assigned to username.
   */
  @Override
  public CommentModel_ username(String username) {
    onMutation();
    this.username = username;
    return this;
  }

  /**
   * @return The current value of username.
   */
  public String username() {
    return this.username;
  }

  /**
   * @param identifier The new value to be assigned to identifier.
   */
  @Override
  public CommentModel_ identifier(String identifier) {
    onMutation();
    this.identifier = identifier;
    return this;
  }

  /**
   * @return The current value of identifier.
   */
  public String identifier() {
    return this.identifier;
  }

  /**
   * @param lastReply The new value to be assigned to lastReply.
   */
  @Override
  public CommentModel_ lastReply(TimelineCommentReply lastReply) {
    onMutation();
    // lastReply, avatarUrl, timestamp and textTranslated go through the parent's setter and getter
    // rather than a field. equals, hashCode, toString and reset use the same accessors, so any
    // logic in them also runs there.
    super.setLastReply(lastReply);
    return this;
  }

  /**
   * @return The current value of lastReply.
   */
  public TimelineCommentReply lastReply() {
    return super.getLastReply();
  }

  /**
   * @param avatarUrl The new value to be assigned to avatarUrl.
   */
  @Override
  public CommentModel_ avatarUrl(String avatarUrl) {
    onMutation();
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  /**
   * @return The current value of avatarUrl.
   */
  public String avatarUrl() {
    return super.getAvatarUrl();
  }

  /**
   * @param timestamp The new value to be assigned to timestamp.
   */
  @Override
  public CommentModel_ timestamp(Long timestamp) {
    onMutation();
    super.setTimestamp(timestamp);
    return this;
  }

  /**
   * @return The current value of timestamp.
   */
  public Long timestamp() {
    return super.getTimestamp();
  }

  /**
   * @param comment The new value to be assigned to comment.
   */
  @Override
  public CommentModel_ comment(String comment) {
    onMutation();
    this.comment = comment;
    return this;
  }

  /**
   * @return The current value of comment.
   */
  public String comment() {
    return this.comment;
  }

  /**
   * @param textTranslated The new value to be assigned to textTranslated.
   */
  @Override
  public CommentModel_ textTranslated(String textTranslated) {
    onMutation();
    super.setTextTranslated(textTranslated);
    return this;
  }

  /**
   * @return The current value of textTranslated.
   */
  public String textTranslated() {
    return super.getTextTranslated();
  }

  /**
   * @param isTranslationLoading The new value to be assigned to isTranslationLoading.
   */
  @Override
  public CommentModel_ isTranslationLoading(Boolean isTranslationLoading) {
    onMutation();
    // A boxed Boolean, so null is a third state distinct from false. equals and hashCode handle
    // that null.
    this.isTranslationLoading = isTranslationLoading;
    return this;
  }

  /**
   * @return The current value of isTranslationLoading.
   */
  public Boolean isTranslationLoading() {
    return this.isTranslationLoading;
  }

  /**
   * @param onUserClicked The new value to be assigned to onUserClicked.
   */
  @Override
  public CommentModel_ onUserClicked(Function1<? super User, Unit> onUserClicked) {
    onMutation();
    // Callbacks compare only by nullness. Replacing one non-null function with another leaves
    // equals and hashCode unchanged, so that change alone does not make Epoxy rebind the row.
    this.onUserClicked = onUserClicked;
    return this;
  }

  /**
   * @return The current value of onUserClicked.
   */
  public Function1<? super User, Unit> onUserClicked() {
    return this.onUserClicked;
  }

  /**
   * @param isVerified The new value to be assigned to isVerified.
   * Default: false
   */
  @Override
  public CommentModel_ isVerified(boolean isVerified) {
    onMutation();
    // Primitive with a default of false. reset puts it back to false.
    this.isVerified = isVerified;
    return this;
  }

  /**
   * @return The current value of isVerified.
   */
  public boolean isVerified() {
    return this.isVerified;
  }

  /**
   * @param isFocused The new value to be assigned to isFocused.
   * Default: false
   */
  @Override
  public CommentModel_ isFocused(boolean isFocused) {
    onMutation();
    this.isFocused = isFocused;
    return this;
  }

  /**
   * @return The current value of isFocused.
   */
  public boolean isFocused() {
    return this.isFocused;
  }

  /**
   * @param onLongPressClicked The new value to be assigned to onLongPressClicked.
   */
  @Override
  public CommentModel_ onLongPressClicked(Function0<Unit> onLongPressClicked) {
    onMutation();
    this.onLongPressClicked = onLongPressClicked;
    return this;
  }

  /**
   * @return The current value of onLongPressClicked.
   */
  public Function0<Unit> onLongPressClicked() {
    return this.onLongPressClicked;
  }

  /**
   * @param onReplyClicked The new value to be assigned to onReplyClicked.
   */
  @Override
  public CommentModel_ onReplyClicked(Function0<Unit> onReplyClicked) {
    onMutation();
    this.onReplyClicked = onReplyClicked;
    return this;
  }

  /**
   * @return The current value of onReplyClicked.
   */
  public Function0<Unit> onReplyClicked() {
    return this.onReplyClicked;
  }

  /**
   * @param onMentionClicked The new value to be assigned to onMentionClicked.
   */
  @Override
  public CommentModel_ onMentionClicked(Function1<? super Long, Unit> onMentionClicked) {
    onMutation();
    this.onMentionClicked = onMentionClicked;
    return this;
  }

  /**
   * @return The current value of onMentionClicked.
   */
  public Function1<? super Long, Unit> onMentionClicked() {
    return this.onMentionClicked;
  }

  /**
   * @param mentionsTokenizerSpannedUtils The new value to be assigned to mentionsTokenizerSpannedUtils.
   */
  @Override
  public CommentModel_ mentionsTokenizerSpannedUtils(
      MentionsTokenizerSpannedUtils mentionsTokenizerSpannedUtils) {
    onMutation();
    // Compared only by nullness, like the callbacks, and still printed by toString.
    this.mentionsTokenizerSpannedUtils = mentionsTokenizerSpannedUtils;
    return this;
  }

  /**
   * @return The current value of mentionsTokenizerSpannedUtils.
   */
  public MentionsTokenizerSpannedUtils mentionsTokenizerSpannedUtils() {
    return this.mentionsTokenizerSpannedUtils;
  }

  @Override
  public CommentModel_ id(long id) {
    // The id overloads forward to EpoxyModel, which sets the model's id from the given values.
    // Here they only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public CommentModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommentModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public CommentModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CommentModel_ layout(int layoutRes) {
    // Overrides getDefaultLayout for this instance only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommentModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CommentModel_ show() {
    // show and hide forward to EpoxyModel and only narrow the return type.
    super.show();
    return this;
  }

  @Override
  public CommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CommentModel_ reset() {
    // Listeners are cleared first. Then every data property, including the four set through parent
    // setters, returns to null and the two flags to false. super.reset() runs last to clear the
    // base model's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.timelineComment = null;
    this.commentId = null;
    this.user = null;
    this.username = null;
    this.identifier = null;
    super.setLastReply(null);
    super.setAvatarUrl(null);
    super.setTimestamp(null);
    this.comment = null;
    super.setTextTranslated(null);
    this.isTranslationLoading = null;
    this.onUserClicked = null;
    this.isVerified = false;
    this.isFocused = false;
    this.onLongPressClicked = null;
    this.onReplyClicked = null;
    this.onMentionClicked = null;
    this.mentionsTokenizerSpannedUtils = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The identity and type checks run before super.equals, so an object of another class never
    // reaches the cast below.
    if (o == this) return true;
    if (!(o instanceof CommentModel_)) return false;
    // The base model's state must match before any field here is compared.
    if (!super.equals(o)) return false;
    CommentModel_ that = (CommentModel_) o;
    // Listeners count only by being set or not. Two models with different non-null listeners pass
    // these checks.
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
    // Null-safe comparison: two nulls match, a single null fails, and otherwise the field type's
    // own equals decides.
    if (timelineComment != null ? !timelineComment.equals(that.timelineComment) : that.timelineComment != null) {
      return false;
    }
    if (commentId != null ? !commentId.equals(that.commentId) : that.commentId != null) {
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
    // The accessor-backed properties are read through their getters, the same path their setters
    // use.
    if (getLastReply() != null ? !getLastReply().equals(that.getLastReply()) : that.getLastReply() != null) {
      return false;
    }
    if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
      return false;
    }
    if (getTimestamp() != null ? !getTimestamp().equals(that.getTimestamp()) : that.getTimestamp() != null) {
      return false;
    }
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
      return false;
    }
    if (getTextTranslated() != null ? !getTextTranslated().equals(that.getTextTranslated()) : that.getTextTranslated() != null) {
      return false;
    }
    if (isTranslationLoading != null ? !isTranslationLoading.equals(that.isTranslationLoading) : that.isTranslationLoading != null) {
      return false;
    }
    // Same nullness-only rule as the listeners.
    if ((onUserClicked == null) != (that.onUserClicked == null)) {
      return false;
    }
    // The primitive flags are compared directly.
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
    if ((mentionsTokenizerSpannedUtils == null) != (that.mentionsTokenizerSpannedUtils == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each property with the multiplier 31, in the same
    // order as equals and with the same rules, so equal models get equal hashes. Set callbacks add
    // 1 and unset ones add 0. Example: from a base of 0, a set bound listener gives 31*0+1 = 1,
    // then no unbind listener gives 31*1+0 = 31. Overflow wraps silently, which a hash tolerates.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (timelineComment != null ? timelineComment.hashCode() : 0);
    result = 31 * result + (commentId != null ? commentId.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (username != null ? username.hashCode() : 0);
    result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
    result = 31 * result + (getLastReply() != null ? getLastReply().hashCode() : 0);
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
    result = 31 * result + (mentionsTokenizerSpannedUtils != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data fields and flags but leaves out the four listeners and the four function
    // callbacks. The base model's text is appended after the closing brace.
    return "CommentModel_{"
        + "timelineComment=" + timelineComment
        + ", commentId=" + commentId
        + ", user=" + user
        + ", username=" + username
        + ", identifier=" + identifier
        + ", lastReply=" + getLastReply()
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
