// Stand-in for DeepLinkDispatch (served jars don't fit the generated code): only what the app calls.
package com.airbnb.deeplinkdispatch.handler;

/** Only named as a type by the generated delegate; the app's routes have no typed parameters. */
public final class TypeConverters {
}
