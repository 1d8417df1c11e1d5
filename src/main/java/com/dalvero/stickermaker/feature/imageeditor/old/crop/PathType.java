/*
 * Int constants naming five path modes, numbered zero to four.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.crop;

public @interface PathType {
    int free = 0;
    int circle = 1;
    int square = 2;
    int rotate = 3;
    int all = 4;
}
