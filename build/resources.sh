#!/usr/bin/env bash
# Build step run by Maven (antrun) in generate-sources: unpacks the AARs that
# dependency:copy-dependencies left in target/aar-files (and target/aar-test-files),
# pours their jars onto the class path, links the app's and the libraries' res/
# with Debian's aapt into R classes and target/resources.ap_, writes Robolectric's
# test_config.properties, and builds the stand-in native library (stubs/native).
set -euo pipefail
base="$1"
T="$base/target"
AAR="$T/aar"
mkdir -p "$AAR" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/native"

unpack() { # $1: folder of .aar files, $2: classes folder
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$AAR/$(basename "$f" .aar)"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      if [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      fi
    fi
    if [ "$d/classes.jar" -nt "$d/.poured" ] 2>/dev/null || [ ! -e "$d/.poured" ]; then
      [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
      touch "$d/.poured"
    fi
  done
}
unpack "$T/aar-files" "$T/classes"
unpack "$T/aar-test-files" "$T/test-classes"

# aapt: the app's res first, then each library's res; R for every library whose R.txt has entries
sargs=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && sargs+=(-S "$base/stubs/res")
pkgs="com.galretec.common:com.galretec.home:com.galretec.mall:com.galretec.mine:com.bigkoo.pickerview"
for f in "$T"/aar-files/*.aar; do
  d="$AAR/$(basename "$f" .aar)"
  [ -d "$d/res" ] && sargs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
stamp="$T/.aapt-stamp"
if [ ! -e "$stamp" ] || [ -n "$(find "$base/src/main/res" "$base/stubs/res" "$base/src/main/AndroidManifest.xml" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
    "${sargs[@]}" -J "$T/generated-sources/r" --extra-packages "$pkgs" -F "$T/resources.ap_"
  touch "$stamp"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.galretec.merchant
PROPS

# stand-in native library (see stubs/native/native-lib.c)
jh="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}"
if [ ! -e "$T/native/libnative-lib.so" ] || [ "$base/stubs/native/native-lib.c" -nt "$T/native/libnative-lib.so" ]; then
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" \
    -o "$T/native/libnative-lib.so" "$base/stubs/native/native-lib.c"
fi
