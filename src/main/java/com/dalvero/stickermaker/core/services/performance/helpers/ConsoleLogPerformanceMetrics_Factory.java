/*
 * Creates ConsoleLogPerformanceMetrics objects for Dagger with a no-argument constructor, with
 * every create call sharing one factory.
 */
package com.dalvero.stickermaker.core.services.performance.helpers;

import dagger.internal.Factory;

public final class ConsoleLogPerformanceMetrics_Factory implements Factory<ConsoleLogPerformanceMetrics> {
  @Override
  public ConsoleLogPerformanceMetrics get() {
    return newInstance();
  }

  public static ConsoleLogPerformanceMetrics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsoleLogPerformanceMetrics newInstance() {
    return new ConsoleLogPerformanceMetrics();
  }

  /**
   * The nested holder delays building INSTANCE until create first touches it, relying on the JVM's
   * thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final ConsoleLogPerformanceMetrics_Factory INSTANCE = new ConsoleLogPerformanceMetrics_Factory();
  }
}
