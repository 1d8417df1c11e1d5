/*
 * Produces a new NotificationServiceImpl on each get() through a constructor that takes no
 * dependencies.
 */
package com.dalvero.stickermaker.core.services.notification;

import dagger.internal.Factory;

public final class NotificationServiceImpl_Factory implements Factory<NotificationServiceImpl> {
  @Override
  public NotificationServiceImpl get() {
    return newInstance();
  }

  public static NotificationServiceImpl_Factory create() {
    // Every call returns the same factory object, which is enough because the factory keeps no
    // state between calls.
    return InstanceHolder.INSTANCE;
  }

  public static NotificationServiceImpl newInstance() {
    return new NotificationServiceImpl();
  }

  private static final class InstanceHolder {
    private static final NotificationServiceImpl_Factory INSTANCE = new NotificationServiceImpl_Factory();
  }
}
