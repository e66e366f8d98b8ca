// Stand-in for DeepLinkDispatch (served jars don't fit the generated code): only what the app calls.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the URI templates a method (returning an Intent) or an activity handles. Kept at run
 * time: the stand-in registry reads these annotations to route links.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface DeepLink {
    /** Intent extra set to true on every intent started from a deep link. */
    String IS_DEEP_LINK = "is_deep_link_flag";
    /** Intent extra holding the matched URI. */
    String URI = "deep_link_uri";

    String[] value();
}
