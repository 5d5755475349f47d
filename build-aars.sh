#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes,
# and Debian's aapt makes R for the app and each AAR package, and the resource APK Robolectric reads.
set -e
cd target
mkdir -p classes r
res=(-S ../src/main/res)
packages=
for aar in aars/*.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../${aar#aars/}")
    (cd classes && jar xf "../$dir/classes.jar")
    # AndroidX's resources clash with the support library's, which the app uses: only their classes are taken.
    case $aar in aars/androidx.*) continue ;; esac
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ --extra-packages "${packages#:}"
javac -d classes $(find r -name R.java)
