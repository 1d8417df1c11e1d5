/*
 * Wires the app's object graph as a tree of nested components: one root built through Builder, an
 * activity-retained child, one activity child per activity, and fragment, view,
 * view-with-fragment, view-model and service children below them. Each child stores references to
 * its ancestors so it can reach the root's shared providers, and builds only the objects its own
 * level injects. Shared objects live in memoizing providers set up in SingletonCImpl.initialize.
 * Everything else is requested again on every use, through private factory methods or through
 * SwitchingProviders that cache nothing. View models are found by class-name keys and created
 * through ViewModelCImpl's SwitchingProvider.
 */
package com.dalvero.stickermaker.stickers;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dalvero.stickermaker.common.api.configs.RequestInterceptor;
import com.dalvero.stickermaker.common.api.di.RetrofitModule;
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideApiRepositoryFactory;
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideNetworkApiFactory;
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideOkHttpClientFactory;
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideRequestInterceptorFactory;
import com.dalvero.stickermaker.common.api.di.RetrofitModule_ProvideRetrofitFactory;
import com.dalvero.stickermaker.common.api.model.network.NetworkApi;
import com.dalvero.stickermaker.common.api.model.repository.ApiRepository;
import com.dalvero.stickermaker.common.ui.base.ShareViewModel;
import com.dalvero.stickermaker.common.ui.base.ShareViewModel_HiltModules;
import com.dalvero.stickermaker.common.ui.di.NavigationModule;
import com.dalvero.stickermaker.common.ui.di.NavigationModule_ProvideAppNavigatorFactory;
import com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdViewVM;
import com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdViewVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.components.shareSticker.ShareStickerDetailItemVM;
import com.dalvero.stickermaker.common.ui.widgets.components.shareSticker.ShareStickerDetailItemVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.components.stickersimage.StickersImageVM;
import com.dalvero.stickermaker.common.ui.widgets.components.stickersimage.StickersImageVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.AddToWhatsAppVM;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.AddToWhatsAppVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM_Factory;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM_MembersInjector;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LeftMenuVM;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LeftMenuVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LoadingDialogVM;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LoadingDialogVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.NotificationPermissionDialogVM;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.NotificationPermissionDialogVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.RatingDialogVM;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.RatingDialogVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.ShareStickerVM;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.ShareStickerVM_HiltModules;
import com.dalvero.stickermaker.core.di.AdsModule;
import com.dalvero.stickermaker.core.di.AdsModule_ProvideBannerAdServiceFactory;
import com.dalvero.stickermaker.core.di.AdsModule_ProvideGoogleCmpFactory;
import com.dalvero.stickermaker.core.di.AdsModule_ProvideInterstitialAdServiceFactory;
import com.dalvero.stickermaker.core.di.AdsModule_ProvideLoadInterstitialAdHelperFactory;
import com.dalvero.stickermaker.core.di.AdsModule_ProvideMyTrackerSdkFactory;
import com.dalvero.stickermaker.core.di.AdsModule_ProvideShowInterstitialAdHelperFactory;
import com.dalvero.stickermaker.core.di.AnalyticsModule;
import com.dalvero.stickermaker.core.di.AnalyticsModule_ProvideAnalyticsServiceFactory;
import com.dalvero.stickermaker.core.di.ConfigModule;
import com.dalvero.stickermaker.core.di.ConfigModule_ProvideConfigServiceFactory;
import com.dalvero.stickermaker.core.di.ConfigModule_ProvideDevConfigHelperFactory;
import com.dalvero.stickermaker.core.di.ConfigModule_ProvideFirebaseRemoteConfigHelperFactory;
import com.dalvero.stickermaker.core.di.DialogsModule;
import com.dalvero.stickermaker.core.di.DialogsModule_ProvideDialogManagerFactory;
import com.dalvero.stickermaker.core.di.DialogsModule_ProvideLoadingPopupManagerFactory;
import com.dalvero.stickermaker.core.di.DialogsModule_ProvideNotificationPermissionDialogManagerFactory;
import com.dalvero.stickermaker.core.di.DialogsModule_ProvideRatePopupManagerFactory;
import com.dalvero.stickermaker.core.di.NotificationModule;
import com.dalvero.stickermaker.core.di.NotificationModule_ProvideNotificationServiceFactory;
import com.dalvero.stickermaker.core.di.PerformanceModule;
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvideBenchmarkPerformanceFactory;
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvideFirebasePerformanceFactory;
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvideLocalPerformanceMetricsFactory;
import com.dalvero.stickermaker.core.di.PerformanceModule_ProvidePerformanceServiceFactory;
import com.dalvero.stickermaker.core.di.PermissionModule;
import com.dalvero.stickermaker.core.di.PermissionModule_ProvideNotificationPermissionManagerFactory;
import com.dalvero.stickermaker.core.di.PermissionModule_ProvidePermissionManagerFactory;
import com.dalvero.stickermaker.core.di.ScheduleExecutorServiceModule;
import com.dalvero.stickermaker.core.di.ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory;
import com.dalvero.stickermaker.core.di.ShareModule;
import com.dalvero.stickermaker.core.di.ShareModule_ProvideDownloadServiceFactory;
import com.dalvero.stickermaker.core.di.ShareModule_ProvideShareElementsHelperFactory;
import com.dalvero.stickermaker.core.di.ShareModule_ProvideShareServiceFactory;
import com.dalvero.stickermaker.core.di.WhatsAppSDKModule;
import com.dalvero.stickermaker.core.di.WhatsAppSDKModule_ProvideWhatsAppSdkFactory;
import com.dalvero.stickermaker.core.di.YandexModule;
import com.dalvero.stickermaker.core.di.YandexModule_ProvideYandexMetricHelperFactory;
import com.dalvero.stickermaker.core.di.YandexModule_ProvideYandexServiceFactory;
import com.dalvero.stickermaker.core.managers.dialog.DialogsManager;
import com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager;
import com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManager;
import com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager;
import com.dalvero.stickermaker.core.managers.permission.PermissionManager;
import com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManager;
import com.dalvero.stickermaker.core.providers.DispatcherProviderImpl;
import com.dalvero.stickermaker.core.services.ads.banner.BannerAdService;
import com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp;
import com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService;
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.LoadInterstitialHelper;
import com.dalvero.stickermaker.core.services.ads.interstitial.helpers.ShowInterstitialHelper;
import com.dalvero.stickermaker.core.services.ads.myTracker.MyTracker;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;
import com.dalvero.stickermaker.core.services.configs.ConfigService;
import com.dalvero.stickermaker.core.services.configs.helpers.DevConfigHelper;
import com.dalvero.stickermaker.core.services.configs.helpers.FirebaseRemoteConfigHelper;
import com.dalvero.stickermaker.core.services.download.DownloadService;
import com.dalvero.stickermaker.core.services.execution.ScheduleExecutorService;
import com.dalvero.stickermaker.core.services.performance.PerformanceService;
import com.dalvero.stickermaker.core.services.share.GetShareElementsHelper;
import com.dalvero.stickermaker.core.services.share.ShareService;
import com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService;
import com.dalvero.stickermaker.core.services.yandexmetric.YandexService;
import com.dalvero.stickermaker.core.usecases.LoadImageUseCase;
import com.dalvero.stickermaker.database.StickerMakerDatabase;
import com.dalvero.stickermaker.database.common.di.DaoModule_ProvideStickersPackDaoFactory;
import com.dalvero.stickermaker.database.common.di.DatabaseModule_ProvideStickerMakerDatabaseFactory;
import com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase;
import com.dalvero.stickermaker.database.common.usecases.LoadRecommendedStickersPacksUseCase;
import com.dalvero.stickermaker.database.stickerspack.dao.StickersPackDao;
import com.dalvero.stickermaker.database.stickerspack.repositories.MyStickersPackRepositoryImpl;
import com.dalvero.stickermaker.database.stickerspack.repositories.OOKConfigsRepository;
import com.dalvero.stickermaker.database.stickerspack.repositories.OOKConfigsRepositoryImpl;
import com.dalvero.stickermaker.database.stickerspack.repositories.RecommendedStickersPackRepository;
import com.dalvero.stickermaker.database.stickerspack.repositories.RecommendedStickersPackRepositoryImpl;
import com.dalvero.stickermaker.database.stickerspack.utils.StickersPackMapper;
import com.dalvero.stickermaker.feature.imageeditor.di.ImagePickerModule;
import com.dalvero.stickermaker.feature.imageeditor.di.ImagePickerModule_ProvideCameraManagerFactory;
import com.dalvero.stickermaker.feature.imageeditor.di.ImagePickerModule_ProvideGalleryManagerFactory;
import com.dalvero.stickermaker.feature.imageeditor.di.ImagePickerModule_ProvideImagePickerServiceFactory;
import com.dalvero.stickermaker.feature.imageeditor.di.ImagePickerModule_ProvideStickerLibraryManagerFactory;
import com.dalvero.stickermaker.feature.imageeditor.old.ads.banner.AdView;
import com.dalvero.stickermaker.feature.imageeditor.old.ads.banner.AdView_MembersInjector;
import com.dalvero.stickermaker.feature.imageeditor.old.crop.CropActivity;
import com.dalvero.stickermaker.feature.imageeditor.old.crop.CropActivity_MembersInjector;
import com.dalvero.stickermaker.feature.imageeditor.old.di.HelperModule;
import com.dalvero.stickermaker.feature.imageeditor.old.di.HelperModule_ProvideRemoteImageDownloadingHelperFactory;
import com.dalvero.stickermaker.feature.imageeditor.old.eraser.EraserActivity;
import com.dalvero.stickermaker.feature.imageeditor.old.eraser.EraserActivity_MembersInjector;
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.RemoteImageDownloadingHelper;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.StickerView;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.StickerActivity;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.StickerActivity_MembersInjector;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.TextEditorDialogFragment;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.TextEditorDialogFragment_MembersInjector;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.ImagePickerService;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.camera.CameraManager;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.gallery.GalleryManager;
import com.dalvero.stickermaker.feature.imageeditor.services.imagepicker.managers.stickerlibrary.StickerEditorManager;
import com.dalvero.stickermaker.feature.imageeditor.viewmodel.ImagePickerVM;
import com.dalvero.stickermaker.feature.imageeditor.viewmodel.ImagePickerVM_HiltModules;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM_HiltModules;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksHorizontalListVM;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksHorizontalListVM_HiltModules;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksVerticalListVM;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksVerticalListVM_HiltModules;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.TutorialVM;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.TutorialVM_HiltModules;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.ViewAllBtnVM;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.ViewAllBtnVM_HiltModules;
import com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail.StickerDetailItemVM;
import com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail.StickerDetailItemVM_HiltModules;
import com.dalvero.stickermaker.feature.stickerspacks.viewModel.StickersPacksVM;
import com.dalvero.stickermaker.feature.stickerspacks.viewModel.StickersPacksVM_HiltModules;
import com.dalvero.stickermaker.stickers.activities.MainActivity;
import com.dalvero.stickermaker.stickers.activities.MainActivityVM;
import com.dalvero.stickermaker.stickers.activities.MainActivityVM_Factory;
import com.dalvero.stickermaker.stickers.activities.MainActivityVM_HiltModules;
import com.dalvero.stickermaker.stickers.activities.MainActivityVM_MembersInjector;
import com.dalvero.stickermaker.stickers.activities.MainActivity_MembersInjector;
import com.dalvero.stickermaker.stickers.screens.home.HomeVM;
import com.dalvero.stickermaker.stickers.screens.home.HomeVM_Factory;
import com.dalvero.stickermaker.stickers.screens.home.HomeVM_HiltModules;
import com.dalvero.stickermaker.stickers.screens.home.HomeVM_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds the builder entry point and every component implementation as nested classes; the outer
 * class keeps no state of its own.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Cannot be instantiated; a root component can be obtained only through builder().
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call, so two calls lead to two independent roots, each with
   * its own set of memoized shared objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gathers the fifteen modules the root needs before one call to build(). Setters may be called
   * in any order and any number of times; the last value wins.
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter runs. build() replaces every null with a newly
     * constructed module, except applicationContextModule, which has no default.
     */
    private YandexModule yandexModule;

    private PerformanceModule performanceModule;

    private AdsModule adsModule;

    private AnalyticsModule analyticsModule;

    /**
     * Source of the application Context handed to the database, network, dialog, share,
     * permission, WhatsApp and ad factories, which is why build() insists on it.
     */
    private ApplicationContextModule applicationContextModule;

    private RetrofitModule retrofitModule;

    private ConfigModule configModule;

    private NotificationModule notificationModule;

    private ScheduleExecutorServiceModule scheduleExecutorServiceModule;

    private DialogsModule dialogsModule;

    private HelperModule helperModule;

    private WhatsAppSDKModule whatsAppSDKModule;

    private PermissionModule permissionModule;

    private ImagePickerModule imagePickerModule;

    private ShareModule shareModule;

    private Builder() {
    }

    /**
     * Stores the given module in place of the default. Preconditions.checkNotNull throws
     * NullPointerException on null, so passing null cannot clear an earlier value.
     */
    public Builder yandexModule(YandexModule yandexModule) {
      this.yandexModule = Preconditions.checkNotNull(yandexModule);
      return this;
    }

    public Builder performanceModule(PerformanceModule performanceModule) {
      this.performanceModule = Preconditions.checkNotNull(performanceModule);
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Mandatory: without this call build() fails, because no default ApplicationContextModule is
     * created here.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder scheduleExecutorServiceModule(ScheduleExecutorServiceModule scheduleExecutorServiceModule) {
      this.scheduleExecutorServiceModule = Preconditions.checkNotNull(scheduleExecutorServiceModule);
      return this;
    }

    public Builder dialogsModule(DialogsModule dialogsModule) {
      this.dialogsModule = Preconditions.checkNotNull(dialogsModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder whatsAppSDKModule(WhatsAppSDKModule whatsAppSDKModule) {
      this.whatsAppSDKModule = Preconditions.checkNotNull(whatsAppSDKModule);
      return this;
    }

    public Builder permissionModule(PermissionModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }

    public Builder imagePickerModule(ImagePickerModule imagePickerModule) {
      this.imagePickerModule = Preconditions.checkNotNull(imagePickerModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    /**
     * Fills in defaults and creates the root. Example:
     * builder().applicationContextModule(m).build() constructs the other fourteen modules with
     * their no-argument constructors and passes m through unchanged. Leaving out
     * applicationContextModule(m) makes the same call throw instead. Modules that were set
     * explicitly are used exactly as given.
     */
    public App_HiltComponents.SingletonC build() {
      if (adsModule == null) {
        adsModule = new AdsModule();
      }
      if (analyticsModule == null) {
        analyticsModule = new AnalyticsModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule when its setter was never
      // called. adsModule and analyticsModule have already been defaulted by this point and stay
      // set on the builder after the failure.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (configModule == null) {
        configModule = new ConfigModule();
      }
      if (dialogsModule == null) {
        dialogsModule = new DialogsModule();
      }
      if (helperModule == null) {
        helperModule = new HelperModule();
      }
      if (imagePickerModule == null) {
        imagePickerModule = new ImagePickerModule();
      }
      if (notificationModule == null) {
        notificationModule = new NotificationModule();
      }
      if (performanceModule == null) {
        performanceModule = new PerformanceModule();
      }
      if (permissionModule == null) {
        permissionModule = new PermissionModule();
      }
      if (retrofitModule == null) {
        retrofitModule = new RetrofitModule();
      }
      if (scheduleExecutorServiceModule == null) {
        scheduleExecutorServiceModule = new ScheduleExecutorServiceModule();
      }
      if (shareModule == null) {
        shareModule = new ShareModule();
      }
      if (whatsAppSDKModule == null) {
        whatsAppSDKModule = new WhatsAppSDKModule();
      }
      if (yandexModule == null) {
        yandexModule = new YandexModule();
      }
      // Arguments follow alphabetical module order, not field order. SingletonCImpl's constructor
      // and initialize take the same order, so a new module must go into the matching position in
      // all three lists.
      return new SingletonCImpl(adsModule, analyticsModule, applicationContextModule, configModule, dialogsModule, helperModule, imagePickerModule, notificationModule, performanceModule, permissionModule, retrofitModule, scheduleExecutorServiceModule, shareModule, whatsAppSDKModule, yandexModule);
    }
  }

  /**
   * Collects the single View for a view-with-fragment component. FragmentCImpl creates this
   * builder with all three ancestors already bound.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view() is called; build() refuses to run without it.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null with NullPointerException at this call, rather than failing later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view() was never called. Each successful build() call
      // creates a separate component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Bottom of the fragment branch: it stores its ancestors but declares no injection methods, so
   * it supplies nothing beyond what they hold.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects the Fragment for a fragment component. Each ActivityCImpl.fragmentComponentBuilder
   * call creates one such builder.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called; build() requires it.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment-level component: it injects TextEditorDialogFragment and opens view-with-fragment
   * children. It reaches shared objects through its singletonCImpl reference.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder, so each view child can reach this
     * fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity. Fragment-hosted view models therefore use the same key set
     * as the activity's own view models, and a ViewModelCBuilder bound to the same
     * activity-retained component. A new factory object is returned on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Creates a new builder per call, bound to this fragment component and its ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Interface entry point. The private variant returns the instance so calls can be chained, and
     * that return value is dropped here.
     */
    @Override
    public void injectTextEditorDialogFragment(TextEditorDialogFragment arg0) {
      injectTextEditorDialogFragment2(arg0);
    }

    @CanIgnoreReturnValue
    private TextEditorDialogFragment injectTextEditorDialogFragment2(
        TextEditorDialogFragment instance) {
      // analyticsService() asks AnalyticsModule again on every call, and nothing in this file
      // caches the result. Whether this fragment shares an instance with other injection sites
      // depends only on that module.
      TextEditorDialogFragment_MembersInjector.injectAnalyticsService(instance, singletonCImpl.analyticsService());
      return instance;
    }
  }

  /**
   * Collects the View for a plain view component opened from an activity. Each
   * ActivityCImpl.viewComponentBuilder call creates one such builder.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Activity-level view component: it injects AdView and accepts StickerView, reaching shared
   * objects through its ancestors.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Entry point for AdView; it forwards to the private injector below.
     */
    @Override
    public void injectAdView(AdView arg0) {
      injectAdView2(arg0);
    }

    @CanIgnoreReturnValue
    private AdView injectAdView2(AdView instance) {
      // Sets three members in order. The banner service and config service come from memoized root
      // providers, so every AdView receives the same two objects. The analytics service is
      // requested afresh for each view.
      AdView_MembersInjector.injectBannerAdService(instance, singletonCImpl.provideBannerAdServiceProvider.get());
      AdView_MembersInjector.injectConfig(instance, singletonCImpl.provideConfigServiceProvider.get());
      AdView_MembersInjector.injectAnalyticsService(instance, singletonCImpl.analyticsService());
      return instance;
    }

    /**
     * StickerView receives no members from this component; the call returns without touching the
     * view.
     */
    @Override
    public void injectStickerView(StickerView arg0) {
    }
  }

  /**
   * Collects the Activity for an activity component. Each
   * ActivityRetainedCImpl.activityComponentBuilder call creates one such builder.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new NavigationModule per build. Every activity component, and the navigator it injects
      // into MainActivity, therefore draws on its own module instance rather than one held by the
      // root.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new NavigationModule(), activity);
    }
  }

  /**
   * Activity-level component: it injects the four activities, exposes the view-model key set and
   * factory, and opens fragment and view children. It builds its helpers on demand and keeps no
   * memoized state of its own.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Set once from ActivityCBuilder; injectMainActivity2 is the only reader, and uses it to
     * obtain the navigator.
     */
    private final NavigationModule navigationModule;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, NavigationModule navigationModuleParam,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.navigationModule = navigationModuleParam;


    }

    /**
     * Wraps the memoized root repository in a new use case on each call. Two injections get two
     * use-case objects over one shared repository.
     */
    private LoadRecommendedStickersPacksUseCase loadRecommendedStickersPacksUseCase() {
      return new LoadRecommendedStickersPacksUseCase(singletonCImpl.bindsRecommendedStickersPackRepositoryProvider.get());
    }

    /**
     * New use case per call, combining the memoized ConfigService with a freshly requested
     * AnalyticsService.
     */
    private LoadImageUseCase loadImageUseCase() {
      return new LoadImageUseCase(singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.analyticsService());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the current view-model key set with a new ViewModelCBuilder bound to this activity's
      // retained component. That builder still needs a SavedStateHandle and a ViewModelLifecycle
      // before each view-model component can be built. A new factory object is returned on every
      // call.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Builds a 21-entry map. Its keys are the LazyClassKeyProvider class-name strings and its
      // values come from each view model's KeyModule; LazyClassKeyMap answers a Class lookup by
      // that class's name. To add a view model, add its string here and in
      // ViewModelCImpl.getHiltViewModelMap, add a line in both LazyClassKeyProvider classes, and
      // add a provider field, id and switch case in ViewModelCImpl, all with the same name.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(21).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_components_ads_banner_AdViewVM, AdViewVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_AddToWhatsAppVM, AddToWhatsAppVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_stickers_screens_home_HomeVM, HomeVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_imageeditor_viewmodel_ImagePickerVM, ImagePickerVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_LanguageVM, LanguageVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_LeftMenuVM, LeftMenuVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_LoadingDialogVM, LoadingDialogVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_stickers_activities_MainActivityVM, MainActivityVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPackDetailVM, MyStickersPackDetailVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksHorizontalListVM, MyStickersPacksHorizontalListVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksVerticalListVM, MyStickersPacksVerticalListVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_NotificationPermissionDialogVM, NotificationPermissionDialogVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_RatingDialogVM, RatingDialogVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_components_shareSticker_ShareStickerDetailItemVM, ShareStickerDetailItemVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_ShareStickerVM, ShareStickerVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_base_ShareViewModel, ShareViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_stickerspacks_components_stickerspackdetail_StickerDetailItemVM, StickerDetailItemVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_components_stickersimage_StickersImageVM, StickersImageVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_stickerspacks_viewModel_StickersPacksVM, StickersPacksVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_TutorialVM, TutorialVM_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_ViewAllBtnVM, ViewAllBtnVM_HiltModules.KeyModule.provide()).build());
    }

    /**
     * The same kind of builder the factory above uses, created fresh on each call and bound to
     * this activity's retained component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * New fragment builder per call, carrying this activity component so fragments can reach it
     * and its ancestors.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * New view builder per call, bound to this activity component.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Entry points for the four activities. Each forwards to a private injector that fills in the
     * activity's members and returns the activity.
     */
    @Override
    public void injectCropActivity(CropActivity arg0) {
      injectCropActivity2(arg0);
    }

    @Override
    public void injectEraserActivity(EraserActivity arg0) {
      injectEraserActivity2(arg0);
    }

    @Override
    public void injectStickerActivity(StickerActivity arg0) {
      injectStickerActivity2(arg0);
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @CanIgnoreReturnValue
    private CropActivity injectCropActivity2(CropActivity instance) {
      // Only the analytics service is injected, requested afresh for each activity; EraserActivity
      // below gets the same single member.
      CropActivity_MembersInjector.injectAnalyticsService(instance, singletonCImpl.analyticsService());
      return instance;
    }

    @CanIgnoreReturnValue
    private EraserActivity injectEraserActivity2(EraserActivity instance) {
      EraserActivity_MembersInjector.injectAnalyticsService(instance, singletonCImpl.analyticsService());
      return instance;
    }

    /**
     * Fills seven members in order. The analytics service, the two use cases built by this
     * component and the image-downloading helper are obtained anew for each activity. The configs
     * use case, the executor and the interstitial ad service are the shared root instances.
     */
    @CanIgnoreReturnValue
    private StickerActivity injectStickerActivity2(StickerActivity instance) {
      StickerActivity_MembersInjector.injectAnalyticsService(instance, singletonCImpl.analyticsService());
      StickerActivity_MembersInjector.injectLoadRecommendedStickersPacksUseCase(instance, loadRecommendedStickersPacksUseCase());
      StickerActivity_MembersInjector.injectLoadAppConfigsUseCase(instance, singletonCImpl.loadAppConfigsUseCaseProvider.get());
      StickerActivity_MembersInjector.injectExecutorService(instance, singletonCImpl.providesScheduleExecutorProvider.get());
      StickerActivity_MembersInjector.injectInterstitialAdService(instance, singletonCImpl.provideInterstitialAdServiceProvider.get());
      // remoteImageDownloadingHelper() asks HelperModule again on each call, passing the Context,
      // the shared ConfigService and a freshly requested AnalyticsService.
      StickerActivity_MembersInjector.injectHelper(instance, singletonCImpl.remoteImageDownloadingHelper());
      StickerActivity_MembersInjector.injectLoadImageUseCase(instance, loadImageUseCase());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      // The navigator comes from this component's own NavigationModule. The module's method is
      // called at injection time, so each MainActivity injection asks the module again.
      MainActivity_MembersInjector.injectNavigator(instance, NavigationModule_ProvideAppNavigatorFactory.provideAppNavigator(navigationModule));
      MainActivity_MembersInjector.injectAnalyticsService(instance, singletonCImpl.analyticsService());
      return instance;
    }

    /**
     * Maps each view model to its fully qualified class name as a plain string. Each string must
     * equal the class's name exactly; otherwise a lookup by Class in getViewModelKeys finds no
     * entry.
     */
    private static final class LazyClassKeyProvider {
      static String com_dalvero_stickermaker_common_ui_base_ShareViewModel = "com.dalvero.stickermaker.common.ui.base.ShareViewModel";

      static String com_dalvero_stickermaker_common_ui_widgets_components_ads_banner_AdViewVM = "com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdViewVM";

      static String com_dalvero_stickermaker_common_ui_widgets_components_shareSticker_ShareStickerDetailItemVM = "com.dalvero.stickermaker.common.ui.widgets.components.shareSticker.ShareStickerDetailItemVM";

      static String com_dalvero_stickermaker_common_ui_widgets_components_stickersimage_StickersImageVM = "com.dalvero.stickermaker.common.ui.widgets.components.stickersimage.StickersImageVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_AddToWhatsAppVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.AddToWhatsAppVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_LanguageVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_LeftMenuVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.LeftMenuVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_LoadingDialogVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.LoadingDialogVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_NotificationPermissionDialogVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.NotificationPermissionDialogVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_RatingDialogVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.RatingDialogVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_ShareStickerVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.ShareStickerVM";

      static String com_dalvero_stickermaker_feature_imageeditor_viewmodel_ImagePickerVM = "com.dalvero.stickermaker.feature.imageeditor.viewmodel.ImagePickerVM";

      static String com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPackDetailVM = "com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM";

      static String com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksHorizontalListVM = "com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksHorizontalListVM";

      static String com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksVerticalListVM = "com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksVerticalListVM";

      static String com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_TutorialVM = "com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.TutorialVM";

      static String com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_ViewAllBtnVM = "com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.ViewAllBtnVM";

      static String com_dalvero_stickermaker_feature_stickerspacks_components_stickerspackdetail_StickerDetailItemVM = "com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail.StickerDetailItemVM";

      static String com_dalvero_stickermaker_feature_stickerspacks_viewModel_StickersPacksVM = "com.dalvero.stickermaker.feature.stickerspacks.viewModel.StickersPacksVM";

      static String com_dalvero_stickermaker_stickers_activities_MainActivityVM = "com.dalvero.stickermaker.stickers.activities.MainActivityVM";

      static String com_dalvero_stickermaker_stickers_screens_home_HomeVM = "com.dalvero.stickermaker.stickers.screens.home.HomeVM";

      @KeepFieldType
      AdViewVM com_dalvero_stickermaker_common_ui_widgets_components_ads_banner_AdViewVM2;

      @KeepFieldType
      ShareViewModel com_dalvero_stickermaker_common_ui_base_ShareViewModel2;

      @KeepFieldType
      ShareStickerDetailItemVM com_dalvero_stickermaker_common_ui_widgets_components_shareSticker_ShareStickerDetailItemVM2;

      @KeepFieldType
      StickersImageVM com_dalvero_stickermaker_common_ui_widgets_components_stickersimage_StickersImageVM2;

      @KeepFieldType
      AddToWhatsAppVM com_dalvero_stickermaker_common_ui_widgets_viewModel_AddToWhatsAppVM2;

      @KeepFieldType
      LanguageVM com_dalvero_stickermaker_common_ui_widgets_viewModel_LanguageVM2;

      @KeepFieldType
      LeftMenuVM com_dalvero_stickermaker_common_ui_widgets_viewModel_LeftMenuVM2;

      @KeepFieldType
      LoadingDialogVM com_dalvero_stickermaker_common_ui_widgets_viewModel_LoadingDialogVM2;

      @KeepFieldType
      NotificationPermissionDialogVM com_dalvero_stickermaker_common_ui_widgets_viewModel_NotificationPermissionDialogVM2;

      @KeepFieldType
      RatingDialogVM com_dalvero_stickermaker_common_ui_widgets_viewModel_RatingDialogVM2;

      @KeepFieldType
      ShareStickerVM com_dalvero_stickermaker_common_ui_widgets_viewModel_ShareStickerVM2;

      @KeepFieldType
      ImagePickerVM com_dalvero_stickermaker_feature_imageeditor_viewmodel_ImagePickerVM2;

      @KeepFieldType
      MyStickersPackDetailVM com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPackDetailVM2;

      @KeepFieldType
      MyStickersPacksHorizontalListVM com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksHorizontalListVM2;

      @KeepFieldType
      MyStickersPacksVerticalListVM com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksVerticalListVM2;

      @KeepFieldType
      TutorialVM com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_TutorialVM2;

      @KeepFieldType
      ViewAllBtnVM com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_ViewAllBtnVM2;

      @KeepFieldType
      StickerDetailItemVM com_dalvero_stickermaker_feature_stickerspacks_components_stickerspackdetail_StickerDetailItemVM2;

      @KeepFieldType
      StickersPacksVM com_dalvero_stickermaker_feature_stickerspacks_viewModel_StickersPacksVM2;

      @KeepFieldType
      MainActivityVM com_dalvero_stickermaker_stickers_activities_MainActivityVM2;

      @KeepFieldType
      HomeVM com_dalvero_stickermaker_stickers_screens_home_HomeVM2;
    }
  }

  /**
   * Collects the two inputs each view model needs. Both are required, and each build() yields a
   * separate ViewModelCImpl with its own providers.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle() is called; build() rejects a missing value.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException naming SavedStateHandle or ViewModelLifecycle, checked in
      // that order, when either setter was not called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View-model component: it holds one SwitchingProvider per view-model type and hands them out
   * through a class-keyed map. Each view model is created on demand from root services.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to every SwitchingProvider. The StickersPacksVM case calls back
     * through it into loadRecommendedStickersPacksUseCase().
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These provider fields are set in initialize() and are not wrapped in DoubleCheck, so each
     * get() constructs a new view model. Keeping one instance per owner is left to whoever reads
     * the map.
     */
    private Provider<AdViewVM> adViewVMProvider;

    private Provider<AddToWhatsAppVM> addToWhatsAppVMProvider;

    private Provider<HomeVM> homeVMProvider;

    private Provider<ImagePickerVM> imagePickerVMProvider;

    private Provider<LanguageVM> languageVMProvider;

    private Provider<LeftMenuVM> leftMenuVMProvider;

    private Provider<LoadingDialogVM> loadingDialogVMProvider;

    private Provider<MainActivityVM> mainActivityVMProvider;

    private Provider<MyStickersPackDetailVM> myStickersPackDetailVMProvider;

    private Provider<MyStickersPacksHorizontalListVM> myStickersPacksHorizontalListVMProvider;

    private Provider<MyStickersPacksVerticalListVM> myStickersPacksVerticalListVMProvider;

    private Provider<NotificationPermissionDialogVM> notificationPermissionDialogVMProvider;

    private Provider<RatingDialogVM> ratingDialogVMProvider;

    private Provider<ShareStickerDetailItemVM> shareStickerDetailItemVMProvider;

    private Provider<ShareStickerVM> shareStickerVMProvider;

    private Provider<ShareViewModel> shareViewModelProvider;

    private Provider<StickerDetailItemVM> stickerDetailItemVMProvider;

    private Provider<StickersImageVM> stickersImageVMProvider;

    private Provider<StickersPacksVM> stickersPacksVMProvider;

    private Provider<TutorialVM> tutorialVMProvider;

    private Provider<ViewAllBtnVM> viewAllBtnVMProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // initialize() must run before getHiltViewModelMap(), which reads every provider field and
      // would otherwise put nulls in the map.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Same construction as in ActivityCImpl: a new use case over the memoized root repository,
     * called by the StickersPacksVM case.
     */
    private LoadRecommendedStickersPacksUseCase loadRecommendedStickersPacksUseCase() {
      return new LoadRecommendedStickersPacksUseCase(singletonCImpl.bindsRecommendedStickersPackRepositoryProvider.get());
    }

    /**
     * Assigns ids 0 to 20, one per view-model type. The id given to each field must equal the
     * switch case that builds that field's type. Otherwise get() returns an object of the wrong
     * class, and the cast fails where the value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.adViewVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addToWhatsAppVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.homeVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.imagePickerVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.languageVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.leftMenuVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.loadingDialogVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainActivityVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.myStickersPackDetailVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.myStickersPacksHorizontalListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.myStickersPacksVerticalListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.notificationPermissionDialogVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.ratingDialogVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.shareStickerDetailItemVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.shareStickerVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.shareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.stickerDetailItemVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.stickersImageVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.stickersPacksVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.tutorialVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.viewAllBtnVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    /**
     * Exposes the 21 providers keyed by class-name string. The raw Provider casts let
     * Provider<AdViewVM> and the other types sit in one map typed Provider<ViewModel>. A new map
     * is built on each call, but the providers in it are this component's fields, so repeated
     * calls hand out the same providers.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(21).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_components_ads_banner_AdViewVM, ((Provider) adViewVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_AddToWhatsAppVM, ((Provider) addToWhatsAppVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_stickers_screens_home_HomeVM, ((Provider) homeVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_imageeditor_viewmodel_ImagePickerVM, ((Provider) imagePickerVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_LanguageVM, ((Provider) languageVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_LeftMenuVM, ((Provider) leftMenuVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_LoadingDialogVM, ((Provider) loadingDialogVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_stickers_activities_MainActivityVM, ((Provider) mainActivityVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPackDetailVM, ((Provider) myStickersPackDetailVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksHorizontalListVM, ((Provider) myStickersPacksHorizontalListVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksVerticalListVM, ((Provider) myStickersPacksVerticalListVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_NotificationPermissionDialogVM, ((Provider) notificationPermissionDialogVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_RatingDialogVM, ((Provider) ratingDialogVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_components_shareSticker_ShareStickerDetailItemVM, ((Provider) shareStickerDetailItemVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_viewModel_ShareStickerVM, ((Provider) shareStickerVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_base_ShareViewModel, ((Provider) shareViewModelProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_stickerspacks_components_stickerspackdetail_StickerDetailItemVM, ((Provider) stickerDetailItemVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_common_ui_widgets_components_stickersimage_StickersImageVM, ((Provider) stickersImageVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_stickerspacks_viewModel_StickersPacksVM, ((Provider) stickersPacksVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_TutorialVM, ((Provider) tutorialVMProvider)).put(LazyClassKeyProvider.com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_ViewAllBtnVM, ((Provider) viewAllBtnVMProvider)).build());
    }

    /**
     * Empty: no view model in this component is created through assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all 21 view-model types and chooses how to construct by id on each get().
     * It holds no instance, so nothing is cached between calls.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; selects the case in get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: homeVMProvider has id 2, so get() calls HomeVM_Factory.newInstance() and then
        // injectHomeVM, which sets the config service before the object is returned. An id outside
        // 0 to 20 throws AssertionError carrying that id.
        switch (id) {
          case 0: // com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdViewVM 
          // The banner and config services are the shared root instances; only the analytics
          // service is requested afresh for each view model.
          return (T) new AdViewVM(singletonCImpl.provideBannerAdServiceProvider.get(), singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.analyticsService());

          case 1: // com.dalvero.stickermaker.common.ui.widgets.viewModel.AddToWhatsAppVM 
          // Java evaluates these arguments left to right. The WhatsAppService is therefore
          // created, or fetched if already memoized, before the interstitial ad service and the
          // dialog manager.
          return (T) new AddToWhatsAppVM(singletonCImpl.provideWhatsAppSdkProvider.get(), singletonCImpl.analyticsService(), singletonCImpl.provideInterstitialAdServiceProvider.get(), singletonCImpl.dispatcherProviderImplProvider.get(), singletonCImpl.provideDialogManagerProvider.get());

          case 2: // com.dalvero.stickermaker.stickers.screens.home.HomeVM 
          // HomeVM is built with no constructor arguments and receives its ConfigService by member
          // injection afterwards, so that field is still unset while the constructor runs.
          return (T) injectHomeVM(HomeVM_Factory.newInstance());

          case 3: // com.dalvero.stickermaker.feature.imageeditor.viewmodel.ImagePickerVM 
          // imagePickerService() and myStickersPackRepositoryImpl() build their object graphs
          // again on every call, so each ImagePickerVM gets its own picker service, managers and
          // repository. It shares only the memoized interstitial ad service, dispatcher provider
          // and dialog manager.
          return (T) new ImagePickerVM(singletonCImpl.analyticsService(), singletonCImpl.imagePickerService(), singletonCImpl.provideInterstitialAdServiceProvider.get(), singletonCImpl.myStickersPackRepositoryImpl(), singletonCImpl.dispatcherProviderImplProvider.get(), singletonCImpl.provideDialogManagerProvider.get());

          case 4: // com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM 
          // Like HomeVM, LanguageVM receives its config and analytics services only after
          // construction.
          return (T) injectLanguageVM(LanguageVM_Factory.newInstance());

          case 5: // com.dalvero.stickermaker.common.ui.widgets.viewModel.LeftMenuVM 
          return (T) new LeftMenuVM(singletonCImpl.analyticsService(), singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.provideRatePopupManagerProvider.get(), singletonCImpl.provideLoadingPopupManagerProvider.get(), singletonCImpl.provideGoogleCmpProvider.get());

          case 6: // com.dalvero.stickermaker.common.ui.widgets.viewModel.LoadingDialogVM 
          return (T) new LoadingDialogVM(singletonCImpl.provideLoadingPopupManagerProvider.get());

          case 7: // com.dalvero.stickermaker.stickers.activities.MainActivityVM 
          // MainActivityVM receives four members after its no-argument construction: freshly
          // requested performance and analytics services, then the shared interstitial ad service
          // and configs use case.
          return (T) injectMainActivityVM(MainActivityVM_Factory.newInstance());

          case 8: // com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM 
          // Seven dependencies. The repository is a new MyStickersPackRepositoryImpl over a DAO
          // from a freshly requested database. Every other service except analytics is a shared
          // root instance.
          return (T) new MyStickersPackDetailVM(singletonCImpl.analyticsService(), singletonCImpl.myStickersPackRepositoryImpl(), singletonCImpl.dispatcherProviderImplProvider.get(), singletonCImpl.provideDialogManagerProvider.get(), singletonCImpl.provideLoadingPopupManagerProvider.get(), singletonCImpl.provideWhatsAppSdkProvider.get(), singletonCImpl.provideShareServiceProvider.get());

          case 9: // com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksHorizontalListVM 
          return (T) new MyStickersPacksHorizontalListVM(singletonCImpl.myStickersPackRepositoryImpl(), singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.dispatcherProviderImplProvider.get());

          case 10: // com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksVerticalListVM 
          // Calls myStickersPackRepositoryImpl() separately from the horizontal list above, so the
          // two list view models never hold the same repository object, though both use the one
          // dispatcher provider.
          return (T) new MyStickersPacksVerticalListVM(singletonCImpl.myStickersPackRepositoryImpl(), singletonCImpl.dispatcherProviderImplProvider.get());

          case 11: // com.dalvero.stickermaker.common.ui.widgets.viewModel.NotificationPermissionDialogVM 
          // The notification permission dialog manager and permission manager come from memoized
          // root providers, so they are the same objects the DialogsManager was built with.
          return (T) new NotificationPermissionDialogVM(singletonCImpl.analyticsService(), singletonCImpl.provideDialogManagerProvider.get(), singletonCImpl.provideNotificationPermissionDialogManagerProvider.get(), singletonCImpl.provideNotificationPermissionManagerProvider.get(), singletonCImpl.dispatcherProviderImplProvider.get());

          case 12: // com.dalvero.stickermaker.common.ui.widgets.viewModel.RatingDialogVM 
          return (T) new RatingDialogVM(singletonCImpl.analyticsService(), singletonCImpl.provideDialogManagerProvider.get(), singletonCImpl.provideRatePopupManagerProvider.get());

          case 13: // com.dalvero.stickermaker.common.ui.widgets.components.shareSticker.ShareStickerDetailItemVM 
          return (T) new ShareStickerDetailItemVM(singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.analyticsService());

          case 14: // com.dalvero.stickermaker.common.ui.widgets.viewModel.ShareStickerVM 
          // downloadService() asks ShareModule again on every call, so each ShareStickerVM gets
          // whatever that module returns for that call.
          return (T) new ShareStickerVM(singletonCImpl.downloadService(), singletonCImpl.provideInterstitialAdServiceProvider.get(), singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.analyticsService());

          case 15: // com.dalvero.stickermaker.common.ui.base.ShareViewModel 
          return (T) new ShareViewModel(singletonCImpl.provideShareServiceProvider.get(), singletonCImpl.analyticsService());

          case 16: // com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail.StickerDetailItemVM 
          return (T) new StickerDetailItemVM(singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.analyticsService());

          case 17: // com.dalvero.stickermaker.common.ui.widgets.components.stickersimage.StickersImageVM 
          return (T) new StickersImageVM(singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.analyticsService());

          case 18: // com.dalvero.stickermaker.feature.stickerspacks.viewModel.StickersPacksVM 
          // Ten dependencies, the most of any constructor here. The recommended-packs use case
          // comes from viewModelCImpl, and the repository and sticker editor manager are built
          // again for this view model. The configs use case, config service and the services other
          // than analytics are shared root instances.
          return (T) new StickersPacksVM(singletonCImpl.provideWhatsAppSdkProvider.get(), viewModelCImpl.loadRecommendedStickersPacksUseCase(), singletonCImpl.provideDialogManagerProvider.get(), singletonCImpl.provideShareServiceProvider.get(), singletonCImpl.myStickersPackRepositoryImpl(), singletonCImpl.dispatcherProviderImplProvider.get(), singletonCImpl.analyticsService(), singletonCImpl.stickerEditorManager(), singletonCImpl.loadAppConfigsUseCaseProvider.get(), singletonCImpl.provideConfigServiceProvider.get());

          case 19: // com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.TutorialVM 
          // The notification service comes straight from NotificationModule on each construction,
          // not through a memoized provider.
          return (T) new TutorialVM(singletonCImpl.analyticsService(), NotificationModule_ProvideNotificationServiceFactory.provideNotificationService(singletonCImpl.notificationModule), singletonCImpl.provideDialogManagerProvider.get());

          case 20: // com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.ViewAllBtnVM 
          return (T) new ViewAllBtnVM(singletonCImpl.analyticsService());

          // Reached only if initialize() assigns an id outside 0 to 20.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Member injection for HomeVM. It returns the same instance so the switch can return it
       * directly.
       */
      @CanIgnoreReturnValue
      private HomeVM injectHomeVM(HomeVM instance) {
        HomeVM_MembersInjector.injectConfigService(instance, singletonCImpl.provideConfigServiceProvider.get());
        return instance;
      }

      @CanIgnoreReturnValue
      private LanguageVM injectLanguageVM(LanguageVM instance) {
        LanguageVM_MembersInjector.injectConfigService(instance, singletonCImpl.provideConfigServiceProvider.get());
        LanguageVM_MembersInjector.injectAnalyticsService(instance, singletonCImpl.analyticsService());
        return instance;
      }

      /**
       * Sets four members in this order after construction, so code in MainActivityVM's
       * constructor cannot rely on any of them.
       */
      @CanIgnoreReturnValue
      private MainActivityVM injectMainActivityVM(MainActivityVM instance) {
        MainActivityVM_MembersInjector.injectPerformanceService(instance, singletonCImpl.performanceService());
        MainActivityVM_MembersInjector.injectAnalyticsService(instance, singletonCImpl.analyticsService());
        MainActivityVM_MembersInjector.injectInterstitialAdService(instance, singletonCImpl.provideInterstitialAdServiceProvider.get());
        MainActivityVM_MembersInjector.injectLoadAppConfigsUseCase(instance, singletonCImpl.loadAppConfigsUseCaseProvider.get());
        return instance;
      }
    }

    /**
     * Same name strings as ActivityCImpl.LazyClassKeyProvider. The key set and the provider map
     * are looked up with the same classes, so the two copies must stay identical.
     */
    private static final class LazyClassKeyProvider {
      static String com_dalvero_stickermaker_common_ui_base_ShareViewModel = "com.dalvero.stickermaker.common.ui.base.ShareViewModel";

      static String com_dalvero_stickermaker_common_ui_widgets_components_ads_banner_AdViewVM = "com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdViewVM";

      static String com_dalvero_stickermaker_common_ui_widgets_components_shareSticker_ShareStickerDetailItemVM = "com.dalvero.stickermaker.common.ui.widgets.components.shareSticker.ShareStickerDetailItemVM";

      static String com_dalvero_stickermaker_common_ui_widgets_components_stickersimage_StickersImageVM = "com.dalvero.stickermaker.common.ui.widgets.components.stickersimage.StickersImageVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_AddToWhatsAppVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.AddToWhatsAppVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_LanguageVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_LeftMenuVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.LeftMenuVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_LoadingDialogVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.LoadingDialogVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_NotificationPermissionDialogVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.NotificationPermissionDialogVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_RatingDialogVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.RatingDialogVM";

      static String com_dalvero_stickermaker_common_ui_widgets_viewModel_ShareStickerVM = "com.dalvero.stickermaker.common.ui.widgets.viewModel.ShareStickerVM";

      static String com_dalvero_stickermaker_feature_imageeditor_viewmodel_ImagePickerVM = "com.dalvero.stickermaker.feature.imageeditor.viewmodel.ImagePickerVM";

      static String com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPackDetailVM = "com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM";

      static String com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksHorizontalListVM = "com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksHorizontalListVM";

      static String com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksVerticalListVM = "com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksVerticalListVM";

      static String com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_TutorialVM = "com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.TutorialVM";

      static String com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_ViewAllBtnVM = "com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.ViewAllBtnVM";

      static String com_dalvero_stickermaker_feature_stickerspacks_components_stickerspackdetail_StickerDetailItemVM = "com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail.StickerDetailItemVM";

      static String com_dalvero_stickermaker_feature_stickerspacks_viewModel_StickersPacksVM = "com.dalvero.stickermaker.feature.stickerspacks.viewModel.StickersPacksVM";

      static String com_dalvero_stickermaker_stickers_activities_MainActivityVM = "com.dalvero.stickermaker.stickers.activities.MainActivityVM";

      static String com_dalvero_stickermaker_stickers_screens_home_HomeVM = "com.dalvero.stickermaker.stickers.screens.home.HomeVM";

      @KeepFieldType
      AdViewVM com_dalvero_stickermaker_common_ui_widgets_components_ads_banner_AdViewVM2;

      @KeepFieldType
      ShareViewModel com_dalvero_stickermaker_common_ui_base_ShareViewModel2;

      @KeepFieldType
      ShareStickerDetailItemVM com_dalvero_stickermaker_common_ui_widgets_components_shareSticker_ShareStickerDetailItemVM2;

      @KeepFieldType
      StickersImageVM com_dalvero_stickermaker_common_ui_widgets_components_stickersimage_StickersImageVM2;

      @KeepFieldType
      AddToWhatsAppVM com_dalvero_stickermaker_common_ui_widgets_viewModel_AddToWhatsAppVM2;

      @KeepFieldType
      LanguageVM com_dalvero_stickermaker_common_ui_widgets_viewModel_LanguageVM2;

      @KeepFieldType
      LeftMenuVM com_dalvero_stickermaker_common_ui_widgets_viewModel_LeftMenuVM2;

      @KeepFieldType
      LoadingDialogVM com_dalvero_stickermaker_common_ui_widgets_viewModel_LoadingDialogVM2;

      @KeepFieldType
      NotificationPermissionDialogVM com_dalvero_stickermaker_common_ui_widgets_viewModel_NotificationPermissionDialogVM2;

      @KeepFieldType
      RatingDialogVM com_dalvero_stickermaker_common_ui_widgets_viewModel_RatingDialogVM2;

      @KeepFieldType
      ShareStickerVM com_dalvero_stickermaker_common_ui_widgets_viewModel_ShareStickerVM2;

      @KeepFieldType
      ImagePickerVM com_dalvero_stickermaker_feature_imageeditor_viewmodel_ImagePickerVM2;

      @KeepFieldType
      MyStickersPackDetailVM com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPackDetailVM2;

      @KeepFieldType
      MyStickersPacksHorizontalListVM com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksHorizontalListVM2;

      @KeepFieldType
      MyStickersPacksVerticalListVM com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_MyStickersPacksVerticalListVM2;

      @KeepFieldType
      TutorialVM com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_TutorialVM2;

      @KeepFieldType
      ViewAllBtnVM com_dalvero_stickermaker_feature_mystickerspacks_viewmodel_ViewAllBtnVM2;

      @KeepFieldType
      StickerDetailItemVM com_dalvero_stickermaker_feature_stickerspacks_components_stickerspackdetail_StickerDetailItemVM2;

      @KeepFieldType
      StickersPacksVM com_dalvero_stickermaker_feature_stickerspacks_viewModel_StickersPacksVM2;

      @KeepFieldType
      MainActivityVM com_dalvero_stickermaker_stickers_activities_MainActivityVM2;

      @KeepFieldType
      HomeVM com_dalvero_stickermaker_stickers_screens_home_HomeVM2;
    }
  }

  /**
   * Collects the SavedStateHandleHolder for an activity-retained component. The root creates one
   * such builder per retainedComponentBuilder() call.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Component one level below the root. Activity components built from it share its memoized
   * ActivityRetainedLifecycle, and the view-model builders they create are bound to it.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized in initialize(), so every get() on this component returns one lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the first get() create the lifecycle and every later get() return that
      // same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * New activity builder per call. Every activity component built from this retained component
     * shares its lifecycle provider.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the one memoized lifecycle for this retained component, creating it on the first
     * call.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case switch: id 0 is the only id this component assigns.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Asks the lifecycle factory for the object that the DoubleCheck wrapper then keeps.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the Service for a service component. The root hands out one such builder per
   * serviceComponentBuilder() call.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service-level component: it declares no injection methods and keeps only the root reference.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component: it owns the fifteen modules, the memoized providers for shared objects, and
   * private factory methods for objects requested again on each use. Child components read its
   * fields and call its private methods directly through their singletonCImpl reference.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Module instances fixed at construction. The factory methods and SwitchingProvider cases pass
     * them to each module's provider methods.
     */
    private final YandexModule yandexModule;

    private final PerformanceModule performanceModule;

    private final AdsModule adsModule;

    private final AnalyticsModule analyticsModule;

    private final ApplicationContextModule applicationContextModule;

    private final RetrofitModule retrofitModule;

    private final ConfigModule configModule;

    private final NotificationModule notificationModule;

    private final ScheduleExecutorServiceModule scheduleExecutorServiceModule;

    private final DialogsModule dialogsModule;

    private final HelperModule helperModule;

    private final WhatsAppSDKModule whatsAppSDKModule;

    private final PermissionModule permissionModule;

    private final ImagePickerModule imagePickerModule;

    private final ShareModule shareModule;

    /**
     * Self-reference handed to each SwitchingProvider and child builder.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Providers for root-level objects. Those wrapped by DoubleCheck in initialize() yield one
     * object per root. provideHttpLoggingInterceptorProvider,
     * recommendedStickersPackRepositoryImplProvider and oOKConfigsRepositoryImplProvider are not
     * wrapped, so they build again on each get().
     */
    private Provider<MyTracker> provideMyTrackerSdkProvider;

    private Provider<DispatcherProviderImpl> dispatcherProviderImplProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<RecommendedStickersPackRepositoryImpl> recommendedStickersPackRepositoryImplProvider;

    /**
     * Memoizing wrapper over recommendedStickersPackRepositoryImplProvider. Consumers read this
     * one, so the repository is created once per root.
     */
    private Provider<RecommendedStickersPackRepository> bindsRecommendedStickersPackRepositoryProvider;

    private Provider<FirebaseRemoteConfigHelper> provideFirebaseRemoteConfigHelperProvider;

    private Provider<DevConfigHelper> provideDevConfigHelperProvider;

    private Provider<GoogleCmp> provideGoogleCmpProvider;

    private Provider<ConfigService> provideConfigServiceProvider;

    private Provider<OOKConfigsRepositoryImpl> oOKConfigsRepositoryImplProvider;

    /**
     * Memoizing wrapper over oOKConfigsRepositoryImplProvider; the configs use case reads this
     * one.
     */
    private Provider<OOKConfigsRepository> bindsConfigsRepositoryProvider;

    private Provider<LoadAppConfigsUseCase> loadAppConfigsUseCaseProvider;

    private Provider<ScheduleExecutorService> providesScheduleExecutorProvider;

    private Provider<LoadInterstitialHelper> provideLoadInterstitialAdHelperProvider;

    private Provider<ShowInterstitialHelper> provideShowInterstitialAdHelperProvider;

    private Provider<LoadingDialogManager> provideLoadingPopupManagerProvider;

    private Provider<InterstitialAdService> provideInterstitialAdServiceProvider;

    private Provider<BannerAdService> provideBannerAdServiceProvider;

    private Provider<WhatsAppService> provideWhatsAppSdkProvider;

    private Provider<NotificationPermissionManager> provideNotificationPermissionManagerProvider;

    private Provider<NotificationPermissionDialogManager> provideNotificationPermissionDialogManagerProvider;

    private Provider<RatingDialogManager> provideRatePopupManagerProvider;

    private Provider<DialogsManager> provideDialogManagerProvider;

    private Provider<GetShareElementsHelper> provideShareElementsHelperProvider;

    private Provider<ShareService> provideShareServiceProvider;

    private SingletonCImpl(AdsModule adsModuleParam, AnalyticsModule analyticsModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        ConfigModule configModuleParam, DialogsModule dialogsModuleParam,
        HelperModule helperModuleParam, ImagePickerModule imagePickerModuleParam,
        NotificationModule notificationModuleParam, PerformanceModule performanceModuleParam,
        PermissionModule permissionModuleParam, RetrofitModule retrofitModuleParam,
        ScheduleExecutorServiceModule scheduleExecutorServiceModuleParam,
        ShareModule shareModuleParam, WhatsAppSDKModule whatsAppSDKModuleParam,
        YandexModule yandexModuleParam) {
      this.yandexModule = yandexModuleParam;
      this.performanceModule = performanceModuleParam;
      this.adsModule = adsModuleParam;
      this.analyticsModule = analyticsModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.retrofitModule = retrofitModuleParam;
      this.configModule = configModuleParam;
      this.notificationModule = notificationModuleParam;
      this.scheduleExecutorServiceModule = scheduleExecutorServiceModuleParam;
      this.dialogsModule = dialogsModuleParam;
      this.helperModule = helperModuleParam;
      this.whatsAppSDKModule = whatsAppSDKModuleParam;
      this.permissionModule = permissionModuleParam;
      this.imagePickerModule = imagePickerModuleParam;
      this.shareModule = shareModuleParam;

      // All module fields are assigned before initialize(), although the SwitchingProviders read
      // them only at get() time. No provider runs during construction.
      initialize(adsModuleParam, analyticsModuleParam, applicationContextModuleParam, configModuleParam, dialogsModuleParam, helperModuleParam, imagePickerModuleParam, notificationModuleParam, performanceModuleParam, permissionModuleParam, retrofitModuleParam, scheduleExecutorServiceModuleParam, shareModuleParam, whatsAppSDKModuleParam, yandexModuleParam);

    }

    /**
     * Not memoized: each call asks YandexModule for a metric helper and then for a service built
     * on it. It is used once per App injection.
     */
    private YandexService yandexService() {
      return YandexModule_ProvideYandexServiceFactory.provideYandexService(yandexModule, YandexModule_ProvideYandexMetricHelperFactory.provideYandexMetricHelper(yandexModule));
    }

    /**
     * Not memoized: each call obtains the three performance helpers from PerformanceModule and
     * combines them through it. Used by the App, MainActivityVM and the GoogleCmp case.
     */
    private PerformanceService performanceService() {
      return PerformanceModule_ProvidePerformanceServiceFactory.providePerformanceService(performanceModule, PerformanceModule_ProvideFirebasePerformanceFactory.provideFirebasePerformance(performanceModule), PerformanceModule_ProvideBenchmarkPerformanceFactory.provideBenchmarkPerformance(performanceModule), PerformanceModule_ProvideLocalPerformanceMetricsFactory.provideLocalPerformanceMetrics(performanceModule));
    }

    /**
     * Used at most injection points in this file. Each call goes to AnalyticsModule with the
     * application Context and the one memoized DispatcherProviderImpl, so whatever instances
     * result all share one dispatcher provider.
     */
    private AnalyticsService analyticsService() {
      return AnalyticsModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), dispatcherProviderImplProvider.get());
    }

    /**
     * Each call asks DatabaseModule for the database with the application Context. Nothing here
     * keeps the result, so any reuse across calls depends on that module.
     */
    private StickerMakerDatabase stickerMakerDatabase() {
      return DatabaseModule_ProvideStickerMakerDatabaseFactory.provideStickerMakerDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * DAO taken from a database requested anew on each call. Called by the recommended-repository
     * case and by myStickersPackRepositoryImpl().
     */
    private StickersPackDao stickersPackDao() {
      return DaoModule_ProvideStickersPackDaoFactory.provideStickersPackDao(stickerMakerDatabase());
    }

    /**
     * Start of the network chain: requestInterceptor feeds okHttpClient, which feeds retrofit,
     * then networkApi, then apiRepository. Every link is requested again on each apiRepository()
     * call, which happens once per repository creation in root cases 2 and 9.
     */
    private RequestInterceptor requestInterceptor() {
      return RetrofitModule_ProvideRequestInterceptorFactory.provideRequestInterceptor(retrofitModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private OkHttpClient okHttpClient() {
      // Passes the logging-interceptor provider itself, not an instance, so the client factory
      // decides whether and how often to call get(). Each get() asks RetrofitModule again, because
      // that provider is not memoized.
      return RetrofitModule_ProvideOkHttpClientFactory.provideOkHttpClient(retrofitModule, requestInterceptor(), provideHttpLoggingInterceptorProvider);
    }

    private Retrofit retrofit() {
      return RetrofitModule_ProvideRetrofitFactory.provideRetrofit(retrofitModule, okHttpClient());
    }

    private NetworkApi networkApi() {
      return RetrofitModule_ProvideNetworkApiFactory.provideNetworkApi(retrofitModule, retrofit());
    }

    private ApiRepository apiRepository() {
      return RetrofitModule_ProvideApiRepositoryFactory.provideApiRepository(retrofitModule, networkApi());
    }

    /**
     * Asks HelperModule on each call, passing the Context, the shared ConfigService and a freshly
     * requested AnalyticsService; the result is injected into StickerActivity.
     */
    private RemoteImageDownloadingHelper remoteImageDownloadingHelper() {
      return HelperModule_ProvideRemoteImageDownloadingHelperFactory.provideRemoteImageDownloadingHelper(helperModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideConfigServiceProvider.get(), analyticsService());
    }

    /**
     * Asks PermissionModule on each call. The gallery, camera and picker-service paths each make
     * their own request, and the notification permission manager makes one when its memoized
     * provider first runs.
     */
    private PermissionManager permissionManager() {
      return PermissionModule_ProvidePermissionManagerFactory.providePermissionManager(permissionModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Each call requests its own PermissionManager and AnalyticsService for the gallery manager;
     * cameraManager below follows the same pattern.
     */
    private GalleryManager galleryManager() {
      return ImagePickerModule_ProvideGalleryManagerFactory.provideGalleryManager(imagePickerModule, permissionManager(), analyticsService());
    }

    private CameraManager cameraManager() {
      return ImagePickerModule_ProvideCameraManagerFactory.provideCameraManager(imagePickerModule, permissionManager(), analyticsService());
    }

    /**
     * Requested afresh on each call. StickersPacksVM also receives one directly, outside the
     * picker service.
     */
    private StickerEditorManager stickerEditorManager() {
      return ImagePickerModule_ProvideStickerLibraryManagerFactory.provideStickerLibraryManager(imagePickerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), analyticsService());
    }

    /**
     * Builds the whole picker stack on each call: gallery and camera managers, the sticker editor
     * manager, and a PermissionManager for the service itself. One imagePickerService() call
     * therefore requests a PermissionManager three times.
     */
    private ImagePickerService imagePickerService() {
      return ImagePickerModule_ProvideImagePickerServiceFactory.provideImagePickerService(imagePickerModule, galleryManager(), cameraManager(), stickerEditorManager(), permissionManager());
    }

    /**
     * New repository per call, with its own StickersPackMapper, a DAO from a fresh database
     * request, and the shared dispatcher provider.
     */
    private MyStickersPackRepositoryImpl myStickersPackRepositoryImpl() {
      return new MyStickersPackRepositoryImpl(stickersPackDao(), dispatcherProviderImplProvider.get(), new StickersPackMapper());
    }

    /**
     * Requested from ShareModule on each call; ShareStickerVM is the only user.
     */
    private DownloadService downloadService() {
      return ShareModule_ProvideDownloadServiceFactory.provideDownloadService(shareModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Creates every root provider without running any of them. Order matters only where
     * DoubleCheck.provider wraps an existing field by value.
     * recommendedStickersPackRepositoryImplProvider and oOKConfigsRepositoryImplProvider must be
     * assigned before their wrappers, because DoubleCheck rejects a null delegate. Other
     * SwitchingProviders read fields only inside get(), so their order is free, as long as no
     * get() runs before this method returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AdsModule adsModuleParam, final AnalyticsModule analyticsModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final ConfigModule configModuleParam, final DialogsModule dialogsModuleParam,
        final HelperModule helperModuleParam, final ImagePickerModule imagePickerModuleParam,
        final NotificationModule notificationModuleParam,
        final PerformanceModule performanceModuleParam,
        final PermissionModule permissionModuleParam, final RetrofitModule retrofitModuleParam,
        final ScheduleExecutorServiceModule scheduleExecutorServiceModuleParam,
        final ShareModule shareModuleParam, final WhatsAppSDKModule whatsAppSDKModuleParam,
        final YandexModule yandexModuleParam) {
      // DoubleCheck.provider makes the first get() build the object under a lock and every later
      // get() return it, which gives one MyTracker per root.
      this.provideMyTrackerSdkProvider = DoubleCheck.provider(new SwitchingProvider<MyTracker>(singletonCImpl, 0));
      this.dispatcherProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProviderImpl>(singletonCImpl, 1));
      // Ids are not in assignment order. Each id must equal the switch case that builds this
      // field's type: for example 3 for the logging interceptor and 2 for the recommended
      // repository.
      this.provideHttpLoggingInterceptorProvider = new SwitchingProvider<>(singletonCImpl, 3);
      this.recommendedStickersPackRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      this.bindsRecommendedStickersPackRepositoryProvider = DoubleCheck.provider((Provider) recommendedStickersPackRepositoryImplProvider);
      this.provideFirebaseRemoteConfigHelperProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfigHelper>(singletonCImpl, 6));
      this.provideDevConfigHelperProvider = DoubleCheck.provider(new SwitchingProvider<DevConfigHelper>(singletonCImpl, 7));
      this.provideGoogleCmpProvider = DoubleCheck.provider(new SwitchingProvider<GoogleCmp>(singletonCImpl, 8));
      // ConfigService, id 5, is assigned after its three memoized dependencies (ids 6, 7 and 8),
      // though only its get() needs them.
      this.provideConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<ConfigService>(singletonCImpl, 5));
      this.oOKConfigsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 9);
      this.bindsConfigsRepositoryProvider = DoubleCheck.provider((Provider) oOKConfigsRepositoryImplProvider);
      this.loadAppConfigsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LoadAppConfigsUseCase>(singletonCImpl, 4));
      this.providesScheduleExecutorProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleExecutorService>(singletonCImpl, 10));
      this.provideLoadInterstitialAdHelperProvider = DoubleCheck.provider(new SwitchingProvider<LoadInterstitialHelper>(singletonCImpl, 12));
      this.provideShowInterstitialAdHelperProvider = DoubleCheck.provider(new SwitchingProvider<ShowInterstitialHelper>(singletonCImpl, 13));
      this.provideLoadingPopupManagerProvider = DoubleCheck.provider(new SwitchingProvider<LoadingDialogManager>(singletonCImpl, 14));
      // On its first get(), the interstitial ad service, id 11, pulls in ConfigService, both
      // interstitial helpers and the loading popup manager.
      this.provideInterstitialAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<InterstitialAdService>(singletonCImpl, 11));
      this.provideBannerAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<BannerAdService>(singletonCImpl, 15));
      this.provideWhatsAppSdkProvider = DoubleCheck.provider(new SwitchingProvider<WhatsAppService>(singletonCImpl, 16));
      this.provideNotificationPermissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPermissionManager>(singletonCImpl, 19));
      this.provideNotificationPermissionDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPermissionDialogManager>(singletonCImpl, 18));
      this.provideRatePopupManagerProvider = DoubleCheck.provider(new SwitchingProvider<RatingDialogManager>(singletonCImpl, 20));
      // DialogsManager, id 17, depends on providers 18, 20 and 14, which are memoized too. The
      // dialog managers it holds are therefore the same objects that view models receive directly.
      this.provideDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DialogsManager>(singletonCImpl, 17));
      this.provideShareElementsHelperProvider = DoubleCheck.provider(new SwitchingProvider<GetShareElementsHelper>(singletonCImpl, 22));
      this.provideShareServiceProvider = DoubleCheck.provider(new SwitchingProvider<ShareService>(singletonCImpl, 21));
    }

    /**
     * Entry point for the App; forwards to injectApp2.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns an empty set: no module contributes a value to this option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * New retained-component builder per call, bound to this root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New service-component builder per call, bound to this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Fills three App members in order: a freshly requested YandexService, a freshly requested
     * PerformanceService, then the memoized MyTracker. The MyTracker is created here if nothing
     * asked for it earlier.
     */
    @CanIgnoreReturnValue
    private App injectApp2(App instance) {
      App_MembersInjector.injectYandexService(instance, yandexService());
      App_MembersInjector.injectPerformanceService(instance, performanceService());
      App_MembersInjector.injectMyTracker(instance, provideMyTrackerSdkProvider.get());
      return instance;
    }

    /**
     * Root switch for the 23 ids 0 to 22. It holds no instance itself, so any caching for an id
     * comes only from a DoubleCheck wrapper around it.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first provideConfigServiceProvider.get() reaches id 5. That case first gets
        // the FirebaseRemoteConfigHelper (id 6, which itself requests an AnalyticsService), then a
        // notification service from NotificationModule, then DevConfigHelper (7) and GoogleCmp
        // (8), and passes them to ConfigModule. DoubleCheck then keeps the result. An unassigned
        // id throws AssertionError.
        switch (id) {
          case 0: // com.dalvero.stickermaker.core.services.ads.myTracker.MyTracker 
          return (T) AdsModule_ProvideMyTrackerSdkFactory.provideMyTrackerSdk(singletonCImpl.adsModule);

          case 1: // com.dalvero.stickermaker.core.providers.DispatcherProviderImpl 
          // Constructed directly, with no module involved. It is memoized, so analytics services,
          // repositories and view models all receive this one object.
          return (T) new DispatcherProviderImpl();

          case 2: // com.dalvero.stickermaker.database.stickerspack.repositories.RecommendedStickersPackRepositoryImpl 
          // Builds the repository with a DAO, the shared dispatcher provider, a new mapper and a
          // freshly built ApiRepository chain. It is reached only through the memoizing wrapper,
          // so it runs once per root.
          return (T) new RecommendedStickersPackRepositoryImpl(singletonCImpl.stickersPackDao(), singletonCImpl.dispatcherProviderImplProvider.get(), new StickersPackMapper(), singletonCImpl.apiRepository());

          case 3: // okhttp3.logging.HttpLoggingInterceptor 
          // Not memoized: each get() asks RetrofitModule again, and the client factory is the one
          // holding this provider.
          return (T) RetrofitModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(singletonCImpl.retrofitModule);

          case 4: // com.dalvero.stickermaker.database.common.usecases.LoadAppConfigsUseCase 
          // Combines the shared ConfigService with the memoized configs repository. Its own
          // provider is memoized too, so one use case serves StickerActivity, MainActivityVM and
          // StickersPacksVM.
          return (T) new LoadAppConfigsUseCase(singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.bindsConfigsRepositoryProvider.get());

          case 5: // com.dalvero.stickermaker.core.services.configs.ConfigService 
          return (T) ConfigModule_ProvideConfigServiceFactory.provideConfigService(singletonCImpl.configModule, singletonCImpl.provideFirebaseRemoteConfigHelperProvider.get(), NotificationModule_ProvideNotificationServiceFactory.provideNotificationService(singletonCImpl.notificationModule), singletonCImpl.provideDevConfigHelperProvider.get(), singletonCImpl.provideGoogleCmpProvider.get());

          case 6: // com.dalvero.stickermaker.core.services.configs.helpers.FirebaseRemoteConfigHelper 
          // Depends on analyticsService(), so building ConfigService also requests one
          // AnalyticsService.
          return (T) ConfigModule_ProvideFirebaseRemoteConfigHelperFactory.provideFirebaseRemoteConfigHelper(singletonCImpl.configModule, singletonCImpl.analyticsService());

          case 7: // com.dalvero.stickermaker.core.services.configs.helpers.DevConfigHelper 
          return (T) ConfigModule_ProvideDevConfigHelperFactory.provideDevConfigHelper(singletonCImpl.configModule);

          case 8: // com.dalvero.stickermaker.core.services.ads.cmp.GoogleCmp 
          // Needs both a freshly requested AnalyticsService and a freshly requested
          // PerformanceService at creation.
          return (T) AdsModule_ProvideGoogleCmpFactory.provideGoogleCmp(singletonCImpl.adsModule, singletonCImpl.analyticsService(), singletonCImpl.performanceService());

          case 9: // com.dalvero.stickermaker.database.stickerspack.repositories.OOKConfigsRepositoryImpl 
          // A second ApiRepository chain in the root, separate from the one inside the recommended
          // repository.
          return (T) new OOKConfigsRepositoryImpl(singletonCImpl.apiRepository(), singletonCImpl.dispatcherProviderImplProvider.get(), singletonCImpl.analyticsService());

          case 10: // com.dalvero.stickermaker.core.services.execution.ScheduleExecutorService 
          // Memoized, so every StickerActivity injection receives the same executor service.
          return (T) ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory.providesScheduleExecutor(singletonCImpl.scheduleExecutorServiceModule);

          case 11: // com.dalvero.stickermaker.core.services.ads.interstitial.InterstitialAdService 
          // Arguments run left to right: ConfigService first, then the load and show helpers, then
          // the loading popup manager, each memoized.
          return (T) AdsModule_ProvideInterstitialAdServiceFactory.provideInterstitialAdService(singletonCImpl.adsModule, singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.analyticsService(), singletonCImpl.provideLoadInterstitialAdHelperProvider.get(), singletonCImpl.provideShowInterstitialAdHelperProvider.get(), singletonCImpl.provideLoadingPopupManagerProvider.get());

          case 12: // com.dalvero.stickermaker.core.services.ads.interstitial.helpers.LoadInterstitialHelper 
          return (T) AdsModule_ProvideLoadInterstitialAdHelperFactory.provideLoadInterstitialAdHelper(singletonCImpl.adsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideConfigServiceProvider.get());

          case 13: // com.dalvero.stickermaker.core.services.ads.interstitial.helpers.ShowInterstitialHelper 
          return (T) AdsModule_ProvideShowInterstitialAdHelperFactory.provideShowInterstitialAdHelper(singletonCImpl.adsModule);

          case 14: // com.dalvero.stickermaker.core.managers.dialog.loading.LoadingDialogManager 
          return (T) DialogsModule_ProvideLoadingPopupManagerFactory.provideLoadingPopupManager(singletonCImpl.dialogsModule);

          case 15: // com.dalvero.stickermaker.core.services.ads.banner.BannerAdService 
          return (T) AdsModule_ProvideBannerAdServiceFactory.provideBannerAdService(singletonCImpl.adsModule, singletonCImpl.provideConfigServiceProvider.get());

          case 16: // com.dalvero.stickermaker.core.services.whatsapp.WhatsAppService 
          // Built from the Context and the shared ConfigService. One instance per root serves
          // AddToWhatsAppVM, MyStickersPackDetailVM and StickersPacksVM.
          return (T) WhatsAppSDKModule_ProvideWhatsAppSdkFactory.provideWhatsAppSdk(singletonCImpl.whatsAppSDKModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideConfigServiceProvider.get());

          case 17: // com.dalvero.stickermaker.core.managers.dialog.DialogsManager 
          // First get() trace: Context, then provider 18, which needs an AnalyticsService and
          // provider 19, which requests a PermissionManager. Next comes provider 20, which needs
          // provider 11, which builds ConfigService and the ad helpers. Last comes provider 14.
          // Each result is memoized along the way.
          return (T) DialogsModule_ProvideDialogManagerFactory.provideDialogManager(singletonCImpl.dialogsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNotificationPermissionDialogManagerProvider.get(), singletonCImpl.provideRatePopupManagerProvider.get(), singletonCImpl.provideLoadingPopupManagerProvider.get());

          case 18: // com.dalvero.stickermaker.core.managers.dialog.notificationpermission.NotificationPermissionDialogManager 
          return (T) DialogsModule_ProvideNotificationPermissionDialogManagerFactory.provideNotificationPermissionDialogManager(singletonCImpl.dialogsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.analyticsService(), singletonCImpl.provideNotificationPermissionManagerProvider.get());

          case 19: // com.dalvero.stickermaker.core.managers.permission.notification.NotificationPermissionManager 
          // permissionManager() is requested here separately from the requests made for the image
          // picker, so this manager holds its own result.
          return (T) PermissionModule_ProvideNotificationPermissionManagerFactory.provideNotificationPermissionManager(singletonCImpl.permissionModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.permissionManager());

          case 20: // com.dalvero.stickermaker.core.managers.dialog.rating.RatingDialogManager 
          // Ties rating dialogs to the shared interstitial ad service. Its first get() therefore
          // builds ConfigService and the ad helpers if they do not exist yet.
          return (T) DialogsModule_ProvideRatePopupManagerFactory.provideRatePopupManager(singletonCImpl.dialogsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.analyticsService(), singletonCImpl.provideInterstitialAdServiceProvider.get());

          case 21: // com.dalvero.stickermaker.core.services.share.ShareService 
          // The first get() also builds the GetShareElementsHelper (id 22) through its memoized
          // provider, so both exist after any view model first asks for ShareService.
          return (T) ShareModule_ProvideShareServiceFactory.provideShareService(singletonCImpl.shareModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideShareElementsHelperProvider.get(), singletonCImpl.analyticsService());

          case 22: // com.dalvero.stickermaker.core.services.share.GetShareElementsHelper 
          return (T) ShareModule_ProvideShareElementsHelperFactory.provideShareElementsHelper(singletonCImpl.shareModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Thrown only if initialize() assigns an id that has no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
