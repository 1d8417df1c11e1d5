/*
 * Picks the title and description strings for the permission dialog from the permission type and
 * whether the alternate wording is wanted. The two functions map values the same way: CAMERA and
 * GALLERY each have a normal and a second string resource, and any other type returns an empty
 * string. They are composables because stringResource reads resources from the current
 * composition.
 */
package com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.permissiondialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dalvero.stickermaker.core.managers.permission.utils.PermissionType
import com.dalvero.stickermaker.feature.imageeditor.R

/**
 * Each of the two flags selects one of the four title resources, for example GALLERY with
 * alternate true selects dialog_permission_gallery_title2.
 */
@Composable
fun getPermissionDialogTitle(permissionType: PermissionType, alternate: Boolean): String {
    return when (permissionType) {
        PermissionType.CAMERA -> {
            // alternate selects the second wording.
            if (alternate) {
                stringResource(id = R.string.dialog_permission_camera_title2)
            } else {
                stringResource(id = R.string.dialog_permission_camera_title)
            }
        }

        PermissionType.GALLERY -> {
            if (alternate) {
                stringResource(id = R.string.dialog_permission_gallery_title2)
            } else {
                stringResource(id = R.string.dialog_permission_gallery_title)
            }
        }

        else -> {
            ""
        }
    }
}

/**
 * Mirrors the title lookup and uses the matching text resources.
 */
@Composable
fun getPermissionDialogDescription(permissionType: PermissionType, alternate: Boolean): String {
    return when (permissionType) {
        PermissionType.CAMERA -> {
            if (alternate) {
                stringResource(id = R.string.dialog_permission_camera_text2)
            } else {
                stringResource(id = R.string.dialog_permission_camera_text)
            }
        }

        PermissionType.GALLERY -> {
            if (alternate) {
                stringResource(id = R.string.dialog_permission_gallery_text2)
            } else {
                stringResource(id = R.string.dialog_permission_gallery_text)
            }
        }

        else -> {
            ""
        }
    }
}
