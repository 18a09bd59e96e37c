package app.reader;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * Kind 1 and 2 give a CSS rule's sort keys (specificity, then source order), kind 3 a regex match's
 * text and kind 7 a font file's cache key (path and modification time).
 */
public final class ReaderLambdas implements Function1 {
    public final int kind;

    public ReaderLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                return ((CssRule) obj).specificity;
            case 2:
                return ((CssRule) obj).order;
            case 3:
                return ((MatchResult) obj).getValue();
            default:
                return ((File) obj).getPath() + ":" + ((File) obj).lastModified();
        }
    }
}
