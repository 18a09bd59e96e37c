/*
 * Holds helpers in three groups. scrollableList composes a vertical lazy list: it remembers an
 * item provider, semantics, a coroutine scope, a measure policy and a beyond-bounds element,
 * rebuilding each only when its inputs change, then hands them to LazyLayouts.lazyLayout wrapped
 * by scrollableWithLocale. The text helpers share one encoding of a range as a long, with start in
 * the high 32 bits and end in the low. measureRange yields one range per rectangle, rangeBetween
 * joins two, coerceRangeIn clamps one and packRange builds them. The remaining helpers each answer
 * a single question about layout, semantics or bringing a node into view.
 */
package app.ui2;

import actions.BookListRestart;
import actions.ItemCallback;

import android.content.Context;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import basic.Texts;

import blocks.AppIconRestart;
import app.home.ContentBlock;
import blocks.ListBlock;
import blocks.RestartBlock;

import bringintoview.BringIntoViewKeys;
import bringintoview.BringIntoViewParent;
import bringintoview.DefaultBringIntoViewParent;

import callbacks.StateLambda;

import checks.Intrinsics;

import app.catalog.ui.CollectionUtils;
import collections.DrawUtils;
import collections.EmptyListHolder;
import collections.ListUtils;

import common.InclusionStrategy;
import common.NodeHelpers;
import common.Thunk;

import continuations.Continuation;

import coroutines.CoroutineState;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import geometry.CornerRadius;
import geometry.Offset;
import geometry.Point;

import gestures.FlingBehavior;
import gestures.Orientation;
import gestures.ScrollableState;

import graphics.ColorHolder;
import graphics.GraphicsContext;
import graphics.Painter;
import graphics.Shape;
import graphics.SolidBrush;

import groups.GroupHelpers;

import icons.IconView;

import images.ImageWidgets;

import insets.InsetsModifiers;

import interaction.MutableInteractionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import lambdas.ComposableLambdas;

import layout.Arrangements;
import layout.Boxes;
import layout.CenterArrangement;
import layout.ColumnPolicy;
import layout.Columns;
import layout.FixedPadding;
import layout.HorizontalArrangement;
import layout.InsetsAccess;
import layout.InsetsHolder;
import layout.LayoutHelpers;
import layout.PaddingValues;
import layout.RowPolicy;
import layout.RowScope;
import layout.Rows;
import layout.VerticalArrangement;

import lazylist.BeyondBoundsState;
import lazylist.ItemKeyIndexMap;
import lazylist.ItemScope;
import lazylist.ContentLambda;
import lazylist.LazyListRestart;
import lazylist.LazyListState;
import lazylist.ListMeasurePolicy;
import lazylist.ListSemantics;
import lazylist.ValueRef;

import measure.ContentScales;
import measure.LayoutCoordinates;
import measure.MeasurePolicy;

import model.AppEntry;
import model.ShortcutItem;

import node.NodeCoordinator;
import node.NodeFactory;
import node.NodeScope;
import node.NodeSetter;
import node.NodeUtils;
import node.UiNode;
import node.UiNodeSetters;

import parts.CardRestart;
import parts.TextBlock;
import parts.TitleActions;

import pinning.BeyondBoundsInfo;

import platform.Locals;
import platform.TouchConfig;

import ranges.Ranges;

import reflect.PropertyRef;

import app.compose.Composer;
import runtime.ComposerConstants;
import runtime.DerivedState;
import runtime.DerivedStateObservers;
import runtime.Effects;
import runtime.LocalMap;
import app.compose.MutableValue;
import runtime.RecomposeScope;
import runtime.ScopeCanceller;
import runtime.Sentinel;
import runtime.StateDelegates;

import scopes.CoroutineScope;

import selection.LayoutResultHolder;
import selection.SelectableText;

import semantics.SemanticsConfig;
import semantics.SemanticsKey;
import semantics.SemanticsNode;

import app.opds.LauncherSettings;

import shapes.RoundedShapes;

import shared.SharedHelpers;

import snapping.BeyondBoundsElement;

import snapshot.ThreadLocalStack;

import stdlib.NoBranchMatched;
import stdlib.UnitValue;

import strings.StringSearch;
import strings.StringUtils;

import text.FontWeight;

import textlayout.InclusionStrategies;
import textlayout.ParagraphLayout;
import textlayout.TextLayout;
import textlayout.TextRange;

import eink.EinkColors;
import eink.EinkTheme;
import eink.Metrics;

import ui.Alignments;
import ui.BiasAlignment;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierOps;
import ui.NodeHolder;
import ui.VerticalAlignment;

import unit.IntSize;
import unit.LayoutDirection;

import units.UnitHelpers;

import widgets.ClickableRestart;
import widgets.CoverLoader;
import widgets.IconRestart;
import widgets.StatusBarRestart;
import widgets.TextRestart;
import widgets.TopBarDefaults;
import widgets.TopBarRestart;

/** Lazy-list, scrolling and text-selection internals moved out of BookUiKt: copies of Compose library code that nothing calls, kept out of the build. */
public abstract class BookUiInternals {
	/**
	 * Asks the nearest bring-into-view parent to show rect; when no ancestor has the key, it falls
	 * back to a default parent built on node itself. A detached node returns Unit at once.
	 * Otherwise the result is COROUTINE_SUSPENDED exactly when the parent's call suspends and Unit
	 * in every other case, so callers can propagate suspension.
	 */
	public static final Object scrollSuspend(NodeScope node, Point rect, Continuation continuation) {
		boolean attached = ((NodeHolder) node).node.attached;
		Object result = UnitValue.INSTANCE;
		if (attached) {
			NodeCoordinator coordinator = NodeUtils.requireCoordinator(node);
			BringIntoViewParent parent;
			if (!((NodeHolder) node).node.attached) {
				parent = null;
			} else {
				BringIntoViewParent ancestor = (BringIntoViewParent) NodeUtils.findAncestor(node, BringIntoViewKeys.parentKey);
				parent = ancestor == null ? new DefaultBringIntoViewParent(node) : ancestor;
			}
			if (parent != null) {
				Object outcome = parent.bringChildIntoView(coordinator, new Thunk(rect, 12, coordinator), continuation);
				if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
					result = outcome;
				}
			}
		}
		return result;
	}

	/**
	 * Builds Compose's scrollable modifier with an orientation clip and an overscroll effect
	 * placed before it, taking context, overscroll config and layout direction from the
	 * composition.
	 */
	public static final Modifier scrollableWithLocale(Modifier modifier, ScrollableState state, Orientation orientation, boolean enabled, boolean reverseScrolling, FlingBehavior flingBehavior, MutableInteractionSource interactionSource, Composer composer) {
		Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
		OverscrollConfig config = (OverscrollConfig) composer.consume(OverscrollConfigLocal.local);
		Overscroll overscroll;
		if (config != null) {
			// Each branch opens and closes its own replace group with a distinct key, so switching
			// between having a config and having none replaces the slot contents rather than
			// misreading them.
			composer.startReplaceGroup(1586021609);
			boolean invalid = composer.changed(context) | composer.changed(config);
			Object remembered = composer.rememberedValue();
			// Remembered per context and config: a change to either makes a new
			// EdgeEffectOverscroll, and otherwise the earlier one is reused across recompositions.
			if (invalid || remembered == ComposerConstants.EMPTY) {
				remembered = new EdgeEffectOverscroll(context, config);
				composer.updateRememberedValue(remembered);
			}
			overscroll = (EdgeEffectOverscroll) remembered;
			composer.end(false);
		} else {
			composer.startReplaceGroup(1586120933);
			composer.end(false);
			overscroll = NoOverscroll.instance;
		}
		Orientation vertical = Orientation.Vertical;
		// The flag after enabled is the inverse of reverseScrolling, except for a horizontal
		// scroll under right-to-left layout, where reverseScrolling is passed as is. Example: a
		// vertical scroll with reverseScrolling false passes true.
		return androidx.compose.foundation.gestures.a_2.b(modifier.then(orientation == vertical ? ScrollClips.vertical : ScrollClips.horizontal).then(overscroll.effectModifier()), state, orientation, overscroll, enabled,
				(LayoutDirection) composer.consume(Locals.layoutDirection) == LayoutDirection.Rtl && orientation != vertical ? reverseScrolling : !reverseScrolling, flingBehavior, interactionSource, null);
	}

	/**
	 * Shrinks both corner radii by amount, never below zero: x 10 and y 4 with amount 6 give x 4
	 * and y 0.
	 */
	public static final long deflateSize(long size, float amount) {
		return SharedHelpers.cornerRadius(Math.max(0.0F, CornerRadius.x(size) - amount), Math.max(0.0F, CornerRadius.y(size) - amount));
	}

	/**
	 * Composes a vertical lazy list. Each argument takes a 3-bit slot of changed, counting from
	 * bit 1 upward; a zero slot is filled by asking the composer, which gives 4 when the value
	 * changed and 2 when it did not. The restart block stored at the end reruns the call with its
	 * arguments.
	 */
	public static final void scrollableList(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout, FlingBehavior flingBehavior, boolean userScrollEnabled, int beyondBoundsItemCount, HorizontalAlignment horizontalAlignment,
			VerticalArrangement verticalArrangement, VerticalAlignment verticalAlignment, HorizontalArrangement horizontalArrangement, Function1 content, Composer composer, int changed, int changed1) {
		composer.startRestartGroup(620764179);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changed(modifier) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changed(state) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composer.changed(contentPadding) ? 256 : 128;
		}
		if ((changed & 0xc00) == 0) {
			dirty |= composer.changed(reverseLayout) ? 2048 : 1024;
		}
		if ((changed & 0x6000) == 0) {
			// The constant true occupies the slot between reverseLayout and flingBehavior and is
			// compared like the others.
			dirty |= composer.changed(true) ? 16384 : 8192;
		}
		if ((0x30000 & changed) == 0) {
			dirty |= composer.changed(flingBehavior) ? 131072 : 65536;
		}
		// The slot for beyondBoundsItemCount is set to 6 without asking the composer.
		int dirtyAll = ((changed & 0x180000) == 0 ? dirty | (composer.changed(userScrollEnabled) ? 1048576 : 524288) : dirty) | 0xc00000;
		if ((changed & 0x6000000) == 0) {
			dirtyAll |= composer.changed(horizontalAlignment) ? 67108864 : 33554432;
		}
		if ((changed & 0x30000000) == 0) {
			dirtyAll |= composer.changed(verticalArrangement) ? 536870912 : 268435456;
		}
		// The verticalAlignment and horizontalArrangement slots of changed1 are set to 6 outright;
		// only content is checked, and by instance.
		int dirty1Base = changed1 | 0x36;
		int dirty1 = (changed1 & 0x180) == 0 ? dirty1Base | (composer.changedInstance(content) ? 256 : 128) : dirty1Base;
		VerticalAlignment restartVerticalAlignment;
		HorizontalArrangement restartHorizontalArrangement;
		// Matching both masks means bit 0 is clear and no checked slot reports a change, so a
		// skipping composer keeps the previous output.
		if ((dirtyAll & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			restartVerticalAlignment = verticalAlignment;
			restartHorizontalArrangement = horizontalArrangement;
		} else {
			// Shifts the state slot down to bits 1 to 3 so the same tests can be reused; content's
			// slot from changed1 moves to bits 4 to 6.
			int stateBits = dirtyAll >> 3 & 0xe;
			int providerBits = stateBits | dirty1 >> 3 & 0x70;
			// Content is read through updated state, so a new content lambda reaches the list
			// without rebuilding the provider below.
			MutableValue latestContent = Effects.rememberUpdatedState(content, composer);
			// The provider is rebuilt when the state slot reports a change, or when the slot is
			// undecided and composer.changed(state) says so.
			int providerInvalid = (providerBits & 0xe ^ 6) > 4 && composer.changed(state) || (providerBits & 6) == 4 ? 1 : 0;
			Object rememberedProvider = composer.rememberedValue();
			Sentinel empty = ComposerConstants.EMPTY;
			if (providerInvalid != 0 || rememberedProvider == empty) {
				ItemScope itemScope = new ItemScope();
				itemScope.maxWidthState = Effects.mutableIntStateOf(Integer.MAX_VALUE);
				itemScope.maxHeightState = Effects.mutableIntStateOf(Integer.MAX_VALUE);
				ContentLambda contentLambda = new ContentLambda(latestContent, 0);
				Sentinel policy = Sentinel.derivedPolicy;
				ThreadLocalStack observers = DerivedStateObservers.observers;
				Class<StateDelegates> owner = StateDelegates.class;
				DerivedState intervalContent = new DerivedState(contentLambda, policy);
				ProviderLambda providerLambda = new ProviderLambda(intervalContent, state, itemScope, 5);
				DerivedState providerState = new DerivedState(providerLambda, policy);
				// Remembers a property reference to providerState's value, so each read of
				// itemProvider gets the derived state's current value.
				rememberedProvider = new ValueRef(0, 0, owner, providerState, "value", "getValue()Ljava/lang/Object;");
				composer.updateRememberedValue(rememberedProvider);
			}
			PropertyRef itemProvider = (PropertyRef) rememberedProvider;
			int semanticsBits = stateBits | dirtyAll >> 9 & 0x70;
			int semanticsStateChanged = (semanticsBits & 0xe ^ 6) > 4 && composer.changed(state) || (semanticsBits & 6) == 4 ? 1 : 0;
			int semanticsInvalid = ((semanticsBits & 0x70 ^ 0x30) > 32 && composer.changed(true) || (semanticsBits & 0x30) == 32 ? 1 : 0) | semanticsStateChanged;
			Object rememberedSemantics = composer.rememberedValue();
			// ListSemantics depends only on state; the constant true slot is checked as well.
			if (semanticsInvalid != 0 || rememberedSemantics == empty) {
				rememberedSemantics = new ListSemantics(state);
				composer.updateRememberedValue(rememberedSemantics);
			}
			ListSemantics semantics = (ListSemantics) rememberedSemantics;
			Object rememberedScope = composer.rememberedValue();
			// The scope is created only when the slot is empty, so one scope serves every
			// recomposition of this call.
			if (rememberedScope == empty) {
				CoroutineScope createdScope = Effects.createCoroutineScope(composer);
				ScopeCanceller canceller = new ScopeCanceller(createdScope);
				composer.updateRememberedValue(canceller);
				rememberedScope = canceller;
			}
			CoroutineScope coroutineScope = ((ScopeCanceller) rememberedScope).scope;
			GraphicsContext graphicsContext = (GraphicsContext) composer.consume(Locals.graphicsContext);
			// True while no scroll capture is in progress; a flip of this value rebuilds the
			// measure policy.
			boolean notCapturing = !(Boolean) composer.consume(Locals.scrollCaptureInProgress);
			int reverseBits = dirtyAll & 0x1c00;
			int shifted = dirtyAll >> 6;
			int shifted1 = dirty1 << 21;
			// Gathers the slots of every policy input into one int so each input gets the same
			// changed-or-undecided test below.
			int policyBits = dirtyAll & 0xfff0 | shifted & 0x70000 | shifted & 0x380000 | shifted1 & 0x1c00000 | shifted1 & 0xe000000 | dirtyAll & 0x70000000;
			boolean stateChanged = (policyBits & 0x70 ^ 0x30) > 32 && composer.changed(state) || (policyBits & 0x30) == 32;
			// A change in any input, a new graphics context or a flip of notCapturing makes a new
			// ListMeasurePolicy; otherwise the remembered one is reused.
			boolean policyInvalid = ((policyBits & 0x380 ^ 0x180) > 256 && composer.changed(contentPadding) || (policyBits & 0x180) == 256) | stateChanged
					| ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.changed(reverseLayout) || (policyBits & 0xc00) == 2048)
					| ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.changed(true) || (policyBits & 0x6000) == 16384)
					| ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(horizontalAlignment) || (policyBits & 0x180000) == 1048576)
					| ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(null))
					| ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(null))
					| ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.changed(verticalArrangement) || (policyBits & 0x30000000) == 536870912)
					| composer.changed(graphicsContext) | composer.changed(notCapturing);
			Object rememberedPolicy = composer.rememberedValue();
			boolean always;
			if (!policyInvalid && rememberedPolicy != empty) {
				restartVerticalAlignment = null;
				always = true;
			} else {
				always = true;
				restartVerticalAlignment = null;
				ListMeasurePolicy createdPolicy = new ListMeasurePolicy(state, contentPadding, reverseLayout, itemProvider, verticalArrangement, null, notCapturing, 0, coroutineScope, graphicsContext, horizontalAlignment, null);
				composer.updateRememberedValue(createdPolicy);
				rememberedPolicy = createdPolicy;
			}
			Function2 measurePolicy = (Function2) rememberedPolicy;
			Orientation orientation = Orientation.Vertical;
			// The remeasurement and await-layout modifiers go before the lazy-layout semantics,
			// which read itemProvider, semantics, orientation, userScrollEnabled and
			// reverseLayout.
			Modifier layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProvider, semantics, orientation, userScrollEnabled, reverseLayout);
			int boundsBits = stateBits | dirtyAll >> 18 & 0x70;
			int boundsStateChanged = (boundsBits & 0xe ^ 6) > 4 && composer.changed(state) || (boundsBits & 6) == 4 ? 1 : 0;
			int boundsInvalid = ((boundsBits & 0x70 ^ 0x30) > 32 && composer.changed(0) ? 1 : 0) | boundsStateChanged;
			Object rememberedBounds = composer.rememberedValue();
			// BeyondBoundsState is remade when state changes; its count is always 0 here.
			if (boundsInvalid != 0 || rememberedBounds == empty) {
				rememberedBounds = new BeyondBoundsState(state, 0);
				composer.updateRememberedValue(rememberedBounds);
			}
			BeyondBoundsState beyondBoundsState = (BeyondBoundsState) rememberedBounds;
			LayoutDirection layoutDirection = (LayoutDirection) composer.consume(Locals.layoutDirection);
			int boundsDirty = 0x200 | reverseBits | dirtyAll & 0x380000;
			// The beyond-bounds element joins the chain only when user scrolling is on; each
			// branch keeps a replace group with its own key so the slot table lines up.
			if (!userScrollEnabled) {
				composer.startReplaceGroup(-1890658823);
				composer.end(false);
			} else {
				composer.startReplaceGroup(-1890632411);
				boolean boundsStateDiffers = composer.changed(beyondBoundsState);
				BeyondBoundsInfo beyondBoundsInfo = state.beyondBoundsInfo;
				// The element is rebuilt when the bounds state, the state's info, reverseLayout,
				// the layout direction or the orientation has changed.
				boolean elementInvalid = boundsStateDiffers | composer.changed(beyondBoundsInfo)
						| (((boundsDirty & 0x1c00 ^ 0xc00) <= 2048 || !composer.changed(reverseLayout)) && (boundsDirty & 0xc00) != 2048 ? false : always)
						| composer.changed(layoutDirection) | composer.changed(orientation);
				Object rememberedElement = composer.rememberedValue();
				if (elementInvalid || rememberedElement == empty) {
					BeyondBoundsElement element = new BeyondBoundsElement(beyondBoundsState, beyondBoundsInfo, reverseLayout, layoutDirection, orientation);
					composer.updateRememberedValue(element);
					rememberedElement = element;
				}
				layoutModifier = layoutModifier.then((BeyondBoundsElement) rememberedElement);
				composer.end(false);
			}
			// The item animator modifier goes after the layout chain and before scrolling, which
			// uses the state's own interaction source.
			LazyLayouts.lazyLayout(itemProvider, scrollableWithLocale(layoutModifier.then(state.itemAnimator.modifier), state, orientation, userScrollEnabled, reverseLayout, flingBehavior, state.interactionSource, composer), state.prefetchState, measurePolicy, composer, 0);
			restartHorizontalArrangement = null;
			beyondBoundsItemCount = 0;
		}
		// A non-null scope means the composer may rerun this call; the block repeats it with the
		// arguments below.
		RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new LazyListRestart(modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled, beyondBoundsItemCount, horizontalAlignment, verticalArrangement, restartVerticalAlignment, restartHorizontalArrangement, content, changed, changed1);
		}
	}

	// Packs start into the high 32 bits and end into the low 32 bits.
	public static final long packRange(int start, int end) {
		// Both ends must be zero or more, and start need not come before end. Example: start 3 and
		// end 7 give 0x0000000300000007.
		if (start < 0) {
			String message = "start cannot be negative. [start: " + start + ", end: " + end + "]";
			throw new IllegalArgumentException(message.toString());
		}
		if (end < 0) {
			String message = "end cannot be negative. [start: " + start + ", end: " + end + "]";
			throw new IllegalArgumentException(message.toString());
		}
		int companionId = TextRange.companionId;
		return end & 0xffffffffL | (long) start << 32;
	}

	/**
	 * Returns ZERO when either rectangle covers no text; otherwise it returns the start of the
	 * range under startRect and the end of the range under endRect. endRect is measured only if
	 * startRect found something.
	 */
	public static final long rangeBetween(SelectableText selectable, Point startRect, Point endRect, int granularity) {
		long startRange = measureRange(selectable, startRect, granularity);
		long result;
		if (TextRange.isCollapsed(startRange)) {
			result = TextRange.ZERO;
		} else {
			long endRange = measureRange(selectable, endRect, granularity);
			if (TextRange.isCollapsed(endRange)) {
				result = TextRange.ZERO;
			} else {
				// Start comes from the high word of the first range and end from the low word of
				// the second; for example, (4,9) and (12,20) give (4,20).
				int start = (int) (startRange >> 32);
				int min = Math.min(start, start);
				int end = (int) (endRange & 0xffffffffL);
				result = packRange(min, Math.max(end, end));
			}
		}
		return result;
	}

	// Whether the text direction changes at the given offset.
	public static final boolean isBidiBoundary(TextLayout layout, int offset) {
		int line = layout.lineForOffset(offset);
		// Inside a line it compares the direction at offset with the direction just before it. At
		// a line's start or end it compares with the paragraph direction instead.
		return offset != layout.lineStart(line) && offset != layout.lineEnd(line, false) ? layout.directionAt(offset) != layout.directionAt(offset - 1) : layout.paragraphDirectionAt(offset) != layout.directionAt(offset);
	}

	// Sums the distances between neighbouring node centres and checks that the horizontal total exceeds the vertical one.
	public static final boolean isMostlyHorizontal(ArrayList nodes) {
		int size = nodes.size();
		boolean horizontal = true;
		// With fewer than two nodes there are no distances, so the answer is true.
		if (size < 2) {
			return true;
		}
		List deltas;
		if (nodes.size() != 0 && nodes.size() != 1) {
			ArrayList collected = new ArrayList<>();
			deltas = collected;
			Object previous = nodes.get(0);
			int lastIndex = CollectionUtils.lastIndex(nodes);
			int index = 0;
			// Each step pairs a node with the one before it, so n nodes give n - 1 absolute
			// distances.
			while (index < lastIndex) {
				index++;
				Object current = nodes.get(index);
				SemanticsNode node = (SemanticsNode) current;
				SemanticsNode previousNode = (SemanticsNode) previous;
				long delta = DrawUtils.offsetOf(Math.abs(Offset.x(previousNode.bounds().center()) - Offset.x(node.bounds().center())),
						Math.abs(Offset.y(previousNode.bounds().center()) - Offset.y(node.bounds().center())));
				collected.add(new Offset(delta));
				previous = current;
			}
		} else {
			deltas = EmptyListHolder.INSTANCE;
		}
		long total;
		if (deltas.size() == 1) {
			total = ((Offset) ListUtils.first(deltas)).packed;
		} else {
			if (deltas.isEmpty()) {
				throw new UnsupportedOperationException("Empty collection can't be reduced.");
			}
			Object accumulated = ListUtils.first(deltas);
			int lastIndex = CollectionUtils.lastIndex(deltas);
			if (1 <= lastIndex) {
				int index = 1;
				while (true) {
					long next = ((Offset) deltas.get(index)).packed;
					long combined = Offset.plus(((Offset) accumulated).packed, next);
					accumulated = new Offset(combined);
					if (index == lastIndex) {
						break;
					}
					index++;
				}
			}
			total = ((Offset) accumulated).packed;
		}
		float totalX = Offset.x(total);
		// Ties give false. Example: centres (0,0), (10,2) and (20,5) give deltas (10,2) and
		// (10,3), for a total of (20,5), and since 5 < 20 the result is true.
		return !(Offset.y(total) < totalX) ? false : horizontal;
	}

	/**
	 * Clamps each end into 0..length and returns the same long when neither end moved; the ends
	 * are not reordered. Example: with length 5, (2,9) becomes (2,5) and (-1,3) becomes (0,3).
	 */
	public static final long coerceRangeIn(long range, int length) {
		int companionId = TextRange.companionId;
		int start = (int) (range >> 32);
		int coercedStart = Ranges.coerceIn(start, 0, length);
		int end = (int) (0xffffffffL & range);
		int coercedEnd = Ranges.coerceIn(end, 0, length);
		if (coercedStart == start && coercedEnd == end) {
			return range;
		}
		return packRange(coercedStart, coercedEnd);
	}

	/**
	 * Finds an item's position by key. If the key still sits at index, index is returned directly;
	 * otherwise the map is searched. A null key, an empty map or an unknown key all fall back to
	 * index.
	 */
	public static final int indexOfKey(int index, Object key, ItemKeyIndexMap keyMap) {
		if (key != null && keyMap.itemCount() != 0) {
			if (index < keyMap.itemCount() && key.equals(keyMap.keyAt(index))) {
				return index;
			}
			int found = keyMap.keyIndexMap.indexOf(key);
			if (found != -1) {
				return found;
			}
		}
		return index;
	}

	/**
	 * Finds the line at the touch's y and accepts it only if the point lies within that line's box
	 * widened by the touch slop on every side; a null touchConfig means no slop. Example: with top
	 * 100, bottom 120 and slop 8, y 125 hits and y 130 gives -1.
	 */
	public static final int hitTestText(ParagraphLayout layout, long position, TouchConfig touchConfig) {
		float slop;
		if (touchConfig != null) {
			slop = touchConfig.slop();
		} else {
			slop = 0.0F;
		}
		int line = layout.lineForVertical(Offset.y(position));
		if (!(Offset.y(position) < layout.lineTop(line) - slop) && !(Offset.y(position) > layout.lineBottom(line) + slop) && !(Offset.x(position) < -slop)
				&& !(Offset.x(position) > layout.width + slop)) {
			return line;
		}
		return -1;
	}

	/**
	 * Returns null when key has no entry.
	 */
	public static final Object findValue(SemanticsConfig config, SemanticsKey key) {
		Object value = config.entries.get(key);
		return value == null ? null : value;
	}

	/**
	 * Measures the text range covered by rect after shifting it by where the text's local origin
	 * lies in the window. No layout result or no coordinates yields ZERO. The granularity and the
	 * default inclusion strategy are passed to rangeForRect.
	 */
	public static final long measureRange(SelectableText selectable, Point rect, int granularity) {
		LayoutResultHolder holder = selectable.layoutResult();
		ParagraphLayout layout;
		if (holder != null) {
			layout = holder.result.layout;
		} else {
			layout = null;
		}
		LayoutCoordinates coordinates = selectable.coordinates();
		InclusionStrategy strategy = InclusionStrategies.defaultStrategy;
		return layout != null && coordinates != null ? layout.rangeForRect(rect.translate(coordinates.localToWindow(0L)), granularity, strategy) : TextRange.ZERO;
	}
}
