#!/usr/bin/env python3
"""The Android half of the build, run by Maven before the compilers.

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/classes, its res/ (through a filter for Debian's aapt, API 29) into
   target/aar-res/<name>.
2. Runs aapt over src/main/AndroidManifest.xml, src/main/res and the AARs' res: R.java for the app's
   package in target/generated-sources/r, and the resource APK that Robolectric reads.
3. Writes R for every other package whose R the code or the libraries use, as subclasses of the
   app's R classes (one set of ids, as in an app build), and test_config.properties for Robolectric.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "velrato.android.virtuagym.pro.huxsport"
# Packages of the tree whose R the code imports, besides those of the AARs' manifests.
TREE_PACKAGES = [
    "velrato.virtuagym.client.android",
    "velrato.android.features.common",
    "velrato.android.features.ui.activity",
    "velrato.android.features.devices",
    "velrato.android.virtuagym",
    "com.brightcove.player",
    "com.brightcove.player.appcompat",
]
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # the API level of Debian's framework-res.apk

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1] if __name__ == "__main__" and len(sys.argv) > 1
                         else os.path.join(root, "target"))
aars = os.path.join(target, "aars")
aar_classes = os.path.join(target, "aar-classes")
classes = os.path.join(target, "classes")
aar_res = os.path.join(target, "aar-res")
r_src = os.path.join(target, "generated-sources", "r")
stamp = os.path.join(target, "aar-res", ".stamp")


def too_new(folder):
    """True for a res folder qualified with an API level above what aapt's framework knows."""
    m = re.search(r"-v(\d+)(?:$|-)", folder)
    return m is not None and int(m.group(1)) > MAX_API


def filter_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    # A framework attribute named again with a format counts as a second definition.
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]*)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen\s+name="([^"]*)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<macro\s+name="[^"]*">.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    # Attributes that API 29 lacks.
    text = re.sub(r'<attr\s+name="android:(lStar|[a-zA-Z]+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in KNOWN_ATTRS else "", text)
    text = re.sub(r'<item\s+name="android:([a-zA-Z]+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in KNOWN_ATTRS else "", text, flags=re.S)
    return text


def known_framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_RES], capture_output=True,
                         text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def unpack_aars():
    os.makedirs(aar_classes, exist_ok=True)
    names = sorted(f for f in os.listdir(aars) if f.endswith(".aar")) if os.path.isdir(aars) else []
    if not names:
        sys.exit(f"no AARs in {aars}: run mvn generate-sources first")
    key = "\n".join(names)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(
            os.path.join(aar_classes, "androidx")):
        return [n[:-4] for n in names]
    global KNOWN_ATTRS
    KNOWN_ATTRS = known_framework_attrs()
    # Another set of AARs: what the old ones left behind (and classes built against them) goes.
    for d in (aar_res, aar_classes, classes):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(aar_res)
    for name in names:
        res = {}
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            base = name[:-4]
            dest = os.path.join(aar_res, base)
            for entry in aar.namelist():
                if entry.endswith("/"):
                    continue
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    extract_jar(aar.read(entry))
                elif entry == "AndroidManifest.xml":
                    os.makedirs(dest, exist_ok=True)
                    open(os.path.join(dest, "AndroidManifest.xml"), "wb").write(aar.read(entry))
                elif entry.startswith("res/"):
                    parts = entry.split("/")
                    if len(parts) == 3 and not too_new(parts[1]):
                        res[entry] = aar.read(entry)
            # aapt v1 knows no macros: each @macro/ reference takes the macro's value.
            macros = {}
            for entry, data in res.items():
                if entry.startswith("res/values"):
                    for k, v in re.findall(r'<macro\s+name="([^"]*)">(.*?)</macro>',
                                           data.decode("utf-8"), re.S):
                        macros[k] = v.strip()
            for entry, data in res.items():
                if macros and not entry.endswith(".png") and b"@macro/" in data:
                    text = data.decode("utf-8")
                    for _ in range(5):
                        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                    data = text.encode("utf-8")
                if entry.startswith("res/values"):
                    data = filter_values(data.decode("utf-8")).encode("utf-8")
                elif entry.endswith(".xml"):
                    # aapt v1 takes no id before the view that declares it.
                    data = data.replace(b'="@id/', b'="@+id/')
                path = os.path.join(dest, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                open(path, "wb").write(data)
    open(stamp, "w").write(key)
    return [n[:-4] for n in names]


def extract_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry == "META-INF/MANIFEST.MF" or entry.endswith(
                    "module-info.class"):
                continue
            path = os.path.join(aar_classes, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(entry))


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def link_aar_classes():
    """Maven puts no AAR on a class path: their classes go into target/classes beside ours."""
    for d, _, files in os.walk(aar_classes):
        out = os.path.join(classes, os.path.relpath(d, aar_classes))
        os.makedirs(out, exist_ok=True)
        for f in files:
            dst = os.path.join(out, f)
            if not os.path.exists(dst):
                os.link(os.path.join(d, f), dst)


def run_aapt(aar_names, r_src, apk):
    res_dirs = [os.path.join(root, "src", "main", "res")]
    packages = set(TREE_PACKAGES)
    for base in aar_names:
        d = os.path.join(aar_res, base)
        if os.path.isdir(os.path.join(d, "res")):
            res_dirs.append(os.path.join(d, "res"))
        m = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(m):
            p = manifest_package(m)
            if p:
                packages.add(p)
    packages.discard(APP_PACKAGE)
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(r_src)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK_RES, "-J", r_src, "-F", apk]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit("aapt failed")
    return sorted(packages)


# Platform attributes newer than aapt's framework (API 29) that a library's styleable names: aapt
# drops them, so they go back in at their platform ids, as the libraries' code reads their indices.
NEWER_ATTRS = {"ColorStateListItem": {"lStar": 0x01010647}}


def add_newer_attrs(text):
    for styleable, attrs in NEWER_ATTRS.items():
        array = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % styleable, text)
        if not array:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", array.group(1))]
        names = {int(i): n for n, i in
                 re.findall(r"public static final int %s_(\w+) = (\d+);" % styleable, text)}
        entries = sorted([(ids[i], names[i]) for i in range(len(ids))] +
                         [(v, "android_" + k) for k, v in attrs.items() if "android_" + k not in names.values()])
        fields = "".join(f"        public static final int {styleable}_{n} = {i};\n"
                         for i, (_, n) in enumerate(entries))
        text = re.sub(r"\s*public static final int %s_\w+ = \d+;" % styleable, "", text)
        text = text.replace(array.group(0), "public static final int[] %s = {%s};\n%s" % (
            styleable, ", ".join("0x%08x" % e[0] for e in entries), fields))
    return text


def write_r_classes(packages, r_src):
    app_r = os.path.join(r_src, *APP_PACKAGE.split("."), "R.java")
    text = add_newer_attrs(open(app_r, encoding="utf-8").read())
    # Inner classes open, so that each library's R can extend them and share their ids.
    text = text.replace("public static final class ", "public static class ")
    open(app_r, "w", encoding="utf-8").write(text)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for pkg in packages:
        body = "".join(
            f"    public static final class {k} extends {APP_PACKAGE}.R.{k} {{}}\n" for k in kinds)
        path = os.path.join(r_src, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")


def write_test_config():
    d = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(root, "src", "main", "assets")
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={os.path.join(root, 'src', 'main', 'AndroidManifest.xml')}\n")
        f.write(f"android_merged_assets={assets}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def make_r(r_dir, apk):
    """Unpacks the AARs if needed, then writes every R class into r_dir and the resources to apk."""
    names = unpack_aars()
    write_r_classes(run_aapt(names, r_dir, apk), r_dir)


KNOWN_ATTRS = set()
if __name__ == "__main__":
    make_r(r_src, os.path.join(target, "resources.ap_"))
    link_aar_classes()
    write_test_config()
