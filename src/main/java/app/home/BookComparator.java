/*
 * Orders two kinds of list, chosen by variant. Books are keyed on lastModified, with the last
 * opened path raised to Long.MAX_VALUE. Apps are keyed on what s2.q_2.L returns for each label
 * against the text held in settingsState2. Both branches pass obj2's key to X1.y_2.J before obj's,
 * which reverses the usual argument order.
 */
package app.home;

import java.util.Comparator;

import app.catalog.AppInfo;
import app.catalog.Book;
import app.opds.LauncherSettings;

public final class BookComparator implements Comparator {
    public final int variant;
    /**
     * Holds LauncherSettings for the book branch and a String for the app branch, and it is read
     * afresh on every compare call.
     */
    public final E.f0_2 settingsState2;

    public BookComparator(E.f0_2 mutableValue, int i) {
        this.variant = i;
        this.settingsState2 = mutableValue;
    }

    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The last opened book sorts first, the rest by newest modification
                Book book = (Book) obj2;
                Long firstValue = k2.h_2.a(book.filePath, ((LauncherSettings) this.settingsState2.getValue()).lastOpenedBookPath) ? Long.MAX_VALUE : book.lastModified;
                Book book2 = (Book) obj;
                Long secondValue = Long.MAX_VALUE;
                if (!k2.h_2.a(book2.filePath, ((LauncherSettings) this.settingsState2.getValue()).lastOpenedBookPath)) {
                    secondValue = book2.lastModified;
                }
                return X1.y_2.J(firstValue, secondValue);
            default:
                String str = ((AppInfo) obj2).label;
                E.f0_2 mutableValue = this.settingsState2;
                return X1.y_2.J(s2.q_2.L(str, s2.j_2.t0((String) mutableValue.getValue()).toString(), true), s2.q_2.L(((AppInfo) obj).label, s2.j_2.t0((String) mutableValue.getValue()).toString(), true));
        }
    }
}
