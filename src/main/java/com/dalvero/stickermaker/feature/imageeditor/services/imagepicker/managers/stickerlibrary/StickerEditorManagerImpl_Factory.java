/*
 * Dagger Factory for StickerEditorManagerImpl that supplies a Context and an analytics service,
 * fetched from providers each time get() runs.
 */
package com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary;

import android.content.Context;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StickerEditorManagerImpl_Factory implements Factory<StickerEditorManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> logProvider;

  public StickerEditorManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsService> logProvider) {
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
  }

  @Override
  public StickerEditorManagerImpl get() {
    // The Context comes from whatever binding backs contextProvider, resolved at call time.
    return newInstance(contextProvider.get(), logProvider.get());
  }

  public static StickerEditorManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsService> logProvider) {
    return new StickerEditorManagerImpl_Factory(contextProvider, logProvider);
  }

  // Parameter order matches StickerEditorManagerImpl's constructor.
  public static StickerEditorManagerImpl newInstance(Context context, AnalyticsService log) {
    return new StickerEditorManagerImpl(context, log);
  }
}
