/*
 * Renders one of six Compose content bodies, chosen by `kind` and fed by the single `payload`
 * object. Each body runs with the Composer and change mask that `invoke` receives. Kinds 0 to 2
 * emit layout nodes for a book card, a catalog entry row and a server row. Kind 3 resolves the
 * home view model and wraps the launcher content in a theme, kind 4 forwards to a wrapped
 * composable, and any other kind themes the reader panel. Each body first checks whether it may
 * skip, and each closes the nodes and groups it opens before returning `Unit`.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import app.activity.BaseActivity;
import app.catalog.EntryType;
import app.catalog.OpdsEntry;
import app.catalog.OpdsEntry;
import app.catalog.OpdsServer;
import app.catalog.Appearance;
import androidx.compose.runtime.CompositionLocal;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.EmptyComposerKey;
import app.compose.LocalValueMap;
import app.compose.MutableValue;
import app.compose.ProducedState;
import app.compose.lambdas.ComposableFunction;
import app.compose.lambdas.ComposableLambdas;
import app.compose.node.NodeConstructor;
import app.compose.node.NodeSetter;
import app.compose.node.NodeSetters;
import app.data.CatalogFactory;
import app.db.DatabaseSession;
import app.home2.HomeViewModel;
import app.home2.LauncherContent;
import app.home2.SettingsSyncJob;
import app.layout.ArrangementLayout;
import app.layout.ColumnKt;
import app.layout.ColumnMeasurePolicy;
import app.layout.ModifierFactory;
import app.layout.RowKt;
import app.layout.RowMeasurePolicy;
import app.layout.SpacerKt;
import app.launcher2.UiHelpers;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.lifecycle.CreationExtrasEmpty;
import app.lifecycle.factory.DefaultViewModelFactory;
import app.loader.PathUtils;
import app.loader.ViewModelLookup;
import app.opds.LauncherSettings;
import app.opds.OpdsCatalog;
import app.reader.ReaderPanelContent;
import app.reader.SettingsNode;
import app.ui.Alignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierKt;
import app.ui.VerticalAlignment;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui.icons.EinkIconKt;
import app.ui.theme.TextStyles;
import app.ui2.BookUiKt;
import app.update.UpdateCallback;
import app.util.StringUtils;
import app.viewmodel.ViewModelLocals;
import eink.EinkTheme;
import eink.Metrics;
import com.garsavia.launcher.MainActivity;
import com.garsavia.launcher.reader.ReaderActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * A single class serves several call sites; the constructor's `kind` decides which body `invoke`
 * runs, so one instance stands for exactly one body.
 */
public final class ComposeContentLambda implements Function2 {
   /**
    * Values 0 to 4 select explicit branches; any other value, negative ones included, falls to the
    * reader-panel branch.
    */
   public final int kind;
   public final Object payload;

   /**
    * The `payload` type must match `kind`, because each branch casts it on use and a mismatch
    * fails there with a `ClassCastException`.
    */
   public ComposeContentLambda(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object objQ, Object objR) {
      // Sentinel returned by `rememberedValue` for a slot that holds nothing yet; the remember
      // steps below compare against it.
      Object empty = ComposerEmpty.INSTANCE;
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      Unit unit = Unit.INSTANCE;
      Object payload = this.payload;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) objQ;
            // When the low two bits of the mask equal 2 and the composer permits skipping, the
            // whole group is skipped and the previous output stays. For example, a mask of 6 has
            // low bits 2, while a mask of 0 has low bits 0 and never skips.
            if ((((Number) objR).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Column: cover card with the title below it
               ColumnMeasurePolicy measurePolicy = ColumnKt.rememberColumnMeasurePolicy(ArrangementLayout.top, Alignment.start, composer, 0);
               // Read before `startNode` and written to the node below only when it differs from
               // the remembered value.
               int keyHash = composer.compoundKeyHash;
               LocalValueMap localMap = composer.getCompositionLocals();
               Modifier materialized = ModifierKt.materialize(composer, companion);
               NodeConstructor constructor = NodeSetters.constructor;
               // On first composition (`inserting`) a fresh node is built from the constructor; on
               // recomposition the existing node is reused, so its children's slots line up with
               // the earlier pass.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               // Measure policy and composition locals are pushed onto the node through
               // `ComposeUpdater` before any child is emitted.
               ComposeUpdater.set(composer, NodeSetters.measurePolicy, measurePolicy);
               ComposeUpdater.set(composer, NodeSetters.compositionLocals, localMap);
               NodeSetter setKeyHash = NodeSetters.keyHash;
               // The key hash is written only on insertion or when the remembered value differs,
               // which avoids redundant node updates on ordinary recompositions.
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  PathUtils.setIfKeyChanged(keyHash, composer, keyHash, setKeyHash);
               }
               ComposeUpdater.set(composer, NodeSetters.modifier, materialized);
               // Kind 0 always receives an `OpdsEntry`.
               OpdsEntry book = (OpdsEntry) payload;
               String title = book.title;
               // The cover painter is obtained from the entry's thumbnail reference through the
               // composer, so repeated passes can reuse it.
               Painter cover = UiHelpers.rememberAppIcon(book.thumbnailHref, composer);
               Modifier cardSize = b_2.i(b_2.c(companion, 96), 64);
               BookUiKt.bookCard(title, book.author, cover, cardSize, composer, 3072);
               // The title is shown again as text beneath the card.
               BookUiKt.bodyText(book.title, null, 12, null, false, 2, null, composer, 196992, 90);
               // Closes the column node opened above; without it the next sibling would become a
               // child of this card.
               composer.endGroup(true);
            }
            return unit;
         }
         // Catalog entry row: a type icon, a column of text lines, then a chevron, all centred
         // vertically.
         case 1: {
            Composer composer = (Composer) objQ;
            if ((((Number) objR).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Row: type icon, text column and chevron
               Modifier rowModifier = a_2.e(b_2.d(b_2.b(companion, 1.0F), 56, Float.NaN), 0.0F, 8, 1);
               VerticalAlignment centerVertically = Alignment.centerVertically;
               // Row measure policy with start arrangement and vertical centring.
               RowMeasurePolicy rowPolicy = RowKt.rememberRowMeasurePolicy(ArrangementLayout.start, centerVertically, composer, 48);
               int rowKeyHash = composer.compoundKeyHash;
               LocalValueMap rowLocals = composer.getCompositionLocals();
               Modifier rowMaterialized = ModifierKt.materialize(composer, rowModifier);
               NodeConstructor constructor = NodeSetters.constructor;
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               // These setters are kept in locals because the nested column node below reuses
               // them.
               NodeSetter setMeasurePolicy = NodeSetters.measurePolicy;
               ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
               NodeSetter setLocals = NodeSetters.compositionLocals;
               ComposeUpdater.set(composer, setLocals, rowLocals);
               NodeSetter setKeyHash = NodeSetters.keyHash;
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                  PathUtils.setIfKeyChanged(rowKeyHash, composer, rowKeyHash, setKeyHash);
               }
               NodeSetter setModifier = NodeSetters.modifier;
               ComposeUpdater.set(composer, setModifier, rowMaterialized);
               OpdsEntry entry = (OpdsEntry) payload;
               // Entries of type `BOOK` get the book icon; every other type, including a null
               // type, gets the folder icon.
               EinkIconKt.icon(entry.type == EntryType.BOOK ? "book" : "folder", b_2.f(companion, 22), null, composer, 48, 4);
               SpacerKt.Spacer(composer, b_2.i(companion, 12));
               // Nested column holding the title and optional lines; it repeats the same
               // node-emission steps as the row.
               Modifier columnModifier = ModifierFactory.defaultModifier();
               ColumnMeasurePolicy columnPolicy = ColumnKt.rememberColumnMeasurePolicy(ArrangementLayout.top, Alignment.start, composer, 0);
               int columnKeyHash = composer.compoundKeyHash;
               LocalValueMap columnLocals = composer.getCompositionLocals();
               Modifier columnMaterialized = ModifierKt.materialize(composer, columnModifier);
               // The same constructor builds the inner node, so the row and the column are the
               // same node kind, configured differently by their measure policies.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
               ComposeUpdater.set(composer, setLocals, columnLocals);
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                  PathUtils.setIfKeyChanged(columnKeyHash, composer, columnKeyHash, setKeyHash);
               }
               ComposeUpdater.set(composer, setModifier, columnMaterialized);
               BookUiKt.bodyText(entry.title, null, 16, null, false, 2, null, composer, 196992, 90);
               // The author line sits in its own replaceable group so that showing or hiding it
               // does not shift the slot positions of the detail line or the chevron.
               composer.startReplaceableGroup(1075816777);
               // Blank authors emit nothing, leaving the group empty.
               if (!StringUtils.isBlank(entry.author)) {
                  BookUiKt.bodyText(entry.author, null, 12, null, true, 0, null, composer, 24960, 106);
               }
               composer.endGroup(false);
               // A separate group for the detail line, for the same slot-alignment reason.
               composer.startReplaceableGroup(1075820585);
               String detail = entry.detail;
               if (!StringUtils.isBlank(detail)) {
                  BookUiKt.bodyText(detail, null, 12, null, true, 0, null, composer, 24960, 106);
               }
               composer.endGroup(false);
               // Closes the column before the chevron is emitted, so the chevron becomes the row's
               // last child and not a line in the column.
               composer.endGroup(true);
               EinkIconKt.icon("chevron_right", b_2.f(companion, 20), null, composer, 54, 4);
               // Closes the row node.
               composer.endGroup(true);
            }
            return unit;
         }
         case 2: {
            Composer composer = (Composer) objQ;
            if ((((Number) objR).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Row: library icon, server name and address, chevron
               Modifier rowModifier = a_2.e(b_2.c(b_2.b(companion, 1.0F), 60), 4, 0.0F, 2);
               VerticalAlignment centerVertically = Alignment.centerVertically;
               RowMeasurePolicy rowPolicy = RowKt.rememberRowMeasurePolicy(ArrangementLayout.start, centerVertically, composer, 48);
               int rowKeyHash = composer.compoundKeyHash;
               LocalValueMap rowLocals = composer.getCompositionLocals();
               Modifier rowMaterialized = ModifierKt.materialize(composer, rowModifier);
               NodeConstructor constructor = NodeSetters.constructor;
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               NodeSetter setMeasurePolicy = NodeSetters.measurePolicy;
               ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
               NodeSetter setLocals = NodeSetters.compositionLocals;
               ComposeUpdater.set(composer, setLocals, rowLocals);
               NodeSetter setKeyHash = NodeSetters.keyHash;
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                  PathUtils.setIfKeyChanged(rowKeyHash, composer, rowKeyHash, setKeyHash);
               }
               NodeSetter setModifier = NodeSetters.modifier;
               ComposeUpdater.set(composer, setModifier, rowMaterialized);
               EinkIconKt.icon("library", b_2.f(companion, 24), null, composer, 54, 4);
               SpacerKt.Spacer(composer, b_2.i(companion, 14));
               Modifier columnModifier = ModifierFactory.defaultModifier();
               ColumnMeasurePolicy columnPolicy = ColumnKt.rememberColumnMeasurePolicy(ArrangementLayout.top, Alignment.start, composer, 0);
               int columnKeyHash = composer.compoundKeyHash;
               LocalValueMap columnLocals = composer.getCompositionLocals();
               Modifier columnMaterialized = ModifierKt.materialize(composer, columnModifier);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
               ComposeUpdater.set(composer, setLocals, columnLocals);
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                  PathUtils.setIfKeyChanged(columnKeyHash, composer, columnKeyHash, setKeyHash);
               }
               ComposeUpdater.set(composer, setModifier, columnMaterialized);
               // Kind 2 always receives an `OpdsServer`.
               OpdsServer server = (OpdsServer) payload;
               String name = server.name;
               boolean nameBlank = StringUtils.isBlank(name);
               String url = server.url;
               // Falls back to the address when the server has no name
               BookUiKt.bodyText(nameBlank ? url : name, null, 16, TextStyles.caption, false, 0, null, composer, 3456, 114);
               // The address is always shown on the second line, so a server with a blank name
               // shows its address on both lines.
               BookUiKt.bodyText(url, null, 12, null, true, 0, null, composer, 24960, 106);
               // The inner column closes here, before the chevron, as in kind 1.
               composer.endGroup(true);
               EinkIconKt.icon("chevron_right", b_2.f(companion, 20), null, composer, 54, 4);
               composer.endGroup(true);
            }
            return unit;
         }
         // Kind 3 builds the launcher home screen for a `MainActivity` payload.
         case 3: {
            Composer composer = (Composer) objQ;
            if ((((Number) objR).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startRestartGroup(1729797275);
               CompositionLocal ownerLocal = ViewModelLocals.localViewModelStoreOwner;
               composer.startRestartGroup(-584162872);
               // The owner comes first from the composition local; a null value triggers the
               // view-tree lookup.
               ViewModelStoreOwner owner = (ViewModelStoreOwner) composer.consume(ViewModelLocals.localViewModelStoreOwner);
               if (owner == null) {
                  // Falls back to the owner attached to the current view
                  composer.startRestartGroup(1382572291);
                  // The view is read from the Android `LocalView` composition local, and the owner
                  // attached to it is used.
                  owner = ViewTreeViewModelStoreOwner.get((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
                  composer.endGroup(false);
               }
               composer.endGroup(false);
               // With no owner from either source there is no store to hold the view model, so
               // composition stops with an exception.
               if (owner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }
               // Owners that supply a default factory also supply creation extras; other owners
               // get the empty extras instead.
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
               // With a default factory, the store, the lazily held default factory and its extras
               // are all taken from the activity.
               if (hasDefaultFactory) {
                  ViewModelStore store = ((BaseActivity) owner).getViewModelStore();
                  ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((BaseActivity) owner).defaultFactory.getValue();
                  lookup = new ViewModelLookup(store, factory, extras);
               } else {
                  ViewModelProvider.Factory factory;
                  if (hasDefaultFactory) {
                     factory = (ViewModelProvider.Factory) ((BaseActivity) owner).defaultFactory.getValue();
                  } else {
                     // Owners without a default factory fall back to the shared
                     // `DefaultViewModelFactory`.
                     factory = DefaultViewModelFactory.INSTANCE;
                  }
                  CreationExtras fallbackExtras;
                  if (hasDefaultFactory) {
                     fallbackExtras = ((BaseActivity) owner).getDefaultViewModelCreationExtras();
                  } else {
                     fallbackExtras = CreationExtrasEmpty.INSTANCE;
                  }
                  ViewModelStore store = owner.getViewModelStore();
                  lookup = new ViewModelLookup(store, factory, fallbackExtras);
               }
               // The model is looked up by `HomeViewModel`'s Kotlin class through the chosen store
               // and factory.
               ViewModel model = lookup.get(modelClass);
               composer.endGroup(false);
               composer.endGroup(false);
               HomeViewModel viewModel = (HomeViewModel) model;
               // The display settings flow is observed as state, so each `getValue` below reads
               // the latest `LauncherSettings` and a change triggers recomposition.
               E.StateRef settings = ComposeUpdater.observeAsState(viewModel.displaySettingsFlow, composer);
               Boolean hideStatusBar = ((LauncherSettings) settings.getValue()).hideStatusBar;
               composer.startReplaceableGroup(1401638550);
               MainActivity activity = (MainActivity) payload;
               // The remembered sync job is rebuilt only when the activity instance or the
               // settings state object changes. Both checks run, because the non-short-circuit `|`
               // keeps the composer's change tracking consistent.
               boolean invalid = composer.changedInstance(activity) | composer.changed(settings);
               Object remembered = composer.rememberedValue();
               if (invalid || remembered == empty) {
                  // The job captures the activity and the settings state; it is stored in the slot
                  // so later passes reuse it.
                  remembered = new SettingsSyncJob(activity, settings, null);
                  composer.updateRememberedValue(remembered);
               }
               Function2 syncEffect = (Function2) remembered;
               composer.endGroup(false);
               // Re-runs whenever the status bar setting changes
               ComposeUpdater.effect(composer, syncEffect, hideStatusBar);
               // Theme appearance comes from the current settings, and the launcher content is
               // wrapped in a keyed composable lambda that captures the view model and the
               // activity.
               EinkTheme.ProvideTheme(((LauncherSettings) settings.getValue()).appearance, new Metrics(),
                     ComposableLambdas.composableLambda(-52510373, new LauncherContent(viewModel, activity, 1), composer), composer, 432, 0);
            }
            return unit;
         }
         // Kind 4 wraps another composable and only adds the skip check around it.
         case 4: {
            Composer composer = (Composer) objQ;
            if ((((Number) objR).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Passing a mask of 0 gives the wrapped function no change information from this
               // caller; its own low-bits check sees 0, not 2.
               Integer changed = 0;
               ((ComposableFunction) payload).invoke(composer, changed);
            }
            return unit;
         }
         // Reader branch: the payload must be a `ReaderActivity`.
         default: {
            Composer composer = (Composer) objQ;
            if ((((Number) objR).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceableGroup(-1967388743);
               // The remember has no keys: the theme source is built only while the slot is empty,
               // so it survives every later recomposition of this group.
               Object remembered = composer.rememberedValue();
               ReaderActivity activity = (ReaderActivity) payload;
               if (remembered == empty) {
                  Context applicationContext = activity.getApplicationContext();
                  // The catalog is built from the application context rather than the activity,
                  // through `CatalogFactory`.
                  OpdsCatalog catalog = (OpdsCatalog) new CatalogFactory(applicationContext).catalog;
                  UpdateCallback themeSource = new UpdateCallback(catalog, 1);
                  composer.updateRememberedValue(themeSource);
                  remembered = themeSource;
               }
               DatabaseSession session = (DatabaseSession) remembered;
               composer.endGroup(false);
               // Until the session emits a value, the theme state reads `Appearance.LIGHT`.
               ProducedState themeMode = ComposeUpdater.collectAsState(session, Appearance.LIGHT, null, composer, 48, 2);
               // The activity's panel state decides whether anything is drawn.
               SettingsNode panel = (SettingsNode) activity.panelState.getValue();
               // A null panel produces no output, but the remembered session and the collected
               // state above stay in place.
               if (panel != null) {
                  EinkTheme.ProvideTheme((Appearance) themeMode.getValue(), null,
                        ComposableLambdas.composableLambda(-962401554, new ReaderPanelContent(panel, activity, 1), composer), composer, 384, 2);
               }
            }
            return unit;
         }
      }
   }
}
