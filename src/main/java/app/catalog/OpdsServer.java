/*
 * Immutable settings for one OPDS server: an id, a display name, a URL, and the username and
 * password used with it. equals compares all five fields, hashCode combines them in the same
 * order, and toString prints each of them.
 */
package app.catalog;

import app.loader.PathUtils;
import app.reader.ComposeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OpdsServer {

    public final String id;
    public final String name;
    public final String password;
    public final String url;
    public final String username;

    /**
     * Only username and password are checked for null; id, name and url are stored as given.
     */
    public OpdsServer(String id, String name, String url, String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.id = id;
        this.name = name;
        this.url = url;
        this.username = username;
        this.password = password;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpdsServer)) {
            return false;
        }
        OpdsServer opdsServer = (OpdsServer) obj;
        // The credentials take part in equality, so the same URL with a changed password counts as
        // a different server.
        return Intrinsics.areEqual(this.id, opdsServer.id) && 
            Intrinsics.areEqual(this.name, opdsServer.name) && 
            Intrinsics.areEqual(this.url, opdsServer.url) && 
            Intrinsics.areEqual(this.username, opdsServer.username) && 
            Intrinsics.areEqual(this.password, opdsServer.password);
    }

    public final int hashCode() {
        // id is not checked and may be null, in which case it contributes 0 to the hash.
        return this.password.hashCode() + ComposeUtils.combineHash(ComposeUtils.combineHash(ComposeUtils.combineHash((this.id == null ? 0 : this.id.hashCode()) * 31, 31, this.name), 31, this.url), 31, this.username);
    }

    public final String toString() {
        return PathUtils.appendAndFinish(new StringBuilder("OpdsServer(id=").append(this.id).append(", name=")
                .append(this.name).append(", url=").append(this.url).append(", username=").append(this.username)
                .append(", password="), this.password, ")");
    }
}
