#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class path, jetifies the support-library
# AARs, and has Debian's aapt make R and the resource APK for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
cd "$base"

mkdir -p "$t/classes"

framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S src/main/res)
packages=com.common.resclean:com.live.appbase
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    case $name in vlayout|refresh-layout-kernel)
      java -cp "$t/jetifier/*" build/Jetify.java "$aar" "$t/aar/$name.jetified" && mv "$t/aar/$name.jetified" "$aar";;
    esac
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name 'values*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    fi
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages=$packages:$pkg
done

rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$t/generated-sources/r" \
  -M src/main/AndroidManifest.xml "${res_args[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I "$framework" -F "$t/resources.ap_" --extra-packages "$packages"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.fenvelia.tuwen
PROPS
