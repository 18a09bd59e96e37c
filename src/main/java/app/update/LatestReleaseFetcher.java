/*
 * Coroutine body that downloads a JSON release manifest and turns it into a Release, or returns
 * null when the published version code is not above a fixed threshold. The manifest location comes
 * from the updates.manifest system property with a built-in default, and it is read both to fetch
 * the manifest and to resolve the APK path.
 */
package app.update;

import kotlin.coroutines.Continuation;
import kotlin.io.TextStreamsKt;
import kotlin.ResultKt;
import app.tree.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.net.URI;
import java.net.URL;

import org.json.JSONObject;

public final class LatestReleaseFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation f(Continuation continuation, Object value) {
        return new LatestReleaseFetcher(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LatestReleaseFetcher) f((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            byte[] bytes = TextStreamsKt.readBytes(new URL(System.getProperty("updates.manifest", "https://updates.example/latest.json")));
            JSONObject json = new JSONObject(new String(bytes, Charsets.UTF_8));
            // getInt and getString throw JSONException when versionCode, versionName, apk or
            // sha256 is missing, so a partial manifest fails the whole call rather than yielding
            // null.
            int versionCode = json.getInt("versionCode");
            String versionName = json.getString("versionName");
            Intrinsics.checkNotNullExpressionValue(versionName, "getString(...)");
            // Relative apk values resolve against the manifest URL: with the manifest at
            // /releases/latest.json, an apk value of app.apk becomes /releases/app.apk, while an
            // absolute URL is kept as is.
            String apkUrl = new URI(System.getProperty("updates.manifest", "https://updates.example/latest.json")).resolve(json.getString("apk")).toString();
            Intrinsics.checkNotNullExpressionValue(apkUrl, "toString(...)");
            String sha256 = json.getString("sha256");
            Intrinsics.checkNotNullExpressionValue(sha256, "getString(...)");
            Release release = new Release(versionCode, versionName, apkUrl, sha256);
            return versionCode > 29881288 ? release : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public LatestReleaseFetcher(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
