/*
 * Checked exception that carries the catalog server, the requested resource, the document URL and
 * the JSON response. Its message is the response's "description" (optString gives "" when the key
 * is missing), or a fixed sign-in text when s2.j_2.Z holds for that value.
 */
package app.opds;

import app.catalog.OpdsServer;

import org.json.JSONObject;

public final class CatalogSignInException extends Exception {
    public final OpdsServer server;
    public final String resource;
    public final String documentUrl;
    public final JSONObject response;

    public CatalogSignInException(OpdsServer server, String str, String str2, JSONObject jSONObject) {
        super(s2.j_2.Z(jSONObject.optString("description")) ? "This catalog requires sign-in" : jSONObject.optString("description"));
        k2.h_2.e(server, "server");
        k2.h_2.e(str, "resource");
        k2.h_2.e(str2, "documentUrl");
        this.server = server;
        this.resource = str;
        this.documentUrl = str2;
        this.response = jSONObject;
    }
}
