#!/usr/bin/env bash
# Unpacks the AARs; aapt makes R and the resources apk.
set -e
cd "$(dirname "$0")/target"
mkdir -p generated-sources/r classes
res=() pkgs=
for aar in dependency/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package calvinor \
  --extra-packages "${pkgs#:}" -J generated-sources/r -F resources.apk
