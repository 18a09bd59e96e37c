/*
 * Wraps a Locale so that equality, hashing and text all go by its language tag, which lets two
 * Locale objects with the same tag act as one key.
 */
package app.locale;

import java.util.Locale;

import k2.h_2;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (!(other instanceof LocaleKey)) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            // Tags are compared through h_2.a; any object that is not a LocaleKey, including null,
            // is unequal.
            return h_2.a(locale.toLanguageTag(), ((LocaleKey) other).locale.toLanguageTag());
        }
    }

    @Override
    public final int hashCode() {
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return locale.toLanguageTag();
    }
}
