/*
 * Lists the app's analytics events, pairing each constant with the string tag that names it.
 * Constants are grouped by screen or feature: launch, home, tutorial, sticker creation, crop,
 * editor, pack management, language, notifications and error cases, plus a few generic one-word
 * outcomes. The tag, not the constant name, is the string value, so renaming a constant leaves its
 * tag unchanged, while editing a tag changes what every reader of tag gets.
 */
package com.dalvero.stickermaker.core.services.analytics

/**
 * Each constant's tag is fixed at declaration. The enum does not check that tags are unique, so a
 * new constant must pick an unused string to stay distinguishable.
 */
enum class AnalyticsEvent(val tag: String) {
    LAUNCH_APP("launchApp"),

    // home page
    DISPLAY_HOME_PAGE("displayHomePage"),

    // interstitial
    DISPLAY_INTERSTITIAL("displayInterstitial"),

    //home tutorial
    DISPLAY_HOME_TUTORIAL("displayHomeTutorial"),
    /**
     * These two events tell apart closing the home tutorial with its button and closing it by
     * tapping the background.
     */
    CLOSE_HOME_TUTORIAL_GOT_IT_BTN("closeHomeTutorialGotItBtn"),
    CLOSE_HOME_TUTORIAL_BACKGROUND("closeHomeTutorialBackground"),

    //home buttons
    CREATE_NEW_STICKER_FROM_HOME("createNewStickerFromHome"),
    CREATE_NEW_STICKER_FROM_STICKERS_PACKS("createNewStickerFromStickersPacks"),
    CREATE_NEW_STICKER_FROM_PACK("createNewStickerFromPack"),

    //Add sticker page
    ADD_STICKER_CLICK("addStickerClick"),
    DISPLAY_SELECT_POPUP("displaySelectPopUp"),
    OPEN_MENU("openMenu"),
    RATE_APP_FROM_MENU("rateAppFromMenu"),
    LANGUAGE_FROM_MENU("languageFromMenu"),

    // page view all
    OPEN_MY_PACK("openMyPack"),  // my pack
    VIEW_ALL_SLIDER("viewAllSlider"),
    VIEW_ALL_BTN("viewAllBtn"),
    OPEN_RECOMMENDED_PACK("openRecommendedPack"),  // my recommended pack


    //recommended page details
    OPEN_STICKER_PAGE("openStickerPage"),
    CLOSE_STICKER_PAGE("closeStickerPage"),
    SEND_STICKER("sendSticker"),
    SHARED_STICKER("sharedSticker"),
    TRY_ADD_RECOMMENDED_PACK("tryAddRecommendedPack"),
    SUCCESS_ADD_RECOMMENDED_PACK("successAddRecommendedPack"),


    //create new sticker
    SELECT_CAMERA("selectCamera"),
    SELECT_LOAD_PHOTO("selectLoadPhoto"),


    //crop page
    STICKER_CROP_PAGE("StickerCropPage"),
    TRY_ADD_MY_PACK("tryAddMyPack"),
    SUCCESS_ADD_MY_PACK("successAddMyPack"),
    SELECT_STICKER_LIBRARY("selectStickerLibrary"),
    DISPLAY_FREE_CROP_TUTORIAL("displayFreeCropTutorial"),

    /**
     * Crop selection tags carry a select prefix that their constant names omit; for example,
     * CROP_SQUARE has the tag selectCropSquare.
     */
    CROP_SQUARE("selectCropSquare"),
    CROP_FREE("selectCropFree"),
    CROP_CIRCLE("selectCropCircle"),
    /**
     * The name does not mention cropping, yet the tag is selectCropAll, which pairs it with
     * USE_CROP_ALL below.
     */
    ALL_BUTTON("selectCropAll"),

    USE_CROP_SQUARE("useCropSquare"),
    USE_CROP_FREE("useCropFree"),
    USE_CROP_CIRCLE("useCropCircle"),
    USE_CROP_ALL("useCropAll"),
    NEXT_CROP_PAGE("nextCropPage"),

    //editor sticker page
    STICKER_EDITOR_PAGE("StickerEditorPage"),
    EDITOR_ADD_EMOJI_BTN("editorAddEmojiBtn"),
    EDITOR_SELECT_EMOJI("editorSelectEmoji"),
    EDITOR_ADD_STICKER_BTN("editorAddStickerBtn"),
    EDITOR_SELECT_STICKER("editorSelectSticker"),
    EDITOR_DELETE_CLIPART("editorDeleteClipart"),
    EDITOR_MIRRORS_CLIPART("editorMirrorsClipart"),
    EDITOR_RESIZE_CLIPART("editorResizeClipart"),

    EDITOR_ADD_TEXT_BTN("editorAddTextBtn"),
    CANCELED_ADD_PACK("canceledAddPack"),
    ERROR_ON_DOWNLOAD_STICKER("errorOnDownloadSticker"),
    FAILED_ADD_PACK("failedAddPack"),
    FAILED_ADD_STICKER("failedAddSticker"),
    WHATS_APP_NOT_INSTALLED("whatsAppNotInstalled"),
    EDITOR_SELECT_TEXT_FONT("editorSelectTextFont"),
    EDITOR_CHANGE_TEXT_COLOR("editorChangeTextColor"),
    EDITOR_EDIT_TEXT("editorEditText"),
    EDITOR_SAVE_TEXT("editorSaveText"),
    EDITOR_DELETE_TEXT("editorDeleteText"),
    EDITOR_RESIZE_TEXT("editorResizeText"),

    EDITOR_ERASER_BTN("editorEraserBtn"),
    EDITOR_ERASER_SIZE("editorEraserSize"),
    EDITOR_ERASER_OFFSET("editorEraserOffset"),

    EDITOR_ERASER_UNDO("editorEraserUndo"),
    EDITOR_ERASER_REDO("editorEraserRedo"),
    EDITOR_ERASER_BACK("editorEraserBack"),

    EDITOR_ERASER_SAVE("editorEraserSave"),

    RESET_STICKER_EDITOR("resetStickerEditor"),
    SAVE_STICKER_EDITOR("saveStickerEditor"),

    DISPLAY_LEAVE_POP_UP("displayLeavePopUp"),
    STAY_EDITOR_PAGE("stayEditorPage"),
    EXIT_EDITOR_PAGE("exitEditorPage"),

    OPEN_MY_STICKER_PACKS("openMyStickerPacks"),
    EDIT_STICKER_PACK("editStickerPack"),
    DELETE_STICKER("deleteSticker"),
    EDIT_STICKER("editSticker"),
    EDIT_SAVE_MY_PACK("editSaveMyPack"),
    DELETE_MY_POP_UP("deleteMyPopUp"),
    DELETE_STICKER_POP_UP("deleteStickerPopUp"),
    DELETE_MY_PACK("deleteMyPack"),
    EDIT_MY_PACK_NAME("editMyPackName"),
    CONFIRM_DELETE_STICKER("confirmDeleteSticker"),
    CANCEL_DELETE_STICKER("cancelDeleteSticker"),
    CONFIRM_DELETE_MY_PACK("confirmDeleteMyPack"),
    CANCEL_DELETE_MY_PACK("cancelDeleteMyPack"),

    LANGUAGE_PAGE_OPENED("languagePageOpened"),
    SELECT_LANGUAGE("selectLanguage"),
    /**
     * Unlike every other tag, this one begins with an underscore.
     */
    LANGUAGE("_language"),
    ROTATE_BUTTON("rotateButton"),
    /**
     * The name and tag differ here: this constant maps to updateStickerPack, while its success
     * event keeps the full updateSaveStickerPackSuccess.
     */
    UPDATE_SAVE_STICKER_PACK("updateStickerPack"),
    UPDATE_SAVE_STICKER_PACK_SUCCESS("updateSaveStickerPackSuccess"),
    /**
     * Likewise, this tag drops the create part that its success and fail events keep; the
     * invalid-size event below drops it too.
     */
    CREATE_SAVE_STICKER_PACK("saveStickerPack"),
    CREATE_SAVE_STICKER_PACK_SUCCESS("createSaveStickerPackSuccess"),
    CREATE_SAVE_STICKER_PACK_FAIL("createSaveStickerPackFail"),
    CREATE_SAVE_STICKER_FAILED_ON_INVALID_SIZE("saveStickerFailedOnInvalidSize"),

    CAMERA_NOT_OPENED("cameraNotOpened"),
    YANDEX_METRICA_ID_FAILED("yandexMetricaIdFailed"),
    STICKER_LIBRARY_NOT_OPENED("stickerLibraryNotOpened"),
    CROP_IMAGE_NOT_OPENED("cropImageNotOpened"),
    STICKER_EDITOR_NOT_OPENED("stickerEditorNotOpened"),
    GALLERY_NOT_OPENED("galleryNotOpened"),
    /**
     * The tag adds the word Dialog, which the constant name lacks.
     */
    SHARE_NOT_OPENED("shareDialogNotOpened"),

    /**
     * These five tags are single generic words tied to no screen or feature.
     */
    REQUEST("request"),
    FAILED("failed"),
    SHOW("show"),
    SUCCESS("success"),
    CLICK("click"),

    /**
     * Notification tags mix PascalCase with underscore suffixes, and the allow and reject tags
     * drop the PopUp part of their constant names.
     */
    NOTIFICATIONS_POPUP("NotificationsPopUp"),
    NOTIFICATIONS_POPUP_GOOD("NotificationsPopUp_Good"),
    NOTIFICATIONS_POPUP_X("NotificationsPopUp_X"),
    NOTIFICATIONS_POPUP_BACKGROUND("NotificationsPopUp_background"),
    NOTIFICATIONS_POPUP_ALLOW("NotificationsAllow"),
    NOTIFICATIONS_POPUP_REJECT("NotificationsReject"),
    NOTIFICATIONS_ENABLE("notificationEnable"),
    NOTIFICATIONS_DISABLE("notificationDisable"),
    TUTORIAL("tutorial"),
    RECOMMENDED_PACKS_RESPONSE("RecommendedPacksResponse"),
    MY_STICKERS_PACK_DETAIL("StickersPackDetailPage"),
    RECOMMENDED_PACK_DETAIL("RecommendedPackDetail"),
    ADD_TO_WHATS_APP("AddToWhatsApp"),
    CLOSE_IMG_PICKER("CloseImagePicker"),
    OPEN_EDITOR("OpenEditor"),
    OPEN_STICKER_PACK_DETAIL_AFTER_SAVE("OpenStickerPackDetailAfterSave"),
    CANCEL_EDIT("CancelEdit"),
    MENU("Menu"),
    /**
     * NONE carries its own tag, None, so it is an ordinary event value like the rest.
     */
    NONE("None"),
    ERROR_PAGE_OPENED("errorPageOpened"),
    STICKER_NOT_FOUND("stickerNotFound"),
    FRC_FAILED("frcReqFailed"),
    /**
     * This is the last constant and has no trailing comma, so adding a constant after it means
     * adding a comma here first.
     */
    CROP_TUTORIAL_BG_ERROR("CropTutorialBgError")
}
