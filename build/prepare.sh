#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aar into
# target/classes, makes the R classes and the resource package (target/app.apk, assets included) with
# Debian's aapt, tells Robolectric where they are, and builds the game stand-in's JNI library with gcc.
# Usage: prepare.sh <project dir> <JDK home>
set -euo pipefail
cd "$1"
jdk="$2"
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/gen"
mkdir -p "$t/classes" "$t/gen" "$t/native" "$t/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$t"/aar/*.aar; do
    dir="$t/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 with the API-29 framework can't read a few newer forms in AAR values: rewrite them.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e '/<attr name="android:lStar"\s*\/>/d' \
            -e '/<attr [^>]*name="android:/ s# format="[^"]*"##g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        case "$package" in
            # The project's own sources hold these R classes: their numbers stay.
            androidx.lifecycle.runtime|androidx.recyclerview|com.braleza.*) ;;
            *) packages+=("$package") ;;
        esac
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$framework" --extra-packages "$extra" -J "$t/gen" -F "$t/app.apk"
javac -nowarn -encoding UTF-8 -d "$t/classes" $(find "$t/gen" -name R.java)

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.apk
PROPS

gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$t/native/libgame.so" stubs/native/game.c
