#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt (v1) against framework-res.apk (API 29).
#   usage: bash build/aapt.sh BUILD_DIR
# Expects the AARs unpacked whole under BUILD_DIR/aar/<artifactId>-<version>/.
# Writes:
#   BUILD_DIR/lib-res/<name>/        each library's res/, rewritten for aapt v1 (build/res-tools/libres.py)
#   BUILD_DIR/generated-sources/r/   R.java of io.ralsavio.job (aapt) and of every AAR package with
#                                    a non-empty R.txt (build/res-tools/libr.py, from that R.txt)
#   BUILD_DIR/r-txt/R.txt            the text symbols
#   BUILD_DIR/resources.ap_          the binary resources (read by Robolectric)
# Pinned ids: src/main/res/values/public.xml.
set -euo pipefail

BUILD_DIR=${1:?usage: aapt.sh BUILD_DIR}
ROOT=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
    echo "aapt.sh: installing aapt and android-framework-res" >&2
    apt-get install -y aapt android-framework-res >/dev/null 2>&1 \
        || { apt-get update >/dev/null 2>&1 && apt-get install -y aapt android-framework-res >/dev/null; }
fi

mkdir -p "$BUILD_DIR/aar" "$BUILD_DIR/lib-res" "$BUILD_DIR/r-txt"
GEN="$BUILD_DIR/generated-sources/r"

# Attributes the framework knows (API 29); others are dropped from the library copies.
FWATTRS="$BUILD_DIR/lib-res/framework-attrs.txt"
if [ ! -s "$FWATTRS" ]; then
    aapt dump resources "$FRAMEWORK" 2>/dev/null \
        | sed -n 's/.*android:attr\/\([A-Za-z_0-9]*\).*/\1/p' | sort -u > "$FWATTRS"
fi

LIBS=$(python3 "$ROOT/build/res-tools/libres.py" "$BUILD_DIR/aar" "$BUILD_DIR/lib-res" "$FWATTRS")

RES_ARGS=()
LIB_PKGS=()
while read -r lib dir pkg; do
    [ -z "$lib" ] && continue
    [ "$dir" != "-" ] && RES_ARGS+=(-S "$dir")
    [ "$pkg" != "-" ] && [ "$pkg" != "io.ralsavio.job" ] && LIB_PKGS+=("$lib" "$pkg")
done <<< "$LIBS"

rm -rf "$GEN"
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
    -M "$ROOT/src/main/AndroidManifest.xml" \
    -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" \
    -J "$GEN" \
    --output-text-symbols "$BUILD_DIR/r-txt" \
    -F "$BUILD_DIR/resources.ap_"

# The Stream chat UI stand-in reads its R too (stubs/stream-chat/R.txt).
LIB_PKGS+=("$ROOT/stubs/stream-chat" io.getstream.chat.android.ui)

# Library R classes (the --extra-packages equivalent, ~30x smaller): each from its own R.txt,
# with the values aapt gave the merged resources.
python3 "$ROOT/build/res-tools/libr.py" "$BUILD_DIR/r-txt/R.txt" "$GEN" "${LIB_PKGS[@]}"

echo "aapt.sh: R of io.ralsavio.job and $(( ${#LIB_PKGS[@]} / 2 )) libraries in $GEN; resources in $BUILD_DIR/resources.ap_"
