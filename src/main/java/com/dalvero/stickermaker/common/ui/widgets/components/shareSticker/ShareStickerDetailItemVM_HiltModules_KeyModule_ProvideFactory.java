/*
 * Supplies the true marker from ShareStickerDetailItemVM_HiltModules.KeyModule. create() returns
 * one shared stateless factory, held in a holder class that is initialised on first use.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker;

import dagger.internal.Factory;

public final class ShareStickerDetailItemVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into the Boolean that the Factory interface requires.
    return provide();
  }

  public static ShareStickerDetailItemVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShareStickerDetailItemVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ShareStickerDetailItemVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareStickerDetailItemVM_HiltModules_KeyModule_ProvideFactory();
  }
}
