#!/usr/bin/env bash
# Makes R (for the app's three packages and every AAR that has resources) and the resource package
# that Robolectric loads, with Debian's aapt. Called by the build: build-resources.sh BASEDIR AARS FRAMEWORK_RES
set -e
base=$1; aars=$2; framework=$3
out=$base/target; gen=$out/generated-sources/r
mkdir -p "$gen" "$out/classes/com/android/tools"
for f in "$aars"/*.aar; do
  d=${f%.aar}; [ -d "$d" ] && continue
  python3 -m zipfile -e "$f" "$d"
  # this aapt knows <item type="id"> but not the newer <id> tag
  [ -d "$d/res/values" ] && sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values/*.xml
done
res=(); pkgs=(com.caltabex.uiblocks com.caltabex.imagepicker)
for d in "$aars"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -I "$framework" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.caltabex.designerapp
PROPS
