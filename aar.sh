#!/bin/sh
# Puts the aars that Maven copied to target/aar/<scope> on the classpath (their classes.jar and
# libs/*.jar unpacked into target/classes or target/test-classes) and makes R and
# target/resources.ap_ from src/main/res and the aars' res with Debian's aapt.
set -e
res=
for scope in compile test; do
    out=target/classes
    [ $scope = test ] && out=target/test-classes
    mkdir -p $out
    for aar in target/aar/$scope/*.aar; do
        dir=${aar%.aar}
        unzip -qo $aar -d $dir
        for jar in $dir/classes.jar $dir/libs/*.jar; do
            [ -f $jar ] && unzip -qo $jar -d $out
        done
        [ $scope = compile ] && [ -d $dir/res ] && res="$res -S $dir/res"
    done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages android.support.v7.appcompat:android.support.v4
