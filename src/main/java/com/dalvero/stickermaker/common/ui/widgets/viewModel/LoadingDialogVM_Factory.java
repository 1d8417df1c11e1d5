/*
 * Builds LoadingDialogVM for Dagger from a single LoadingDialogManager. get() resolves it from the
 * stored provider on each call and passes it to newInstance, which invokes the constructor.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingDialogVM_Factory implements Factory<LoadingDialogVM> {
  private final Provider<LoadingDialogManager> loadingDialogManagerProvider;

  public LoadingDialogVM_Factory(Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    this.loadingDialogManagerProvider = loadingDialogManagerProvider;
  }

  @Override
  public LoadingDialogVM get() {
    // A new view model is returned on every call; whether the manager is shared depends on its own
    // binding, not on this factory.
    return newInstance(loadingDialogManagerProvider.get());
  }

  public static LoadingDialogVM_Factory create(
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    return new LoadingDialogVM_Factory(loadingDialogManagerProvider);
  }

  public static LoadingDialogVM newInstance(LoadingDialogManager loadingDialogManager) {
    return new LoadingDialogVM(loadingDialogManager);
  }
}
