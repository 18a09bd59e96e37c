/*
 * Renders one of five layouts from a composition callback, chosen by variant. The choices are a
 * home entry row with an icon and label (0), a book row sized from Metrics (1), and an icon row
 * with title, optional subtitle and a chevron_right icon (2). Variant 3 is a shorter row whose
 * text can come from a state holder, and any other value gives a column with a hotspot QR code and
 * a FlatButton. The three Object fields hold different types per variant and are cast inside k, so
 * what a caller passes must match the variant. Each branch opens nodes with Y(), writes policy,
 * locals, key hash and modifier, emits its children and closes every node and group before
 * returning W1.o_2.a.
 */
package app.home;

import app.catalog.Book;
import app.launcher2.UiHelpers;
import app.loader.PathUtils;
import app.opds.ui.StateResetAction;
import app.ui2.BookUiKt;
import eink.EinkColors;
import eink.Metrics;
import icons.SymbolIconKt;
import transfer.hotspot.ButtonStyles;
import transfer.hotspot.HotspotInfo;

public final class SettingsRowComposable implements j2.e_2 {
    /**
     * 0 to 3 pick the matching case in k; every other value, negatives included, takes the default
     * branch.
     */
    public final int variant;
    /**
     * Cast to HomeEntry in variant 0, Book in 1, String in 2 and 3, and EinkColors otherwise; a
     * mismatch surfaces as a ClassCastException when k runs, not at construction.
     */
    public final Object content;
    /**
     * Holds a LauncherSettings for variant 0, the cover X.f_2 for 1, an optional subtitle String
     * for 2, an E.f0_2 whose value may replace the title for 3, and a HotspotInfo otherwise.
     */
    public final Object extra;
    /**
     * The row text in variant 0, the icon name in 2 and 3, a Metrics in 1, and the E.f0_2 handed
     * to StateResetAction in the default branch.
     */
    public final Object label;

    /**
     * Takes content before label; Java uses this overload whenever either of the first two
     * arguments is not statically a String.
     */
    public SettingsRowComposable(Object content, Object extra, Object label, int variant) {
        this.variant = variant;
        this.content = content;
        this.extra = extra;
        this.label = label;
    }

    /**
     * Takes label first, the reverse of the other constructor: when both leading arguments are
     * statically Strings, Java picks this more specific overload, so new
     * SettingsRowComposable("a", "b", x, 2) sets label to "a" and content to "b".
     */
    public SettingsRowComposable(String label, String content, Object extra, int variant) {
        this.variant = variant;
        this.label = label;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public final Object k(Object composerValue, Object changedFlags) {
        switch (this.variant) {
            case 0:
                {
                    E.p_2 composer = (E.p_2) composerValue;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Q.l_2 modifier = Q.l_2.a;
                        Q.o_2 rowModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifier,
                                1.0F), 64), 4, 0.0F, 2);
                        Q.f_2 centerVertically = Q.b_2.n;
                        r.P_2 rowPolicy = r.O_2.a(r.j_2.a, centerVertically, composer, 48);
                        int keyHash = composer.P_3;
                        E.p0_2 locals = composer.m();
                        Q.o_2 materialized = Q.a_2.d(composer, rowModifier);
                        o0.n_2 nodeFactory = o0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        E.d_2.R(composer, o0.i_2.e, rowPolicy);
                        E.d_2.R(composer, o0.i_2.d, locals);
                        o0.h_2 setHash = o0.i_2.f;
                        if (composer.O_3 || !k2.h_2.a(composer.K(), keyHash)) {
                            PathUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setHash);
                        }
                        E.d_2.R(composer, o0.i_2.c, materialized);
                        // The entry type decides the leading icon, each under its own U key: a
                        // MenuAction draws SymbolIcon from item.iconName, a PinnedApp draws
                        // AppIcon with extra cast to LauncherSettings, and both use 28.
                        HomeEntry entry = (HomeEntry) content;
                        if (entry instanceof MenuAction) {
                            composer.U(-1577141414);
                            SymbolIconKt.SymbolIcon(((MenuAction) entry).item.iconName, androidx.compose.foundation.layout.b_2.f(modifier, 28), null, composer, 48, 4);
                            composer.p(false);
                        } else {
                            // Any other HomeEntry opens and closes its own group with
                            // U(-1577143795) and p(false), then throws W1.d_2(0), so no label is
                            // emitted.
                            if (!(entry instanceof PinnedApp)) {
                                composer.U(-1577143795);
                                composer.p(false);
                                throw new W1.d_2(0);
                            }
                            composer.U(-1577136447);
                            BookUiKt.AppIcon(((PinnedApp) entry).app, (app.opds.LauncherSettings) extra, 28, null, composer, 384);
                            composer.p(false);
                        }
                        r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifier, 16));
                        Q.o_2 weighted = r.Q_2.a();
                        // label is cast to String here and takes r.Q_2.a() as its modifier, with
                        // 22 and 2, after the r.c_2.b element of 16 that follows the icon.
                        BookUiKt.AppText((String) this.label, weighted, 22, null, false, 2, null, composer, 196992, 88);
                        // A single p(true) for the single Y() of this branch.
                        composer.p(true);
                    }
                    return W1.o_2.a;
                }
            case 1:
                {
                    E.p_2 composer = (E.p_2) composerValue;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Q.l_2 modifier = Q.l_2.a;
                        Q.o_2 rowModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.b(modifier,
                                1.0F), 6, 0.0F, 2);
                        r.P_2 rowPolicy = r.O_2.a(r.j_2.a, Q.b_2.m, composer, 0);
                        int keyHash = composer.P_3;
                        E.p0_2 locals = composer.m();
                        Q.o_2 materialized = Q.a_2.d(composer, rowModifier);
                        o0.n_2 nodeFactory = o0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        o0.h_2 setPolicy = o0.i_2.e;
                        E.d_2.R(composer, setPolicy, rowPolicy);
                        o0.h_2 setLocals = o0.i_2.d;
                        E.d_2.R(composer, setLocals, locals);
                        o0.h_2 setHash = o0.i_2.f;
                        if (composer.O_3 || !k2.h_2.a(composer.K(), keyHash)) {
                            PathUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setHash);
                        }
                        o0.h_2 setModifier = o0.i_2.c;
                        E.d_2.R(composer, setModifier, materialized);
                        Book book = (Book) content;
                        String title = book.title;
                        Metrics metrics = (Metrics) this.label;
                        Q.o_2 coverHeightModifier = androidx.compose.foundation.layout.b_2.c(modifier, metrics.coverHeight);
                        // Example: coverHeight 120 and coverAspect 0.75 give a cover width of 0.75
                        // * 120 = 90, and the text column beside it is given the same height of
                        // 120.
                        float coverHeight = metrics.coverHeight;
                        // cover width follows the configured aspect ratio
                        Q.o_2 coverModifier = androidx.compose.foundation.layout.b_2.i(coverHeightModifier, metrics.coverAspect * coverHeight);
                        X.f_2 coverImage = (X.f_2) extra;
                        // BookCover receives 0 as its last argument here, where the other
                        // BookCover calls in these files pass 3072.
                        BookUiKt.BookCover(title, book.author, coverImage, coverModifier, composer, 0);
                        r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifier, 16));
                        Q.o_2 columnModifier = androidx.compose.foundation.layout.b_2.c(r.Q_2.a(), coverHeight);
                        r.v_2 columnPolicy = r.t_2.a(r.j_2.d, Q.b_2.o, composer, 6);
                        int columnKeyHash = composer.P_3;
                        E.p0_2 columnLocals = composer.m();
                        Q.o_2 columnMaterialized = Q.a_2.d(composer, columnModifier);
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        E.d_2.R(composer, setPolicy, columnPolicy);
                        E.d_2.R(composer, setLocals, columnLocals);
                        if (composer.O_3 || !k2.h_2.a(composer.K(), columnKeyHash)) {
                            PathUtils.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setHash);
                        }
                        E.d_2.R(composer, setModifier, columnMaterialized);
                        C0.m_2 titleWeight = C0.m_2.i;
                        BookUiKt.AppText(book.title, null, 28, titleWeight, false, 4, null, composer, 200064, 82);
                        composer.U(-870080709);
                        // The r.c_2.b element of 10 and the author text are added only for a
                        // non-empty author; both sit inside the U(-870080709) group, which
                        // p(false) closes either way.
                        if (book.author.length() > 0) {
                            r.c_2.b(composer, androidx.compose.foundation.layout.b_2.c(modifier, 10));
                            BookUiKt.AppText(book.author, null, 18, null, true, 2, null, composer, 221568, 74);
                        }
                        composer.p(false);
                        // The first p(true) closes the text column and the second closes the outer
                        // row.
                        composer.p(true);
                        composer.p(true);
                    }
                    return W1.o_2.a;
                }
            case 2:
                {
                    E.p_2 composer = (E.p_2) composerValue;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Q.l_2 modifier = Q.l_2.a;
                        Q.o_2 rowModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.b_2.b(modifier,
                                1.0F), 48, Float.NaN), 6, 10);
                        Q.f_2 centerVertically = Q.b_2.n;
                        r.P_2 rowPolicy = r.O_2.a(r.j_2.a, centerVertically, composer, 48);
                        int keyHash = composer.P_3;
                        E.p0_2 locals = composer.m();
                        Q.o_2 materialized = Q.a_2.d(composer, rowModifier);
                        o0.n_2 nodeFactory = o0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        o0.h_2 setPolicy = o0.i_2.e;
                        E.d_2.R(composer, setPolicy, rowPolicy);
                        o0.h_2 setLocals = o0.i_2.d;
                        E.d_2.R(composer, setLocals, locals);
                        o0.h_2 setHash = o0.i_2.f;
                        if (composer.O_3 || !k2.h_2.a(composer.K(), keyHash)) {
                            PathUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setHash);
                        }
                        o0.h_2 setModifier = o0.i_2.c;
                        E.d_2.R(composer, setModifier, materialized);
                        Q.o_2 iconModifier = androidx.compose.foundation.layout.b_2.f(modifier, 22);
                        // label is the icon name here, drawn with 22, and the text column after it
                        // takes r.Q_2.a() as its modifier.
                        SymbolIconKt.SymbolIcon((String) this.label, iconModifier, null, composer, 48, 4);
                        r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifier, 14));
                        Q.o_2 columnModifier = r.Q_2.a();
                        r.v_2 columnPolicy = r.t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
                        int columnKeyHash = composer.P_3;
                        E.p0_2 columnLocals = composer.m();
                        Q.o_2 columnMaterialized = Q.a_2.d(composer, columnModifier);
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        E.d_2.R(composer, setPolicy, columnPolicy);
                        E.d_2.R(composer, setLocals, columnLocals);
                        if (composer.O_3 || !k2.h_2.a(composer.K(), columnKeyHash)) {
                            PathUtils.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setHash);
                        }
                        E.d_2.R(composer, setModifier, columnMaterialized);
                        C0.m_2 titleWeight = C0.m_2.h;
                        // content is the title; title and subtitle both receive Integer.MAX_VALUE
                        // where the other texts in these files pass 2 or 4.
                        BookUiKt.AppText((String) content, null, 16, titleWeight, false, Integer.MAX_VALUE, null, composer, 200064, 82);
                        composer.U(1239557939);
                        String subtitle = (String) extra;
                        // The subtitle is emitted only when s2.j_2.Z(subtitle) returns false,
                        // inside the U(1239557939) group.
                        if (!s2.j_2.Z(subtitle)) {
                            BookUiKt.AppText(subtitle, null, 12, null, true, Integer.MAX_VALUE, null, composer, 221568, 74);
                        }
                        composer.p(false);
                        // This p(true) closes the text column, so the r.c_2.b element of 12 and
                        // the chevron that follow are emitted after the column is closed, at row
                        // level.
                        composer.p(true);
                        r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifier, 12));
                        SymbolIconKt.SymbolIcon("chevron_right", androidx.compose.foundation.layout.b_2.f(modifier, 20), null, composer, 54, 4);
                        // Closes the outer row.
                        composer.p(true);
                    }
                    return W1.o_2.a;
                }
            case 3:
                {
                    E.p_2 composer = (E.p_2) composerValue;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Q.l_2 modifier = Q.l_2.a;
                        Q.o_2 rowModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifier,
                                1.0F), 48), 4, 0.0F, 2);
                        Q.f_2 centerVertically = Q.b_2.n;
                        r.P_2 rowPolicy = r.O_2.a(r.j_2.a, centerVertically, composer, 48);
                        int keyHash = composer.P_3;
                        E.p0_2 locals = composer.m();
                        Q.o_2 materialized = Q.a_2.d(composer, rowModifier);
                        o0.n_2 nodeFactory = o0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        E.d_2.R(composer, o0.i_2.e, rowPolicy);
                        E.d_2.R(composer, o0.i_2.d, locals);
                        o0.h_2 setHash = o0.i_2.f;
                        if (composer.O_3 || !k2.h_2.a(composer.K(), keyHash)) {
                            PathUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setHash);
                        }
                        E.d_2.R(composer, o0.i_2.c, materialized);
                        Q.o_2 iconModifier = androidx.compose.foundation.layout.b_2.f(modifier, 24);
                        // label is the icon name; this branch opens only one node, so the single
                        // p(true) at its end closes it.
                        SymbolIconKt.SymbolIcon((String) this.label, iconModifier, null, composer, 48, 4);
                        r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifier, 16));
                        String title = (String) content;
                        // value is assigned inside the condition: extra is cast and read only when
                        // k2.h_2.a(title, "Get App Store") returns true, so for other titles extra
                        // may hold any type. Example: title "Help" shows "Help" without touching
                        // extra; title "Get App Store" with a state value "Open" shows "Open", and
                        // with null falls back to the title.
                        String value;
                        // the store entry shows the observed state value when one is present
                        if (!k2.h_2.a(title, "Get App Store") || (value = (String) ((E.f0_2) extra).getValue()) == null) {
                            value = title;
                        }
                        // The chosen text takes r.Q_2.a(), 18 and 0, and the chevron_right icon of
                        // 18 follows directly, with no r.c_2.b element between them.
                        BookUiKt.AppText(value, r.Q_2.a(), 18, null, false, 0, null, composer, 384, 120);
                        SymbolIconKt.SymbolIcon("chevron_right", androidx.compose.foundation.layout.b_2.f(modifier, 18), null, composer, 54, 4);
                        composer.p(true);
                    }
                    return W1.o_2.a;
                }
            default:
                {
                    E.p_2 composer = (E.p_2) composerValue;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Q.l_2 modifier = Q.l_2.a;
                        // The background field of content is passed with modifier to
                        // androidx.compose.foundation.a_2.a to build the modifier of the column
                        // that holds the QR code and the button.
                        Q.o_2 columnModifier = androidx.compose.foundation.a_2.a(((EinkColors) content).background, modifier);
                        r.v_2 columnPolicy = r.t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
                        int keyHash = composer.P_3;
                        E.p0_2 locals = composer.m();
                        Q.o_2 materialized = Q.a_2.d(composer, columnModifier);
                        o0.n_2 nodeFactory = o0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        E.d_2.R(composer, o0.i_2.e, columnPolicy);
                        E.d_2.R(composer, o0.i_2.d, locals);
                        o0.h_2 setHash = o0.i_2.f;
                        if (composer.O_3 || !k2.h_2.a(composer.K(), keyHash)) {
                            PathUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setHash);
                        }
                        E.d_2.R(composer, o0.i_2.c, materialized);
                        // extra is cast to HotspotInfo for the QR code.
                        UiHelpers.HotspotQrCode((HotspotInfo) extra, composer, 0);
                        composer.U(133411723);
                        // composer.K() is compared with the E.l_2.a sentinel: on a match, a new
                        // StateResetAction is built from label and 27 and passed to composer.e0;
                        // otherwise whatever K() returns is cast to j2.a_2 and used as onClick, so
                        // the action is built only on the sentinel path.
                        Object remembered = composer.K();
                        if (remembered == E.l_2.a) {
                            remembered = new StateResetAction((E.f0_2) this.label, 27);
                            composer.e0(remembered);
                        }
                        j2.a_2 onClick = (j2.a_2) remembered;
                        // p(false) closes the U(133411723) group before FlatButton, so the button
                        // is emitted outside that group.
                        composer.p(false);
                        BookUiKt.FlatButton(onClick, null, null, 0.0F, ButtonStyles.buttonContent, composer, 24582, 14);
                        // Closes the column opened by Y().
                        composer.p(true);
                    }
                    return W1.o_2.a;
                }
        }
    }
}
