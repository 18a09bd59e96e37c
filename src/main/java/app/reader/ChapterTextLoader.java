/*
 * Loads the plain text of one element from a book chapter. invokeSuspend reads the chapter at
 * index from the EpubBook, either as text or as bytes decoded as UTF-8. It then extracts the HTML
 * of the element named by the path's fragment and renders that HTML to a plain string. create
 * copies the constructor arguments into a fresh instance tied to the given scope, and invoke runs
 * that copy's invokeSuspend at once with Unit. Any exception is caught and becomes null, so
 * callers get either the text or null.
 */
package app.reader;

import android.text.Html;

import app.html.ComposeHelpers;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

/**
 * One template instance holds the path, book and chapter index; every run goes through create,
 * which builds a separate copy carrying the scope.
 */
public final class ChapterTextLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final String path;

    public final EpubBook resources;

    public final int index;

    /**
     * super(2, continuation) gives the lambda an arity of two, matching the (scope, continuation)
     * pair that invoke receives.
     */
    public ChapterTextLoader(String path, EpubBook bookResources, int i, Continuation continuation) {
        super(2, continuation);
        this.path = path;
        this.resources = bookResources;
        this.index     = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The template's own fields are left untouched; only the new copy gets the scope assigned.
        ChapterTextLoader loader = new ChapterTextLoader(path, this.resources, index, continuation);
        loader.scope = value;
        return loader;
    }

    @Override
    public final Object invoke(Object scopeValue, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)scopeValue;
        return ((ChapterTextLoader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        Object value;
        // Rethrows if the value passed in is a Result failure; invoke always passes Unit, which is
        // not one.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        String path = this.path;
        try {
            // Fragment id after '#', empty when the path has none
            String anchor = s2.j_2.m0(path, '#', "");
            boolean hasHash = s2.q_2.L(path, "#", false);
            try {
                String chapterText;
                // A path containing '#' reads the chapter as text by index alone; a path without
                // it reads raw bytes for that index and path and decodes them as UTF-8.
                if (hasHash) {
                    chapterText = resources.readChapterText(index);
                } else {
                    byte[] chapterBytes = resources.readChapterBytes(index, path);
                    Intrinsics.checkNotNullExpressionValue(chapterBytes, "resource(...)");
                    chapterText = new String(chapterBytes, Charsets.UTF_8);
                }
                // An empty anchor skips extraction entirely, so elementHtml stays null and the
                // method returns null even when the chapter was read successfully.
                String elementHtml = anchor.length() == 0 ? null : ComposeHelpers.extractElementHtml(chapterText, anchor);
                // The element's HTML goes through Html.fromHtml with flags 63, then toString, then
                // s2.j_2.t0, and a final toString gives the returned string.
                value = elementHtml != null ? s2.j_2.t0(Html.fromHtml(elementHtml, 63).toString()).toString() : null;
            } catch (Throwable th) {
                value = ResultKt.createFailure(th);
            }
        } catch (Throwable th2) {
            value = ResultKt.createFailure(th2);
        }
        // Failures caught by either handler are stored as Result.Failure and mapped to null here,
        // so reading errors never reach the caller as exceptions.
        return value instanceof Result.Failure ? null : value;
    }
}
