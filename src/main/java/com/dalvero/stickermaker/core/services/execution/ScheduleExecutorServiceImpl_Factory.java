/*
 * Gives Dagger new ScheduleExecutorServiceImpl objects from a no-argument constructor, sharing one
 * stateless factory across every create call.
 */
package com.dalvero.stickermaker.core.services.execution;

import dagger.internal.Factory;

public final class ScheduleExecutorServiceImpl_Factory implements Factory<ScheduleExecutorServiceImpl> {
  @Override
  public ScheduleExecutorServiceImpl get() {
    return newInstance();
  }

  public static ScheduleExecutorServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleExecutorServiceImpl newInstance() {
    return new ScheduleExecutorServiceImpl();
  }

  /**
   * The JVM initializes this class on first access to INSTANCE, so the single factory is built
   * lazily and without locking.
   */
  private static final class InstanceHolder {
    private static final ScheduleExecutorServiceImpl_Factory INSTANCE = new ScheduleExecutorServiceImpl_Factory();
  }
}
