#!/bin/sh
# Build step (called by pom.xml): unpacks the AARs that Maven copied to target/aar-files, puts
# their classes on the class path (target/classes), links the app's and the libraries' resources
# with Debian's aapt into R classes and target/resources.ap_, and tells Robolectric where that is.
set -e
FRAMEWORK="$1"
T=target
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  [ -d "$dir" ] && continue
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 does not read three forms that AAR resources use: rewrite them.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
  fi
done
RES="-S src/main/res"
PKGS=""
for dir in $T/aars/*; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES="$RES -S $dir/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml $RES $ASSETS \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PKGS#:}"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.elvora.stracker.bodydiary
PROPS
