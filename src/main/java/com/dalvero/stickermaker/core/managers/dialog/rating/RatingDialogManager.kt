/*
 * Declares the rating dialog's manager contract on top of the shared dialog manager interface.
 */
package com.dalvero.stickermaker.core.managers.dialog.rating

import com.dalvero.stickermaker.core.managers.dialog.utils.DialogManagerInterface

interface RatingDialogManager : DialogManagerInterface
