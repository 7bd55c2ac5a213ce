#!/usr/bin/env python3
"""The gap list: compiles with Maven and sorts the compiler's errors by first-commit file.

  build/gaps.py report            compile every file (profile gaps), write target/gaps.txt; when the
                                  Kotlin step fails (Maven then never reaches javac), a javac pass over
                                  the Java files against target/classes adds theirs
  build/gaps.py outlist           compile again and again, moving each failing file to
                                  out-of-build.txt, until the rest compiles (files that compile
                                  leave the list); each line says why, from the file's first errors
  build/gaps.py repair            keep the list, add only the files that fail with it (after a merge)
  build/gaps.py try REGEX         bring in the out-listed files whose path matches, less those that fail
Run from the project root. MVN_ARGS adds options to each Maven call.
"""
import collections, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC_IN = os.path.join(ROOT, "target", "src-in") + "/"
OUT = os.path.join(ROOT, "out-of-build.txt")
KT = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[:,](\d+)\]? (.*)$")

def compile(outlist, log):
    args = ["mvn", "-B", "-o", "compile", f"-Dbuild.outlist={outlist}"] + os.environ.get("MVN_ARGS", "").split()
    with open(log, "w") as f:
        rc = subprocess.run(args, cwd=ROOT, stdout=f, stderr=subprocess.STDOUT).returncode
    errors = collections.defaultdict(list)
    other = []
    last = None
    for line in open(log, errors="replace"):
        m = KT.match(line.rstrip())
        if not m:
            s = re.match(r"^\[ERROR\]\s+symbol:\s+\w+ (\S+)", line)
            if s and last:  # javac names the missing symbol on the next line
                last[-1] = (last[-1][0], f"Unresolved reference '{s.group(1)}'")
            continue
        path, ln, msg = m.group(1), m.group(2), m.group(4)
        if path.startswith(SRC_IN):
            last = errors["src/main/java/" + path[len(SRC_IN):]]
            last.append((int(ln), msg))
        else:
            last = None
            other.append(line.rstrip())
    return rc, errors, other

JAVAC = re.compile(r"^(/\S+?\.java):(\d+): error: (.*)$")

def javac_pass(errors, log):
    """Adds the Java files' errors to errors: javac over every Java file that Maven would compile
    (target/src-in, stubs/, the R classes) against target/classes, which holds the AARs' classes and
    the Kotlin classes of the last build that compiled (run a build before the report)."""
    cp = os.path.join(ROOT, "target", "gaps-cp.txt")
    subprocess.run(["mvn", "-B", "-o", "-q", "dependency:build-classpath", f"-Dmdep.outputFile={cp}",
                    "-Dmdep.includeScope=compile"], cwd=ROOT, check=True, stdout=subprocess.DEVNULL)
    jars = [j for j in open(cp).read().strip().split(os.pathsep) if j.endswith(".jar")]
    tops = [SRC_IN, os.path.join(ROOT, "stubs"), os.path.join(ROOT, "target", "generated-sources", "r")]
    srcs = [os.path.join(d, f) for top in tops for d, _, fs in os.walk(top) for f in fs if f.endswith(".java")]
    # javac keeps the first of two files that declare one class: built files go first, so that an
    # out-listed twin (a .2 copy, a first-commit R file) gets the "duplicate class" error
    out = read_out()
    srcs.sort(key=lambda p: p.startswith(SRC_IN) and "src/main/java/" + p[len(SRC_IN):] in out)
    listing = os.path.join(ROOT, "target", "gaps-javac.txt")
    with open(listing, "w") as f:
        f.writelines(f"{p}\n" for p in srcs)
    out_dir = os.path.join(ROOT, "target", "gaps-javac")
    os.makedirs(out_dir, exist_ok=True)
    args = ["javac", "-d", out_dir, "-cp", os.pathsep.join([os.path.join(ROOT, "target", "classes")] + jars),
            "-proc:none", "-nowarn", "-XDshould-stop.ifError=FLOW", "-Xmaxerrs", "100000", "-encoding", "UTF-8", f"@{listing}"]
    with open(log, "w") as f:
        subprocess.run(args, cwd=ROOT, stdout=f, stderr=subprocess.STDOUT)
    last = None
    for line in open(log, errors="replace"):
        m = JAVAC.match(line.rstrip())
        if m:
            last = errors[os.path.join("src/main/java", m.group(1)[len(SRC_IN):])] if m.group(1).startswith(SRC_IN) else None
            if last is not None:
                last.append((int(m.group(2)), m.group(3)))
            continue
        s = re.match(r"^\s+symbol:\s+\w+ (\S+)", line)
        if s and last:  # javac names the missing symbol on a later line
            last[-1] = (last[-1][0], f"Unresolved reference '{s.group(1)}'")
            last = None

def why(errs):
    names = []
    for _, msg in errs:
        m = re.search(r"Unresolved reference '([^']+)'", msg) or re.search(r"cannot find symbol.*?symbol:\s*\w+ (\S+)", msg)
        if m and m.group(1) not in names:
            names.append(m.group(1))
    if names:
        return "needs " + ", ".join(names[:6]) + (" …" if len(names) > 6 else "")
    return "does not compile: " + errs[0][1][:160]

def read_out():
    out = {}
    if os.path.exists(OUT):
        for line in open(OUT):
            if line.strip():
                p, _, r = line.rstrip("\n").partition("\t")
                out[p] = r
    return out

def write_out(out):
    with open(OUT, "w") as f:
        for p in sorted(out):
            f.write(f"{p}\t{out[p]}\n")

def main():
    mode = sys.argv[1] if len(sys.argv) > 1 else "report"
    if mode not in ("report", "try", "repair", "outlist"):
        sys.exit("usage: gaps.py report | try REGEX | repair | outlist")
    os.makedirs(os.path.join(ROOT, "target"), exist_ok=True)
    if mode == "report":
        rc, errors, other = compile("NONE", os.path.join(ROOT, "target", "gaps.log"))
        if any(p.endswith(".kt") for p in errors):
            javac_pass(errors, os.path.join(ROOT, "target", "gaps-javac.log"))
        with open(os.path.join(ROOT, "target", "gaps.txt"), "w") as f:
            for p in sorted(errors):
                f.write(f"{p}\t{why(errors[p])}\n")
                for ln, msg in errors[p]:
                    f.write(f"    {ln}: {msg}\n")
        print(f"{len(errors)} files with errors; target/gaps.txt")
        return
    if mode == "try":
        # tries to bring in every out-listed file whose path matches the pattern (not "kept out" lines),
        # dropping the ones that fail until the build is green
        pat = re.compile(sys.argv[2])
        out = read_out()
        cand = {p for p, r in out.items() if pat.search(p) and not r.startswith("kept out")}
        trial = os.path.join(ROOT, "target", "try-out.txt")
        for i in range(0, 30):
            with open(trial, "w") as f:
                f.writelines(f"{p}\t{r}\n" for p, r in sorted(out.items()) if p not in cand)
            rc, errors, other = compile(trial, os.path.join(ROOT, "target", f"try-{i}.log"))
            print(f"pass {i}: {len(cand)} tried, {len(errors)} failing, rc={rc}", flush=True)
            if rc == 0 or other or not (set(errors) & cand):
                break
            for p in set(errors) & cand:
                out[p] = why(errors[p])
            cand -= set(errors)
        if rc == 0:
            for p in cand:
                del out[p]
            write_out(out)
            print(f"brought in {len(cand)} files")
        sys.exit(rc)
    if mode == "repair":
        # keeps the list and only adds the files that fail with it (after a merge)
        out = read_out()
        for i in range(0, 60):
            rc, errors, other = compile(OUT, os.path.join(ROOT, "target", f"repair-{i}.log"))
            print(f"pass {i}: {len(out)} out, {len(errors)} more failing, rc={rc}", flush=True)
            if other or not errors:
                break
            for p, e in errors.items():
                out[p] = why(e)
            write_out(out)
        sys.exit(rc)
    # outlist: lines whose reason begins with "kept out" (a second copy of a class, a piece
    # that stays out by choice) stay; every other file is tried again
    out = {p: r for p, r in read_out().items() if r.startswith("kept out")}
    for i in range(0, 60):
        write_out(out)
        rc, errors, other = compile(OUT, os.path.join(ROOT, "target", f"outlist-{i}.log"))
        print(f"pass {i}: {len(out)} out, {len(errors)} more failing, rc={rc}", flush=True)
        if other:
            print("errors outside src/main/java:\n" + "\n".join(other[:20]))
            sys.exit(1)
        if not errors:
            if rc:
                print(f"the build failed outside the compilers: see target/outlist-{i}.log")
            break
        for p, e in errors.items():
            out[p] = why(e)
    print(f"done: {len(out)} files out of the build")
    sys.exit(rc)

if __name__ == "__main__":
    main()
