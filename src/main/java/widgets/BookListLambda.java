package widgets;

import app.catalog.AppInfo;
import app.catalog.Theme;
import app.home2.HomeViewModel;
import app.launcher.ui.LauncherComposables;
import app.opds.LauncherSettings;
import app.opds.ui.StateCallbackAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Draws one choice row of a settings list. Kind 5 shows a reader app (the default reader when its
 * package is the stored one), any other kind a home Theme (marked when it is the stored theme).
 * items must hold entries of the matching type, or the cast throws.
 */
public final class BookListLambda extends Lambda<Object> implements j2.g_2 {
    public final List items;
    public final HomeViewModel state;
    public final E.f0_2 stateHolder;
    public final int kind;

    public BookListLambda(List list, HomeViewModel homeViewModel, E.f0_2 mutableValue, int i) {
        super(4);
        this.items = list;
        this.state = homeViewModel;
        this.stateHolder = mutableValue;
        this.kind = i;
    }

    @Override
    public final Object g(Object obj, Comparable comparable, Object obj2, Object obj3) {
        s.c_2 itemScope = (s.c_2) obj;
        int index = ((Number) comparable).intValue();
        E.p_2 composer = (E.p_2) obj2;
        int flags = ((Number) obj3).intValue();
        if ((flags & 6) == 0) {
            flags |= composer.f(itemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }
        if ((flags & 147) == 146 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        LauncherSettings launcherSettings = (LauncherSettings) this.stateHolder.getValue();
        Object item = this.items.get(index);
        String title;
        boolean selected;
        int callbackKind;
        if (this.kind == 5) {
            // The reader row is marked when its package is the stored default reader.
            AppInfo appInfo = (AppInfo) item;
            composer.U(-1883941047);
            title = appInfo.label;
            selected = k2.h_2.a(launcherSettings.defaultReaderPackage, appInfo.packageName);
            callbackKind = 5;
        } else {
            Theme theme = (Theme) item;
            composer.U(-1884083399);
            title = theme.label;
            selected = launcherSettings.theme == theme;
            callbackKind = 4;
        }
        composer.U(2017434803);
        HomeViewModel homeViewModel = this.state;
        boolean changed = composer.h(homeViewModel) | composer.f(item);
        Object rememberedValue = composer.K();
        // StateCallbackAction kind 5 saves the reader package, kind 4 the theme.
        if (changed || rememberedValue == E.l_2.a) {
            rememberedValue = new StateCallbackAction(homeViewModel, callbackKind, item);
            composer.e0(rememberedValue);
        }
        composer.p(false);
        LauncherComposables.InfoRow(title, "", selected, (Function0) rememberedValue, composer, 48);
        composer.p(false);
        return Unit.INSTANCE;
    }
}
