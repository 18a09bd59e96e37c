/*
 * One-argument callback that receives a new layout result for a text field and brings the field's
 * selection state in line with it. It stores the result on TextFieldState and on its layout cache.
 * Only while the field is active does it update handle visibility and the selection range for the
 * current mode and run SelectionHelper.updateState. Last, it sends the field value, the cached
 * selection and the computed bounds to the field's text input session, but only when the field is
 * focused and that session is still the current one. The captured values are fixed at
 * construction, while the shared state object is changed on every call.
 */
package app.textfield;

import app.catalog.ui.ComposeHelpersKt;
import app.compose.MutableState;
import app.functions.RangeCallback;
import app.launcher2.UiHelpers;
import app.loader.SelectionController;
import app.mapping.OffsetCallback;
import app.platform.ActiveLayoutProvider;
import app.platform.LayoutProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionUpdater extends Lambda implements Function1 {
    public final TextFieldState $state;
    public final boolean $active;
    public final LayoutProvider $layoutProvider;
    public final SelectionController $autoScroll;
    public final D0.x_2 $textFieldValue;
    public final OffsetCallback $focusRequester;

    public SelectionUpdater(TextFieldState textFieldState, boolean active, LayoutProvider layoutProvider, SelectionController selectionController, D0.x_2 textFieldValue, OffsetCallback offsetCallback) {
        this.$state = textFieldState;
        this.$active = active;
        this.$layoutProvider = layoutProvider;
        this.$autoScroll = selectionController;
        this.$textFieldValue = textFieldValue;
        this.$focusRequester = offsetCallback;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        m0.r_2 result = (m0.r_2) obj;
        // The result is stored first so that cache.layoutResult, read further down as the
        // coordinates for the input session, is the one passed to this call.
        this.$state.layoutResult = result;
        LayoutCache cacheOrNull = this.$state.getLayoutCache();
        if (cacheOrNull != null) {
            cacheOrNull.layoutResult = result;
        }
        // When the field is not active, only the stored layout result changes, and the method
        // returns Unit without touching selection or the input session.
        if (this.$active) {
            // Modes other than Selection and Cursor leave the handle state alone and go straight
            // on to updateState.
            SelectionMode modeState = this.$state.getMode();
            if (modeState == SelectionMode.Selection) {
                // Handles are enabled only when a selection is active and the layout provider
                // reports itself active; $layoutProvider has to be an ActiveLayoutProvider here or
                // the cast throws.
                if (((Boolean) this.$state.hasActiveSelection.getValue()).booleanValue() && ((ActiveLayoutProvider) this.$layoutProvider).isActive()) {
                    this.$autoScroll.enableHandles();
                } else {
                    this.$autoScroll.disableHandles();
                }
                // Start and end handle visibility are worked out separately, with true passed for
                // the start handle and false for the end handle.
                Boolean isOffsetInBounds = ComposeHelpersKt.isOffsetInBounds(this.$autoScroll, true);
                this.$state.startHandleVisible.setValue(isOffsetInBounds);
                Boolean isOffsetInBounds2 = ComposeHelpersKt.isOffsetInBounds(this.$autoScroll, false);
                this.$state.endHandleVisible.setValue(isOffsetInBounds2);
                MutableState selectionRangeState = this.$state.selectionRangeState;
                selectionRangeState.setValue(x0.E_2.b(this.$textFieldValue.b));
            } else if (this.$state.getMode() == SelectionMode.Cursor) {
                MutableState isVisible = this.$state.selectionRangeState;
                isVisible.setValue(ComposeHelpersKt.isOffsetInBounds(this.$autoScroll, true));
            }
            TextFieldState state = this.$state;
            D0.x_2 textFieldValue = this.$textFieldValue;
            OffsetCallback focusRequester = this.$focusRequester;
            // Runs for every mode while the field is active, after the handle updates above.
            SelectionHelper.updateState(state, textFieldValue, focusRequester);
            LayoutCache cache = this.$state.getLayoutCache();
            // The session is updated only when all of these hold: there is a cache, a session,
            // focus, coordinates for which u() returns true, and an end layout. If any is missing,
            // nothing is sent.
            if (cache != null) {
                D0.E_2 textInputSession = this.$state.textInputSession;
                if (textInputSession != null && this.$state.isFocused()) {
                    m0.r_2 coordinates = cache.layoutResult;
                    if (coordinates != null && coordinates.u()) {
                        m0.r_2 endCoordinates = cache.endLayout;
                        if (endCoordinates != null) {
                            RangeCallback rangeCallback = new RangeCallback(12, coordinates);
                            W.d_2 bounds = UiHelpers.toBoundsRect(coordinates);
                            W.d_2 boundingBox = coordinates.n(endCoordinates, false);
                            // Only update the session that is still the current one.
                            if (Intrinsics.areEqual(textInputSession.a.b.get(), textInputSession)) {
                                x0.C_2 selection = cache.selection;
                                textInputSession.b.f(textFieldValue, focusRequester, selection, rangeCallback, bounds, boundingBox);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
