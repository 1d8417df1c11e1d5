/*
 * Supplies Dagger with new BenchmarkPerformanceMetrics objects, built with no arguments, through
 * one lazily created, shared factory.
 */
package com.dalvero.stickermaker.core.services.performance.helpers;

import dagger.internal.Factory;

public final class BenchmarkPerformanceMetrics_Factory implements Factory<BenchmarkPerformanceMetrics> {
  @Override
  public BenchmarkPerformanceMetrics get() {
    return newInstance();
  }

  public static BenchmarkPerformanceMetrics_Factory create() {
    // Returns the holder's single factory instead of allocating one, so repeated create calls cost
    // nothing and return the same object.
    return InstanceHolder.INSTANCE;
  }

  public static BenchmarkPerformanceMetrics newInstance() {
    return new BenchmarkPerformanceMetrics();
  }

  private static final class InstanceHolder {
    private static final BenchmarkPerformanceMetrics_Factory INSTANCE = new BenchmarkPerformanceMetrics_Factory();
  }
}
