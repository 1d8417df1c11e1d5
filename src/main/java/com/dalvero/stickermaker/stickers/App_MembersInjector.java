/*
 * Fills three service fields of an App instance from providers. The component passes the providers
 * to create. injectMembers then reads each provider once, in a fixed order, and hands each value
 * to a static setter that assigns the field directly.
 */
package com.dalvero.stickermaker.stickers;

import com.dalvero.stickermaker.core.services.ads.myTracker.MyTracker;
import com.dalvero.stickermaker.core.services.performance.PerformanceService;
import com.dalvero.stickermaker.core.services.yandexmetric.YandexService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Held rather than resolved up front, so no service is obtained until injectMembers runs.
   */
  private final Provider<YandexService> yandexServiceProvider;

  private final Provider<PerformanceService> performanceServiceProvider;

  private final Provider<MyTracker> myTrackerProvider;

  public App_MembersInjector(Provider<YandexService> yandexServiceProvider,
      Provider<PerformanceService> performanceServiceProvider,
      Provider<MyTracker> myTrackerProvider) {
    this.yandexServiceProvider = yandexServiceProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.myTrackerProvider = myTrackerProvider;
  }

  /**
   * Static factory returning the MembersInjector interface type; it does the same as the
   * constructor.
   */
  public static MembersInjector<App> create(Provider<YandexService> yandexServiceProvider,
      Provider<PerformanceService> performanceServiceProvider,
      Provider<MyTracker> myTrackerProvider) {
    return new App_MembersInjector(yandexServiceProvider, performanceServiceProvider, myTrackerProvider);
  }

  /**
   * Calls get on each provider once per call, in field order. A provider that throws leaves the
   * fields after it unassigned.
   */
  @Override
  public void injectMembers(App instance) {
    injectYandexService(instance, yandexServiceProvider.get());
    injectPerformanceService(instance, performanceServiceProvider.get());
    injectMyTracker(instance, myTrackerProvider.get());
  }

  /**
   * Assigns directly, so the field in App must be accessible from this package. These setters can
   * also be called without providers.
   */
  public static void injectYandexService(App instance, YandexService yandexService) {
    instance.yandexService = yandexService;
  }

  public static void injectPerformanceService(App instance,
      PerformanceService performanceService) {
    instance.performanceService = performanceService;
  }

  public static void injectMyTracker(App instance, MyTracker myTracker) {
    instance.myTracker = myTracker;
  }
}
