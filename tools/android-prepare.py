#!/usr/bin/env python3
"""Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied
every AAR into target/aars/main (runtime scope) and target/aars/test (test scope), repository layout.

0. Unzips each .aar into target/aars-unpacked (only when it changed).
1. Copies the classes of every AAR (classes.jar and libs/*.jar) into target/classes,
   (test-only AARs: target/test-classes), so kotlinc, javac and surefire see them
   (Maven puts no AAR on a class path).
2. Runs Debian's aapt over src/main/res plus every AAR's res/ folder:
   R.java for the app package, every --extra-packages entry and every AAR package
   (AAR code reads <its package>.R at run time), and a resources apk.
3. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
4. Links src/main/java and stubs/*/src/main/java, less the files the exclusion list names, into
   target/src-main, which kotlinc and javac compile.
"""
import argparse, fnmatch, glob, os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

def log(msg):
    print('[android-prepare] ' + msg, flush=True)


STUB = '__android_stub'

def framework_attrs(aapt, framework_res, cache):
    """Names of the android:attr/* that the framework-res.apk given to aapt knows (Debian's: API 29)."""
    if os.path.isfile(cache) and os.path.getmtime(cache) >= os.path.getmtime(framework_res):
        return set(open(cache).read().split())
    out = subprocess.run([aapt, 'dump', 'resources', framework_res], capture_output=True, text=True).stdout
    names = set(re.findall(r' android:attr/(\w+):', out))
    with open(cache, 'w') as f:
        f.write('\n'.join(sorted(names)))
    return names

def fix_res(src, dst, known, stubs):
    """Copy one AAR res/ folder, rewriting what Debian's aapt 1 cannot read:
    <id name=x/> (aapt2 shorthand) -> <item type="id" name=x/>; android: attributes newer than
    the framework-res (e.g. android:lStar, API 31): in <declare-styleable> renamed to a local stub
    attr (R.java field renamed back afterwards), as style <item> or XML attribute dropped."""
    unknown = lambda m: m.group(1) not in known
    # <macro> (aapt2 only): each @macro/x reference gets the macro's value, the macros go
    macros = {}
    for vd in glob.glob(os.path.join(src, 'values*')):
        for f in glob.glob(os.path.join(vd, '*.xml')):
            macros.update(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', open(f, encoding='utf-8').read()))
    def unmacro(t):
        while '@macro/' in t:
            t = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)].strip(), t)
        return t
    for root, dirs, files in os.walk(src):
        # folders for API levels above the framework-res (29) name resources it lacks: left out
        dirs[:] = [d for d in dirs if not any(int(v) > 29 for v in re.findall(r'-v(\d+)', d))]
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s_path, d_path = os.path.join(root, f), os.path.join(dst, rel, f)
            if not f.endswith('.xml'):
                shutil.copy2(s_path, d_path)
                continue
            t = unmacro(open(s_path, encoding='utf-8').read())
            if os.path.basename(root).startswith('values'):
                t = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', t)
                t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
                t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"\s*/>', r'<attr name="\1"/>', t)
                t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                def styleable_attr(m):
                    if m.group(1) in known:
                        return m.group(0)
                    stubs.add(m.group(1))
                    return '<attr name="%s%s"/>' % (m.group(1), STUB)
                t = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', styleable_attr, t)
                t = re.sub(r'<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)',
                           lambda m: '' if unknown(m) else m.group(0), t, flags=re.S)
            else:
                t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m) else m.group(0), t)
                t = t.replace('"@id/', '"@+id/')  # aapt2 takes forward references without '+'

            with open(d_path, 'w', encoding='utf-8') as o:
                o.write(t)

def excluded_matcher(path):
    """Exclusion list: a pattern a line, relative to the project root ('*' also matches '/',
    a trailing '/' names a folder); '!' before a pattern takes files back in; the last match wins."""
    rules = []
    if path and path != 'none' and os.path.isfile(path):
        for line in open(path):
            line = line.split('#', 1)[0].strip()
            if line:
                neg = line.startswith('!')
                line = line.lstrip('!').strip()
                rules.append((neg, line + '*' if line.endswith('/') else line))
    def excluded(rel):
        out = False
        for neg, pat in rules:
            if fnmatch.fnmatchcase(rel, pat):
                out = not neg
        return out
    return excluded

def link_sources(base, target, exclude_file):
    dst = os.path.join(target, 'src-main')
    shutil.rmtree(dst, ignore_errors=True)
    excluded = excluded_matcher(exclude_file)
    roots = [os.path.join(base, 'src', 'main', 'java')] + sorted(glob.glob(os.path.join(base, 'stubs', '*', 'src', 'main', 'java')))
    n = skipped = 0
    for root in roots:
        for d, _, files in os.walk(root):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                src = os.path.join(d, f)
                if excluded(os.path.relpath(src, base)):
                    skipped += 1
                    continue
                out = os.path.join(dst, os.path.relpath(src, root))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.symlink(src, out)
                n += 1
    log('%d source files linked into %s, %d left out by %s' % (n, dst, skipped, exclude_file))

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--basedir', required=True)
    ap.add_argument('--target', required=True)
    ap.add_argument('--framework-res', required=True)
    ap.add_argument('--manifest', default='src/main/AndroidManifest.xml')
    ap.add_argument('--res', default='src/main/res')
    ap.add_argument('--assets', default='src/main/assets')
    ap.add_argument('--extra-packages', default='', help='colon separated extra packages that get an R class')
    ap.add_argument('--aapt', default='aapt')
    ap.add_argument('--min-sdk', default='21')
    ap.add_argument('--target-sdk', default='35')
    ap.add_argument('--exclude-file', default='none')
    a = ap.parse_args()

    base, target = a.basedir, a.target
    aars = os.path.join(target, 'aars')
    classes = os.path.join(target, 'classes')
    gen = os.path.join(target, 'generated-sources', 'r')
    out = os.path.join(target, 'android')
    for d in (classes, gen, out):
        os.makedirs(d, exist_ok=True)
    manifest = os.path.join(base, a.manifest)
    app_pkg = ET.parse(manifest).getroot().get('package')

    # --- unpack every .aar that maven-dependency-plugin copied (again only when it changed)
    unpacked = os.path.join(target, 'aars-unpacked')
    libs = []  # (package, dir, is_main)
    main_aars = set()
    for root, dirs, files in os.walk(os.path.join(aars, 'main')):
        main_aars.update(os.path.relpath(os.path.join(root, f), os.path.join(aars, 'main')) for f in files)
    test_dir = os.path.join(aars, 'test')  # test scope = every AAR, main ones included
    for root, dirs, files in os.walk(test_dir):
        for f in sorted(files):
            if not f.endswith('.aar'):
                continue
            aar = os.path.join(root, f)
            rel = os.path.relpath(aar, test_dir)
            d = os.path.join(unpacked, rel[:-4])
            stamp = d + '.stamp'
            mtime = str(os.path.getmtime(aar))
            if not (os.path.isfile(stamp) and open(stamp).read() == mtime):
                with zipfile.ZipFile(aar) as z:
                    z.extractall(d)
                open(stamp, 'w').write(mtime)
            pkg = ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package')
            libs.append((pkg, d, rel in main_aars))
    libs.sort(key=lambda l: l[1])
    log('%d AARs unpacked under %s' % (len(libs), unpacked))

    # --- 1. AAR classes into target/classes (main scope) / target/test-classes (test only).
    # Redone from scratch whenever the set of AAR jars changes, so no stale class survives.
    test_classes = os.path.join(target, 'test-classes')
    jobs = []
    for pkg, d, is_main in libs:
        jars = [os.path.join(d, 'classes.jar')]
        libdir = os.path.join(d, 'libs')
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, f) for f in sorted(os.listdir(libdir)) if f.endswith('.jar')]
        jobs += [(j, classes if is_main else test_classes) for j in jars if os.path.isfile(j)]
    sig = '\n'.join('%s %s %s' % (os.path.relpath(j, unpacked), os.path.getmtime(j), dest == classes) for j, dest in jobs)
    sig_file = os.path.join(target, 'aar-classes.signature')
    if not (os.path.isfile(sig_file) and open(sig_file).read() == sig):
        for dd in (classes, test_classes):
            shutil.rmtree(dd, ignore_errors=True)
            os.makedirs(dd)
        for jar, dest in jobs:
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.upper().endswith(('.SF', '.RSA', '.DSA')):
                        continue
                    z.extract(n, dest)
        open(sig_file, 'w').write(sig)
        log('extracted %d AAR jars into target/classes and target/test-classes' % len(jobs))
    else:
        log('AAR classes up to date')

    # --- 2. aapt: R.java for every package + resources apk
    known = framework_attrs(a.aapt, a.framework_res, os.path.join(out, 'framework-attrs.txt'))
    fixed_root = os.path.join(target, 'aar-res')
    shutil.rmtree(fixed_root, ignore_errors=True)
    stubs = set()
    res_dirs = [os.path.join(base, a.res)]
    for _, d, _m in libs:
        src = os.path.join(d, 'res')
        if os.path.isdir(src) and os.listdir(src):
            dst = os.path.join(fixed_root, os.path.relpath(d, unpacked), 'res')
            fix_res(src, dst, known, stubs)
            res_dirs.append(dst)
    if stubs:
        sd = os.path.join(fixed_root, '_stubs', 'res', 'values')
        os.makedirs(sd)
        with open(os.path.join(sd, 'android_stubs.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join('    <attr name="%s%s"/>\n' % (n, STUB) for n in sorted(stubs)) + '</resources>\n')
        res_dirs.append(os.path.dirname(sd))
        log('android attrs unknown to %s, stubbed: %s' % (a.framework_res, ' '.join(sorted(stubs))))
    extra = [p for p in a.extra_packages.split(':') if p]
    extra += sorted({l[0] for l in libs if l[0] and l[0] != app_pkg})
    extra = [p for p in dict.fromkeys(extra) if p != app_pkg]
    apk = os.path.join(out, 'resources.ap_')
    cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', a.min_sdk, '--target-sdk-version', a.target_sdk,
           '-M', manifest, '-I', a.framework_res, '-J', gen, '-F', apk,
           '--output-text-symbols', out]
    assets = os.path.join(base, a.assets)
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for r in res_dirs:
        cmd += ['-S', r]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    with open(os.path.join(out, 'aapt-command.txt'), 'w') as f:
        f.write(' '.join(cmd) + '\n')
    log('aapt: %d res dirs, %d extra packages' % (len(res_dirs), len(extra)))
    r = subprocess.run(cmd)
    if r.returncode != 0:
        log('aapt failed; command in ' + os.path.join(out, 'aapt-command.txt'))
        sys.exit(r.returncode)

    # R.java: give stubbed styleable indexes their real names (Foo_android_lStar)
    if stubs:
        pat = re.compile(r'_(%s)%s\b' % ('|'.join(sorted(stubs)), STUB))
        for root, _, files in os.walk(gen):
            for f in files:
                if f == 'R.java':
                    p = os.path.join(root, f)
                    t = open(p).read()
                    n = pat.sub(r'_android_\1', t)
                    if n != t:
                        open(p, 'w').write(n)

    # --- 3. Robolectric build-system API file
    tc = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tc, exist_ok=True)
    with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % app_pkg)
    log('wrote ' + os.path.join(tc, 'test_config.properties'))

    # --- 4. the sources to compile
    link_sources(base, target, a.exclude_file)

if __name__ == '__main__':
    main()
