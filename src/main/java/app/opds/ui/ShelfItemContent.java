/*
 * Emits one list row whose layout is chosen by kind. Kind 1 puts a fixed "book" icon beside a
 * nested column that holds label and an optional smaller detail line. Kind 2 passes label to
 * AppIcon.draw, shows text derived from label, and adds a "check" icon when label equals detail.
 * Every other kind passes label to AppIcon.draw and shows detail beside it. Each branch builds its
 * row node with the same sequence of composer calls and then adds its children. When the low two
 * bits of changed equal 2 and composer.B() returns true, a branch calls only composer.P() and
 * emits nothing.
 */
package app.opds.ui;

import E.p0_2;

import app.icons.AppIcon;

import r.O_2;
import r.P_2;
import r.Q_2;

public final class ShelfItemContent implements j2.e_2 {
    /**
     * Kind 0 and any value other than 1 or 2 produce the same single-line row, because kind 0 and
     * default contain identical code.
     */
    public final int kind;
    /**
     * Kinds 0 and default use it as the icon name. Kind 1 uses it as the main text. Kind 2 uses it
     * as the icon name, as the source of the shown text, and for the equality check.
     */
    public final String label;
    /**
     * In kinds 0 and default, this is the text beside the icon. In kind 1 it is an optional second
     * line, skipped when empty. In kind 2 it is only compared with label to decide on the check
     * icon.
     */
    public final String detail;

    public ShelfItemContent(int kind, String label, String detail) {
        this.kind = kind;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public final Object k(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                E.p_2 composer = (E.p_2) composerObject;
                // On the skip path, changed's low bits equal 2 and composer.B() returns true, so
                // only composer.P() runs and no row is emitted on this pass.
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Q.l_2 modifierCompanion = Q.l_2.a;
                    // The modifier is built from 1.0f and 52. The value held in horizontalPadding
                    // is then passed with 0.0f to a_2.e and reused for the spacer, so changing it
                    // changes both the edge inset and the gap.
                    Q.o_2 boxModifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifierCompanion, 1.0f), 52);
                    float horizontalPadding = 16;
                    Q.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(boxModifier, horizontalPadding, 0.0f, 2);
                    Q.f_2 verticalAlignment = Q.b_2.n;
                    P_2 rowPolicy = O_2.a(r.j_2.a, verticalAlignment, composer, 48);
                    int compositeKeyHash = composer.P_3;
                    p0_2 localMap = composer.m();
                    Q.o_2 materializedModifier = Q.a_2.d(composer, paddedModifier);
                    o0.n_2 nodeConstructor = o0.i_2.b;
                    // Nodes are created in this order. First Y() runs, then l(nodeConstructor)
                    // when O_3 is true or h0() otherwise. Then rowPolicy, localMap, the key hash
                    // and materializedModifier are passed to E.d_2.R. Each Y() in this file is
                    // paired with a later p(true).
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, rowPolicy);
                    E.d_2.R(composer, o0.i_2.d, localMap);
                    o0.h_2 setCompositeKeyHash = o0.i_2.f;
                    // The key hash is written only on a pass where O_3 is true or where
                    // composer.K() differs from compositeKeyHash, so an unchanged hash is not
                    // rewritten.
                    if (composer.O_3 || !k2.h_2.a(composer.K(), compositeKeyHash)) {
                        A.m_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    E.d_2.R(composer, o0.i_2.c, materializedModifier);
                    Q.o_2 iconModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion, 22);
                    AppIcon.draw(this.label, iconModifier, null, composer, 48, 4);
                    r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifierCompanion, horizontalPadding));
                    C0.m_2 fontWeight = C0.m_2.g;
                    n.u_2.b(this.detail, null, 16, fontWeight, false, 0, null, composer, 3456, 114);
                    composer.p(true);
                }
                return W1.o_2.a;
            }
            case 1: {
                E.p_2 composer = (E.p_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Q.l_2 modifierCompanion = Q.l_2.a;
                    // The kind 1 row modifier is built from 48 and from 4 with 0.0f. It skips the
                    // 1.0f call that the other kinds make.
                    Q.o_2 rowModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(modifierCompanion, 48), 4, 0.0f, 2);
                    Q.f_2 verticalAlignment = Q.b_2.n;
                    P_2 rowPolicy = O_2.a(r.j_2.a, verticalAlignment, composer, 48);
                    int compositeKeyHash = composer.P_3;
                    p0_2 localMap = composer.m();
                    Q.o_2 materializedModifier = Q.a_2.d(composer, rowModifier);
                    o0.n_2 nodeConstructor = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.h0();
                    }
                    o0.h_2 setMeasurePolicy = o0.i_2.e;
                    E.d_2.R(composer, setMeasurePolicy, rowPolicy);
                    o0.h_2 setLocalMap = o0.i_2.d;
                    E.d_2.R(composer, setLocalMap, localMap);
                    o0.h_2 setCompositeKeyHash = o0.i_2.f;
                    if (composer.O_3 || !k2.h_2.a(composer.K(), compositeKeyHash)) {
                        A.m_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    o0.h_2 setModifier = o0.i_2.c;
                    E.d_2.R(composer, setModifier, materializedModifier);
                    // Draws a fixed "book" icon at 20 whatever the label is, followed by a spacer
                    // of 16.
                    AppIcon.draw("book", androidx.compose.foundation.layout.b_2.f(modifierCompanion, 20), null, composer, 54, 4);
                    r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifierCompanion, 16));
                    // A second node is emitted inside the row, after the icon and spacer. It uses
                    // the same Y() then l or h0 sequence, the same nodeConstructor and the same
                    // setters as the row, but with columnPolicy.
                    r.v_2 columnPolicy = r.t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
                    int columnKeyHash = composer.P_3;
                    p0_2 columnLocalMap = composer.m();
                    Q.o_2 columnModifier = Q.a_2.d(composer, modifierCompanion);
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, setMeasurePolicy, columnPolicy);
                    E.d_2.R(composer, setLocalMap, columnLocalMap);
                    if (composer.O_3 || !k2.h_2.a(composer.K(), columnKeyHash)) {
                        A.m_2.o(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
                    }
                    E.d_2.R(composer, setModifier, columnModifier);
                    C0.m_2 fontWeight = C0.m_2.g;
                    n.u_2.b(this.label, null, 16, fontWeight, false, 0, null, composer, 3456, 114);
                    // The pair composer.U(-1474147712) and composer.p(false) brackets the optional
                    // subtitle, and both calls run whether or not the subtitle is drawn. The two
                    // p(true) calls that follow close the inner node and then the row.
                    composer.U(-1474147712);
                    String subtitle = this.detail;
                    // An empty detail adds no second line, while detail "3 books" adds one at size
                    // 12. detail must be non-null, since length() is called on it.
                    if (subtitle.length() > 0) {
                        n.u_2.b(subtitle, null, 12, null, true, 0, null, composer, 24960, 106);
                    }
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                }
                return W1.o_2.a;
            }
            case 2: {
                E.p_2 composer = (E.p_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Q.l_2 modifierCompanion = Q.l_2.a;
                    // The kind 2 row uses 1.0f and 52 as kind 0 does, but passes 6 with 0.0f, and
                    // its icon below is larger at 28.
                    Q.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifierCompanion, 1.0f), 52), 6, 0.0f, 2);
                    Q.f_2 verticalAlignment = Q.b_2.n;
                    P_2 rowPolicy = O_2.a(r.j_2.a, verticalAlignment, composer, 48);
                    int compositeKeyHash = composer.P_3;
                    p0_2 localMap = composer.m();
                    Q.o_2 materializedModifier = Q.a_2.d(composer, paddedModifier);
                    o0.n_2 nodeConstructor = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, rowPolicy);
                    E.d_2.R(composer, o0.i_2.d, localMap);
                    o0.h_2 setCompositeKeyHash = o0.i_2.f;
                    if (composer.O_3 || !k2.h_2.a(composer.K(), compositeKeyHash)) {
                        A.m_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    E.d_2.R(composer, o0.i_2.c, materializedModifier);
                    Q.o_2 iconModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion, 28);
                    String name = this.label;
                    AppIcon.draw(name, iconModifier, null, composer, 48, 4);
                    r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifierCompanion, 16));
                    // The shown text comes from s2.q_2.K called with label, "_" and " ". The raw
                    // label is still used as the icon name and for the check comparison.
                    String displayName = s2.q_2.K(name, "_", " ");
                    C0.m_2 fontWeight = C0.m_2.g;
                    n.u_2.b(displayName, Q_2.a(), 16, fontWeight, false, 0, null, composer, 3456, 112);
                    // U(1991018554) and p(false) bracket the optional check icon, so both calls
                    // run on every pass.
                    composer.U(1991018554);
                    // The comparison is an exact, case-sensitive String.equals. Label "serif" with
                    // detail "serif" draws the "check" icon; detail "Serif" does not.
                    if (name.equals(this.detail)) {
                        AppIcon.draw("check", androidx.compose.foundation.layout.b_2.f(modifierCompanion, 20), null, composer, 54, 4);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return W1.o_2.a;
            }
            // This code is identical to kind 0, so kinds 0 and default render the same row.
            default: {
                E.p_2 composer = (E.p_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Q.l_2 modifierCompanion = Q.l_2.a;
                    Q.o_2 boxModifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifierCompanion, 1.0f), 52);
                    float horizontalPadding = 16;
                    Q.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.e(boxModifier, horizontalPadding, 0.0f, 2);
                    Q.f_2 verticalAlignment = Q.b_2.n;
                    P_2 rowPolicy = O_2.a(r.j_2.a, verticalAlignment, composer, 48);
                    int compositeKeyHash = composer.P_3;
                    p0_2 localMap = composer.m();
                    Q.o_2 materializedModifier = Q.a_2.d(composer, paddedModifier);
                    o0.n_2 nodeConstructor = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.h0();
                    }
                    E.d_2.R(composer, o0.i_2.e, rowPolicy);
                    E.d_2.R(composer, o0.i_2.d, localMap);
                    o0.h_2 setCompositeKeyHash = o0.i_2.f;
                    if (composer.O_3 || !k2.h_2.a(composer.K(), compositeKeyHash)) {
                        A.m_2.o(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    E.d_2.R(composer, o0.i_2.c, materializedModifier);
                    Q.o_2 iconModifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion, 22);
                    AppIcon.draw(this.label, iconModifier, null, composer, 48, 4);
                    r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifierCompanion, horizontalPadding));
                    C0.m_2 fontWeight = C0.m_2.g;
                    n.u_2.b(this.detail, null, 16, fontWeight, false, 0, null, composer, 3456, 114);
                    composer.p(true);
                }
                return W1.o_2.a;
            }
        }
    }
}
