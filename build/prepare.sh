#!/usr/bin/env bash
# Lays out what the compilers read: the AARs' classes, the app's sources less build/left-out.txt,
# the stand-ins in stubs/, and the resources compiled by aapt (build/aapt.sh).
set -euo pipefail
B=${1:?build dir}
cd "$(dirname "$0")/.."
mkdir -p "$B/aar" "$B/classes" "$B/test-classes"
unpack() { # $1 = folder of .aar files, $2 = classes dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$B/aar/$(basename "$f" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
      done
    fi
  done
}
unpack "$B/aar-files/main" "$B/classes"
unpack "$B/aar-files/test" "$B/test-classes"

rm -rf "$B/app-src" "$B/classes/io/ralsavio" && mkdir -p "$B/app-src"
cp -r src/main/java/. "$B/app-src/"
grep -v '^\s*\(#\|$\)' build/left-out.txt | sed 's/\s.*//' | (cd "$B/app-src" && xargs -r rm -f)
for s in stubs/*/; do
  case "$s" in stubs/backend/|stubs/host/) continue;; esac
  cp -r "$s". "$B/app-src/"
done
find "$B/app-src" -type f ! -name '*.kt' ! -name '*.java' -delete

if [ -f build/aapt.sh ] && [ -z "${SKIP_AAPT:-}" ]; then bash build/aapt.sh "$B"; fi

# Robolectric reads the manifest, the compiled resources and the assets through this file.
mkdir -p "$B/test-classes/com/android/tools" src/main/assets
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=io.ralsavio.job
PROPS
