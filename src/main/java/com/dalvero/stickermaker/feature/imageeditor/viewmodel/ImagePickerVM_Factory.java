/*
 * Dagger Factory that assembles ImagePickerVM from six providers: analytics, image picker service,
 * interstitial ads, sticker pack repository, coroutine dispatchers and dialogs manager. create
 * captures the providers, and every get() resolves all six in order and hands them to newInstance.
 * That static method calls the ViewModel constructor, so the six parameters there and the call in
 * get() must keep the same order as the constructor. Each get() yields a new ImagePickerVM, while
 * the scope of the injected dependencies is left to their providers.
 */
package com.dalvero.stickermaker.feature.imageeditor.viewmodel;

import com.dalvero.stickermaker.core.managers.dialog.DialogsManager;
import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.ImagePickerService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImagePickerVM_Factory implements Factory<ImagePickerVM> {
  // Providers are stored unresolved, so dependency creation waits until a view model is actually
  // requested.
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ImagePickerService> imgPickerServiceProvider;

  private final Provider<InterstitialAdService> interstitialAdServiceProvider;

  private final Provider<MyStickersPackRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DialogsManager> dialogsManagerProvider;

  public ImagePickerVM_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ImagePickerService> imgPickerServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<MyStickersPackRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DialogsManager> dialogsManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.imgPickerServiceProvider = imgPickerServiceProvider;
    this.interstitialAdServiceProvider = interstitialAdServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
  }

  @Override
  public ImagePickerVM get() {
    // All six dependencies are requested on each call, in the same order as the constructor
    // parameters.
    return newInstance(analyticsServiceProvider.get(), imgPickerServiceProvider.get(), interstitialAdServiceProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), dialogsManagerProvider.get());
  }

  // Static entry point for wiring the factory from providers.
  public static ImagePickerVM_Factory create(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ImagePickerService> imgPickerServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<MyStickersPackRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DialogsManager> dialogsManagerProvider) {
    return new ImagePickerVM_Factory(analyticsServiceProvider, imgPickerServiceProvider, interstitialAdServiceProvider, repositoryProvider, dispatcherProvider, dialogsManagerProvider);
  }

  // Lets code that already holds the six dependencies build the view model directly, bypassing the
  // providers.
  public static ImagePickerVM newInstance(AnalyticsService analyticsService,
      ImagePickerService imgPickerService, InterstitialAdService interstitialAdService,
      MyStickersPackRepository repository, DispatcherProvider dispatcherProvider,
      DialogsManager dialogsManager) {
    return new ImagePickerVM(analyticsService, imgPickerService, interstitialAdService, repository, dispatcherProvider, dialogsManager);
  }
}
