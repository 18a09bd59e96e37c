/*
 * Gathers static helpers for composition, the modifier node chain, semantics, layout constraints
 * and text styling. The only state kept is the cached reflection pair in the two static fields,
 * set by isTraceEnabled, and the shared locale cache that mergeTextStyle refreshes.
 * createSemanticsNode and findModifierNodeOfType use the same walk over a layout node's modifier
 * chain, differing in which semantics node they accept. collectSemanticsBounds walks
 * SemanticsEntity children with an explicit stack and recurses when it meets a scrollable node.
 * The class is abstract only to declare a keyed contains/get pair for subclasses.
 */
package app.ui2;

import android.os.LocaleList;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import app.base.ProfileInstallerManager;
import app.bounds.BoundsConsumer;
import app.bounds.SemanticsBoundsInfo;
import app.cache.CachedLocales;
import app.collection.MutableVector;
import app.compose.ComposeUpdater;
import app.compose.Composer;
import app.compose.MutableValue;
import app.compose.RecomposeScope;
import app.drawscope.DrawStyle;
import app.drawscope.DrawStyles;
import app.errors.NoBranchMatchedException;
import app.font.FontFamily;
import app.font.FontStyle;
import app.font.FontSynthesis;
import app.font.FontWeight;
import app.functions.Function0;
import app.functions.Function2;
import app.geometry.Rect;
import app.gestures.Orientation;
import app.graphics.Shadow;
import app.home2.ClickAction;
import app.intl.PlatformLocale;
import app.intl.TextLocale;
import app.intl.TextLocaleList;
import app.items.ItemsProvider;
import app.jvm.Intrinsics;
import app.launcher.LauncherScreens;
import app.layout.BoundsHelper;
import app.lazy.LazyItemsBlock;
import app.lazylayout.KeyedEntry;
import app.lazylayout.LazyItemContent;
import app.modifier.Modifier;
import app.modifier.ModifierNode;
import app.modifierlocal.ModifierNodeRef;
import app.node.DelegatingNode;
import app.node.LayoutNode;
import app.node.NodeChainHelpers;
import app.node.NodeCoordinatorRef;
import app.node.SemanticsModifierNode;
import app.platform.SemanticsUtils;
import app.runtime.ComposableLambda;
import app.semantics.SemanticsAction;
import app.semantics.SemanticsActions;
import app.semantics.SemanticsConfiguration;
import app.semantics.SemanticsEntity;
import app.semantics.SemanticsProperties;
import app.sequences.Sequences;
import app.text.ParagraphDefaults;
import app.text.ParagraphStyleData;
import app.text.SpanStyleData;
import app.text.TextStyle;
import app.text.TextStyleDefaults;
import app.textfield.DensityUtils;
import app.textstyle.BaselineShift;
import app.textstyle.ForegroundStyle;
import app.textstyle.TextAlign;
import app.textstyle.TextDecoration;
import app.textstyle.TextDirection;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import app.textstyle.TextMotion;
import app.textstyle.UnspecifiedForeground;
import app.ui.ComposeHelpers;
import app.units.UnitHelpers;
import app.util.HyphensHelper;
import app.viewtree.ViewTreeLookup;
import app.viewtree.ViewTreeOwner;
import ui.density.Constraints;
import ui.density.IntRect;
import ui.density.LayoutDirection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class UiHelpers {
    /**
     * Read through reflection in the same step as isTagEnabledMethod and passed as that method's
     * only argument.
     */
    public static long traceTagApp;
    /**
     * Stays null until the reflective lookup succeeds; once set, isTraceEnabled skips
     * Trace.isEnabled and goes straight to this method.
     */
    public static Method isTagEnabledMethod;

    /**
     * Restartable composable. The item provider is wrapped with rememberState so the composable
     * lambda handed to ProvideSettings reads it as state, while content, modifier and block are
     * captured directly; i is the caller's change mask.
     */
    public static final void LazyLayoutItems(final ItemsProvider itemProvider, Modifier modifier, final LazyItemContent content, final Function2 block, Composer composer, final int i) {
        composer.startRestartGroup(2002163445);
        // Each parameter takes two bits of the change mask
        int changedFlags = (i & 6) == 0 ? i | (composer.changedInstance(itemProvider) ? 4 : 2) : i;
        // When the caller left a pair at zero, the composer is asked and the pair gets its higher
        // value if the argument changed and its lower one if not; masks 48, 384 and 3072 are the
        // pairs for modifier, content and block.
        if ((i & 48) == 0) {
            changedFlags |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changedFlags |= composer.changed(content) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changedFlags |= composer.changedInstance(block) ? 2048 : 1024;
        }
        // Masking with 1171 keeps bit 0 plus the lower bit of each pair, so the body is skipped
        // only if all four pairs read unchanged (2, 16, 128, 1024) and bit 0 is clear; an
        // itemProvider reported changed (4) fails the test and the body runs.
        if ((changedFlags & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final MutableValue rememberState = ComposeUpdater.rememberState(itemProvider, composer);
            ComposeHelpers.ProvideSettings(ComposableLambda.composableLambda(-1488997347, new androidx.compose.foundation.lazy.layout.b_2(content, modifier, block, rememberState), composer), composer, 6);
        }
        RecomposeScope composerEndRestartGroup = composer.endRestartGroup();
        if (composerEndRestartGroup != null) {
            // The restart block holds the original arguments and mask, so recomposing this scope
            // calls LazyLayoutItems again with the same inputs; if endRestartGroup returns null
            // nothing is registered.
            LazyItemsBlock function2 = new LazyItemsBlock(itemProvider, modifier, content, block, i);
            composerEndRestartGroup.updateBlock = function2;
        }
    }

    /**
     * Finds the first SemanticsModifierNode in the layout node's modifier chain, without checking
     * shouldApply, and wraps that node's own node field together with z, the layout node and its
     * configuration in a new SemanticsEntity.
     */
    public static final SemanticsEntity createSemanticsNode(LayoutNode layoutNode, boolean z) {
        ModifierNode owner = (ModifierNode) layoutNode.nodes.head;
        ModifierNode modifierNode = null;
        // The aggregate kind set of the head tells whether any node in the chain carries kind bit
        // 8; if none does, the walk is skipped and modifierNode stays null.
        if ((owner.aggregateChildKindSet & 8) != 0) {
            outer:
            for (ModifierNode aggregateChild = owner; aggregateChild != null; aggregateChild = aggregateChild.child) {
                if ((aggregateChild.kindSet & 8) != 0) {
                    ModifierNode node = aggregateChild;
                    MutableVector mutableVector = null;
                    while (node != null) {
                        if (node instanceof SemanticsModifierNode) {
                            modifierNode = node;
                            break outer;
                        }
                        // Delegates of a DelegatingNode are searched depth first. Exactly one
                        // matching delegate replaces node and is examined on the next pass without
                        // touching the stack. With two or more, the current node and every match
                        // are pushed onto a vector created on first need.
                        if ((node.kindSet & 8) != 0 && (node instanceof DelegatingNode)) {
                            int i2 = 0;
                            for (ModifierNode child = ((DelegatingNode) node).head; child != null; child = child.child) {
                                if ((child.kindSet & 8) != 0) {
                                    i2++;
                                    if (i2 == 1) {
                                        node = child;
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = new MutableVector(new ModifierNode[16]);
                                        }
                                        if (node != null) {
                                            mutableVector.add(node);
                                            node = null;
                                        }
                                        mutableVector.add(child);
                                    }
                                }
                            }
                            // A single matching delegate is visited directly
                            if (i2 == 1) {
                                continue;
                            }
                        }
                        // Once the stack is empty, popOrNull returns null (an uncreated vector
                        // counts as empty), which ends the inner search and moves the outer loop
                        // to the next chain node.
                        node = NodeChainHelpers.popOrNull(mutableVector);
                    }
                }
                // Stops the walk as soon as no later node in the chain carries kind bit 8, so the
                // rest of the chain is not visited.
                if ((aggregateChild.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        // The chain must contain a SemanticsModifierNode; the layout node's configuration must
        // also be present, and both are passed through checkNotNull before use.
        Intrinsics.checkNotNull(modifierNode);
        ModifierNode outerNode = ((ModifierNode) (SemanticsModifierNode) modifierNode).node;
        SemanticsConfiguration config = layoutNode.getConfig();
        Intrinsics.checkNotNull(config);
        return new SemanticsEntity(outerNode, z, layoutNode, config);
    }

    // Binary search for the entry whose key is the greatest one not above the given key
    public static final int findIndexOfKey(int i, MutableVector mutableVector) {
        // Binary search that expects entries sorted by key. For keys [0, 10, 20] and i = 15: mid =
        // 1, key 10 is below 15, so low becomes 2. Since 15 is below key 20, low falls back to mid
        // and 1 is returned. An empty vector or a key below every entry returns 0.
        int high = mutableVector.size - 1;
        int low = 0;
        while (low < high) {
            int mid = (high - low) / 2 + low;
            Object[] content = mutableVector.content;
            int key = ((KeyedEntry) content[mid]).key;
            if (key != i) {
                if (key >= i) {
                    high = mid - 1;
                    continue;
                }
                low = mid + 1;
                // The probe just past mid confirms that mid is the last key not above i; if i also
                // reaches the next key, the search goes on in the upper half.
                if (i >= ((KeyedEntry) content[low]).key) {
                    continue;
                }
            }
            low = mid;
            break;
        }
        return low;
    }

    /**
     * Only the axis that scrolls is checked: a vertical orientation needs a bounded max height,
     * and any other orientation needs a bounded max width. An unbounded value, Integer.MAX_VALUE,
     * raises an IllegalStateException that explains common causes.
     */
    public static final void checkScrollableConstraints(long j, Orientation orientation) {
        if (orientation == Orientation.Vertical) {
            if (Constraints.maxHeight(j) == Integer.MAX_VALUE) {
                throw new IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            }
        } else if (Constraints.maxWidth(j) == Integer.MAX_VALUE) {
            throw new IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }

    /**
     * All four edges are inclusive: for a rect from (0, 0) to (10, 10), the point (10, 10) returns
     * true and (10.1, 5) returns false.
     */
    public static final boolean containsPoint(Rect rect, float f, float f2) {
        float f3 = rect.left;
        if (f <= rect.right && f3 <= f && f2 <= rect.bottom && rect.top <= f2) {
            return true;
        }
        return false;
    }

    /**
     * Instantiates the class through its declared no-argument constructor. Each of the four
     * reflective failures is wrapped in a RuntimeException that names the class and keeps the
     * original as its cause.
     */
    public static <VM extends ViewModel> VM newViewModel(Class<VM> modelClass) {
        try {
            VM newInstance = modelClass.getDeclaredConstructor(new Class[0]).newInstance((Object[]) null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "{\n            modelClass…).newInstance()\n        }");
            return (VM) newInstance;
        } catch (java.lang.NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InstantiationException e2) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
        } catch (IllegalAccessException e3) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
        } catch (InvocationTargetException e4) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e4);
        }
    }

    /**
     * Derives child constraints from j. The width is bounded by j's max only when z or the index
     * check on i holds and j has a bounded width; otherwise it starts out unbounded.
     */
    public static final long resolveMeasureConstraints(long j, boolean z, int i, float f) {
        int unbounded = Integer.MAX_VALUE;
        int maxWidth;
        // By Java precedence this reads (!z && !indexesAreEqual(i, 2)) || !hasBoundedWidth(j), so
        // an unbounded incoming width always yields an unbounded maxWidth here.
        if (!z && !LauncherScreens.indexesAreEqual(i, 2) || !Constraints.hasBoundedWidth(j)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = Constraints.maxWidth(j);
        }
        // Unless min and max width already match, the rounded pixel value of f is clamped between
        // j's min width and maxWidth. For min 0, max 500 and f rounding to 300, maxWidth becomes
        // 300; with min 120 and max 120 it stays 120.
        if (Constraints.minWidth(j) != maxWidth) {
            maxWidth = ComposeHelpers.coerceInInt(DensityUtils.roundToPx(f), Constraints.minWidth(j), maxWidth);
        }
        int maxHeight = Constraints.maxHeight(j);
        // Always evaluates to 0, so the produced constraints have a min width of 0 and a min
        // height of min(sizeBitmask, 0).
        int min = Math.min(0, 262142);
        int cappedWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            cappedWidth = Integer.MAX_VALUE;
        } else {
            cappedWidth = Math.min(maxWidth, 262142);
        }
        // A finite width is capped at 262142 before it is used both as the max width and as the
        // input to getSizeBitmask; an unbounded width feeds getSizeBitmask the 0 min instead and
        // stays unbounded in the result.
        int sizeBitmask = LauncherScreens.getSizeBitmask(cappedWidth == Integer.MAX_VALUE ? min : cappedWidth);
        // The height limit is the smaller of the size bitmask and j's max height, or unbounded
        // when j's max height is unbounded.
        int height = maxHeight != Integer.MAX_VALUE ? Math.min(sizeBitmask, maxHeight) : unbounded;
        return LauncherScreens.createConstraints(min, cappedWidth, Math.min(sizeBitmask, 0), height);
    }

    /**
     * Walks from the view through the parents given by PARENT_FINDER, maps each through
     * OWNER_FINDER while dropping nulls, and returns the first owner found, or null if none.
     */
    public static final ViewTreeOwner getViewTreeOwner(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return (ViewTreeOwner) Sequences.firstOrNull(Sequences.mapNotNull(Sequences.parents(view, ViewTreeLookup.PARENT_FINDER), ViewTreeLookup.OWNER_FINDER));
    }

    /**
     * Uses the same chain and delegate walk as createSemanticsNode, but accepts only a
     * SemanticsModifierNode whose shouldApply returns true; it returns null instead of checking
     * when nothing qualifies.
     */
    public static final SemanticsModifierNode findModifierNodeOfType(LayoutNode layoutNode) {
        ModifierNode owner = (ModifierNode) layoutNode.nodes.head;
        ModifierNode node = null;
        if ((owner.aggregateChildKindSet & 8) != 0) {
            outer:
            for (ModifierNode child = owner; child != null; child = child.child) {
                if ((child.kindSet & 8) != 0) {
                    ModifierNode node2 = child;
                    MutableVector mutableVector = null;
                    while (node2 != null) {
                        if (node2 instanceof SemanticsModifierNode) {
                            SemanticsModifierNode semanticsModifierNode = (SemanticsModifierNode) node2;
                            // A semantics node that should not apply is neither returned nor
                            // searched for delegates; the walk moves on to the next stacked node.
                            if (semanticsModifierNode.shouldApply()) {
                                node = node2;
                                break outer;
                            }
                        } else if ((node2.kindSet & 8) != 0 && (node2 instanceof DelegatingNode)) {
                            int i = 0;
                            for (ModifierNode child2 = ((DelegatingNode) node2).head; child2 != null; child2 = child2.child) {
                                if ((child2.kindSet & 8) != 0) {
                                    i++;
                                    if (i == 1) {
                                        node2 = child2;
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = new MutableVector(new ModifierNode[16]);
                                        }
                                        if (node2 != null) {
                                            mutableVector.add(node2);
                                            node2 = null;
                                        }
                                        mutableVector.add(child2);
                                    }
                                }
                            }
                            // A single matching delegate is visited directly
                            if (i == 1) {
                                continue;
                            }
                        }
                        node2 = NodeChainHelpers.popOrNull(mutableVector);
                    }
                }
                if ((child.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        return (SemanticsModifierNode) node;
    }

    /**
     * Reports whether app tracing is on. It first tries Trace.isEnabled, and on platforms where
     * that method or class is missing it reflects on Trace.isTagEnabled with the TRACE_TAG_APP
     * value.
     */
    public static boolean isTraceEnabled() {
        try {
            // This first attempt runs only while the reflected method is unset; NoSuchMethodError
            // and NoClassDefFoundError are swallowed so control falls through to reflection.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError unused) {
        } catch (NoClassDefFoundError unused2) {
        }
        try {
            // The field and method are looked up once and kept in the static fields, so later
            // calls only invoke the cached method.
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", new Class[]{Long.TYPE});
            }
            return ((Boolean) isTagEnabledMethod.invoke(null, traceTagApp)).booleanValue();
        } catch (Exception e) {
            // A failure thrown inside isTagEnabled is rethrown as-is when it is a RuntimeException
            // and wrapped otherwise. A failure of the reflection itself is logged at verbose level
            // and reported as false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }

    /**
     * Returns a copy of the style with every unspecified span and paragraph field replaced by a
     * default. For example, an unset fontSize and a null fontWeight come back as
     * TextStyleDefaults.fontSize and FontWeight.NORMAL, while fields already set are kept.
     */
    public static final TextStyle mergeTextStyle(TextStyle textStyle, LayoutDirection direction) {
        Object emptyStyle = TextStyle.EMPTY;
        SpanStyleData mSpanStyle = textStyle.spanStyle;
        ForegroundStyle defaultColor = TextStyleDefaults.color;
        ForegroundStyle color = mSpanStyle.color;
        if (color.equals(UnspecifiedForeground.INSTANCE)) {
            color = TextStyleDefaults.color;
        }
        long fontSize = mSpanStyle.fontSize;
        if (UnitHelpers.isUnspecified(fontSize)) {
            fontSize = TextStyleDefaults.fontSize;
        }
        FontWeight mFontWeight = mSpanStyle.fontWeight;
        if (mFontWeight == null) {
            mFontWeight = FontWeight.NORMAL;
        }
        FontStyle mFontStyle = mSpanStyle.fontStyle;
        // Missing font style, font synthesis and baseline shift are rebuilt from raw values 0, 1
        // and 0f instead of shared constants.
        FontStyle fontStyle = new FontStyle(mFontStyle != null ? mFontStyle.value : 0);
        FontSynthesis mFontSynthesis = mSpanStyle.fontSynthesis;
        FontSynthesis fontSynthesis = new FontSynthesis(mFontSynthesis != null ? mFontSynthesis.value : 1);
        FontFamily mFontFamily = mSpanStyle.fontFamily;
        if (mFontFamily == null) {
            mFontFamily = FontFamily.DEFAULT;
        }
        String mFontFeatureSettings = mSpanStyle.fontFeatureSettings;
        if (mFontFeatureSettings == null) {
            mFontFeatureSettings = "";
        }
        long letterSpacing = mSpanStyle.letterSpacing;
        if (UnitHelpers.isUnspecified(letterSpacing)) {
            letterSpacing = TextStyleDefaults.letterSpacing;
        }
        BaselineShift mBaselineShift = mSpanStyle.baselineShift;
        BaselineShift baselineShift = new BaselineShift(mBaselineShift != null ? mBaselineShift.value : 0.0f);
        TextGeometricTransform mTextGeometricTransform = mSpanStyle.textGeometricTransform;
        if (mTextGeometricTransform == null) {
            mTextGeometricTransform = TextGeometricTransform.IDENTITY;
        }
        TextLocaleList mLocaleList = mSpanStyle.localeList;
        TextLocaleList textLocaleList = mLocaleList;
        if (mLocaleList == null) {
            TextLocaleList emptyLocales = TextLocaleList.EMPTY;
            CachedLocales spec = PlatformLocale.spec;
            LocaleList localeList = LocaleList.getDefault();
            // Rebuild the cached list only when the platform locales changed
            synchronized (spec.lock) {
                textLocaleList = (TextLocaleList) spec.lastList;
                // Locales are compared by reference, so a LocaleList.getDefault instance that
                // differs from the cached one triggers a rebuild even with equal contents. The
                // lock keeps the pair of cached lists consistent between threads.
                if (textLocaleList == null || localeList != ((LocaleList) spec.lastPlatformList)) {
                    int size = localeList.size();
                    ArrayList arrayList = new ArrayList(size);
                    for (int i = 0; i < size; i++) {
                        arrayList.add(new TextLocale(localeList.get(i)));
                    }
                    textLocaleList = new TextLocaleList(arrayList);
                    spec.lastPlatformList = localeList;
                    spec.lastList = textLocaleList;
                }
            }
        }
        long background = mSpanStyle.background;
        if (background == 16) {
            background = TextStyleDefaults.background;
        }
        TextDecoration mTextDecoration = mSpanStyle.textDecoration;
        if (mTextDecoration == null) {
            mTextDecoration = TextDecoration.NONE;
        }
        Shadow mShadow = mSpanStyle.shadow;
        if (mShadow == null) {
            mShadow = Shadow.NONE;
        }
        DrawStyle mDrawStyle = mSpanStyle.drawStyle;
        if (mDrawStyle == null) {
            mDrawStyle = DrawStyles.DEFAULT;
        }
        SpanStyleData spanStyleData = new SpanStyleData(color, fontSize, mFontWeight, fontStyle, fontSynthesis, mFontFamily, mFontFeatureSettings, letterSpacing, baselineShift, mTextGeometricTransform, textLocaleList, background, mTextDecoration, mShadow, mDrawStyle);
        int paragraphMode = ParagraphDefaults.mode;
        ParagraphStyleData mParagraphStyle = textStyle.paragraphStyle;
        int textAlign = mParagraphStyle.align;
        // A text align of Integer.MIN_VALUE counts as unspecified and is replaced by 5.
        if (TextAlign.isEqual(textAlign, Integer.MIN_VALUE)) {
            textAlign = 5;
        }
        int textDirection = mParagraphStyle.direction;
        // Direction value 3 resolves to 4 or 5, and Integer.MIN_VALUE to 1 or 2, according to
        // whether the layout direction has ordinal 0 or 1; any other ordinal throws
        // NoBranchMatchedException.
        if (TextDirection.isEqual(textDirection, 3)) {
            int ordinal = direction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoBranchMatchedException(0);
                }
                textDirection = 5;
            } else {
                textDirection = 4;
            }
        } else if (TextDirection.isEqual(textDirection, Integer.MIN_VALUE)) {
            int ordinal2 = direction.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    throw new NoBranchMatchedException(0);
                }
                textDirection = 2;
            } else {
                textDirection = 1;
            }
        }
        long lineHeight = mParagraphStyle.lineHeight;
        if (UnitHelpers.isUnspecified(lineHeight)) {
            lineHeight = ParagraphDefaults.lineHeight;
        }
        TextIndent mTextIndent = mParagraphStyle.textIndent;
        if (mTextIndent == null) {
            mTextIndent = TextIndent.ZERO;
        }
        int lineBreak = mParagraphStyle.lineBreak;
        if (lineBreak == 0) {
            lineBreak = UnitHelpers.DEFAULT_LINE_BREAK;
        }
        int hyphens = mParagraphStyle.hyphens;
        // A hyphens value of Integer.MIN_VALUE becomes 1; any other value is kept.
        int resolvedHyphens = HyphensHelper.isEqual(hyphens, Integer.MIN_VALUE) ? 1 : hyphens;
        TextMotion mTextMotion = mParagraphStyle.textMotion;
        // The platform style and line-height style are passed through unchanged, and a null text
        // motion becomes TextMotion.NONE.
        ParagraphStyleData paragraphStyleData = new ParagraphStyleData(textAlign, textDirection, lineHeight, mTextIndent, mParagraphStyle.platformStyle, mParagraphStyle.lineHeightStyle, lineBreak, resolvedHyphens, mTextMotion == null ? TextMotion.NONE : mTextMotion);
        return new TextStyle(spanStyleData, paragraphStyleData, textStyle.platformStyle);
    }

    /**
     * Reports, through function1, each scrollable semantics node below semanticsEntity together
     * with its nesting depth, rounded root bounds and coordinator. Nodes that do not scroll are
     * searched but never reported.
     */
    public static final void collectSemanticsBounds(SemanticsEntity semanticsEntity, int i, BoundsConsumer function1) {
        // Used as a stack: children are appended at the end and taken from the end, so the last
        // child is visited first.
        MutableVector mutableVector = new MutableVector(new SemanticsEntity[16]);
        List children = semanticsEntity.getChildren(false, false, false);
        outer:
        while (true) {
            mutableVector.addAll(mutableVector.size, children);
            while (mutableVector.isNotEmpty()) {
                SemanticsEntity removeAt = (SemanticsEntity) mutableVector.removeAt(mutableVector.size - 1);
                // A node that is not included, or that carries the Hidden property, is dropped
                // together with its whole subtree, since its children are never pushed.
                if (SemanticsUtils.isIncluded(removeAt)) {
                    SemanticsConfiguration config = removeAt.config;
                    LinkedHashMap map = config.props;
                    if (map.containsKey(SemanticsProperties.Hidden)) {
                        continue;
                    }
                    NodeCoordinatorRef coordinator = removeAt.getCoordinator();
                    if (coordinator == null) {
                        ComposeHelpers.throwIllegalState("Expected semantics node to have a coordinator.");
                        throw null;
                    }
                    // Root bounds are rounded edge by edge: (0.4, 0, 10.6, 5) becomes (0, 0, 11,
                    // 5), while (2.3, 4, 2.4, 9) rounds to zero width and so is skipped along with
                    // its subtree.
                    Rect rectBoundsInRoot = BoundsHelper.boundsInRoot(coordinator);
                    int left = Math.round(rectBoundsInRoot.left);
                    int top = Math.round(rectBoundsInRoot.top);
                    int right = Math.round(rectBoundsInRoot.right);
                    int bottom = Math.round(rectBoundsInRoot.bottom);
                    IntRect intRect = new IntRect(left, top, right, bottom);
                    if (left < right && top < bottom) {
                        Function2 scrollBy = (Function2) config.props.get(SemanticsActions.ScrollBy);
                        SemanticsAction semanticsAction = (SemanticsAction) map.get(SemanticsProperties.ScrollAction);
                        // Scrollable nodes are reported and searched on their own level
                        if (scrollBy != null && semanticsAction != null && ((Number) ((Function0) semanticsAction.action).invoke()).floatValue() > 0.0f) {
                            int depth = i + 1;
                            function1.invoke(new SemanticsBoundsInfo(removeAt, depth, intRect, coordinator));
                            collectSemanticsBounds(removeAt, depth, function1);
                            continue;
                        }
                        // Other visible nodes push their children onto the same stack via the
                        // outer loop's addAll; the method returns once the stack is empty.
                        children = removeAt.getChildren(false, false, false);
                        continue outer;
                    }
                }
            }
            return;
        }
    }

    /**
     * Keyed lookup pair for subclasses; what get returns for a key that contains rejects is left
     * to each implementation.
     */
    public abstract boolean contains(ModifierNodeRef key);

    public abstract Object get(ModifierNodeRef key);
}
