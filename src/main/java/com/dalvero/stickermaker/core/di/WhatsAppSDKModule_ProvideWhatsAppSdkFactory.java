/*
 * Yields a WhatsAppService for Dagger by resolving a Context and a ConfigService and passing both
 * to WhatsAppSDKModule.provideWhatsAppSdk. The module instance and both providers are kept from
 * construction, and every get() call resolves them again before invoking the module.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.services.configs.ConfigService;
import com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhatsAppSDKModule_ProvideWhatsAppSdkFactory implements Factory<WhatsAppService> {
  private final WhatsAppSDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  public WhatsAppSDKModule_ProvideWhatsAppSdkFactory(WhatsAppSDKModule module,
      Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public WhatsAppService get() {
    // Context is resolved before ConfigService, following Java's left-to-right argument
    // evaluation.
    return provideWhatsAppSdk(module, contextProvider.get(), configServiceProvider.get());
  }

  public static WhatsAppSDKModule_ProvideWhatsAppSdkFactory create(WhatsAppSDKModule module,
      Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {
    return new WhatsAppSDKModule_ProvideWhatsAppSdkFactory(module, contextProvider, configServiceProvider);
  }

  public static WhatsAppService provideWhatsAppSdk(WhatsAppSDKModule instance, Context context,
      ConfigService configService) {
    // A null from provideWhatsAppSdk becomes a NullPointerException rather than a null service
    // handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideWhatsAppSdk(context, configService));
  }
}
