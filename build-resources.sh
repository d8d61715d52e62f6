#!/usr/bin/env bash
# Puts the classes of every AAR dependency on the class path (target/classes) and makes R and the
# resource apk from src/main/res and the support libraries' resources with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
aars=target/aars
mkdir -p target/classes target/generated-sources/r
for aar in "$aars"/*.aar; do
    dir="$aars/${aar##*/}"
    dir="${dir%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf ../"${aar##*/}")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf ../../"$dir/classes.jar")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res \
    -S "$aars/com.android.support.appcompat-v7/res" \
    -S "$aars/com.android.support.recyclerview-v7/res" \
    -S "$aars/com.android.support.support-compat/res" \
    -S "$aars/com.android.support.coordinatorlayout/res" \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout \
    -J target/generated-sources/r \
    -F target/resources.ap_
