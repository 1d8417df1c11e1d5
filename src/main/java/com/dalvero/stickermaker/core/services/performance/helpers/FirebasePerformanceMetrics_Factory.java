/*
 * Provides new FirebasePerformanceMetrics objects to Dagger from a no-argument constructor,
 * returning one shared factory from create.
 */
package com.dalvero.stickermaker.core.services.performance.helpers;

import dagger.internal.Factory;

public final class FirebasePerformanceMetrics_Factory implements Factory<FirebasePerformanceMetrics> {
  @Override
  public FirebasePerformanceMetrics get() {
    // Builds a new object on each call, because this factory adds no caching of its own.
    return newInstance();
  }

  public static FirebasePerformanceMetrics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePerformanceMetrics newInstance() {
    return new FirebasePerformanceMetrics();
  }

  private static final class InstanceHolder {
    private static final FirebasePerformanceMetrics_Factory INSTANCE = new FirebasePerformanceMetrics_Factory();
  }
}
