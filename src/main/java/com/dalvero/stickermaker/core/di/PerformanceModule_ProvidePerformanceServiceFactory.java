/*
 * Supplies a PerformanceService by resolving three metrics helpers and passing them to
 * PerformanceModule.providePerformanceService. The helpers are Firebase, benchmark and console-log
 * metrics, the types the three sibling PerformanceModule factories produce. create stores the
 * providers, get() resolves them on every call, and the static method does the module call and
 * rejects a null result. How the service uses the three helpers is decided inside the module
 * method.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.performance.PerformanceService;
import com.dalvero.stickermaker.core.services.performance.helpers.BenchmarkPerformanceMetrics;
import com.dalvero.stickermaker.core.services.performance.helpers.ConsoleLogPerformanceMetrics;
import com.dalvero.stickermaker.core.services.performance.helpers.FirebasePerformanceMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceModule_ProvidePerformanceServiceFactory implements Factory<PerformanceService> {
  private final PerformanceModule module;

  private final Provider<FirebasePerformanceMetrics> firebasePerformanceMetricsProvider;

  private final Provider<BenchmarkPerformanceMetrics> benchmarkPerformanceMetricsProvider;

  /**
   * Yields the ConsoleLogPerformanceMetrics that the module method receives as its
   * localPerformanceMetrics argument.
   */
  private final Provider<ConsoleLogPerformanceMetrics> localPerformanceMetricsProvider;

  public PerformanceModule_ProvidePerformanceServiceFactory(PerformanceModule module,
      Provider<FirebasePerformanceMetrics> firebasePerformanceMetricsProvider,
      Provider<BenchmarkPerformanceMetrics> benchmarkPerformanceMetricsProvider,
      Provider<ConsoleLogPerformanceMetrics> localPerformanceMetricsProvider) {
    this.module = module;
    this.firebasePerformanceMetricsProvider = firebasePerformanceMetricsProvider;
    this.benchmarkPerformanceMetricsProvider = benchmarkPerformanceMetricsProvider;
    this.localPerformanceMetricsProvider = localPerformanceMetricsProvider;
  }

  @Override
  public PerformanceService get() {
    // The providers are resolved left to right: Firebase, then benchmark, then console-log
    // metrics. No PerformanceService is kept here, so each call returns what the module builds
    // from those values.
    return providePerformanceService(module, firebasePerformanceMetricsProvider.get(), benchmarkPerformanceMetricsProvider.get(), localPerformanceMetricsProvider.get());
  }

  public static PerformanceModule_ProvidePerformanceServiceFactory create(
      PerformanceModule module,
      Provider<FirebasePerformanceMetrics> firebasePerformanceMetricsProvider,
      Provider<BenchmarkPerformanceMetrics> benchmarkPerformanceMetricsProvider,
      Provider<ConsoleLogPerformanceMetrics> localPerformanceMetricsProvider) {
    return new PerformanceModule_ProvidePerformanceServiceFactory(module, firebasePerformanceMetricsProvider, benchmarkPerformanceMetricsProvider, localPerformanceMetricsProvider);
  }

  public static PerformanceService providePerformanceService(PerformanceModule module,
      FirebasePerformanceMetrics firebasePerformanceMetrics,
      BenchmarkPerformanceMetrics benchmarkPerformanceMetrics,
      ConsoleLogPerformanceMetrics localPerformanceMetrics) {
    // Throws a NullPointerException if providePerformanceService returns null, so no null service
    // is ever injected.
    return Preconditions.checkNotNullFromProvides(module.providePerformanceService(firebasePerformanceMetrics, benchmarkPerformanceMetrics, localPerformanceMetrics));
  }
}
