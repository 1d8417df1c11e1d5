/*
 * Supplies a NotificationService by calling NotificationModule.provideNotificationService, which
 * takes no inputs. A null result is rejected.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.notification.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final NotificationModule module;

  public NotificationModule_ProvideNotificationServiceFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(module);
  }

  public static NotificationModule_ProvideNotificationServiceFactory create(
      NotificationModule module) {
    return new NotificationModule_ProvideNotificationServiceFactory(module);
  }

  public static NotificationService provideNotificationService(NotificationModule module) {
    // checkNotNullFromProvides raises a NullPointerException when the module returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(module.provideNotificationService());
  }
}
