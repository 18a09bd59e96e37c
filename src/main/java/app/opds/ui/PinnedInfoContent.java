/*
 * Renders one of two composable blocks, chosen by the kind that the constructor fixes. Kind 0
 * draws an app menu card: a bordered column with a header row of icon and bold label, a box, then
 * Pin or Unpin and App info rows. Each of those two rows runs its own callback followed by the
 * shared secondary one. Kind 1 draws a book card row with an optional cover, a title and author
 * column, and a previous/next pager over the home state's books. Both emit layout nodes directly
 * through the composer, so each start call needs its matching end call in order.
 */
package app.opds.ui;

import app.catalog.AppInfo;
import app.catalog.Book;
import app.catalog.CardStyle;
import app.catalog.ExternalReadingState;
import app.catalog.ui.ComposeHelpersKt;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.EmptyComposerKey;
import app.compose.MutableState;
import app.home.CounterStepAction;
import app.home.HomeUiState;
import app.launcher2.UiHelpers;
import ui.Alignments;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import app.ui2.BookUiKt;
import kotlin.Unit;
import eink.EinkColors;
import eink.Metrics;
import app.fonts.FontWeights;
import functions.Function0;
import functions.Function2;
import helpers.KeyHashes;
import layout.Arrangements;
import layout.Boxes;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import androidx.compose.foundation.layout.Arrangement;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.RowWeights;
import layout.Spacers;
import node.NodeCallbacks;
import node.NodeFactory;
import node.NodeSetter;
import runtime.Intrinsics;
import shapes.CornerShape;
import shapes.CornerShapes;

import java.util.List;

public final class PinnedInfoContent implements Function2 {
    /**
     * These slots are Object so that the two constructors can store different types. invoke casts
     * them back according to kind, so what each slot means depends on which constructor ran.
     */
    public final int kind;
    public final Object theme;
    public final boolean flag;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object item;

    /**
     * Kind 0: primary is the pin callback, secondary runs after either menu action, tertiary is
     * the app info callback, and flag says whether the app is currently pinned.
     */
    public PinnedInfoContent(EinkColors theme, boolean flag, Function0 primary, Function0 secondary, Function0 tertiary, AppInfo item) {
        this.kind = 0;
        this.theme = theme;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.item = item;
    }

    /**
     * Kind 1: primary is the home UI state, secondary an optional book, tertiary an optional
     * external reading state, and item the pager's index state; flag allows the pager.
     */
    public PinnedInfoContent(Metrics theme, HomeUiState primary, Book secondary, ExternalReadingState tertiary, boolean flag, MutableState item) {
        this.kind = 1;
        this.theme = theme;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The body is skipped only when the low two bits of the changed value equal 2 and
                // the composer allows skipping. For example, 6 gives 6 & 3 = 2 and may skip, while
                // 1 gives 1 and always renders.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier fullWidth = androidx.compose.foundation.layout.b_2.b(companion, 1.0F);
                    float cornerRadius = 10;
                    Modifier clipped = ComposeHelpersKt.clip(fullWidth, CornerShapes.rounded(cornerRadius));
                    EinkColors colors = (EinkColors) this.theme;
                    Modifier withBackground = androidx.compose.foundation.a_2.a(colors.background, clipped);
                    CornerShape shape = CornerShapes.rounded(cornerRadius);
                    long dividerColor = colors.divider;
                    Modifier bordered = BookUiKt.border(withBackground, 2, dividerColor, shape);
                    float verticalPadding = 8;
                    Modifier padded = androidx.compose.foundation.layout.a_2.e(bordered, 0.0F, verticalPadding, 1);
                    // The column's measure policy, compound key hash and composition locals are
                    // read before the node is opened, then written onto it below.
                    ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int columnKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifiers.materialize(composer, padded);
                    NodeFactory factory = NodeCallbacks.factory;
                    // To open a node, a fresh one is created while the composer is inserting;
                    // otherwise the existing node at this position is reused. The setters that
                    // follow apply to whichever node is current.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeCallbacks.setMeasurePolicy;
                    ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = NodeCallbacks.setLocals;
                    ComposeUpdater.set(composer, setLocals, columnLocals);
                    NodeSetter setKeyHash = NodeCallbacks.setKeyHash;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged hash causes no update on recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = NodeCallbacks.setModifier;
                    ComposeUpdater.set(composer, setModifier, columnModifier);
                    // The header row reuses the column's node factory and setters and nests inside
                    // the column until the endGroup(true) below.
                    Modifier headerModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.b(companion,
                            1.0F), 16, verticalPadding);
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    RowPolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                    int rowKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifiers.materialize(composer, headerModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    ComposeUpdater.set(composer, setLocals, rowLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ComposeUpdater.set(composer, setModifier, rowModifier);
                    AppInfo app = (AppInfo) this.item;
                    BookUiKt.AppIcon(app.icon, app.label, 32, null, composer, 384, 8);
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.b_2.i(companion, 14));
                    FontWeights bold = FontWeights.bold;
                    BookUiKt.Label(app.label, null, 16, bold, false, 2, null, composer, 200064, 82);
                    // Closes the header row node, so the box and action rows that follow are added
                    // to the outer column.
                    composer.endGroup(true);
                    Boxes.Box(androidx.compose.foundation.a_2.a(dividerColor,
                            androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(companion,
                            1.0F), 1)), composer, 0);
                    // flag true means pinned, so the row offers pin_off and Unpin; false gives pin
                    // and Pin.
                    boolean pinned = this.flag;
                    String icon = pinned ? "pin_off" : "pin";
                    String label = pinned ? "Unpin" : "Pin";
                    // The click callback is cached in a replaceable group. A new SequentialAction
                    // is built only when the pin or secondary callback changed or nothing was
                    // remembered yet, so recompositions with the same callbacks keep the same
                    // instance.
                    composer.startReplaceableGroup(484057748);
                    Function0 onPin = (Function0) this.primary;
                    boolean pinChanged = composer.changed(onPin);
                    Function0 onDone = (Function0) this.secondary;
                    boolean pinInvalid = pinChanged | composer.changed(onDone);
                    Object pinAction = composer.rememberedValue();
                    Object empty = EmptyComposerKey.empty;
                    if (pinInvalid || pinAction == empty) {
                        pinAction = new SequentialAction(onPin, onDone, 0);
                        composer.updateRememberedValue(pinAction);
                    }
                    Function0 pinClick = (Function0) pinAction;
                    composer.endGroup(false);
                    UiHelpers.ActionRow(icon, label, pinClick, composer, 0);
                    // The App info row uses the same caching, keyed on the info callback and the
                    // secondary callback, and reuses the empty marker read in the pin group.
                    composer.startReplaceableGroup(484061394);
                    Function0 onInfo = (Function0) this.tertiary;
                    boolean infoInvalid = composer.changed(onInfo) | composer.changed(onDone);
                    Object infoAction = composer.rememberedValue();
                    if (infoInvalid || infoAction == empty) {
                        infoAction = new SequentialAction(onInfo, onDone, 1);
                        composer.updateRememberedValue(infoAction);
                    }
                    Function0 infoClick = (Function0) infoAction;
                    composer.endGroup(false);
                    UiHelpers.ActionRow("info", "App info", infoClick, composer, 54);
                    // Closes the outer column node opened at the start of this branch.
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier cardModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(companion,
                            1.0F), 152), ((Metrics) this.theme).padding, 6);
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    Arrangement.Horizontal start = Arrangements.start;
                    RowPolicy rowPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48);
                    int rowKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifiers.materialize(composer, cardModifier);
                    NodeFactory factory = NodeCallbacks.factory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeCallbacks.setMeasurePolicy;
                    ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = NodeCallbacks.setLocals;
                    ComposeUpdater.set(composer, setLocals, rowLocals);
                    NodeSetter setKeyHash = NodeCallbacks.setKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = NodeCallbacks.setModifier;
                    ComposeUpdater.set(composer, setModifier, rowModifier);
                    // The cover and its spacer sit in their own replaceable group because they are
                    // emitted only when the card style is not MINIMAL.
                    composer.startReplaceableGroup(391031301);
                    HomeUiState state = (HomeUiState) this.primary;
                    CardStyle style = state.settings.style;
                    CardStyle minimal = CardStyle.MINIMAL;
                    Book book = (Book) this.secondary;
                    ExternalReadingState reading = (ExternalReadingState) this.tertiary;
                    if (style != minimal) {
                        String title;
                        // Title and author come from the book when one is given, otherwise from
                        // the reading state. When the book is null the reading state must be
                        // non-null, or checkNotNull throws.
                        if (book != null) {
                            title = book.title;
                        } else {
                            Intrinsics.checkNotNull(reading);
                            title = reading.title;
                        }
                        String subtitle;
                        if (book != null) {
                            subtitle = book.author;
                        } else {
                            Intrinsics.checkNotNull(reading);
                            subtitle = reading.author;
                        }
                        String coverPath;
                        // The cover path falls back in steps. It is the book's path when the book
                        // and its path are both non-null, else the reading state's path, else
                        // null. Unlike the title, a null reading state is allowed here.
                        if (book == null || (coverPath = book.coverPath) == null) {
                            if (reading != null) {
                                coverPath = reading.coverPath;
                            } else {
                                coverPath = null;
                            }
                        }
                        // The path, which may be null, is turned into an image through
                        // UiHelpers.rememberImage before being passed to BookCover.
                        BookUiKt.BookCover(title, subtitle, UiHelpers.rememberImage(coverPath, composer),
                                androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.i(companion,
                                90), 136), composer, 3072);
                        Spacers.Spacer(composer, androidx.compose.foundation.layout.b_2.i(companion, 12));
                    }
                    composer.endGroup(false);
                    Modifier weighted = RowWeights.fillWeight();
                    ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int columnKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifiers.materialize(composer, weighted);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    ComposeUpdater.set(composer, setLocals, columnLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    ComposeUpdater.set(composer, setModifier, columnModifier);
                    // Title and author are worked out again here with the same fallback, since the
                    // earlier values exist only inside the non-MINIMAL branch.
                    String title;
                    if (book != null) {
                        title = book.title;
                    } else {
                        Intrinsics.checkNotNull(reading);
                        title = reading.title;
                    }
                    BookUiKt.Label(title, null, 20, FontWeights.bold, false, 2, null, composer, 200064, 82);
                    String subtitle;
                    if (book != null) {
                        subtitle = book.author;
                    } else {
                        Intrinsics.checkNotNull(reading);
                        subtitle = reading.author;
                    }
                    BookUiKt.Label(subtitle, null, 14, null, true, 1, null, composer, 221568, 74);
                    // This group is always opened and closed, even when no pager is emitted, so
                    // the group structure is the same in both cases.
                    composer.startReplaceableGroup(120219485);
                    // Page through the items only when no specific book is shown
                    if (this.flag && book == null) {
                        List items = state.books;
                        // With one book or none there is nothing to step through, so the pager row
                        // needs at least two books.
                        if (items.size() > 1) {
                            RowPolicy pagerPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48);
                            int pagerKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap pagerLocals = composer.getCurrentCompositionLocalMap();
                            Modifier pagerModifier = ComposedModifiers.materialize(composer, companion);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeUpdater.set(composer, setMeasurePolicy, pagerPolicy);
                            ComposeUpdater.set(composer, setLocals, pagerLocals);
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), pagerKeyHash)) {
                                KeyHashes.update(pagerKeyHash, composer, pagerKeyHash, setKeyHash);
                            }
                            ComposeUpdater.set(composer, setModifier, pagerModifier);
                            composer.startReplaceableGroup(980605440);
                            MutableState index = (MutableState) this.item;
                            boolean indexChanged = composer.changed(index);
                            Object previousAction = composer.rememberedValue();
                            Object empty = EmptyComposerKey.empty;
                            // The previous-step callback is rebuilt only when the index state
                            // object changed or nothing was remembered; CounterStepAction receives
                            // that state and step kind 0.
                            if (indexChanged || previousAction == empty) {
                                previousAction = new CounterStepAction(index, 0);
                                composer.updateRememberedValue(previousAction);
                            }
                            Function0 onPrevious = (Function0) previousAction;
                            composer.endGroup(false);
                            float leftSize;
                            float rightSize = leftSize = 18;
                            BookUiKt.IconButton("chevron_left", onPrevious, null, leftSize, composer, 3078, 4);
                            // The position text is one-based: index 0 with 3 books reads 1/3.
                            BookUiKt.Label(index.getIntValue() + 1 + "/" + items.size(), null, 13, null, false, 0, null, composer, 384, 122);
                            composer.startReplaceableGroup(980614451);
                            // The next callback is also given the home state, so a change to
                            // either the index state or the state instance rebuilds it.
                            boolean nextInvalid = composer.changed(index) | composer.changedInstance(state);
                            Object nextAction = composer.rememberedValue();
                            if (nextInvalid || nextAction == empty) {
                                nextAction = new ActionCallback(state, 5, index);
                                composer.updateRememberedValue(nextAction);
                            }
                            Function0 onNext = (Function0) nextAction;
                            composer.endGroup(false);
                            BookUiKt.IconButton("chevron_right", onNext, null, rightSize, composer, 3078, 4);
                            composer.endGroup(true);
                        }
                    }
                    // These close, in order, the group opened before the pager check, the text
                    // column node and the card row node.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
