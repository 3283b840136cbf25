#!/usr/bin/env python3
"""Writes the flat androidx dependency list into pom.xml (between the FLAT-DEPS markers).

Why: androidx KMP POMs (Compose 1.7.x, lifecycle 2.8.x, androidx.test ...) name AAR dependencies
without <type>aar</type>, so Maven looks for a .jar that does not exist. `dependency:tree` only
collects (reads POMs, downloads no jar/aar), so it works; this script then takes every resolved
coordinate, reads its POM's <packaging> for the real type, and lists each one directly with
exclusions of *:* (the list is the whole closure, like a lock file).

Run after editing deps/pom.xml:  python3 tools/flatten-deps.py
"""
import os, re, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
# left to the main pom (plain jars with sane POMs, versions managed there)
SKIP_GROUPS = ('org.jetbrains.kotlin:', 'junit:', 'com.android.support:')

def main():
    tree = os.path.join(BASE, 'target', 'deps-tree.txt')
    os.makedirs(os.path.dirname(tree), exist_ok=True)
    subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(BASE, 'deps', 'pom.xml'),
                    'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-DoutputFile=' + tree], check=True)
    coords = {}
    for line in open(tree):
        m = re.search(r'([\w.\-]+):([\w.\-]+):(\w+):(?:([\w.\-]+):)?([\w.\-\[\],]+):(compile|runtime|test|provided)', line)
        if not m or line[0] not in '|+\\ ':
            continue
        g, a, t, cls, v, scope = m.groups()
        if (g + ':').startswith(SKIP_GROUPS):
            continue
        pom = os.path.join(REPO, g.replace('.', '/'), a, v, '%s-%s.pom' % (a, v))
        pk = re.search(r'<packaging>(\w+)</packaging>', open(pom).read()) if os.path.isfile(pom) else None
        typ = pk.group(1) if pk and pk.group(1) in ('aar', 'jar') else (t if t in ('aar', 'jar') else 'jar')
        key = (g, a)
        old = coords.get(key)
        # compile beats runtime beats test
        rank = {'compile': 0, 'provided': 0, 'runtime': 1, 'test': 2}
        # Gradle takes the highest version: so does this list (types jar and aar are one artifact)
        vk = lambda x: [int(n) if n.isdigit() else n for n in re.split(r'[.\-]', x)]
        if old is not None:
            if vk(old[0]) > vk(v):
                v, typ, cls = old[0], old[1], old[3]
            scope = min(scope, old[2], key=rank.get)
        coords[key] = (v, typ, scope, cls)
    out = []
    for (g, a), (v, typ, scope, cls) in sorted(coords.items()):
        out.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s%s'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   % (g, a, v, '<type>aar</type>' if typ == 'aar' else '', '<classifier>%s</classifier>' % cls if cls else '',
                      '' if scope == 'compile' else '<scope>%s</scope>' % ('runtime' if scope == 'runtime' else 'test')))
    p = os.path.join(BASE, 'pom.xml')
    s = open(p).read()
    b = s.index('-->', s.index('FLAT-DEPS BEGIN')) + 3
    e = s.rindex('\n', 0, s.index('<!-- FLAT-DEPS END'))
    s = s[:b] + '\n' + '\n'.join(out) + s[e:]
    open(p, 'w').write(s)
    print('wrote %d dependencies (%d aar) into pom.xml' % (len(out), sum(1 for c in coords.values() if c[1] == 'aar')))

if __name__ == '__main__':
    main()
