#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied every AAR of the dependency tree to target/aar-files/{main,test}/.
#  1. unzips each AAR and puts its classes.jar (+ libs/*.jar) classes into target/classes
#     (test-only AARs into target/test-classes)
#  2. runs aapt2: R.java for the app and every library package, plus a binary
#     resources file (resources.ap_) that Robolectric loads
#  3. writes com/android/tools/test_config.properties into target/test-classes
# usage: android-prepare.sh <basedir> <buildDir> <appPackage>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

AAR=$OUT/aar
rm -rf "$AAR" "$OUT/generated-sources/r"
mkdir -p "$AAR" "$OUT/classes" "$OUT/android" "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"

uz() { unzip -qqo "$@" 2>/dev/null || [ $? -eq 11 ]; }   # 11 = some pattern matched nothing
unpack() { # $1 = aar file, $2 = where its classes go
  local d="$AAR/$(basename "$1" .aar)"
  mkdir -p "$d"
  uz "$1" classes.jar 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml R.txt -d "$d"
  [ -f "$d/classes.jar" ] && uz "$d/classes.jar" -x META-INF/MANIFEST.MF -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && uz "$j" -x META-INF/MANIFEST.MF -d "$2"; done
  return 0
}
for f in "$OUT"/aar-files/main/*.aar; do unpack "$f" "$OUT/classes"; done
for f in "$OUT"/aar-files/test/*.aar; do
  [ -f "$OUT/aar-files/main/$(basename "$f")" ] || unpack "$f" "$OUT/test-classes"
done

# --- resources: aapt2 compile each res dir, then one aapt2 link -------------
# (aapt 1 can't read current AAR resources: <id> tags, duplicate attrs, res/navigation)
FLAT=$OUT/android/flat
rm -rf "$FLAT"; mkdir -p "$FLAT"
overlays=(); pkgs=()
for f in "$OUT"/aar-files/main/*.aar; do
  n=$(basename "$f" .aar); d="$AAR/$n"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$n.flata"
    overlays+=(-R "$FLAT/$n.flata")
  fi
  # every library whose code reads its own R (non-empty R.txt) gets an R class
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done
aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.flata"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

# libraries first, app last: with -R (overlay) the last definition wins
aapt2 link -I "$FRAMEWORK" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${overlays[@]}" -R "$FLAT/app.flata" --auto-add-overlay \
  "${asset_args[@]}" \
  --java "$OUT/generated-sources/r" --extra-packages "$extra" \
  -o "$OUT/android/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/android/resources.ap_
android_custom_package=$PKG
PROPS

# BuildConfig, as the Android build would generate it for a debug build
mkdir -p "$OUT/generated-sources/r/${PKG//.//}"
cat > "$OUT/generated-sources/r/${PKG//.//}/BuildConfig.java" <<JAVA
package $PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$PKG";
  public static final String BUILD_TYPE = "debug";
}
JAVA
