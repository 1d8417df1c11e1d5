/*
 * Supplies FirebasePerformanceMetrics by calling PerformanceModule.provideFirebasePerformance. The
 * same type is one of the three inputs that PerformanceModule_ProvidePerformanceServiceFactory
 * combines.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.performance.helpers.FirebasePerformanceMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceModule_ProvideFirebasePerformanceFactory implements Factory<FirebasePerformanceMetrics> {
  private final PerformanceModule module;

  public PerformanceModule_ProvideFirebasePerformanceFactory(PerformanceModule module) {
    this.module = module;
  }

  @Override
  public FirebasePerformanceMetrics get() {
    return provideFirebasePerformance(module);
  }

  public static PerformanceModule_ProvideFirebasePerformanceFactory create(
      PerformanceModule module) {
    return new PerformanceModule_ProvideFirebasePerformanceFactory(module);
  }

  public static FirebasePerformanceMetrics provideFirebasePerformance(PerformanceModule module) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideFirebasePerformance());
  }
}
