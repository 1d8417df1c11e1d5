/*
 * Builds TutorialVM objects from three providers: analytics, notifications and the dialogs
 * manager. create stores the providers. Each get resolves all three and hands them to newInstance,
 * which runs the TutorialVM constructor. newInstance can also be called alone when the caller
 * already has the three services.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import com.dalvero.stickermaker.core.managers.dialog.DialogsManager;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.notification.NotificationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialVM_Factory implements Factory<TutorialVM> {
  /**
   * Holding providers delays every lookup until get, so the factory can be built before the
   * services exist.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<DialogsManager> dialogManagerProvider;

  public TutorialVM_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<DialogsManager> dialogManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public TutorialVM get() {
    // The providers are asked in field order, analytics first, and a new TutorialVM is returned on
    // every call.
    return newInstance(analyticsServiceProvider.get(), notificationServiceProvider.get(), dialogManagerProvider.get());
  }

  public static TutorialVM_Factory create(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<DialogsManager> dialogManagerProvider) {
    return new TutorialVM_Factory(analyticsServiceProvider, notificationServiceProvider, dialogManagerProvider);
  }

  /**
   * The parameter order must match the TutorialVM constructor. A constructor change needs the same
   * change here and in get.
   */
  public static TutorialVM newInstance(AnalyticsService analyticsService,
      NotificationService notificationService, DialogsManager dialogManager) {
    return new TutorialVM(analyticsService, notificationService, dialogManager);
  }
}
