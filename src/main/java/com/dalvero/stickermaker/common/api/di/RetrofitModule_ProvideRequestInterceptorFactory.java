/*
 * Supplies a RequestInterceptor to Dagger through RetrofitModule.provideRequestInterceptor rather
 * than the interceptor's own constructor. get() resolves the Context from its Provider and hands
 * it, with the stored module, to the static provideRequestInterceptor, which null-checks what the
 * module returns.
 */
package com.dalvero.stickermaker.common.api.di;

import android.content.Context;

import com.dalvero.stickermaker.common.api.configs.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideRequestInterceptorFactory(RetrofitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestInterceptor get() {
    return provideRequestInterceptor(module, contextProvider.get());
  }

  public static RetrofitModule_ProvideRequestInterceptorFactory create(RetrofitModule module,
      Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideRequestInterceptorFactory(module, contextProvider);
  }

  public static RequestInterceptor provideRequestInterceptor(RetrofitModule instance,
      Context context) {
    // A null return from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestInterceptor(context));
  }
}
