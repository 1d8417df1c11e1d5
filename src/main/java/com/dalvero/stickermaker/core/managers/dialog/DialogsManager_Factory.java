/*
 * Creates DialogsManager instances for Dagger through the class's constructor rather than a module
 * method. It holds providers for a Context and three dialog managers, for notification permission,
 * rating and loading, resolves each in that order whenever get() runs, and passes them to
 * newInstance. The static create builds the factory from those providers, and newInstance
 * constructs a DialogsManager directly from ready values.
 */
package com.dalvero.stickermaker.core.managers.dialog;

import android.content.Context;

import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager;
import com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManager;
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogsManager_Factory implements Factory<DialogsManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<NotificationPermissionDialogManager> permissionManagerProvider;

  /**
   * Named ratePopUpManager but typed as RatingDialogManager; it fills the constructor's third
   * argument.
   */
  private final Provider<RatingDialogManager> ratePopUpManagerProvider;

  private final Provider<LoadingDialogManager> loadingDialogManagerProvider;

  public DialogsManager_Factory(Provider<Context> mContextProvider,
      Provider<NotificationPermissionDialogManager> permissionManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.ratePopUpManagerProvider = ratePopUpManagerProvider;
    this.loadingDialogManagerProvider = loadingDialogManagerProvider;
  }

  @Override
  public DialogsManager get() {
    // No null check is applied here, unlike the module-backed factories, since a constructor
    // cannot return null.
    return newInstance(mContextProvider.get(), permissionManagerProvider.get(), ratePopUpManagerProvider.get(), loadingDialogManagerProvider.get());
  }

  public static DialogsManager_Factory create(Provider<Context> mContextProvider,
      Provider<NotificationPermissionDialogManager> permissionManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    return new DialogsManager_Factory(mContextProvider, permissionManagerProvider, ratePopUpManagerProvider, loadingDialogManagerProvider);
  }

  public static DialogsManager newInstance(Context mContext,
      NotificationPermissionDialogManager permissionManager,
      RatingDialogManager ratePopUpManager, LoadingDialogManager loadingDialogManager) {
    // Argument order must match the DialogsManager constructor: context, permission manager,
    // rating manager, loading manager.
    return new DialogsManager(mContext, permissionManager, ratePopUpManager, loadingDialogManager);
  }
}
