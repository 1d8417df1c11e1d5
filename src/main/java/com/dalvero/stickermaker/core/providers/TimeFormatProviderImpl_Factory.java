/*
 * Supplies TimeFormatProviderImpl objects to Dagger, with a Context as the only dependency. Each
 * get call reads the Context provider once and passes the value to newInstance, which runs the
 * constructor. create builds a new factory around a given provider.
 */
package com.dalvero.stickermaker.core.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeFormatProviderImpl_Factory implements Factory<TimeFormatProviderImpl> {
  private final Provider<Context> contextProvider;

  public TimeFormatProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeFormatProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static TimeFormatProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new TimeFormatProviderImpl_Factory(contextProvider);
  }

  public static TimeFormatProviderImpl newInstance(Context context) {
    return new TimeFormatProviderImpl(context);
  }
}
