#!/usr/bin/env bash
# Called by Maven (generate-sources). Unpacks each AAR that Maven copied to target/aar: its
# classes.jar onto target/classes (the class path), its res/ merged with the app's by Debian's aapt,
# which writes R.java for the app and every library and the resource package target/app.ap_ that
# Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes generated-sources/r aar-x
res=(-S ../src/main/res)
packages=()
for aar in aar/*.aar; do
    dir=aar-x/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F app.ap_
