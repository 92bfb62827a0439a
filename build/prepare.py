#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): the Android parts that Maven itself can't do.

1. Unpacks each AAR that dependency:copy-dependencies put in target/aars/{main,test}: its classes.jar and libs/*.jar
   go to target/classes (main) or target/test-classes (test); its res/ is copied for aapt.
2. Rewrites those res/ copies where Debian's aapt (v1) can't read what aapt2 accepts.
3. Copies the sources that are in the build (src/main/java and stubs/src, less the patterns in build/excluded/*.txt)
   to target/app-src, and the tests (src/test/java, less the same patterns) to target/test-src.
4. Runs aapt over a rewritten copy of src/main/res and the AARs' res:: R.java for the app package, the AAR packages and every package whose R the sources name, into
   target/app-src; the linked resources into target/resources.ap_ (Robolectric reads it).
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
extra_excludes = sys.argv[3] if len(sys.argv) > 3 else ''
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PKG = 'com.sysarex.ciyuan'
MAX_API = 29


def unpack_aars(kind, classes_dir):
    res_dirs = []
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(target, 'aars', kind, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, 'aars-unpacked', name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            # classes, and the .kotlin_module files kotlinc needs to see top-level functions
                            if (entry.endswith('.class') and not entry.startswith('META-INF/')) or \
                                    entry.endswith('.kotlin_module'):
                                z.extract(entry, classes_dir)
            if os.path.isdir(os.path.join(out, 'res')) and name.startswith('support-compat'):
                shutil.rmtree(os.path.join(out, 'res'))  # clashes with androidx.core's; only its classes are needed
            if os.path.isdir(os.path.join(out, 'res')):
                rewrite_res(os.path.join(out, 'res'))
        if kind == 'main' and os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if kind == 'main' and os.path.isfile(os.path.join(out, 'R.txt')) and os.path.isfile(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m:
                aar_packages.add(m.group(1))
    return res_dirs


def rewrite_res(res):
    """aapt2 forms that aapt v1 rejects, rewritten in the unpacked copy."""
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = text
        if '/values' in f:
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]+"', '', m.group(0)), new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        else:
            new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def excluded_patterns():
    pats = []
    files = sorted(glob.glob(os.path.join(base, 'build', 'excluded', '*.txt')))
    for f in files + ([extra_excludes] if extra_excludes and os.path.isfile(extra_excludes) else []):
        for line in open(f, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                pats.append(line)
    return pats


def copy_sources(dest, roots):
    pats = excluded_patterns()
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    os.makedirs(dest)
    for root in roots:
        for dirpath, _, files in os.walk(root):
            for fn in files:
                src = os.path.join(dirpath, fn)
                rel = os.path.relpath(src, root)
                if not fn.endswith(('.kt', '.java')) or any(fnmatch.fnmatch(rel, p) for p in pats):
                    continue
                out = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(src, out)


def r_packages(src_dir):
    """Packages whose R the sources name: by import, or by a bare R.x in a file of that package."""
    pkgs = set()
    for dirpath, _, files in os.walk(src_dir):
        for fn in files:
            text = open(os.path.join(dirpath, fn), encoding='utf-8', errors='replace').read()
            pkgs.update(re.findall(r'^import ([A-Za-z0-9_.]+)\.R(?:\.[A-Za-z]+)?;?\s*$', text, re.M))
            m = re.search(r'^package ([A-Za-z0-9_.]+)', text, re.M)
            if m and re.search(r'(?<![\w.])R\.(id|layout|drawable|string|color|dimen|style|mipmap|raw|anim|array|styleable|bool|xml|font|integer)\.', text):
                pkgs.add(m.group(1))
    return pkgs


aar_packages = set()
res_dirs = unpack_aars('main', os.path.join(target, 'classes'))
unpack_aars('test', os.path.join(target, 'test-classes'))
src_dir = os.path.join(target, 'app-src')
copy_sources(src_dir, [os.path.join(base, 'src', 'main', 'java'), os.path.join(base, 'stubs', 'src')])
copy_sources(os.path.join(target, 'test-src'), [os.path.join(base, 'src', 'test', 'java')])
extra = sorted((r_packages(src_dir) | aar_packages) - {APP_PKG})
# the app's res/ is copied too, so that the same rewrites apply (aapt v1 wants @+id/ on a forward reference)
app_res = os.path.join(target, 'app-res')
if os.path.isdir(app_res):
    shutil.rmtree(app_res)
shutil.copytree(os.path.join(base, 'src', 'main', 'res'), app_res)
rewrite_res(app_res)
for pkg in extra + [APP_PKG]:
    os.makedirs(os.path.join(src_dir, *pkg.split('.')), exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
       '-I', FRAMEWORK, '-J', src_dir, '-F', os.path.join(target, 'resources.ap_'),
       '-S', app_res]
for d in res_dirs:
    cmd += ['-S', d]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['--extra-packages', ':'.join(extra)]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)
