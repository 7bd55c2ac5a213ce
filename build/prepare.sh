#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars: classes into
#     target/classes, resources into target/aar-res (rewritten where aapt 1 can't read them);
#  2. lays target/src-in: a link to every file of src/main/java that is not in the out list ($1);
#  3. links src/main/res with the AARs' resources through Debian's aapt into target/resources.apk
#     and writes the R classes to target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
OUTLIST=${1:-out-of-build.txt}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages that the code imports besides the manifest's and the AARs' own
OWN_R_PACKAGES="com.quarovex.gorzdrav:com.quarovex:sid.sdk.auth:com.fensanix.sdk:ru.ixrenia.sdk"

# 1. AARs
mkdir -p $T/classes $T/aar $T/aar-res
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  [ -e "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d $T/classes || [ $? = 11 ]; }
    # Kotlin finds a library's top-level functions (isVisible, inject, viewModel …) through its module file
    [ -e "$j" ] && { unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/classes || [ $? = 11 ]; }
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$T/aar-res/$name"; cp -r "$d/res" "$T/aar-res/$name"
    python3 build/fixres.py "$T/aar-res/$name"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 > "$d/.package"
  fi
  touch "$d/.done"
done

# 2. the sources that are built
rm -rf $T/src-in; mkdir -p $T/src-in
( cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort ) > $T/all-sources.txt
if [ -f "$OUTLIST" ]; then cut -f1 "$OUTLIST" | sed 's#^src/main/java/##' | sort -u > $T/out-sources.txt; else : > $T/out-sources.txt; fi
comm -23 $T/all-sources.txt $T/out-sources.txt | while read -r f; do
  mkdir -p "$T/src-in/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$T/src-in/$f"
done

# 3. resources
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r $T/test-config/com/android/tools
resdirs=(); packages=$OWN_R_PACKAGES
for d in $T/aar-res/*/; do
  [ -d "$d" ] || continue
  resdirs+=(-S "$d")
  p=$(cat "$T/aar/$(basename "$d")/.package" 2>/dev/null || true)
  [ -n "$p" ] && packages="$packages:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$packages" -F $T/resources.apk
# android:lStar (API 31) left the AARs' styleables; core's colour-list inflater still reads its index, which
# then reads the library's own lStar attribute
find $T/generated-sources/r -name R.java -exec sed -i -E \
  's/^(\s*public static (final )?int )ColorStateListItem_lStar( ?= ?[0-9]+;)/&\n\1ColorStateListItem_android_lStar\3/' {} +
printf 'android_resource_apk=%s\nandroid_custom_package=%s\n' "$PWD/$T/resources.apk" \
  "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)" \
  > $T/test-config/com/android/tools/test_config.properties
