#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources):
#  1. links the first commit's sources that are in the build into target/src (the pom lists those left out);
#  2. unpacks the AARs that maven-dependency-plugin copied into target/aar: their classes into
#     target/classes, their res/ and manifest package for aapt;
#  3. links src/main/res with the AARs' resources against Debian's framework-res.apk with aapt, giving
#     target/resources.ap_ (for Robolectric) and the R classes under target/generated-sources/r.
set -euo pipefail
base=$1 target=$2 framework=$3 excluded=$4

rm -rf "$target/src" && mkdir -p "$target/src" "$target/classes"
cp -rs "$base/src/main/java/." "$target/src/"
for path in $excluded; do rm -rf "${target:?}/src/$path"; done

res_args=() packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar) dir="$target/aar-unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'; fi
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'; done
    # aapt 1 does not know <id name=".."/> in values files
    if [ -d "$dir/res" ]; then find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name=#<item type="id" name=#g' {} +; fi
  fi
  # Kotlin finds a library's top-level functions (e.g. viewModelScope) only through its META-INF/*.kotlin_module
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# every package whose R the project's code imports
packages+=(com.melririx.mymain com.melririx.watercameralib com.melririx.worksite com.lanrevan.tino_statusbar
  com.lanrevan.viewpagedialog com.green.tino_dimens tino.library.customeview com.valrotia.base cn.vellavex.ttlib
  cn.julia.superpermission)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
