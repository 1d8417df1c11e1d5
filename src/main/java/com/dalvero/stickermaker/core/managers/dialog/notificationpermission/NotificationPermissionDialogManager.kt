/*
 * Notification-permission dialog contract that adds nothing to DialogManagerInterface.
 */
package com.dalvero.stickermaker.core.managers.dialog.notificationpermission

import com.dalvero.stickermaker.core.managers.dialog.utils.DialogManagerInterface

interface NotificationPermissionDialogManager : DialogManagerInterface
