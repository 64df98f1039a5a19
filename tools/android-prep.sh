#!/usr/bin/env bash
# Prepares an Android app for a plain Maven + Robolectric build (no Gradle, no Android SDK).
# Called by maven-antrun-plugin in the generate-sources phase, after maven-dependency-plugin
# has copied the AAR dependencies to target/aar-files/{main,test}/.
#   1. unpacks every AAR to target/aar/<groupId.artifactId-version>/
#   2. puts each main AAR's classes.jar and libs/*.jar into target/classes (so they are on the
#      compile and test class paths), each test-scope AAR's into target/test-classes
#   3. patches the copied AAR res/ for Debian's aapt (aapt1) and runs aapt over app + AAR res,
#      writing R.java for the app and every library package and a resource APK
#   4. writes com/android/tools/test_config.properties for Robolectric's binary resources mode
set -euo pipefail
BASEDIR=${1:?basedir}; TARGET=${2:?build directory}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
APP_PACKAGE=com.weldazo.auxacremotecontrol
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

AAR_DIR=$TARGET/aar; GEN=$TARGET/generated-sources/r; OUT=$TARGET/android
CLASSES=$TARGET/classes; TEST_CLASSES=$TARGET/test-classes
rm -rf "$AAR_DIR" "$GEN" "$OUT"; mkdir -p "$AAR_DIR" "$GEN" "$OUT" "$CLASSES" "$TEST_CLASSES"

unzip_to() { # $1 = zip file, $2 = destination dir (unzip if installed, else the JDK's jar tool)
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"); fi
}
extract_classes() { # $1 = unpacked aar dir, $2 = destination class dir
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip_to "$j" "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

RES_ARGS=(); PACKAGES=()
for aar in "$TARGET"/aar-files/main/*.aar; do
  [ -e "$aar" ] || continue
  d=$AAR_DIR/$(basename "$aar" .aar); mkdir -p "$d"; unzip_to "$aar" "$d"
  extract_classes "$d" "$CLASSES"
  if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
  # an R class is needed for every library whose code refers to resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$TARGET"/aar-files/test/*.aar; do
  [ -e "$aar" ] || continue
  d=$AAR_DIR/test/$(basename "$aar" .aar); mkdir -p "$d"; unzip_to "$aar" "$d"
  extract_classes "$d" "$TEST_CLASSES"
done

# aapt1 cannot read a few things that AGP/aapt2-era AARs contain:
#  - <id name="x"/>                                    -> <item type="id" name="x"/>
#  - <attr format="..." name="android:x"/> in styleables -> <attr name="android:x"/>
#  - forward references "@id/x" in layouts             -> "@+id/x"
find "$AAR_DIR" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find "$AAR_DIR" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
CMD=("$AAPT" package -f -m --auto-add-overlay
  -M "$MANIFEST" -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}"
  -I "$FRAMEWORK_RES" --extra-packages "$EXTRA"
  -J "$GEN" -F "$OUT/resources.ap_")
printf '%q ' "${CMD[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
"${CMD[@]}" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log" >&2; echo "aapt failed: $(cat "$OUT/aapt-command.txt")" >&2; exit 1; }
cp "$MANIFEST" "$OUT/AndroidManifest.xml"

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
