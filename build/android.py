#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (see ../shared/build-recipe.md).

  main: unpack the AARs that copy-dependencies put in target/aars into target/classes, compile
        src/main/res with every AAR's res/ using Debian's aapt v1 into target/resources.ap_,
        write R for com.melvebex and for every AAR package, and make the test JVM's PATH folder.
  test: unpack the test-scope AARs into target/test-classes and tell Robolectric where the
        resources and the manifest are.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")


def unpack(aar_dir, classes_dir, res_out=None):
    """Unzips every AAR's classes into classes_dir; returns [(package, res dir, R.txt)]."""
    found = []
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar = os.path.join(T, "aar-jars", name + "-" + entry.replace("/", "_"))
                    os.makedirs(os.path.dirname(jar), exist_ok=True)
                    with open(jar, "wb") as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(jar) as j:
                        for c in j.namelist():
                            if not c.startswith("META-INF/") or c.endswith(".kotlin_module"):
                                j.extract(c, classes_dir)
            if res_out is None:
                continue
            package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            res = os.path.join(res_out, name)
            shutil.rmtree(res, ignore_errors=True)
            for entry in z.namelist():
                if entry.startswith("res/") and not entry.endswith("/"):
                    folder = entry.split("/")[1]
                    v = re.search(r"-v(\d+)(-|$)", folder)
                    if v and int(v.group(1)) >= 30:
                        continue
                    out = os.path.join(res, entry[4:])
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    data = z.read(entry)
                    if entry.endswith(".xml"):
                        data = rewrite(folder, data.decode("utf-8")).encode("utf-8")
                    with open(out, "wb") as f:
                        f.write(data)
            rtxt = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
            found.append((package, res if os.path.isdir(res) else None, rtxt))
    return found


def rewrite(folder, text):
    """What aapt v1 rejects in resources made for aapt2."""
    if folder.startswith("values"):
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<attr\s[^>]*name=\"android:[^>]*>",
                      lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)
        text = re.sub(r"<dimen\s+name=\"([^\"]+)\">([^<]*%)</dimen>",
                      r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def symbols(rtxt):
    """R.txt lines keyed by (type, name)."""
    table = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, rtxt, merged, out_dir):
    types = {}
    for (typ, name) in symbols(rtxt):
        if (typ, name) in merged:
            types.setdefault(typ, []).append(name)
    lines = ["package %s;" % package, "public final class R {"]
    for typ in sorted(types):
        lines.append("  public static final class %s {" % typ)
        for name in sorted(types[typ]):
            jtype, value = merged[(typ, name)]
            if jtype == "int[]":
                lines.append("    public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static final int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def main_step():
    aars = unpack(os.path.join(T, "aars"), os.path.join(T, "classes"), os.path.join(T, "aar-res"))
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    rdir = os.path.join(T, "r-txt")
    os.makedirs(rdir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--min-sdk-version", "21", "--target-sdk-version", "34", "-M", MANIFEST,
           "-S", os.path.join(ROOT, "src/main/res")]
    for _, res, _ in aars:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", rdir,
            "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    with open(os.path.join(rdir, "R.txt")) as f:
        merged = symbols(f.read())
    for package, _, rtxt in aars:
        if rtxt and package != "com.melvebex":
            write_r(package, rtxt, merged, gen)
    # A phone's PATH: no su on it, only `which`, so the root check runs as on an unrooted phone.
    path = os.path.join(T, "phone-path")
    os.makedirs(path, exist_ok=True)
    if not os.path.lexists(os.path.join(path, "which")):
        os.symlink("/usr/bin/which", os.path.join(path, "which"))


def test_step():
    tc = os.path.join(T, "test-classes")
    unpack(os.path.join(T, "test-aars"), tc)
    cfg = os.path.join(tc, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    with open(cfg, "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.melvebex\n"
                % (os.path.join(T, "resources.ap_"), MANIFEST))


if __name__ == "__main__":
    main_step() if sys.argv[1] == "main" else test_step()
