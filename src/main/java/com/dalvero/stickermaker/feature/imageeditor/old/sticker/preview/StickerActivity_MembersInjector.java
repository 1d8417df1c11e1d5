/*
 * Fills seven dependency fields of a StickerActivity from providers. The providers are held from
 * construction and read only inside injectMembers, so each call draws values from whatever scope
 * the providers apply. The static inject methods each assign one field directly and can be called
 * alone to set just that field. Because the assignments are direct, the target fields must be
 * non-private and reachable from this package.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview;

import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.execution.ScheduleExecutorService;
import com.dalvero.stickermaker.core.usecases.LoadImageUseCase;
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase;
import com.dalvero.stickermaker.database.common.usecases.LoadRecommendedStickersPacksUseCase;
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.RemoteImageDownloadingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerActivity_MembersInjector implements MembersInjector<StickerActivity> {
  /**
   * Providers are only stored here; get() runs inside injectMembers.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<LoadRecommendedStickersPacksUseCase> loadRecommendedStickersPacksUseCaseProvider;

  private final Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider;

  private final Provider<ScheduleExecutorService> executorServiceProvider;

  private final Provider<InterstitialAdService> interstitialAdServiceProvider;

  private final Provider<RemoteImageDownloadingHelper> helperProvider;

  private final Provider<LoadImageUseCase> loadImageUseCaseProvider;

  /**
   * Arguments follow the field order; all seven have distinct Provider types, so swapped arguments
   * fail to compile.
   */
  public StickerActivity_MembersInjector(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<LoadRecommendedStickersPacksUseCase> loadRecommendedStickersPacksUseCaseProvider,
      Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider,
      Provider<ScheduleExecutorService> executorServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<RemoteImageDownloadingHelper> helperProvider,
      Provider<LoadImageUseCase> loadImageUseCaseProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.loadRecommendedStickersPacksUseCaseProvider = loadRecommendedStickersPacksUseCaseProvider;
    this.loadAppConfigsUseCaseProvider = loadAppConfigsUseCaseProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.interstitialAdServiceProvider = interstitialAdServiceProvider;
    this.helperProvider = helperProvider;
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
  }

  /**
   * A static factory equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<StickerActivity> create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<LoadRecommendedStickersPacksUseCase> loadRecommendedStickersPacksUseCaseProvider,
      Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider,
      Provider<ScheduleExecutorService> executorServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<RemoteImageDownloadingHelper> helperProvider,
      Provider<LoadImageUseCase> loadImageUseCaseProvider) {
    return new StickerActivity_MembersInjector(analyticsServiceProvider, loadRecommendedStickersPacksUseCaseProvider, loadAppConfigsUseCaseProvider, executorServiceProvider, interstitialAdServiceProvider, helperProvider, loadImageUseCaseProvider);
  }

  /**
   * Assigns in a fixed order: analytics, recommended packs, app configs, executor, interstitial
   * ad, helper, image loader; each get() may create a new instance or reuse one, depending on the
   * provider.
   */
  @Override
  public void injectMembers(StickerActivity instance) {
    // An exception from a provider propagates and leaves the later fields unset.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectLoadRecommendedStickersPacksUseCase(instance, loadRecommendedStickersPacksUseCaseProvider.get());
    injectLoadAppConfigsUseCase(instance, loadAppConfigsUseCaseProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
    injectInterstitialAdService(instance, interstitialAdServiceProvider.get());
    injectHelper(instance, helperProvider.get());
    injectLoadImageUseCase(instance, loadImageUseCaseProvider.get());
  }

  /**
   * A plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectAnalyticsService(StickerActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  /**
   * Sets only this field and leaves the others untouched.
   */
  public static void injectLoadRecommendedStickersPacksUseCase(StickerActivity instance,
      LoadRecommendedStickersPacksUseCase loadRecommendedStickersPacksUseCase) {
    instance.loadRecommendedStickersPacksUseCase = loadRecommendedStickersPacksUseCase;
  }

  public static void injectLoadAppConfigsUseCase(StickerActivity instance,
      LoadAppConfigsUseCase loadAppConfigsUseCase) {
    instance.loadAppConfigsUseCase = loadAppConfigsUseCase;
  }

  /**
   * A ScheduleExecutorService goes into the field named executorService.
   */
  public static void injectExecutorService(StickerActivity instance,
      ScheduleExecutorService executorService) {
    instance.executorService = executorService;
  }

  public static void injectInterstitialAdService(StickerActivity instance,
      InterstitialAdService interstitialAdService) {
    instance.interstitialAdService = interstitialAdService;
  }

  /**
   * The RemoteImageDownloadingHelper goes into the field named helper.
   */
  public static void injectHelper(StickerActivity instance,
      RemoteImageDownloadingHelper helper) {
    instance.helper = helper;
  }

  /**
   * The last field assigned; once injectMembers returns, all seven are set.
   */
  public static void injectLoadImageUseCase(StickerActivity instance,
      LoadImageUseCase loadImageUseCase) {
    instance.loadImageUseCase = loadImageUseCase;
  }
}
