#!/usr/bin/env bash
# Build step run by Maven (generate-sources), argument: the target folder.
# 1. Copies src/main/java less the files in build/excluded.txt into target/sources (both compilers read that).
# 2. Unpacks each AAR's classes.jar and libs/*.jar onto the class paths (test-only AARs into test-classes).
# 3. Runs Debian's aapt over the app's and the AARs' resources: R for every package, and the resource apk
#    that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1

# 1. sources
rm -rf "$target/sources"
mkdir -p "$target/sources"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$target/all-sources.txt"
sed -e '/^\s*#/d' -e '/^\s*$/d' "$base/build/excluded.txt" | sort > "$target/excluded-sources.txt"
comm -23 "$target/all-sources.txt" "$target/excluded-sources.txt" | while read -r f; do
  mkdir -p "$target/sources/$(dirname "$f")"
  cp "$base/src/main/java/$f" "$target/sources/$f"
done

# 2. AARs
unpack() { # aar, destination of classes
  local aar=$1 classes=$2 dir
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # Debian's aapt knows API 29: drop android:lStar (API 31) and spell out the <id name=".."/> shorthand
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -e '/android:lStar/d' \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    fi
  fi
  mkdir -p "$classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  return 0
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"

# 3. resources
res=() packages=()
for aar in "$target"/aars/main/*.aar "$target"/aars/test/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  case " ${packages[*]-} " in *" $pkg "*) continue ;; esac
  packages+=("$pkg")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.apk"
