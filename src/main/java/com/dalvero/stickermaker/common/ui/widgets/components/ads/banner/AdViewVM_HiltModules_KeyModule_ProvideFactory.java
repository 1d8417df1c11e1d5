/*
 * Supplies the true marker from AdViewVM_HiltModules.KeyModule. create() returns one shared
 * stateless factory, held in a holder class that is initialised on first use.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.ads.banner;

import dagger.internal.Factory;

public final class AdViewVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into the Boolean that Factory requires.
    return provide();
  }

  public static AdViewVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdViewVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AdViewVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdViewVM_HiltModules_KeyModule_ProvideFactory();
  }
}
