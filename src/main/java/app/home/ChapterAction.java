/*
 * Passes the externalReading value of the captured HomeUiState to the host's onOpenExternalReading
 * callback; both branches do the same, so kind does not change the outcome.
 */
package app.home;

import app.functions.Function0;
import kotlin.Unit;

public final class ChapterAction implements Function0 {
    public final int kind;
    public final HomeCallbacks host;
    public final HomeUiState chapter;

    public ChapterAction(HomeCallbacks host, HomeUiState chapter, int kind) {
        this.kind = kind;
        this.host = host;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                host.onOpenExternalReading.invoke(chapter.externalReading);
                return Unit.INSTANCE;
            }
            default: {
                host.onOpenExternalReading.invoke(chapter.externalReading);
                return Unit.INSTANCE;
            }
        }
    }
}
