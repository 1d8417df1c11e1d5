/*
 * Builds AddToWhatsAppVM for Dagger from five dependencies: the WhatsApp service, analytics, the
 * interstitial ad service, a dispatcher provider and the dialogs manager. The factory stores a
 * Provider for each one. get() resolves all five in that fixed order and hands them to
 * newInstance, which invokes the view model constructor.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import com.dalvero.stickermaker.core.managers.dialog.DialogsManager;
import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToWhatsAppVM_Factory implements Factory<AddToWhatsAppVM> {
  private final Provider<WhatsAppService> whatsAppProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<InterstitialAdService> interstitialAdServiceProvider;

  /**
   * This wraps the DispatcherProvider object itself. Calling get() on it yields that provider
   * object, not a dispatcher.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DialogsManager> dialogsManagerProvider;

  public AddToWhatsAppVM_Factory(Provider<WhatsAppService> whatsAppProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DialogsManager> dialogsManagerProvider) {
    this.whatsAppProvider = whatsAppProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.interstitialAdServiceProvider = interstitialAdServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
  }

  @Override
  public AddToWhatsAppVM get() {
    // Each provider is resolved once per call and in constructor order. If a constructor parameter
    // is reordered or added, the change must be mirrored here and in newInstance.
    return newInstance(whatsAppProvider.get(), analyticsServiceProvider.get(), interstitialAdServiceProvider.get(), dispatcherProvider.get(), dialogsManagerProvider.get());
  }

  /**
   * This is the static entry point for wiring the factory. It only wraps the providers and
   * resolves nothing until get() runs.
   */
  public static AddToWhatsAppVM_Factory create(Provider<WhatsAppService> whatsAppProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DialogsManager> dialogsManagerProvider) {
    return new AddToWhatsAppVM_Factory(whatsAppProvider, analyticsServiceProvider, interstitialAdServiceProvider, dispatcherProvider, dialogsManagerProvider);
  }

  /**
   * Lets callers that already hold all five service instances build the view model without going
   * through providers.
   */
  public static AddToWhatsAppVM newInstance(WhatsAppService whatsAppService,
      AnalyticsService analyticsService, InterstitialAdService interstitialAdService,
      DispatcherProvider dispatcherProvider, DialogsManager dialogsManager) {
    return new AddToWhatsAppVM(whatsAppService, analyticsService, interstitialAdService, dispatcherProvider, dialogsManager);
  }
}
