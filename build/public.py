#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: the numeric id that the first commit's R files give
(com/quarovex/gorzdrav/R.java, ru/zenvenix/R$color.java, …) to each resource that src/main/res defines,
so that the R classes aapt writes keep those values. Run after adding resources."""
import os, re, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res")
FIELD = re.compile(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);")

ids = {}
for dp, _, fs in os.walk(SRC):
    for f in fs:
        if not (f == "R.java" or (f.startswith("R$") and f.endswith(".java"))):
            continue
        kind = f[2:-5] if f.startswith("R$") else None
        for line in open(os.path.join(dp, f), encoding="utf-8"):
            m = re.search(r"class (\w+) \{", line)
            if m and m.group(1) != "R" and not m.group(1).startswith("R$"):
                kind = m.group(1)
            m = FIELD.search(line)
            if m and kind and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)

defined = set()
VALUE = re.compile(r'<(string|color|dimen|bool|integer|plurals|style|attr|declare-styleable|array|string-array|integer-array|fraction|item)\b([^>]*)>')
for p in glob.glob(os.path.join(RES, "values*", "*.xml")):
    if os.path.basename(p) == "public.xml":
        continue
    for m in VALUE.finditer(open(p, encoding="utf-8").read()):
        tag, attrs = m.group(1), m.group(2)
        name = re.search(r'name="([^"]+)"', attrs)
        if not name:
            continue
        name = name.group(1).replace(".", "_")
        if tag == "item":
            t = re.search(r'type="([^"]+)"', attrs)
            if not t:
                continue  # an item of a style or array
            tag = t.group(1)
        tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
        if tag != "declare-styleable":
            defined.add((tag, name))
for d in os.listdir(RES) if os.path.isdir(RES) else []:
    if d.startswith("values"):
        continue
    kind = d.split("-")[0]
    for f in os.listdir(os.path.join(RES, d)):
        defined.add((kind, f.split(".")[0]))
        if f.endswith(".xml") and kind in ("layout", "menu", "navigation"):
            for m in re.finditer(r'@\+id/(\w+)', open(os.path.join(RES, d, f), encoding="utf-8").read()):
                defined.add(("id", m.group(1)))

rows = sorted((v, k, n) for (k, n), v in ids.items() if (k, n) in defined)
out = os.path.join(RES, "values", "public.xml")
os.makedirs(os.path.dirname(out), exist_ok=True)
with open(out, "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/public.py: the ids that the first commit\'s R files give. -->\n<resources>\n')
    for v, k, n in rows:
        f.write(f'    <public type="{k}" name="{n}" id="0x{v:08x}" />\n')
    f.write("</resources>\n")
print(f"{len(rows)} public ids of {len(ids)} known")
