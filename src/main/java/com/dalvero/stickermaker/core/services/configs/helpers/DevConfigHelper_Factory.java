/*
 * Hands Dagger a new DevConfigHelper on each get() through its no-argument constructor. Because
 * the factory has no state, create returns one shared instance kept in a nested holder class.
 */
package com.dalvero.stickermaker.core.services.configs.helpers;

import dagger.internal.Factory;

public final class DevConfigHelper_Factory implements Factory<DevConfigHelper> {
  @Override
  public DevConfigHelper get() {
    return newInstance();
  }

  public static DevConfigHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevConfigHelper newInstance() {
    return new DevConfigHelper();
  }

  private static final class InstanceHolder {
    private static final DevConfigHelper_Factory INSTANCE = new DevConfigHelper_Factory();
  }
}
