package com.dalvero.stickermaker.core.services.configs.helpers

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.dalvero.stickermaker.core.R
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.analytics.AnalyticsServiceType
import com.dalvero.stickermaker.core.services.configs.utils.RemoteConfigState
import com.dalvero.stickermaker.core.utils.JsonUtil
import com.dalvero.stickermaker.core.utils.StringUtil
import com.dalvero.stickermaker.core.utils.log.LogType
import com.dalvero.stickermaker.core.utils.log.LogUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * successfullyLoaded lives on this singleton, so once a fetch has succeeded, later loadConfigs
 * calls skip Firebase.
 */
@Singleton
class FirebaseRemoteConfigHelper @Inject constructor(private val log: AnalyticsService) {

    /** Holds constant values */
    object Constant {
        const val FIREBASE_INSTANCE_ID_TOKENS = "FIREBASE_INSTANCE_ID_TOKENS"
        /**
         * Used only when caching is enabled.
         */
        const val MIN_CACHE_INTERVAL = 3600L // 1 hour in seconds
        const val NO_CACHE_INTERVAL = 0L
        const val firebaseErrMes = "Fetching FIS ID failed"
    }

    /** Instance of the remote-config [FirebaseRemoteConfig] */
    private val configs = Firebase.remoteConfig

    /** Holds the default remote configs */
    private var configsDefaults = mutableMapOf<String, String>()

    /** Flag checking that remote configs were loaded successfully or not */
    private var successfullyLoaded = false

    /**
     * Loads all remote configs
     * 1. Retrieve configs from internet (if required)
     * 2. Load firebase configs from xml/remote_config_defaults.xml
     * 3. Load firebase configs
     * 4. Activate result config
     */
    fun loadConfigs(
        activity: Activity,
        state: MutableState<RemoteConfigState>,
        defaultConfigs: Map<String, String>,
        enableCache: Boolean,
        onCompleteListener: () -> Unit
    ) {

        /** Return on success if already loaded * */
        if (successfullyLoaded) {
            // This early return leaves state untouched.
            onCompleteListener()
            return
        }

        /** Load the configs from Firebase */
        LogUtil.d(type = LogType.RemoteConfig, subtype = "Init")
        // Set before any async work so observers see LOADING until the fetch task finishes.
        state.value = RemoteConfigState.LOADING
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = getMinFetchInterval(enableCache)
        }
        // Not awaited; the settings call is simply issued before the defaults and the fetch.
        configs.setConfigSettingsAsync(configSettings)
        // Defaults are set before fetching (the fetch waits for them), so reads fall back to them if the fetch fails.
        setFirebaseDefaultConfigs(activity, defaultConfigs)
        /** Call the firebase-config server in internet */
        .continueWithTask { configs.fetchAndActivate() }.addOnCompleteListener {
            // Runs on both success and failure, so state always ends as LOADED and the caller is
            // always notified.
            state.value = RemoteConfigState.LOADED
            /**
             * Complete fetching the result config
             * even if it fail we will use the default values
             * */
            onCompleteListener()
        }.addOnSuccessListener {
            LogUtil.d(type = LogType.RemoteConfig, subtype = "Success")
            successfullyLoaded = true
        }.addOnFailureListener {
            log.logEvent(
                AnalyticsEvent.FRC_FAILED,
                AnalyticsServiceType.YANDEX,
                mapOf("message" to "Failure: ${it.message}")
            )
            // Left false so the next loadConfigs call fetches again.
            successfullyLoaded = false
        }

    }

    /**
     * Reads the specified value from the [configs] if available
     * otherwise read it from the defaults
     * @param key Identifies the config value to be returned from the [configs]
     * @param returnType The return type of the key value. Valid return types are
     * [String], [Boolean], [Long], [Int], [Double], [Float]
     */
    fun <T> read(key: String, returnType: Class<T>): T? {
        val value = when (returnType) {
            String::class.java -> configs.getString(key)
            Boolean::class.java -> configs.getBoolean(key)
            Long::class.java -> configs.getLong(key)
            // Keeps the low 32 bits, as in the Long case.
            Int::class.java -> configs.getLong(key).toInt()
            Double::class.java -> configs.getDouble(key)
            Float::class.java -> configs.getDouble(key).toFloat()
            else -> {
                // Remote config returns an empty string for an unknown key, which gives null here.
                val jsonValue = configs.getString(key)
                if (jsonValue.isNotBlank()) JsonUtil.jsonToObjectOrNull(
                    jsonData = jsonValue, classObj = returnType
                )
                else null
            }
        }
        return value as? T
    }


    /** Returns the minimum fetch interval in seconds, depending on whether the cache is enabled */
    private fun getMinFetchInterval(enableCache: Boolean) = if (!enableCache) {
        LogUtil.d(type = LogType.RemoteConfig, subtype = "Cache: false")
        // A zero interval makes every fetch go to the server instead of the cache.
        Constant.NO_CACHE_INTERVAL
    } else {
        LogUtil.d(type = LogType.RemoteConfig, subtype = "Cache: true")
        Constant.MIN_CACHE_INTERVAL
    }

    /** Subscribe on firebase instance token */
    fun subscribeOnFirebaseInstanceToken(
        mContext: Context, isEnabledTokenCopy: Boolean, isEnabledABTokenCopy: Boolean
    ) {
        // false reuses a cached token when one is available.
        FirebaseInstallations.getInstance().getToken(/* forceRefresh = */false)
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed token request is only logged; there is no retry.
                    LogUtil.d(
                        type = LogType.Ads,
                        subtype = FirebaseRemoteConfigHelper.Constant.firebaseErrMes
                    )
                    return@addOnCompleteListener
                }
                // Copy the token to the clipboard if enabled
                if (isEnabledTokenCopy && isEnabledABTokenCopy) StringUtil.copyTextToClipboard(
                    task.result.token, mContext
                )
                LogUtil.d(
                    type = LogType.TokenLog,
                    subtype = "${FirebaseRemoteConfigHelper.Constant.FIREBASE_INSTANCE_ID_TOKENS} ${
                        task.result.token
                    }"
                )
            }
    }

    /**
     * Load the firebase default configs from res/xml/remote_config_defaults.xml,
     * store them into
     * @see configsDefaults
     * and set them to
     * @see configs */
    private fun setFirebaseDefaultConfigs(
        activity: Activity, ookConfigs: Map<String, String>?
    ): Task<Void> {
        /** Initialize the app level config default */
        configsDefaults = DefaultsXmlParser
            .getDefaultsFromXml(
                activity, R.xml.remote_config_defaults
            ).toMutableMap()
        LogUtil.d(type = LogType.RemoteConfig, subtype = "Firebase default configs: $configsDefaults")
        /**
         * If provided update the default local-rc-configs from
         * @param ookConfigs
         */
        if (ookConfigs != null) {
            LogUtil.d(type = LogType.RemoteConfig, subtype = "Remote API Default Configs: $ookConfigs")
            // Blank values are skipped so the XML default stays. Example: XML "a"="x" with "a"=""
            // stays "x", while "a"="y" becomes "y".
            ookConfigs.forEach { (key, value) ->
                if (value.isNotBlank()) configsDefaults[key] = value
            }
        }
        // Logs the merged map that is then set as the remote-config defaults.
        LogUtil.d(type = LogType.RemoteConfig, subtype = "Final default configs: $configsDefaults")
        /** Set the merged defaults on the remote-config */
        return configs.setDefaultsAsync(HashMap<String, Any>(configsDefaults))
    }
}
