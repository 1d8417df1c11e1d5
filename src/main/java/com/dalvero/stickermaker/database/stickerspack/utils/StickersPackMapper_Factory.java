/*
 * Supplies StickersPackMapper objects for Dagger through one shared factory instance, whose get()
 * builds a new mapper on every call.
 */
package com.dalvero.stickermaker.database.stickerspack.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StickersPackMapper_Factory implements Factory<StickersPackMapper> {
  @Override
  public StickersPackMapper get() {
    return newInstance();
  }

  public static StickersPackMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StickersPackMapper newInstance() {
    return new StickersPackMapper();
  }

  // The JVM initializes this holder, and with it the shared factory, once, on the first call to
  // create().
  private static final class InstanceHolder {
    private static final StickersPackMapper_Factory INSTANCE = new StickersPackMapper_Factory();
  }
}
