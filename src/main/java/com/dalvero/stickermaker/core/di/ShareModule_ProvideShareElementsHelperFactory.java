/*
 * Builds a GetShareElementsHelper for Dagger by resolving a Context from its provider and passing
 * it to ShareModule.provideShareElementsHelper. The module and the provider are fixed at
 * construction, and get() repeats the lookup and the module call each time it runs.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.services.share.GetShareElementsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareModule_ProvideShareElementsHelperFactory implements Factory<GetShareElementsHelper> {
  private final ShareModule module;

  private final Provider<Context> contextProvider;

  public ShareModule_ProvideShareElementsHelperFactory(ShareModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetShareElementsHelper get() {
    return provideShareElementsHelper(module, contextProvider.get());
  }

  public static ShareModule_ProvideShareElementsHelperFactory create(ShareModule module,
      Provider<Context> contextProvider) {
    return new ShareModule_ProvideShareElementsHelperFactory(module, contextProvider);
  }

  public static GetShareElementsHelper provideShareElementsHelper(ShareModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // yields either a helper or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideShareElementsHelper(context));
  }
}
