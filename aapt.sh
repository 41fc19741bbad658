#!/usr/bin/env bash
# Called by the build from target/: unpacks each AAR's classes (the app's into classes, the
# tests' into test-classes), then has aapt make R for the app and every AAR, and the resource
# package resources.ap_ that Robolectric loads. Arguments: the project folder, framework-res.apk.
set -e
base=$1 framework=$2
mkdir -p classes test-classes generated-sources/r
res=() pkgs=()
for kind in main test; do
  out=classes; [ $kind = test ] && out=test-classes
  for aar in aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}; rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out -x 'META-INF/*'
    if [ $kind = main ]; then
      [ -d "$dir/res" ] && res+=(-S "$dir/res")
      pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$extra" -J generated-sources/r -F resources.ap_
