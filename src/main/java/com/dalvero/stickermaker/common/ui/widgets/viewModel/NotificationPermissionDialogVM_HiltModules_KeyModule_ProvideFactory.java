/*
 * Exposes KeyModule's constant true for the NotificationPermissionDialogVM key as a Dagger Factory
 * of Boolean. create() returns one shared instance.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import dagger.internal.Factory;

public final class NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationPermissionDialogVM_HiltModules.KeyModule.provide();
  }

  /**
   * The lazy holder creates INSTANCE at the first create() call, and class initialization
   * guarantees it is built only once.
   */
  private static final class InstanceHolder {
    private static final NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory();
  }
}
