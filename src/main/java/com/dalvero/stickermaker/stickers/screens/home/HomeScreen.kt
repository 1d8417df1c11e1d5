/*
 * Builds the app's home screen. HomeInitializer supplies a view model whose state drives a
 * Scaffold with a side drawer menu, a bottom banner ad, a floating pick-image button and the
 * sticker-pack content, all wrapped in a tutorial overlay. ImagePickerModal wraps the Scaffold and
 * passes down two callbacks: one logs hiding the tutorial, and one starts a new sticker pack. The
 * floating button and the content both receive these callbacks. The tutorial flag
 * `needToShowTutorialState` is a single MutableState read by the banner, the button arrow and the
 * slider, so changing it in one place updates all three. A back press first closes an open drawer
 * and otherwise exits the app.
 */
package com.dalvero.stickermaker.stickers.screens.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.R
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.common.ui.theme.black700
import com.dalvero.stickermaker.common.ui.theme.gray350
import com.dalvero.stickermaker.common.ui.widgets.components.PickImageFloatingBtn
import com.dalvero.stickermaker.common.ui.widgets.components.TopNavBarWithBurger
import com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdView
import com.dalvero.stickermaker.common.ui.widgets.components.leftnavigationmenu.LeftMenu
import com.dalvero.stickermaker.common.ui.widgets.components.leftnavigationmenu.leftMenuShape
import com.dalvero.stickermaker.common.ui.widgets.theme.CommonUiWidgetsTheme
import com.dalvero.stickermaker.common.ui.widgets.theme.LocalTheme
import com.dalvero.stickermaker.core.R as CoreR
import com.dalvero.stickermaker.core.services.ads.utils.AdKey
import com.dalvero.stickermaker.core.services.analytics.AnalyticsEvent
import com.dalvero.stickermaker.feature.imageeditor.components.imagepicker.imgpickerdialog.ImagePickerModal
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.MyStickersPacksSlider
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.TutorialArea
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.TutorialArrow
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.TutorialScaffold
import com.dalvero.stickermaker.feature.mystickerspacks.components.tutorial.utils.TutorialUtil
import com.dalvero.stickermaker.feature.stickerspacks.components.stickerspacks.StickersPacks
import kotlinx.coroutines.launch

@Composable
fun HomeScreen(activity: Activity, navigation: AppNavigator) {
    // When the picker modal reports a successful save, the picker's own view model navigates to
    // that pack's detail and passes along the same source value.
    HomeInitializer(navigation) { vm ->
        ImagePickerModal(navigation, onSuccessfullySaved = { imgPickerVM, stickersPack, _, source ->
            imgPickerVM.goToMyStickerPackDetail(stickersPack, source)
        }) { hideTutorial, createNewStickersPack ->
            val state = vm.state.scaffoldState
            // The drawer's swipe gestures are enabled only while it is already open, so a swipe
            // can close it but not open it. Opening goes through the burger icon in HomeContent.
            val isDrawerOpen = vm.state.scaffoldState.drawerState.isOpen
            // the content of drawer
            val drawerContent: @Composable (ColumnScope.() -> Unit) = {
                if (navigation.isHomeScreen() && vm.needToUpdateDrawer()) {
                    // The menu is composed only when the navigator reports the home screen and the
                    // view model says the drawer needs updating; otherwise the drawer has no
                    // content.
                    LeftMenu(vm.state.drawerWidth, vm.state.scaffoldState, navigator = navigation)
                }
            }
            val density = LocalDensity.current
            // The shape takes pixel sizes, so the dp values are converted with the current
            // density. For example, a 280.dp width at density 2 becomes 560 px, and the screen
            // height is doubled after conversion.
            val drawerShape = with(density) {
                leftMenuShape(
                    vm.state.drawerWidth.toPx(),
                    vm.state.screenHeight.toPx() * 2
                )
            }
            Scaffold(
                scaffoldState = state,
                bottomBar = {
                    if (!vm.state.needToShowTutorialState.value) { // we have to hide the banner on home screen if the tutorial is visible
                        CommonUiWidgetsTheme {
                            // The banner has a fixed 50.dp height and is tied to the home banner
                            // view id and slot key; it appears only while the tutorial flag is
                            // false.
                            AdView(
                                CoreR.id.home_banner, activity = activity,
                                key = AdKey.HOME_BANNER_SLOTS, height = 50.dp,
                                verticalPadding = LocalTheme.dimen.bannerAdVerticalPadding
                            )
                        }
                    }
                },
                floatingActionButton = {
                    PickImageFloatingBtnWithTutorial(
                        createNewStickersPack,
                        vm.state.needToShowTutorialState,
                        vm.state.arrowTopPadding,
                    )
                },
                drawerContent = drawerContent,
                drawerGesturesEnabled = isDrawerOpen,
                drawerShape = drawerShape,
                drawerScrimColor = black700,
            ) { innerPadding ->
                HomeContent(vm.state, hideTutorial, createNewStickersPack, innerPadding)
            }
        }
        // This calls the three-argument BackHandler defined below, not the androidx one. It is
        // composed inside HomeInitializer, next to the modal.
        BackHandler(
            vm.state,
            navigation,
            activity,
        )
    }

}

/**
 * Intercepts the system back press for the home screen so that an open drawer is dismissed before
 * the app is left.
 */
@Composable
fun BackHandler(
    state: HomeState,
    navigation: AppNavigator,
    activity: Activity,
) {
    val scope = rememberCoroutineScope()
    // Enabled is always true, so every back press is handled here while this composable is in the
    // composition.
    BackHandler(true) {
        if (state.scaffoldState.drawerState.isOpen) {
            // Closing the drawer is a suspend call, so it runs in a scope remembered with this
            // composition.
            scope.launch { state.scaffoldState.drawerState.close() }
        } else {
            // With the drawer closed, back exits the app through the navigator instead of popping
            // a destination.
            navigation.exitApp(activity)
        }
    }
}

/**
 * Places the tutorial arrow above the floating pick-image button in a full-height column, and lets
 * the tutorial state decide how much room the button takes.
 */
@Composable
fun PickImageFloatingBtnWithTutorial(
    createNewSticker: (
        StickersPack,
        MutableState<Boolean>?,
        AnalyticsEvent,
        String
    ) -> Unit,
    needToShowTutorialState: MutableState<Boolean>,
    arrowTopPadding: MutableState<Offset>,
) {
    Column(modifier = Modifier.fillMaxHeight()) {
        // the button box fills the column height unless the tutorial arrow is shown at a known position
        val boxModifier: Modifier = if (needToShowTutorialState.value &&
            arrowTopPadding.value != Offset.Zero
        ) {
            // For example, with the tutorial shown and the arrow at (0, 120), the box wraps the
            // button so it sits just below the arrow. With the tutorial hidden or the offset still
            // zero, the box fills the height and the button drops to the bottom end.
            Modifier.align(Alignment.End)
        } else {
            Modifier
                .align(Alignment.End)
                .fillMaxHeight()
        }
        // The arrow is composed before the box, so it stacks above the button in the column.
        TutorialArrow(needToShowTutorialState, arrowTopPadding)
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.BottomEnd
        ) {
            PickImageFloatingBtn {
                // Each tap starts from a new empty StickersPack. The tutorial flag is passed along
                // so the callee can change it, together with the home create-sticker analytics
                // event and a fixed label string.
                createNewSticker(
                    StickersPack(), needToShowTutorialState, AnalyticsEvent.CREATE_NEW_STICKER_FROM_HOME, "STICKERS_PACK_PREVIEW"
                )
            }
        }
    }
}

/**
 * Lays out the toolbar, the packs slider and a divider inside a tutorial scaffold, and decides
 * what happens when the tutorial showcase finishes.
 */
@Composable
fun HomeContent(
    state: HomeState,
    logHideTutorial: (AnalyticsEvent) -> Unit,
    createNewSticker: (
        StickersPack,
        MutableState<Boolean>?,
        AnalyticsEvent,
        String
    ) -> Unit,
    padding: PaddingValues
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Starts as null and is remembered across recompositions. The slider receives it, and the
    // tutorial scaffold reads it as the area to highlight.
    val areaCoordinates = remember {
        mutableStateOf<TutorialArea?>(null)
    }
    TutorialScaffold(
        tutorialArea = areaCoordinates,
        onShowcaseCompleted = { needToOpenImagePicker, vm ->
            scope.launch {
                // The tutorial is hidden before either branch runs, so the banner returns and the
                // arrow no longer changes the button layout.
                TutorialUtil.hideTutorial(state.needToShowTutorialState, context)
                // If the showcase ends by asking for the image picker, a new pack is created
                // exactly as the floating button does. Otherwise the closing is logged and the
                // tutorial's view model opens its dialogs.
                if (needToOpenImagePicker) {
                    createNewSticker(
                        StickersPack(), state.needToShowTutorialState,
                        AnalyticsEvent.CREATE_NEW_STICKER_FROM_HOME, "STICKERS_PACK_PREVIEW"
                    )
                } else {
                    logHideTutorial(AnalyticsEvent.CLOSE_HOME_TUTORIAL_BACKGROUND)
                    vm.openDialogs()
                }
            }
        },
        content = {
            Column {
                // The Scaffold's inner padding keeps this content clear of the bottom banner.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(padding)
                        .background(Color.White)
                ) {
                    StickersPacks(state.navigation) {
                        // The burger icon is the only way to open the drawer, because drawer
                        // gestures are disabled while it is closed.
                        TopNavBarWithBurger(
                            text = stringResource(R.string.toolbar_title),
                            onNavigationIconClick = {
                                scope.launch { state.scaffoldState.drawerState.open() }
                            }
                        )
                        // The slider shares the tutorial flag, the arrow offset and the highlight
                        // area with the button and the tutorial scaffold, so it can set where the
                        // arrow points and what gets highlighted.
                        MyStickersPacksSlider(
                            state.navigation,
                            logHideTutorial,
                            createNewSticker,
                            state.needToShowTutorialState,
                            state.arrowTopPadding,
                            areaCoordinates,
                        )
                        // The divider's thickness comes from the theme's home dimension rather
                        // than a fixed value.
                        Divider(
                            color = gray350,
                            thickness = LocalTheme.dimen.homeBottomLineSize
                        )
                    }
                }
            }
        }
    )
}
