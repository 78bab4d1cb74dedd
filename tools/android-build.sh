#!/usr/bin/env bash
# The Android part of the Maven build (the pom calls it in generate-sources):
# unpacks the AARs that Maven copied to BUILD/aars into the class path, makes R and
# BUILD/resources.ap_ with aapt, and writes Robolectric's test config.
set -euo pipefail
base=$1; out=$2
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(); pkgs=()
for a in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$a" .aar)"
  if [ ! -f "$d/.unpacked" ]; then
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      # exit code 11: the jar holds nothing but META-INF
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out/classes" -x 'META-INF/*' || [ $? = 11 ]; fi
    done
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$extra"
# The first commit holds ir/dalrebex/user/Manifest.java: keep that one copy.
rm -f "$out/generated-sources/r/ir/dalrebex/user/Manifest.java"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=ir.dalrebex.user
CFG
