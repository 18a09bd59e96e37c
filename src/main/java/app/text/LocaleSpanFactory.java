/*
 * Turns a list of E0.a_2 entries into an Android LocaleList, taking each entry's a field as a
 * Locale. createLocaleSpan wraps the list in a LocaleSpan, and applyTextLocales sets it as the
 * text locales of a d_2 object. Both methods build the array the same way and differ only in where
 * the list goes.
 */
package app.text;

import E0.a_2;
import E0.b_2;

import F0.d_2;

import X1.p_2;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleSpanFactory {
    public static final LocaleSpanFactory INSTANCE = new LocaleSpanFactory();

    public final Object createLocaleSpan(b_2 localeKeyList) {
        ArrayList arrayList = new ArrayList(p_2.u0(localeKeyList, 10));
        Iterator it = localeKeyList.iterator();
        while (it.hasNext()) {
            arrayList.add(((a_2) it.next()).a);
        }
        // toArray into a Locale[] throws ArrayStoreException if any a field is not a Locale. The
        // LocaleList constructor then rejects null or repeated locales.
        Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length)));
    }

    public final void applyTextLocales(d_2 textPaint, b_2 localeKeyList) {
        ArrayList arrayList = new ArrayList(p_2.u0(localeKeyList, 10));
        Iterator it = localeKeyList.iterator();
        while (it.hasNext()) {
            arrayList.add(((a_2) it.next()).a);
        }
        Locale[] localeArr = (Locale[]) arrayList.toArray(new Locale[0]);
        textPaint.setTextLocales(new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length)));
    }
}
