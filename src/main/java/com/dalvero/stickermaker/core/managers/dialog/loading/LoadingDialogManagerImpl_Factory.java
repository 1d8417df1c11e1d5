/*
 * Hands out LoadingDialogManagerImpl instances, which need no dependencies; create returns one
 * shared factory, while get() and newInstance build a new manager each call.
 */
package com.dalvero.stickermaker.core.managers.dialog.loading;

import dagger.internal.Factory;

public final class LoadingDialogManagerImpl_Factory implements Factory<LoadingDialogManagerImpl> {
  @Override
  public LoadingDialogManagerImpl get() {
    return newInstance();
  }

  public static LoadingDialogManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadingDialogManagerImpl newInstance() {
    return new LoadingDialogManagerImpl();
  }

  /**
   * Holder class defers creating the factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final LoadingDialogManagerImpl_Factory INSTANCE = new LoadingDialogManagerImpl_Factory();
  }
}
