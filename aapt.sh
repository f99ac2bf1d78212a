#!/bin/sh
# Run by Maven (generate-sources): unzips each AAR that it copied into target/aars into that AAR's
# own folder, puts the AAR's classes beside the app's, and links the app's and the AARs'
# resources with Debian's aapt into target/resources.ap_, generating the libraries' R classes.
# The app's R and androidx.fragment.R are checked in, so aapt generates neither.
set -e
cd target
mkdir -p classes gen
res="" packages=""
for aar in aars/*/*.aar; do
    dir=${aar%/*}
    unzip -qo "$aar" -d "$dir"
    unzip -qqo "$dir/classes.jar" -d classes -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        # aapt 1 takes an id only as an item.
        find "$dir/res" -path '*/values*.xml' -exec sed -i 's|<id name=|<item type="id" name=|' {} +
        res="$res -S $dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
        [ "$package" = androidx.fragment ] || packages="$packages:$package"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J gen \
    --custom-package androidx.appcompat --extra-packages "${packages#:}"
