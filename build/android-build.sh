#!/usr/bin/env bash
# Android build glue for Maven (run by exec-maven-plugin, cwd = project basedir).
#   main : src/main/java less the pom's excluded.sources -> target/java-src ;
#          AAR classes.jar + libs/*.jar -> target/classes ; aapt -> R.java + resources.ap_ ;
#          writes com/android/tools/test_config.properties for Robolectric
#   test : test-scope AAR classes -> target/test-classes
set -euo pipefail
MODE=${1:-main}
BASE=$(pwd)
T=$BASE/target
AARS=$T/aars
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# aapt v1 cannot read some things that aapt2-built AARs contain; rewrite them in the unpacked copy:
#  - <id name="x"/>                       -> <item type="id" name="x"/>
#  - <attr name="android:foo" format=".."/> inside declare-styleable -> drop the format
#    (aapt v1: 'Attribute "android:foo" has already been defined')
#  - "@id/x" in layouts etc. -> "@+id/x"  (aapt2 accepts forward references, aapt v1 does not)
sanitize_res() {
  [ "${AAPT_NO_SANITIZE:-0}" = 1 ] && return 0
  find "$1" -name '*.xml' -not -path '*/values*/*' -type f -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'

  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r perl -0pi -e '
    s{<id(\s+name="[^"]*"\s*)/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]*"\s*)>\s*</id>}{<item type="id"$1/>}g;
    s{<attr\b[^>]*\bname="android:[^"]*"[^>]*>}{ (my $t = $&) =~ s/\s+format="[^"]*"//; $t }ge;'
}

explode() { # $1 = dir of *.aar files -> $1/x/<name>/ unpacked
  local a n
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar)
    if [ ! -d "$1/x/$n" ] || [ "$a" -nt "$1/x/$n" ]; then
      rm -rf "$1/x/$n"; mkdir -p "$1/x/$n"
      unzip -q -o "$a" -d "$1/x/$n"; rm -rf "$1/x/$n/jni"
      if [ -d "$1/x/$n/res" ]; then sanitize_res "$1/x/$n/res"; fi
    fi
  done
  return 0
}

unzip_classes() { # $1 = unpacked aar dir, $2 = destination
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  return 0
}

if [ "$MODE" = main ]; then
  # the sources that compile: src/main/java less the paths listed in the pom's excluded.sources
  rm -rf "$T/java-src"; mkdir -p "$T"; cp -r "$BASE/src/main/java" "$T/java-src"
  for x in ${2:-}; do (cd "$T/java-src" && rm -rf $x); done
fi

if [ "$MODE" = test ]; then
  mkdir -p "$T/test-classes"
  explode "$T/aars-test"
  for d in "$T"/aars-test/x/*/; do
    [ -f "$AARS/$(basename "$d").aar" ] && continue      # already in target/classes
    unzip_classes "${d%/}" "$T/test-classes"
  done
  exit 0
fi

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/generated-sources/r" "$T/generated-test-resources/robolectric/com/android/tools"
explode "$AARS"
RES_ARGS=(); PKGS=()
for d in "$AARS"/x/*/; do
  d=${d%/}
  unzip_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
# the app's own res/ goes through the same rewrite (a copy, so src/ stays untouched)
rm -rf "$T/res-app"; cp -r "$BASE/src/main/res" "$T/res-app"; sanitize_res "$T/res-app"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
[ "${AAPT_VERBOSE:-0}" = 1 ] && set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$T/res-app" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
{ set +x; } 2>/dev/null

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
# Robolectric (binary resources) reads this from the test class path; only the manifest and the
# resource package are required (assets are inside resources.ap_ via -A, the package comes from the manifest)
{
  echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$T/resources.ap_"
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
  echo "android_custom_package=$APP_PKG"
} > "$T/generated-test-resources/robolectric/com/android/tools/test_config.properties"
