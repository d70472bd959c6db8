#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Maven resolves AAR dependencies but puts none on a class path. This script unpacks each AAR's
classes into target/classes (target/test-classes for test-only ones), patches the AARs' resources
so Debian's aapt v1 reads them, runs aapt to make R and the resource APK that Robolectric loads,
writes one R class per library package with the app's ids, and mirrors the sources that compile
(pom.xml's compiler <excludes> left out) into target/src, the source root that kotlinc and javac compile.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
T = os.path.relpath(sys.argv[2]) if len(sys.argv) > 2 else 'target'
APP_PKG = 'com.zensara.nightfa.ll.sdg'


def newest(paths):
    m = 0
    for p in paths:
        for root, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in files:
                fp = os.path.join(root, f)
                if os.path.exists(fp):
                    m = max(m, os.path.getmtime(fp))
    return m


def unpack(aar, dest, classes):
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for j in jars:
        if os.path.exists(j):
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if n.startswith('META-INF/') and not n.endswith('.kotlin_module') or n.endswith('/'):
                        continue
                    z.extract(n, classes)


def patch_res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        values = os.path.basename(root).startswith('values')
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            s = open(p, encoding='utf-8').read()
            o = s
            if values:
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)',
                           lambda m: m.group(1) + re.sub(r'<attr(\s+format="[^"]*")?\s+name="(android:[^"]+)"(\s+format="[^"]*")?', r'<attr name="\2"', m.group(2)) + m.group(3),
                           s, flags=re.S)
            else:
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)


def manifest_package(d):
    m = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    g = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
    return g.group(1) if g else None


def read_rtxt(p):
    out = {}
    for line in open(p, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out


def write_lib_r(pkg, rtxt, app, gen):
    lib = read_rtxt(rtxt)
    types = {}
    for (typ, name), (kind, _) in lib.items():
        if (typ, name) in app:
            types.setdefault(typ, []).append((kind, name, app[(typ, name)][1]))
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    out = ['package %s;' % pkg, 'public final class R {']
    for typ in sorted(types):
        out.append('  public static final class %s {' % typ)
        for kind, name, val in sorted(types[typ], key=lambda e: e[1]):
            if kind == 'int[]':
                out.append('    public static int[] %s = %s;' % (name, val))
            else:
                out.append('    public static int %s = %s;' % (name, val))
        out.append('  }')
    out.append('}')
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')


def mirror_sources():
    pom = open('pom.xml', encoding='utf-8').read()
    excluded = set() if os.environ.get('NIGHT_ALL') else set(re.findall(r'<exclude>([^<]+)</exclude>', pom))
    dst = os.path.join(T, 'src')
    shutil.rmtree(dst, ignore_errors=True)
    for base in ('src/main/java', 'stubs'):
        for root, _, files in os.walk(base):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), base)
                if rel in excluded or os.environ.get('NIGHT_NOKT') and f.endswith('.kt'):
                    continue
                t = os.path.join(dst, rel)
                os.makedirs(os.path.dirname(t), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(root, f)), t)


def main():
    mirror_sources()
    main_aars = set(os.listdir(os.path.join(T, 'aars', 'main')))
    all_dir = os.path.join(T, 'aars', 'all')
    res_dirs, libs = [], []
    for aar in sorted(os.listdir(all_dir)):
        name = aar[:-4]
        dest = os.path.join(T, 'aar', name)
        classes = os.path.join(T, 'classes' if aar in main_aars else 'test-classes')
        stamp = os.path.join(dest, '.done')
        if not os.path.exists(stamp) or not os.path.exists(classes):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(classes, exist_ok=True)
            unpack(os.path.join(all_dir, aar), dest, classes)
            res = os.path.join(dest, 'res')
            if aar in main_aars and os.path.isdir(res) and os.listdir(res):
                patch_res(res, os.path.join(dest, 'res-patched'))
            open(stamp, 'w').close()
        if aar in main_aars:
            if os.path.isdir(os.path.join(dest, 'res-patched')):
                res_dirs.append(os.path.join(dest, 'res-patched'))
            pkg = manifest_package(dest)
            if pkg and os.path.exists(os.path.join(dest, 'R.txt')):
                libs.append((pkg, os.path.join(dest, 'R.txt')))
    gen = os.path.join(T, 'generated-sources', 'r')
    apk = os.path.join(T, 'resources.ap_')
    inputs = ['src/main/res', 'src/main/AndroidManifest.xml', 'src/main/assets', 'pom.xml', __file__]
    if os.path.exists(apk) and os.path.exists(os.path.join(T, 'R.txt')) and os.path.getmtime(apk) >= newest(inputs):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-I', FRAMEWORK, '-J', gen, '-F', apk, '--output-text-symbols', T]
    for r in ['src/main/res'] + res_dirs:
        cmd += ['-S', r]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)
    app = read_rtxt(os.path.join(T, 'R.txt'))
    seen = {APP_PKG}
    for pkg, rtxt in libs:
        if pkg not in seen:
            seen.add(pkg)
            write_lib_r(pkg, rtxt, app, gen)


main()
