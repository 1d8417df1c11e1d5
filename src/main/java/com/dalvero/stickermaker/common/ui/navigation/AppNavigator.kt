/*
 * Wraps one NavHostController in a singleton so screens can navigate by Screens route names, log
 * analytics events as they go, pass values between back stack entries, open an email chooser and
 * handle a double-back exit. The controller and the analytics service are both set after
 * construction. Until they are set, navigation, route checks and logging do nothing, and
 * getCurrentPage returns null.
 */
package com.dalvero.stickermaker.common.ui.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavHostController
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.utils.showNotification
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.utils.ParcelableKey
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppNavigator @Inject constructor() {

    private var navController: NavHostController? = null
    private var analyticsService: AnalyticsService? = null
    /**
     * True for two seconds after a first back press in exitApp; a second press within that window
     * closes the task.
     */
    private var isBackClicked = false

    fun setAnalyticsService(analyticsService: AnalyticsService){
        this.analyticsService = analyticsService
    }

    /**
     * Returns the controller just stored so the caller can use it inline; the !! cannot fail
     * because the value was assigned from a non-null parameter on the line before.
     */
    fun setNavController(navController: NavHostController): NavHostController {
        this.navController = navController
        return this.navController!!
    }
    fun goToMyStickersPacks() {
        analyticsService?.logEvent(AnalyticsEvent.OPEN_MY_STICKER_PACKS)
        navController?.navigate(Screens.MyStickersPacksScreen.name)
    }

    fun goToLanguagesPage() {
        analyticsService?.logEvent(AnalyticsEvent.LANGUAGE_FROM_MENU)
        navController?.navigate(Screens.LanguagesScreen.name)
    }

    fun redirectToEmail(id: String?, context: Context) {
        try {
            val title: String = context.getString(R.string.email_title)
            val intent = Intent(Intent.ACTION_SENDTO)
            // The resource is formatted with the address and the id, and the result is parsed as
            // the data URI of the SENDTO intent.
            val text = context.getString(R.string.uri_text, "feedback@contact.example", id)
            intent.setData(Uri.parse(text))
            context.startActivity(Intent.createChooser(intent, title))
        } catch (e: ActivityNotFoundException) {
            // If no app can handle the chooser, the exception message, when present, is logged as
            // the event name and no error reaches the caller.
            e.message?.let {
                analyticsService?.logEvent(it)
            }
        }
    }

    /**
     * The default empty id still adds an "id" entry to the event; only an explicit null leaves the
     * map empty.
     */
    fun goToStickersPackDetail(stickersPackId: String? = "") {
        val map = mutableMapOf<String, String>()
        if (stickersPackId != null) {
            map["id"] = stickersPackId
        }
        analyticsService?.logEvent(AnalyticsEvent.OPEN_RECOMMENDED_PACK, map)
        navController?.navigate(Screens.StickersPackDetailScreen.name)
    }

    fun goBack() {
        navController?.popBackStack()
    }

    fun goToMyStickerPackDetail(position: String = "") {
        // Checked before navigate, while the current route is still the source screen, so the
        // event is logged only for opens that start from HomeScreen.
        if (isHomeScreen()) {
            val map = mutableMapOf<String, String>()
            map["position"] = position
            analyticsService?.logEvent(AnalyticsEvent.OPEN_MY_PACK, map)
        }
        navController?.navigate(Screens.MyStickersPackDetailScreen.name)
    }

    fun goToHome() {
        navController?.navigate(Screens.HomeScreen.name) {
            // popUpTo(0) pops the existing back stack entries, so HomeScreen becomes the only
            // screen left to return to.
            popUpTo(0)
        }
    }

    //region - functions to check if user in a specific page.
    fun isMyStickersPackDetailScreen() = getCurrentPage() == Screens.MyStickersPackDetailScreen.name

    fun isStickersPackDetailScreen() = getCurrentPage() == Screens.StickersPackDetailScreen.name

    fun isMyStickersPacksScreen() = getCurrentPage() == Screens.MyStickersPacksScreen.name

    fun isHomeScreen() = getCurrentPage() == Screens.HomeScreen.name

    /**
     * Reads the route of the top back stack entry; it matches a Screens name when the navigate
     * calls in this class put it there.
     */
    fun getCurrentPage() = navController?.currentBackStackEntry?.destination?.route
    //endregion

    //region - functions to get and set parcelable values to navigation argument pack.
    fun <T : Any> getParcelable(key: ParcelableKey): T? {
        // Reads from the previous entry's saved state, so it pairs with setParcelable called on
        // the earlier screen before it navigated forward.
        return navController?.previousBackStackEntry?.savedStateHandle?.get<T>(key.name)
    }

    fun <T : Any> setParcelable(key: ParcelableKey, value: T?) {
        // Writes into the current entry; getParcelable sees the value only after another
        // destination is pushed on top.
        navController?.currentBackStackEntry?.savedStateHandle?.set(key.name, value)
    }
    //endregion

    fun exitApp(activity: Activity) {
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { isBackClicked = false }
        if (isBackClicked)
            activity.finishAndRemoveTask()
        else {
            activity.showNotification(R.string.message_press_again_to_close_app)
            isBackClicked = true
        }
        // A reset is posted on every call. For example, presses at 0 s and 1.5 s exit the app,
        // while presses at 0 s and 2.5 s only show the message twice.
        handler.postDelayed(runnable, 2000)
    }

    /**
     * Lets callers log through the navigator without holding the analytics service; nothing is
     * sent if it was never set.
     */
    fun logEvent(event: AnalyticsEvent, map: MutableMap<String, String>) {
        analyticsService?.logEvent(event, map)

    }

    fun logEvent(event: AnalyticsEvent) {
        analyticsService?.logEvent(event)
    }
}
