#!/bin/bash
# Run by Maven: puts the classes of the AARs in target/aar on the class path, and links their res/
# with the app's through Debian's aapt into R.java and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p $t/classes $t/r $t/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ ! -d $d/res ] || res+=(-S $d/res)
  [ ! -s $d/R.txt ] || pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -J $t/r -F $t/app.ap_ --extra-packages ${pkgs#:}
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $t/app.ap_ \
  > $t/test-classes/com/android/tools/test_config.properties
