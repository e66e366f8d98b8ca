// Stand-in for DeepLinkDispatch (served jars don't fit the generated code): only what the app calls.
package com.airbnb.deeplinkdispatch;

import java.io.File;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The deep links of one module. The generated match index is not decoded here (the checked-in one
 * is empty): on first use the registry reads the {@link DeepLink} annotations of the classes in
 * its own package (the package of the generated registry subclass) from the class path.
 */
public abstract class BaseRegistry {
    private final Set<String> pathSegmentReplacementKeys;
    private List<DeepLinkEntry> entries;

    public BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.pathSegmentReplacementKeys = new HashSet<>(Arrays.asList(pathSegmentReplacementKeys));
    }

    synchronized List<DeepLinkEntry> entries() {
        if (entries == null) entries = readAnnotatedEntries(getClass());
        return entries;
    }

    /** The best entry for the URI (fewest placeholders) with its path parameters, or null. */
    DeepLinkEntry.Match match(DeepLinkUri uri, Map<String, String> replacements) {
        DeepLinkEntry.Match best = null;
        for (DeepLinkEntry entry : entries()) {
            Map<String, String> params = entry.match(uri, replacements);
            DeepLinkEntry.Match m = params == null ? null : new DeepLinkEntry.Match(entry, params);
            if (m != null && m.betterThan(best)) best = m;
        }
        return best;
    }

    private static List<DeepLinkEntry> readAnnotatedEntries(Class<?> anchor) {
        List<DeepLinkEntry> result = new ArrayList<>();
        for (Class<?> c : classesInPackageOf(anchor)) {
            try {
                DeepLink onClass = c.getAnnotation(DeepLink.class);
                if (onClass != null) for (String t : onClass.value()) result.add(new DeepLinkEntry(t, c, null));
                for (Method m : c.getDeclaredMethods()) {
                    DeepLink a = m.getAnnotation(DeepLink.class);
                    if (a != null) for (String t : a.value()) result.add(new DeepLinkEntry(t, c, m));
                }
            } catch (Throwable unloadable) {
                // a class of the package that can't be loaded here holds no route we can use
            }
        }
        return result;
    }

    private static List<Class<?>> classesInPackageOf(Class<?> anchor) {
        String name = anchor.getName();
        String pkg = name.substring(0, name.lastIndexOf('.'));
        String path = pkg.replace('.', '/');
        ClassLoader loader = anchor.getClassLoader();
        Set<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) for (String f : files) {
                        if (f.endsWith(".class")) names.add(pkg + "." + f.substring(0, f.length() - 6));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection conn = (JarURLConnection) url.openConnection();
                    conn.setUseCaches(false);
                    try (JarFile jar = conn.getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                                names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list the classes of " + pkg, e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            try {
                classes.add(Class.forName(n, false, loader));
            } catch (Throwable unloadable) {
                // skipped, see readAnnotatedEntries
            }
        }
        return classes;
    }
}
