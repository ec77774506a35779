#!/usr/bin/env bash
# Run by Maven in generate-sources: gathers the sources to compile (src/main/java and stubs/), unpacks the aars onto the classpath and makes R and the resource package with aapt.
set -e
cd "$(dirname "$0")"
rm -rf target/src && mkdir -p target/src target/classes
cp -r src/main/java/. target/src/
[ -d stubs ] && find stubs -name '*.java' -o -name '*.kt' | while read -r f; do
  mkdir -p "target/src/$(dirname "${f#stubs/}")"; cp "$f" "target/src/${f#stubs/}"; done
res=""; pk=""
for f in target/aar/*.aar; do
  d=target/aar/$(basename "$f" .aar)
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$f")")
  [ -f "$d/classes.jar" ] && (cd target/classes && jar xf "../../$d/classes.jar")
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$d"/res/values/values.xml 2>/dev/null || true
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2); pk="$pk:$p"
done
mkdir -p target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/src \
  --extra-packages "${pk#:}" -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.mirotor.balochtransport
P
