/*
 * Supplies BenchmarkPerformanceMetrics by calling PerformanceModule.provideBenchmarkPerformance.
 * The same type is one of the three inputs to PerformanceModule_ProvidePerformanceServiceFactory.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.performance.helpers.BenchmarkPerformanceMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceModule_ProvideBenchmarkPerformanceFactory implements Factory<BenchmarkPerformanceMetrics> {
  private final PerformanceModule module;

  public PerformanceModule_ProvideBenchmarkPerformanceFactory(PerformanceModule module) {
    this.module = module;
  }

  @Override
  public BenchmarkPerformanceMetrics get() {
    return provideBenchmarkPerformance(module);
  }

  public static PerformanceModule_ProvideBenchmarkPerformanceFactory create(
      PerformanceModule module) {
    return new PerformanceModule_ProvideBenchmarkPerformanceFactory(module);
  }

  public static BenchmarkPerformanceMetrics provideBenchmarkPerformance(PerformanceModule module) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideBenchmarkPerformance());
  }
}
