/*
 * Handles a tap on a text field at a given position. An unfocused field calls the focus manager,
 * and a focused but disabled field hides its toolbar. Then, if the field is focused and
 * $longPressHandler is true, a tap outside Selection mode collapses the selection to the tapped
 * character offset and may switch to Cursor mode, while a tap in Selection mode is passed to the
 * selection controller's onLongPress.
 */
package app.textfield;

import app.loader.SelectionController;
import app.mapping.OffsetCallback;
import app.platform.TextToolbarImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TapGestureHandler extends Lambda implements Function1 {
    public final TextFieldState $state;
    public final V.p_2 $focusManager;
    public final boolean $enabled;
    public final boolean $longPressHandler;
    public final SelectionController $cursorHandler;
    public final OffsetCallback $selectionEnabled;

    public TapGestureHandler(TextFieldState textFieldState, V.p_2 focusManager, boolean enabled, boolean longPressHandler, SelectionController selectionController, OffsetCallback offsetCallback) {
        this.$state = textFieldState;
        this.$focusManager = focusManager;
        this.$enabled = enabled;
        this.$longPressHandler = longPressHandler;
        this.$cursorHandler = selectionController;
        this.$selectionEnabled = offsetCallback;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        long position = ((W.c_2) obj).a;
        if (!this.$state.isFocused()) {
            this.$focusManager.b();
        } else if (!this.$enabled) {
            TextToolbarImpl textToolbarImpl = (TextToolbarImpl) this.$state.toolbar;
            if (textToolbarImpl != null) {
                textToolbarImpl.hide();
            }
        }
        // isFocused is read again here rather than reused from the first check, so its value after
        // the focus call decides whether the tap goes on.
        if (this.$state.isFocused() && this.$longPressHandler) {
            SelectionMode modeState = this.$state.getMode();
            if (modeState != SelectionMode.Selection) {
                LayoutCache cacheOrNull = this.$state.getLayoutCache();
                // Without a layout cache the position cannot be mapped to an offset, so the tap
                // changes nothing further.
                if (cacheOrNull != null) {
                    int offset = cacheOrNull.getOffsetForPosition(position, true);
                    // The tapped offset is reported to the callback before the field value is
                    // replaced.
                    this.$selectionEnabled.onOffset(offset);
                    // Collapse the selection to the tapped offset.
                    D0.x_2 value = D0.x_2.a((D0.x_2) this.$state.textFieldValueHolder.value, null, n.u_2.l(offset, offset), 5);
                    this.$state.textFieldValueState.invoke(value);
                    // Cursor mode is set only when the text is non-empty; on an empty buffer the
                    // selection is still collapsed but the mode stays as it was.
                    if (this.$state.editState.buffer.text.length() > 0) {
                        this.$state.modeState.setValue(SelectionMode.Cursor);
                    }
                }
            } else {
                W.c_2 offset = new W.c_2(position);
                this.$cursorHandler.onLongPress(offset);
            }
        }
        return Unit.INSTANCE;
    }
}
