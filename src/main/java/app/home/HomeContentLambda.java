package app.home;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.activity.BaseActivity;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.lambdas.ComposableLambdas;
import app.home2.HomeViewModel;
import app.home2.LauncherContent;
import app.home2.SettingsSyncJob;
import app.lifecycle.CreationExtrasEmpty;
import app.lifecycle.factory.DefaultViewModelFactory;
import app.loader.ViewModelLookup;
import app.opds.LauncherSettings;
import app.viewmodel.ViewModelLocals;
import eink.EinkTheme;
import eink.Metrics;
import com.garsavia.launcher.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * MainActivity's home content: ComposeContentLambda kind 3, moved out of that merged lambda (which
 * stays out of the build: its other kinds need BookUiKt, UiHelpers and the reader panels).
 * HomeViewModel -> EinkTheme.ProvideTheme -> LauncherContent.
 */
public final class HomeContentLambda implements Function2 {
   public final Object payload;

   public HomeContentLambda(Object payload) {
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object objQ, Object objR) {
      Object empty = ComposerEmpty.INSTANCE;
      Unit unit = Unit.INSTANCE;
      Object payload = this.payload;
      {
            Composer composer = (Composer) objQ;
            if ((((Number) objR).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Two restart groups are opened here and closed in reverse order after the view
               // model lookup.
               composer.startRestartGroup(1729797275);
               Object ownerLocal = ViewModelLocals.localViewModelStoreOwner;
               composer.startRestartGroup(-584162872);
               ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(ViewModelLocals.localViewModelStoreOwner);
               // The composition local takes precedence; the view tree is consulted only when the
               // local yields null.
               if (owner == null) {
                  // Falls back to the owner attached to the current view
                  composer.startRestartGroup(1382572291);
                  owner = ViewTreeViewModelStoreOwner.get((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
                  composer.endGroup(false);
               }
               composer.endGroup(false);
               // With neither source available, the view model cannot be obtained and composition
               // stops with this exception.
               if (owner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }
               // An owner that supplies a default factory is cast to BaseActivity for its store,
               // factory and creation extras. Without one, the shared default factory and empty
               // extras are used.
               boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
               CreationExtras extras;
               if (hasDefaultFactory) {
                  extras = ((BaseActivity) owner).getDefaultViewModelCreationExtras();
               } else {
                  extras = CreationExtrasEmpty.INSTANCE;
               }
               KClass modelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
               composer.startRestartGroup(1673618944);
               ViewModelLookup lookup;
               if (hasDefaultFactory) {
                  ViewModelStore store = ((BaseActivity) owner).getViewModelStore();
                  ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((BaseActivity) owner).defaultFactory.getValue();
                  lookup = new ViewModelLookup(store, factory, extras);
               } else {
                  ViewModelProvider.Factory factory;
                  if (hasDefaultFactory) {
                     factory = (ViewModelProvider.Factory) ((BaseActivity) owner).defaultFactory.getValue();
                  } else {
                     factory = DefaultViewModelFactory.INSTANCE;
                  }
                  CreationExtras fallbackExtras;
                  if (hasDefaultFactory) {
                     fallbackExtras = ((BaseActivity) owner).getDefaultViewModelCreationExtras();
                  } else {
                     fallbackExtras = CreationExtrasEmpty.INSTANCE;
                  }
                  ViewModelStore store = ((BaseActivity) owner).getViewModelStore();
                  lookup = new ViewModelLookup(store, factory, fallbackExtras);
               }
               ViewModel model = lookup.get(modelClass);
               composer.endGroup(false);
               composer.endGroup(false);
               HomeViewModel viewModel = (HomeViewModel) model;
               // Both the status bar flag and the theme appearance below are read from this
               // observed settings state.
               E.StateRef settings = ComposeUpdater.observeAsState(viewModel.displaySettingsFlow, composer);
               Boolean hideStatusBar = ((LauncherSettings) settings.getValue()).hideStatusBar;
               composer.startReplaceableGroup(1401638550);
               MainActivity activity = (MainActivity) payload;
               // The sync job is rebuilt on first composition, or when the activity instance or
               // the settings state object changes; otherwise the remembered job is reused. The
               // non-short-circuit | makes both checks run on every pass.
               boolean invalid = composer.changedInstance(activity) | composer.changed(settings);
               Object remembered = composer.rememberedValue();
               // The empty sentinel means nothing has been remembered in this slot yet.
               if (invalid || remembered == empty) {
                  remembered = new SettingsSyncJob(activity, settings, null);
                  composer.updateRememberedValue(remembered);
               }
               Function2 syncEffect = (Function2) remembered;
               composer.endGroup(false);
               // Re-runs whenever the status bar setting changes
               ComposeUpdater.effect(composer, syncEffect, hideStatusBar);
               // The launcher content is drawn under the theme for the current appearance setting,
               // with a new Metrics instance on each pass through this body.
               EinkTheme.ProvideTheme(((LauncherSettings) settings.getValue()).appearance, new Metrics(),
                     ComposableLambdas.composableLambda(-52510373, new LauncherContent(viewModel, activity, 1), composer), composer, 432, 0);
            }
            return unit;
      }
   }
}
