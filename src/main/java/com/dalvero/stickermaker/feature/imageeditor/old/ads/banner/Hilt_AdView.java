package com.dalvero.stickermaker.feature.imageeditor.old.ads.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.norbeza.group.android.sdk.ads.networks.ook.banner.OOKAdView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the shape Hilt generates for an {@code @AndroidEntryPoint} view (no Hilt
 * processor runs in this build): each constructor injects AdView through the component of the
 * Hilt activity that holds it.
 */
public abstract class Hilt_AdView extends OOKAdView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_AdView(Context context) {
    super(context);
    inject();
  }

  Hilt_AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_AdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_AdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AdView_GeneratedInjector) this.generatedComponent()).injectAdView(UnsafeCasts.<AdView>unsafeCast(this));
    }
  }
}
