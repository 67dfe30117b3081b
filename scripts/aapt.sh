#!/usr/bin/env bash
# Links the app's resources with those of every AAR (Debian's aapt 1): writes R for the app and for each
# library package, and the resources .ap_ that Robolectric loads. It also puts each AAR's classes on the
# class path (target/classes), since Maven puts no AAR there.
set -euo pipefail
target=$1
aars=$target/aars rdir=$target/generated-sources/r assets=$target/assets
mkdir -p "$aars" "$rdir" "$assets" "$target/classes" "$target/test-aars"
for file in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$file" .aar)
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
unzip -qo "$target"/test-aar-files/monitor.aar classes.jar -d "$target/test-aars"
args=() packages=()
for aar in "$aars"/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  for lib in "$aar"libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$target/classes"; done
  [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$assets/"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt 1 does not know aapt2's short <id name="x"/> form
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"( ?/>|></id>)#<item type="id" name="\1"/>#g' {} +
    args+=(-S "$aar/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$assets" -J "$rdir" -F "$target/app.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
