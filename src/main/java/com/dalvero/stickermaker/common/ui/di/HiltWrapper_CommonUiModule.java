/*
 * Empty Dagger module whose only role is to include CommonUiModule in the graph.
 */
package com.dalvero.stickermaker.common.ui.di;

@dagger.Module(includes = {CommonUiModule.class})
public final class HiltWrapper_CommonUiModule {
}
