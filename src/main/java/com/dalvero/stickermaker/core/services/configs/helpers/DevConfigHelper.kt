package com.dalvero.stickermaker.core.services.configs.helpers

import android.app.Activity
import com.norbeza.group.android.sdk.configurator.core.models.DevConfig
import com.dalvero.stickermaker.core.services.configs.utils.DevConfigKey
import com.dalvero.stickermaker.core.utils.JsonUtil
import com.dalvero.stickermaker.core.utils.SharedPreference
import com.dalvero.stickermaker.core.utils.buildconfig.BuildConfigUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The loaded configs live in the nested Common object rather than in an instance field, so every
 * holder of this helper reads the same values.
 */
@Singleton
class DevConfigHelper @Inject constructor() {

    /** Holds the dev configs object */
    private object Common {
        /** Holds the local configs object [DevConfig]  */
        var localConfigs: DevConfig? = null
    }

    /**
     * Loads all dev configs
     * 1. Loads the local "AD_CONFIGS"
     * 2. Saves the "AD_CONFIGS" into SharedPreferences
     * 3. Loads the dev-configs from SharedPreferences
     * 4. Creates the local-configs from logged dev-configs
     */
    fun loadConfigs(activity: Activity, onLoaded: (enableCache: Boolean) -> Unit) {
        /** Only load from DevConfig Tool if the app is on dev mode */
        if (BuildConfigUtil.isDevMode()) {
            /** Extract data from the intent and insert into local config and the shared preference */
            activity.intent.extras?.let { extras ->
                /** Get the local config from the intent (if any) */
                val newLocalConfig = extras.getString("AD_CONFIGS")
                // A missing or blank "AD_CONFIGS" extra keeps the previously saved configs, so
                // they carry over to launches that don't pass the extra.
                if (!newLocalConfig.isNullOrBlank()) {
                    /** Save it into the shared preference */
                    SharedPreference.setDevConfigs(activity, newLocalConfig)
                }
            }

            /** Load configs from shared preference */
            val savedConfigs = SharedPreference.getDevConfigs(activity)
            if (!savedConfigs.isNullOrBlank()) {
                /** Create the local-configs from logged dev-configs */
                val configsWithStringVal = mutableMapOf<String, String>()
                // Copied into a mutable map because the DevConfig gets this map as its
                // mainConfigs.
                configsWithStringVal.putAll(JsonUtil.jsonToMapOfStrings(savedConfigs))

                // An empty map leaves localConfigs as it was, which is null if nothing was loaded
                // earlier. Every flag getter then falls back to its default.
                if (configsWithStringVal.isNotEmpty()) {
                    /** Create the local-configs */
                    Common.localConfigs = DevConfig().also {
                        /** Save the local-configs configurations */
                        it.mainConfigs = configsWithStringVal
                    }
                    /** Set if Tutorial is enabled in the shared pref */
                    if (isEnabledDefaultMyStickersPacks()) SharedPreference.setTutorialAsEnabled(
                        activity, false
                    )
                    else if (isEnabledTutorial()) SharedPreference.setTutorialAsEnabled(
                        activity, true
                    )
                }
            }
        }
        // Always called, even outside dev mode. In dev mode the cache is on only when
        // REMOTE_CONFIG_CACHE is explicitly true, unlike REMOTE_CONFIG, which is on unless
        // explicitly false.
        onLoaded(isEnabledFirebaseRemoteConfigCache())
    }

    /** Read dev config if remote config utilization is enabled or not, default is true */
    fun isEnabledFirebaseRemoteConfig(): Boolean =
        (BuildConfigUtil.isDevMode() && Common.localConfigs?.getBoolean(DevConfigKey.REMOTE_CONFIG.key) != false) || !BuildConfigUtil.isDevMode()

    /** Read dev config if remote config cache is enabled or not, always true outside dev mode */
    private fun isEnabledFirebaseRemoteConfigCache(): Boolean =
        (BuildConfigUtil.isDevMode() && Common.localConfigs?.getBoolean(
            DevConfigKey.REMOTE_CONFIG_CACHE.key
        ) == true) || !BuildConfigUtil.isDevMode()

    /** Read dev config if loading of default stickers packs in MyStickers is enabled or not, default is false */
    fun isEnabledDefaultMyStickersPacks(): Boolean =
        BuildConfigUtil.isDevMode() && Common.localConfigs?.getBoolean(
            DevConfigKey.DEFAULT_MY_STICKERS_PACKS.key
        ) == true

    /** Read dev config if ad-token copy is enabled or not, default is false */
    fun isEnabledTokenCopy(): Boolean =
        BuildConfigUtil.isDevMode() && Common.localConfigs?.getBoolean(DevConfigKey.TOKEN_COPY.key) == true

    /** Read dev config if AB token copy is enabled or not, default is false */
    fun isEnabledABTokenCopy(): Boolean =
        BuildConfigUtil.isDevMode() && Common.localConfigs?.getBoolean(DevConfigKey.AB_TOKEN_COPY.key) == true

    /** Read dev config if tutorial loading is enabled or not, default is false */
    private fun isEnabledTutorial(): Boolean =
        BuildConfigUtil.isDevMode() && Common.localConfigs?.getBoolean(DevConfigKey.TUTORIAL.key) == true

    /** Read dev config if ad debugger is enabled or not, default is false */
    fun isEnabledAdDebugger(): Boolean =
        BuildConfigUtil.isDevMode() && Common.localConfigs?.getBoolean(DevConfigKey.ENABLE_AD_DEBUGGER.key) == true

    /** Read dev config if ad testing mode (admob test ads) is enabled or not, default is false */
    fun isEnabledAdTestingMode(): Boolean =
        BuildConfigUtil.isDevMode() && Common.localConfigs?.getBoolean(DevConfigKey.ENABLE_AD_TESTING_MODE.key) == true

    /**
     * Reads the specified value from the [Common.localConfigs]
     * @param key Identifies the config value to be returned from the [Common.localConfigs]
     * @param returnType The return type of the key value. Valid return types are
     * [String], [Boolean], [Long], [Int], [Double], [Float]
     */
    fun <T> read(key: String, returnType: Class<T>): T? {
        // Precondition: localConfigs must already be set by loadConfigs, or the !! throws
        // NullPointerException.
        val value = when (returnType) {
            String::class.java -> Common.localConfigs!!.getString(key)
            Boolean::class.java -> Common.localConfigs!!.getBoolean(key)
            Long::class.java -> Common.localConfigs!!.getLong(key)
            // Keeps the low 32 bits of the Long, e.g. 4294967297 becomes 1.
            Int::class.java -> Common.localConfigs!!.getLong(key).toInt()
            Double::class.java -> Common.localConfigs!!.getDouble(key)
            Float::class.java -> Common.localConfigs!!.getDouble(key).toFloat()
            else -> {
                val jsonValue = Common.localConfigs!!.getString(key)
                // Any other class is parsed from a JSON string; a blank string gives null.
                if (jsonValue.isNotBlank()) JsonUtil.jsonToObjectOrNull(
                    jsonData = jsonValue, classObj = returnType
                )
                else null
            }
        }
        return value as? T
    }

    /** Gets the dev config String value for a given [DevConfigKey] key */
    fun getDevStrAppConfigVal(key: DevConfigKey): String =
        (Common.localConfigs?.getString(key.key) ?: "")

    /**
     * Only "true" (any case) counts as set for either key. Outside dev mode the result is always
     * "".
     */
    fun getDevCdnLink(loadTryNr: Int, storageLink: String, secondStorageLink: String): String =
        if (BuildConfigUtil.isDevMode()) {
            val firstCdnLinkKey = getDevStrAppConfigVal(DevConfigKey.DISABLE_FIRST_STORAGE_LINK)
            val secondCdnLinkKey = getDevStrAppConfigVal(DevConfigKey.DISABLE_SECOND_STORAGE_LINK)

            // Example with DISABLE_FIRST_STORAGE_LINK "true": try 0 gives "-", try 1 gives
            // secondStorageLink. With DISABLE_SECOND_STORAGE_LINK "true": try 0 gives storageLink,
            // try 1 gives "--".
            if (isDisableFirstLink(firstCdnLinkKey, loadTryNr) || isDisableSecondLink(
                    secondCdnLinkKey, loadTryNr
                )
            ) {
                // Reached only when one of the two checks holds. The first-link case wins, so both
                // keys "true" at try 0 gives "-".
                if (isDisableFirstLink(firstCdnLinkKey, loadTryNr)) "-"
                else "--"
            } else if (firstCdnLinkKey.isNotEmpty() && firstCdnLinkKey.toBoolean()) secondStorageLink
            else if (secondCdnLinkKey.isNotEmpty() && secondCdnLinkKey.toBoolean()) storageLink
            else ""

        } else ""

    /**
     * Applies to the first attempt only (loadTryNr below 1).
     */
    private fun isDisableFirstLink(firstStorageLinkKey: String, loadTryNr: Int): Boolean =
        (firstStorageLinkKey.isNotEmpty() && firstStorageLinkKey.toBoolean() && loadTryNr < 1)

    /**
     * Applies from the second attempt on (loadTryNr 1 or more).
     */
    private fun isDisableSecondLink(secondStorageLinkKey: String, loadTryNr: Int): Boolean =
        (secondStorageLinkKey.isNotEmpty() && secondStorageLinkKey.toBoolean() && loadTryNr >= 1)

}
