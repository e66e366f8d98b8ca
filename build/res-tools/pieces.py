#!/usr/bin/env python3
"""Write OUT/pieces.json (every int field of the first commit's R pieces, by class) and
OUT/used.json (every R.<type>.<name> the code reads; R.ViewIds and R.id together as ViewIds).
usage: pieces.py OUT_DIR [SRC_DIR]"""
import json, os, re, sys
from collections import defaultdict
out, src = sys.argv[1], (sys.argv[2] if len(sys.argv) > 2 else 'src/main/java/io/ralsavio/job')
d, used = defaultdict(dict), defaultdict(set)
for f in sorted(os.listdir(src)):
    if re.match(r'R(\.\d)?\.java$', f):
        cur = None
        for line in open(os.path.join(src, f)):
            m = re.search(r'class (\w+)', line)
            if m and m.group(1) != 'R':
                cur = m.group(1)
            m = re.search(r'public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
            if m and cur:
                d[cur][m.group(1)] = int(m.group(2), 0)
for root, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.kt', '.java')) and not re.match(r'R(\.\d)?\.java$', f):
            s = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'(?<![\w.])(?:io\.ralsavio\.job\.)?R\.([a-zA-Z]+)\.(\w+)', s):
                used['ViewIds' if m.group(1) == 'id' else m.group(1)].add(m.group(2))
json.dump(d, open(os.path.join(out, 'pieces.json'), 'w'), indent=0)
json.dump({k: sorted(v) for k, v in used.items()}, open(os.path.join(out, 'used.json'), 'w'), indent=0)
