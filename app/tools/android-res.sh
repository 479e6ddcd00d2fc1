#!/usr/bin/env bash
# Runs Debian's aapt v1 over the app's resources and every AAR's: writes R.java for the app package,
# R classes for the other packages (extending the app's, so all share one id space), the resource
# package resources.ap_ and Robolectric's test_config.properties.
set -euo pipefail
root="$1"; aar="$2"; target="$3"
fw=/usr/share/android-framework-res/framework-res.apk
pkg=com.zaldarix.android.seventasks
res="$target/app-res"; assets="$target/app-assets"; gen="$target/generated-sources/r"
rm -rf "$res" "$assets" "$gen"
mkdir -p "$res" "$assets" "$gen" "$target/test-classes"
[ -d "$root/src/main/res" ] && cp -r "$root/src/main/res/." "$res/"
# aapt v1 has no navigation type: graphs become xml resources, and R.navigation a copy of R.xml.
for d in "$res"/navigation*; do
  [ -d "$d" ] || continue
  x="$res/xml${d##*/navigation}"; mkdir -p "$x"; mv "$d"/* "$x/"; rmdir "$d"
done
{ grep -rl '@navigation/' "$res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
python3 "$root/android-libs/tools/aapt1-compat.py" "$aar/fw_attrs.txt" "$res"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$assets/"
while read -r a; do cp -rn "$a/." "$assets/"; done < "$aar/assets-dirs.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$res" $(sed 's/^/-S /' "$aar/res-dirs.txt") -A "$assets" -J "$gen" -F "$target/resources.ap_"
r="$gen/${pkg//.//}/R.java"
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$r"
if grep -q 'public static class xml {' "$r"; then
  python3 - "$r" <<'PY'
import re, sys
p = sys.argv[1]; s = open(p).read()
m = re.search(r"    public static class xml \{.*?\n    \}\n", s, re.S)
s = s[:m.end()] + m.group(0).replace("class xml {", "class navigation {") + s[m.end():]
open(p, "w").write(s)
PY
fi
classes=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$r")
for p in $(cat "$aar/packages.txt") ${EXTRA_PACKAGES:+${EXTRA_PACKAGES//:/ }}; do
  [ "$p" = "$pkg" ] && continue
  dir="$gen/${p//.//}"; mkdir -p "$dir"
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $pkg.R.$c {}"; done
    echo "}"; } > "$dir/R.java"
done
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
