/*
 * Builds a book card inside a composition callback: k receives a composer and a changed-flags
 * number, and variant picks a stacked card (0) or a wider row card (any other value). Each branch
 * opens a layout node with Y(), then writes its policy, locals, key hash and modifier to the
 * composer in that order. It then emits BookCover and AppText for the item's title and author.
 * Every group and node it opens is closed before k returns W1.o_2.a, and the fields are final and
 * only read.
 */
package app.home;

import app.catalog.Book;
import app.loader.PathUtils;
import app.ui2.BookUiKt;

public final class InfoCardComposable implements j2.e_2 {
    /**
     * 0 selects the stacked card; every other value, negatives included, takes the default row
     * card.
     */
    public final int variant;
    /**
     * Supplies title and author to both layouts; variant 0 calls author.length(), so author must
     * be non-null there.
     */
    public final Book item;
    /**
     * Passed unchanged to BookCover as its third argument in both layouts.
     */
    public final X.f_2 coverImage;

    public InfoCardComposable(Book item, X.f_2 coverImage, int variant) {
        this.variant = variant;
        this.item = item;
        this.coverImage = coverImage;
    }

    @Override
    public final Object k(Object composerValue, Object changedFlags) {
        switch (this.variant) {
            case 0:
                {
                    E.p_2 composer = (E.p_2) composerValue;
                    // Only the low two bits of changedFlags count: 6 gives 6 & 3 = 2, so if
                    // composer.B() is also true just composer.P() runs; 7 gives 3 and the card is
                    // emitted.
                    if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Q.l_2 modifier = Q.l_2.a;
                        Q.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.c(modifier, 4);
                        r.v_2 columnPolicy = r.t_2.a(r.j_2.c, Q.b_2.o, composer, 0);
                        int keyHash = composer.P_3;
                        E.p0_2 locals = composer.m();
                        Q.o_2 materialized = Q.a_2.d(composer, paddedModifier);
                        o0.n_2 nodeFactory = o0.i_2.b;
                        composer.Y();
                        // O_3 picks composer.l(nodeFactory) over composer.h0(), and the same flag
                        // forces the key hash write below.
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        E.d_2.R(composer, o0.i_2.e, columnPolicy);
                        E.d_2.R(composer, o0.i_2.d, locals);
                        o0.h_2 setHash = o0.i_2.f;
                        // The key hash is written only when O_3 is set or k2.h_2.a returns false
                        // for composer.K() and the hash read before the node opened.
                        if (composer.O_3 || !k2.h_2.a(composer.K(), keyHash)) {
                            PathUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setHash);
                        }
                        E.d_2.R(composer, o0.i_2.c, materialized);
                        Book book = this.item;
                        String title = book.title;
                        Q.o_2 coverModifier = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.b_2.b(modifier,
                                1.0F));
                        X.f_2 cover = this.coverImage;
                        BookUiKt.BookCover(title, book.author, cover, coverModifier, composer, 3072);
                        r.c_2.b(composer, androidx.compose.foundation.layout.b_2.c(modifier, 6));
                        C0.m_2 titleWeight = C0.m_2.h;
                        // The title gets 12, titleWeight and 2, while the author gets 11, no
                        // weight, true and 1.
                        BookUiKt.AppText(book.title, null, 12, titleWeight, false, 2, null, composer, 200064, 82);
                        // The author check sits between U(1841063339) and p(false), so that group
                        // opens and closes whether or not an empty author skips the text.
                        composer.U(1841063339);
                        if (book.author.length() > 0) {
                            BookUiKt.AppText(book.author, null, 11, null, true, 1, null, composer, 221568, 74);
                        }
                        composer.p(false);
                        // Closes the one node this branch opened with Y().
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
                        Q.o_2 rowModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.b(modifier,
                                1.0F), 112), 0.0F, 8, 1);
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
                        // The setters and nodeFactory are held in locals because the inner column
                        // below reuses them for its own node.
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
                        Book book = this.item;
                        String title = book.title;
                        // The cover gets 96 through b_2.c and 64 through b_2.i, where the stacked
                        // card uses b_2.b(modifier, 1.0F) instead.
                        Q.o_2 coverModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.b_2.c(modifier,
                                96), 64);
                        X.f_2 cover = this.coverImage;
                        BookUiKt.BookCover(title, book.author, cover, coverModifier, composer, 3072);
                        r.c_2.b(composer, androidx.compose.foundation.layout.b_2.i(modifier, 16));
                        Q.o_2 columnModifier = r.Q_2.a();
                        r.v_2 columnPolicy = r.t_2.a(r.j_2.g(6), Q.b_2.o, composer, 6);
                        // The column reads its own key hash and locals after the row's modifier is
                        // set, rather than reusing the row's values.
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
                        BookUiKt.AppText(book.title, null, 18, titleWeight, false, 2, null, composer, 200064, 82);
                        composer.U(567742596);
                        // The test runs inside the U(567742596) group; equalsIgnoreCase also drops
                        // "UNKNOWN" and "unknown", and a value for which s2.j_2.Z returns true is
                        // skipped too.
                        String author = book.author;
                        // placeholder authors are not shown
                        if (!s2.j_2.Z(author) && !author.equalsIgnoreCase("Unknown")) {
                            BookUiKt.AppText(book.author, null, 14, null, true, 2, null, composer, 221568, 74);
                        }
                        composer.p(false);
                        // The two p(true) calls close the inner column and then the outer row,
                        // matching the two Y() calls in this branch.
                        composer.p(true);
                        composer.p(true);
                    }
                    return W1.o_2.a;
                }
        }
    }
}
