#!/usr/bin/env bash
# Unpacks each AAR in target/aar: its classes into target/classes, its res/ into target/res/<name>
# (written in the form Debian's aapt v1 reads), and the package of each one with resources into
# target/packages.txt, for the R classes aapt makes.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf classes res packages.txt unpacked
mkdir -p classes res unpacked
touch packages.txt
for aar in aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "unpacked/$name"
    if [ -f "unpacked/$name/classes.jar" ]; then
        unzip -qo "unpacked/$name/classes.jar" -d classes
    fi
    if [ -d "unpacked/$name/res" ]; then
        cp -r "unpacked/$name/res" "res/$name"
        find "res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
    fi
    if [ -s "unpacked/$name/R.txt" ]; then
        sed -n -E 's/.*package="([^"]+)".*/\1/p' "unpacked/$name/AndroidManifest.xml" | head -n 1 >> packages.txt
    fi
done
