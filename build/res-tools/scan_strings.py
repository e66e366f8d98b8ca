#!/usr/bin/env python3
"""Scan src/main/java for R.string / R.plurals reads and the number of format arguments
each call site passes. Prints JSON {type:{name:[argcounts...]}} (-1 = read without formatting)."""
import os, re, json, sys
from collections import defaultdict
SRC = sys.argv[1] if len(sys.argv) > 1 else 'src/main/java/io/ralsavio/job'

def split_args(s, i):
    """s[i] == '('; return (list of top-level args, index after ')')."""
    depth, args, cur, j = 0, [], '', i
    instr = None
    while j < len(s):
        c = s[j]
        if instr:
            cur += c
            if c == '\\': cur += s[j+1]; j += 2; continue
            if c == instr: instr = None
        elif c in '"\'':
            instr = c; cur += c
        elif c in '([{':
            depth += 1
            if depth > 1: cur += c
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                if cur.strip(): args.append(cur.strip())
                return args, j + 1
            cur += c
        elif c == ',' and depth == 1:
            args.append(cur.strip()); cur = ''
        else:
            cur += c
        j += 1
    return args, j

def enclosing_call(s, pos):
    depth = 0; j = pos - 1
    while j >= 0:
        c = s[j]
        if c in ')]}': depth += 1
        elif c in '([{':
            if depth == 0:
                if c != '(': return None, None
                m = re.search(r'([\w.]+)\s*$', s[:j])
                return (m.group(1) if m else ''), j
            depth -= 1
        j -= 1
    return None, None

def after_format(s, k):
    m = re.match(r'\s*\.format\s*\(', s[k:])
    if m:
        a, _ = split_args(s, k + m.end() - 1)
        return len(a)
    return None

res = defaultdict(lambda: defaultdict(list))
for root, _, fs in os.walk(SRC):
    for f in fs:
        if not f.endswith(('.kt', '.java')) or re.match(r'R(\.\d)?\.java$', f): continue
        s = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
        for m in re.finditer(r'(?<![\w.])(?:io\.ralsavio\.job\.)?R\.(string|plurals)\.(\w+)', s):
            t, name, e = m.group(1), m.group(2), m.end()
            n = -1
            g = re.match(r'\s*\.getResourceWithGender\s*\(', s[e:])
            if g:
                a, k = split_args(s, e + g.end() - 1)
                n = len([x for x in a[1:] if x]) if len(a) > 1 else -1
                res[t][name].append(n); continue
            fn, p = enclosing_call(s, m.start())
            if fn is not None:
                a, k = split_args(s, p)
                first = a[0] if a else ''
                short = fn.split('.')[-1]
                if first.startswith(('R.', 'io.ralsavio')) or first.startswith('id ='):
                    if short in ('getString', 'getText', 'string'):
                        n = len(a) - 1
                    elif short == 'getResourceWithGender':
                        n = len(a) - 2
                    elif short == 'getQuantityString':
                        n = len(a) - 2
                    fa = after_format(s, k)
                    if fa is not None and n <= 0: n = fa
                    if n == 0: n = -1
                    if short in ('getString', 'getResourceWithGender', 'getQuantityString', 'getText', 'string'):
                        fn2, p2 = enclosing_call(s, p)
                        if fn2 and fn2.split('.')[-1] == 'format':
                            a2, _ = split_args(s, p2)
                            n = len(a2) - 1 - (1 if a2 and 'Locale' in a2[0] else 0)
            res[t][name].append(n)
json.dump(res, sys.stdout, indent=0, sort_keys=True)
