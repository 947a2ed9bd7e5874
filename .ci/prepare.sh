#!/bin/bash
# Run by Maven in generate-sources: unpacks the AAR dependencies onto the class path, links the
# resources into R with Debian's aapt, writes BuildConfig and Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p $T/aar $T/aar-classes $T/classes $T/test-classes/com/android/tools $T/generated-sources/r/com/cymevio/claw
res=() pk=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  out=$T/aar-classes; [ "$n" = monitor ] && out=$T/test-classes
  if [ ! -d "$d" ] || [ ! -f $T/aar-classes/.done ]; then
    mkdir -p "$d"; (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd $out && jar xf "$j"); done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pk+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
# The data-binding runtime 3.x is replaced by stubs/android/databinding; drop the 1.3.1 copies.
rm -f $T/aar-classes/android/databinding/{ViewDataBinding,DataBindingUtil,ViewStubProxy}*.class
rm -rf $T/aar-classes/META-INF
touch $T/aar-classes/.done
cp -r $T/aar-classes/. $T/classes/
extra=$(IFS=:; echo "${pk[*]}:com.cymevio.base:com.gallania.base")
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r -M src/main/AndroidManifest.xml -A src/main/assets \
  -S src/main/res "${res[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/generated-sources/r/com/cymevio/claw/BuildConfig.java <<B
package com.cymevio.claw;
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cymevio.claw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "2.1";
}
B
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.cymevio.claw
P
