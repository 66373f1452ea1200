#!/bin/bash
# Resource step of the build (app/pom.xml calls it): compiles src/main/res with the libraries' res/ (unpacked from
# their AARs by android-libs) using Debian's aapt, makes R for the app, the framework and each library package, and
# writes the resource package and the test_config.properties that Robolectric loads.
set -e
out=$1; top=$(cd "$(dirname "$0")" && pwd); aars=$top/android-libs/target/aars; work=$out/aapt
rm -rf "$work"; mkdir -p "$work/res" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
args=(); pkgs=com.dalmenix.frame
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d"); p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  cp -r "$d/res" "$work/res/$n"
  # three rewrites Debian's aapt needs on the libraries' resources
  find "$work/res/$n" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
  find "$work/res/$n" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args+=(-S "$work/res/$n"); pkgs=$pkgs:$p
done
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" --extra-packages "$pkgs" \
  -F "$out/zsxj.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/zsxj.ap_
android_custom_package=com.drarenix.zsxj
P
