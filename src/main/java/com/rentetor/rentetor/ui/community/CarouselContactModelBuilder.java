/*
 * Declares the chainable setter contract for the contact-card model CarouselContactModel_. Each
 * method records one card property or Epoxy option and returns the builder, so calls can be strung
 * together. Callers can depend on this interface rather than the concrete class, while the
 * listener hooks still receive the concrete model and its CarouselContactModel.Holder.
 */
package com.rentetor.rentetor.ui.community;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for the CarouselContactModel_ Epoxy model.
 */
public interface CarouselContactModelBuilder {
  CarouselContactModelBuilder username(String username);

  CarouselContactModelBuilder avatarUrl(String avatarUrl);

  CarouselContactModelBuilder primaryDescription(String primaryDescription);

  /**
   * Takes a no-argument callback returning Unit, which is the shape of a Kotlin lambda; the
   * implementing model stores it as-is.
   */
  CarouselContactModelBuilder primaryActionClicked(Function0<Unit> onClick);

  CarouselContactModelBuilder alreadyInvitedToRentetor(boolean alreadyInvitedToRentetor);

  /**
   * The id overloads offer different ways to give the model its identity: one or two longs, a
   * varargs of Numbers, or a CharSequence key alone, with more keys, or with a long.
   */
  CarouselContactModelBuilder id(long p0);

  CarouselContactModelBuilder id(CharSequence p0);

  CarouselContactModelBuilder id(Number... p0);

  CarouselContactModelBuilder id(long p0, long p1);

  CarouselContactModelBuilder id(CharSequence p0, CharSequence... p1);

  CarouselContactModelBuilder id(CharSequence p0, long p1);

  CarouselContactModelBuilder layout(int p0);

  CarouselContactModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * Listener parameters use the concrete model and holder types, so callbacks receive them without
   * casting.
   */
  CarouselContactModelBuilder onBind(
      OnModelBoundListener<CarouselContactModel_, CarouselContactModel.Holder> p0);

  CarouselContactModelBuilder onUnbind(
      OnModelUnboundListener<CarouselContactModel_, CarouselContactModel.Holder> p0);

  CarouselContactModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselContactModel_, CarouselContactModel.Holder> p0);

  CarouselContactModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselContactModel_, CarouselContactModel.Holder> p0);
}
