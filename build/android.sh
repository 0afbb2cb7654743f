#!/usr/bin/env bash
# Build steps that Maven has no plugin for, called from pom.xml:
#   prepare     puts the AARs' classes where the compilers and surefire see them, links the app's
#               and the libraries' resources with Debian's aapt (the libraries' R classes come from
#               that link) and tells Robolectric where the linked resources are.
#               kapt reads a copy of the Kotlin sources alone: the checked-in generated Java would
#               clash with what Hilt's processor writes again.
#   after-kapt  drops that copy and the *_GeneratedInjector sources that Hilt's processor writes
#               again: the checked-in ones are the project's own.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # unpack AAR into DIR, its classes into CLASSES
  local aar=$1 dir=$2 classes=$3
  rm -rf "$dir"; mkdir -p "$dir" "$classes"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # Exit code 11: a file to leave out was not in the jar.
    unzip -qo "$jar" -d "$classes" -x META-INF/MANIFEST.MF module-info.class 2>/dev/null || [ $? -eq 11 ]
  done
  return 0
}

prepare() {
  local res_args=() packages=() name dir
  for aar in "$target"/aar/main/*.aar; do
    name=$(basename "$aar" .aar); dir="$target/aar/unpacked/$name"
    unpack "$aar" "$dir" "$target/classes"
    if [ -d "$dir/res" ]; then
      # aapt v1 wants ids as <item type="id">, and framework-res 29 has no android:lStar (API 31).
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#\s*android:lStar="[^"]*"##g' -e '/<attr name="android:lStar"\/>/d' {} +
      res_args+=(-S "$dir/res")
    fi
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
  for aar in "$target"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    [ -f "$target/aar/main/$name.aar" ] && continue
    unpack "$aar" "$target/aar/unpacked/$name" "$target/test-classes"
  done

  local out="$target/android" gen="$target/generated-sources/r"
  rm -rf "$out" "$gen"; mkdir -p "$out/assets" "$gen"
  aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$gen" -F "$out/resources.ap_" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
  # de.talvono.R is checked in; its ids match the link (res/values/public.xml pins them).
  rm -f "$gen/de/talvono/R.java"

  rm -rf "$target/kapt-sources"
  find src/main/java stubs -name '*.kt' | while read -r file; do
    mkdir -p "$target/kapt-sources/$(dirname "$file")"; cp "$file" "$target/kapt-sources/$file"
  done

  mkdir -p "$target/test-classes/com/android/tools"
  cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$out/assets
android_custom_package=de.talvono
EOF
}

after_kapt() {
  rm -f "$target"/generated-sources/kapt/compile/de/talvono/*_GeneratedInjector.java
  # The compilers read the sources themselves from here on.
  rm -rf "$target/kapt-sources"; mkdir -p "$target/kapt-sources"
}

case "${1:-}" in
  prepare) prepare ;;
  after-kapt) after_kapt ;;
  *) echo "usage: $0 prepare|after-kapt" >&2; exit 2 ;;
esac
