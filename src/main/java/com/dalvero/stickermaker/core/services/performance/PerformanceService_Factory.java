/*
 * Assembles a PerformanceService from three metrics helpers: a Firebase one, a benchmark one and a
 * console-log one. Their providers are stored at construction, and get() resolves all three each
 * time it is called. create builds a factory from providers, while newInstance takes ready helper
 * objects, which lets callers supply their own helper instances.
 */
package com.dalvero.stickermaker.core.services.performance;

import com.dalvero.stickermaker.core.services.performance.helpers.BenchmarkPerformanceMetrics;
import com.dalvero.stickermaker.core.services.performance.helpers.ConsoleLogPerformanceMetrics;
import com.dalvero.stickermaker.core.services.performance.helpers.FirebasePerformanceMetrics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformanceService_Factory implements Factory<PerformanceService> {
  /**
   * Holds the FirebasePerformanceMetrics provider. Like the two fields below it, it stays
   * unresolved until get() is called.
   */
  private final Provider<FirebasePerformanceMetrics> firebaseProvider;

  private final Provider<BenchmarkPerformanceMetrics> benchmarkProvider;

  private final Provider<ConsoleLogPerformanceMetrics> consoleLogProvider;

  public PerformanceService_Factory(Provider<FirebasePerformanceMetrics> firebaseProvider,
      Provider<BenchmarkPerformanceMetrics> benchmarkProvider,
      Provider<ConsoleLogPerformanceMetrics> consoleLogProvider) {
    this.firebaseProvider = firebaseProvider;
    this.benchmarkProvider = benchmarkProvider;
    this.consoleLogProvider = consoleLogProvider;
  }

  @Override
  public PerformanceService get() {
    // Resolves the Firebase, benchmark and console-log providers in that order and builds one
    // service from the three results, even when only some of them will later be used.
    return newInstance(firebaseProvider.get(), benchmarkProvider.get(), consoleLogProvider.get());
  }

  public static PerformanceService_Factory create(Provider<FirebasePerformanceMetrics> firebaseProvider,
      Provider<BenchmarkPerformanceMetrics> benchmarkProvider,
      Provider<ConsoleLogPerformanceMetrics> consoleLogProvider) {
    return new PerformanceService_Factory(firebaseProvider, benchmarkProvider, consoleLogProvider);
  }

  /**
   * The parameter order must match PerformanceService's constructor, because this method forwards
   * its arguments by position.
   */
  public static PerformanceService newInstance(FirebasePerformanceMetrics firebase,
      BenchmarkPerformanceMetrics benchmark, ConsoleLogPerformanceMetrics consoleLog) {
    return new PerformanceService(firebase, benchmark, consoleLog);
  }
}
