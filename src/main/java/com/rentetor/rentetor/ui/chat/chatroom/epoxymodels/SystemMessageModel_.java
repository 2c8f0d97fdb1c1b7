package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;

/**
 * Generated file. Do not modify! (epoxy-processor form, for SystemMessageModel)
 */
public class SystemMessageModel_ extends SystemMessageModel implements GeneratedModel<SystemMessageModel.Holder>, SystemMessageModelBuilder {
  private OnModelBoundListener<SystemMessageModel_, SystemMessageModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SystemMessageModel_, SystemMessageModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SystemMessageModel_, SystemMessageModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SystemMessageModel_, SystemMessageModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SystemMessageModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SystemMessageModel.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final SystemMessageModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public SystemMessageModel_ onBind(OnModelBoundListener<SystemMessageModel_, SystemMessageModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SystemMessageModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SystemMessageModel_ onUnbind(OnModelUnboundListener<SystemMessageModel_, SystemMessageModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SystemMessageModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SystemMessageModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SystemMessageModel_, SystemMessageModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final SystemMessageModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SystemMessageModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SystemMessageModel_, SystemMessageModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SystemMessageModel_ avatarUrl(String avatarUrl) {
    onMutation();
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  public String avatarUrl() {
    return super.getAvatarUrl();
  }

  @Override
  public SystemMessageModel_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public SystemMessageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SystemMessageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SystemMessageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SystemMessageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SystemMessageModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SystemMessageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SystemMessageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SystemMessageModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SystemMessageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SystemMessageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SystemMessageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SystemMessageModel.Holder createNewHolder() {
    return new SystemMessageModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_chat_system_message;
  }

  @Override
  public SystemMessageModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAvatarUrl(null);
    super.setText(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SystemMessageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SystemMessageModel_ that = (SystemMessageModel_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((super.getAvatarUrl() != null ? !super.getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null)) {
      return false;
    }
    if ((super.getText() != null ? !super.getText().equals(that.getText()) : that.getText() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (super.getAvatarUrl() != null ? super.getAvatarUrl().hashCode() : 0);
    _result = 31 * _result + (super.getText() != null ? super.getText().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "SystemMessageModel_{" +
        "avatarUrl=" + super.getAvatarUrl() +
        ", text=" + super.getText() +
    "}" + super.toString();
  }
}
