/*
 * Builds the e-ink reader and launcher screens out of small composables: themed text, icons and
 * icon buttons, a rounded clickable container, a top app bar, a status bar, book cards and rows,
 * the book list screen and app icons. A few pure helpers sit alongside them: character classes, an
 * offset mapper, icon-name choice and the app key. Every composable follows the same order: open a
 * restart group, fold the caller's changed bits and its own change checks into dirty, and skip
 * when nothing it checks has changed. Otherwise it fills defaulted parameters, reads EinkTheme
 * colors or metrics, emits nodes and finally gives the restart scope a block built from its
 * arguments. Larger pieces reuse smaller ones: bookListScreen draws topAppBar, which uses
 * iconButton and bodyText, while actionRow and a clickable status title go through
 * clickableContainer.
 */
package app.ui2;

import actions.BookListRestart;
import actions.ItemCallback;



import basic.Texts;

import blocks.AppIconRestart;
import blocks.ListBlock;
import blocks.RestartBlock;


import callbacks.StateLambda;

import checks.Intrinsics;

import collections.DrawUtils;

import common.NodeHelpers;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;



import graphics.ColorHolder;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.Shape;

import groups.GroupHelpers;

import icons.IconView;

import images.ImageWidgets;

import insets.InsetsModifiers;

import interaction.MutableInteractionSource;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import lambdas.ComposableLambdas;

import layout.Arrangements;
import layout.Boxes;
import layout.ColumnPolicy;
import layout.Columns;
import layout.FixedPadding;
import layout.InsetsHolder;
import layout.LayoutHelpers;
import layout.RowPolicy;
import layout.RowScope;
import layout.Rows;


import measure.ContentScales;
import measure.MeasurePolicy;

import app.catalog.AppInfo;
import app.catalog.Book;

import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;

import parts.CardRestart;
import parts.TextBlock;
import parts.TitleActions;





import app.compose.Composer;
import runtime.ComposerConstants;
import runtime.Effects;
import runtime.LocalMap;
import app.compose.MutableValue;
import runtime.RecomposeScope;
import runtime.Sentinel;




import app.opds.LauncherSettings;

import shapes.RoundedShapes;

import shared.SharedHelpers;



import stdlib.NoBranchMatched;

import strings.StringSearch;
import strings.StringUtils;

import text.FontWeight;


import eink.EinkColors;
import eink.EinkTheme;
import eink.Metrics;

import ui.Alignments;
import ui.BiasAlignment;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierOps;
import ui.VerticalAlignment;

import unit.IntSize;

import units.UnitHelpers;

import widgets.CoverLoader;
import widgets.TopBarDefaults;

/**
 * Has only static members and holds no state of its own, so the methods share nothing but the
 * composer, the theme values they read from it and the arguments passed between them.
 */
public abstract class BookUiKt {
	// Whitespace other than line and paragraph separators and '\n'.
	public static final boolean isInlineWhitespace(int codePoint) {
		// The wider whitespace test runs first, so code point 160 counts here as well; after that
		// only code point 10 is excluded by value, so a tab or '\r' still passes while '\n' does
		// not.
		if (isWhitespaceChar(codePoint)) {
			int type = Character.getType(codePoint);
			if (type != 14 && type != 13 && codePoint != 10) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Draws the painter with the given description, or, when painter is null, a bordered
	 * placeholder box built from the same modifier and size. In the defaults word only bit 8 is
	 * used, and it makes the plain companion modifier stand in for the passed one.
	 */
	public static final void painterIcon(Painter painter, String contentDescription, float size, Modifier modifier, Composer composer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
		composer.startRestartGroup(76386409);
		int dirty;
		// Each parameter owns two bits of changed and dirty, three bits apart: mask 6 for painter,
		// 0x30 for contentDescription, 0x180 for size and 0xc00 for modifier. When the caller
		// leaves a pair at 0, the composer is asked and writes 4 for different from last time or 2
		// for the same. Painter is compared by instance and the other parameters through changed.
		if ((changed & 6) == 0) {
			dirty = (composer.changedInstance(painter) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changed(contentDescription) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composer.changed(size) ? 256 : 128;
		}
		// A defaulted modifier gets its pair set to 0xc00, which includes the 'same' bit, so it
		// can never force a recomposition; the real default is substituted later, only on the path
		// that composes.
		int modifierDefault = defaults & 8;
		Modifier actualModifier;
		if (modifierDefault != 0) {
			dirty |= 0xc00;
			actualModifier = modifier;
		} else if ((changed & 0xc00) == 0) {
			actualModifier = modifier;
			dirty |= composer.changed(modifier) ? 2048 : 1024;
		} else {
			actualModifier = modifier;
		}
		// Skips only when bit 0 is clear, every pair's low 'same' bit (2, 16, 128, 1024) is set
		// and the composer allows skipping. Example: a new painter instance sets 4 instead of 2,
		// so the masked value is 1168 rather than 1170 and the body runs.
		if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			if (modifierDefault != 0) {
				actualModifier = ModifierCompanion.INSTANCE;
			}
			composer.startReplaceGroup(1690507628);
			// The colors are read before the branch, but only the placeholder below uses them.
			EinkColors colors = (EinkColors) composer.consume(EinkTheme.colors);
			composer.end(false);
			if (painter != null) {
				composer.startReplaceGroup(-1088759640);
				// dirty & 0x7e forwards the painter and description pairs unchanged, because they
				// are the image's first two arguments as well.
				ImageWidgets.image(painter, contentDescription, androidx.compose.foundation.layout.b_2.f(actualModifier, size), null, composer, dirty & 0x7e, 248);
				composer.end(false);
			} else {
				// Placeholder frame while no icon is available.
				composer.startReplaceGroup(-1088599711);
				// The placeholder border has width 1, uses the theme border color and rounds its
				// corners by 4.
				Boxes.box(borderWith(androidx.compose.foundation.layout.b_2.f(actualModifier, size), 1, colors.border, RoundedShapes.roundedCorners(4)), composer, 0);
				composer.end(false);
			}
		}
		// A null scope means nothing read in this group can trigger a later recomposition.
		// Otherwise the block is built from this call's arguments with the original changed and
		// defaults words, so the scope can compose this call again on its own.
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new app.ui.graphics.ColorPickerLambda(painter, contentDescription, size, (Q.o_2) actualModifier, changed, defaults);
		}
	}

	/**
	 * Renders themed text. Defaults bits: 2 modifier, 4 fontSize (14), 8 weight (normal), 0x10
	 * muted (false), 0x20 maxLines (1), 0x40 color (null). A defaulted argument's passed value is
	 * ignored. For example, bookListScreen passes maxLines 0 with mask 106 (2|8|0x20|0x40), so its
	 * message still gets maxLines 1.
	 */
	public static final void bodyText(String text, Modifier modifier, int fontSize, FontWeight fontWeight, boolean muted, int maxLines, ColorHolder color, Composer composer, int changed,
			int defaults) {
		Intrinsics.checkNotNullParameter(text, "text");
		composer.startRestartGroup(-2043020082);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changed(text) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		// For each defaultable argument the pair is either preset to both bits, so it counts as
		// unchanged, or checked through the composer when the caller left it at 0.
		int modifierDefault = defaults & 2;
		if (modifierDefault != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x30) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		int sizeDefault = defaults & 4;
		if (sizeDefault != 0) {
			dirty |= 0x180;
		} else if ((changed & 0x180) == 0) {
			dirty |= composer.changed(fontSize) ? 256 : 128;
		}
		int weightDefault = defaults & 8;
		FontWeight actualWeight;
		if (weightDefault != 0) {
			dirty |= 0xc00;
			actualWeight = fontWeight;
		} else if ((changed & 0xc00) == 0) {
			actualWeight = fontWeight;
			dirty |= composer.changed(fontWeight) ? 2048 : 1024;
		} else {
			actualWeight = fontWeight;
		}
		int mutedDefault = defaults & 0x10;
		if (mutedDefault != 0) {
			dirty |= 0x6000;
		} else if ((changed & 0x6000) == 0) {
			dirty |= composer.changed(muted) ? 16384 : 8192;
		}
		int linesDefault = defaults & 0x20;
		if (linesDefault != 0) {
			dirty |= 0x30000;
		} else if ((0x30000 & changed) == 0) {
			dirty |= composer.changed(maxLines) ? 131072 : 65536;
		}
		int colorDefault = defaults & 0x40;
		ColorHolder actualColor;
		if (colorDefault != 0) {
			dirty |= 0x180000;
			actualColor = color;
		} else if ((0x180000 & changed) == 0) {
			actualColor = color;
			dirty |= composer.changed(color) ? 1048576 : 524288;
		} else {
			actualColor = color;
		}
		Modifier actualModifier;
		// 0x92493 takes bit 0 plus the 'same' bit of all seven pairs, and 599186 is that mask
		// without bit 0. A defaulted pair was preset to both bits above, so it never blocks
		// skipping.
		if ((dirty & 0x92493) == 599186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			// On a skip the passed modifier is kept as it is, possibly null, and the restart block
			// captures it that way.
			actualModifier = modifier;
		} else {
			// The default values are written only on the composing path, after the skip check, so
			// a skip never changes the arguments captured for restart.
			if (modifierDefault != 0) {
				actualModifier = ModifierCompanion.INSTANCE;
			} else {
				actualModifier = modifier;
			}
			if (sizeDefault != 0) {
				fontSize = 14;
			}
			if (weightDefault != 0) {
				actualWeight = FontWeight.normal;
			}
			if (mutedDefault != 0) {
				muted = false;
			}
			if (linesDefault != 0) {
				maxLines = 1;
			}
			if (colorDefault != 0) {
				actualColor = null;
			}
			composer.startReplaceGroup(1690507628);
			EinkColors colors = (EinkColors) composer.consume(EinkTheme.colors);
			composer.end(false);
			// Color precedence: an explicit color wins, otherwise muted picks the secondary theme
			// color and else primary is used. Line height is fontSize × 1.25, e.g. 14 gives 17.5
			// and 18 gives 22.5. dirty & 0x7e forwards the text and modifier pairs. dirty << 6 &
			// 0x70000 moves weight's pair into the sixth argument's position, and dirty >> 6 &
			// 0x1c00 moves maxLines into the second word.
			Texts.text(text, actualModifier, actualColor != null ? actualColor.value : muted ? colors.secondary : colors.primary, UnitHelpers.sp(fontSize), null, actualWeight, null, 0L, null, null,
					UnitHelpers.pack(4294967296L, fontSize * 1.25F), 2, false, maxLines, 0, null, null, composer, dirty & 0x7e | dirty << 6 & 0x70000,
					dirty >> 6 & 0x1c00 | 0x30, 119760);
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			// For restart the weight is passed as C0.m_2: it is kept when null or already that
			// type, and otherwise wrapped from its real field.
			scope.block = new app.ui.graphics.TextFieldLambda(text, (Q.o_2) actualModifier, fontSize, actualWeight == null || actualWeight instanceof C0.m_2 ? (C0.m_2) actualWeight : new C0.m_2(actualWeight.real), muted, maxLines, actualColor, changed, defaults);
		}
	}

	/**
	 * Shows a cover image cropped inside a rounded, bordered card, or, while no image is held, an
	 * icon with title and author. The card's size, the image and the loader are remembered across
	 * recompositions. A launched effect keyed on cover and size runs the loader, so a new cover or
	 * a new size starts another load.
	 */
	public static final void bookCard(String title, String author, Painter cover, Modifier modifier, Composer composer, int changed) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(author, "author");
		composer.startRestartGroup(-569933136);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changed(title) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changed(author) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composer.changedInstance(cover) ? 256 : 128;
		}
		// The modifier pair is compared whenever the caller leaves it at 0; this composable has no
		// defaults word, so the modifier is never substituted.
		int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.changed(modifier) ? 2048 : 1024) : dirty;
		if ((dirtyAll & 0x493) == 1170 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startReplaceGroup(1690507628);
			EinkColors colors = (EinkColors) composer.consume(EinkTheme.colors);
			composer.end(false);
			composer.startReplaceGroup(638062868);
			Metrics metrics = (Metrics) composer.consume(EinkTheme.metrics);
			// Remembered once with no keys: the size state starts at IntSize(0), packed 0, and is
			// written later through the callback attached to the card modifier.
			Object rememberedSize = GroupHelpers.nextSlot(1298519740, composer, false);
			Object empty = ComposerConstants.EMPTY;
			Sentinel policy = Sentinel.statePolicy;
			if (rememberedSize == empty) {
				rememberedSize = Effects.mutableStateOf(new IntSize(0L), policy);
				composer.updateRememberedValue(rememberedSize);
			}
			MutableValue sizeState = (MutableValue) rememberedSize;
			composer.end(false);
			long size = ((IntSize) sizeState.getValue()).packed;
			composer.startReplaceGroup(1298521748);
			boolean coverChanged = composer.changed(cover);
			// The image state is recreated, and so emptied, whenever the cover or the packed size
			// differs from last time. A resize therefore shows the placeholder until the loader
			// fills the new state.
			boolean invalid = composer.changed(size) | coverChanged;
			Object rememberedImage = composer.rememberedValue();
			if (invalid || rememberedImage == empty) {
				rememberedImage = Effects.mutableStateOf(null, policy);
				composer.updateRememberedValue(rememberedImage);
			}
			MutableValue imageState = (MutableValue) rememberedImage;
			composer.end(false);
			long currentSize = ((IntSize) sizeState.getValue()).packed;
			IntSize sizeKey = new IntSize(currentSize);
			composer.startReplaceGroup(1298525249);
			// The loader is rebuilt for a new cover instance or a new image state object, so it
			// always writes into the state this composition reads.
			boolean loaderInvalid = composer.changedInstance(cover) | composer.changed(imageState);
			Object rememberedLoader = composer.rememberedValue();
			if (loaderInvalid || rememberedLoader == empty) {
				rememberedLoader = new CoverLoader(cover, sizeState, imageState, null);
				composer.updateRememberedValue(rememberedLoader);
			}
			Function2 loader = (Function2) rememberedLoader;
			composer.end(false);
			// With cover and sizeKey as keys, the effect starts again with the current loader when
			// either changes. A card first measured at 0 and then at its real size therefore loads
			// for the real size.
			Effects.launchedEffect(cover, sizeKey, loader, composer);
			composer.startReplaceGroup(1298535717);
			Object rememberedCallback = composer.rememberedValue();
			// Remembered with no keys, because sizeState keeps the same identity for the whole
			// life of this slot.
			if (rememberedCallback == empty) {
				rememberedCallback = new StateLambda(sizeState, 12);
				composer.updateRememberedValue(rememberedCallback);
			}
			Function1 sizeCallback = (Function1) rememberedCallback;
			composer.end(false);
			// Clip and border use the same metrics corner radius, so the 1.5-wide border in the
			// border color follows the clipped outline; the background color is then added around
			// this chain.
			Modifier framed = borderWith(DrawUtils.clip(androidx.compose.ui.layout.a_2.c(modifier, sizeCallback), RoundedShapes.roundedCorners(metrics.cornerRadius)), (float) 1.5, colors.border,
					RoundedShapes.roundedCorners(metrics.cornerRadius));
			Modifier cardModifier = androidx.compose.foundation.a_2.a(colors.background, framed);
			MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.center, false);
			// Emitting a node: the key hash and locals are read, and the modifier is materialized,
			// before the node starts. A composer that is inserting creates the node from the
			// factory, and otherwise the existing node is reused. The measure policy, locals and
			// modifier are then set, but the key hash only when inserting or when it differs from
			// the remembered one. Each later box, row and column here repeats this order and
			// closes with end(true).
			int boxHash = composer.compoundKeyHash;
			LocalMap boxLocals = composer.currentCompositionLocalMap();
			Modifier boxModifier = ModifierOps.materialize(composer, cardModifier);
			UiNode.companion.getClass();
			NodeFactory factory = UiNodeSetters.constructor;
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
			Effects.setNode(composer, setMeasurePolicy, boxPolicy);
			NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
			Effects.setNode(composer, setLocalMap, boxLocals);
			NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
				NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
			}
			NodeSetter setModifier = UiNodeSetters.setModifier;
			Effects.setNode(composer, setModifier, boxModifier);
			// The image state read here is the one recreated above, so after a cover or size
			// change this branch shows the placeholder until the loader fills it.
			Painter image = (Painter) imageState.getValue();
			if (image != null) {
				composer.startReplaceGroup(-851897632);
				// dirtyAll << 3 & 0x70 moves title's pair into the image's second position, where
				// the content description goes; the image is cropped to fill the card.
				ImageWidgets.image(image, title, androidx.compose.foundation.layout.b_2.c, ContentScales.crop, composer, dirtyAll << 3 & 0x70 | 0x6180,
						104);
				composer.end(false);
			} else {
				// No cover yet: show an icon with title and author.
				composer.startReplaceGroup(-851612897);
				ModifierCompanion companion = ModifierCompanion.INSTANCE;
				Modifier paddedModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.b_2.c, 10);
				androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical centered = Arrangements.center;
				HorizontalAlignment start = Alignments.start;
				// The fallback is an outer column holding the book_open icon above an inner column
				// with title and author.
				ColumnPolicy outerPolicy = Columns.measurePolicy(centered, start, composer, 6);
				int outerHash = composer.compoundKeyHash;
				LocalMap outerLocals = composer.currentCompositionLocalMap();
				Modifier outerModifier = ModifierOps.materialize(composer, paddedModifier);
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(factory);
				} else {
					composer.useNode();
				}
				Effects.setNode(composer, setMeasurePolicy, outerPolicy);
				Effects.setNode(composer, setLocalMap, outerLocals);
				if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), outerHash)) {
					NodeHelpers.applyKeyHash(outerHash, composer, outerHash, setKeyHash);
				}
				Effects.setNode(composer, setModifier, outerModifier);
				IconView.icon("book_open", androidx.compose.foundation.layout.b_2.f(companion, 22), null, composer, 54, 4);
				ColumnPolicy innerPolicy = Columns.measurePolicy(Arrangements.top, start, composer, 0);
				int innerHash = composer.compoundKeyHash;
				LocalMap innerLocals = composer.currentCompositionLocalMap();
				Modifier innerModifier = ModifierOps.materialize(composer, companion);
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(factory);
				} else {
					composer.useNode();
				}
				Effects.setNode(composer, setMeasurePolicy, innerPolicy);
				Effects.setNode(composer, setLocalMap, innerLocals);
				if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), innerHash)) {
					NodeHelpers.applyKeyHash(innerHash, composer, innerHash, setKeyHash);
				}
				Effects.setNode(composer, setModifier, innerModifier);
				// Mask 82 (2|0x10|0x40) defaults the modifier, muted and color, so the title gets
				// size 13, bold and up to 4 lines. The author below uses mask 74 (2|8|0x40): size
				// 11, normal weight, muted, up to 2 lines. dirtyAll & 0xe reuses title's pair, and
				// dirtyAll >> 3 & 0xe moves author's pair down into the text position.
				bodyText(title, null, 13, FontWeight.bold, false, 4, null, composer, dirtyAll & 0xe | 0x30d80, 82);
				LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.b_2.c(companion, 4));
				bodyText(author, null, 11, null, true, 2, null, composer, dirtyAll >> 3 & 0xe | 0x36180, 74);
				// Three closes in order: the inner column node, the outer column node, then this
				// branch's replace group; changing their number would unbalance the composer's
				// groups.
				composer.end(true);
				composer.end(true);
				composer.end(false);
			}
			// Closes the card's box node, which both branches fill.
			composer.end(true);
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new CardRestart(title, author, cover, modifier, changed, 2);
		}
	}

	/**
	 * Row for one book. It loads a cover painter from the item's coverPath, then wraps a
	 * remembered content lambda over the item and that painter in a clickableContainer whose click
	 * and long-click callbacks are built from the given functions and the item.
	 */
	public static final void actionRow(Book item, Function1 onClick, Function1 onLongClick, Composer composer, int changed) {
		composer.startRestartGroup(1901080763);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changed(item) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changedInstance(onClick) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composer.changedInstance(onLongClick) ? 256 : 128;
		}
		// Only the three argument pairs and bit 0 are tested: 0x93 takes bits 0, 1, 4 and 7, and
		// 146 means all three read 'same'.
		if ((dirty & 0x93) == 146 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			Painter icon = SharedHelpers.loadPainter(item.coverPath, composer);
			Modifier rowModifier = androidx.compose.foundation.layout.b_2.b(ModifierCompanion.INSTANCE, 1.0F);
			composer.startReplaceGroup(-1745949559);
			int itemBits = dirty & 0xe;
			// A callback is rebuilt only when its own pair reads 'changed' (32 for onClick, 256
			// for onLongClick) or the item pair reads 4. Otherwise the stored instance is reused,
			// so clickableContainer sees the same object and can skip. Example: a new onClick with
			// the same item gives 32, so only the click callback is rebuilt.
			int clickInvalid = ((dirty & 0x70) == 32 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
			Object rememberedClick = composer.rememberedValue();
			Object empty = ComposerConstants.EMPTY;
			if (clickInvalid != 0 || rememberedClick == empty) {
				rememberedClick = new ItemCallback(onClick, item, 0);
				composer.updateRememberedValue(rememberedClick);
			}
			Function0 click = (Function0) rememberedClick;
			composer.end(false);
			composer.startReplaceGroup(-1745947995);
			int longClickInvalid = ((dirty & 0x380) == 256 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
			Object rememberedLongClick = composer.rememberedValue();
			if (longClickInvalid != 0 || rememberedLongClick == empty) {
				rememberedLongClick = new ItemCallback(onLongClick, item, 1);
				composer.updateRememberedValue(rememberedLongClick);
			}
			Function0 longClick = (Function0) rememberedLongClick;
			composer.end(false);
			// Flags 24624 (0x6030) preset the modifier and content pairs, and defaults 8 leaves
			// cornerRadius to the theme metric; the click pairs are still checked by
			// clickableContainer itself.
			clickableContainer(click, rowModifier, longClick, 0.0F, ComposableLambdas.remember(335998605, new BookRowContent(item, icon), composer), composer, 24624, 8);
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new RestartBlock((Object) item, (Object) onClick, (Object) onLongClick, changed, 5);
		}
	}

	/**
	 * Full book list screen: a top bar with the title, back action and actions built from books
	 * and onRefresh, then one of three bodies. These are the storage prompt when storage is not
	 * granted, a centered message when the list is empty, or a lazy list of the books.
	 */
	public static final void bookListScreen(List books, boolean scanning, boolean storageGranted, Function1 onOpen, Function1 onOpenChooser, Function1 onBookLongPress, Function0 onGrantStorage,
			Function0 onRefresh, Function0 onBack, String title, Composer composer, int changed) {
		Intrinsics.checkNotNullParameter(books, "books");
		Intrinsics.checkNotNullParameter(onOpen, "onOpen");
		Intrinsics.checkNotNullParameter(onOpenChooser, "onOpenChooser");
		Intrinsics.checkNotNullParameter(onBookLongPress, "onBookLongPress");
		Intrinsics.checkNotNullParameter(onGrantStorage, "onGrantStorage");
		Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
		Intrinsics.checkNotNullParameter(onBack, "onBack");
		composer.startRestartGroup(2071862831);
		int dirty;
		// Pair positions in changed and dirty: books 1–2, scanning 4–5, storageGranted 7–8, onOpen
		// 10–11, onBookLongPress 16–17, onGrantStorage 19–20, onRefresh 22–23, onBack 25–26, title
		// 28–29. books is compared by instance, so a new list with equal entries still counts as
		// changed.
		if ((changed & 6) == 0) {
			dirty = (composer.changedInstance(books) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changed(scanning) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composer.changed(storageGranted) ? 256 : 128;
		}
		if ((changed & 0xc00) == 0) {
			dirty |= composer.changedInstance(onOpen) ? 2048 : 1024;
		}
		if ((0x30000 & changed) == 0) {
			dirty |= composer.changedInstance(onBookLongPress) ? 131072 : 65536;
		}
		if ((0x180000 & changed) == 0) {
			dirty |= composer.changedInstance(onGrantStorage) ? 1048576 : 524288;
		}
		if ((0xc00000 & changed) == 0) {
			dirty |= composer.changedInstance(onRefresh) ? 8388608 : 4194304;
		}
		if ((0x6000000 & changed) == 0) {
			dirty |= composer.changedInstance(onBack) ? 67108864 : 33554432;
		}
		if ((0x30000000 & changed) == 0) {
			dirty |= composer.changed(title) ? 536870912 : 268435456;
		}
		// The mask takes bit 0 and the 'same' bit of each checked pair, and 306775186 is the mask
		// without bit 0. Any pair reading 'changed' makes the screen compose again.
		if ((dirty & 0x12490493) == 306775186 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startReplaceGroup(638062868);
			Metrics metrics = (Metrics) composer.consume(EinkTheme.metrics);
			composer.end(false);
			WeakHashMap viewMap = InsetsHolder.viewMap;
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.b_2.c;
			Modifier columnModifier = androidx.compose.foundation.layout.a_2.g(fillMaxSize, 0.0F, 0.0F, 0.0F, 0.0F, 13);
			ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
			int columnHash = composer.compoundKeyHash;
			LocalMap columnLocals = composer.currentCompositionLocalMap();
			Modifier materializedColumn = ModifierOps.materialize(composer, columnModifier);
			UiNode.companion.getClass();
			NodeFactory factory = UiNodeSetters.constructor;
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
			Effects.setNode(composer, setMeasurePolicy, columnPolicy);
			NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
			Effects.setNode(composer, setLocalMap, columnLocals);
			NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
				NodeHelpers.applyKeyHash(columnHash, composer, columnHash, setKeyHash);
			}
			NodeSetter setModifier = UiNodeSetters.setModifier;
			Effects.setNode(composer, setModifier, materializedColumn);
			// title's pair moves down 27 bits into topAppBar's first position and onBack's down 21
			// bits into its second. 0xc00 presets the actions pair, and defaults 4 leaves
			// titleContent null so the bar draws the title text.
			topAppBar(title, onBack, null, ComposableLambdas.remember(1828748790, new TitleActions(books, 8, onRefresh), composer), composer,
					dirty >> 27 & 0xe | 0xc00 | dirty >> 21 & 0x70, 4);
			// Permission is tested before the list, so without it the prompt shows even when books
			// holds entries.
			if (!storageGranted) {
				composer.startReplaceGroup(790655551);
				Modifier promptModifier = androidx.compose.foundation.layout.a_2.c(companion, metrics.padding);
				MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
				int boxHash = composer.compoundKeyHash;
				LocalMap boxLocals = composer.currentCompositionLocalMap();
				Modifier materializedBox = ModifierOps.materialize(composer, promptModifier);
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(factory);
				} else {
					composer.useNode();
				}
				Effects.setNode(composer, setMeasurePolicy, boxPolicy);
				Effects.setNode(composer, setLocalMap, boxLocals);
				if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
					NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
				}
				Effects.setNode(composer, setModifier, materializedBox);
				// dirty >> 18 & 0xe moves onGrantStorage's pair (bits 19–20) into the prompt's
				// first position.
				UnitHelpers.storagePrompt(onGrantStorage, null, composer, dirty >> 18 & 0xe);
				composer.end(true);
				composer.end(false);
			} else if (books.isEmpty()) {
				composer.startReplaceGroup(790659083);
				MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.center, false);
				int boxHash = composer.compoundKeyHash;
				LocalMap boxLocals = composer.currentCompositionLocalMap();
				Modifier materializedBox = ModifierOps.materialize(composer, fillMaxSize);
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(factory);
				} else {
					composer.useNode();
				}
				Effects.setNode(composer, setMeasurePolicy, boxPolicy);
				Effects.setNode(composer, setLocalMap, boxLocals);
				if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
					NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
				}
				Effects.setNode(composer, setModifier, materializedBox);
				// scanning only changes the wording of the empty state. Mask 106 makes the text
				// muted and one line, since the passed 0 for maxLines is ignored, at size 15.
				// Flags 24960 (0x6180) preset the size and muted pairs.
				bodyText(scanning ? "Scanning\u2026" : "No EPUB books found", null, 15, null, true, 0, null, composer, 24960, 106);
				composer.end(true);
				composer.end(false);
			} else {
				composer.startReplaceGroup(790665731);
				float horizontalPadding = metrics.padding;
				float verticalPadding = 8;
				// The list padding uses metrics.padding in the first and third positions and 8 in
				// the second and fourth.
				FixedPadding listPadding = new FixedPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
				composer.startReplaceGroup(790670350);
				// The list builder is rebuilt for a new books instance or when onOpen or
				// onBookLongPress read 'changed' (2048 and 131072); otherwise the remembered
				// ListBlock is reused.
				boolean invalid = composer.changedInstance(books) | (dirty & 0x1c00) == 2048 | (0x70000 & dirty) == 131072;
				Object remembered = composer.rememberedValue();
				if (invalid || remembered == ComposerConstants.EMPTY) {
					remembered = new ListBlock(books, onOpen, onBookLongPress, 9);
					composer.updateRememberedValue(remembered);
				}
				Function1 listContent = (Function1) remembered;
				composer.end(false);
				ImageWidgets.lazyColumn(fillMaxSize, null, listPadding, null, listContent, composer, 6, 10);
				composer.end(false);
			}
			// Closes the screen's outer column after whichever body was emitted.
			composer.end(true);
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new BookListRestart(books, scanning, storageGranted, onOpen, onOpenChooser, onBookLongPress, onGrantStorage, onRefresh, onBack, title, changed);
		}
	}

	/**
	 * Clickable box with the named icon centered inside. Defaults bit 4 substitutes the plain
	 * modifier and bit 8 sets iconSize to 24. The interaction source is remembered once for the
	 * life of this slot, and onClick goes straight into the click modifier.
	 */
	public static final void iconButton(String icon, Function0 onClick, Modifier modifier, float iconSize, Composer composer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		composer.startRestartGroup(-1226846461);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changed(icon) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changedInstance(onClick) ? 32 : 16;
		}
		int modifierDefault = defaults & 4;
		Modifier actualModifier;
		if (modifierDefault != 0) {
			dirty |= 0x180;
			actualModifier = modifier;
		} else if ((changed & 0x180) == 0) {
			actualModifier = modifier;
			dirty |= composer.changed(modifier) ? 256 : 128;
		} else {
			actualModifier = modifier;
		}
		int sizeDefault = defaults & 8;
		if (sizeDefault != 0) {
			dirty |= 0xc00;
		} else if ((changed & 0xc00) == 0) {
			dirty |= composer.changed(iconSize) ? 2048 : 1024;
		}
		// With all four pairs 'same' (2|16|128|1024 = 1170) and bit 0 clear, the call skips. A
		// defaulted modifier or size was preset to 0x180 or 0xc00, which includes its 'same' bit.
		if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			if (modifierDefault != 0) {
				actualModifier = companion;
			}
			if (sizeDefault != 0) {
				iconSize = 24;
			}
			composer.startReplaceGroup(-932381158);
			// Remembered with no keys, so the same interaction source follows this button across
			// recompositions, even when onClick changes.
			Object remembered = composer.rememberedValue();
			if (remembered == ComposerConstants.EMPTY) {
				remembered = new MutableInteractionSource();
				composer.updateRememberedValue(remembered);
			}
			MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
			composer.end(false);
			Modifier clickModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.f(actualModifier, 48), interactionSource, null,
					true, null, null, onClick);
			MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.center, false);
			int boxHash = composer.compoundKeyHash;
			LocalMap boxLocals = composer.currentCompositionLocalMap();
			Modifier materializedBox = ModifierOps.materialize(composer, clickModifier);
			UiNode.companion.getClass();
			NodeFactory factory = UiNodeSetters.constructor;
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			Effects.setNode(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
			Effects.setNode(composer, UiNodeSetters.setLocalMap, boxLocals);
			NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
				NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
			}
			Effects.setNode(composer, UiNodeSetters.setModifier, materializedBox);
			// dirty & 0xe forwards icon's pair, since the name is the first argument on both
			// sides; the icon is built from the companion modifier and iconSize.
			IconView.icon(icon, androidx.compose.foundation.layout.b_2.f(companion, iconSize), null, composer, dirty & 0xe, 4);
			composer.end(true);
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new app.ui.graphics.ColorPickerLambda(icon, onClick, (Q.o_2) actualModifier, iconSize, changed, defaults);
		}
	}

	/**
	 * Draws an app icon in a style chosen by the ordinal of settings.launcherIconStyle. 0 gives
	 * the app's own painter or a named icon, 1 a dot in the primary color, 2 a bordered square, 3
	 * a clipped, bordered box. Any other ordinal throws NoBranchMatched.
	 */
	public static final void appIconItem(AppInfo app, LauncherSettings settings, float size, Modifier modifier, Composer composer, int changed) {
		Intrinsics.checkNotNullParameter(app, "app");
		Intrinsics.checkNotNullParameter(settings, "settings");
		composer.startRestartGroup(-246693290);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changedInstance(app) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changedInstance(settings) ? 32 : 16;
		}
		// The modifier pair is always preset with 0xc00 and never compared. The composing path
		// builds its shapes from the companion modifier rather than the argument, and stores the
		// companion for restart.
		int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composer.changed(size) ? 256 : 128) : dirty) | 0xc00;
		Modifier actualModifier;
		if ((dirtyAll & 0x493) == 1170 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualModifier = modifier;
		} else {
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			composer.startReplaceGroup(1690507628);
			EinkColors colors = (EinkColors) composer.consume(EinkTheme.colors);
			composer.end(false);
			int ordinal = settings.launcherIconStyle.ordinal();
			// Ordinal 0 is handled in the outer else; ordinals 1 to 3 share the centered
			// alignment, and each wraps its shape in a box built from the companion modifier and
			// size.
			if (ordinal != 0) {
				BiasAlignment center = Alignments.center;
				if (ordinal != 1) {
					if (ordinal != 2) {
						if (ordinal != 3) {
							composer.startReplaceGroup(-1117270690);
							composer.end(false);
							// An ordinal beyond 3 closes its own replace group before throwing, so
							// the composer's group starts and ends still match when the exception
							// leaves.
							throw new NoBranchMatched(0);
						}
						composer.startReplaceGroup(-1117239603);
						Modifier boxModifier = androidx.compose.foundation.layout.b_2.f(companion, size);
						MeasurePolicy boxPolicy = Boxes.measurePolicy(center, false);
						int boxHash = composer.compoundKeyHash;
						LocalMap boxLocals = composer.currentCompositionLocalMap();
						Modifier materializedBox = ModifierOps.materialize(composer, boxModifier);
						UiNode.companion.getClass();
						NodeFactory factory = UiNodeSetters.constructor;
						composer.startReusableNode();
						if (composer.inserting) {
							composer.createNode(factory);
						} else {
							composer.useNode();
						}
						Effects.setNode(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
						Effects.setNode(composer, UiNodeSetters.setLocalMap, boxLocals);
						NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
						if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
							NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
						}
						Effects.setNode(composer, UiNodeSetters.setModifier, materializedBox);
						// Example with size 40: the inner box is built from 0.72 × 40 = 28.8,
						// clipped with corner radius 40 and given a width-2 border in the border
						// color.
						Boxes.box(borderWith(DrawUtils.clip(androidx.compose.foundation.layout.b_2.f(companion, 0.72F * size), RoundedShapes.roundedCorners(size)), 2,
								colors.border, RoundedShapes.roundedCorners(size)), composer, 0);
						composer.end(true);
						composer.end(false);
					} else {
						composer.startReplaceGroup(-1117247443);
						Modifier boxModifier = androidx.compose.foundation.layout.b_2.f(companion, size);
						MeasurePolicy boxPolicy = Boxes.measurePolicy(center, false);
						int boxHash = composer.compoundKeyHash;
						LocalMap boxLocals = composer.currentCompositionLocalMap();
						Modifier materializedBox = ModifierOps.materialize(composer, boxModifier);
						UiNode.companion.getClass();
						NodeFactory factory = UiNodeSetters.constructor;
						composer.startReusableNode();
						if (composer.inserting) {
							composer.createNode(factory);
						} else {
							composer.useNode();
						}
						Effects.setNode(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
						Effects.setNode(composer, UiNodeSetters.setLocalMap, boxLocals);
						NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
						if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
							NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
						}
						Effects.setNode(composer, UiNodeSetters.setModifier, materializedBox);
						// Size 40 gives 0.7 × 40 = 28; the border width and corner radius are both
						// the same 2.
						Modifier squareModifier = androidx.compose.foundation.layout.b_2.f(companion, 0.7F * size);
						float corner = 2;
						Boxes.box(borderWith(squareModifier, corner, colors.border, RoundedShapes.roundedCorners(corner)), composer, 0);
						composer.end(true);
						composer.end(false);
					}
				} else {
					composer.startReplaceGroup(-1117255530);
					Modifier boxModifier = androidx.compose.foundation.layout.b_2.f(companion, size);
					MeasurePolicy boxPolicy = Boxes.measurePolicy(center, false);
					int boxHash = composer.compoundKeyHash;
					LocalMap boxLocals = composer.currentCompositionLocalMap();
					Modifier materializedBox = ModifierOps.materialize(composer, boxModifier);
					UiNode.companion.getClass();
					NodeFactory factory = UiNodeSetters.constructor;
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Effects.setNode(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
					Effects.setNode(composer, UiNodeSetters.setLocalMap, boxLocals);
					NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
					if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
						NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
					}
					Effects.setNode(composer, UiNodeSetters.setModifier, materializedBox);
					// Size 40 gives 0.36 × 40 = 14.4, clipped with corner radius 40 and colored
					// with colors.primary.
					Modifier dotModifier = DrawUtils.clip(androidx.compose.foundation.layout.b_2.f(companion, 0.36F * size), RoundedShapes.roundedCorners(size));
					Boxes.box(androidx.compose.foundation.a_2.a(colors.primary, dotModifier), composer, 0);
					composer.end(true);
					composer.end(false);
				}
			} else {
				composer.startReplaceGroup(-275608845);
				// Overrides are looked up by appKey, package plus activity, so two activities of
				// one package can carry different icons.
				String key = appKey(app);
				String customIcon = (String) settings.appIconOverrides.get(key);
				// The app's own painter is considered only when there is no override and app.icon
				// is non-null; an override always wins, even for the listed packages.
				if (customIcon == null && app.icon != null) {
					String packageName = app.packageName;
					// These packages show their own launcher icon.
					if (StringUtils.startsWith(packageName, "com.wetao.", false) || packageName.equals("com.android.settings")) {
						composer.startReplaceGroup(-275411561);
						// dirtyAll & 0x1f80 forwards size's pair (bits 7–8) and the preset
						// modifier bits 0xc00, which sit in the same positions in painterIcon.
						// Defaults 0 means the companion modifier is used as given.
						painterIcon(app.icon, app.label, size, companion, composer, dirtyAll & 0x1f80, 0);
						composer.end(false);
					} else {
						composer.startReplaceGroup(-275329504);
						// The named icon comes from the override when present, else from
						// iconForApp.
						IconView.icon(customIcon == null ? iconForApp(app) : customIcon, androidx.compose.foundation.layout.b_2.f(companion, size), null, composer, 0,
								4);
						composer.end(false);
					}
				} else {
					composer.startReplaceGroup(-275329504);
					IconView.icon(customIcon == null ? iconForApp(app) : customIcon, androidx.compose.foundation.layout.b_2.f(companion, size), null, composer, 0, 4);
					composer.end(false);
				}
				composer.end(false);
			}
			actualModifier = companion;
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new AppIconRestart(app, settings, size, actualModifier, changed);
		}
	}

	/**
	 * Full-width status bar: one row holding a weighted title box, then clock, Wi-Fi and battery,
	 * each only when its show flag is set. Under the row sits a divider box in the border color.
	 */
	public static final void statusBar(String title, String clock, int battery, boolean statusFlag, boolean wifiConnected, boolean showTitle, boolean showClock, boolean showBattery,
			boolean showWifi, Function0 onTitleClick, Modifier modifier, Composer composer, int changed, int changed1) {
		// title is not null-checked on entry; it reaches bodyText, which rejects null, only when
		// showTitle is set.
		Intrinsics.checkNotNullParameter(clock, "clock");
		composer.startRestartGroup(1598988224);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changed(title) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changed(clock) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composer.changed(battery) ? 256 : 128;
		}
		if ((changed & 0x6000) == 0) {
			dirty |= composer.changed(wifiConnected) ? 16384 : 8192;
		}
		if ((0x30000 & changed) == 0) {
			dirty |= composer.changed(showTitle) ? 131072 : 65536;
		}
		if ((0x180000 & changed) == 0) {
			dirty |= composer.changed(showClock) ? 1048576 : 524288;
		}
		if ((0xc00000 & changed) == 0) {
			dirty |= composer.changed(showBattery) ? 8388608 : 4194304;
		}
		if ((0x6000000 & changed) == 0) {
			dirty |= composer.changed(showWifi) ? 67108864 : 33554432;
		}
		int dirtyAll = (0x30000000 & changed) == 0 ? dirty | (composer.changedInstance(onTitleClick) ? 536870912 : 268435456) : dirty;
		Modifier actualModifier;
		// Skipping also needs bit 0 of changed1 clear: (changed1 | 6) & 3 equals 2 only then.
		if ((dirtyAll & 0x12492093) == 306782354 && ((changed1 | 6) & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			actualModifier = modifier;
		} else {
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			composer.startReplaceGroup(1690507628);
			EinkColors colors = (EinkColors) composer.consume(EinkTheme.colors);
			composer.end(false);
			composer.startReplaceGroup(638062868);
			Metrics metrics = (Metrics) composer.consume(EinkTheme.metrics);
			composer.end(false);
			Modifier columnModifier = androidx.compose.foundation.layout.b_2.b(companion, 1.0F);
			ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
			int columnHash = composer.compoundKeyHash;
			LocalMap columnLocals = composer.currentCompositionLocalMap();
			Modifier materializedColumn = ModifierOps.materialize(composer, columnModifier);
			UiNode.companion.getClass();
			NodeFactory factory = UiNodeSetters.constructor;
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
			Effects.setNode(composer, setMeasurePolicy, columnPolicy);
			NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
			Effects.setNode(composer, setLocalMap, columnLocals);
			NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
				NodeHelpers.applyKeyHash(columnHash, composer, columnHash, setKeyHash);
			}
			NodeSetter setModifier = UiNodeSetters.setModifier;
			Effects.setNode(composer, setModifier, materializedColumn);
			Modifier barModifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(companion, 1.0F),
					metrics.barHeight);
			Intrinsics.checkNotNullParameter(barModifier, "<this>");
			// The bar modifier takes status bar padding from InsetsModifiers and metrics.padding
			// as a further argument before the row is emitted.
			Modifier rowModifier = androidx.compose.foundation.layout.a_2.e(ModifierOps.composed(barModifier, InsetsModifiers.statusBarPadding), metrics.padding, 0.0F, 2);
			VerticalAlignment centerVertically = Alignments.centerVertically;
			RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
			int rowHash = composer.compoundKeyHash;
			LocalMap rowLocals = composer.currentCompositionLocalMap();
			Modifier materializedRow = ModifierOps.materialize(composer, rowModifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			Effects.setNode(composer, setMeasurePolicy, rowPolicy);
			Effects.setNode(composer, setLocalMap, rowLocals);
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
				NodeHelpers.applyKeyHash(rowHash, composer, rowHash, setKeyHash);
			}
			Effects.setNode(composer, setModifier, materializedRow);
			// The weighted box takes the width left over by the fixed items, and it is emitted
			// even when showTitle is false, which keeps clock, Wi-Fi and battery at the row's end.
			Modifier titleBoxModifier = RowScope.weighted();
			MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
			int boxHash = composer.compoundKeyHash;
			LocalMap boxLocals = composer.currentCompositionLocalMap();
			Modifier materializedBox = ModifierOps.materialize(composer, titleBoxModifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			Effects.setNode(composer, setMeasurePolicy, boxPolicy);
			Effects.setNode(composer, setLocalMap, boxLocals);
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
				NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
			}
			Effects.setNode(composer, setModifier, materializedBox);
			composer.startReplaceGroup(1314655143);
			// A title click handler wraps a TextBlock in a clickable container; onTitleClick's
			// pair (bits 28–29) moves down 27 bits, and defaults 14 keeps the modifier, long click
			// and corner at their defaults. Without a handler, mask 114 (2|0x10|0x20|0x40) gives
			// bold size-18 text on one line.
			if (showTitle) {
				if (onTitleClick != null) {
					composer.startReplaceGroup(2099660253);
					clickableContainer(onTitleClick, null, null, 0.0F, ComposableLambdas.remember(1818667012, new TextBlock(2, title), composer), composer, dirtyAll >> 27 & 0xe | 0x6000, 14);
					composer.end(false);
				} else {
					composer.startReplaceGroup(2100073142);
					bodyText(title, null, 18, FontWeight.bold, false, 0, null, composer, dirtyAll & 0xe | 0xd80, 114);
					composer.end(false);
				}
			}
			composer.end(false);
			composer.end(true);
			composer.startReplaceGroup(-2111223090);
			// dirtyAll >> 3 & 0xe moves clock's pair into the text position; the clock uses size
			// 16, medium weight and one line.
			if (showClock) {
				bodyText(clock, null, 16, FontWeight.medium, false, 0, null, composer, dirtyAll >> 3 & 0xe | 0xd80, 114);
			}
			composer.end(false);
			composer.startReplaceGroup(-2111219012);
			if (showWifi) {
				composer.startReplaceGroup(-2111218258);
				// Spacers appear only between visible items: one built from 12 before Wi-Fi when
				// the clock shows, one built from 10 before the battery when the clock or Wi-Fi
				// shows.
				if (showClock) {
					LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.b_2.i(companion, 12));
				}
				composer.end(false);
				String wifiIcon = wifiConnected ? "wifi" : "wifi_off";
				Modifier wifiModifier = androidx.compose.foundation.layout.b_2.f(companion, 18);
				long tint = colors.primary;
				IconView.icon(wifiIcon, wifiModifier, new ColorHolder(tint), composer, 48, 0);
			}
			composer.end(false);
			composer.startReplaceGroup(-2111208419);
			if (showBattery) {
				composer.startReplaceGroup(-2111207686);
				if (showClock || showWifi) {
					LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.b_2.i(companion, 10));
				}
				composer.end(false);
				// Thresholds: 80 and up gives full, 45 to 79 medium, 15 to 44 low, and below 15
				// the plain battery icon. Example: 50 gives battery_medium and the label '50%'.
				// The value is not clamped, so 120 shows full and '120%'.
				String batteryIcon = battery >= 80 ? "battery_full"
						: battery >= 45 ? "battery_medium" : battery >= 15 ? "battery_low" : "battery";
				Modifier batteryModifier = androidx.compose.foundation.layout.b_2.f(companion, 20);
				long tint = colors.primary;
				IconView.icon(batteryIcon, batteryModifier, new ColorHolder(tint), composer, 48, 0);
				LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.b_2.i(companion, 4));
				// Flags 3456 (0xd80) preset the size and weight pairs, and the label text is built
				// fresh each time from battery.
				bodyText(battery + "%", null, 13, FontWeight.medium, false, 0, null, composer, 3456, 114);
			}
			composer.end(false);
			composer.end(true);
			// The divider is emitted on every composing pass, whatever show flags are set.
			Modifier dividerModifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(companion, 1.0F), 2);
			Boxes.box(androidx.compose.foundation.a_2.a(colors.border, dividerModifier), composer, 0);
			composer.end(true);
			actualModifier = companion;
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new app.ui.graphics.ToggleLambda(title, clock, battery, statusFlag, wifiConnected, showTitle, showClock, showBattery, showWifi, onTitleClick, (Q.o_2) actualModifier, changed, changed1);
		}
	}

	/**
	 * Box that clips to rounded corners, reacts to a click and an optional long click, and
	 * composes content inside. Defaults: bit 2 modifier, bit 4 onLongClick (null), bit 8
	 * cornerRadius (the theme's metrics.cornerRadius).
	 */
	public static final void clickableContainer(Function0 onClick, Modifier modifier, Function0 onLongClick, float cornerRadius, Function2 content, Composer composer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		Intrinsics.checkNotNullParameter(content, "content");
		composer.startRestartGroup(-2039544714);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int modifierDefault = defaults & 2;
		Modifier actualModifier;
		if (modifierDefault != 0) {
			dirty |= 0x30;
			actualModifier = modifier;
		} else if ((changed & 0x30) == 0) {
			actualModifier = modifier;
			dirty |= composer.changed(modifier) ? 32 : 16;
		} else {
			actualModifier = modifier;
		}
		int longClickDefault = defaults & 4;
		Function0 actualLongClick;
		if (longClickDefault != 0) {
			dirty |= 0x180;
			actualLongClick = onLongClick;
		} else if ((changed & 0x180) == 0) {
			actualLongClick = onLongClick;
			dirty |= composer.changedInstance(onLongClick) ? 256 : 128;
		} else {
			actualLongClick = onLongClick;
		}
		if ((changed & 0xc00) == 0) {
			int radiusBits;
			// A defaulted cornerRadius is not compared and is marked 1024, 'same', because its
			// real value comes from the theme only after the defaults step below.
			if ((defaults & 8) == 0 && composer.changed(cornerRadius)) {
				radiusBits = 2048;
			} else {
				radiusBits = 1024;
			}
			dirty |= radiusBits;
		}
		if ((changed & 0x6000) == 0) {
			dirty |= composer.changedInstance(content) ? 16384 : 8192;
		}
		if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			// Between startDefaults and endDefaults: if bit 0 of changed is set and the composer
			// reports defaults still valid, the default block is skipped and the values already
			// held stand. Otherwise the defaults are filled in. In both cases a defaulted
			// cornerRadius has its pair bits cleared from dirty.
			composer.startDefaults();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaults & 8) != 0) {
					dirty &= ~0x1c00;
				}
			} else {
				if (modifierDefault != 0) {
					actualModifier = ModifierCompanion.INSTANCE;
				}
				if (longClickDefault != 0) {
					actualLongClick = null;
				}
				if ((defaults & 8) != 0) {
					composer.startReplaceGroup(638062868);
					Metrics metrics = (Metrics) composer.consume(EinkTheme.metrics);
					composer.end(false);
					cornerRadius = metrics.cornerRadius;
					dirty &= ~0x1c00;
				}
			}
			composer.endDefaults();
			composer.startReplaceGroup(-1790001943);
			// Remembered with no keys, so one interaction source serves this container for as long
			// as its slot lives.
			Object remembered = composer.rememberedValue();
			if (remembered == ComposerConstants.EMPTY) {
				remembered = new MutableInteractionSource();
				composer.updateRememberedValue(remembered);
			}
			MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
			composer.end(false);
			// The clip uses the resolved cornerRadius, e.g. the theme metric when defaulted, and
			// the click modifier is then built from the source, actualLongClick and onClick.
			Modifier clickModifier = androidx.compose.foundation.a_2.c(DrawUtils.clip(actualModifier, RoundedShapes.roundedCorners(cornerRadius)), interactionSource, actualLongClick, onClick);
			MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
			int boxHash = composer.compoundKeyHash;
			LocalMap boxLocals = composer.currentCompositionLocalMap();
			Modifier materializedBox = ModifierOps.materialize(composer, clickModifier);
			UiNode.companion.getClass();
			NodeFactory factory = UiNodeSetters.constructor;
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			Effects.setNode(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
			Effects.setNode(composer, UiNodeSetters.setLocalMap, boxLocals);
			NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
				NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
			}
			Effects.setNode(composer, UiNodeSetters.setModifier, materializedBox);
			// dirty >> 12 & 0xe passes content's own pair (bits 13–14) as the lambda's changed
			// word.
			content.invoke(composer, dirty >> 12 & 0xe);
			composer.end(true);
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new app.ui.graphics.SliderLambda(onClick, (Q.o_2) actualModifier, actualLongClick, cornerRadius, content, changed, defaults);
		}
	}

	/**
	 * Column holding a bar row (back button, weighted title area, actions) and, under it, a
	 * divider box in the theme border color. A non-null titleContent replaces the default title
	 * text, and absent actions default to TopBarDefaults.noActions.
	 */
	public static final void topAppBar(String title, Function0 onBack, Function2 titleContent, Function3 actions, Composer composer, int changed, int defaults) {
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(onBack, "onBack");
		composer.startRestartGroup(1265794668);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changed(title) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changedInstance(onBack) ? 32 : 16;
		}
		int titleContentDefault = defaults & 4;
		Function2 actualTitleContent;
		if (titleContentDefault != 0) {
			dirty |= 0x180;
			actualTitleContent = titleContent;
		} else if ((changed & 0x180) == 0) {
			actualTitleContent = titleContent;
			dirty |= composer.changedInstance(titleContent) ? 256 : 128;
		} else {
			actualTitleContent = titleContent;
		}
		int actionsDefault = defaults & 8;
		Function3 actualActions;
		if (actionsDefault != 0) {
			dirty |= 0xc00;
			actualActions = actions;
		} else if ((changed & 0xc00) == 0) {
			actualActions = actions;
			dirty |= composer.changedInstance(actions) ? 2048 : 1024;
		} else {
			actualActions = actions;
		}
		if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			if (titleContentDefault != 0) {
				actualTitleContent = null;
			}
			// Resolved on the composing path, so the restart block below captures noActions rather
			// than the defaulted null.
			actualActions = actionsDefault != 0 ? TopBarDefaults.noActions : actualActions;
			ModifierCompanion companion = ModifierCompanion.INSTANCE;
			ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
			int columnHash = composer.compoundKeyHash;
			LocalMap columnLocals = composer.currentCompositionLocalMap();
			Modifier materializedColumn = ModifierOps.materialize(composer, companion);
			UiNode.companion.getClass();
			NodeFactory factory = UiNodeSetters.constructor;
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
			Effects.setNode(composer, setMeasurePolicy, columnPolicy);
			NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
			Effects.setNode(composer, setLocalMap, columnLocals);
			NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
				NodeHelpers.applyKeyHash(columnHash, composer, columnHash, setKeyHash);
			}
			NodeSetter setModifier = UiNodeSetters.setModifier;
			Effects.setNode(composer, setModifier, materializedColumn);
			Modifier fullWidth = androidx.compose.foundation.layout.b_2.b(companion, 1.0F);
			composer.startReplaceGroup(638062868);
			Metrics metrics = (Metrics) composer.consume(EinkTheme.metrics);
			composer.end(false);
			// The bar is built from full width and metrics.barHeight, then takes status bar
			// padding and a further padding call before the row is emitted.
			Modifier barModifier = androidx.compose.foundation.layout.b_2.c(fullWidth, metrics.barHeight);
			Intrinsics.checkNotNullParameter(barModifier, "<this>");
			Modifier rowModifier = androidx.compose.foundation.layout.a_2.g(ModifierOps.composed(barModifier, InsetsModifiers.statusBarPadding), 0.0F, 0.0F, 12, 0.0F, 11);
			VerticalAlignment centerVertically = Alignments.centerVertically;
			RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
			int rowHash = composer.compoundKeyHash;
			LocalMap rowLocals = composer.currentCompositionLocalMap();
			Modifier materializedRow = ModifierOps.materialize(composer, rowModifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			Effects.setNode(composer, setMeasurePolicy, rowPolicy);
			Effects.setNode(composer, setLocalMap, rowLocals);
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
				NodeHelpers.applyKeyHash(rowHash, composer, rowHash, setKeyHash);
			}
			Effects.setNode(composer, setModifier, materializedRow);
			androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
			// Defaults 12 (4|8) leaves the back button's modifier and icon size at their defaults,
			// size 24. dirty & 0x70 forwards onBack's pair, and 6 presets the icon name's.
			iconButton("arrow_left", onBack, null, 0.0F, composer, dirty & 0x70 | 6, 12);
			Modifier titleBoxModifier = RowScope.weighted();
			MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.topStart, false);
			int boxHash = composer.compoundKeyHash;
			LocalMap boxLocals = composer.currentCompositionLocalMap();
			Modifier materializedBox = ModifierOps.materialize(composer, titleBoxModifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			Effects.setNode(composer, setMeasurePolicy, boxPolicy);
			Effects.setNode(composer, setLocalMap, boxLocals);
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
				NodeHelpers.applyKeyHash(boxHash, composer, boxHash, setKeyHash);
			}
			Effects.setNode(composer, setModifier, materializedBox);
			// titleContent receives its own pair shifted down into the first position (dirty >> 6
			// & 0xe).
			if (actualTitleContent != null) {
				composer.startReplaceGroup(1080552479);
				actualTitleContent.invoke(composer, dirty >> 6 & 0xe);
				composer.end(false);
			} else {
				composer.startReplaceGroup(-862574193);
				// Mask 82 defaults the modifier, muted and color, and passes size 18, bold and
				// maxLines 1, so a long title stays on one line.
				bodyText(title, null, 18, FontWeight.bold, false, 1, null, composer, dirty & 0xe | 0x30d80, 82);
				composer.end(false);
			}
			composer.end(true);
			// Actions run in the row scope; their pair moves from bits 10–11 into the second
			// position (dirty >> 6 & 0x70), and 6 presets the scope's pair.
			actualActions.invoke(rowScope, composer, 6 | dirty >> 6 & 0x70);
			composer.end(true);
			Modifier dividerModifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(companion, 1.0F), 1);
			composer.startReplaceGroup(1690507628);
			EinkColors colors = (EinkColors) composer.consume(EinkTheme.colors);
			composer.end(false);
			Boxes.box(androidx.compose.foundation.a_2.a(colors.border, dividerModifier), composer, 0);
			composer.end(true);
		}
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new app.ui.graphics.CardContentLambda(title, onBack, actualTitleContent, actualActions, changed, defaults);
		}
	}

	/**
	 * Maps offset against the range start to end using two tests, offset < end − start and start ≤
	 * offset, tried in opposite order per direction. The first test that passes decides whether
	 * offset comes back as is or minus start. Forward with start 2, end 6: offset 3 passes the
	 * first test and returns 3, while offset 5 fails it, passes start ≤ 5 and returns 3.
	 */
	public static final int adjustSelectionOffset(int offset, int start, int end, boolean forward) {
		int result = 0;
		// An empty or inverted range skips both tests: forward returns 0, and backward returns end
		// − start, e.g. start 5, end 3 gives −2.
		if (start < end) {
			// Backward with start 2, end 6: offset 3 passes start ≤ offset and returns 1; offset 1
			// fails that, passes 4 > 1 and returns 1 unchanged.
			if (!forward ? start <= offset : end - start > offset) {
				if (forward) {
					return offset;
				}
				offset -= start;
				return offset;
			}
			if (forward ? start <= offset : end - start > offset) {
				if (!forward) {
					return offset;
				}
				offset -= start;
				return offset;
			}
			// When both tests fail, backward returns 0, e.g. start 10, end 12, offset 5, while
			// forward falls through to end − start, which is 2 for the same numbers.
			if (!forward) {
				return result;
			}
		} else if (forward) {
			return result;
		}
		result = end - start;
		return result;
	}

	/**
	 * Passes its arguments to DrawUtils.border in the same order; the placeholder, the card and
	 * the app icon styles all draw their borders through it.
	 */
	public static final Modifier borderWith(Modifier modifier, float width, long color, Shape shape) {
		return DrawUtils.border(modifier, width, color, shape);
	}

	// Picks an icon name from the app's label, package name and category.
	public static final String iconForApp(AppInfo app) {
		Intrinsics.checkNotNullParameter(app, "app");
		// Label and package are lowercased with Locale.ROOT so matching does not depend on the
		// device language, and each keyword test is a substring check through
		// StringSearch.contains.
		Locale locale = Locale.ROOT;
		String label = app.label.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(label, "toLowerCase(...)");
		String packageName = app.packageName.toLowerCase(locale);
		Intrinsics.checkNotNullExpressionValue(packageName, "toLowerCase(...)");
		String icon;
		// Rules are tried in a fixed order and the first match decides. A label 'Camera Store'
		// gets shopping_bag because the store test runs before the camera test.
		if (!StringSearch.contains(packageName, "audible", false) && !StringSearch.contains(label, "audible", false)) {
			if (!StringSearch.contains(packageName, "koreader", false) && !StringSearch.contains(label, "koreader", false)) {
				// This rule needs both 'moon' and 'reader' in the label, or one of the two package
				// fragments; 'moon' alone is not enough.
				boolean moon = StringSearch.contains(label, "moon", false);
				icon = "book_text";
				if ((!moon || !StringSearch.contains(label, "reader", false)) && !StringSearch.contains(packageName, "moonreader", false)
						&& !StringSearch.contains(packageName, "moondownload", false)) {
					if (!StringSearch.contains(label, "libby", false) && !StringSearch.contains(packageName, "libby", false)
							&& !StringSearch.contains(packageName, "overdrive", false)) {
						// Spaces are removed from the label for this one test, so a label with a
						// space in the middle still matches the joined keyword.
						if (!StringSearch.contains(StringUtils.replace(label, " ", ""), "cloudlibrary", false)
								&& !StringSearch.contains(packageName, "cloudlibrary", false) && !StringSearch.contains(packageName, "bibliotheca", false)) {
							if (!StringSearch.contains(label, "kindle", false) && !StringSearch.contains(packageName, "kindle", false)
									&& !StringSearch.contains(packageName, "amazon.kindle", false)) {
								if (!StringSearch.contains(label, "kobo", false) && !StringSearch.contains(packageName, "kobo", false)) {
									boolean playStore = StringSearch.contains(label, "play store", false);
									// icon is set before a test and returned when that test
									// matches; the later presets work the same way, which is why
									// the category step can still return 'camera'.
									icon = "store";
									if (!playStore && !StringSearch.contains(packageName, "vending", false)) {
										if (!StringSearch.contains(label, "store", false) && !StringSearch.contains(label, "shop", false)) {
											icon = "calendar";
											if (!StringSearch.contains(label, "calendar", false)) {
												icon = "mail";
												if (!StringSearch.contains(label, "mail", false) && !StringSearch.contains(label, "gmail", false)
														&& !StringSearch.contains(label, "email", false)) {
													if (!StringSearch.contains(label, "chrome", false)
															&& !StringSearch.contains(label, "browser", false)
															&& !StringSearch.contains(label, "firefox", false)
															&& !StringSearch.contains(label, "edge", false)) {
														icon = "camera";
														if (!StringSearch.contains(label, "camera", false)) {
															// 'maps' is a substring test, but 'map' must be the
															// whole label: 'City Maps' and 'map' get map, while
															// 'mapper' does not.
															if (!StringSearch.contains(label, "maps", false) && !label.equals("map")) {
																// Label keywords come before the category, so a
																// music word in the label wins whatever category the
																// app reports.
																if (StringSearch.contains(label, "music", false)
																		|| StringSearch.contains(label, "spotify", false)) {
																	return "music";
																}
																if (StringSearch.contains(label, "video", false)
																		|| StringSearch.contains(label, "youtube", false)
																		|| StringSearch.contains(label, "netflix", false)) {
																	return "film";
																}
																if (StringSearch.contains(label, "game", false)) {
																	return "gamepad_2";
																}
																// With no keyword match the category decides: 1
																// gives music, 2 film, 3 the preset camera and 0
																// gamepad_2. 6 gives map by falling out to the
																// assignment below, 5 newspaper, and any other value
																// such as 4 gives app_window.
																int category = app.category;
																if (category == 1) {
																	return "music";
																}
																if (category == 2) {
																	return "film";
																}
																if (category == 3) {
																	return icon;
																}
																if (category == 0) {
																	return "gamepad_2";
																}
																if (category != 6) {
																	return category == 5 ? "newspaper" : "app_window";
																}
															}
															// Reached by a maps label or by category 6.
															icon = "map";
														}
													} else {
														icon = "globe";
													}
												}
											}
										} else {
											icon = "shopping_bag";
										}
									}
								} else {
									icon = "tablet";
								}
							} else {
								icon = "book_open";
							}
						} else {
							icon = "book_marked";
						}
					} else {
						icon = "library_big";
					}
				}
			} else {
				icon = "book_open_text";
			}
		} else {
			icon = "headphones";
		}
		return icon;
	}

	/**
	 * Joins package and activity with '/', e.g. 'a.b' and 'a.b.Main' give 'a.b/a.b.Main';
	 * appIconItem uses this key for settings.appIconOverrides.
	 */
	public static final String appKey(AppInfo app) {
		Intrinsics.checkNotNullParameter(app, "<this>");
		return app.packageName + "/" + app.activityName;
	}

	public static final boolean isPunctuationChar(int codePoint) {
		// True for the seven punctuation categories of Character.getType: connector, dash, start,
		// end, initial quote, final quote and other. Symbols such as '+' or '$' fall in other
		// categories and return false.
		int type = Character.getType(codePoint);
		return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
	}

	public static final boolean isWhitespaceChar(int codePoint) {
		// Adds code point 160, the no-break space, which Character.isWhitespace does not count.
		return Character.isWhitespace(codePoint) || codePoint == 160;
	}

	// The same, for callers that hold the composer as E.p_2 (at run time always an app.compose.Composer).
	public static final void bodyText(String text, Modifier modifier, int fontSize, FontWeight fontWeight, boolean muted, int maxLines, ColorHolder color, E.p_2 composer, int changed, int defaults) { bodyText(text, modifier, fontSize, fontWeight, muted, maxLines, color, (Composer) composer, changed, defaults); }
	// bodyText under the name LabelComposable calls it by.
	public static final void labelText(String text, Modifier modifier, int fontSize, FontWeight fontWeight, boolean muted, int maxLines, ColorHolder color, E.p_2 composer, int changed, int defaults) { bodyText(text, modifier, fontSize, fontWeight, muted, maxLines, color, (Composer) composer, changed, defaults); }
	// bookCard for callers that hold the composer as E.p_2 (ScreenLambda, the card's restart block).
	public static final void bookCard(String title, String author, Painter cover, Modifier modifier, E.p_2 composer, int changed) { bookCard(title, author, cover, modifier, (Composer) composer, changed); }
	// bodyText under the name the home rows call it by.
	public static final void AppText(String text, Modifier modifier, int fontSize, FontWeight fontWeight, boolean muted, int maxLines, ColorHolder color, E.p_2 composer, int changed, int defaults) { bodyText(text, modifier, fontSize, fontWeight, muted, maxLines, color, (Composer) composer, changed, defaults); }
	// bookCard for a cover kept as an ImageBitmap (X.f_2).
	public static final void BookCover(String title, String author, X.f_2 cover, Modifier modifier, E.p_2 composer, int changed) { bookCard(title, author, shared.SharedHelpers.painterOf(cover), modifier, (Composer) composer, changed); }
	// appIconItem under the name the home rows call it by.
	public static final void AppIcon(AppInfo app, LauncherSettings settings, float size, Modifier modifier, E.p_2 composer, int changed) { appIconItem(app, settings, size, modifier, (Composer) composer, changed); }
	// clickableContainer for callers that hold the composer as E.p_2, and under the name the hotspot row calls it by.
	public static final void clickableContainer(Function0 onClick, Modifier modifier, Function0 onLongClick, float cornerRadius, Function2 content, E.p_2 composer, int changed, int defaults) { clickableContainer(onClick, modifier, onLongClick, cornerRadius, content, (Composer) composer, changed, defaults); }
	/**
	 * Casts the composer and calls the main clickableContainer directly, not the E.p_2 overload,
	 * so it behaves exactly like that overload.
	 */
	public static final void FlatButton(Function0 onClick, Modifier modifier, Function0 onLongClick, float cornerRadius, Function2 content, E.p_2 composer, int changed, int defaults) { clickableContainer(onClick, modifier, onLongClick, cornerRadius, content, (Composer) composer, changed, defaults); }
	// appIconItem under the name LayoutBlock (its restart block) calls it by.
	public static final void appIcon(AppInfo app, LauncherSettings settings, float size, modifier.Modifier modifier, Composer composer, int changed) { appIconItem(app, settings, size, (Modifier) modifier, composer, changed); }
	// iconButton for callers that hold the composer as E.p_2 (OpdsListItems).
	public static final void iconButton(String icon, Function0 onClick, Modifier modifier, float iconSize, E.p_2 composer, int changed, int defaults) { iconButton(icon, onClick, modifier, iconSize, (Composer) composer, changed, defaults); }
	// The same composables under the names the app/opds/ui lambdas call: icon = painterIcon, text = bodyText, button = clickableContainer, border = borderWith.
	public static final void icon(Painter painter, String contentDescription, float size, Modifier modifier, Composer composer, int changed, int defaults) { painterIcon(painter, contentDescription, size, modifier, composer, changed, defaults); }
	public static final void text(String text, Modifier modifier, int fontSize, FontWeight fontWeight, boolean muted, int maxLines, ColorHolder color, Composer composer, int changed, int defaults) { bodyText(text, modifier, fontSize, fontWeight, muted, maxLines, color, composer, changed, defaults); }
	public static final void button(Function0 onClick, Modifier modifier, Function0 onLongClick, float cornerRadius, Function2 content, Composer composer, int changed, int defaults) { clickableContainer(onClick, modifier, onLongClick, cornerRadius, content, composer, changed, defaults); }
	public static final Modifier border(Modifier modifier, float width, long color, Shape shape) { return borderWith(modifier, width, color, shape); }
	/**
	 * Another name for clickableContainer with the main composer type; it adds no behavior of its
	 * own.
	 */
	public static final void textButton(Function0 onClick, Modifier modifier, Function0 onLongClick, float cornerRadius, Function2 content, Composer composer, int changed, int defaults) { clickableContainer(onClick, modifier, onLongClick, cornerRadius, content, composer, changed, defaults); }
	/**
	 * Casts the androidx modifier to this code's Modifier and goes through BookCover, which turns
	 * the image into a painter before bookCard runs.
	 */
	public static final void bookCover(String title, String author, X.f_2 cover, androidx.compose.ui.Modifier modifier, Composer composer, int changed) { BookCover(title, author, cover, (Modifier) modifier, composer, changed); }
	/**
	 * Unlike the other border alias, this calls DrawUtils.border directly on the androidx modifier
	 * and returns Q.o_2 rather than going through borderWith.
	 */
	public static final Q.o_2 border(androidx.compose.ui.Modifier modifier, float width, long color, Shape shape) { return DrawUtils.border(modifier, width, color, shape); }
	// The same composables under the names PinnedInfoContent calls: AppIcon (a painter) = painterIcon, Label = bodyText, IconButton = iconButton.
	public static final void AppIcon(Painter painter, String contentDescription, float size, Modifier modifier, Composer composer, int changed, int defaults) { painterIcon(painter, contentDescription, size, modifier, composer, changed, defaults); }
	public static final void Label(String text, Modifier modifier, int fontSize, FontWeight fontWeight, boolean muted, int maxLines, ColorHolder color, Composer composer, int changed, int defaults) { bodyText(text, modifier, fontSize, fontWeight, muted, maxLines, color, composer, changed, defaults); }
	public static final void IconButton(String icon, Function0 onClick, Modifier modifier, float iconSize, Composer composer, int changed, int defaults) { iconButton(icon, onClick, modifier, iconSize, composer, changed, defaults); }
}
