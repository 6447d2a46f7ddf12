#!/usr/bin/env bash
# The Android build steps Maven has no plugin for, run in generate-sources (see pom.xml):
# unpack the AARs, link the app's and the libraries' resources with Debian's aapt into the
# resources APK Robolectric loads, compile every package's R and BuildConfig with javac, and
# stage src/main/java less build/excluded-sources.txt for kotlinc and javac.
set -euo pipefail
base_url=$1
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: classes.jar and libs/*.jar merged into the class output, res kept for aapt.
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar/$scope/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
  done
done

# 2-3 run again only when the resources, the manifest or this build changed.
if [ -f "$T/r-stamp" ] && [ -z "$(find src/main/res stubs/android/res src/main/AndroidManifest.xml build -newer "$T/r-stamp" | head -1)" ]; then
  skip_res=1
else
  skip_res=0
fi
if [ $skip_res = 0 ]; then
# 2. Library resources fixed for aapt v1, public.xml from the committed R.java.
python3 build/android_res.py libres "$T/aar/main" "$T/libres" > "$T/extra-packages.txt"
# aapt v1 knows no navigation type: the graphs go in as xml resources of a copy of src/main/res
# (@navigation/ references become @xml/), and nav-r gives the app's R a navigation class that
# names them.
rm -rf "$T/app-res" && cp -r src/main/res "$T/app-res"
if [ -d "$T/app-res/navigation" ]; then
  mkdir -p "$T/app-res/xml" && mv "$T/app-res"/navigation/*.xml "$T/app-res/xml/" && rmdir "$T/app-res/navigation"
  { grep -rl --include='*.xml' '@navigation/' "$T/app-res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
python3 build/android_res.py public src/main/java/ua/raldara/shopapp/R.java "$T/app-res" "$T/gen-res/values/public.xml"

# 3. aapt: resources APK and one R per package.
rm -rf "$T/r-gen" && mkdir -p "$T/r-gen"
libres=()
for d in "$T"/libres/*/; do libres+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$T/app-res" -S stubs/android/res -S "$T/gen-res" "${libres[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$T/r-gen" \
  --extra-packages "$(cat "$T/extra-packages.txt")"
python3 build/android_res.py strip-r "$T/r-gen"
python3 build/android_res.py nav-r "$T/r-gen/ua/raldara/shopapp/R.java" src/main/res/navigation

find "$T/r-gen" -name '*.java' > "$T/r-sources.txt"
javac -nowarn -d "$T/classes" --release 17 @"$T/r-sources.txt"
touch "$T/r-stamp"
fi

# BuildConfig on every build, so shop.base.url takes effect on a built tree too; javac runs only when
# its text changed or its class is gone.
config=$T/build-config/ua/raldara/shopapp/BuildConfig.java
mkdir -p "$(dirname "$config")"
cat > "$config.new" <<EOF
package ua.raldara.shopapp;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "ua.raldara.shopapp";
  public static final String BASE_URL = "$base_url";
}
EOF
if cmp -s "$config.new" "$config" && [ -f "$T/classes/ua/raldara/shopapp/BuildConfig.class" ]; then
  rm "$config.new"
else
  mv "$config.new" "$config"
  javac -nowarn -d "$T/classes" --release 17 "$config"
fi

# 4. Robolectric reads the manifest and the resources APK through this file.
mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=ua.raldara.shopapp
EOF

# 5. Sources for kotlinc and javac: all of src/main/java but the excluded files.
rm -rf "$T/staged-src" && cp -r src/main/java "$T/staged-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/excluded-sources.txt | while read -r f; do
  [ -n "$f" ] && rm -f "$T/staged-src/$f"
done
