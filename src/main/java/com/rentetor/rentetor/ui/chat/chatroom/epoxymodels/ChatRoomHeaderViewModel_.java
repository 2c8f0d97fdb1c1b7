/*
 * Holds the attributes of a chat room header row in an Epoxy list and pushes them onto a
 * ChatRoomHeaderView when it is bound. Fluent setters store each value, mark its bit in
 * assignedAttributes and call onMutation. The full bind writes every value to the view, while the
 * two-argument bind compares against the previously bound model and writes only what changed.
 * Optional listeners set through onBind, onUnbind and the two onVisibility setters are called from
 * the matching lifecycle callbacks. equals and hashCode cover the attribute values but only
 * whether each listener is present, and reset returns everything to defaults.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.rentetor.rentetor.R;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChatRoomHeaderViewModel_ extends EpoxyModel<ChatRoomHeaderView> implements GeneratedModel<ChatRoomHeaderView>, ChatRoomHeaderViewModelBuilder {
  /**
   * Each listener stays null until its setter is called; the callbacks below skip a null listener.
   */
  private OnModelBoundListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Bits: 0 = viewHeight, 1 = avatars, 2 = onClick
  private final BitSet assignedAttributes = new BitSet(4);
  /**
   * Null is a legal assigned value: once bit 0 is set, bind passes null to setViewHeight(Integer)
   * instead of calling the no-argument setViewHeight().
   */
  private Integer viewHeight = null;
  /**
   * Has no separate default path: both binds hand this value to the view even if avatars(...) was
   * never called, in which case it is null.
   */
  private List<String> avatars;
  private Function0<Unit> onClick = null;
  /**
   * Can hold plain text, a string resource (with format arguments) or a plural resource, and is
   * resolved to text with a Context at bind time. It has no bit in assignedAttributes, so it is
   * always written on a full bind.
   */
  private StringAttributeData title = new StringAttributeData((CharSequence) null);

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) sets a different resource.
    return com.rentetor.rentetor.R.layout.chat_room_header;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChatRoomHeaderView dataBindingModel, final int position) {
  }

  @Override
  public void bind(final ChatRoomHeaderView dataBindingModel) {
    super.bind(dataBindingModel);
    // A set bit means a value was given, even null; a clear bit lets the view apply its own
    // default through the no-argument setter.
    if (assignedAttributes.get(0)) {
      dataBindingModel.setViewHeight(viewHeight);
    } else {
      dataBindingModel.setViewHeight();
    }

    // Resolved against the view's own Context, so resource-based titles follow that context's
    // locale and configuration.
    dataBindingModel.setTitle(title.toString(dataBindingModel.getContext()));

    dataBindingModel.setAvatars(avatars);

    if (assignedAttributes.get(2)) {
      dataBindingModel.setOnClick(onClick);
    } else {
      dataBindingModel.setOnClick();
    }
  }

  @Override
  public void bind(final ChatRoomHeaderView dataBindingModel,
      EpoxyModel previousModel) {
    // A model of another type gives nothing to compare against, so every attribute is written.
    if (!(previousModel instanceof ChatRoomHeaderViewModel_)) {
      bind(dataBindingModel);
      return;
    }
    ChatRoomHeaderViewModel_ that = (ChatRoomHeaderViewModel_) previousModel;
    super.bind(dataBindingModel);
    // Covers four cases. Given 120 before and 120 now, nothing is written. Given 120 before and
    // unassigned now, setViewHeight() restores the default. Unassigned before and 120 now writes
    // 120. Unassigned in both leaves the view as it is.
    if (assignedAttributes.get(0)) {
      if (that.assignedAttributes.get(0)) {
        if (viewHeight != null ? !viewHeight.equals(that.viewHeight) : that.viewHeight != null) {
          dataBindingModel.setViewHeight(viewHeight);
        }
      } else {
        dataBindingModel.setViewHeight(viewHeight);
      }
    } else if (that.assignedAttributes.get(0)) {
        dataBindingModel.setViewHeight();
    }

    // StringAttributeData equality decides the change, so the Context lookup runs only when the
    // title differs.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      dataBindingModel.setTitle(title.toString(dataBindingModel.getContext()));
    }

    if (avatars != null ? !avatars.equals(that.avatars) : that.avatars != null) {
      dataBindingModel.setAvatars(avatars);
    }

    if (assignedAttributes.get(2)) {
      if (that.assignedAttributes.get(2)) {
        // For Kotlin lambdas equals is usually identity, so passing a new lambda on each build
        // counts as a change and it is written again.
        if (onClick != null ? !onClick.equals(that.onClick): that.onClick != null) {
          dataBindingModel.setOnClick(onClick);
        }
      } else {
        dataBindingModel.setOnClick(onClick);
      }
    } else if (that.assignedAttributes.get(2)) {
        dataBindingModel.setOnClick();
    }
  }

  @Override
  public void handlePostBind(final ChatRoomHeaderView dataBindingModel,
      final int position) {
    // Runs after binding, with the adapter position, so the listener sees the view with all
    // attributes applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingModel, position);
    }
  }

  @Override
  public ChatRoomHeaderViewModel_ onBind(
      OnModelBoundListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener) {
    // onMutation comes before the assignment so Epoxy can check the change before the model is
    // altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatRoomHeaderView dataBindingModel) {
    // The base unbind runs before the listener is notified.
    super.unbind(dataBindingModel);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingModel);
    }
  }

  @Override
  public ChatRoomHeaderViewModel_ onUnbind(
      OnModelUnboundListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ChatRoomHeaderView dataBindingModel) {
    // The listener is notified before the base class handles the state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingModel, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingModel);
  }

  @Override
  public ChatRoomHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ChatRoomHeaderView dataBindingModel) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingModel, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingModel);
  }

  @Override
  public ChatRoomHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatRoomHeaderViewModel_, ChatRoomHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChatRoomHeaderViewModel_ viewHeight(Integer viewHeight) {
    // The bit is set even for a null argument, which makes bind call setViewHeight(null) rather
    // than the default setter.
    assignedAttributes.set(0);
    onMutation();
    this.viewHeight = viewHeight;
    return this;
  }

  public Integer viewHeight() {
    return viewHeight;
  }

  @Override
  public ChatRoomHeaderViewModel_ avatars(List<String> avatars) {
    // Bit 1 is recorded, but neither bind reads it; avatars are applied whether or not this was
    // called.
    assignedAttributes.set(1);
    onMutation();
    this.avatars = avatars;
    return this;
  }

  public List<String> avatars() {
    return avatars;
  }

  @Override
  public ChatRoomHeaderViewModel_ onClick(Function0<Unit> onClick) {
    assignedAttributes.set(2);
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick;
  }

  /**
   * Takes a Context because a resource-based title can only be turned into text through resources.
   */
  public CharSequence getTitle(Context context) {
    return title.toString(context);
  }

  @Override
  public ChatRoomHeaderViewModel_ title(CharSequence title) {
    // The title setters update the existing StringAttributeData in place and touch no bit.
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  public ChatRoomHeaderViewModel_ title(int stringRes) {
    onMutation();
    title.setValue(stringRes);
    return this;
  }

  @Override
  public ChatRoomHeaderViewModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    title.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ChatRoomHeaderViewModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // The quantity selects the plural form, and formatArgs fill its placeholders.
    title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @SuppressWarnings("deprecation")
  @Override
  public ChatRoomHeaderViewModel_ id(long id) {
    // Each id overload delegates to the base class, which computes the id, and returns this typed
    // as the subclass so chained calls keep working.
    super.id(id);
    return this;
  }

  @SuppressWarnings("deprecation")
  @Override
  public ChatRoomHeaderViewModel_ id(Number... _epoxyIdHashes) {
    super.id(_epoxyIdHashes);
    return this;
  }

  @SuppressWarnings("deprecation")
  @Override
  public ChatRoomHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @SuppressWarnings("deprecation")
  @Override
  public ChatRoomHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @SuppressWarnings("deprecation")
  @Override
  public ChatRoomHeaderViewModel_ id(CharSequence key1, CharSequence... _epoxyIdHashes) {
    super.id(key1, _epoxyIdHashes);
    return this;
  }

  @SuppressWarnings("deprecation")
  @Override
  public ChatRoomHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChatRoomHeaderViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChatRoomHeaderViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row fills the whole grid width. With 3 spans it returns 3. A callback passed to
    // spanSizeOverride takes precedence over this method.
    return totalSpanCount;
  }

  @Override
  public ChatRoomHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatRoomHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatRoomHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ChatRoomHeaderViewModel_ reset() {
    // Clears listeners, bits and values. The title gets a fresh StringAttributeData so that no
    // resource or format arguments from before carry over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    viewHeight = null;
    avatars = null;
    onClick = null;
    title = new StringAttributeData((CharSequence) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChatRoomHeaderViewModel_)) return false;
    // The base class compares its own fields first; a mismatch there ends the check.
    if (!super.equals(o)) return false;

    ChatRoomHeaderViewModel_ that = (ChatRoomHeaderViewModel_) o;

    // Listeners count only by presence. Swapping one non-null listener for another does not make
    // the models unequal, though the new one is still stored and called.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (viewHeight != null ? !viewHeight.equals(that.viewHeight) : that.viewHeight != null) return false;
    if (avatars != null ? !avatars.equals(that.avatars) : that.avatars != null) return false;
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: listeners add 1 or 0, and values add their own hash or 0 for null, so equal
    // models get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewHeight != null ? viewHeight.hashCode() : 0);
    result = 31 * result + (avatars != null ? avatars.hashCode() : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists viewHeight, avatars and title, then appends the base model's string.
    return "ChatRoomHeaderViewModel_{" +
        "viewHeight_Integer=" + viewHeight +
        ", avatars_List=" + avatars +
        ", title_StringAttributeData=" + title +
        "}" + super.toString();
  }
}
