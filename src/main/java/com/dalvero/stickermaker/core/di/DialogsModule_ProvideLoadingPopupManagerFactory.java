/*
 * Supplies a LoadingDialogManager by calling DialogsModule.provideLoadingPopupManager, which needs
 * no dependencies.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogsModule_ProvideLoadingPopupManagerFactory implements Factory<LoadingDialogManager> {
  private final DialogsModule module;

  public DialogsModule_ProvideLoadingPopupManagerFactory(DialogsModule module) {
    this.module = module;
  }

  @Override
  public LoadingDialogManager get() {
    return provideLoadingPopupManager(module);
  }

  public static DialogsModule_ProvideLoadingPopupManagerFactory create(DialogsModule module) {
    return new DialogsModule_ProvideLoadingPopupManagerFactory(module);
  }

  public static LoadingDialogManager provideLoadingPopupManager(DialogsModule module) {
    // The null check turns a null from the module into a NullPointerException at the point of
    // provision.
    return Preconditions.checkNotNullFromProvides(module.provideLoadingPopupManager());
  }
}
