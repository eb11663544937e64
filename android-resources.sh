#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that it copied to target/aars (and
# target/test-aars), puts their classes on the class path, and makes R for the app and for each
# library's package, and the resource apk that Robolectric reads, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
res=(-S src/main/res)
packages=()
for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  classes=$target/classes
  case $aar in "$target"/test-aars/*) classes=$target/test-classes ;; esac
  rm -rf "$dir" && mkdir -p "$dir" "$classes"
  (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$classes" && jar xf "$dir/classes.jar"); fi
  if [ -d "$dir/res" ] && [ "$classes" = "$target/classes" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
