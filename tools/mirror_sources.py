#!/usr/bin/env python3
"""Mirror SRC (src/main/java) minus the files named in LEFT_OUT into DEST (target/app-src).

left-out.txt: one path a line, relative to src/main/java; '#' starts a comment; blank lines
and surrounding spaces are ignored; a line ending in '/' leaves out a whole folder.
Files are hard-linked (copied where links fail). Files in DEST that are not wanted any more
(put on the list, or deleted in SRC) are removed, so every change of the list takes effect.
When a file leaves the mirror, CLASSES (target/classes, optional) is emptied too, so that no
class compiled from it earlier hides a missing class (the AAR classes are unpacked again later).
Usage: mirror_sources.py SRC LEFT_OUT DEST [CLASSES]
"""
import os
import shutil
import sys


def read_list(path):
    files, dirs = set(), []
    if not os.path.exists(path):
        return files, dirs
    with open(path, encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if not line:
                continue
            line = line.replace("\\", "/")
            if line.startswith("./"):
                line = line[2:]
            if line.endswith("/"):
                dirs.append(line)
            else:
                files.add(line)
    return files, dirs


def same(a, b):
    try:
        sa, sb = os.stat(a), os.stat(b)
    except FileNotFoundError:
        return False
    if (sa.st_ino, sa.st_dev) == (sb.st_ino, sb.st_dev):
        return True
    return sa.st_size == sb.st_size and int(sa.st_mtime) == int(sb.st_mtime)


def main(src, left_out, dest, classes=None):
    files, dirs = read_list(left_out)
    wanted = {}
    for root, _, names in os.walk(src):
        for n in names:
            full = os.path.join(root, n)
            rel = os.path.relpath(full, src).replace(os.sep, "/")
            if rel in files or any(rel.startswith(d) for d in dirs):
                continue
            wanted[rel] = full
    os.makedirs(dest, exist_ok=True)
    removed = 0
    for root, _, names in os.walk(dest):
        for n in names:
            full = os.path.join(root, n)
            rel = os.path.relpath(full, dest).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(full)
                removed += 1
    for root, subdirs, _ in os.walk(dest, topdown=False):
        for d in subdirs:
            p = os.path.join(root, d)
            if not os.listdir(p):
                os.rmdir(p)
    added = 0
    for rel, full in wanted.items():
        out = os.path.join(dest, rel)
        if same(full, out):
            continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if os.path.lexists(out):
            os.remove(out)
        try:
            os.link(full, out)
        except OSError:
            shutil.copy2(full, out)
        added += 1
    if removed and classes:
        # kotlinc writes to kotlin-classes beside target/classes: empty both
        for folder in (classes, os.path.join(os.path.dirname(classes), "kotlin-classes")):
            if os.path.isdir(folder):
                shutil.rmtree(folder)
        print(f"[mirror] files left the build: emptied {classes}")
    unknown = sorted(f for f in files if not os.path.exists(os.path.join(src, f)))
    print(f"[mirror] {len(wanted)} source files in the build, {len(files)} listed as left out, "
          f"{added} updated, {removed} removed")
    if unknown:
        print(f"[mirror] note: {len(unknown)} listed paths do not exist, e.g. {unknown[0]}")


if __name__ == "__main__":
    main(*sys.argv[1:5])
