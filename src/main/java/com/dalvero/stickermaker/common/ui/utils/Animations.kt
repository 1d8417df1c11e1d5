/*
 * View extensions that animate alpha from 0 to 1, or from 1 to 0, over fadeDuration milliseconds.
 */
package com.dalvero.stickermaker.common.ui.utils

import android.view.View
import android.view.animation.AlphaAnimation

fun View.fadeIn(fadeDuration: Long) {
    val anim = AlphaAnimation(0.0f, 1.0f)
    anim.duration = fadeDuration
    // Keeps the end alpha applied after the animation finishes.
    anim.fillAfter = true
    this.startAnimation(anim)
}

fun View.fadeOut(fadeDuration: Long) {
    val anim = AlphaAnimation(1.0f, 0.0f)
    anim.duration = fadeDuration
    anim.fillAfter = true
    this.startAnimation(anim)
}
