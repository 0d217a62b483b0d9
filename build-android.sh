#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources).
# Maven puts no AAR on a class path: this unzips each AAR's classes.jar into the class output
# (test-scope AARs into the test output), then one run of Debian's aapt makes R and the resource
# package from the app's resources and those of the AARs, and writes the file by which
# Robolectric finds the manifest and the resource package.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
manifest=$base/src/main/AndroidManifest.xml
work=$target/aar-unpacked
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=()
unpack() { # aar, class output
    local name dir
    name=$(basename "$1" .aar)
    dir=$work/$name
    unzip -q -o "$1" -d "$dir"
    # Debian's aapt reads an id only in the <item type="id"> form.
    if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$2"
    fi
}
for aar in "$target"/aar/compile/*.aar; do
    [ -e "$aar" ] || continue
    unpack "$aar" "$target/classes"
    dir=$work/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$target"/aar/test/*.aar; do
    [ -e "$aar" ] || continue
    [ -e "$target/aar/compile/$(basename "$aar")" ] && continue
    unpack "$aar" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk ${extra:+--extra-packages "$extra"} \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
PROPS
