#!/usr/bin/env bash
# Unpacks every AAR listed in target/aar-list.txt: classes.jar and libs/*.jar into target/classes,
# res/ and assets/ kept under target/aar/<name> for aapt, then makes their XML readable by aapt v1.
set -euo pipefail
target="$1"
aar_root="$target/aar"
rm -rf "$aar_root" "$target/classes"
mkdir -p "$aar_root" "$target/classes"
: > "$aar_root/res-dirs.txt"; : > "$aar_root/assets-dirs.txt"; : > "$aar_root/packages.txt"
tr ':' '\n' < "$target/aar-list.txt" | while read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$aar_root/$name"
  unzip -qqo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' \
      'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*'
  done
  [ -d "$dir/res" ] && echo "$dir/res" >> "$aar_root/res-dirs.txt"
  [ -d "$dir/assets" ] && echo "$dir/assets" >> "$aar_root/assets-dirs.txt"
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$aar_root/packages.txt"
done
aapt dump resources /usr/share/android-framework-res/framework-res.apk \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z_0-9]*\):.*/\1/p' > "$aar_root/fw_attrs.txt"
python3 "$(dirname "$0")/aapt1-compat.py" "$aar_root/fw_attrs.txt" $(cat "$aar_root/res-dirs.txt")
