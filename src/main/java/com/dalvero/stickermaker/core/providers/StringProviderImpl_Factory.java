/*
 * Creates StringProviderImpl objects for Dagger from a Context provider. get fetches the Context
 * and forwards it to newInstance, which calls the constructor. create wraps a given provider in a
 * new factory, and nothing is cached between calls.
 */
package com.dalvero.stickermaker.core.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringProviderImpl_Factory implements Factory<StringProviderImpl> {
  private final Provider<Context> contextProvider;

  public StringProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static StringProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new StringProviderImpl_Factory(contextProvider);
  }

  public static StringProviderImpl newInstance(Context context) {
    return new StringProviderImpl(context);
  }
}
