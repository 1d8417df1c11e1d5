/*
 * Declares the dependency-injection component tree for the App class, with one singleton root and
 * seven nested subcomponents, so Hilt can build and inject application, activity, fragment, view,
 * view-model and service objects. The root SingletonC installs the builder modules for
 * ActivityRetainedC and ServiceC. ActivityRetainedC installs those for ActivityC and ViewModelC,
 * ActivityC those for FragmentC and ViewC, and FragmentC the one for ViewWithFragmentC. Each child
 * can use its parent's bindings. Each builder is also bound to Hilt's generic builder interface,
 * which is how Hilt's component managers create a child when its owner is created.
 */
package com.dalvero.stickermaker.stickers;

import com.dalvero.stickermaker.common.api.di.RetrofitModule;
import com.dalvero.stickermaker.common.ui.base.ShareViewModel_HiltModules;
import com.dalvero.stickermaker.common.ui.di.HiltWrapper_CommonUiModule;
import com.dalvero.stickermaker.common.ui.di.NavigationModule;
import com.dalvero.stickermaker.common.ui.widgets.components.ads.banner.AdViewVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.components.shareSticker.ShareStickerDetailItemVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.components.stickersimage.StickersImageVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.AddToWhatsAppVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LanguageVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LeftMenuVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LoadingDialogVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.NotificationPermissionDialogVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.RatingDialogVM_HiltModules;
import com.dalvero.stickermaker.common.ui.widgets.viewModel.ShareStickerVM_HiltModules;
import com.dalvero.stickermaker.core.di.AdsModule;
import com.dalvero.stickermaker.core.di.AnalyticsModule;
import com.dalvero.stickermaker.core.di.ConfigModule;
import com.dalvero.stickermaker.core.di.DialogsModule;
import com.dalvero.stickermaker.core.di.HiltWrapper_CoreBindModule;
import com.dalvero.stickermaker.core.di.NotificationModule;
import com.dalvero.stickermaker.core.di.PerformanceModule;
import com.dalvero.stickermaker.core.di.PermissionModule;
import com.dalvero.stickermaker.core.di.ScheduleExecutorServiceModule;
import com.dalvero.stickermaker.core.di.ShareModule;
import com.dalvero.stickermaker.core.di.WhatsAppSDKModule;
import com.dalvero.stickermaker.core.di.YandexModule;
import com.dalvero.stickermaker.database.common.di.ConfigsModule;
import com.dalvero.stickermaker.database.common.di.DaoModule;
import com.dalvero.stickermaker.database.common.di.DatabaseModule;
import com.dalvero.stickermaker.database.common.di.MyStickersPacksModule;
import com.dalvero.stickermaker.database.common.di.RecommendedStickersPacksModule;
import com.dalvero.stickermaker.feature.imageeditor.di.ImagePickerModule;
import com.dalvero.stickermaker.feature.imageeditor.old.ads.banner.AdView_GeneratedInjector;
import com.dalvero.stickermaker.feature.imageeditor.old.crop.CropActivity_GeneratedInjector;
import com.dalvero.stickermaker.feature.imageeditor.old.di.HelperModule;
import com.dalvero.stickermaker.feature.imageeditor.old.eraser.EraserActivity_GeneratedInjector;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.StickerView_GeneratedInjector;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.StickerActivity_GeneratedInjector;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.TextEditorDialogFragment_GeneratedInjector;
import com.dalvero.stickermaker.feature.imageeditor.viewmodel.ImagePickerVM_HiltModules;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPackDetailVM_HiltModules;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksHorizontalListVM_HiltModules;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.MyStickersPacksVerticalListVM_HiltModules;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.TutorialVM_HiltModules;
import com.dalvero.stickermaker.feature.mystickerspacks.viewmodel.ViewAllBtnVM_HiltModules;
import com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail.StickerDetailItemVM_HiltModules;
import com.dalvero.stickermaker.feature.stickerspacks.viewModel.StickersPacksVM_HiltModules;
import com.dalvero.stickermaker.stickers.activities.MainActivityVM_HiltModules;
import com.dalvero.stickermaker.stickers.activities.MainActivity_GeneratedInjector;
import com.dalvero.stickermaker.stickers.screens.home.HomeVM_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private and empty, so the class is never instantiated and serves only as a namespace for the
   * nested modules and components.
   */
  private App_HiltComponents() {
  }

  /**
   * Listing ActivityC under subcomponents makes its Builder injectable in whichever component
   * installs this module, which here is ActivityRetainedC. That is what makes ActivityC a child of
   * ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds the concrete ActivityC.Builder to ActivityComponentBuilder, the type Hilt's activity
     * component manager asks for through the ActivityComponentBuilderEntryPoint that
     * ActivityRetainedC implements. Without it that request would have no binding.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in SingletonC, so one ActivityRetainedC is created under the application-wide
   * graph. Its builder is reached through the ActivityRetainedComponentBuilderEntryPoint that
   * SingletonC implements.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC is created per activity component and can use
   * activity-level bindings such as those from NavigationModule.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC; ServiceC therefore sits directly under the root rather than under any
   * activity component, so services see only singleton bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a child of the activity component. Views injected through
   * ViewC can use activity bindings but not fragment ones.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModelC's parent is the retained
   * component and view models cannot depend on activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in FragmentC, the only place ViewWithFragmentC's builder is available. Views that
   * need fragment bindings must therefore be created with a fragment component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AdsModule.class,
          AnalyticsModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ConfigModule.class,
          ConfigsModule.class,
          DaoModule.class,
          DatabaseModule.class,
          DialogsModule.class,
          HelperModule.class,
          HiltWrapper_CommonUiModule.class,
          HiltWrapper_CoreBindModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ImagePickerModule.class,
          MyStickersPacksModule.class,
          NotificationModule.class,
          PerformanceModule.class,
          PermissionModule.class,
          RecommendedStickersPacksModule.class,
          RetrofitModule.class,
          ScheduleExecutorServiceModule.class,
          ShareModule.class,
          WhatsAppSDKModule.class,
          YandexModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Each view model appears here by its KeyModule and again in ViewModelC by its BindsModule; both
   * lists hold the same 21 names. Hilt uses the keys here to tell which classes it must create and
   * the bindings in ViewModelC to build them, so adding or removing a view model means editing
   * both lists together. The saved-state and lifecycle modules supply per-retained-component
   * objects that outlive configuration changes.
   */
  @Subcomponent(
      modules = {
          AdViewVM_HiltModules.KeyModule.class,
          AddToWhatsAppVM_HiltModules.KeyModule.class,
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeVM_HiltModules.KeyModule.class,
          ImagePickerVM_HiltModules.KeyModule.class,
          LanguageVM_HiltModules.KeyModule.class,
          LeftMenuVM_HiltModules.KeyModule.class,
          LoadingDialogVM_HiltModules.KeyModule.class,
          MainActivityVM_HiltModules.KeyModule.class,
          MyStickersPackDetailVM_HiltModules.KeyModule.class,
          MyStickersPacksHorizontalListVM_HiltModules.KeyModule.class,
          MyStickersPacksVerticalListVM_HiltModules.KeyModule.class,
          NotificationPermissionDialogVM_HiltModules.KeyModule.class,
          RatingDialogVM_HiltModules.KeyModule.class,
          ShareStickerDetailItemVM_HiltModules.KeyModule.class,
          ShareStickerVM_HiltModules.KeyModule.class,
          ShareViewModel_HiltModules.KeyModule.class,
          StickerDetailItemVM_HiltModules.KeyModule.class,
          StickersImageVM_HiltModules.KeyModule.class,
          StickersPacksVM_HiltModules.KeyModule.class,
          TutorialVM_HiltModules.KeyModule.class,
          ViewAllBtnVM_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extending ActivityRetainedComponentBuilder lets the binding in
    // ActivityRetainedCBuilderModule expose this builder under Hilt's generic type. The same
    // pattern repeats for every nested Builder below.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. The four activity injector interfaces add one inject method each for
   * CropActivity, EraserActivity, StickerActivity and MainActivity. The DefaultViewModelFactories
   * and HiltViewModelFactory entry points let an activity obtain a factory that builds view models
   * through ViewModelC. An activity whose injector interface is not listed here has no inject
   * method.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          NavigationModule.class
      }
  )
  public abstract static class ActivityC implements CropActivity_GeneratedInjector,
      EraserActivity_GeneratedInjector,
      StickerActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component. Its only injector interface covers TextEditorDialogFragment, and the
   * FragmentEntryPoint supplies that fragment's default view-model factory.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements TextEditorDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Created for each view model instance under ActivityRetainedC. The BindsModules put each view
   * model into the map that HiltViewModelFactory reads. A view model present here without its
   * KeyModule in ActivityRetainedC, or the reverse, breaks that pairing.
   */
  @Subcomponent(
      modules = {
          AdViewVM_HiltModules.BindsModule.class,
          AddToWhatsAppVM_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeVM_HiltModules.BindsModule.class,
          ImagePickerVM_HiltModules.BindsModule.class,
          LanguageVM_HiltModules.BindsModule.class,
          LeftMenuVM_HiltModules.BindsModule.class,
          LoadingDialogVM_HiltModules.BindsModule.class,
          MainActivityVM_HiltModules.BindsModule.class,
          MyStickersPackDetailVM_HiltModules.BindsModule.class,
          MyStickersPacksHorizontalListVM_HiltModules.BindsModule.class,
          MyStickersPacksVerticalListVM_HiltModules.BindsModule.class,
          NotificationPermissionDialogVM_HiltModules.BindsModule.class,
          RatingDialogVM_HiltModules.BindsModule.class,
          ShareStickerDetailItemVM_HiltModules.BindsModule.class,
          ShareStickerVM_HiltModules.BindsModule.class,
          ShareViewModel_HiltModules.BindsModule.class,
          StickerDetailItemVM_HiltModules.BindsModule.class,
          StickersImageVM_HiltModules.BindsModule.class,
          StickersPacksVM_HiltModules.BindsModule.class,
          TutorialVM_HiltModules.BindsModule.class,
          ViewAllBtnVM_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules of its own and no injector interfaces, so it holds only what SingletonC already
   * provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The two view injector interfaces give AdView and StickerView their inject methods. Because
   * ViewC lies under ActivityC and not FragmentC, these views reach activity bindings only.
   */
  @Subcomponent
  public abstract static class ViewC implements AdView_GeneratedInjector,
      StickerView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Declares no modules and no injector interfaces. It exists so that views built with a fragment
   * can get a component that inherits FragmentC's bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
