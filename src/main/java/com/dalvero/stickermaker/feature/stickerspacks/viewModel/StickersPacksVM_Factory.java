/*
 * Supplies StickersPacksVM instances to dependency injection by holding one provider for each of
 * the view model's ten dependencies. get() asks every provider for an instance and forwards the
 * results, in constructor order, to newInstance, which calls the StickersPacksVM constructor.
 * create() wraps a set of providers in a new factory. The only state is the ten stored providers,
 * which are set once and never reassigned. Each get() call builds a new view model.
 */
package com.dalvero.stickermaker.feature.stickerspacks.viewModel;

import com.dalvero.stickermaker.core.managers.dialog.DialogsManager;
import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;
import com.dalvero.stickermaker.core.services.share.ShareService;
import com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService;
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase;
import com.dalvero.stickermaker.database.common.usecases.LoadRecommendedStickersPacksUseCase;
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary.StickerEditorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickersPacksVM_Factory implements Factory<StickersPacksVM> {
  /**
   * Each provider field is assigned once in the constructor and read only in get(). Some names
   * differ from their types: whatsAppProvider supplies WhatsAppService, and dialogManagerProvider
   * supplies DialogsManager.
   */
  private final Provider<WhatsAppService> whatsAppProvider;

  private final Provider<LoadRecommendedStickersPacksUseCase> loadRecommendedStickersPacksUseCaseProvider;

  private final Provider<DialogsManager> dialogManagerProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<MyStickersPackRepository> myStickersPackRepositoryProvider;

  /**
   * This field holds a Provider of DispatcherProvider, not a DispatcherProvider itself, so get()
   * must be called on it to obtain the dispatcher source.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<StickerEditorManager> stickerEditorManagerProvider;

  private final Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * The constructor stores the providers without calling them, so no dependency is built until
   * get() runs.
   */
  public StickersPacksVM_Factory(Provider<WhatsAppService> whatsAppProvider,
      Provider<LoadRecommendedStickersPacksUseCase> loadRecommendedStickersPacksUseCaseProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<MyStickersPackRepository> myStickersPackRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<StickerEditorManager> stickerEditorManagerProvider,
      Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider,
      Provider<ConfigService> configServiceProvider) {
    this.whatsAppProvider = whatsAppProvider;
    this.loadRecommendedStickersPacksUseCaseProvider = loadRecommendedStickersPacksUseCaseProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.myStickersPackRepositoryProvider = myStickersPackRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.stickerEditorManagerProvider = stickerEditorManagerProvider;
    this.loadAppConfigsUseCaseProvider = loadAppConfigsUseCaseProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public StickersPacksVM get() {
    // Java evaluates these provider calls left to right, once each per get(). If a provider
    // throws, the remaining providers are not called and no view model is built.
    return newInstance(whatsAppProvider.get(), loadRecommendedStickersPacksUseCaseProvider.get(), dialogManagerProvider.get(), shareServiceProvider.get(), myStickersPackRepositoryProvider.get(), dispatcherProvider.get(), analyticsServiceProvider.get(), stickerEditorManagerProvider.get(), loadAppConfigsUseCaseProvider.get(), configServiceProvider.get());
  }

  /**
   * This static entry point does the same as calling the constructor with the same ten providers,
   * in the same order.
   */
  public static StickersPacksVM_Factory create(Provider<WhatsAppService> whatsAppProvider,
      Provider<LoadRecommendedStickersPacksUseCase> loadRecommendedStickersPacksUseCaseProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<MyStickersPackRepository> myStickersPackRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<StickerEditorManager> stickerEditorManagerProvider,
      Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider,
      Provider<ConfigService> configServiceProvider) {
    return new StickersPacksVM_Factory(whatsAppProvider, loadRecommendedStickersPacksUseCaseProvider, dialogManagerProvider, shareServiceProvider, myStickersPackRepositoryProvider, dispatcherProvider, analyticsServiceProvider, stickerEditorManagerProvider, loadAppConfigsUseCaseProvider, configServiceProvider);
  }

  /**
   * Builds the view model directly from instances the caller already holds, bypassing the
   * providers. Its parameters match the StickersPacksVM constructor one to one and in the same
   * order.
   */
  public static StickersPacksVM newInstance(WhatsAppService whatsAppService,
      LoadRecommendedStickersPacksUseCase loadRecommendedStickersPacksUseCase,
      DialogsManager dialogsManager, ShareService shareService,
      MyStickersPackRepository myStickersPackRepository, DispatcherProvider dispatcherProvider,
      AnalyticsService analyticsService, StickerEditorManager stickerEditorManager,
      LoadAppConfigsUseCase loadAppConfigsUseCase, ConfigService configService) {
    return new StickersPacksVM(whatsAppService, loadRecommendedStickersPacksUseCase, dialogsManager, shareService, myStickersPackRepository, dispatcherProvider, analyticsService, stickerEditorManager, loadAppConfigsUseCase, configService);
  }
}
