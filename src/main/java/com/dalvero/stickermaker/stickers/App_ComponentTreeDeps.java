/*
 * An empty marker class, with no members or behavior in the code here.
 */
package com.dalvero.stickermaker.stickers;

public final class App_ComponentTreeDeps {
}
