/*
 * Supplies a MyTracker by calling the stored AdsModule's provideMyTrackerSdk on each get() call.
 * It takes no other dependencies, and checkNotNullFromProvides makes a null result throw at this
 * point.
 */
package com.dalvero.stickermaker.core.di;

import com.dalvero.stickermaker.core.services.ads.myTracker.MyTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsModule_ProvideMyTrackerSdkFactory implements Factory<MyTracker> {
  private final AdsModule module;

  public AdsModule_ProvideMyTrackerSdkFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public MyTracker get() {
    return provideMyTrackerSdk(module);
  }

  public static AdsModule_ProvideMyTrackerSdkFactory create(AdsModule module) {
    return new AdsModule_ProvideMyTrackerSdkFactory(module);
  }

  public static MyTracker provideMyTrackerSdk(AdsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTrackerSdk());
  }
}
