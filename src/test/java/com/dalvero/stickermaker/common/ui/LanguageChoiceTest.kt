/*
 * Checks the languages page's view model under Robolectric: which language it preselects from the
 * JVM default locale, that a choice made through its listener lands in its state and in shared
 * preferences, and where going back leads. The view model is built as Hilt would build it, with
 * the graph's analytics and config services injected after construction. The navigator comes from
 * the same UiGraph and sits on a separate host activity. The tests change the default locale, so
 * restore puts the device's locale back after each one.
 */
package com.dalvero.stickermaker.common.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import com.dalvero.stickermaker.common.ui.navigation.Screens
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageListener
import com.dalvero.stickermaker.common.ui.widgets.components.language.helpers.LanguageState
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM_Factory
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM_MembersInjector
import com.dalvero.stickermaker.core.services.configs.utils.Language
import com.dalvero.stickermaker.core.utils.SharedPreference
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageChoiceTest {
    private val graph = UiGraph()
    /**
     * Read once, when the instance is built and before any test changes the default. JUnit makes a
     * new instance per test, so each test restores the locale it started with.
     */
    private val deviceLocale = Locale.getDefault()
    private val navigator = graph.navigator(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())

    @After
    fun restore() = Locale.setDefault(deviceLocale)

    /** The view model as Hilt makes it for the languages page: built, then its fields injected. */
    private fun languageVM(): LanguageVM = LanguageVM_Factory.newInstance().also {
        // The injector calls set the two fields that Hilt fills after construction; the view model
        // is not usable for the calls below until both are set.
        LanguageVM_MembersInjector.injectAnalyticsService(it, graph.analytics)
        LanguageVM_MembersInjector.injectConfigService(it, graph.configService)
    }

    @Test
    fun theDeviceLanguageIsPreselectedAChoiceIsStoredAndBackThenGoesHome() {
        // The page's own activity, recreated on a change; the navigator lives on the host's.
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = languageVM()
        // A supported locale comes back as its own language, here ES; a locale outside the set,
        // such as Japanese, gives EN.
        Locale.setDefault(Locale("es"))
        assertEquals(Language.ES, vm.getDefaultLanguage(page))
        Locale.setDefault(Locale("ja"))
        assertEquals(Language.EN, vm.getDefaultLanguage(page))

        // Two pushes leave the languages page above my packs, so goBack has a page before it to
        // return to.
        navigator.goToMyStickersPacks()
        navigator.goToLanguagesPage()
        // As LanguageInitializer joins them.
        vm.state = LanguageState(page, mutableStateOf(vm.getDefaultLanguage(page)))
        // The listener forwards to changeLanguage, which updates state, stores the code in
        // preferences and sets the default that later view models read.
        vm.listener = LanguageListener { vm.changeLanguage(it) }
        vm.listener.changeLanguage(Language.DE)

        assertEquals(Language.DE, vm.state.selectedLanguage.value)
        assertEquals("de", SharedPreference.getAppLanguage(page))
        // A fresh view model also reads DE, so the choice outlives this instance's state.
        assertEquals(Language.DE, languageVM().getDefaultLanguage(page))

        // After a change back leaves for home; otherwise it returns to the page before.
        vm.goBack(navigator)
        assertEquals(Screens.HomeScreen.name, navigator.getCurrentPage())
        navigator.goToMyStickersPacks()
        navigator.goToLanguagesPage()
        // Called on the same view model after a second visit with no change made on it, and it
        // returns to MyStickersPacksScreen rather than home.
        vm.goBack(navigator)
        assertEquals(Screens.MyStickersPacksScreen.name, navigator.getCurrentPage())
    }
}
