#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Copies src/main/java into target/main-src, less the first-commit files not yet in the build
   (scripts/excluded.txt, one path under src/main/java a line).
2. Unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}: their
   classes go straight into target/classes (or target/test-classes for test-only ones), their res
   are copied and fixed up so Debian's aapt (aapt1, framework-res of API 29) can link them.
3. Runs aapt: R for the app and every library package, and target/resources.ap_.
4. Writes com/android/tools/test_config.properties, which Robolectric reads.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
APP_PACKAGE = "com.ai.language.open.translate"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def copy_sources():
    src = os.path.join(base, "src/main/java")
    out = os.path.join(target, "main-src")
    excluded = set()
    # TRANSLATE_EXCLUDED names another list (a diagnostic build that tries more files in)
    with open(os.environ.get("TRANSLATE_EXCLUDED", os.path.join(base, "scripts/excluded.txt"))) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    wanted = {}
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel not in excluded:
                wanted[rel] = os.path.join(root, name)
    # keep unchanged files (and their timestamps) so incremental builds stay quick
    for root, _, files in os.walk(out):
        for name in files:
            p = os.path.join(root, name)
            if os.path.relpath(p, out) not in wanted:
                os.remove(p)
    for rel, p in wanted.items():
        q = os.path.join(out, rel)
        if os.path.exists(q) and os.path.getmtime(q) >= os.path.getmtime(p):
            continue
        os.makedirs(os.path.dirname(q), exist_ok=True)
        shutil.copy2(p, q)


def unzip_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            if info.filename.startswith("META-INF/") and not info.filename.startswith("META-INF/services"):
                if not info.filename.endswith(".kotlin_module"):
                    continue
            z.extract(info, dest)


ATTR_FORMAT = re.compile(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"')
ATTR_FORMAT_FIRST = re.compile(r'<attr\s+format="[^"]*"\s+(name="android:[^"]*")')
ID_TAG = re.compile(r'<id\s+name="([^"]*)"\s*/>')
PCT_DIMEN = re.compile(r'<dimen\s+name="([^"]*)"\s*>([^<]*%)</dimen>')
MACRO_DEF = re.compile(r'<macro\s+name="([^"]*)"\s*>([^<]*)</macro>')


def fix_res(res_dir):
    """aapt1 fix-ups on a copy of an AAR's res (see ../shared/GUIDE.md)."""
    for d in os.listdir(res_dir):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res_dir, d))
    macros = {}
    files = glob.glob(os.path.join(res_dir, "*", "*.xml"))
    for p in files:
        with open(p, encoding="utf-8") as f:
            for name, value in MACRO_DEF.findall(f.read()):
                macros[name] = value.strip()
    for p in files:
        with open(p, encoding="utf-8") as f:
            s = f.read()
        t = s
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            t = ATTR_FORMAT.sub(r"\1", t)
            t = ATTR_FORMAT_FIRST.sub(r"<attr \1", t)
            t = ID_TAG.sub(r'<item type="id" name="\1"/>', t)
            t = PCT_DIMEN.sub(r'<item name="\1" type="dimen">\2</item>', t)
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            t = re.sub(r'<item name="android:lStar">[^<]*</item>', "", t)
            t = MACRO_DEF.sub("", t)
        else:
            t = t.replace('"@id/', '"@+id/')
        t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
        for name, value in macros.items():
            t = t.replace("@macro/" + name, value)
        if t != s:
            with open(p, "w", encoding="utf-8") as f:
                f.write(t)


def unpack_aars():
    main = sorted(glob.glob(os.path.join(target, "aar-files/main/*.aar")))
    main_names = {os.path.basename(a) for a in main}
    test = [a for a in sorted(glob.glob(os.path.join(target, "aar-files/test/*.aar")))
            if os.path.basename(a) not in main_names]
    stamp = os.path.join(target, "aars/.stamp")
    key = hashlib.sha1("\n".join(main + test).encode()).hexdigest()
    res_dirs, packages = [], []
    listing = os.path.join(target, "aars/library-classes.txt")
    fresh = not (os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(listing))
    library_classes = set() if fresh else set(open(listing).read().split("\n"))
    for aar in main + test:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, "aars", name)
        if fresh:
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            classes = os.path.join(target, "classes" if aar in main else "test-classes")
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
                if os.path.exists(jar):
                    unzip_jar(jar, classes)
                    if aar in main:
                        with zipfile.ZipFile(jar) as z:
                            library_classes.update(n for n in z.namelist() if not n.endswith("/"))
            if os.path.isdir(os.path.join(out, "res")):
                fix_res(os.path.join(out, "res"))
        manifest = os.path.join(out, "AndroidManifest.xml")
        if aar in main and os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(out, "res")
        if aar in main and os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    with open(listing, "w") as f:
        f.write("\n".join(sorted(library_classes)))
    with open(stamp, "w") as f:
        f.write(key)
    # Classes of the app from an earlier build go: a file now on the excluded list must not be
    # satisfied by its stale class file.
    classes = os.path.join(target, "classes")
    for root, _, files in os.walk(classes):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), classes).replace(os.sep, "/")
            if rel not in library_classes:
                os.remove(os.path.join(root, name))
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    r_dir = os.path.join(target, "generated-sources/r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", r_dir, "-F", os.path.join(target, "resources.ap_")]
    extra = [p for p in packages if p != APP_PACKAGE]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")


def write_test_config():
    d = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_merged_resources=%s\n" % os.path.join(base, "src/main/res"))
        f.write("android_merged_assets=%s\n" % os.path.join(base, "src/main/assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    os.makedirs(os.path.join(target, "classes"), exist_ok=True)
    os.makedirs(os.path.join(target, "test-classes"), exist_ok=True)
    copy_sources()
    res_dirs, packages = unpack_aars()
    run_aapt(res_dirs, packages)
    write_test_config()
