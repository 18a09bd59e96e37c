/*
 * Supplies the bodies of several Compose settings and search widgets through one Function3, with
 * kind choosing the body and state holding the text they all read. Kinds 0, 5 and 7 wrap an inner
 * content lambda and add a hint while the text is empty. Kinds 1 to 4 draw labelled rows for
 * server name, URL, username and password, whose change callbacks are StateSetter objects writing
 * back to the same state. Kind 6 shows a clear button only while there is text, and any other kind
 * shows the text itself. p0 is the inner lambda where one is used, p1 the composer and p2 the
 * changed flags.
 */
package app.opds.ui;

import app.launcher.LauncherScreens;

import app.ui2.BookUiKt;

import E.f0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

public final class SettingsContent implements Function3 {
    /**
     * Picks the body in invoke; kinds above 7, and negative ones, fall to the default branch that
     * shows the text.
     */
    public final int kind;
    /**
     * Kinds 0 and 5 to 7 call length() on its value, so a null value there throws.
     */
    public final f0_2 state;

    public SettingsContent(f0_2 mutableValue, int n) {
        this.kind = n;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Function2 inner = (Function2) p0;
                E.p_2 composer = (E.p_2) p1;
                int changed = ((Number) p2).intValue();
                // When bits 1 and 2 of changed are both clear, they are filled with 4 or 2
                // depending on composer.h(inner); e.g. changed 0 with h true becomes 4.
                if ((changed & 6) == 0) {
                    changed |= composer.h(inner) ? 4 : 2;
                }
                // The skip path needs the 0x13 bits to read exactly 18: changed 18 with B() true
                // calls P() and draws nothing, while changed 4 fails the test and renders.
                if ((changed & 0x13) == 18 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(1288885620);
                    // Placeholder while the search field is empty
                    if (((String) this.state.getValue()).length() == 0) {
                        BookUiKt.bodyText("Search apps", null, 16, null, true, 0, null, composer, 24966, 106);
                    }
                    composer.p(false);
                    // Only bits 1 to 3 (mask 0xe) reach inner, e.g. changed 22 passes 6.
                    inner.invoke(composer, Integer.valueOf(changed & 0xe));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                E.p_2 composer = (E.p_2) p1;
                int changed = ((Number) p2).intValue();
                // Kinds without an inner lambda test mask 0x11 against 16 instead: changed 16 may
                // skip, changed 17 always renders.
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    f0_2 textState = this.state;
                    String value = (String) textState.getValue();
                    composer.U(-67360278);
                    // A StateSetter is built only when K() returns E.l_2.a, and is then given to
                    // e0; otherwise whatever K() returned is cast to Function1 and used as the
                    // change callback.
                    Object cachedHost = composer.K();
                    if (cachedHost == E.l_2.a) {
                        // StateSetter kind 3 stores the typed String into this same state.
                        cachedHost = new StateSetter(textState, 3);
                        composer.e0(cachedHost);
                    }
                    Function1 onChange = (Function1) cachedHost;
                    composer.p(false);
                    LauncherScreens.ActionRow("Server Name", value, onChange, "My Library", false, composer, 3462, 16);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                E.p_2 composer = (E.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    f0_2 textState = this.state;
                    String value = (String) textState.getValue();
                    composer.U(-67357655);
                    Object cachedHost = composer.K();
                    if (cachedHost == E.l_2.a) {
                        // Cases 2, 3 and 4 repeat case 1 with StateSetter kinds 4, 5 and 6, all of
                        // which store a String into the shared state.
                        cachedHost = new StateSetter(textState, 4);
                        composer.e0(cachedHost);
                    }
                    Function1 onChange = (Function1) cachedHost;
                    composer.p(false);
                    LauncherScreens.ActionRow("Server URL", value, onChange, "https://example.com/opds", false, composer, 3462, 16);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                E.p_2 composer = (E.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    f0_2 textState = this.state;
                    String value = (String) textState.getValue();
                    composer.U(-67354514);
                    Object cachedHost = composer.K();
                    if (cachedHost == E.l_2.a) {
                        cachedHost = new StateSetter(textState, 5);
                        composer.e0(cachedHost);
                    }
                    Function1 onChange = (Function1) cachedHost;
                    composer.p(false);
                    LauncherScreens.ActionRow("Username", value, onChange, "optional", false, composer, 3462, 16);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                E.p_2 composer = (E.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    f0_2 textState = this.state;
                    String value = (String) textState.getValue();
                    composer.U(-67351730);
                    Object cachedHost = composer.K();
                    if (cachedHost == E.l_2.a) {
                        cachedHost = new StateSetter(textState, 6);
                        composer.e0(cachedHost);
                    }
                    Function1 onChange = (Function1) cachedHost;
                    composer.p(false);
                    // Unlike the other rows, this one passes true as the fifth argument and uses
                    // the flag values 28038 and 0.
                    LauncherScreens.ActionRow("Password", value, onChange, "optional", true, composer, 28038, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Function2 inner = (Function2) p0;
                E.p_2 composer = (E.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.h(inner) ? 4 : 2;
                }
                if ((changed & 0x13) == 18 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(1398476639);
                    if (((String) this.state.getValue()).length() == 0) {
                        // Differs from case 0 only in the third argument, 18 instead of 16, and
                        // the U key.
                        BookUiKt.bodyText("Search apps", null, 18, null, true, 0, null, composer, 24966, 106);
                    }
                    composer.p(false);
                    inner.invoke(composer, Integer.valueOf(changed & 0xe));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                E.p_2 composer = (E.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    f0_2 query = this.state;
                    // Clear button only while there is text to clear
                    if (((String) query.getValue()).length() > 0) {
                        // U and its p(false) are called only when there is text; with empty text
                        // the else branch draws nothing.
                        composer.U(-67459063);
                        Object cachedHost = composer.K();
                        if (cachedHost == E.l_2.a) {
                            // The clear callback is a StateResetAction of kind 19 over the same
                            // query state, obtained through K() and e0 like the setters in cases 1
                            // to 4.
                            cachedHost = new StateResetAction(query, 19);
                            composer.e0(cachedHost);
                        }
                        Function0 onClear = (Function0) cachedHost;
                        composer.p(false);
                        BookUiKt.iconButton("x", onClear, null, 22, (app.compose.Composer) composer, 3126, 4);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Function2 inner = (Function2) p0;
                E.p_2 composer = (E.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.h(inner) ? 4 : 2;
                }
                if ((changed & 0x13) == 18 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(2089245316);
                    if (((String) this.state.getValue()).length() == 0) {
                        BookUiKt.bodyText("Search icons", null, 16, null, true, 0, null, composer, 24966, 106);
                    }
                    composer.p(false);
                    inner.invoke(composer, Integer.valueOf(changed & 0xe));
                }
                return Unit.INSTANCE;
            }
            default: {
                E.p_2 composer = (E.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Shows the state's text directly, and p0 is ignored here.
                    BookUiKt.bodyText((String) this.state.getValue(), null, 14, null, true, 4, null, composer, 221568, 74);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
