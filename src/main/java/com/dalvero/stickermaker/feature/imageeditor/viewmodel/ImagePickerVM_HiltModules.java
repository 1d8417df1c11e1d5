/*
 * Holds two Dagger modules that register ImagePickerVM under its class key: one binds the instance
 * into a ViewModel map, the other adds a true marker.
 */
package com.dalvero.stickermaker.feature.imageeditor.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImagePickerVM_HiltModules {
  private ImagePickerVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImagePickerVM.class)
    public abstract ViewModel binds(ImagePickerVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImagePickerVM.class)
    public static boolean provide() {
      // The value itself is constant; only the key it is stored under matters.
      return true;
    }
  }
}
