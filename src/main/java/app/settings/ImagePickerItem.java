/*
 * Draws one selectable sleep-screen row for the SleepScreenMode at a given index of list. g builds
 * a subtitle from the mode and coverOption, and marks the row selected when the mode equals the
 * one in the LauncherSettings held by stateHolder. It then gives LauncherComposables.InfoRow a
 * StoreActionHandler built from the view model, mode, book, launcher, dispatcher and context.
 */
package app.settings;

import java.util.ArrayList;

import android.content.Context;
import app.catalog.Book;
import app.catalog.SleepScreenMode;
import app.home2.HomeViewModel;
import app.launcher.ui.LauncherComposables;
import app.opds.LauncherSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImagePickerItem extends Lambda<Object> implements j2.g_2 {
    public final ArrayList list;
    public final Book coverOption;
    public final HomeViewModel state;
    public final z2.d_2 actions;
    public final Context context;
    public final c.i_2 launcher;
    public final E.f0_2 stateHolder;

    public ImagePickerItem(ArrayList arrayList, Book book, HomeViewModel homeViewModel, z2.d_2 actionDispatcher, Context context, c.i_2 resultLauncher, E.f0_2 mutableValue) {
        super(4);
        this.list = arrayList;
        this.coverOption = book;
        this.state = homeViewModel;
        this.actions = actionDispatcher;
        this.context = context;
        this.launcher = resultLauncher;
        this.stateHolder = mutableValue;
    }

    @Override
    public final Object g(Object obj, Comparable comparable, Object obj2, Object obj3) {
        int i;
        s.c_2 itemScope = (s.c_2) obj;
        int intValue = ((Number) comparable).intValue();
        E.p_2 composer = (E.p_2) obj2;
        int intValue2 = ((Number) obj3).intValue();
        if ((intValue2 & 6) == 0) {
            i = (composer.f(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.d(intValue) ? 32 : 16;
        }
        // Uses the same flag bits as the other option rows: incoming 128 with composer.f and
        // composer.d both false gives 146, which passes the 147 mask test and reaches
        // composer.B().
        if ((i & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            SleepScreenMode sleepScreenMode = (SleepScreenMode) this.list.get(intValue);
            composer.U(-1883238649);
            int ordinal = sleepScreenMode.ordinal();
            Book book = this.coverOption;
            // Subtitle depends on the mode: none, the current book's title, or an image prompt
            String str = "";
            // Ordinal 0 keeps the empty subtitle, 2 gives "Pick an image", and any ordinal past 2
            // throws W1.d_2. For ordinal 1, a missing book and a book with a null title both yield
            // "No book cover found".
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new W1.d_2(0);
                    }
                    str = "Pick an image";
                } else if (book != null) {
                    String str2 = book.title;
                    str = str2 == null ? "No book cover found" : str2;
                } else {
                    str = "No book cover found";
                }
            }
            String str3 = str;
            LauncherSettings launcherSettings = (LauncherSettings) this.stateHolder.getValue();
            boolean z = launcherSettings.sleepScreenMode == sleepScreenMode;
            composer.U(2017471508);
            HomeViewModel homeViewModel = this.state;
            // All six inputs the handler captures are compared with | so every call runs. A new
            // StoreActionHandler replaces the value from composer.K() when any input differs or
            // the value is the E.l_2.a marker.
            boolean changed = composer.h(homeViewModel) | composer.f(sleepScreenMode) | composer.f(book) | composer.h(this.actions) | composer.h(this.context) | composer.h(this.launcher);
            Object rememberedValue = composer.K();
            z2.d_2 actionDispatcher = this.actions;
            c.i_2 resultLauncher = this.launcher;
            if (changed || rememberedValue == E.l_2.a) {
                rememberedValue = new StoreActionHandler(homeViewModel, sleepScreenMode, book, resultLauncher, actionDispatcher, this.context);
                composer.e0(rememberedValue);
            }
            composer.p(false);
            // Unlike the other option rows, the last argument here is 0 and the subtitle can
            // differ per row.
            LauncherComposables.InfoRow(sleepScreenMode.label, str3, z, (Function0) rememberedValue, composer, 0);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
