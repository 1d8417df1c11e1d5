/*
 * Loads and serves the app's configuration. loadConfigs runs three asynchronous loads in a fixed
 * order: developer settings first, then remote config, then the consent flow. Only the consent
 * step receives the caller's completion callback. get, allow and getStorageLink check on every
 * call whether remote config is enabled in the developer settings, and read from the remote helper
 * or the developer helper accordingly. The two MutableState fields track load progress, and
 * callers check it through the needToUpdate methods.
 */
package com.dalvero.stickermaker.core.services.configs

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp
import com.dalvero.stickermaker.core.services.configs.helpers.DevConfigHelper
import com.dalvero.stickermaker.core.services.configs.helpers.FirebaseRemoteConfigHelper
import com.dalvero.stickermaker.core.services.configs.utils.ConfigKey
import com.dalvero.stickermaker.core.services.configs.utils.RemoteConfigState
import com.dalvero.stickermaker.core.services.notification.NotificationService
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigService @Inject constructor(
    val firebaseRemoteConfigHelper: FirebaseRemoteConfigHelper,
    private val notificationService: NotificationService,
    val devConfigHelper: DevConfigHelper,
    private val googleCmp: GoogleCmp,
) {

    /**
     * Nothing in this class assigns a value to this state; the same instance is handed to the
     * remote helper during loading, and the needToUpdate checks read it.
     */
    private var remoteConfigState: MutableState<RemoteConfigState> = mutableStateOf(RemoteConfigState.NONE)
    var googleCmpState: MutableState<GoogleCmpStatus> = mutableStateOf(GoogleCmpStatus.NONE)
    var lastStorageLinkWithSuccess = ""

    fun loadConfigs(
        activity: Activity,
        defaultConfigs: Map<String, String>,
        onCompleteListener: () -> Unit,
    ) {
        // The nesting sets the order: the remote load receives the developer feed flag, and
        // allow(IS_ENABLED_CMP) is evaluated only after the remote load has called back.
        devConfigHelper.loadConfigs(activity) { showDevFeedManually ->
            firebaseRemoteConfigHelper.loadConfigs(activity, remoteConfigState, defaultConfigs, showDevFeedManually) {
                googleCmp.loadGoogleCmp(
                    activity,
                    allow(ConfigKey.IS_ENABLED_CMP),
                    googleCmpState,
                    onCompleteListener = onCompleteListener,
                )
            }
        }

        // This is called outside the callback chain, so the token subscription starts at once and
        // does not wait for any config load.
        subscribeOnFirebaseMessagingGetTokenForTesting(activity)
    }

    /**
     * A null from the helper gives null, but a value of another type makes the checked cast throw.
     * For Kotlin primitives such as Boolean, T::class.java is the primitive class, unlike allow,
     * which uses javaObjectType.
     */
    inline fun <reified T> get(param: ConfigKey): T? {
        return (
            if (devConfigHelper.isEnabledFirebaseRemoteConfig()) {
                firebaseRemoteConfigHelper.read(param.key(), T::class.java)
            } else {
                devConfigHelper.read(param.key(), T::class.java)
            }

        ) as T?
    }

    /**
     * This is the same lookup by raw key. Unless T itself is nullable, a null result makes the
     * cast throw instead of returning null.
     */
    inline fun <reified T> get(param: String): T {
        return (
            if (devConfigHelper.isEnabledFirebaseRemoteConfig()) {
                firebaseRemoteConfigHelper.read(param, T::class.java)
            } else {
                devConfigHelper.read(param, T::class.java)
            }

        ) as T
    }

    /**
     * A missing or null value reads as false, so a flag stays off unless it is set to true.
     */
    fun allow(param: ConfigKey): Boolean {
        val value = (
            if (devConfigHelper.isEnabledFirebaseRemoteConfig()) {
                firebaseRemoteConfigHelper.read(param.key(), Boolean::class.javaObjectType)
            } else {
                devConfigHelper.read(param.key(), Boolean::class.javaObjectType)
            }
            ) as Boolean?

        return value ?: false
    }

    fun isEnabledAdTestingMode(): Boolean {
        return devConfigHelper.isEnabledAdTestingMode()
    }

    fun isEnabledAdDebugger(): Boolean {
        return devConfigHelper.isEnabledAdDebugger()
    }

    /**
     * This runs only in dev builds, and both subscribers get the same two copy flags from the
     * developer settings.
     */
    private fun subscribeOnFirebaseMessagingGetTokenForTesting(mContext: Context) {
        if (BuildConfigUtil.isDevMode()) {
            firebaseRemoteConfigHelper.subscribeOnFirebaseInstanceToken(
                mContext,
                devConfigHelper.isEnabledTokenCopy(),
                devConfigHelper.isEnabledABTokenCopy(),
            )
            notificationService.subscribeOnFirebaseMessagingToken(
                mContext,
                devConfigHelper.isEnabledTokenCopy(),
                devConfigHelper.isEnabledABTokenCopy(),
            )
        }
    }

    /**
     * Both links are cast to non-null String, so a null from either helper throws before any
     * fallback. Example: with no dev link and a limit of 1, try 0 uses the default link, while
     * tries 1, 2 and later use the second storage link.
     */
    fun getStorageLink(loadTryNr: Int): String {
        val defaultStorageLink = if (devConfigHelper.isEnabledFirebaseRemoteConfig()) {
            firebaseRemoteConfigHelper.read(ConfigKey.STORAGE_LINK.key(), String::class.java)
        } else {
            devConfigHelper.read(ConfigKey.STORAGE_LINK.key(), String::class.java)
        } as String

        val storage2Link = if (devConfigHelper.isEnabledFirebaseRemoteConfig()) {
            firebaseRemoteConfigHelper.read(ConfigKey.SECOND_STORAGE_LINK.key(), String::class.java)
        } else {
            devConfigHelper.read(ConfigKey.SECOND_STORAGE_LINK.key(), String::class.java)
        } as String

        val devStorageLink = devConfigHelper.getDevCdnLink(loadTryNr, defaultStorageLink, storage2Link)

        // A dev CDN link wins; otherwise retries switch to the second storage
        return devStorageLink.ifEmpty {
            when {
                loadTryNr >= Global.IMAGE_LOAD_TRY_NR_LIMIT -> storage2Link
                else -> defaultStorageLink
            }
        }
    }


    /**
     * This is true only once loading has finished; NONE and LOADING both give false.
     */
    fun needToUpdateDataAfterRemoteConfigLoaded(): Boolean {
        return remoteConfigState.value == RemoteConfigState.LOADED
    }

    /**
     * This is true while remote config is LOADING, or for any of the eight listed consent
     * statuses. A status not in the list, such as NONE, gives false unless remote config is still
     * loading.
     */
    fun needToUpdateDataAfterCmpChanges(): Boolean {
        return remoteConfigState.value == RemoteConfigState.LOADING ||
            googleCmpState.value == GoogleCmpStatus.DISMISS ||
            googleCmpState.value == GoogleCmpStatus.SHOW ||
            googleCmpState.value == GoogleCmpStatus.ALREADY_ACCEPTED ||
            googleCmpState.value == GoogleCmpStatus.NOT_REQUIRED ||
            googleCmpState.value == GoogleCmpStatus.IS_DISABLED ||
            googleCmpState.value == GoogleCmpStatus.AUTO_REQUEST ||
            googleCmpState.value == GoogleCmpStatus.MANUAL_REQUEST ||
            googleCmpState.value == GoogleCmpStatus.NOT_TIME_TO_SHOW
    }

    fun setCurrentSuccessStorageLink(storageLink: String) {
        // The assignment overwrites, so only the most recently reported link is kept.
        lastStorageLinkWithSuccess = storageLink
    }

    object Global {
        const val DELAY_ON_CLICK = 500L
        const val DELAY_ON_ADD_TO_WHATSAPP = 500L
        const val DELAY_ON_BACK_CLICK = 2_000L
        const val BUTTON_DISAPPEAR_DURATION = 3_000L
        const val OPEN_DIALOG_DELAY = 100L

        const val TWEEN_ANIMATION = 2_000
        const val ANIMATION_DURATION = 300

        /**
         * This is the try number from which getStorageLink switches to the second storage link.
         */
        const val IMAGE_LOAD_TRY_NR_LIMIT = 1
        const val FEEDBACK_EMAIL = "feedback@app.example"
    }

    object Paths {
        const val STICKERS_URL_PATH = "/storage/stickers/webp"
        const val STICKERS_URL_PATH_JPG = "/storage/stickers/jpg"
    }

    object Headers {
        /**
         * This is a mutable global that stays empty until LanguageConfigService.setupLanguage
         * assigns it.
         */
        var appLang: String = ""
    }

    object Endpoints {
        const val API = "https://api.example/v0/"
    }
}
