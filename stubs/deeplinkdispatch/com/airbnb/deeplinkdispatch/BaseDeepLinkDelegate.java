// Stand-in for DeepLinkDispatch (served jars don't fit the generated code): only what the app calls.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.airbnb.deeplinkdispatch.handler.TypeConverters;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Matches the URI of an activity's intent against the registries and starts the target. */
public class BaseDeepLinkDelegate {
    private static final String TAG = "DeepLinkDelegate";

    private final List<BaseRegistry> registries;
    private final Map<String, String> configurablePathSegmentReplacements;
    // Kept for typed handler parameters; the app's routes take (Context) only.
    private final Function0<TypeConverters> typeConverters;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this(registries, Collections.<String, String>emptyMap());
    }

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries, Map<String, String> configurablePathSegmentReplacements) {
        this(registries, configurablePathSegmentReplacements, null);
    }

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries, Map<String, String> configurablePathSegmentReplacements,
            Function0<TypeConverters> typeConverters) {
        this(registries, configurablePathSegmentReplacements, typeConverters, null, null, null);
    }

    /** errorHandler and the type conversion handlers are accepted and unused (the app passes null / none). */
    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries, Map<String, String> configurablePathSegmentReplacements,
            Function0<TypeConverters> typeConverters, Object errorHandler,
            Function3<DeepLinkUri, Type, ? super String, Integer> typeConversionErrorNullable,
            Function3<DeepLinkUri, Type, ? super String, Integer> typeConversionErrorNonNullable) {
        this.registries = new ArrayList<>(registries);
        this.configurablePathSegmentReplacements = configurablePathSegmentReplacements == null
                ? Collections.<String, String>emptyMap() : configurablePathSegmentReplacements;
        this.typeConverters = typeConverters;
    }

    /**
     * Both forms of dispatchFrom answer a plain boolean in this stub, whereas DeepLinkDispatch's
     * delegate returns a DeepLinkResult that carries the match and any error message.
     */
    public boolean dispatchFrom(Activity activity) {
        return dispatchFrom(activity, activity.getIntent());
    }

    /** Starts the activity of the matching route; false (nothing started) when no route matches. */
    public boolean dispatchFrom(Activity activity, Intent sourceIntent) {
        Uri data = sourceIntent == null ? null : sourceIntent.getData();
        DeepLinkUri uri = data == null ? null : DeepLinkUri.parse(data.toString());
        if (uri == null) {
            Log.w(TAG, "No deep link URI in the intent");
            return false;
        }
        DeepLinkEntry.Match best = null;
        for (BaseRegistry registry : registries) {
            DeepLinkEntry.Match m = registry.match(uri, configurablePathSegmentReplacements);
            if (m != null && m.betterThan(best)) best = m;
        }
        if (best == null) {
            Log.w(TAG, "No registered deep link matches " + uri);
            return false;
        }
        DeepLinkEntry entry = best.entry;
        Bundle params = sourceIntent.getExtras() == null ? new Bundle() : new Bundle(sourceIntent.getExtras());
        for (Map.Entry<String, String> p : best.params.entrySet()) params.putString(p.getKey(), p.getValue());
        for (String name : uri.queryParameterNames()) params.putString(name, uri.queryParameter(name));
        params.putString(DeepLink.URI, data.toString());
        params.putBoolean(DeepLink.IS_DEEP_LINK, true);
        Intent target;
        try {
            target = entry.intentFor(activity, params);
        } catch (Exception e) {
            Log.e(TAG, "Deep link " + entry.template + " failed", e);
            return false;
        }
        target.putExtras(params);
        if (target.getAction() == null) target.setAction(sourceIntent.getAction());
        if (target.getData() == null) target.setData(data);
        activity.startActivity(target);
        return true;
    }
}
