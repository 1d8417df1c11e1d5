/*
 * Singleton Factory that returns the constant true from KeyModule.provide, boxed as a Boolean.
 */
package com.dalvero.stickermaker.feature.imageeditor.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImagePickerVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImagePickerVM_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImagePickerVM_HiltModules.KeyModule.provide();
  }

  // The nested holder class defers creating INSTANCE until create() first touches it.
  private static final class InstanceHolder {
    private static final ImagePickerVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImagePickerVM_HiltModules_KeyModule_ProvideFactory();
  }
}
