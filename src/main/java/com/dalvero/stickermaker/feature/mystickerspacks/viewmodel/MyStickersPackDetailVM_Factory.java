/*
 * Builds MyStickersPackDetailVM objects for Dagger from seven providers: analytics, the pack
 * repository, the dispatcher, dialogs, the loading dialog, WhatsApp and sharing. create only
 * stores the providers. Each later get call pulls one value from every provider and passes them to
 * newInstance, which runs the view model constructor. newInstance can also be called on its own
 * with ready objects, skipping the providers entirely.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import com.dalvero.stickermaker.core.managers.dialog.DialogsManager;
import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager;
import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.share.ShareService;
import com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService;
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory it acts as a Provider, so the graph can ask it for a view model as often as needed
 * without knowing the constructor.
 */
public final class MyStickersPackDetailVM_Factory implements Factory<MyStickersPackDetailVM> {
  /**
   * The fields hold providers rather than resolved values, so no dependency is requested until get
   * runs. Each field feeds the constructor parameter in the same position.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<MyStickersPackRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DialogsManager> dialogManagerProvider;

  private final Provider<LoadingDialogManager> loadingDialogsManagerProvider;

  private final Provider<WhatsAppService> whatsAppProvider;

  private final Provider<ShareService> shareServiceProvider;

  /**
   * Every parameter has a distinct type, so a provider passed in the wrong slot fails to compile
   * rather than being wired to the wrong dependency.
   */
  public MyStickersPackDetailVM_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MyStickersPackRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<LoadingDialogManager> loadingDialogsManagerProvider,
      Provider<WhatsAppService> whatsAppProvider, Provider<ShareService> shareServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.loadingDialogsManagerProvider = loadingDialogsManagerProvider;
    this.whatsAppProvider = whatsAppProvider;
    this.shareServiceProvider = shareServiceProvider;
  }

  @Override
  public MyStickersPackDetailVM get() {
    // Providers are queried in field order, once per call, and a fresh view model is built each
    // time, so two get calls never return the same object.
    return newInstance(analyticsServiceProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), dialogManagerProvider.get(), loadingDialogsManagerProvider.get(), whatsAppProvider.get(), shareServiceProvider.get());
  }

  /**
   * This static entry point is used by the dependency graph. It wraps the providers and calls none
   * of them.
   */
  public static MyStickersPackDetailVM_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<MyStickersPackRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<LoadingDialogManager> loadingDialogsManagerProvider,
      Provider<WhatsAppService> whatsAppProvider, Provider<ShareService> shareServiceProvider) {
    return new MyStickersPackDetailVM_Factory(analyticsServiceProvider, repositoryProvider, dispatcherProvider, dialogManagerProvider, loadingDialogsManagerProvider, whatsAppProvider, shareServiceProvider);
  }

  /**
   * The argument order must match the MyStickersPackDetailVM constructor. This is the only place
   * in the factory that calls that constructor.
   */
  public static MyStickersPackDetailVM newInstance(AnalyticsService analyticsService,
      MyStickersPackRepository repository, DispatcherProvider dispatcherProvider,
      DialogsManager dialogManager, LoadingDialogManager loadingDialogsManager,
      WhatsAppService whatsAppService, ShareService shareService) {
    return new MyStickersPackDetailVM(analyticsService, repository, dispatcherProvider, dialogManager, loadingDialogsManager, whatsAppService, shareService);
  }
}
