package com.dalvero.stickermaker.feature.imageeditor.old.sticker;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the shape Hilt generates for an {@code @AndroidEntryPoint} view (no Hilt
 * processor runs in this build): each constructor injects StickerView through the component of the
 * Hilt activity that holds it.
 */
public abstract class Hilt_StickerView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_StickerView(Context context) {
    super(context);
    inject();
  }

  Hilt_StickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_StickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
      ((StickerView_GeneratedInjector) this.generatedComponent()).injectStickerView(UnsafeCasts.<StickerView>unsafeCast(this));
    }
  }
}
