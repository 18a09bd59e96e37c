/*
 * Fills a scroll list with two consecutive sections: every entry of itemsA first, then every entry
 * of itemsB. Each section registers, through listScope.b, its count, a key lambda, a content-type
 * lambda and a row composable, and both sections pass the shared layout to their rows. Rows of the
 * first section get clickListener, while rows of the second get itemRenderer, focusRequester and
 * the launcher settings.
 */
package app.search;

import A.y_2;

import app.opds.LauncherSettings;
import app.opds.ui.ContentTypeLambda;
import app.opds.ui.ItemContentLambda;
import app.opds.ui.ItemKeyLambda;
import app.opds.ui.ListItemsLambda;

import W1.o_2;

import java.util.List;

import p0.J0_2;

public final class LazyListContent implements j2.c_2 {
    public final List itemsA;
    public final List itemsB;
    public final j2.c_2 clickListener;
    public final J0_2 layout;
    public final j2.e_2 itemRenderer;
    public final LauncherSettings sections;
    public final j2.a_2 focusRequester;

    public LazyListContent(List itemsA, List itemsB, J0_2 layout, j2.c_2 clickListener, j2.e_2 itemRenderer, j2.a_2 focusRequester, LauncherSettings sections) {
        this.itemsA = itemsA;
        this.itemsB = itemsB;
        this.layout = layout;
        this.clickListener = clickListener;
        this.itemRenderer = itemRenderer;
        this.focusRequester = focusRequester;
        this.sections = sections;
    }

    @Override
    public final Object o(Object obj) {
        s.f_2 listScope = (s.f_2) obj;
        k2.h_2.e(listScope, "$this$ScrollList");
        ItemKeyLambda itemCount = new ItemKeyLambda(5);
        List items = this.itemsA;
        int countA = items.size();
        // The key and content-type lambdas are built over the same list the section renders, so
        // they line up with its rows.
        y_2 key = new y_2(itemCount, 11, items);
        ContentTypeLambda keyType = new ContentTypeLambda(3, items);
        j2.c_2 itemRenderer = this.clickListener;
        J0_2 focusRequester = this.layout;
        ItemContentLambda renderPage = new ItemContentLambda(items, focusRequester, itemRenderer, 3);
        listScope.b(countA, key, keyType, new M.a_2(-632812321, renderPage, true));
        ItemKeyLambda secondKey = new ItemKeyLambda(6);
        List itemsLock = this.itemsB;
        int countB = itemsLock.size();
        y_2 snapshotAwareStateEditor = new y_2(secondKey, 12, itemsLock);
        ContentTypeLambda sectionClickListener = new ContentTypeLambda(4, itemsLock);
        j2.a_2 focusLogLatch = this.focusRequester;
        LauncherSettings value = this.sections;
        ListItemsLambda item = new ListItemsLambda(itemsLock, focusRequester, this.itemRenderer, focusLogLatch, value, 1);
        // Registered after the first call, so these rows follow all the itemsA rows.
        listScope.b(countB, snapshotAwareStateEditor, sectionClickListener, new M.a_2(-632812321, item, true));
        return o_2.a;
    }
}
