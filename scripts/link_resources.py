#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs Maven copied to target/aars,
puts their classes on the class path (target/classes), and links src/main/res
with the AARs' res/ through Debian's aapt2 into target/resources.ap_, writing the
AARs' R classes to target/generated-sources/r. Also writes Robolectric's
test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar, dest, classes):
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if not n.startswith("META-INF/") and not n.endswith("/"):
                        z.extract(n, classes)


def main():
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        dest = os.path.join(T, "aar", os.path.basename(aar)[:-4])
        if not os.path.isdir(dest):
            unpack(aar, dest, classes)
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package\s*=\s*"([^"]+)"', manifest).group(1)
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            packages.append(package)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # aapt2 (Debian's package aapt): aapt 1 insists that attr be type 0x01, the committed R classes do not
    flat = os.path.join(T, "flat")
    os.makedirs(flat, exist_ok=True)
    zips = []
    for r in res_dirs:
        z = os.path.join(flat, os.path.basename(os.path.dirname(r)) + ".zip")
        if not os.path.exists(z):
            subprocess.run(["aapt2", "compile", "--dir", r, "-o", z], check=True)
        zips.append(z)
    app = os.path.join(flat, "app.zip")
    subprocess.run(["aapt2", "compile", "--dir", os.path.join(ROOT, "src/main/res"), "-o", app], check=True)
    cmd = ["aapt2", "link", "--auto-add-overlay", "-I", FRAMEWORK,
           "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-o", os.path.join(T, "resources.ap_"), "--java", gen, "--custom-package", "aapt.unused",
           "--extra-packages", ":".join(sorted(set(packages)))]
    for z in zips + [app]:
        cmd += ["-R", z]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    # the app's own R classes are committed under src/main/java
    shutil.rmtree(os.path.join(gen, "aapt"), ignore_errors=True)
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=com.privilin.nvr\n")


if __name__ == "__main__":
    sys.exit(main())
