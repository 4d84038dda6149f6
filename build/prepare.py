#!/usr/bin/env python3
"""Prepares what Maven has no plug-in for in this Android build (run by exec-maven-plugin).

1. Unpacks each AAR copied to target/aars: its classes.jar and libs/*.jar go into target/classes.
2. Copies src/main/java to target/app-src, leaving out what out-of-build.txt names.
3. Runs Debian's aapt over the app's res and the AARs' res (made readable for aapt v1), making
   R.java for the app and every library package, and the resource table Robolectric loads.
4. Writes com/android/tools/test_config.properties so Robolectric finds them.
"""
import fnmatch
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    classes = os.path.join(TARGET, "classes")
    libs = os.path.join(TARGET, "aar")
    for name in sorted(os.listdir(os.path.join(TARGET, "aars"))):
        base = os.path.join(libs, name[:-4])
        stamp = base + ".done"
        if os.path.exists(stamp):
            continue
        shutil.rmtree(base, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(TARGET, "aars", name)) as aar:
            for entry in aar.namelist():
                if entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                    aar.extract(entry, base)
                elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar_path = aar.extract(entry, base)
                    with zipfile.ZipFile(jar_path) as jar:
                        for member in jar.namelist():
                            if member.endswith("module-info.class") or re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", member):
                                continue
                            jar.extract(member, classes)
        open(stamp, "w").close()


def out_of_build_patterns():
    patterns = []
    with open(os.path.join(ROOT, "out-of-build.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                patterns.append(line)
    return patterns


def copy_sources():
    patterns = out_of_build_patterns()
    plain = set(p for p in patterns if not any(c in p for c in "*?["))
    globs = [p for p in patterns if p not in plain]
    dest = os.path.join(TARGET, "app-src")
    wanted = set()
    for root, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), SRC)
            if rel in plain or any(fnmatch.fnmatch(rel, g) for g in globs):
                continue
            wanted.add(rel)
            src, dst = os.path.join(SRC, rel), os.path.join(dest, rel)
            if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(src):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    for root, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(root, f))


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))


def readable_res(src, dst, known):
    """Copies an AAR's res, rewriting what aapt v1 (API 29 framework) can't read."""
    def keep_known(m):
        return m.group(0) if m.group(2) in known else ""
    # aapt v1 has no <macro> (material 1.12): drop them and put each macro's value where it is used.
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                t = open(os.path.join(root, f), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
    def unmacro(t):
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
        for _ in range(5):
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        return t
    for root, _, files in os.walk(src):
        for f in files:
            p = os.path.join(root, f)
            q = os.path.join(dst, os.path.relpath(p, src))
            level = re.search(r"-v(\d+)(?:-|$)", os.path.basename(root))
            if level and int(level.group(1)) > 29:
                continue  # resources for a newer framework than aapt's (material's v31 colours)
            os.makedirs(os.path.dirname(q), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy(p, q)
                continue
            t = unmacro(open(p, encoding="utf-8").read())
            t = t.replace('="@id/', '="@+id/')  # aapt v1 wants ids declared where they are first used
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr name="(android:([A-Za-z0-9_]+))"\s*/>', keep_known, t)
            t = re.sub(r'\s(android:([A-Za-z0-9_]+))="[^"]*"', keep_known, t)
            t = re.sub(r'<item name="(android:([A-Za-z0-9_]+))"[^>]*>[^<]*</item>', keep_known, t)
            open(q, "w", encoding="utf-8").write(t)


def run_aapt():
    libs = os.path.join(TARGET, "aar")
    res_root = os.path.join(TARGET, "aar-res")
    gen = os.path.join(TARGET, "generated-sources", "r")
    known = None
    res_dirs, packages, r_txt = [], set(), {}
    for name in sorted(os.listdir(libs)):
        base = os.path.join(libs, name)
        if not os.path.isdir(base):
            continue
        manifest = os.path.join(base, "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if os.path.isdir(os.path.join(base, "res")):
            out = os.path.join(res_root, name)
            if not os.path.isdir(out):
                known = known if known is not None else framework_attrs()
                readable_res(os.path.join(base, "res"), out, known)
            if os.path.isdir(out):
                res_dirs.append(out)
        txt = os.path.join(base, "R.txt")
        if os.path.exists(txt) and os.path.getsize(txt) > 0:
            packages.add(package)
            r_txt.setdefault(package, []).append(txt)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "--extra-packages", ":".join(sorted(packages)), "-J", gen,
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    for package, files in r_txt.items():
        add_missing_fields(os.path.join(gen, *package.split("."), "R.java"), files)


def add_missing_fields(r_java, r_txt_files):
    """Fields a library's R.txt names that aapt left out (attributes newer than API 29) keep the
    library's own value, so its compiled code still links."""
    text = open(r_java, encoding="utf-8").read()
    have = set(re.findall(r"public static (?:final )?int(?:\[\])? (\w+)", text))
    additions = {}
    for txt in r_txt_files:
        for line in open(txt, encoding="utf-8"):
            m = re.match(r"(int(?:\[\])?) (\w+) (\w+) (.*)", line.strip())
            if m and m.group(3) not in have:
                kind, rtype, name, value = m.groups()
                have.add(name)
                additions.setdefault(rtype, []).append(
                    "        public static %s %s = %s;\n" % (kind, name, value if kind == "int" else "new int[]" + value))
    for rtype, fields in additions.items():
        m = re.search(r"public static final class %s \{\n" % rtype, text)
        if m:
            text = text[:m.end()] + "".join(fields) + text[m.end():]
        else:
            text = text.rstrip()[:-1] + "    public static final class %s {\n%s    }\n}\n" % (rtype, "".join(fields))
    open(r_java, "w", encoding="utf-8").write(text)


def write_test_config():
    d = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src", "main", "assets"))
        f.write("android_custom_package=net.cylerel.app\n")


if __name__ == "__main__":
    unpack_aars()
    copy_sources()
    run_aapt()
    write_test_config()
