#!/usr/bin/env python3
"""The Android part of the build, run by the pom in generate-sources (no Gradle, no SDK).

1. Unpacks every AAR in --aars (put there by copy-dependencies): its classes.jar and
   libs/*.jar go into --classes (target/classes, so kotlinc, javac and surefire see them;
   META-INF/*.kotlin_module is kept), its res/, AndroidManifest.xml and R.txt into
   --aars/<name>/.
2. Fixes what aapt 1 (API 29) can't read in the unpacked library resources:
   <id name="x"/> in values files, format= on android: attrs, and forward @id/x references
   (one values file declaring every id used anywhere, passed as the last -S).
3. Runs aapt over the app's res (first: it wins) and the libraries' res into the R of the app
   package (--r-out) and --android-out/resources.ap_ + R.txt.
4. Writes one small R.java per library package holding only that library's R.txt symbols,
   with the app's values (as the Android Gradle plugin does).
5. Writes com/android/tools/test_config.properties into --classes for Robolectric.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
SKIP_META = re.compile(r"^META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA|EC))$|^module-info\.class$|(^|/)module-info\.class$")


def log(msg):
    print(f"[android-resources] {msg}", flush=True)


def extract_jar(data_or_path, classes):
    n = 0
    with zipfile.ZipFile(data_or_path) as z:
        for info in z.infolist():
            name = info.filename
            if info.is_dir() or SKIP_META.search(name):
                continue
            out = os.path.join(classes, name)
            try:
                if os.path.getsize(out) == info.file_size:
                    continue
            except OSError:
                pass
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(info) as src, open(out, "wb") as dst:
                shutil.copyfileobj(src, dst)
            n += 1
    return n


def unpack_aars(aars_dir, classes):
    libs = []
    for fn in sorted(os.listdir(aars_dir)) if os.path.isdir(aars_dir) else []:
        if not fn.endswith(".aar"):
            continue
        name = fn[:-4]
        out = os.path.join(aars_dir, name)
        if os.path.isdir(out):
            shutil.rmtree(out)
        os.makedirs(out)
        with zipfile.ZipFile(os.path.join(aars_dir, fn)) as z:
            for info in z.infolist():
                n = info.filename
                if info.is_dir():
                    continue
                if n in ("classes.jar", "AndroidManifest.xml", "R.txt") or n.startswith("res/") \
                        or (n.startswith("libs/") and n.endswith(".jar")):
                    z.extract(info, out)
        jars = [os.path.join(out, "classes.jar")]
        libdir = os.path.join(out, "libs")
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
        for j in jars:
            if os.path.exists(j):
                extract_jar(j, classes)
        libs.append(out)
    return libs


ID_TAG = re.compile(r"<id\s+name=\"([^\"]+)\"\s*(/>|>\s*</id>)")
ANDROID_ATTR_FORMAT = re.compile(r"(<attr\s+name=\"android:[^\"]+\")\s+format=\"[^\"]*\"")
ANDROID_ATTR_FORMAT2 = re.compile(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")")
ID_REF = re.compile(r"@\+?id/([A-Za-z0-9_]+)")


def fix_library_res(res_dir):
    for root, _, names in os.walk(res_dir):
        if not os.path.basename(root).startswith("values"):
            continue
        for n in names:
            if not n.endswith(".xml"):
                continue
            p = os.path.join(root, n)
            with open(p, encoding="utf-8") as f:
                s = f.read()
            t = ID_TAG.sub(r'<item type="id" name="\1"/>', s)
            t = ANDROID_ATTR_FORMAT.sub(r"\1", t)
            t = ANDROID_ATTR_FORMAT2.sub(r"<attr \1", t)
            if t != s:
                with open(p, "w", encoding="utf-8") as f:
                    f.write(t)


def collect_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for root, _, names in os.walk(res):
            for n in names:
                if n.endswith(".xml"):
                    with open(os.path.join(root, n), encoding="utf-8", errors="replace") as f:
                        ids.update(ID_REF.findall(f.read()))
    return ids


def read_rtxt(path):
    """Returns [(java_type, type, name, value)] from an R.txt."""
    out = []
    if not os.path.exists(path):
        return out
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                out.append(tuple(parts))
    return out


def manifest_package(path):
    if not os.path.exists(path):
        return None
    with open(path, encoding="utf-8", errors="replace") as f:
        m = re.search(r"<manifest[^>]*\spackage\s*=\s*\"([^\"]+)\"", f.read(), re.S)
    return m.group(1) if m else None


def write_library_rs(libs, app_rtxt, app_package, r_out):
    app = {(t, n): (jt, v) for jt, t, n, v in read_rtxt(app_rtxt)}
    by_pkg = {}
    for lib in libs:
        syms = read_rtxt(os.path.join(lib, "R.txt"))
        pkg = manifest_package(os.path.join(lib, "AndroidManifest.xml"))
        if not syms or not pkg or pkg == app_package:
            continue
        d = by_pkg.setdefault(pkg, {})
        for _, t, n, _ in syms:
            if (t, n) in app:
                d.setdefault(t, set()).add(n)
    for pkg, types in sorted(by_pkg.items()):
        lines = [f"/* Generated by tools/android_resources.py from the library's R.txt. */",
                 f"package {pkg};", "", "public final class R {", "  private R() {}"]
        for t in sorted(types):
            lines.append(f"  public static final class {t} {{")
            lines.append(f"    private {t}() {{}}")
            for n in sorted(types[t]):
                jt, v = app[(t, n)]
                if jt == "int[]":
                    lines.append(f"    public static final int[] {n} = {v};")
                else:
                    lines.append(f"    public static final int {n} = {v};")
            lines.append("  }")
        lines.append("}")
        p = os.path.join(r_out, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(p), exist_ok=True)
        with open(p, "w", encoding="utf-8") as f:
            f.write("\n".join(lines) + "\n")
    return len(by_pkg)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--app-package", required=True)
    ap.add_argument("--manifest", required=True)
    ap.add_argument("--res", action="append", default=[])
    ap.add_argument("--aars", required=True)
    ap.add_argument("--classes", required=True)
    ap.add_argument("--r-out", required=True)
    ap.add_argument("--android-out", required=True)
    ap.add_argument("--aapt", default=os.environ.get("AAPT", "aapt"))
    ap.add_argument("--framework", default=os.environ.get("ANDROID_FRAMEWORK_RES", FRAMEWORK_RES))
    a = ap.parse_args()
    classes = os.path.abspath(a.classes)
    android_out = os.path.abspath(a.android_out)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(a.r_out, exist_ok=True)
    os.makedirs(android_out, exist_ok=True)

    libs = unpack_aars(a.aars, classes)
    lib_res = [os.path.join(l, "res") for l in libs if os.path.isdir(os.path.join(l, "res"))]
    for r in lib_res:
        fix_library_res(r)
    app_res = [r for r in a.res if os.path.isdir(r)]

    ids_res = os.path.join(android_out, "ids-res")
    if os.path.isdir(ids_res):
        shutil.rmtree(ids_res)
    os.makedirs(os.path.join(ids_res, "values"))
    ids = collect_ids(app_res + lib_res)
    with open(os.path.join(ids_res, "values", "ids.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write("</resources>\n")

    manifest_copy = os.path.join(android_out, "AndroidManifest.xml")
    shutil.copyfile(a.manifest, manifest_copy)
    apk = os.path.join(android_out, "resources.ap_")
    cmd = [a.aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
           "-M", a.manifest]
    for r in app_res + lib_res + [ids_res]:
        cmd += ["-S", r]
    # the app's assets (fonts the chat SDK loads by name) go into the resources package too
    assets = os.path.join(os.path.dirname(a.manifest), "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", a.framework, "-J", a.r_out, "--output-text-symbols", android_out, "-F", apk]
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode != 0:
        sys.stderr.write(res.stdout + res.stderr)
        log(f"aapt failed (exit {res.returncode})")
        sys.exit(1)
    n = write_library_rs(libs, os.path.join(android_out, "R.txt"), a.app_package, a.r_out)

    cfg_dir = os.path.join(classes, "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={manifest_copy}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_custom_package={a.app_package}\n")
    log(f"{len(libs)} AARs unpacked, {len(lib_res)} res folders linked, {n} library R classes")


if __name__ == "__main__":
    main()
