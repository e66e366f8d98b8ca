#!/usr/bin/env python3
"""Check the generated R of io.ralsavio.job against the first commit's R pieces and the code.
usage: check_ids.py GENERATED_R_JAVA [SRC_DIR]"""
import os, re, sys
from collections import defaultdict
gen, src = sys.argv[1], (sys.argv[2] if len(sys.argv) > 2 else 'src/main/java/io/ralsavio/job')
R = defaultdict(dict)
cur = None
for line in open(gen):
    m = re.search(r'public static final class (\w+)', line)
    if m:
        cur = m.group(1)
    m = re.search(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
    if m and cur:
        R[cur][m.group(1)] = int(m.group(2), 0)
    m = re.search(r'public static (?:final )?int\[\] (\w+)', line)
    if m and cur:
        R[cur][m.group(1)] = -1
same = diff = missing = 0
bad = defaultdict(list)
for f in sorted(os.listdir(src)):
    if not re.match(r'R(\.\d)?\.java$', f):
        continue
    cur = None
    for line in open(os.path.join(src, f)):
        m = re.search(r'class (\w+)', line)
        if m and m.group(1) != 'R':
            cur = 'id' if m.group(1) == 'ViewIds' else m.group(1)
        m = re.search(r'public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and cur:
            v = R[cur].get(m.group(1))
            if v is None:
                missing += 1; bad['missing ' + cur].append(m.group(1))
            elif v == int(m.group(2), 0):
                same += 1
            else:
                diff += 1; bad['changed ' + cur].append(m.group(1))
print('first-commit R fields: %d same value, %d changed, %d missing' % (same, diff, missing))
for k, v in sorted(bad.items()):
    print('  %s: %d (%s%s)' % (k, len(v), ', '.join(v[:5]), ' ...' if len(v) > 5 else ''))
reads = defaultdict(set)
for root, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.kt', '.java')) and not re.match(r'R(\.\d)?\.java$', f):
            s = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'(?<![\w.])(?:io\.ralsavio\.job\.)?R\.([a-zA-Z]+)\.(\w+)', s):
                reads['id' if m.group(1) == 'ViewIds' else m.group(1)].add(m.group(2))
total = sum(len(v) for v in reads.values())
miss = {t: sorted(n for n in v if n not in R[t]) for t, v in reads.items()}
print('R.<type>.<name> read in the code: %d distinct, %d not in the generated R' % (total, sum(len(v) for v in miss.values())))
for t, v in sorted(miss.items()):
    if v:
        print('  %s: %s' % (t, ', '.join(v)))
