// Stand-in for DeepLinkDispatch (served jars don't fit the generated code): only what the app calls.
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {
    private Utils() {}

    /** Joins the generated string chunks of a match index back into its bytes. */
    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder sb = new StringBuilder();
        for (String s : strings) sb.append(s);
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
