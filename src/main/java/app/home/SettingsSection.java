/*
 * Holds the arguments for one of three launcher composables and calls it when invoked with an
 * E.p_2 first argument: kind 0 draws a BookCard, kind 1 a ChooseIconScreen and kind 2 a
 * PinnedAppItem. Each constructor overload sets its own kind. The four Object slots are reused
 * with different types per kind, so invoke casts them back using the same mapping the matching
 * constructor used.
 */
package app.home;

import app.catalog.AppInfo;
import app.launcher.ui.LauncherComposables;
import app.opds.LauncherSettings;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSection implements Function2 {
    public final int kind;
    public final Object SettingsSection;
    public final Object SettingsSection2;
    public final Object SettingsSection3;
    public final Object SettingsSection4;
    public final Function0 SettingsSection5;
    public final int SettingsSection6;

    /**
     * Kind 0. The two strings fill the first two slots, the first Function0 goes to
     * SettingsSection5, the second goes to SettingsSection3, and the Q.o_2 value goes to
     * SettingsSection4.
     */
    public SettingsSection(String str, String str2, Function0 function0, Function0 function02, Q.o_2 modifier, int i) {
        this.kind = 0;
        this.SettingsSection = str;
        this.SettingsSection2 = str2;
        this.SettingsSection5 = function0;
        this.SettingsSection3 = function02;
        this.SettingsSection4 = modifier;
        this.SettingsSection6 = i;
    }

    /**
     * Kind 1. The AppInfo goes to SettingsSection2 and the string to SettingsSection, swapped from
     * parameter order. The Function1 sits in SettingsSection4, and the two Function0 values sit in
     * SettingsSection5 and SettingsSection3.
     */
    public SettingsSection(AppInfo appInfo, String str, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.SettingsSection2 = appInfo;
        this.SettingsSection = str;
        this.SettingsSection4 = function1;
        this.SettingsSection5 = function0;
        this.SettingsSection3 = function02;
        this.SettingsSection6 = i;
    }

    /**
     * Kind 2. Slots follow parameter order, with the list in SettingsSection3 and the Function0 in
     * SettingsSection5.
     */
    public SettingsSection(HomeEntry homeEntry, LauncherSettings launcherSettings, ArrayList arrayList, Function1 function1, Function0 function0, int i) {
        this.kind = 2;
        this.SettingsSection = homeEntry;
        this.SettingsSection2 = launcherSettings;
        this.SettingsSection3 = arrayList;
        this.SettingsSection4 = function1;
        this.SettingsSection5 = function0;
        this.SettingsSection6 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                E.p_2 composer2 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                String str = (String) this.SettingsSection;
                String str2 = (String) this.SettingsSection2;
                Function0 function0 = this.SettingsSection5;
                Function0 function02 = (Function0)this.SettingsSection3;
                Q.o_2 modifier = (Q.o_2)this.SettingsSection4;
                int i = this.SettingsSection6;
                // Argument order matches the constructor, so SettingsSection5 is passed before
                // SettingsSection3 here. Every branch ORs the flag value with 1 and passes it
                // through E.d_2.U.
                LauncherComposables.BookCard(str, str2, function0, function02, modifier, composer2, E.d_2.U(i | 1));
                return Unit.INSTANCE;
            case 1:
                E.p_2 composer3 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                AppInfo appInfo = (AppInfo)this.SettingsSection2;
                String str3 = (String)this.SettingsSection;
                LauncherComposables.ChooseIconScreen(appInfo, str3, (Function1)this.SettingsSection4, this.SettingsSection5, (Function0)this.SettingsSection3, composer3, E.d_2.U(this.SettingsSection6 | 1));
                return Unit.INSTANCE;
            default:
                E.p_2 composer4 = (E.p_2) obj;
                ((Integer) obj2).intValue();
                HomeEntry entry = (HomeEntry)this.SettingsSection;
                LauncherSettings settings = (LauncherSettings)this.SettingsSection2;
                ArrayList arrayList = (ArrayList)this.SettingsSection3;
                Function1 function1 = (Function1)this.SettingsSection4;
                LauncherComposables.PinnedAppItem(entry, settings, arrayList, function1, this.SettingsSection5, composer4, E.d_2.U(this.SettingsSection6 | 1));
                return Unit.INSTANCE;
        }
    }
}
