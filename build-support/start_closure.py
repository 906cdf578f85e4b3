#!/usr/bin/env python3
"""The app's start closure: the source files reachable from the application class and the
manifest's components through imports, same-package names and qualified names. Prints how many are
still out of the build, by part; lists them (PART=<part> for one part's; ROOTS=1 for those with
errors of their own in the last all-parts probe, /tmp/probe-all/errors-*.txt).

  python3 build-support/start_closure.py"""
import os, re, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import probe
SRC = probe.SRC
files = probe.all_sources()
owner = {}; pkgof = {}; bypkg = {}
texts = {}
for rel in files:
    t = open(os.path.join(SRC, rel), encoding='utf-8', errors='replace').read()
    texts[rel] = t
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    pkgof[rel] = pkg
    for name in probe.DECL.findall(t):
        owner.setdefault(f'{pkg}.{name}', rel)
        bypkg.setdefault(pkg, {}).setdefault(name, rel)
    base = os.path.basename(rel).rsplit('.', 1)[0]
    owner.setdefault(f'{pkg}.{base}', rel); bypkg.setdefault(pkg, {}).setdefault(base, rel)
WORD = re.compile(r'\b[A-Z]\w*\b')
FQ = re.compile(r'\b((?:[a-z_]\w*\.)+[A-Z]\w*)')
def deps(rel):
    t = texts[rel]; out = set()
    for imp in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', t, re.M):
        p = imp.split('.')
        for i in range(len(p), 1, -1):
            o = owner.get('.'.join(p[:i]))
            if o: out.add(o); break
    same = bypkg.get(pkgof[rel], {})
    for w in set(WORD.findall(t)):
        if w in same: out.add(same[w])
    for fq in set(FQ.findall(t)):
        o = owner.get(fq)
        if o: out.add(o)
    out.discard(rel); return out
man = open(os.path.join(probe.ROOT, "src", "main", "AndroidManifest.xml")).read()
roots = {'velrato/android/virtuagym/Virtuagym.kt'}
for n in re.findall(r'android:name="([\w.]+)"', man):
    o = owner.get(n)
    if o: roots.add(o)
seen = set(); todo = list(roots)
while todo:
    r = todo.pop()
    if r in seen: continue
    seen.add(r); todo += deps(r)
excl = set()
for p in probe.PARTS:
    excl |= set(probe.read_patterns(os.path.join(probe.LISTS, f'{p}.txt')))
out = sorted(seen & excl)
from collections import Counter
print('closure', len(seen), 'excluded', len(out), dict(Counter(probe.part_of(r) for r in out)), file=sys.stderr)
part = os.environ.get('PART')
if os.environ.get('ROOTS'):
    own = set()
    import glob
    for f in glob.glob('/tmp/probe-all/errors-*.txt'):
        cur = None
        for line in open(f):
            if line.startswith('== '): cur = line[3:].strip()
            elif cur and 'imports a file that fails' not in line: own.add(cur)
    out = [r for r in out if r in own]
for r in out:
    if not part or probe.part_of(r) == part: print(r)
