#!/usr/bin/env python3
"""Copy each unpacked AAR's res/ to LIBRES/<name>/ with the rewrites Debian's aapt (v1) needs.

usage: libres.py AAR_DIR LIBRES_DIR FRAMEWORK_ATTRS_FILE
Prints one line per library with resources or symbols: "<lib dir> <res copy or -> <package or ->".
A library whose copy is newer than its AAR folder is not copied again.

Rewrites (on the copies only):
 1. folders qualified -v30 and higher are dropped (they name API 31+ framework resources);
    locale-qualified values folders are dropped too (not needed here, and slow to compile);
 2. <macro> values are inlined where referenced (@macro/x) and the definitions dropped;
 3. <id name="x"/> becomes <item type="id" name="x"/>;
 4. <dimen>NN%</dimen> becomes <item type="dimen" format="fraction">;
 5. android: attributes unknown to the framework (API 29) are dropped from XML attributes and
    style items; inside <declare-styleable> they become an app attr "android_X" (declared in
    LIBRES/_placeholders) so the styleable field (e.g. ColorStateListItem_android_lStar) remains;
 6. format= is stripped from re-declared android: attrs;
 7. "@id/ becomes "@+id/ in layouts (forward references).
"""
import os, re, sys, shutil

AAR, OUT, FWATTRS = sys.argv[1:4]
fw = set(open(FWATTRS).read().split())
placeholders = set()

QUAL_V = re.compile(r'-v(\d+)(?:$|-)')
LOCALE = re.compile(r'^values-(?:[a-z]{2,3}(?:-r[A-Z]{2})?|b\+[a-zA-Z+0-9]+)(?:-|$)')
KEEP_QUAL = {'values-land', 'values-port', 'values-large', 'values-night', 'values-ldrtl',
             'values-ldltr', 'values-small', 'values-xlarge', 'values-watch', 'values-h720dp',
             'values-sw600dp', 'values-hdpi', 'values-television'}


def keep_folder(name):
    m = QUAL_V.search(name)
    if m and int(m.group(1)) >= 30:
        return False
    if name.startswith('values-'):
        base = re.sub(r'-v\d+$', '', name)
        if any(base == k or base.startswith(k + '-') for k in KEEP_QUAL):
            return True
        if LOCALE.match(name):
            return False
    return True


ANDROID_ATTR = re.compile(r'\sandroid:([A-Za-z_0-9]+)\s*=\s*"[^"]*"')


def fix_android_attrs(text):
    def repl(m):
        return m.group(0) if m.group(1) in fw else ''
    return ANDROID_ATTR.sub(repl, text)


def fix_values(text, macros):
    # 2. macros
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>\s*', '', text, flags=re.S)
    if macros:
        for _ in range(5):
            new = re.sub(r'@macro/([A-Za-z_0-9.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
    # 3. <id name=".."/>
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # 4. fraction dimens
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # 5. style items naming unknown android attrs
    text = re.sub(r'<item\s+name="android:([A-Za-z_0-9]+)"[^>]*?(?:/>|>.*?</item>)\s*',
                  lambda m: m.group(0) if m.group(1) in fw else '', text, flags=re.S)

    # 5./6. declare-styleable android attrs
    def styleable(m):
        body = m.group(0)

        def attr(a):
            name = a.group(1)
            if name not in fw:
                placeholders.add(name)
                return '<attr name="android_%s"/>' % name
            return '<attr name="android:%s"/>' % name
        return re.sub(r'<attr\b[^>]*?\bname="android:([A-Za-z_0-9]+)"[^>]*?(?:/>|>.*?</attr>)', attr, body, flags=re.S)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
    # 6. top-level re-declared android attrs keep no format
    text = re.sub(r'<attr\b([^>]*?)\sformat="[^"]*"([^>]*?\bname="android:)', r'<attr\1\2', text)
    text = re.sub(r'(<attr\s+name="android:[A-Za-z_0-9]+")\s+format="[^"]*"', r'\1', text)
    return fix_android_attrs(text)


def collect_macros(res):
    macros = {}
    for d in os.listdir(res):
        if not d.startswith('values'):
            continue
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith('.xml'):
                t = open(os.path.join(res, d, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    return macros


def copy_res(src, dst):
    macros = collect_macros(src)
    for d in sorted(os.listdir(src)):
        if not keep_folder(d):
            continue
        sd, dd = os.path.join(src, d), os.path.join(dst, d)
        os.makedirs(dd, exist_ok=True)
        for f in os.listdir(sd):
            sf, df = os.path.join(sd, f), os.path.join(dd, f)
            if not f.endswith('.xml'):
                shutil.copyfile(sf, df)
                continue
            t = open(sf, encoding='utf-8').read()
            if d.startswith('values'):
                t = fix_values(t, macros)
            else:
                if macros:
                    t = re.sub(r'@macro/([A-Za-z_0-9.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
                t = fix_android_attrs(t)
                if d.startswith('layout'):
                    t = t.replace('"@id/', '"@+id/')
            open(df, 'w', encoding='utf-8').write(t)


def package_of(lib):
    mf = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.exists(mf):
        return None
    m = re.search(r'\bpackage="([^"]+)"', open(mf, encoding='utf-8').read())
    return m.group(1) if m else None


os.makedirs(OUT, exist_ok=True)
lines = []
for name in sorted(os.listdir(AAR)):
    lib = os.path.join(AAR, name)
    if not os.path.isdir(lib):
        continue
    res = os.path.join(lib, 'res')
    rtxt = os.path.join(lib, 'R.txt')
    has_syms = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
    pkg = package_of(lib) if has_syms else None
    dst = os.path.join(OUT, name)
    if os.path.isdir(res) and os.listdir(res):
        stamp = os.path.join(OUT, name + '.stamp')
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(lib)):
            shutil.rmtree(dst, ignore_errors=True)
            copy_res(res, dst)
            ph = sorted(placeholders)
            open(stamp, 'w').write('\n'.join(ph))
        else:
            placeholders.update(open(stamp).read().split())
        lines.append('%s %s %s' % (lib, dst, pkg or '-'))
    elif pkg:
        lines.append('%s - %s' % (lib, pkg))

ph_dir = os.path.join(OUT, '_placeholders', 'values')
os.makedirs(ph_dir, exist_ok=True)
with open(os.path.join(ph_dir, 'attrs.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for p in sorted(placeholders):
        f.write('    <attr name="android_%s" format="reference|color|float|dimension|integer|boolean|string"/>\n' % p)
    f.write('</resources>\n')
lines.append('- %s -' % os.path.join(OUT, '_placeholders'))
print('\n'.join(lines))
