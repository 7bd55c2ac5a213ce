#!/usr/bin/env python3
"""Rewrites a copy of an AAR's res/ folder so that Debian's aapt 1 can link it (see build/prepare.sh):
<id name> becomes <item type="id">, <macro> values are put in place of their @macro/ uses,
android:lStar and folders past API 29 go, @id/ in a file becomes @+id/, and a framework attribute gets no format of its own
and a fraction dimen is written as an item."""
import os, re, shutil, sys

root = sys.argv[1]
# qualifiers past API 29, the level of the framework that aapt links against
for d in os.listdir(root):
    if re.search(r"-v(3\d|[4-9]\d)\b", d):
        shutil.rmtree(os.path.join(root, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(".xml")]
macros = {}
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>\n?')
for p in files:
    if "/values" in p:
        for m in MACRO.finditer(open(p, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
def unmacro(m):
    v = macros.get(m.group(1), m.group(0))
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", unmacro, v) if "@macro/" in v else v
for p in files:
    s = t = open(p, encoding="utf-8").read()
    if "/values" in p:
        s = MACRO.sub("\n", s)
        s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]*)">[^<]*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
        s = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', "", s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
    else:
        s = re.sub(r'="@id/', '="@+id/', s)  # an id that another file declares
    s = re.sub(r"@macro/([A-Za-z0-9_.]+)", unmacro, s)
    if s != t:
        open(p, "w", encoding="utf-8").write(s)
