/*
 * Sets the analyticsService field of a TextEditorDialogFragment from a provider, reading the
 * provider again on each injectMembers call.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview;

import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextEditorDialogFragment_MembersInjector implements MembersInjector<TextEditorDialogFragment> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public TextEditorDialogFragment_MembersInjector(
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<TextEditorDialogFragment> create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new TextEditorDialogFragment_MembersInjector(analyticsServiceProvider);
  }

  @Override
  public void injectMembers(TextEditorDialogFragment instance) {
    // The only injected dependency; the fragment sets its other fields in its own lifecycle
    // methods.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectAnalyticsService(TextEditorDialogFragment instance,
      AnalyticsService analyticsService) {
    // A direct write, so the field must stay non-private and reachable from this package.
    instance.analyticsService = analyticsService;
  }
}
