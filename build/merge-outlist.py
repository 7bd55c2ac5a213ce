#!/usr/bin/env python3
"""Merges out-of-build.txt during a git merge: a file is out only if both sides keep it out
(a line either side deleted is gone; a line either side added stays; the newer reason wins)."""
import subprocess, sys
def read(rev):
    try:
        t = subprocess.run(["git", "show", f"{rev}:out-of-build.txt"], capture_output=True, check=True, text=True).stdout
    except subprocess.CalledProcessError:
        return {}
    return dict(l.split("\t", 1) if "\t" in l else (l, "") for l in t.splitlines() if l.strip())
base, ours, theirs = read(":1"), read(":2"), read(":3")
if not (ours and theirs):
    sys.exit("merge-outlist: out-of-build.txt is not in a merge conflict")
out = {}
for p in set(ours) | set(theirs):
    in_o, in_t, in_b = p in ours, p in theirs, p in base
    if in_b and not (in_o and in_t):
        continue
    out[p] = theirs.get(p) if p in theirs and theirs.get(p) != base.get(p) else ours.get(p, theirs.get(p))
with open("out-of-build.txt", "w") as f:
    for p in sorted(out):
        f.write(f"{p}\t{out[p]}\n")
print(len(base), len(ours), len(theirs), "->", len(out))
