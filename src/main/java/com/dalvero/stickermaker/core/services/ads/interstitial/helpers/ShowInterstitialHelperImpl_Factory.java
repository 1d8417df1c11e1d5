/*
 * Produces ShowInterstitialHelperImpl objects, which need no dependencies. create returns one
 * shared factory held by InstanceHolder, which the JVM initializes only on first use. get and
 * newInstance build a new helper on every call.
 */
package com.dalvero.stickermaker.core.services.ads.interstitial.helpers;

import dagger.internal.Factory;

public final class ShowInterstitialHelperImpl_Factory implements Factory<ShowInterstitialHelperImpl> {
  @Override
  public ShowInterstitialHelperImpl get() {
    return newInstance();
  }

  public static ShowInterstitialHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowInterstitialHelperImpl newInstance() {
    return new ShowInterstitialHelperImpl();
  }

  private static final class InstanceHolder {
    private static final ShowInterstitialHelperImpl_Factory INSTANCE = new ShowInterstitialHelperImpl_Factory();
  }
}
