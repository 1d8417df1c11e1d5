/*
 * Supplies the transition animation duration as a long, read from the CommonUiModule singleton
 * INSTANCE. create() returns one shared stateless factory, held in a holder class that the JVM
 * initialises only on first use.
 */
package com.dalvero.stickermaker.common.ui.di;

import dagger.internal.Factory;

public final class CommonUiModule_ProvideTransitionAnimationDurationFactory implements Factory<Long> {
  @Override
  public Long get() {
    // Autoboxes the primitive long into the Long that the Factory interface requires.
    return provideTransitionAnimationDuration();
  }

  public static CommonUiModule_ProvideTransitionAnimationDurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static long provideTransitionAnimationDuration() {
    return CommonUiModule.INSTANCE.provideTransitionAnimationDuration();
  }

  private static final class InstanceHolder {
    private static final CommonUiModule_ProvideTransitionAnimationDurationFactory INSTANCE = new CommonUiModule_ProvideTransitionAnimationDurationFactory();
  }
}
