// Stand-in for DeepLinkDispatch (served jars don't fit the generated code): only what the app calls.
package com.airbnb.deeplinkdispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One URI template (from a {@link DeepLink} annotation) and the method or activity it opens. */
final class DeepLinkEntry {
    final String template;
    final Class<?> targetClass;
    final Method method; // null: targetClass is an activity to start
    private final String scheme;
    private final String host;
    private final List<String> segments;
    final int placeholders;

    DeepLinkEntry(String template, Class<?> targetClass, Method method) {
        this.template = template;
        this.targetClass = targetClass;
        this.method = method;
        Uri t = Uri.parse(template);
        this.scheme = t.getScheme();
        this.host = t.getHost() == null ? "" : t.getHost();
        this.segments = t.getPathSegments();
        int n = isPlaceholder(host) ? 1 : 0;
        for (String s : segments) if (isPlaceholder(s)) n++;
        this.placeholders = n;
    }

    private static boolean isPlaceholder(String s) {
        return s.startsWith("{") && s.endsWith("}");
    }

    /** A matched entry with the values of its path placeholders. */
    static final class Match {
        final DeepLinkEntry entry;
        final Map<String, String> params;

        Match(DeepLinkEntry entry, Map<String, String> params) {
            this.entry = entry;
            this.params = params;
        }

        boolean betterThan(Match other) {
            return other == null || entry.placeholders < other.entry.placeholders;
        }
    }

    /** The path parameters when the URI matches this template, else null. */
    Map<String, String> match(DeepLinkUri uri, Map<String, String> replacements) {
        if (scheme != null && !scheme.equalsIgnoreCase(uri.scheme())) return null;
        Map<String, String> params = new HashMap<>();
        if (!matchPart(host, uri.host(), params, replacements, true)) return null;
        List<String> actual = uri.pathSegments();
        if (actual.size() != segments.size()) return null;
        for (int i = 0; i < segments.size(); i++) {
            if (!matchPart(segments.get(i), actual.get(i), params, replacements, false)) return null;
        }
        return params;
    }

    private static boolean matchPart(String expected, String actual, Map<String, String> params,
            Map<String, String> replacements, boolean ignoreCase) {
        if (isPlaceholder(expected)) {
            if (actual.isEmpty()) return false;
            params.put(expected.substring(1, expected.length() - 1), actual);
            return true;
        }
        if (expected.startsWith("<") && expected.endsWith(">")) {
            String value = replacements.get(expected.substring(1, expected.length() - 1));
            return value != null && value.equals(actual);
        }
        return ignoreCase ? expected.equalsIgnoreCase(actual) : expected.equals(actual);
    }

    /** Builds the intent to start: calls the annotated method, or targets the annotated activity. */
    Intent intentFor(Context context, Bundle params) throws Exception {
        if (method == null) return new Intent(context, targetClass);
        method.setAccessible(true);
        Object receiver = Modifier.isStatic(method.getModifiers()) ? null : targetClass.getField("INSTANCE").get(null);
        Class<?>[] types = method.getParameterTypes();
        Object result = types.length == 2
                ? method.invoke(receiver, context, params)
                : method.invoke(receiver, context);
        // This stub accepts only an Intent result and throws on anything else, unlike
        // DeepLinkDispatch, which also lets an annotated method return a TaskStackBuilder.
        if (!(result instanceof Intent)) {
            throw new IllegalStateException(template + ": " + method + " did not return an Intent");
        }
        return (Intent) result;
    }
}
