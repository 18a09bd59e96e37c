package M0;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

/** BackHandler's DisposableEffect (kind 4): adds the callback to the dispatcher for the lifecycle owner and removes it on dispose. */
public final class e_2 implements j2.c_2 {
    public final OnBackPressedDispatcher dispatcher;
    public final LifecycleOwner lifecycleOwner;
    public final c.e_2 callback;
    public final int kind;

    public e_2(OnBackPressedDispatcher dispatcher, LifecycleOwner lifecycleOwner, c.e_2 callback, int kind) {
        this.dispatcher = dispatcher;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object o(Object scope) {
        this.dispatcher.addCallback(this.lifecycleOwner, this.callback);
        c.e_2 added = this.callback;
        return (DisposableEffectResult) added::remove;
    }
}
