/*
 * Builds NotificationPermissionDialogVM for Dagger from five dependencies: analytics, the general
 * dialogs manager, the notification-permission dialog manager, the notification-permission manager
 * and a dispatcher provider. The factory keeps one Provider per dependency. get() resolves them in
 * that order on each call and passes them to newInstance, which calls the view model constructor.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import com.dalvero.stickermaker.core.managers.dialog.DialogsManager;
import com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManager;
import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManager;
import com.dalvero.stickermaker.core.providers.DispatcherProvider;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionDialogVM_Factory implements Factory<NotificationPermissionDialogVM> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Feeds the dialogsManager argument of newInstance. The field name differs from the parameter
   * name, but both use the same DialogsManager type.
   */
  private final Provider<DialogsManager> dialogManagerProvider;

  private final Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider;

  /**
   * Supplies NotificationPermissionManager, which is a different type from the
   * NotificationPermissionDialogManager provider above. Positions three and four of newInstance
   * take those two in that order.
   */
  private final Provider<NotificationPermissionManager> notificationPermissionProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public NotificationPermissionDialogVM_Factory(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider,
      Provider<NotificationPermissionManager> notificationPermissionProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.notificationPermissionDialogManagerProvider = notificationPermissionDialogManagerProvider;
    this.notificationPermissionProvider = notificationPermissionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationPermissionDialogVM get() {
    // The providers are read afresh on every call, so each new view model gets whatever instances
    // the bindings yield at that moment.
    return newInstance(analyticsServiceProvider.get(), dialogManagerProvider.get(), notificationPermissionDialogManagerProvider.get(), notificationPermissionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Wraps the five providers without resolving any of them, so no service is constructed when the
   * factory is created.
   */
  public static NotificationPermissionDialogVM_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider,
      Provider<NotificationPermissionManager> notificationPermissionProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new NotificationPermissionDialogVM_Factory(analyticsServiceProvider, dialogManagerProvider, notificationPermissionDialogManagerProvider, notificationPermissionProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold all five instances build the view model directly, without
   * providers.
   */
  public static NotificationPermissionDialogVM newInstance(AnalyticsService analyticsService,
      DialogsManager dialogsManager,
      NotificationPermissionDialogManager notificationPermissionDialogManager,
      NotificationPermissionManager notificationPermissionManager,
      DispatcherProvider dispatcherProvider) {
    return new NotificationPermissionDialogVM(analyticsService, dialogsManager, notificationPermissionDialogManager, notificationPermissionManager, dispatcherProvider);
  }
}
