#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from the committed R classes:
every resource that src/main/res defines, and every id that a resource or the code
names, keeps the number its R class gives. Run it after adding a resource:
python3 scripts/pin_resources.py"""
import glob, os, re, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, "src/main/res")
R_FILES = ["com/privilin/preventcrashtower2/R.java", "com/privilin/nvr/R.java",
           "com/privilin/app/R.java", "de/welbevik/ning/R.java"]
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "bool": "bool", "attr": "attr", "string-array": "array", "integer-array": "array",
              "array": "array", "integer": "integer"}


def table():
    numbers = {}
    for name in R_FILES:
        kind = None
        for line in open(os.path.join(ROOT, "src/main/java", name), encoding="utf-8"):
            m = re.search(r"class (\w+)\s*\{", line)
            if m and m.group(1) != "R":
                kind = m.group(1)
                continue
            m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if m and kind != "styleable":
                numbers.setdefault((kind, m.group(1)), int(m.group(2), 0))
    return numbers


def defined():
    found = set()
    for path in glob.glob(os.path.join(RES, "values*", "*.xml")):
        if os.path.basename(path) in ("public.xml", "ids.xml"):
            continue
        for e in ET.parse(path).getroot():
            kind = e.get("type") if e.tag == "item" else VALUE_TAGS.get(e.tag)
            if kind:
                found.add((kind, e.get("name")))
            if e.tag == "declare-styleable":
                for a in e.findall("attr"):
                    if a.get("format") or len(a):
                        found.add(("attr", a.get("name")))
    for folder in glob.glob(os.path.join(RES, "*")):
        kind = os.path.basename(folder).split("-")[0]
        if kind == "values":
            continue
        for f in os.listdir(folder):
            found.add((kind, f.split(".")[0]))
    return found


def named_ids():
    """ids that a resource names, or code through R.id; the R classes and the binding
    classes are left out (a binding finds only the views its layout declares)."""
    found = set()
    for path in glob.glob(os.path.join(RES, "*", "*.xml")):
        if os.path.basename(path) not in ("public.xml", "ids.xml"):
            found.update(re.findall(r"@\+?id/(\w+)", open(path, encoding="utf-8").read()))
    for folder in ("src", "stubs"):
        for path in glob.glob(os.path.join(ROOT, folder, "**", "*.java"), recursive=True):
            if os.path.basename(path) != "R.java" and "/databinding/" not in path:
                found.update(re.findall(r"\bR\.id\.(\w+)", open(path, encoding="utf-8").read()))
    return found


def main():
    numbers = table()
    named = named_ids()
    ids = sorted(n for (k, n) in numbers if k == "id" and n in named)
    with open(os.path.join(RES, "values", "ids.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
        for n in ids:
            f.write('    <item type="id" name="%s"/>\n' % n)
        f.write("</resources>\n")
    pins = {("id", n) for n in ids}
    for kind, name in defined():
        if (kind, name.replace(".", "_")) in numbers:
            pins.add((kind, name))
    with open(os.path.join(RES, "values", "public.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
        for kind, name in sorted(pins, key=lambda p: numbers[(p[0], p[1].replace(".", "_"))]):
            f.write('    <public type="%s" name="%s" id="0x%08x"/>\n'
                    % (kind, name, numbers[(kind, name.replace(".", "_"))]))
        f.write("</resources>\n")


if __name__ == "__main__":
    main()
