#!/usr/bin/env python3
"""Read the ViewBinding classes (src/main/java/io/ralsavio/job/databinding/*.java) and print, as
JSON, what each layout must hold: {layout: {binding, merge, root: [type, id], views: [[id, type]]}}.
A type ending in "Binding" is an <include> of that binding's layout."""
import os, re, sys, json

DB = sys.argv[1] if len(sys.argv) > 1 else 'src/main/java/io/ralsavio/job/databinding'


def snake(name):
    return re.sub(r'(?<!^)(?=[A-Z])', '_', name).lower()


specs = {}
for f in sorted(os.listdir(DB)):
    if not f.endswith('Binding.java'):
        continue
    s = open(os.path.join(DB, f), encoding='utf-8').read()
    code = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    code = re.sub(r'//[^\n]*', '', code)
    imports = {m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'^import ([\w.]+);', code, re.M)}

    def fq(t):
        return imports.get(t, t)
    m = re.search(r'R\.layout\.(\w+)', code)
    layout = m.group(1)
    merge = bool(re.search(r'inflater\.inflate\(R\.layout\.\w+,\s*parent\)', code))
    fields = {m.group(2): fq(m.group(1)) for m in re.finditer(r'public final ([\w.]+) (\w+);', code)}
    rt = re.search(r'private final ([\w.]+) rootView;', code)
    root_type = fq(rt.group(1)) if rt else 'android.view.View'
    # the field that is the root itself
    root_field = None
    m = re.search(r'([\w.]+) (\w+) = \(([\w.]+)\) rootView;', code)
    if m:
        root_field = m.group(2)
    m2 = re.search(r'new \w+Binding\(\s*\([\w.]+\)\s*rootView\s*,', code)
    bind = code[code.find('bind(@NonNull View rootView)'):] if 'bind(@NonNull View rootView)' in code else code
    views = []
    for m in re.finditer(r'\bid\s*=\s*(?:R\.)?(?:id|ViewIds)\.(\w+);\s*(?:([\w.<>]+)\s+)?(\w+)\s*=\s*(?:[\w.]+\.)?findChildViewById', bind):
        vid, ltype, var = m.group(1), m.group(2), m.group(3)
        if not ltype:
            d = re.search(r'([\w.<>]+)\s+%s\s*;' % re.escape(var), bind)
            ltype = d.group(1) if d else 'View'
        # an include: the local is a View, then "XBinding b = XBinding.bind(var)"
        inc = re.search(r'(\w+Binding)\s+\w+\s*=\s*\1\.bind\(%s\)' % re.escape(var), bind)
        if inc:
            views.append([vid, inc.group(1)])
            continue
        t = fields.get(var) or fq(ltype)
        views.append([vid, t])
    # views looked up another way: rootView.findViewById(R.id.x)
    for m in re.finditer(r'findViewById\(R\.(?:id|ViewIds)\.(\w+)\)', bind):
        if m.group(1) not in [v[0] for v in views]:
            views.append([m.group(1), 'android.view.View'])
    root_id = None
    if root_field:
        root_id = snake(root_field)
    specs[layout] = {'binding': f[:-5], 'merge': merge, 'root': [root_type, root_id], 'views': views,
                     'fields': fields}
json.dump(specs, sys.stdout, indent=1, sort_keys=True)
