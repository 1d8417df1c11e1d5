/*
 * Supplies a DialogsManager by resolving a Context, a NotificationPermissionDialogManager, a
 * RatingDialogManager and a LoadingDialogManager and passing them to
 * DialogsModule.provideDialogManager. The three dialog-manager inputs are of the same types that
 * the other DialogsModule factories in this package produce. create stores the providers, and
 * get() resolves all four on each call. The static provideDialogManager runs the module method and
 * null-checks what it returns.
 */
package com.dalvero.stickermaker.core.di;

import android.content.Context;

import com.dalvero.stickermaker.core.managers.dialog.DialogsManager;
import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager;
import com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManager;
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ProvideDialogManagerFactory implements Factory<DialogsManager> {
  private final DialogsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider;

  /**
   * Yields the RatingDialogManager that the module method receives as its ratePopUpManager
   * argument.
   */
  private final Provider<RatingDialogManager> ratePopUpManagerProvider;

  private final Provider<LoadingDialogManager> loadingDialogManagerProvider;

  public DialogsModule_ProvideDialogManagerFactory(DialogsModule module,
      Provider<Context> contextProvider,
      Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationPermissionDialogManagerProvider = notificationPermissionDialogManagerProvider;
    this.ratePopUpManagerProvider = ratePopUpManagerProvider;
    this.loadingDialogManagerProvider = loadingDialogManagerProvider;
  }

  @Override
  public DialogsManager get() {
    // The four providers are resolved left to right on every call, starting with the Context. This
    // class holds no DialogsManager, so repeated calls return whatever the module builds each
    // time.
    return provideDialogManager(module, contextProvider.get(), notificationPermissionDialogManagerProvider.get(), ratePopUpManagerProvider.get(), loadingDialogManagerProvider.get());
  }

  public static DialogsModule_ProvideDialogManagerFactory create(DialogsModule module,
      Provider<Context> contextProvider,
      Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    // The parameters are stored in the same order as the constructor takes them. Passing a
    // provider of a different type into a slot will not compile, because each slot is typed.
    return new DialogsModule_ProvideDialogManagerFactory(module, contextProvider, notificationPermissionDialogManagerProvider, ratePopUpManagerProvider, loadingDialogManagerProvider);
  }

  public static DialogsManager provideDialogManager(DialogsModule module, Context context,
      NotificationPermissionDialogManager notificationPermissionDialogManager,
      RatingDialogManager ratePopUpManager, LoadingDialogManager loadingDialogManager) {
    // Throws a NullPointerException if provideDialogManager returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDialogManager(context, notificationPermissionDialogManager, ratePopUpManager, loadingDialogManager));
  }
}
