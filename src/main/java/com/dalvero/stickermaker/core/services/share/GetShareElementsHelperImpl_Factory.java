/*
 * Builds GetShareElementsHelperImpl objects for Dagger from a Context obtained from a provider.
 * get() resolves the Context each time and passes it to the constructor through newInstance.
 */
package com.dalvero.stickermaker.core.services.share;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShareElementsHelperImpl_Factory implements Factory<GetShareElementsHelperImpl> {
  private final Provider<Context> mContextProvider;

  public GetShareElementsHelperImpl_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public GetShareElementsHelperImpl get() {
    // The Context is fetched when the helper is built, not when the factory is created, so it
    // reflects whatever the Context binding supplies at that moment.
    return newInstance(mContextProvider.get());
  }

  public static GetShareElementsHelperImpl_Factory create(Provider<Context> mContextProvider) {
    return new GetShareElementsHelperImpl_Factory(mContextProvider);
  }

  public static GetShareElementsHelperImpl newInstance(Context mContext) {
    return new GetShareElementsHelperImpl(mContext);
  }
}
