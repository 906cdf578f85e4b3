#!/usr/bin/env python3
"""Finds which of the first commit's source files compile now, and keeps the lists of the rest.

  python3 build-support/probe.py [--part NAME] [--write] [--only-kotlin] [--once] [--slots N] [--work DIR]

The build compiles src/main/java less the files that build-support/replaced.txt and the lists in
build-support/excluded/ name (one list a part, see PARTS). This script tries every file of the part
that --part names (every part without it) together with what the lists let in now, and drops each
file that fails, Kotlin first (kotlinc with the Compose plugin, the Java files beside it as
sources), then javac, until both compile. --write stores the part's new list. Errors of the last
round that concern a part's own files are in <workdir>/errors-<part>.txt.

It needs the libraries and the unpacked AARs: run `mvn -q generate-sources` once first.
"""
import argparse
import fcntl
import os
import re
import shutil
import subprocess
import sys
import time

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import android_build  # noqa: E402

ROOT = android_build.root
SRC = os.path.join(ROOT, "src", "main", "java")
STUBS = os.path.join(ROOT, "stubs", "src", "main", "java")
LISTS = os.path.join(ROOT, "build-support", "excluded")

# The parts, by folder under src/main/java; what matches none is screens2.
SCREENS1 = ["coach", "settings", "workout", "home", "diary", "club", "profile", "schedule"]
PARTS = {
    "coreui": ["velrato/android/common/presentation/", "velrato/android/compose/",
               "velrato/android/settings/"] + [
        f"velrato/android/features/common/databinding/{n}Binding.java" for n in (
            "ActivityAdminSettings ActivityWebPage DialogBaseSingleButton DialogConfirmationPro "
            "DialogContentText DialogDatePicker DialogEditEmail DialogEditName DialogEditUsername "
            "DialogHeight DialogLoading DialogUserHeight DialogUserWeight DurationPickerDialog "
            "FragmentBreadCrumb FragmentCalendarMonth FragmentCarousel "
            "FragmentFilterOptionsBottomSheet PercentageCircle RadioGroup SyncingIndicator "
            "ViewHolderBottomSheetFilterOption ViewHolderEquipmentListItem WidgetActionCard "
            "WidgetBaseCard WidgetBottomMenu WidgetBottomMenuItem WidgetBrandAwareToggle "
            "WidgetCalendarDay WidgetConfirmation WidgetContentBase WidgetCounter WidgetDaySelector "
            "WidgetDoubleButtonActionCard WidgetDurationPicker WidgetFilterButton "
            "WidgetFixedSearchBar WidgetNoContent WidgetSearchBar WidgetSelectionButton "
            "WidgetSettingsCard WidgetSlider WidgetStatusLabel WidgetTipCard "
            "MonthCalendarBottomSheetContent ViewDayWeekCircle ActivityProPricing "
            "FragmentAccessText ActivityProFeatures ActivityDevSettings").split()],
    "core": ["velrato/android/common/", "velrato/android/networking/", "velrato/android/libraries/",
             "velrato/android/vg_oauth/", "velrato/android/logging/", "dev/", "androidx/", "io/"],
    "activity": ["velrato/android/activity_core/", "velrato/android/ui/",
                 "velrato/android/gps_tracking/", "velrato/android/coaching/",
                 "velrato/android/credit_history/", "velrato/android/qr_code_check_in/",
                 "velrato/android/visit_history/"],
    "features": ["velrato/android/features/", "velrato/androd/features/"],
    "screens1": [f"velrato/android/virtuagym/presentation/screen/{s}/" for s in SCREENS1],
    "devices": ["com/", "cn/", "sdk/"],
    "screens2": [],
}


def part_of(rel):
    for name, prefixes in PARTS.items():
        if any(rel.startswith(p) for p in prefixes):
            return name
    return "screens2"


def read_patterns(path):
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith("#")]


def matches(rel, pattern):
    if pattern.startswith("**/"):
        return re.fullmatch(re.escape(pattern[3:]).replace(r"\*", "[^/]*"), os.path.basename(rel))
    return rel == pattern


def all_sources():
    replaced = read_patterns(os.path.join(ROOT, "build-support", "replaced.txt"))
    out = []
    for d, _, files in os.walk(SRC):
        for f in files:
            if f.endswith((".kt", ".java")):
                rel = os.path.relpath(os.path.join(d, f), SRC)
                if not any(matches(rel, p) for p in replaced):
                    out.append(rel)
    return sorted(out)


def classpath():
    cp_file = os.path.join(android_build.target, "classpath.txt")
    jars = [j for j in open(cp_file).read().strip().split(":") if j.endswith(".jar")]
    return jars + [android_build.aar_classes]


def kotlin_compiler():
    repo = os.path.expanduser("~/.m2/repository/org/jetbrains")
    v = "2.2.21"
    jars = [f"{repo}/kotlin/kotlin-compiler-embeddable/{v}/kotlin-compiler-embeddable-{v}.jar",
            f"{repo}/kotlin/kotlin-stdlib/{v}/kotlin-stdlib-{v}.jar",
            f"{repo}/kotlin/kotlin-script-runtime/{v}/kotlin-script-runtime-{v}.jar",
            f"{repo}/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
            f"{repo}/kotlin/kotlin-daemon-embeddable/{v}/kotlin-daemon-embeddable-{v}.jar",
            f"{repo}/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar",
            f"{repo}/annotations/13.0/annotations-13.0.jar"]
    plugin = (f"{repo}/kotlin/kotlin-compose-compiler-plugin-embeddable/{v}/"
              f"kotlin-compose-compiler-plugin-embeddable-{v}.jar")
    return jars, plugin


def kotlin_args():
    """The Kotlin compiler's arguments, as pom.xml gives them."""
    pom = open(os.path.join(ROOT, "pom.xml")).read()
    block = re.search(r"<artifactId>kotlin-maven-plugin</artifactId>.*?<args>(.*?)</args>", pom, re.S)
    args = re.findall(r"<arg>(.*?)</arg>", block.group(1))
    return [a for a in args if not a.startswith("-Xplugin")]


def stub_files():
    out = []
    for d, _, files in os.walk(STUBS):
        out += [os.path.join(d, f) for f in files if f.endswith((".kt", ".java"))]
    return out


def r_files(r_dir):
    out = []
    for d, _, files in os.walk(r_dir):
        out += [os.path.join(d, f) for f in files if f.endswith(".java")]
    return out


ERR = re.compile(r"^([^:\s]+\.(?:kt|java)):(\d+):(?:\d+:)? error: (.*)$")


def errors_by_file(log):
    out = {}
    last = None
    for line in log.splitlines():
        m = ERR.match(line)
        if m:
            last = out.setdefault(os.path.abspath(os.path.join(ROOT, m.group(1))), [])
            last.append(f"{m.group(2)}: {m.group(3)}")
        elif last is not None and line.strip().startswith("symbol:"):
            last[-1] += " (" + line.strip() + ")"
    return out


def run_kotlin(work, sources, r_dir):
    jars, plugin = kotlin_compiler()
    out = os.path.join(work, "kotlin-classes")
    shutil.rmtree(out, ignore_errors=True)
    argfile = os.path.join(work, "kotlin-sources.txt")
    with open(argfile, "w") as f:
        f.write("\n".join(sources + stub_files() + r_files(r_dir)))
    cmd = ["java", f"-Xmx{os.environ.get('PROBE_XMX', '7g')}", "-Xss8m", "-cp", ":".join(jars),
           "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect",
           "-jvm-target", "17", f"-Xplugin={plugin}", *kotlin_args(),
           "-cp", ":".join(classpath()), "-d", out, f"@{argfile}"]
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=ROOT)
    log = r.stdout + r.stderr
    open(os.path.join(work, "kotlin.log"), "w").write(log)
    return r.returncode, log, out


def run_javac(work, java_sources, r_dir, kotlin_out):
    out = os.path.join(work, "java-classes")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    argfile = os.path.join(work, "java-sources.txt")
    stubs = [s for s in stub_files() if s.endswith(".java")]
    with open(argfile, "w") as f:
        f.write("\n".join(java_sources + stubs + r_files(r_dir)))
    cmd = ["javac", "-J-Xmx4g", "--release", "17", "-encoding", "UTF-8", "-nowarn", "-proc:none",
           "-implicit:none", "-Xmaxerrs", "100000", "-d", out,
           "-cp", ":".join([kotlin_out] + classpath()), f"@{argfile}"]
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=ROOT)
    log = r.stdout + r.stderr
    open(os.path.join(work, "javac.log"), "w").write(log)
    return r.returncode, log


DECL = re.compile(r"^(?:(?:public|internal|private|protected|abstract|open|sealed|data|enum|"
                  r"annotation|inline|value|final|static|expect|actual)\s+)*"
                  r"(?:class|interface|object|typealias|@interface|enum)\s+"
                  r"(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)", re.M)


def import_graph(files):
    """For each file, the files that import one of its top-level types (an import of a dropped
    file's type fails for sure, so its importers go in the same round)."""
    owner, imports = {}, {}
    for rel in files:
        try:
            text = open(os.path.join(SRC, rel), encoding="utf-8", errors="replace").read()
        except OSError:
            continue
        m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        pkg = m.group(1) if m else ""
        for name in DECL.findall(text):
            owner.setdefault(f"{pkg}.{name}", rel)
        imports[rel] = re.findall(r"^\s*import\s+(?:static\s+)?([\w.]+)", text, re.M)
    users = {}
    for rel, imps in imports.items():
        for imp in imps:
            parts = imp.split(".")
            for i in range(len(parts), 1, -1):
                o = owner.get(".".join(parts[:i]))
                if o is not None:
                    if o != rel:
                        users.setdefault(o, set()).add(rel)
                    break
    return users


def with_importers(bad, users, included):
    out, todo = set(bad), list(bad)
    while todo:
        for u in users.get(todo.pop(), ()):
            if u not in out and u in included:
                out.add(u)
                todo.append(u)
    return out


def lock(slots=2):
    """At most `slots` probes compile at once on this machine."""
    os.makedirs("/tmp/probe-locks", exist_ok=True)
    while True:
        for i in range(slots):
            f = open(f"/tmp/probe-locks/{i}", "w")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(5)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--part", choices=list(PARTS))
    ap.add_argument("--write", action="store_true")
    ap.add_argument("--only-kotlin", action="store_true")
    ap.add_argument("--slots", type=int, default=2)
    ap.add_argument("--once", action="store_true",
                    help="one Kotlin round only: write the part's errors and stop")
    ap.add_argument("--work", help="work folder (default /tmp/probe-<part>)")
    a = ap.parse_args()
    sources = all_sources()
    excluded = set()
    for name in PARTS:
        if name != a.part or a.part is None:
            excluded |= set(read_patterns(os.path.join(LISTS, f"{name}.txt")))
    if a.part is None:
        excluded = set()
    included = [s for s in sources if s not in excluded]
    work = a.work or f"/tmp/probe-{a.part or 'all'}"
    os.makedirs(work, exist_ok=True)
    r_dir = os.path.join(work, "r")
    android_build.make_r(r_dir, os.path.join(work, "resources.ap_"))
    users = import_graph(included)
    held = lock(a.slots)
    dropped = {}
    rounds = 0
    try:
        while True:
            rounds += 1
            abs_included = [os.path.join(SRC, s) for s in included]
            rc, log, kout = run_kotlin(work, abs_included, r_dir)
            errs = errors_by_file(log)
            bad = {os.path.relpath(f, SRC) for f in errs if f.startswith(SRC + "/")}
            other = [f for f in errs if not f.startswith(SRC + "/")]
            if other:
                print("errors outside src/main/java (stubs or R):", *other[:20], sep="\n  ")
                sys.exit(2)
            if rc != 0 and not bad:
                print(log[-5000:])
                sys.exit("kotlinc failed without a file to drop")
            if a.once:
                with open(os.path.join(work, f"errors-{a.part or 'all'}.txt"), "w") as f:
                    for s in sorted(bad):
                        if a.part is None or part_of(s) == a.part:
                            f.write(f"== {s}\n" + "".join(f"   {e}\n" for e in errs[os.path.join(SRC, s)]))
                print(f"kotlin: {len(bad)} files with errors, see {work}/errors-{a.part or 'all'}.txt")
                return
            if not bad and not a.only_kotlin:
                java = [os.path.join(SRC, s) for s in included if s.endswith(".java")]
                rc, jlog = run_javac(work, java, r_dir, kout)
                shutil.copy(os.path.join(work, "javac.log"), os.path.join(work, f"javac-{rounds}.log"))
                jerrs = errors_by_file(jlog)
                bad = {os.path.relpath(f, SRC) for f in jerrs if f.startswith(SRC + "/")}
                other = [f for f in jerrs if not f.startswith(SRC + "/")]
                if other:
                    print("javac errors outside src/main/java:", *other[:20], sep="\n  ")
                    sys.exit(2)
                if rc != 0 and not bad:
                    print(jlog[-5000:])
                    sys.exit("javac failed without a file to drop")
                errs = jerrs
            print(f"round {rounds}: {len(included)} files, {len(bad)} fail", flush=True)
            if not bad:
                break
            for f in bad:
                dropped[f] = errs[os.path.join(SRC, f)]
            gone = with_importers(bad, users, set(included))
            for f in gone - bad:
                dropped[f] = ["imports a file that fails"]
            included = [s for s in included if s not in gone]
    finally:
        held.close()
    inc = set(included)
    for name in PARTS:
        if a.part and name != a.part:
            continue
        mine = [s for s in sources if part_of(s) == name]
        out = sorted(s for s in mine if s not in inc)
        with open(os.path.join(work, f"errors-{name}.txt"), "w") as f:
            for s in out:
                if s in dropped:
                    f.write(f"== {s}\n" + "".join(f"   {e}\n" for e in dropped[s][:30]))
        print(f"{name}: {len(mine) - len(out)} of {len(mine)} compile")
        if a.write:
            os.makedirs(LISTS, exist_ok=True)
            with open(os.path.join(LISTS, f"{name}.txt"), "w") as f:
                f.write("".join(s + "\n" for s in out))
    if a.part:
        others = sorted(s for s in dropped if part_of(s) != a.part)
        if others:
            print("files of other parts that failed with this part's files:", *others[:50],
                  sep="\n  ")


if __name__ == "__main__":
    main()
