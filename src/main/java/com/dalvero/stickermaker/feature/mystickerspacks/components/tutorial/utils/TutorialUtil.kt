/*
 * Hides the tutorial by clearing an optional Compose state flag and calling
 * SharedPreference.setTutorialAsEnabled, gated by a global switch.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dalvero.stickermaker.core.utils.SharedPreference

object TutorialUtil {
    var isEnabledHideTutorial = true

    fun hideTutorial(needToShowTutorial: MutableState<Boolean>?, context: Context) {
        if (isEnabledHideTutorial) {
            // A null state still records the preference.
            needToShowTutorial?.let {
                it.value = false
            }

            SharedPreference.setTutorialAsEnabled(context)
        }
    }
}
