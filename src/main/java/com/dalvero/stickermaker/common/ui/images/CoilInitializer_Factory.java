/*
 * Creates CoilInitializer objects from an Android Context. get() reads the Context provider on
 * each call and passes the value to newInstance, so every call builds a new CoilInitializer.
 */
package com.dalvero.stickermaker.common.ui.images;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoilInitializer_Factory implements Factory<CoilInitializer> {
  private final Provider<Context> contextProvider;

  public CoilInitializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoilInitializer get() {
    return newInstance(contextProvider.get());
  }

  public static CoilInitializer_Factory create(Provider<Context> contextProvider) {
    return new CoilInitializer_Factory(contextProvider);
  }

  /**
   * Static, so code that already holds a Context can build one without a provider.
   */
  public static CoilInitializer newInstance(Context context) {
    return new CoilInitializer(context);
  }
}
