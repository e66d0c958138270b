#!/usr/bin/env bash
# Build step run by Maven (antrun) before both compilers: copies src/main/java into
# target/src-main, leaving out the files listed in build/excluded-sources.txt
# (one path a line, relative to src/main/java; "#" starts a comment).
set -euo pipefail
base="$1"; out="$base/target/src-main"
list=$(mktemp)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$base/build/excluded-sources.txt" | sort -u > "$list"
rm -rf "$out"; mkdir -p "$out"
# drop the app's classes of the last build, so that a file left out is really gone
rm -rf "$base/target/classes/com/galretec"
rm -f "$base"/target/classes/com/alibaba/android/arouter/routes/ARouter\$\$*\$\$app.class
cd "$base/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort | comm -23 - "$list" | tar -cf - -T - | tar -xf - -C "$out"
rm -f "$list"
