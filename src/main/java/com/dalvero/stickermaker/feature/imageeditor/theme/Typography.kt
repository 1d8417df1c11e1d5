/*
 * Holds five Compose text styles for the image picker and the permission dialog, each passed to
 * the constructor and kept as a read-only property.
 */
package com.dalvero.stickermaker.feature.imageeditor.theme

import androidx.compose.ui.text.TextStyle

class Typography(
   imgPickerItemTitle: TextStyle,
   imgPickerHeaderTitle: TextStyle,
   permissionDialogButtonText: TextStyle,
   permissionDialogDescription: TextStyle,
   permissionDialogTitle: TextStyle,

   ) {
   /**
    * Each property stores its constructor argument unchanged, so callers pick the style by field
    * name.
    */
   val imgPickerItemTitle = imgPickerItemTitle
   val imgPickerHeaderTitle = imgPickerHeaderTitle
   val permissionDialogButtonText = permissionDialogButtonText
   val permissionDialogDescription = permissionDialogDescription
   val permissionDialogTitle = permissionDialogTitle
}
