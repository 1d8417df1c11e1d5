/*
 * Declares a Dagger module with no bindings of its own; it only adds CoreBindModule to the graph
 * through includes.
 */
package com.dalvero.stickermaker.core.di;

@dagger.Module(
    includes = {
        CoreBindModule.class
    }
)
public final class HiltWrapper_CoreBindModule {
}
