#!/usr/bin/env bash
# Makes R (the app's and each library's with resources) and the resources apk with Debian's aapt,
# linked against Debian's framework-res.apk, and the test_config.properties that tells Robolectric
# where the manifest and that apk are.
set -euo pipefail
cd "$(dirname "$0")"
src=$(cd ../src/main && pwd)
libs=../libs/target
mkdir -p target/generated-sources/r target/test-config/com/android/tools
args=()
for res in "$libs"/res/*; do args+=(-S "$res"); done
aapt package -f -m --auto-add-overlay -M "$src/AndroidManifest.xml" -S "$src/res" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$(paste -sd: "$libs/packages.txt")" -F target/resources.ap_
cat > target/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$src/AndroidManifest.xml
android_resource_apk=$(pwd)/target/resources.ap_
android_custom_package=com.lq.mappilot.hanghang
PROPS
