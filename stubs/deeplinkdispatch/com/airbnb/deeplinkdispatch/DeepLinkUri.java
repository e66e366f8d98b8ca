// Stand-in for DeepLinkDispatch (served jars don't fit the generated code): only what the app calls.
package com.airbnb.deeplinkdispatch;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** A parsed deep link: scheme, host, path segments and query. */
public final class DeepLinkUri {
    private final Uri uri;

    private DeepLinkUri(Uri uri) {
        this.uri = uri;
    }

    /** Returns null for text that is not an absolute URI. */
    public static DeepLinkUri parse(String text) {
        if (text == null) return null;
        Uri uri = Uri.parse(text);
        return uri.getScheme() == null ? null : new DeepLinkUri(uri);
    }

    public String scheme() {
        return uri.getScheme();
    }

    public String host() {
        return uri.getHost() == null ? "" : uri.getHost();
    }

    public List<String> pathSegments() {
        return new ArrayList<>(uri.getPathSegments());
    }

    public List<String> queryParameterNames() {
        return new ArrayList<>(uri.getQueryParameterNames());
    }

    public String queryParameter(String name) {
        return uri.getQueryParameter(name);
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
