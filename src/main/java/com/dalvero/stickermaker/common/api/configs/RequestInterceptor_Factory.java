/*
 * Builds RequestInterceptor instances for Dagger: get() resolves a Context from the stored
 * Provider and passes it to newInstance, which calls the constructor directly.
 */
package com.dalvero.stickermaker.common.api.configs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<Context> contextProvider;

  public RequestInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestInterceptor get() {
    // The Context is looked up on every call rather than when the factory is built, and each call
    // returns a new interceptor.
    return newInstance(contextProvider.get());
  }

  public static RequestInterceptor_Factory create(Provider<Context> contextProvider) {
    return new RequestInterceptor_Factory(contextProvider);
  }

  public static RequestInterceptor newInstance(Context context) {
    return new RequestInterceptor(context);
  }
}
