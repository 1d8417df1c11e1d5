/*
 * Wraps ShareStickerVM_HiltModules.KeyModule.provide as a Factory of Boolean whose get boxes the
 * constant true. create always returns one shared instance, held in a nested class that is first
 * loaded when create reads it.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import dagger.internal.Factory;

public final class ShareStickerVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShareStickerVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShareStickerVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ShareStickerVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareStickerVM_HiltModules_KeyModule_ProvideFactory();
  }
}
