#!/bin/bash
# Build step run by Maven in generate-sources: puts the classes of every AAR that Maven resolved
# on the class path (target/classes, or target/test-classes for test-only ones) and runs Debian's
# aapt over the app's resources and the AARs' ones, making R for the app and each library and the
# resource apk that Robolectric reads. It also writes the app's BuildConfig, whose DEBUG is the
# first argument (true for a debug build, false for a release one).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r

aars() { tr ':' '\n' < "$1" | grep . | sort; }
aars $T/aars-main.txt > $T/aars-main.sorted
aars $T/aars-test.txt | comm -23 - $T/aars-main.sorted > $T/aars-test-only.sorted

# A new AAR list starts the class folders afresh, so no class of an AAR left out stays.
if ! cmp -s $T/aars-main.sorted $T/aars.stamp; then
    rm -rf $T/classes $T/test-classes $T/aars
    mkdir -p $T/classes $T/test-classes $T/aars
fi

unpack() { # unpack AAR into its folder and its classes into $2; prints the folder
    local d=$T/aars/$(basename "$1" .aar)
    if [ ! -d "$d" ]; then
        unzip -q -o "$1" -d "$d"
        # aapt v1 reads no <id name="x"/> shorthand in values files
        [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        for jar in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
    fi
    echo "$d"
}

RES=() PACKAGES=()
while read -r aar; do
    d=$(unpack "$aar" $T/classes)
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done < $T/aars-main.sorted
while read -r aar; do
    unpack "$aar" $T/test-classes > /dev/null
done < $T/aars-test-only.sorted
cp $T/aars-main.sorted $T/aars.stamp

rm -rf $T/r-out && mkdir -p $T/r-out
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
    -J $T/r-out -F $T/resources.ap_

cat > $T/r-out/com/albenix/intento_internal/BuildConfig.java <<EOF
package com.albenix.intento_internal;

public final class BuildConfig {
    public static final boolean DEBUG = ${1:-false};
}
EOF

# Only changed files are copied, so an unchanged build compiles nothing again.
(cd $T/r-out && find . -name '*.java') | while read -r f; do
    if ! cmp -s "$T/r-out/$f" "$T/generated-sources/r/$f"; then
        mkdir -p "$(dirname "$T/generated-sources/r/$f")"
        cp "$T/r-out/$f" "$T/generated-sources/r/$f"
    fi
done
