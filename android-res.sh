#!/bin/sh
# Called by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied the AARs
# to target/aar/main/*.aar (compile/runtime scope) and target/aar/test/*.aar (test scope).
set -eu
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian android-framework-res (API 29)
mkdir -p "$T/aapt" "$T/classes" "$T/test-classes/com/android/tools" "$T/tmp"   # tmp: java.io.tmpdir of the test JVM
rm -rf "$T/generated-sources/r"

# 1. unzip each AAR; its classes.jar (+ libs/*.jar) goes into target/classes or target/test-classes
for scope in main test; do
  out="$T/classes"; [ $scope = main ] || out="$T/test-classes"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%.aar}"
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ ! -f "$jar" ] || unzip -qo "$jar" -d "$out"
    done
  done
done

# 2. AAR resources: aapt2-compile each library's res/ once; each library package gets its own R class
libs= extra= assets=
for dir in "$T"/aar/main/*/; do
  [ ! -d "$dir/assets" ] || assets="$assets -A $dir/assets"
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  flat="$T/aapt/$(basename "$dir").zip"
  [ -f "$flat" ] || aapt2 compile --dir "$dir/res" -o "$flat"
  libs="$libs -R $flat"
  extra="$extra --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
[ ! -d src/main/assets ] || assets="-A src/main/assets $assets"

# the one res/ tree also serves the R classes of the puzzle and block-game base packages
extra="$extra --extra-packages ch.zenreren.puzzle --extra-packages ch.zenreren.blockbase"

# 3. app resources last (later -R overlays win); link everything into R.java files + binary resource apk
aapt2 compile --dir src/main/res -o "$T/aapt/app.zip"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay $libs -R "$T/aapt/app.zip" \
  $assets $extra --java "$T/generated-sources/r" -o "$T/resources.apk"

# 4. tell Robolectric (binary resources mode) where the app is
package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$package
PROPS
