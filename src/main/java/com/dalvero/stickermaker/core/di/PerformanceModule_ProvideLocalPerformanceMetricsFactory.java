/*
 * Supplies ConsoleLogPerformanceMetrics by calling
 * PerformanceModule.provideLocalPerformanceMetrics; the method name says local while the type is
 * the console-log metrics. The performance service factory takes this same type as its third
 * input.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.performance.helpers.ConsoleLogPerformanceMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceModule_ProvideLocalPerformanceMetricsFactory implements Factory<ConsoleLogPerformanceMetrics> {
  private final PerformanceModule module;

  public PerformanceModule_ProvideLocalPerformanceMetricsFactory(PerformanceModule module) {
    this.module = module;
  }

  @Override
  public ConsoleLogPerformanceMetrics get() {
    return provideLocalPerformanceMetrics(module);
  }

  public static PerformanceModule_ProvideLocalPerformanceMetricsFactory create(
      PerformanceModule module) {
    return new PerformanceModule_ProvideLocalPerformanceMetricsFactory(module);
  }

  public static ConsoleLogPerformanceMetrics provideLocalPerformanceMetrics(
      PerformanceModule module) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideLocalPerformanceMetrics());
  }
}
