/*
 * Loading-dialog contract that adds nothing to DialogManagerInterface.
 */
package com.dalvero.stickermaker.core.managers.dialog.loading

import com.dalvero.stickermaker.core.managers.dialog.utils.DialogManagerInterface

interface LoadingDialogManager: DialogManagerInterface
