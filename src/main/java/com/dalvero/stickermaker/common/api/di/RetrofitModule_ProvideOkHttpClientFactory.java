/*
 * Supplies the OkHttpClient to Dagger through RetrofitModule.provideOkHttpClient. get() resolves
 * the RequestInterceptor at once but passes the HttpLoggingInterceptor as an unresolved Provider,
 * so the module method decides whether and when a logging interceptor is obtained. The result goes
 * through a null check before it is returned.
 */
package com.dalvero.stickermaker.common.api.di;

import com.dalvero.stickermaker.common.api.configs.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  /**
   * Kept as a Provider and never resolved in this class; only the module method can call its
   * get().
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.requestInterceptorProvider = requestInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() resolves a RequestInterceptor and invokes the module method again; no client is
    // cached here.
    return provideOkHttpClient(module, requestInterceptorProvider.get(), httpLoggingInterceptorProvider);
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(RetrofitModule module,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, requestInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(RetrofitModule instance,
      RequestInterceptor requestInterceptor, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(requestInterceptor, httpLoggingInterceptorProvider));
  }
}
