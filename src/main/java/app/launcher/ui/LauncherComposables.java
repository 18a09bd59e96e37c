package app.launcher.ui;

import A.V_2;
import androidx.datastore.core.DataStore;
import A.k_2;
import A.p_2;
import A.q_2;
import A.u_2;
import A.v_2;

import C0.n_2;

import D0.x_2;

import E.B_2;
import E.X0_2;
import E.f0_2;
import E.p0_2;
import E.u0_2;

import H2.g_2;

import I0.f_2;

import J0.m_2;

import Q.o_2;

import X.r_2;

import X1.l_2;
import X1.y_2;

import a2.i_2;
import a2.j_2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.opds.ui.HeaderLambda;
import app.allapps.AllAppsGridContent;
import app.opds.ui.ScreenContent;
import app.opds.ui.PinFieldLambda;
import app.opds.ui.ConfiguredAction;
import app.opds.ui.ActionCallback;
import app.opds.ui.StateResetAction;
import app.opds.ui.SettingsContent;
import app.opds.ui.ScreenContentLambda;
import app.opds.ui.ShelfItemContent;
import app.opds.ui.StateSetter;
import app.dialogs.Dialogs;
import app.home.PinnedApp;
import app.home.AppTileContent;
import app.home.ScreenSetup;
import app.home.HotspotStatusContent;
import app.home.BannerRestart;
import app.home.SystemAppLauncher;
import app.home.SettingsSection;
import app.home.ContentRecomposer;
import app.home.HeaderState;
import app.home.HomeEntry;
import app.home.LazyItemContent;
import app.home.HomeGridLayoutContent;
import app.home.LayoutBlock;
import app.home.GroupContentBlock;
import app.home.LayoutStyle;
import app.home.LaunchAction;
import app.home.ScrollListBuilder;
import app.opds.ui.SinkCallbackAction;
import app.home.MenuAction;
import app.home.MenuRowContent;
// import app.home.ContentBlock; // cut: excluded
import app.home.ScreenRender;
import app.home.SettingsRowComposable;
import app.home.ComposeLambdaHolder;
import app.home2.HomeViewModel;
import app.home2.SystemState;
import app.icons.Icons;
import app.catalog.AppInfo;
import app.catalog.NavTarget;
import app.catalog.Book;
import app.opds.LauncherSettings;
import app.settings.LabelWrapper;
import app.settings.InstallTask;
import app.settings.SwapItemsAction;
import app.settings.MoveUpDownButton;
import app.settings.HomeItemsUpdater;
// import app.settings.SettingsItemRow; // cut: excluded
import app.settings.SelectedSemantics;
import app.settings.SettingsItemContent;
import app.settings.TextFieldWrapper;
import app.settings.ActionRowWrapper;
// import app.settings.SettingsCategoryList; // cut: excluded
import app.settings.SettingsScopeAction;
import app.settings.SyncTask;
import app.settings.IconWrapper;
// import app.opds.ui2.OpdsHeaderActions; // cut: excluded
import app.search.ActionsHandler;
import app.theme.ThemeColors;
import app.theme.ThemeDimens;
import app.theme.ThemeLocals;
import app.widgets.Widgets;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import k2.h_2;

import m0.G_2;

import r.F_2;
import r.L_2;
import r.O_2;
import r.P_2;
import r.W_2;
import r.t_2;

import x0.C_2;
import x0.E_2;

import app.reader.P0_2;

public abstract class LauncherComposables {

    public static final int packedVersion = 66305;

    public static final Object[] insertPair(Object[] array, int index, Object first, Object second) {
        // The result is always two slots longer, and first and second are written after the copies
        // at index and index + 1, so index must lie in 0..array.length.
        Object[] result = new Object[array.length + 2];
        l_2.c0(array, result, 0, index, 6);
        l_2.a0(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    public static final Object[] removePairAt(int index, Object[] array) {
        // An array shorter than 2 fails here with NegativeArraySizeException.
        Object[] result = new Object[array.length - 2];
        l_2.c0(array, result, 0, index, 6);
        l_2.a0(array, result, index, index + 2, array.length);
        return result;
    }

    public static final Object[] removeAt(int index, Object[] array) {
        // An empty array fails here with NegativeArraySizeException.
        Object[] result = new Object[array.length - 1];
        l_2.c0(array, result, 0, index, 6);
        l_2.a0(array, result, index, index + 1, array.length);
        return result;
    }

    public static final q_2 resolveSelection(V_2 layout, p_2 info, q_2 anchor) {
        boolean crossed = layout.b;
        int end = info.c;
        int start = info.b;
        int offset;
        if (crossed) {
            // When crossed, start is the moving offset, otherwise end; otherOffset always takes
            // the other of the two.
            offset = start;
        } else {
            offset = end;
        }
        W1.e_2 lineLazy = g_2.S(new v_2(info, offset));
        int otherOffset = crossed ? end : start;
        W1.e_2 adjustedLazy = g_2.S(new u_2(info, offset, otherOffset, layout, lineLazy));
        // Only anchors whose c is 1 go through the checks below; any other anchor is replaced by
        // the value of adjustedLazy.
        if (1L != anchor.c) {
            anchor = (q_2) ((W1.p_2) adjustedLazy).getValue();
        } else {
            int previous = info.d;
            // If the offset equals the previous one, the anchor is returned unchanged.
            if (offset != previous) {
                C_2 textLayout = (C_2) info.e;
                int previousLine = textLayout.e(previous);
                // Landing on a different line than the previous offset takes the value of
                // adjustedLazy.
                if (((Number) ((W1.p_2) lineLazy).getValue()).intValue() != previousLine) {
                    anchor = (q_2) ((W1.p_2) adjustedLazy).getValue();
                } else {
                    int anchorOffset = anchor.b;
                    long wordRange = textLayout.k(anchorOffset);
                    // (start >= end && start > end) reduces to start > end. The branch runs when
                    // there was no previous offset (-1), or when the offset moved in the direction
                    // chosen by crossed ^ (start > end).
                    if (previous == -1 || offset != previous && (crossed ^ (start >= end && start > end) ? offset < previous : offset > previous)) {
                        int rangeMarker = E_2.c;
                        // The high and low 32 bits of wordRange are its two ends. An anchor at
                        // neither end is replaced by a plain anchor at offset; an anchor on an end
                        // takes the value of adjustedLazy.
                        if (anchorOffset != (int) (wordRange >> 32) && anchorOffset != (int) (0xffffffffL & wordRange)) {
                            anchor = info.a(offset);
                        } else {
                            anchor = (q_2) ((W1.p_2) adjustedLazy).getValue();
                        }
                    } else {
                        // A move in the other direction always yields a plain anchor at offset.
                        anchor = info.a(offset);
                    }
                }
            }
        }
        return anchor;
    }

    public static final q_2 offsetForDirection(p_2 info, boolean isStart, boolean useStart, k_2 boundary) {
        long range = boundary.a(info, useStart ? info.b : info.c);
        long offset;
        // When isStart and useStart differ, the high 32 bits of range are used, otherwise the low
        // 32. For example, range (5L << 32) | 9 gives 5 or 9.
        if (isStart ^ useStart) {
            int rangeMarker = E_2.c;
            offset = range >> 32;
        } else {
            int rangeMarker = E_2.c;
            offset = 0xffffffffL & range;
        }
        return info.a((int) offset);
    }

    public static final q_2 copyWithOffset(q_2 anchor, p_2 info, int offset) {
        f_2 direction = ((C_2) info.e).a(offset);
        long selectableId = anchor.c;
        // Keeps the anchor's selectableId; only the offset and the direction looked up for it
        // change.
        return new q_2(direction, offset, selectableId);
    }

    public static final C0.g_2 buildLayoutConfig(Context context) {
        C0.a_2 lineConfig = new C0.a_2(0, false);
        context.getApplicationContext();
        // Below API 31 the adjustment is always 0.
        int weightAdjustment = Build.VERSION.SDK_INT >= 31 ? n_2.a.a(context) : 0;
        C0.b_2 weightConfig = new C0.b_2(weightAdjustment);
        return new C0.g_2(lineConfig, weightConfig);
    }

    public static final Object executeInScope(DataStore scope, j2.e_2 block, a2.d_2 continuation) {
        return androidx.datastore.preferences.core.PreferencesKt.edit(scope, block, continuation);
    }

    public static D2.b_2 toTextBuffer(String text) {
        byte[] bytes = text.getBytes(s2.a_2.a);
        h_2.d(bytes, "this as java.lang.String).getBytes(charset)");
        D2.b_2 buffer = new D2.b_2(bytes);
        buffer.f = text;
        return buffer;
    }

    public static final boolean isEqualInt(int first, int second) {
        return first == second;
    }

    // Fast cube root: bit-level estimate refined by two Newton steps.
    public static final float approxCbrt(float value) {
        float intBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
        // Each refinement is x - (x - value / x^2) / 3, the Newton step for x^3 = value.
        float refined = intBitsToFloat - (intBitsToFloat - value / (intBitsToFloat * intBitsToFloat)) * 0.33333334F;
        return refined - (refined - value / (refined * refined)) * 0.33333334F;
    }

    public static a2.g_2 getElementIfKeyMatches(a2.g_2 element, a2.h_2 key) {
        h_2.e(key, "key");
        return !h_2.a(element.getKey(), key) ? null : element;
    }

    public static final long halfSizeOf(long size) {
        // This pattern marks an unspecified size and must be rejected before its halves are read
        // as ordinary floats.
        if (size == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // Width comes from the high 32 bits and height from the low 32, each halved; 100 x 40
        // gives 50 x 20.
        return y_2.o(Float.intBitsToFloat((int) (size >> 32)) / 2.0F,
                Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0F);
    }

    public static final long keyEventToCode(KeyEvent event) {
        return g_2.g(event.getKeyCode());
    }

    public static final x0.f_2 selectedText(x_2 value) {
        x0.f_2 text = value.a;
        text.getClass();
        long selection = value.b;
        return text.subSequence(E_2.e(selection), E_2.d(selection));
    }

    public static final long toTextUnitSp(int value) {
        // 4294967296 is 1L << 32, so bit 32 is set above the float bits; for example, 16 gives
        // 0x141800000.
        return packFloatBits(4294967296L, value);
    }

    public static final x0.f_2 takeAfterCursor(x_2 value, int count) {
        x0.f_2 text = value.a;
        long selection = value.b;
        // The end is min(E_2.d(selection) + count, text length), so a count reaching past the end
        // is clamped.
        return text.subSequence(E_2.d(selection), Math.min(E_2.d(selection) + count, value.a.a.length()));
    }

    public static final x0.f_2 takeBeforeCursor(x_2 value, int count) {
        x0.f_2 text = value.a;
        long selection = value.b;
        // The start is max(0, E_2.e(selection) - count), so asking for more than exists returns
        // from index 0.
        return text.subSequence(Math.max(0, E_2.e(selection) - count), E_2.e(selection));
    }

    public static final int keyActionType(KeyEvent event) {
        // ACTION_DOWN (0) maps to 2, ACTION_UP (1) to 1, and any other action to 0.
        int action = event.getAction();
        int type;
        if (action != 0) {
            type = 1;
            if (action != 1) {
                type = 0;
            }
        } else {
            type = 2;
        }
        return type;
    }

    public static final int getPackedIndex(int packed, int shift) {
        // Reads a 5-bit field starting at shift, so results range over 0..31; packed 640 with
        // shift 5 gives 20.
        return packed >> shift & 0x1f;
    }

    public static final int getPackedDepth(int packed, int shift) {
        // Same 5-bit extraction as getPackedIndex.
        return packed >> shift & 0x1f;
    }

    public static final boolean isStyleZero(long value) {
        J0.n_2[] unitTypes = m_2.b;
        // True exactly when bits 32-39 are clear; the low 32 bits are ignored. A value from
        // toTextUnitSp has bit 32 set, so it always tests false.
        return (value & 0xff00000000L) == 0L;
    }

    public static List singletonListOf(Object element) {
        // The list is immutable; add, remove and set throw UnsupportedOperationException.
        List list = Collections.singletonList(element);
        h_2.d(list, "singletonList(...)");
        return list;
    }

    public static i_2 minusKey(a2.g_2 element, a2.h_2 key) {
        h_2.e(key, "key");
        return h_2.a(element.getKey(), key) ? j_2.d : element;
    }

    public static final void iconSettingRow(String title, String subtitle, String icon, j2.a_2 onClick, E.p_2 composer, int changed) {
        h_2.e(title, "title");
        h_2.e(subtitle, "subtitle");
        h_2.e(icon, "icon");
        h_2.e(onClick, "onClick");
        composer.W(-56982664);
        int dirty;
        // Parameter n owns bits 3n+1 to 3n+3 of changed and dirty. When the caller left them 0,
        // the comparison result is recorded: 4 << 3n if the call returns true, 2 << 3n if not. For
        // example, subtitle (n = 1) gets 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(icon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 and the low bit of each of the four groups (bits 1, 4, 7, 10).
        // Matching 1170 means bit 0 is clear and every group holds 2 << 3n; only then is
        // composer.B() consulted.
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.P();
        } else {
            // dirty >> 9 & 0xe moves onClick's group (bits 10-12) into card's first slot, so 2048
            // becomes 4.
            Widgets.card(onClick, androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0F), null, 0.0F,
                    M.f_2.b(1547676106, new SettingsRowComposable(icon, title, subtitle, 2), composer), composer, dirty >> 9 & 0xe | 0x6030, 12);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            // The restart object always receives the original changed, not dirty.
            restartScope.d = new LabelWrapper(title, subtitle, icon, onClick, changed, 0);
        }
    }

    public static MappedByteBuffer mapUri(Context context, Uri uri) {
        try {
            // Returns null when the resolver yields no descriptor or any IOException occurs; other
            // throwables propagate. The mapping covers the whole file, read-only.
            ContentResolver contentResolver = context.getContentResolver();
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null);
            if (descriptor == null) {
                if (descriptor != null) {
                    descriptor.close();
                }
                return null;
            }
            MappedByteBuffer buffer;
            try {
                FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor());
                try {
                    FileChannel channel = stream.getChannel();
                    long size = channel.size();
                    buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                } catch (Throwable error) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        // Close failures are attached as suppressed, so the original error is the
                        // one rethrown.
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                stream.close();
            } catch (Throwable error) {
                try {
                    descriptor.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            // Closing here does not invalidate the returned buffer, because a mapping does not
            // depend on the channel that created it.
            descriptor.close();
            return buffer;
        } catch (IOException e) {
            return null;
        }
    }

    public static final void allAppsScreen(List apps, ArrayList items, j2.c_2 onOpenItem, Set pinnedKeys, j2.e_2 onLaunch,
            j2.c_2 onTogglePin, j2.c_2 onAppInfo, j2.a_2 onOpenSettings, j2.a_2 onBack, E.p_2 composer, int changed) {
        List allApps = apps;
        h_2.e(apps, "apps");
        h_2.e(onOpenItem, "onOpenItem");
        h_2.e(onLaunch, "onLaunch");
        h_2.e(onTogglePin, "onTogglePin");
        h_2.e(onAppInfo, "onAppInfo");
        h_2.e(onOpenSettings, "onOpenSettings");
        h_2.e(onBack, "onBack");
        composer.W(-1554737977);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(apps) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(items) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onOpenItem) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(pinnedKeys) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onLaunch) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onTogglePin) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onAppInfo) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onOpenSettings) ? 8388608 : 4194304;
        }
        int flags = (0x6000000 & changed) == 0 ? dirty | (composer.h(onBack) ? 67108864 : 33554432) : dirty;
        if ((0x2492493 & flags) == 38347922 && composer.B()) {
            composer.P();
        } else {
            composer.U(1690507628);
            ThemeColors colors = (ThemeColors) composer.k(ThemeLocals.colors);
            composer.p(false);
            composer.U(638062868);
            ThemeDimens dimens = (ThemeDimens) composer.k(ThemeLocals.dimens);
            composer.p(false);
            WeakHashMap insetsCache = W_2.u;
            float topInset = r.c_2.c(r.b_2.e(composer).f, composer).d();
            composer.U(-1641529935);
            Object queryCache = composer.K();
            Object empty = E.l_2.a;
            E.Z_2 policy = E.Z_2.i;
            if (queryCache == empty) {
                queryCache = E.d_2.K("", policy);
                composer.e0(queryCache);
            }
            f0_2 query = (f0_2) queryCache;
            Object selectedCache = P0_2.b(-1641528291, composer, false);
            if (selectedCache == empty) {
                selectedCache = E.d_2.K(null, policy);
                composer.e0(selectedCache);
            }
            f0_2 selected = (f0_2) selectedCache;
            composer.p(false);
            String queryValue = (String) query.getValue();
            composer.U(-1641526182);
            boolean appsChanged = composer.f(apps);
            boolean filterInvalid = composer.f(queryValue) | appsChanged;
            Object filteredCache = composer.K();
            if (filterInvalid || filteredCache == empty) {
                if (s2.j_2.Z((String) query.getValue())) {
                    // The caller's list is stored as is, not copied.
                    filteredCache = allApps;
                } else {
                    ArrayList matches = new ArrayList<>();
                    for (Object app : apps) {
                        if (s2.j_2.O(((AppInfo) app).label, (String) query.getValue(), true)) {
                            matches.add(app);
                        }
                    }
                    filteredCache = matches;
                }
                composer.e0(filteredCache);
            }
            List filtered = (List) filteredCache;
            composer.p(false);
            Modifier fillMaxSize = androidx.compose.foundation.layout.b_2.c;
            o_2 columnModifier = androidx.compose.foundation.layout.a_2.g(r.c_2.f(fillMaxSize), 0.0F, topInset, 0.0F, 0.0F, 13);
            r.v_2 columnPolicy = t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
            int hash = composer.P_3;
            p0_2 locals = composer.m();
            o_2 materialized = Q.a_2.d(composer, columnModifier);
            o0.j_2.b.getClass();
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, o0.i_2.e, columnPolicy);
            E.d_2.R(composer, o0.i_2.d, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !h_2.a(composer.K(), hash)) {
                A.m_2.o(hash, composer, hash, setHash);
            }
            E.d_2.R(composer, o0.i_2.c, materialized);
            // flags >> 21 & 0x70 moves onBack's group (bits 25-27) into topBar's second slot, so
            // 67108864 becomes 32.
            Widgets.topBar("All Apps", onBack, M.f_2.b(-473802903, new ScreenContentLambda(colors, 0, query), composer),
                    M.f_2.b(-503352800, new HeaderLambda(0, onOpenSettings::invoke), composer), composer, flags >> 21 & 0x70 | 0xd86, 0);
            float padding = dimens.screenPadding;
            float spacing = 8;
            L_2 contentPadding = new L_2(padding, spacing, padding, spacing);
            r.g_2 arrangement = r.j_2.g(2);
            composer.U(1635599418);
            // Grid content is rebuilt when items, filtered or pinnedKeys differ. It is also
            // rebuilt when onOpenItem (256 in 0x380), onLaunch (16384 in 0xe000) or onTogglePin
            // (131072 in 0x70000) reported 4 << 3n.
            boolean itemsChanged = composer.h(items) | (flags & 0x380) == 256;
            int togglePinBits = flags & 0x70000;
            boolean gridInvalid = itemsChanged | togglePinBits == 131072 | composer.h(filtered) | composer.h(pinnedKeys) | (0xe000 & flags) == 16384;
            Object gridCache = composer.K();
            if (gridInvalid || gridCache == empty) {
                Object content = new AllAppsGridContent(items, filtered, query, onOpenItem, onTogglePin, pinnedKeys, onLaunch, selected);
                composer.e0(content);
                gridCache = content;
            }
            j2.c_2 gridContent = (j2.c_2) gridCache;
            composer.p(false);
            j0.d_2.m(fillMaxSize, null, contentPadding, arrangement, gridContent, composer, 3078, 2);
            AppInfo selectedApp = (AppInfo) selected.getValue();
            composer.U(1635645349);
            if (selectedApp != null) {
                String packageName = selectedApp.packageName;
                String key = packageName + "/" + selectedApp.activityName;
                // An app counts as pinned when either its "package/activity" key or its bare
                // package name is in pinnedKeys.
                boolean pinned = pinnedKeys.contains(key) || pinnedKeys.contains(packageName);
                composer.U(1602545188);
                boolean togglePinChanged = togglePinBits == 131072;
                boolean toggleInvalid = composer.f(key) | togglePinChanged;
                Object toggleCache = composer.K();
                if (toggleInvalid || toggleCache == empty) {
                    toggleCache = new ActionCallback(onTogglePin, 0, key);
                    composer.e0(toggleCache);
                }
                j2.a_2 togglePin = (j2.a_2) toggleCache;
                composer.p(false);
                composer.U(1602546798);
                boolean appInfoChanged = (0x380000 & flags) == 1048576;
                boolean infoInvalid = composer.h(selectedApp) | appInfoChanged;
                Object infoCache = composer.K();
                if (infoInvalid || infoCache == empty) {
                    infoCache = new ActionCallback(onAppInfo, 1, selectedApp);
                    composer.e0(infoCache);
                }
                j2.a_2 showInfo = (j2.a_2) infoCache;
                Object dismissCache = P0_2.b(1602548706, composer, false);
                if (dismissCache == empty) {
                    dismissCache = new StateResetAction(selected, 0);
                    composer.e0(dismissCache);
                }
                j2.a_2 dismiss = (j2.a_2) dismissCache;
                composer.p(false);
                Dialogs.appActionsDialog(selectedApp, pinned, togglePin, showInfo, dismiss, composer, 24576);
            }
            composer.p(false);
            composer.p(true);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ScreenContent(apps, items, onOpenItem, pinnedKeys, onLaunch, onTogglePin, onAppInfo, onOpenSettings, onBack, changed);
        }
    }

    public static final ArrayList orderMenuItems(List menu, ArrayList apps, LauncherSettings settings) {
        h_2.e(menu, "menu");
        h_2.e(settings, "settings");
        ArrayList menuEntries = new ArrayList<>(X1.p_2.u0(menu, 10));
        for (NavTarget item : (List<NavTarget>) menu) {
            menuEntries.add(new MenuAction(item));
        }
        ArrayList appEntries = new ArrayList<>(X1.p_2.u0(apps, 10));
        for (AppInfo app : (ArrayList<AppInfo>) apps) {
            appEntries.add(new PinnedApp(app));
        }
        // Menu entries come first, so an app whose key equals a menu item's key replaces that item
        // in entriesByKey.
        ArrayList entries = X1.n_2.M0(menuEntries, appEntries);
        int capacity = y_2.a0(X1.p_2.u0(entries, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap entriesByKey = new LinkedHashMap<>(initialCapacity);
        for (Object entry : entries) {
            entriesByKey.put(((HomeEntry) entry).key(), entry);
        }
        ArrayList appKeys = new ArrayList<>(X1.p_2.u0(apps, 10));
        for (AppInfo app : (ArrayList<AppInfo>) apps) {
            appKeys.add(Widgets.appKey(app));
        }
        // The final order comes only from settings.orderKeys. Keys with no entry are skipped,
        // entries it leaves out are not returned, and a repeated key yields the same entry twice.
        Iterable order = settings.filterHomeItems(menu, appKeys);
        ArrayList ordered = new ArrayList<>();
        for (String key : (Iterable<String>) order) {
            HomeEntry entry = (HomeEntry) entriesByKey.get(key);
            if (entry != null) {
                ordered.add(entry);
            }
        }
        return ordered;
    }

    public static final void backHandler(boolean enabled, j2.a_2 onBack, E.p_2 composer, int changed, int defaults) {
        composer.W(-361453782);
        // Bit 0 of defaults means enabled was omitted. It is then treated as true, and its group
        // is set to 6 so it is not compared.
        int defaultEnabled = defaults & 1;
        int dirty;
        if (defaultEnabled != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.g(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.f(onBack) ? 32 : 16) : dirty) & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            if (defaultEnabled != 0) {
                enabled = true;
            }
            f0_2 currentOnBack = E.d_2.N(onBack, composer);
            composer.V(-971159753);
            Object callbackCache = composer.K();
            Object empty = E.l_2.a;
            if (callbackCache == empty) {
                // The callback object is created once with the first enabled value. Later changes
                // reach it through updateEnabled rather than by replacement, so the registration
                // below keeps the same callback.
                callbackCache = new c.e_2(currentOnBack, enabled);
                composer.e0(callbackCache);
            }
            c.e_2 callback = (c.e_2) callbackCache;
            composer.p(false);
            composer.V(-971159481);
            boolean enabledInvalid = composer.f(callback) | composer.g(enabled);
            Object enabledCache = composer.K();
            if (enabledInvalid || enabledCache == empty) {
                enabledCache = new c.c_2(callback, enabled);
                composer.e0(enabledCache);
            }
            j2.a_2 updateEnabled = (j2.a_2) enabledCache;
            composer.p(false);
            E.d_2.g(updateEnabled, composer);
            B_2 ownerLocal = c.h_2.a;
            composer.V(-2068013981);
            OnBackPressedDispatcherOwner owner = (OnBackPressedDispatcherOwner) composer.k(c.h_2.a);
            composer.V(1680121597);
            // The owner is looked up from the composition local, then the view tree of the current
            // view, then the context chain; the first non-null result wins.
            if (owner == null) {
                View view = (View) composer.k(AndroidCompositionLocals_androidKt.getLocalView());
                h_2.e(view, "<this>");
                owner = androidx.activity.ViewTreeOnBackPressedDispatcherOwner.get(view);
            }
            composer.p(false);
            if (owner == null) {
                Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
                // Unwrap the context until an owner is found.
                while (true) {
                    if (context instanceof ContextWrapper) {
                        if (!(context instanceof OnBackPressedDispatcherOwner)) {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                    } else {
                        // A context that is not a ContextWrapper ends the search with no owner.
                        context = null;
                    }
                    owner = (OnBackPressedDispatcherOwner) context;
                    break;
                }
            }
            composer.p(false);
            // Finding no owner from any source is a hard error, not an ignored back handler.
            if (owner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            OnBackPressedDispatcher dispatcher = owner.getOnBackPressedDispatcher();
            androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            composer.V(-971159120);
            // Registration is rebuilt whenever the dispatcher, the lifecycle owner or the callback
            // changes.
            boolean registerInvalid = composer.f(dispatcher) | composer.f(lifecycleOwner) | composer.f(callback);
            Object registerCache = composer.K();
            if (registerInvalid || registerCache == empty) {
                registerCache = new M0.e_2(dispatcher, lifecycleOwner, callback, 4);
                composer.e0(registerCache);
            }
            j2.c_2 register = (j2.c_2) registerCache;
            composer.p(false);
            E.d_2.d(lifecycleOwner, dispatcher, register, composer);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            // Stores enabled after the default has been applied, together with the original
            // defaults.
            restartScope.d = new c.d_2(enabled, onBack, changed, defaults);
        }
    }

    public static final long packFloatBits(long bits, float value) {
        // floatToIntBits folds every NaN to one pattern, unlike the raw packers. The float fills
        // the low 32 bits and is ORed in, so bits must carry nothing in its low half.
        long packed = bits | Float.floatToIntBits(value) & 0xffffffffL;
        J0.n_2[] unitTypes = m_2.b;
        return packed;
    }

    public static final void bookItem(String title, String author, j2.a_2 onOpen, j2.a_2 onLongPress, o_2 modifier, E.p_2 composer, int changed) {
        h_2.e(title, "title");
        h_2.e(author, "author");
        h_2.e(onOpen, "onOpen");
        h_2.e(onLongPress, "onLongPress");
        composer.W(-2016782214);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(author) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onOpen) ? 256 : 128;
        }
        // Modifier's bits 13-14 (0x6000) are forced on, so it never stops the 0x2493 == 9362 test
        // and is never compared.
        int flags = ((changed & 0xc00) == 0 ? dirty | (composer.h(onLongPress) ? 2048 : 1024) : dirty) | 0x6000;
        o_2 usedModifier;
        if ((flags & 0x2493) == 9362 && composer.B()) {
            composer.P();
            usedModifier = modifier;
        } else {
            Q.l_2 defaultModifier = Q.l_2.a;
            // flags >> 6 & 0xe moves onOpen (bits 7-9) to card's first slot, and flags >> 3 &
            // 0x380 moves onLongPress (bits 10-12) to its third. For example, 256 becomes 4 and
            // 2048 becomes 256.
            Widgets.card(onOpen, androidx.compose.foundation.layout.b_2.j(defaultModifier), onLongPress, 0.0F,
                    M.f_2.b(-163972788, new ShelfItemContent(1, title, author), composer), composer, flags >> 6 & 0xe | 0x6000 | flags >> 3 & 0x380, 8);
            usedModifier = defaultModifier;
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new SettingsSection(title, author, onOpen, onLongPress, usedModifier, changed);
        }
    }

    public static final void checkMark(int changed, E.p_2 composer, boolean checked) {
        composer.W(598362874);
        if ((((changed & 6) == 0 ? (composer.g(checked) ? 4 : 2) | changed : changed) & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.U(1690507628);
            ThemeColors colors = (ThemeColors) composer.k(ThemeLocals.colors);
            composer.p(false);
            Q.l_2 base = Q.l_2.a;
            o_2 sized = androidx.compose.foundation.layout.b_2.f(base, 20);
            float radius = 4;
            o_2 boxModifier = Widgets.outlined(y_2.G(sized, v.c_2.a(radius)).d(checked ? androidx.compose.foundation.a_2.a(colors.accent, base) : base),
                    (float) 1.5, colors.accent, v.c_2.a(radius));
            G_2 boxPolicy = r.n_2.d(Q.b_2.h, false);
            int hash = composer.P_3;
            p0_2 locals = composer.m();
            o_2 materialized = Q.a_2.d(composer, boxModifier);
            o0.j_2.b.getClass();
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, o0.i_2.e, boxPolicy);
            E.d_2.R(composer, o0.i_2.d, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !h_2.a(composer.K(), hash)) {
                A.m_2.o(hash, composer, hash, setHash);
            }
            E.d_2.R(composer, o0.i_2.c, materialized);
            composer.U(-463996696);
            if (checked) {
                Icons.icon("check", androidx.compose.foundation.layout.b_2.f(base, 14), new r_2(colors.content), composer, 54, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new IconWrapper(changed, 0, checked);
        }
    }

    public static i_2 plusContext(a2.g_2 element, i_2 context) {
        h_2.e(context, "context");
        return context != j_2.d ? (i_2) context.g(element, a2.b_2.g) : element;
    }

    public static final void defaultLauncherBanner(j2.a_2 onSet, j2.a_2 onDismiss, E.p_2 composer, int changed) {
        h_2.e(onSet, "onSet");
        h_2.e(onDismiss, "onDismiss");
        composer.W(279263858);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onSet) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int flags = (changed & 0x30) == 0 ? dirty | (composer.h(onDismiss) ? 32 : 16) : dirty;
        if ((flags & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            composer.U(1690507628);
            ThemeColors colors = (ThemeColors) composer.k(ThemeLocals.colors);
            composer.p(false);
            WeakHashMap insetsCache = W_2.u;
            F_2 insets = r.c_2.c(r.b_2.e(composer).f, composer);
            Q.l_2 base = Q.l_2.a;
            o_2 padded = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.b_2.b(base, 1.0F), 0.0F,
                    insets.d(), 0.0F, 0.0F, 13);
            o_2 rowModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.a(colors.accent, padded), 16, 12);
            Q.f_2 centerVertically = Q.b_2.n;
            P_2 rowPolicy = O_2.a(r.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.P_3;
            p0_2 rowLocals = composer.m();
            o_2 rowMaterialized = Q.a_2.d(composer, rowModifier);
            o0.j_2.b.getClass();
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            o0.h_2 setPolicy = o0.i_2.e;
            E.d_2.R(composer, setPolicy, rowPolicy);
            o0.h_2 setLocals = o0.i_2.d;
            E.d_2.R(composer, setLocals, rowLocals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !h_2.a(composer.K(), rowHash)) {
                A.m_2.o(rowHash, composer, rowHash, setHash);
            }
            o0.h_2 setModifier = o0.i_2.c;
            E.d_2.R(composer, setModifier, rowMaterialized);
            o_2 weighted = r.Q_2.a();
            r.v_2 columnPolicy = t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
            int columnHash = composer.P_3;
            p0_2 columnLocals = composer.m();
            o_2 columnMaterialized = Q.a_2.d(composer, weighted);
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, setPolicy, columnPolicy);
            E.d_2.R(composer, setLocals, columnLocals);
            if (composer.O_3 || !h_2.a(composer.K(), columnHash)) {
                A.m_2.o(columnHash, composer, columnHash, setHash);
            }
            E.d_2.R(composer, setModifier, columnMaterialized);
            long textColor = colors.content;
            Widgets.label("Set CrossPoint as your home app", null, 14, C0.m_2.h, false, 0, new r_2(textColor), composer, 3462, 50);
            Widgets.label("Tap Set to make it your default launcher", null, 12, null, false, 0, new r_2(textColor), composer, 390, 58);
            composer.p(true);
            // flags & 0xe is onSet's own group, already in card's first slot.
            Widgets.card(onSet, null, null, 0.0F, M.f_2.b(-784665276, new HotspotStatusContent((eink.EinkColors) colors, 0), composer), composer, flags & 0xe | 0x6000, 14);
            r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(base, 4));
            // flags >> 3 & 0xe moves onDismiss's group into card's first slot, so 32 becomes 4.
            Widgets.card(onDismiss, null, null, 0.0F, M.f_2.b(297303995, new HotspotStatusContent((eink.EinkColors) colors, 1), composer), composer, flags >> 3 & 0xe | 0x6000, 14);
            composer.p(true);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new BannerRestart(onSet, onDismiss, changed, 0);
        }
    }

    // Finds the 'meta' table of a font file, then its 'Emji'/'emji' metadata group.
    public static j1.b_2 readMetadataEntry(MappedByteBuffer buffer) {
        try {
            ByteBuffer data = buffer.duplicate();
            data.order(ByteOrder.BIG_ENDIAN);
            ((Buffer) data).position(data.position() + 4);
            // Font offset table, big-endian: the 4-byte version is skipped, then the table count
            // is read as an unsigned 16-bit value.
            int tableCount = data.getShort() & 0xffff;
            // A count above 100 is treated as an unreadable file rather than scanning that many
            // records.
            if (tableCount > 100) {
                throw new IOException("Cannot read metadata.");
            }
            ((Buffer) data).position(data.position() + 6);
            int groupIndex = 0;
            int tableIndex = 0;
            long metaOffset;
            while (true) {
                if (tableIndex >= tableCount) {
                    // An unsigned 32-bit offset can never be -1, so -1 cannot collide with a real
                    // table position.
                    metaOffset = -1L;
                    break;
                }
                // Each record is tag, checksum, offset, length. Only tag and offset are kept, but
                // the cursor still moves exactly 16 bytes per record, so it sits at 12 + 16 *
                // tableIndex before each one.
                int tag = data.getInt();
                ((Buffer) data).position(data.position() + 4);
                metaOffset = data.getInt() & 0xffffffffL;
                ((Buffer) data).position(data.position() + 4);
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            if (metaOffset != -1L) {
                // This is a relative move from just past the matching record to the table start.
                // For example, a match at tableIndex 3 leaves the cursor at 76, so metaOffset 300
                // gives a skip of 224.
                int skip = (int) (metaOffset - data.position());
                ((Buffer) data).position(data.position() + skip);
                ((Buffer) data).position(data.position() + 12);
                long groupCount = data.getInt() & 0xffffffffL;
                while (groupIndex < groupCount) {
                    // Each data map entry is tag, offset, length; the length is read only to
                    // advance the cursor.
                    int groupTag = data.getInt();
                    long groupOffset = data.getInt() & 0xffffffffL;
                    data.getInt();
                    if (1164798569 != groupTag && 1701669481 != groupTag) {
                        groupIndex++;
                        continue;
                    }
                    ((Buffer) data).position((int) (groupOffset + metaOffset));
                    j1.b_2 metadata = new j1.b_2();
                    // The group payload is read little-endian, unlike the surrounding font tables;
                    // the switch affects only the duplicate.
                    data.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = data.getInt(data.position());
                    // The first int at the group start is a relative offset to the root table; a
                    // group at 500 holding 12 puts the table at 512.
                    int tablePosition = data.position() + rootOffset;
                    metadata.b = data;
                    metadata.a = tablePosition;
                    // The vtable position is the table position minus the signed int stored at
                    // that position.
                    int vtablePosition = metadata.c = tablePosition - data.getInt(tablePosition);
                    metadata.d = metadata.b.getShort(vtablePosition);
                    return metadata;
                }
            }
            // Reached both when no table carries the wanted tag and when that table has no data
            // map with either wanted tag.
            throw new IOException("Cannot read metadata.");
        } catch (Throwable error) {
            // Every failure leaves through here unwrapped, including this checked IOException and
            // underflow or position errors from a truncated file.
            throw sneakyThrow(error);
        }
    }

    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // Masking the low word keeps a negative second value's sign extension out of the high
        // word. For example, -1.0f has raw bits 0xBF800000; unmasked, its sign extension would set
        // all 32 high bits and erase first.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    public static final byte[] readUrlBytes(URL url) throws IOException {
        InputStream stream = url.openStream();
        byte[] bytes;
        try {
            h_2.b(stream);
            bytes = y_2.e0(stream);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                g_2.A(stream, error);
            }
        }
        g_2.A(stream, null);
        return bytes;
    }

    public static final void appListRow(AppInfo app, boolean pinned, j2.a_2 onClick, j2.a_2 onInfo, j2.a_2 onLongPress, E.p_2 composer, int changed) {
        composer.W(1124879856);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(app) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(pinned) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onInfo) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onLongPress) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.B()) {
            composer.P();
        } else {
            o_2 fillWidth = androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0F);
            M.a_2 content = M.f_2.b(-736689598, new PinFieldLambda(app, onInfo::invoke, pinned), composer);
            int shifted = dirty >> 6;
            // shifted & 0xe carries onClick (256 becomes 4) and shifted & 0x380 carries
            // onLongPress (16384 becomes 256), matching card's first and third parameters.
            Widgets.card(onClick, fillWidth, onLongPress, 0.0F, content, composer, shifted & 0xe | 0x6030 | shifted & 0x380, 8);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ConfiguredAction(app, pinned, onClick::invoke, onInfo::invoke, onLongPress::invoke, changed, 1);
        }
    }

    public static final String readAllText(InputStreamReader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] chunk = new char[8192];
        // Copies 8192 chars at a time until read returns -1. The reader is not closed here; the
        // caller keeps it.
        for (int read = reader.read(chunk); read >= 0; read = reader.read(chunk)) {
            writer.write(chunk, 0, read);
        }
        String text = writer.toString();
        h_2.d(text, "toString(...)");
        return text;
    }

    public static final void homeHeader(HeaderState state, E.p_2 composer, int changed) {
        composer.W(1039094888);
        if ((((changed & 6) == 0 ? (composer.h(state) ? 4 : 2) | changed : changed) & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            WeakHashMap insetsCache = W_2.u;
            F_2 insets = r.c_2.c(r.b_2.e(composer).f, composer);
            o_2 padded = androidx.compose.foundation.layout.a_2.g(Q.l_2.a, 0.0F, insets.d(), 0.0F, 0.0F, 13);
            r.v_2 columnPolicy = t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
            int hash = composer.P_3;
            p0_2 locals = composer.m();
            o_2 materialized = Q.a_2.d(composer, padded);
            o0.j_2.b.getClass();
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, o0.i_2.e, columnPolicy);
            E.d_2.R(composer, o0.i_2.d, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !h_2.a(composer.K(), hash)) {
                A.m_2.o(hash, composer, hash, setHash);
            }
            E.d_2.R(composer, o0.i_2.c, materialized);
            SystemState system = state.system;
            String name = system.deviceName;
            // An empty device name falls back to the fixed default below.
            if (name.length() == 0) {
                name = "CrossPoint";
            }
            LauncherSettings settings = state.settings;
            boolean headerEnabled = settings.showLauncherDate;
            composer.U(-1345664928);
            boolean contextChanged = composer.h(context);
            Object clickCache = composer.K();
            if (contextChanged || clickCache == E.l_2.a) {
                clickCache = new SystemAppLauncher(context, 0);
                composer.e0(clickCache);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickCache;
            composer.p(false);
            Widgets.statusHeader(name, system.time, system.batteryLevel, system.charging, system.wifi, headerEnabled,
                    settings.showLauncherClock, settings.showLauncherBattery, settings.showLauncherWifi, onClick, null, composer, 0, 0);
            composer.p(true);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ContentRecomposer(state, changed, 0);
        }
    }

    public static void setLightStatusBar(Window window, boolean decorFits) {
        if (Build.VERSION.SDK_INT >= 30) {
            Y0.u_2.a(window, decorFits);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // Below API 30, the flags LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN
            // (0x700) are switched together. true clears all three, false sets them; other
            // visibility flags are kept.
            decorView.setSystemUiVisibility(decorFits ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
        }
    }

    public static final void reorderableRow(HomeEntry entry, LauncherSettings settings, ArrayList order, j2.c_2 onOrderChange, j2.a_2 onSelect, E.p_2 composer, int changed) {
        composer.W(-1606243817);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(entry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(settings) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(order) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onOrderChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onSelect) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.B()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            String key = entry.key();
            // indexOf gives -1 when key is absent from order; the row still renders, but without
            // arrows.
            int index = order.indexOf(key);
            Q.l_2 base = Q.l_2.a;
            o_2 fillWidth = androidx.compose.foundation.layout.b_2.b(base, 1.0F);
            r.v_2 columnPolicy = t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
            int columnHash = composer.P_3;
            p0_2 columnLocals = composer.m();
            o_2 columnMaterialized = Q.a_2.d(composer, fillWidth);
            o0.j_2.b.getClass();
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            o0.h_2 setPolicy = o0.i_2.e;
            E.d_2.R(composer, setPolicy, columnPolicy);
            o0.h_2 setLocals = o0.i_2.d;
            E.d_2.R(composer, setLocals, columnLocals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !h_2.a(composer.K(), columnHash)) {
                A.m_2.o(columnHash, composer, columnHash, setHash);
            }
            o0.h_2 setModifier = o0.i_2.c;
            E.d_2.R(composer, setModifier, columnMaterialized);
            composer.U(-283706518);
            boolean clickInputsChanged = composer.d(index) | composer.h(order) | composer.h(context);
            int changeBits = dirty & 0x1c00;
            // changeBits == 2048 means onOrderChange (n = 3) reported 4 << 9.
            boolean clickInvalid = clickInputsChanged | changeBits == 2048 | composer.f(key);
            Object clickCache = composer.K();
            Object empty = E.l_2.a;
            if (clickInvalid || clickCache == empty) {
                HomeItemsUpdater click = new HomeItemsUpdater(index, order, context, onOrderChange, key);
                composer.e0(click);
                clickCache = click;
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickCache;
            composer.p(false);
            o_2 rowModifier = androidx.compose.foundation.layout.b_2.b(base, 1.0F);
            composer.U(-283692964);
            boolean indexChanged = composer.d(index);
            Object semanticsCache = composer.K();
            if (indexChanged || semanticsCache == empty) {
                semanticsCache = new SelectedSemantics(index);
                composer.e0(semanticsCache);
            }
            kotlin.jvm.functions.Function1 semantics = (kotlin.jvm.functions.Function1) semanticsCache;
            composer.p(false);
            Widgets.card(onClick, v0.j_2.a(rowModifier, semantics), null, 0.0F, M.f_2.b(-633106125, new CutContent(2) /* cut: new SettingsItemRow(index, entry, onSelect, settings) */, composer), composer,
                    24576, 12);
            composer.U(-283647531);
            // Arrows need a known position and at least two entries.
            if (index >= 0 && order.size() > 1) {
                o_2 arrowsModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.b_2.b(base, 1.0F),
                        62, 0.0F, 6, 0.0F, 10);
                P_2 rowPolicy = O_2.a(r.j_2.a, Q.b_2.m, composer, 0);
                int rowHash = composer.P_3;
                p0_2 rowLocals = composer.m();
                o_2 rowMaterialized = Q.a_2.d(composer, arrowsModifier);
                composer.Y();
                if (composer.O_3) {
                    composer.l(factory);
                } else {
                    composer.h0();
                }
                E.d_2.R(composer, setPolicy, rowPolicy);
                E.d_2.R(composer, setLocals, rowLocals);
                if (composer.O_3 || !h_2.a(composer.K(), rowHash)) {
                    A.m_2.o(rowHash, composer, rowHash, setHash);
                }
                E.d_2.R(composer, setModifier, rowMaterialized);
                composer.U(-1739316304);
                // The move directions are -1 and +1, in that order. The box for each is emitted
                // even when its arrow is left out, so both directions always take a slot.
                for (Number direction : (List<Number>) X1.o_2.q0(new Integer[]{-1, 1})) {
                    int delta = direction.intValue();
                    int target = index + delta;
                    o_2 weighted = r.Q_2.a();
                    G_2 boxPolicy = r.n_2.d(Q.b_2.d, false);
                    int boxHash = composer.P_3;
                    p0_2 boxLocals = composer.m();
                    o_2 boxMaterialized = Q.a_2.d(composer, weighted);
                    o0.j_2.b.getClass();
                    o0.n_2 boxFactory = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(boxFactory);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, boxPolicy);
                    E.d_2.R(composer, o0.i_2.d, boxLocals);
                    o0.h_2 boxSetHash = o0.i_2.f;
                    if (composer.O_3 || !h_2.a(composer.K(), boxHash)) {
                        A.m_2.o(boxHash, composer, boxHash, boxSetHash);
                    }
                    E.d_2.R(composer, o0.i_2.c, boxMaterialized);
                    composer.U(1833689354);
                    // The -1 arrow is left out at index 0 and the +1 arrow at the last index.
                    if (target >= 0 && target < order.size()) {
                        composer.U(1833691615);
                        boolean moveInvalid = composer.h(order) | composer.d(index) | composer.d(target) | changeBits == 2048;
                        Object moveCache = composer.K();
                        if (moveInvalid || moveCache == empty) {
                            moveCache = new SwapItemsAction(order, index, target, onOrderChange);
                            composer.e0(moveCache);
                        }
                        kotlin.jvm.functions.Function0 onMove = (kotlin.jvm.functions.Function0) moveCache;
                        composer.p(false);
                        Widgets.card(onMove, androidx.compose.foundation.layout.b_2.b(base, 1.0F), null, 0.0F,
                                M.f_2.b(-423850895, new MoveUpDownButton(delta), composer), composer, 24624, 12);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new SettingsSection(entry, settings, order, onOrderChange, onSelect, changed);
        }
    }

    public static void clearSlot(int index, Object[] array) {
        h_2.e(array, "array");
        // Indexes at or past the end are ignored; a negative index still throws.
        if (index < array.length) {
            array[index] = null;
        }
    }

    public static final void iconPickerScreen(AppInfo app, String currentIcon, j2.c_2 onSelect, j2.a_2 onReset, j2.a_2 onBack, E.p_2 composer, int changed) {
        composer.W(-537943677);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(app) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(currentIcon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onSelect) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onReset) ? 2048 : 1024;
        }
        int flags = (changed & 0x6000) == 0 ? dirty | (composer.h(onBack) ? 16384 : 8192) : dirty;
        if ((flags & 0x2493) == 9362 && composer.B()) {
            composer.P();
        } else {
            composer.U(1690507628);
            ThemeColors colors = (ThemeColors) composer.k(ThemeLocals.colors);
            composer.p(false);
            composer.U(638062868);
            ThemeDimens dimens = (ThemeDimens) composer.k(ThemeLocals.dimens);
            composer.p(false);
            WeakHashMap insetsCache = W_2.u;
            float topInset = r.c_2.c(r.b_2.e(composer).f, composer).d();
            composer.U(1746375872);
            Object queryCache = composer.K();
            Object empty = E.l_2.a;
            if (queryCache == empty) {
                queryCache = E.d_2.K("", E.Z_2.i);
                composer.e0(queryCache);
            }
            f0_2 query = (f0_2) queryCache;
            composer.p(false);
            String queryValue = (String) query.getValue();
            composer.U(1746377630);
            boolean queryChanged = composer.f(queryValue);
            Object iconsCache = composer.K();
            if (queryChanged || iconsCache == empty) {
                if (s2.j_2.Z((String) query.getValue())) {
                    iconsCache = Icons.iconNames;
                } else {
                    Iterable allIcons = Icons.iconNames;
                    ArrayList matches = new ArrayList<>();
                    // The cache refers to matches before the list is filled, so the filled list is
                    // what gets stored.
                    iconsCache = matches;
                    for (Object iconName : allIcons) {
                        if (s2.j_2.O((String) iconName, s2.j_2.t0((String) query.getValue()).toString(), true)) {
                            matches.add(iconName);
                        }
                    }
                }
                composer.e0(iconsCache);
            }
            List icons = (List) iconsCache;
            composer.p(false);
            Q.l_2 base = Q.l_2.a;
            Modifier fillMaxSize = androidx.compose.foundation.layout.b_2.c;
            o_2 columnModifier = androidx.compose.foundation.layout.a_2.g(fillMaxSize, 0.0F, topInset, 0.0F, 0.0F, 13);
            r.v_2 columnPolicy = t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
            int columnHash = composer.P_3;
            p0_2 columnLocals = composer.m();
            o_2 columnMaterialized = Q.a_2.d(composer, columnModifier);
            o0.j_2.b.getClass();
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            o0.h_2 setPolicy = o0.i_2.e;
            E.d_2.R(composer, setPolicy, columnPolicy);
            o0.h_2 setLocals = o0.i_2.d;
            E.d_2.R(composer, setLocals, columnLocals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !h_2.a(composer.K(), columnHash)) {
                A.m_2.o(columnHash, composer, columnHash, setHash);
            }
            o0.h_2 setModifier = o0.i_2.c;
            E.d_2.R(composer, setModifier, columnMaterialized);
            // flags >> 9 & 0x70 moves onBack (bits 13-15) into topBar's second slot, so 16384
            // becomes 32.
            Widgets.topBar("Choose Icon", onBack, null, M.f_2.b(-227877558, new HeaderLambda(1, onReset::invoke), composer), composer, flags >> 9 & 0x70 | 0xc06,
                    4);
            float padding = dimens.screenPadding;
            float spacing = 8;
            o_2 labelModifier = androidx.compose.foundation.layout.a_2.d(base, padding, spacing);
            Widgets.label(app.label, labelModifier, 14, null, true, 0, null, composer, 24960, 104);
            o_2 fillWidth = androidx.compose.foundation.layout.b_2.b(base, 1.0F);
            float searchPadding = dimens.screenPadding;
            o_2 searchRowModifier = androidx.compose.foundation.layout.a_2.d(fillWidth, searchPadding, 12);
            Q.f_2 centerVertically = Q.b_2.n;
            P_2 rowPolicy = O_2.a(r.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.P_3;
            p0_2 rowLocals = composer.m();
            o_2 rowMaterialized = Q.a_2.d(composer, searchRowModifier);
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, setPolicy, rowPolicy);
            E.d_2.R(composer, setLocals, rowLocals);
            if (composer.O_3 || !h_2.a(composer.K(), rowHash)) {
                A.m_2.o(rowHash, composer, rowHash, setHash);
            }
            E.d_2.R(composer, setModifier, rowMaterialized);
            Icons.icon("search", androidx.compose.foundation.layout.b_2.f(base, 18), null, composer, 54, 4);
            r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(base, 10));
            String text = (String) query.getValue();
            x0.F_2 textStyle = new x0.F_2(colors.accent, toTextUnitSp(16), null, 0L, 0, 0L, 16777212);
            X.L_2 cursorBrush = new X.L_2(colors.accent);
            o_2 weighted = r.Q_2.a();
            composer.U(368887789);
            Object setterCache = composer.K();
            if (setterCache == empty) {
                setterCache = new StateSetter(query, 8);
                composer.e0(setterCache);
            }
            kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) setterCache;
            composer.p(false);
            w.i_2.a(text, onValueChange, weighted, false, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush,
                    M.f_2.b(-738497254, new SettingsContent(query, 7), composer), composer, 100663344, 196608, 16088);
            composer.p(true);
            L_2 gridPadding = new L_2(searchPadding, spacing, searchPadding, spacing);
            r.g_2 arrangement = r.j_2.g(2);
            composer.U(500480265);
            // The grid is rebuilt when icons differ, onSelect reported 256 or currentIcon reported
            // 32.
            boolean gridInvalid = composer.h(icons) | (flags & 0x380) == 256 | (flags & 0x70) == 32;
            Object gridCache = composer.K();
            if (gridInvalid || gridCache == empty) {
                gridCache = new ScrollListBuilder(icons, onSelect, currentIcon, 4);
                composer.e0(gridCache);
            }
            kotlin.jvm.functions.Function1 gridContent = (kotlin.jvm.functions.Function1) gridCache;
            composer.p(false);
            j0.d_2.m(fillMaxSize, null, gridPadding, arrangement, gridContent, composer, 3078, 2);
            composer.p(true);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new SettingsSection(app, currentIcon, onSelect, onReset, onBack, changed);
        }
    }

    public static String lineBreakToString(int value) {
        StringBuilder builder = new StringBuilder("LineBreak(strategy=");
        // The value packs three 8-bit fields: strategy in bits 0-7, strictness in 8-15 and word
        // break in 16-23. For example, 0x020000 prints wordBreak=WordBreak.Phrase; any code
        // without a name prints "Invalid".
        int strategy = value & 0xff;
        boolean simple = g_2.I(strategy, 1);
        String wordBreakName = "Invalid";
        StringBuilder afterStrategy = builder.append((Object) (simple ? "Strategy.Simple"
                : g_2.I(strategy, 2) ? "Strategy.HighQuality"
                : g_2.I(strategy, 3) ? "Strategy.Balanced" : g_2.I(strategy, 0) ? "Strategy.Unspecified" : "Invalid"))
                .append(", strictness=");
        int strictness = value >> 8 & 0xff;
        StringBuilder afterStrictness = afterStrategy.append((Object) (Dialogs.strictnessEquals(strictness, 1) ? "Strictness.None"
                : Dialogs.strictnessEquals(strictness, 2) ? "Strictness.Loose"
                : Dialogs.strictnessEquals(strictness, 3) ? "Strictness.Normal"
                : Dialogs.strictnessEquals(strictness, 4) ? "Strictness.Strict" : Dialogs.strictnessEquals(strictness, 0) ? "Strictness.Unspecified" : "Invalid"))
                .append(", wordBreak=");
        int wordBreak = value >> 16 & 0xff;
        if (wordBreak == 1) {
            wordBreakName = "WordBreak.None";
        } else if (wordBreak == 2) {
            wordBreakName = "WordBreak.Phrase";
        } else if (wordBreak == 0) {
            wordBreakName = "WordBreak.Unspecified";
        }
        return afterStrictness.append((Object) wordBreakName).append(')').toString();
    }

    public static final void homeGrid(ArrayList apps, List menuItems, LauncherSettings settings, j2.e_2 onLaunch, j2.c_2 onLongPressApp, j2.c_2 onMenu, o_2 modifier, LayoutStyle style,
            E.p_2 composer, int changed, int defaults) {
        h_2.e(menuItems, "menuItems");
        h_2.e(settings, "settings");
        h_2.e(onLaunch, "onLaunch");
        h_2.e(onLongPressApp, "onLongPressApp");
        h_2.e(onMenu, "onMenu");
        composer.W(293824733);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(apps) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(menuItems) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(settings) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onLaunch) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onLongPressApp) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onMenu) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 1048576 : 524288;
        }
        // Bit 7 of defaults marks style (n = 7) as omitted. Its group is then filled with 0xc00000
        // so it never blocks the 0x492493 test, and Standard is used.
        int defaultStyle = defaults & 0x80;
        LayoutStyle usedStyle;
        if (defaultStyle != 0) {
            dirty |= 0xc00000;
            usedStyle = style;
        } else if ((0xc00000 & changed) == 0) {
            usedStyle = style;
            dirty |= composer.f(style) ? 8388608 : 4194304;
        } else {
            usedStyle = style;
        }
        if ((dirty & 0x492493) == 4793490 && composer.B()) {
            composer.P();
        } else {
            if (defaultStyle != 0) {
                usedStyle = LayoutStyle.Standard;
            }
            ArrayList entries = orderMenuItems(menuItems, apps, settings);
            composer.U(-802271644);
            float spacing;
            // Minimal uses a fixed spacing of 4 instead of the theme gridSpacing.
            if (usedStyle == LayoutStyle.Minimal) {
                spacing = 4;
            } else {
                composer.U(638062868);
                ThemeDimens dimens = (ThemeDimens) composer.k(ThemeLocals.dimens);
                composer.p(false);
                spacing = dimens.gridSpacing;
            }
            composer.p(false);
            Object entryContent = new LazyItemContent(settings, onLaunch::invoke, onLongPressApp::invoke, usedStyle, onMenu::invoke);
            // dirty >> 15 & 0x70 moves modifier's group (bits 19-21) into homeGridLayout's second
            // slot, so 1048576 becomes 32.
            homeGridLayout(entries, modifier, spacing, M.f_2.b(-512784008, entryContent, composer), composer, dirty >> 15 & 0x70 | 0xc00);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new GroupContentBlock(apps, menuItems, settings, onLaunch::invoke, onLongPressApp::invoke, onMenu::invoke, modifier, usedStyle, changed, defaults);
        }
    }

    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0F ? "-Infinity" : "Infinity";
        }
        // decimals is always 1, so scale is 10 and the result always keeps one decimal place.
        int decimals = Math.max(1, 0);
        float scale = (float) Math.pow(10.0F, decimals);
        float scaled = value * scale;
        // Truncation is toward zero, and scaled values outside the int range clamp to its ends.
        int truncated = (int) scaled;
        // Rounds half up only for positive values. 2.36 gives 2.4 and 2.345 gives 2.3, but -2.36
        // gives -2.3, because a negative fraction never reaches 0.5.
        float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / scale;
        return decimals > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    public static final void menuTile(NavTarget item, j2.c_2 onMenu, o_2 modifier, E.p_2 composer, int changed) {
        h_2.e(item, "item");
        h_2.e(onMenu, "onMenu");
        composer.W(-1609017196);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(item) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 0x180 forces the modifier group on, so only item and onMenu decide the 0x93 == 146 test.
        int flags = ((changed & 0x30) == 0 ? dirty | (composer.h(onMenu) ? 32 : 16) : dirty) | 0x180;
        o_2 usedModifier;
        if ((flags & 0x93) == 146 && composer.B()) {
            composer.P();
            usedModifier = modifier;
        } else {
            Q.l_2 base = Q.l_2.a;
            composer.U(638062868);
            ThemeDimens dimens = (ThemeDimens) composer.k(ThemeLocals.dimens);
            composer.p(false);
            composer.U(1576467827);
            // The click is rebuilt when onMenu reported 32 or item reported 4.
            int clickInvalid = ((flags & 0x70) == 32 ? 1 : 0) | ((flags & 0xe) != 4 ? 0 : 1);
            Object clickCache = composer.K();
            if (clickInvalid != 0 || clickCache == E.l_2.a) {
                clickCache = new SinkCallbackAction(onMenu::invoke, item, 1);
                composer.e0(clickCache);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickCache;
            composer.p(false);
            Widgets.card(onClick, androidx.compose.foundation.layout.b_2.j(base), null, 0.0F,
                    M.f_2.b(1390748774, new ScreenContentLambda(dimens, 2, item), composer), composer, 24576, 12);
            usedModifier = base;
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = null; // cut: restartScope.d = new ContentBlock(item, onMenu, usedModifier, changed, 0);
        }
    }

    // Converts the long as an unsigned value.
    public static final double toDoubleValue(long value) {
        // The top 53 bits fit a double exactly and multiplying by 2048 is exact, so only the final
        // add of the low 11 bits can round. For example, -1L (all bits set) gives about
        // 1.8446744073709552E19, not -1.0.
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    public static final void menuRow(NavTarget item, j2.c_2 onMenu, E.p_2 composer, int changed) {
        composer.W(2083545313);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onMenu) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            composer.U(-1589369583);
            int clickInvalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object clickCache = composer.K();
            if (clickInvalid != 0 || clickCache == E.l_2.a) {
                clickCache = new SinkCallbackAction(onMenu::invoke, item, 0);
                composer.e0(clickCache);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickCache;
            composer.p(false);
            Widgets.card(onClick, androidx.compose.foundation.layout.b_2.j(Q.l_2.a), null, 0.0F,
                    M.f_2.b(-1409025585, new MenuRowContent(item, 0), composer), composer, 24624, 12);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ScreenRender(changed, 0, item, onMenu);
        }
    }

    public static final void appTile(AppInfo app, LauncherSettings settings, j2.e_2 onLaunch, j2.a_2 onLongPress, o_2 modifier, LayoutStyle style, E.p_2 composer, int changed) {
        h_2.e(app, "app");
        h_2.e(settings, "settings");
        h_2.e(onLaunch, "onLaunch");
        h_2.e(onLongPress, "onLongPress");
        composer.W(842480894);
        int minimalPadding = 4;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(app) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(settings) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onLaunch) ? 256 : 128;
        }
        // 0x6000 fills modifier's group. style (n = 5) is compared next, so the skip mask 0x12493
        // covers six groups.
        int flags = ((changed & 0xc00) == 0 ? dirty | (composer.h(onLongPress) ? 2048 : 1024) : dirty) | 0x6000;
        int allFlags = (0x30000 & changed) == 0 ? flags | (composer.f(style) ? 131072 : 65536) : flags;
        o_2 usedModifier;
        if ((0x12493 & allFlags) == 74898 && composer.B()) {
            composer.P();
            usedModifier = modifier;
        } else {
            Q.l_2 base = Q.l_2.a;
            composer.U(638062868);
            ThemeDimens dimens = (ThemeDimens) composer.k(ThemeLocals.dimens);
            composer.p(false);
            LayoutStyle minimal = LayoutStyle.Minimal;
            // Minimal uses fixed values (icon 22, padding 4, font 16, labelLimit 19, weight g).
            // Other styles use the theme icon size, padding 8, font 14 and labelLimit 16.
            float iconSize = style == minimal ? 22 : dimens.appIconSize;
            float padding = style != minimal ? 8 : minimalPadding;
            float fontSize = style == minimal ? (float) 16 : 14;
            int labelLimit = style == minimal ? 19 : 16;
            C0.m_2 fontWeight = style == minimal ? C0.m_2.g : C0.m_2.h;
            o_2 tileModifier = androidx.compose.foundation.layout.b_2.j(base);
            composer.U(171782354);
            // The click is rebuilt when onLaunch reported 256 or app differs.
            boolean clickInvalid = (allFlags & 0x380) == 256 | composer.h(app);
            Object clickCache = composer.K();
            if (clickInvalid || clickCache == E.l_2.a) {
                clickCache = new ActionCallback(onLaunch, 2, app);
                composer.e0(clickCache);
            }
            j2.a_2 onClick = (j2.a_2) clickCache;
            composer.p(false);
            Widgets.card(onClick, tileModifier, onLongPress, 0.0F, M.f_2.b(-1736236464, new AppTileContent(dimens, padding, app, settings, iconSize, fontSize, labelLimit, fontWeight), composer), composer,
                    allFlags >> 3 & 0x380 | 0x6000, 8);
            usedModifier = base;
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ScreenSetup(app, settings, onLaunch, onLongPress, usedModifier, style, changed);
        }
    }

    public static final void radioMark(int changed, E.p_2 composer, boolean selected) {
        composer.W(1581898277);
        if ((((changed & 6) == 0 ? (composer.g(selected) ? 4 : 2) | changed : changed) & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.U(1690507628);
            ThemeColors colors = (ThemeColors) composer.k(ThemeLocals.colors);
            composer.p(false);
            Q.l_2 base = Q.l_2.a;
            o_2 sized = androidx.compose.foundation.layout.b_2.f(base, 22);
            // Radius 11 is half the 22 size, just as 6 is half of the dot's 12.
            float radius = 11;
            o_2 boxModifier = Widgets.outlined(y_2.G(sized, v.c_2.a(radius)), 2, colors.outline, v.c_2.a(radius));
            G_2 boxPolicy = r.n_2.d(Q.b_2.h, false);
            int hash = composer.P_3;
            p0_2 locals = composer.m();
            o_2 materialized = Q.a_2.d(composer, boxModifier);
            o0.j_2.b.getClass();
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, o0.i_2.e, boxPolicy);
            E.d_2.R(composer, o0.i_2.d, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !h_2.a(composer.K(), hash)) {
                A.m_2.o(hash, composer, hash, setHash);
            }
            E.d_2.R(composer, o0.i_2.c, materialized);
            composer.U(-1534529098);
            if (selected) {
                o_2 dot = y_2.G(androidx.compose.foundation.layout.b_2.f(base, 12), v.c_2.a(6));
                r.n_2.a(androidx.compose.foundation.a_2.a(colors.accent, dot), composer, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new IconWrapper(changed, 1, selected);
        }
    }

    public static final void checkedSettingRow(String title, String subtitle, boolean checked, j2.a_2 onClick, E.p_2 composer, int changed) {
        h_2.e(title, "title");
        h_2.e(onClick, "onClick");
        composer.W(1154736485);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.P();
        } else {
            Widgets.card(onClick, androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0F), null, 0.0F,
                    M.f_2.b(-640449197, new SettingsItemContent(checked, title, subtitle), composer), composer, dirty >> 9 & 0xe | 0x6030, 12);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new TextFieldWrapper(title, subtitle, checked, onClick, changed, 0);
        }
    }

    public static final void settingsScreen(HomeViewModel viewModel, j2.a_2 onOpenOpdsServers, j2.a_2 onPickWidget, j2.a_2 onClearWidget, j2.a_2 onBack, E.p_2 composer, int changed) {
        h_2.e(onOpenOpdsServers, "onOpenOpdsServers");
        h_2.e(onPickWidget, "onPickWidget");
        h_2.e(onClearWidget, "onClearWidget");
        h_2.e(onBack, "onBack");
        composer.W(-725838894);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onOpenOpdsServers) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onPickWidget) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClearWidget) ? 2048 : 1024;
        }
        int flags = (changed & 0x6000) == 0 ? dirty | (composer.h(onBack) ? 16384 : 8192) : dirty;
        if ((flags & 0x2493) == 9362 && composer.B()) {
            composer.P();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.U(1690507628);
            ThemeColors colors = (ThemeColors) composer.k(ThemeLocals.colors);
            composer.p(false);
            composer.U(638062868);
            ThemeDimens dimens = (ThemeDimens) composer.k(ThemeLocals.dimens);
            composer.p(false);
            f0_2 settingsState = E.d_2.v(viewModel.settings, composer);
            f0_2 installedAppsState = E.d_2.v(viewModel.installedApps, composer);
            f0_2 homeItemsState = E.d_2.v(viewModel.homeItems, composer);
            f0_2 readerAppsState = E.d_2.v(viewModel.readerApps, composer);
            f0_2 widgetState = E.d_2.v(viewModel.homeWidget, composer);
            f0_2 opdsState = E.d_2.v(viewModel.opdsServers, composer);
            f0_2 libraryState = E.d_2.v(viewModel.libraryFolders, composer);
            WeakHashMap insetsCache = W_2.u;
            float topInset = r.c_2.c(r.b_2.e(composer).f, composer).d();
            composer.U(714151944);
            Object iconAppCache = composer.K();
            Object empty = E.l_2.a;
            E.Z_2 policy = E.Z_2.i;
            if (iconAppCache == empty) {
                iconAppCache = E.d_2.K(null, policy);
                composer.e0(iconAppCache);
            }
            f0_2 iconApp = (f0_2) iconAppCache;
            composer.p(false);
            AppInfo editingApp = (AppInfo) iconApp.getValue();
            composer.U(714154474);
            // While an app is being edited, only the icon picker is composed, and the method
            // returns before any of the settings state below is created.
            if (editingApp != null) {
                String currentIcon = (String) ((LauncherSettings) settingsState.getValue()).appIconOverrides.get(Widgets.appKey(editingApp));
                // A custom icon stored under Widgets.appKey wins; otherwise the default icon for
                // the app is used.
                if (currentIcon == null) {
                    currentIcon = Widgets.defaultIcon(editingApp);
                }
                composer.U(-11439058);
                boolean selectInvalid = composer.h(viewModel) | composer.h(editingApp);
                Object selectCache = composer.K();
                if (selectInvalid || selectCache == empty) {
                    selectCache = new ScrollListBuilder(viewModel, editingApp, iconApp, 5);
                    composer.e0(selectCache);
                }
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) selectCache;
                composer.p(false);
                composer.U(-11434650);
                boolean resetInvalid = composer.h(viewModel) | composer.h(editingApp);
                Object resetCache = composer.K();
                if (resetInvalid || resetCache == empty) {
                    resetCache = new LaunchAction(viewModel, editingApp, iconApp, 6);
                    composer.e0(resetCache);
                }
                kotlin.jvm.functions.Function0 onReset = (kotlin.jvm.functions.Function0) resetCache;
                Object closeCache = P0_2.b(-11430603, composer, false);
                if (closeCache == empty) {
                    closeCache = new StateResetAction(iconApp, 20);
                    composer.e0(closeCache);
                }
                j2.a_2 onClose = (j2.a_2) closeCache;
                composer.p(false);
                iconPickerScreen(editingApp, currentIcon, function1(onSelect), function0(onReset), onClose, composer, 24576);
                composer.p(false);
                // This early return records its own restart scope (variant 1) before leaving.
                u0_2 restartScope = composer.t();
                if (restartScope != null) {
                    restartScope.d = new ActionRowWrapper(viewModel, onOpenOpdsServers, onPickWidget, onClearWidget, onBack, changed, 1);
                }
                return;
            }
            Object sectionCache = P0_2.b(714170503, composer, false);
            if (sectionCache == empty) {
                sectionCache = E.d_2.K(null, policy);
                composer.e0(sectionCache);
            }
            f0_2 section = (f0_2) sectionCache;
            composer.p(false);
            List installedApps = (List) installedAppsState.getValue();
            boolean hasAppStore = false;
            if (installedApps == null || !installedApps.isEmpty()) {
                for (Object installed : installedApps) {
                    if (((AppInfo) installed).packageName.equals("com.aurora.store")) {
                        hasAppStore = true;
                        break;
                    }
                }
            }
            Object scopeCache = composer.K();
            if (scopeCache == empty) {
                z2.d_2 newScope = E.d_2.z(composer);
                E.A_2 scopeHolder = new E.A_2(newScope);
                composer.e0(scopeHolder);
                scopeCache = scopeHolder;
            }
            z2.d_2 coroutineScope = ((E.A_2) scopeCache).d;
            kotlinx.coroutines.flow.StateFlow devicesFlow = viewModel.categoriesState;
            X0_2 devicesState = E.d_2.v(devicesFlow, composer);
            List devices = (List) devicesState.getValue();
            String selectedDeviceId = ((LauncherSettings) settingsState.getValue()).lastOpenedBookPath;
            composer.U(714177923);
            boolean deviceInvalid = composer.f(devices) | composer.f(selectedDeviceId);
            Object deviceCache = composer.K();
            if (deviceInvalid || deviceCache == empty) {
                Book found = null;
                for (Object device : (List) devicesState.getValue()) {
                    if (h_2.a(((Book) device).filePath, ((LauncherSettings) settingsState.getValue()).lastOpenedBookPath)) {
                        found = (Book) device;
                        break;
                    }
                }
                if (found == null) {
                    // Fall back to the most recently seen device.
                    Iterator iterator = ((List) devicesState.getValue()).iterator();
                    Object latest;
                    if (!iterator.hasNext()) {
                        latest = null;
                    } else {
                        latest = iterator.next();
                        if (iterator.hasNext()) {
                            long latestSeen = ((Book) latest).lastModified;
                            do {
                                Object next = iterator.next();
                                long seen = ((Book) next).lastModified;
                                // Strict < keeps the earliest device among equal lastSeen values;
                                // an empty list yields null.
                                if (latestSeen < seen) {
                                    latestSeen = seen;
                                    latest = next;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    found = (Book) latest;
                }
                deviceCache = found;
                composer.e0(deviceCache);
            }
            Book syncDevice = (Book) deviceCache;
            Object pickerCache = P0_2.b(714184241, composer, false);
            if (pickerCache == empty) {
                // Computed only while the read-back value equals empty, then reused.
                pickerCache = context.getPackageManager()
                        .resolveActivity(new Intent("android.intent.action.GET_CONTENT").setType("image/*"), 0) != null;
                composer.e0(pickerCache);
            }
            boolean canPickImage = (Boolean) pickerCache;
            composer.p(false);
            f.a_2 contract = new f.a_2(0);
            composer.U(714192093);
            boolean resultInvalid = composer.h(coroutineScope) | composer.h(context);
            Object resultCache = composer.K();
            if (resultInvalid || resultCache == empty) {
                resultCache = new app.home.ActionCallback(coroutineScope, 2, context);
                composer.e0(resultCache);
            }
            j2.c_2 onResult = (j2.c_2) resultCache;
            composer.p(false);
            c.i_2 launcher = Dialogs.rememberResultLauncher(contract, onResult, composer, 0);
            composer.U(714196871);
            Object messageCache = composer.K();
            if (messageCache == empty) {
                messageCache = E.d_2.K(null, policy);
                composer.e0(messageCache);
            }
            f0_2 message = (f0_2) messageCache;
            Object installingCache = P0_2.b(714198943, composer, false);
            if (installingCache == empty) {
                installingCache = E.d_2.K(Boolean.FALSE, policy);
                composer.e0(installingCache);
            }
            f0_2 installing = (f0_2) installingCache;
            Object syncResultCache = P0_2.b(714234803, composer, false);
            if (syncResultCache == empty) {
                syncResultCache = E.d_2.K(null, policy);
                composer.e0(syncResultCache);
            }
            f0_2 syncResult = (f0_2) syncResultCache;
            Object syncProgressCache = P0_2.b(714237319, composer, false);
            if (syncProgressCache == empty) {
                syncProgressCache = E.d_2.K(null, policy);
                composer.e0(syncProgressCache);
            }
            f0_2 syncProgress = (f0_2) syncProgressCache;
            Object syncingCache = P0_2.b(714239327, composer, false);
            if (syncingCache == empty) {
                syncingCache = E.d_2.K(Boolean.FALSE, policy);
                composer.e0(syncingCache);
            }
            f0_2 syncing = (f0_2) syncingCache;
            composer.p(false);
            Object unit = W1.o_2.a;
            composer.U(714260031);
            boolean scopeChanged = composer.h(coroutineScope);
            Object effectCache = composer.K();
            if (scopeChanged || effectCache == empty) {
                effectCache = new SettingsScopeAction(coroutineScope, syncing, syncProgress, syncResult, null);
                composer.e0(effectCache);
            }
            kotlin.jvm.functions.Function2 startEffect = (kotlin.jvm.functions.Function2) effectCache;
            composer.p(false);
            E.d_2.e(composer, startEffect, unit);
            W1.h_2 homeTheme = new W1.h_2("Home Theme", "layout_grid");
            W1.h_2 appearance = new W1.h_2("Appearance", "sun");
            W1.h_2 appSearch = new W1.h_2("App Search", "search");
            W1.h_2 sync = new W1.h_2("CrossPoint Sync", "crosspoint");
            W1.h_2 defaultReader = new W1.h_2("Default Reader", "book_open");
            W1.h_2 homeScreenItems = new W1.h_2("Home Screen Items", "rows_3");
            W1.h_2 opdsCatalogs = new W1.h_2("OPDS Catalogs", "library");
            W1.h_2 library = new W1.h_2("Library", "folder_open");
            // The title depends on whether the package checked above is installed.
            String storeTitle = hasAppStore ? "App Store" : "Get App Store";
            W1.h_2[] sectionPairs = new W1.h_2[10];
            W1.h_2 appStore = new W1.h_2(storeTitle, "store");
            W1.h_2 deviceSettings = new W1.h_2("Device Settings", "settings");
            sectionPairs[0] = homeTheme;
            sectionPairs[1] = appearance;
            sectionPairs[2] = appSearch;
            sectionPairs[3] = sync;
            sectionPairs[4] = defaultReader;
            sectionPairs[5] = homeScreenItems;
            sectionPairs[6] = opdsCatalogs;
            sectionPairs[7] = library;
            sectionPairs[8] = appStore;
            sectionPairs[9] = deviceSettings;
            List sections = X1.o_2.q0(sectionPairs);
            boolean inSection = (String) section.getValue() != null;
            composer.U(714283312);
            Object closeSectionCache = composer.K();
            if (closeSectionCache == empty) {
                closeSectionCache = new StateResetAction(section, 21);
                composer.e0(closeSectionCache);
            }
            j2.a_2 closeSection = (j2.a_2) closeSectionCache;
            composer.p(false);
            // Back handling is enabled only while a section is open.
            backHandler(inSection, closeSection, composer, 48, 0);
            Modifier fillMaxSize = androidx.compose.foundation.layout.b_2.c;
            o_2 columnModifier = androidx.compose.foundation.layout.a_2.g(fillMaxSize, 0.0F, topInset, 0.0F, 0.0F, 13);
            r.v_2 columnPolicy = t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
            int hash = composer.P_3;
            p0_2 locals = composer.m();
            o_2 materialized = Q.a_2.d(composer, columnModifier);
            o0.j_2.b.getClass();
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, o0.i_2.e, columnPolicy);
            E.d_2.R(composer, o0.i_2.d, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !h_2.a(composer.K(), hash)) {
                A.m_2.o(hash, composer, hash, setHash);
            }
            E.d_2.R(composer, o0.i_2.c, materialized);
            String title = (String) section.getValue();
            if (title == null) {
                title = "Settings";
            }
            composer.U(-11311277);
            int backChanged = (0xe000 & flags) == 16384 ? 1 : 0;
            Object topBackCache = composer.K();
            if (backChanged != 0 || topBackCache == empty) {
                topBackCache = (j2.a_2) () -> { if (section.getValue() == null) onBack.c(); else section.setValue(null); return kotlin.Unit.INSTANCE; }; // cut: new ActionCallback(onBack, 7, section) (kind 7)
                composer.e0(topBackCache);
            }
            j2.a_2 onTopBack = (j2.a_2) topBackCache;
            composer.p(false);
            Widgets.topBar(title, onTopBack, null,
                    M.f_2.b(-476707413, new CutContent(3) /* cut: new OpdsHeaderActions(coroutineScope, context, section, syncResult, syncing, syncProgress, installing, 1) */, composer), composer, 3072, 4);
            int deviceCount = ((List) E.d_2.v(devicesFlow, composer).getValue()).size();
            if ((String) section.getValue() == null) {
                composer.U(-350073543);
                L_2 listPadding = androidx.compose.foundation.layout.a_2.a(dimens.screenPadding, 2);
                composer.U(-11288024);
                boolean listInvalid = composer.f(sections) | composer.h(context) | composer.h(coroutineScope);
                Object listCache = composer.K();
                if (listInvalid || listCache == empty) {
                    listCache = new ActionsHandler(sections, context, coroutineScope, message, installing, section, 1);
                    composer.e0(listCache);
                }
                j2.c_2 listContent = (j2.c_2) listCache;
                composer.p(false);
                j0.d_2.m(fillMaxSize, null, listPadding, null, listContent, composer, 6, 10);
                composer.p(false);
            } else {
                composer.U(-348679473);
                L_2 listPadding = androidx.compose.foundation.layout.a_2.a(dimens.screenPadding, 2);
                String sectionName = (String) section.getValue();
                composer.U(-11251677);
                boolean sectionChanged = composer.f(sectionName);
                Object gridStateCache = composer.K();
                // A new gridState is made whenever the section name changes, so no section reuses
                // another's.
                if (sectionChanged || gridStateCache == empty) {
                    gridStateCache = new s.v_2(0, 0);
                    composer.e0(gridStateCache);
                }
                s.v_2 gridState = (s.v_2) gridStateCache;
                composer.p(false);
                composer.U(-11240967);
                boolean contentInvalid = composer.f(settingsState) | composer.h(viewModel) | (flags & 0x380) == 256 | (flags & 0x1c00) == 2048 | composer.f(syncDevice) | composer.h(coroutineScope)
                        | composer.h(context) | composer.h(launcher) | composer.f(widgetState) | composer.f(readerAppsState) | composer.f(homeItemsState) | composer.f(libraryState) | composer.f(installedAppsState)
                        | (flags & 0x70) == 32 | composer.f(opdsState) | composer.d(deviceCount);
                Object contentCache = composer.K();
                if (contentInvalid || contentCache == empty) {
                    Object content = new CutContent(1); // cut: new SettingsCategoryList(viewModel, context, section, settingsState, onPickWidget, onClearWidget, canPickImage, syncDevice, coroutineScope, launcher, widgetState, homeItemsState,
//                          readerAppsState, opdsState, installedAppsState, iconApp, onOpenOpdsServers, libraryState, deviceCount); (cut)
                    composer.e0(content);
                    contentCache = content;
                }
                kotlin.jvm.functions.Function1 sectionContent = (kotlin.jvm.functions.Function1) contentCache;
                composer.p(false);
                j0.d_2.m(fillMaxSize, gridState, listPadding, null, sectionContent, composer, 6, 8);
                composer.p(false);
            }
            composer.p(true);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ActionRowWrapper(viewModel, onOpenOpdsServers, onPickWidget, onClearWidget, onBack, changed, 0);
        }
    }

    public static final void runSync(z2.d_2 scope, f0_2 running, f0_2 progress, f0_2 result, boolean forced) {
        // running is set before the task starts, so a second call while one is pending returns at
        // once. Nothing here sets it back to false; SyncTask receives it for that.
        if ((Boolean) running.getValue()) {
            return;
        }
        running.setValue(Boolean.TRUE);
        u2.x_2.q(scope, null, 0, new SyncTask(forced, progress, result, running, null), 3);
    }

    public static final void installAppStore(Context context, z2.d_2 scope, f0_2 installing, j2.c_2 onMessage, j2.e_2 onDone) {
        if ((Boolean) installing.getValue()) {
            return;
        }
        h_2.e(context, "context");
        // Without install permission, the system setting for this package is opened instead and
        // installing stays false, so the next tap checks again.
        if (context.getPackageManager().canRequestPackageInstalls()) {
            installing.setValue(Boolean.TRUE);
            u2.x_2.q(scope, null, 0, new InstallTask(onMessage, onDone, context, installing, null), 3);
            return;
        }
        context.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                Uri.parse("package:" + context.getPackageName())).addFlags(268435456));
        onMessage.o("Allow installs, then tap again");
    }

    public static final void contentLayout(o_2 modifier, M.a_2 content, E.p_2 composer, int changed) {
        composer.W(-2105228848);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            A.T_2 measurePolicy = A.T_2.a;
            int hash = composer.P_3;
            p0_2 locals = composer.m();
            o_2 materialized = Q.a_2.d(composer, modifier);
            o0.j_2.b.getClass();
            o0.n_2 factory = o0.i_2.b;
            // After masking, this reduces to ((dirty >> 3 & 0xe) << 6) | 6. content therefore
            // receives its own group moved to the first slot: a dirty holding 32 passes 4.
            int contentFlags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            E.d_2.R(composer, o0.i_2.e, measurePolicy);
            E.d_2.R(composer, o0.i_2.d, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !h_2.a(composer.K(), hash)) {
                A.m_2.o(hash, composer, hash, setHash);
            }
            E.d_2.R(composer, o0.i_2.c, materialized);
            content.k(composer, contentFlags >> 6 & 0xe);
            composer.p(true);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new A.U_2(modifier, content, changed, 0);
        }
    }

    public static final long packFloatPairRaw(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // Same layout as packFloats: first in bits 32-63, second in bits 0-31, raw bits so NaN
        // payloads are kept.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    public static final void grantButton(j2.a_2 onGrant, o_2 modifier, E.p_2 composer, int changed) {
        h_2.e(onGrant, "onGrant");
        composer.W(682481303);
        int flags = ((changed & 6) == 0 ? (composer.h(onGrant) ? 4 : 2) | changed : changed) | 0x30;
        if ((flags & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            modifier = Q.l_2.a;
            Widgets.card(onGrant, androidx.compose.foundation.layout.b_2.b(modifier, 1.0F), null, 0.0F, ComposeLambdaHolder.lambda, composer,
                    flags & 0xe | 0x6000, 12);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ScreenRender(changed, 1, onGrant, modifier);
        }
    }

    public static final void toggleSettingRow(String title, String icon, boolean checked, j2.a_2 onToggle, E.p_2 composer, int changed) {
        h_2.e(title, "title");
        h_2.e(icon, "icon");
        h_2.e(onToggle, "onToggle");
        composer.W(646653965);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onToggle) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.P();
        } else {
            Widgets.card(onToggle, androidx.compose.foundation.layout.b_2.b(Q.l_2.a, 1.0F), null, 0.0F,
                    M.f_2.b(-1148531717, new SettingsItemContent(icon, title, checked), composer), composer, dirty >> 9 & 0xe | 0x6030, 12);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new TextFieldWrapper(title, icon, checked, onToggle, changed, 1);
        }
    }

    public static final void homeGridLayout(ArrayList entries, o_2 modifier, float spacing, M.a_2 content, E.p_2 composer, int changed) {
        composer.W(-856459423);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(entries) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.c(spacing) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.B()) {
            composer.P();
        } else {
            // First six entries go in one row, the next six in another.
            List firstRow = X1.n_2.Q0(entries, 6);
            List secondRow = X1.n_2.Q0(X1.n_2.A0(6, entries), 6);
            r.c_2.a(modifier, null, false, M.f_2.b(1225452235, new HomeGridLayoutContent(spacing, secondRow, firstRow, content), composer), composer, dirty >> 3 & 0xe | 0xc00);
        }
        u0_2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new LayoutBlock(entries, modifier, spacing, content, changed);
        }
    }

    public static final A.r_2 selectionBounds(V_2 layout, k_2 boundary) {
        boolean startFirst;
        if (layout.d() == 1) {
            startFirst = true;
        } else {
            startFirst = false;
        }
        p_2 info = (p_2) layout.d;
        // Both ends share the same startFirst. The first end is looked up from info.b and the
        // second from info.c.
        return new A.r_2(offsetForDirection(info, startFirst, true, boundary), offsetForDirection(info, startFirst, false, boundary), startFirst);
    }

    public abstract Intent createIntent(Context context, Object input);

    public I.e_2 getSynchronousResult(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is rethrown as is
        // without a throws clause. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)" so the path visibly ends.
        throw (T) thrown;
    }

    // The composables above under the names the other screens and their restart blocks call them
    // by; each hands on to the one above. Callbacks made under other function names are handed on
    // as the R8 function types the composables take.
    public static final void ActionCard(String title, String subtitle, String icon, Object onClick, androidx.compose.runtime.Composer composer, int changed) { iconSettingRow(title, subtitle, icon, function0(onClick), E.p_2.wrap(composer), changed); }

    public static final void menuItem(String title, String subtitle, String icon, Object onClick, androidx.compose.runtime.Composer composer, int changed) { iconSettingRow(title, subtitle, icon, function0(onClick), E.p_2.wrap(composer), changed); }

    public static final void InfoRow(String title, String subtitle, boolean checked, Object onClick, androidx.compose.runtime.Composer composer, int changed) { checkedSettingRow(title, subtitle, checked, function0(onClick), E.p_2.wrap(composer), changed); }

    public static final void IconToggle(String title, String icon, boolean checked, Object onToggle, androidx.compose.runtime.Composer composer, int changed) { toggleSettingRow(title, icon, checked, function0(onToggle), E.p_2.wrap(composer), changed); }

    public static final void CheckBadge(int changed, androidx.compose.runtime.Composer composer, boolean checked) { checkMark(changed, E.p_2.wrap(composer), checked); }

    public static final void SectionDivider(int changed, androidx.compose.runtime.Composer composer, boolean selected) { radioMark(changed, E.p_2.wrap(composer), selected); }

    public static final void selectionMark(int changed, androidx.compose.runtime.Composer composer, boolean selected) { radioMark(changed, E.p_2.wrap(composer), selected); }

    public static final void SettingsSection(Object state, androidx.compose.runtime.Composer composer, int changed) { homeHeader((HeaderState) state, E.p_2.wrap(composer), changed); }

    public static final void MenuItemRow(NavTarget item, Object onMenu, androidx.compose.runtime.Composer composer, int changed) { menuRow(item, function1(onMenu), E.p_2.wrap(composer), changed); }

    public static final void MenuButton(NavTarget item, Object onMenu, Object modifier, androidx.compose.runtime.Composer composer, int changed) { menuTile(item, function1(onMenu), (o_2) modifier, E.p_2.wrap(composer), changed); }

    public static final void PermissionGrantButton(Object onGrant, Object modifier, androidx.compose.runtime.Composer composer, int changed) { grantButton(function0(onGrant), (o_2) modifier, E.p_2.wrap(composer), changed); }

    public static final void SetHomeDialog(Object onSet, Object onDismiss, androidx.compose.runtime.Composer composer, int changed) { defaultLauncherBanner(function0(onSet), function0(onDismiss), E.p_2.wrap(composer), changed); }

    public static final void SettingsScreen(HomeViewModel viewModel, Object onOpenOpdsServers, Object onPickWidget, Object onClearWidget, Object onBack, androidx.compose.runtime.Composer composer, int changed) { settingsScreen(viewModel, function0(onOpenOpdsServers), function0(onPickWidget), function0(onClearWidget), function0(onBack), E.p_2.wrap(composer), changed); }

    public static final void BookCard(String title, String author, Object onOpen, Object onLongPress, Object modifier, androidx.compose.runtime.Composer composer, int changed) { bookItem(title, author, function0(onOpen), function0(onLongPress), (o_2) modifier, E.p_2.wrap(composer), changed); }

    public static final void ChooseIconScreen(AppInfo app, String currentIcon, Object onSelect, Object onReset, Object onBack, androidx.compose.runtime.Composer composer, int changed) { iconPickerScreen(app, currentIcon, function1(onSelect), function0(onReset), function0(onBack), E.p_2.wrap(composer), changed); }

    public static final void PinnedAppItem(HomeEntry entry, LauncherSettings settings, ArrayList order, Object onOrderChange, Object onSelect, androidx.compose.runtime.Composer composer, int changed) { reorderableRow(entry, settings, order, function1(onOrderChange), function0(onSelect), E.p_2.wrap(composer), changed); }

    public static final void homeEntryRow(HomeEntry entry, LauncherSettings settings, ArrayList order, Object onOrderChange, Object onSelect, androidx.compose.runtime.Composer composer, int changed) { reorderableRow(entry, settings, order, function1(onOrderChange), function0(onSelect), E.p_2.wrap(composer), changed); }

    public static final void AppDrawer(ArrayList apps, List menuItems, LauncherSettings settings, Object onLaunch, Object onLongPressApp, Object onMenu, Object modifier, LayoutStyle style, androidx.compose.runtime.Composer composer, int changed, int defaults) { homeGrid(apps, menuItems, settings, function2(onLaunch), function1(onLongPressApp), function1(onMenu), (o_2) modifier, style, E.p_2.wrap(composer), changed, defaults); }

    public static final void AppGrid(ArrayList entries, Object modifier, float spacing, Object content, androidx.compose.runtime.Composer composer, int changed) { homeGridLayout(entries, (o_2) modifier, spacing, (M.a_2) content, E.p_2.wrap(composer), changed); }

    public static final void AppRow(AppInfo app, boolean pinned, Object onClick, Object onInfo, Object onLongPress, androidx.compose.runtime.Composer composer, int changed) { appListRow(app, pinned, function0(onClick), function0(onInfo), function0(onLongPress), E.p_2.wrap(composer), changed); }

    public static final void appRow(AppInfo app, boolean pinned, Object onClick, Object onInfo, Object onLongPress, androidx.compose.runtime.Composer composer, int changed) { appListRow(app, pinned, function0(onClick), function0(onInfo), function0(onLongPress), E.p_2.wrap(composer), changed); }

    public static final void AppListScreen(List apps, ArrayList items, Object onOpenItem, Set pinnedKeys, Object onLaunch, Object onTogglePin, Object onAppInfo, Object onOpenSettings, Object onBack, androidx.compose.runtime.Composer composer, int changed) { allAppsScreen(apps, items, function1(onOpenItem), pinnedKeys, function2(onLaunch), function1(onTogglePin), function1(onAppInfo), function0(onOpenSettings), function0(onBack), E.p_2.wrap(composer), changed); }

    public static final void LaunchableAppItem(AppInfo app, LauncherSettings settings, Object onLaunch, Object onLongPress, Object modifier, LayoutStyle style, androidx.compose.runtime.Composer composer, int changed) { appTile(app, settings, function2(onLaunch), function0(onLongPress), (o_2) modifier, style, E.p_2.wrap(composer), changed); }

    public static final void launchOnce(z2.d_2 scope, f0_2 running, f0_2 progress, f0_2 result, boolean forced) { runSync(scope, running, progress, result, forced); }

    public static final void requestInstallPermission(Context context, z2.d_2 scope, f0_2 installing, Object onMessage, Object onDone) { installAppStore(context, scope, installing, function1(onMessage), function2(onDone)); }

    public static final long textSize(int value) { return toTextUnitSp(value); }

    public static final long getTextUnitSp(int value) { return toTextUnitSp(value); }

    private static j2.a_2 function0(Object function) { return function == null || function instanceof j2.a_2 ? (j2.a_2) function : () -> ((kotlin.jvm.functions.Function0) function).invoke(); }

    private static j2.c_2 function1(Object function) { return function == null || function instanceof j2.c_2 ? (j2.c_2) function : value -> ((kotlin.jvm.functions.Function1) function).invoke(value); }

    private static j2.e_2 function2(Object function) { return function == null || function instanceof j2.e_2 ? (j2.e_2) function : (first, second) -> ((kotlin.jvm.functions.Function2) function).invoke(first, second); }
}
