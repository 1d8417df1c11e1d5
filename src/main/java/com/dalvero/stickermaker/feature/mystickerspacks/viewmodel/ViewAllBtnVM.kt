/*
 * Hilt view model for the view-all button that forwards any analytics event it is given straight
 * to AnalyticsService.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel

import androidx.lifecycle.ViewModel
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ViewAllBtnVM @Inject constructor(
    private val analyticsService: AnalyticsService,
) : ViewModel() {


    fun logEvent(event: AnalyticsEvent) = analyticsService.logEvent(event)
}
