#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied every AAR
# to target/aar/. Needs Debian's aapt and android-framework-res (and unzip).
set -e
cd "$(dirname "$0")"
T=$(pwd)/target
PKG=com.mitetfs.sweotes
# "Merged" manifest: aapt (v1) needs <manifest package=...> and Robolectric reads targetSdkVersion from
# this file; AGP-8-style manifests leave both to build.gradle (namespace, defaultConfig).
M=$T/AndroidManifest.xml
cp src/main/AndroidManifest.xml "$M"
grep -q ' package="' "$M" || sed -i "s#<manifest#<manifest package=\"$PKG\"#" "$M"
grep -q '<uses-sdk' "$M" || sed -i 's#<application#<uses-sdk android:minSdkVersion="21" android:targetSdkVersion="35" />\n    &#' "$M"
res= pkgs=
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
  # AAR code goes where kotlinc, javac and surefire already look: the main output directory.
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    # aapt2 writes <id name="x"/>, aapt (v1) wants <item type="id" name="x"/>. core >= 1.7 declares
    # android:lStar (API 31), unknown to the API-29 framework-res: drop it (R field aliased below).
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' \
      -e '/<attr name="android:lStar"\/>/d' {} +
  fi
  # A library with a non-empty R.txt reads its own R class: have aapt write <its package>.R too.
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$M" -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "${pkgs#:}" -F "$T/resources.ap_"
# core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar.
find "$T/generated-sources/r" -name R.java -exec sed -i \
  's/^\( *public static final int ColorStateListItem_lStar\)\( *= *[0-9]*;\)/&  public static final int ColorStateListItem_android_lStar\2/' {} +
# Robolectric 4.18 reads these three keys (assets come from the .ap_, filled by -A above).
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$M
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
