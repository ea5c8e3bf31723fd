#!/usr/bin/env bash
# Called by pom.xml: unpacks each AAR, puts its classes on the class path (target/classes),
# and has aapt make R for the app and every AAR package, and the resource package that Robolectric loads.
set -e
T=target
rm -rf $T/aars; mkdir -p $T/aars $T/classes $T/generated-sources/r
S=; P=
for f in $T/aar-files/*.aar; do
    d=$T/aars/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    unzip -qo "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    if [ -d "$d/res" ]; then
        S="$S -S $d/res"
        P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "${P#:}" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_custom_package=com.selsazo.campuslist\n' "$PWD/$T/resources.ap_" \
    > $T/test-classes/com/android/tools/test_config.properties
