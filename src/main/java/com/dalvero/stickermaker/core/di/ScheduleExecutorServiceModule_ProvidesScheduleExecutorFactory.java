/*
 * Supplies a ScheduleExecutorService by calling
 * ScheduleExecutorServiceModule.providesScheduleExecutor, which takes no inputs. A null result is
 * rejected at provision time.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.execution.ScheduleExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory implements Factory<ScheduleExecutorService> {
  private final ScheduleExecutorServiceModule module;

  public ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory(
      ScheduleExecutorServiceModule module) {
    this.module = module;
  }

  @Override
  public ScheduleExecutorService get() {
    return providesScheduleExecutor(module);
  }

  public static ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory create(
      ScheduleExecutorServiceModule module) {
    return new ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory(module);
  }

  public static ScheduleExecutorService providesScheduleExecutor(
      ScheduleExecutorServiceModule module) {
    // Whether callers share one executor depends only on what the module method returns, since
    // this class stores no instance. A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesScheduleExecutor());
  }
}
