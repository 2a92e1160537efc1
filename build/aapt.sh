#!/usr/bin/env bash
# Generate R.java (app + every AAR package) and a binary resources apk for Robolectric with aapt1.
# usage: aapt.sh <basedir> <builddir> <framework.apk-or-android-all.jar> <app.package>
set -euo pipefail
base=$1; target=$2; framework=$3; pkg=$4
aars=$target/aars/main
gen=$target/generated-sources/r
testcfg=$target/generated-test-resources/robolectric/com/android/tools
ids=$target/aapt-extra/res
mkdir -p "$gen" "$testcfg" "$ids/values"

# 0. unpack each AAR (Maven's unpack goals have no 'aar' archiver); classes.jar + libs/*.jar go into the output dirs
unpack() { # scope classes-dir
  local f n d
  for f in "$target/aar-files/$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d="$target/aars/$1/$n"
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        unzip -qo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]   # 11: nothing matched the exclusion
      done
    fi
  done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

# 1. aapt2-only syntax in AAR resources that aapt1 rejects (patched in our unpacked copies only)
patch() { # file-regex sed-expr
  local files; files=$(grep -rlE "$1" "$aars"/*/res 2>/dev/null || true)
  [ -z "$files" ] || sed -i -E "$2" $files
}
patch '<id name="'                       's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
patch '<attr format="[^"]*" name="android:|<attr name="android:[^"]+" format=' \
      's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
patch '<dimen name="[^"]+">[0-9.]+%p?</dimen>' 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g'
patch 'android:lStar' 's#<attr name="android:lStar"[^>]*/>##g; s# android:lStar="[^"]*"##g'   # API 31's lStar: framework-res 29 lacks it
if grep -rqE '<macro ' "$aars"/*/res 2>/dev/null; then
  echo "aapt.sh: <macro> resources found (material >= 1.8?): aapt1 cannot compile them" >&2; exit 1
fi

# 2. aapt1 needs ids that are referenced as @id/x before their @+id/x: declare them all
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_.]+"' "$aars"/*/res "$base/src/main/res" 2>/dev/null | sort -u \
    | sed -E 's#"@id/([^"]+)"#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$ids/values/aapt1_ids.xml"

# 3. link app res + every AAR's res; then every AAR with a non-empty R.txt gets its own R class
S=()
for d in "$aars"/*/; do [ -d "$d/res" ] && S+=(-S "$d/res"); done

rm -rf "$gen"; mkdir -p "$gen" "$target/aapt-symbols"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" -S "$ids" "${S[@]}" \
  -I "$framework" -A "$base/src/main/assets" \
  -J "$gen" --output-text-symbols "$target/aapt-symbols" \
  --extra-packages com.longtailvideo.jwplayer:com.longtailvideo.jwplayer.common \
  -F "$target/resources.ap_"

# library R classes: only each library's own symbols (its R.txt), with the final ids from the app's R.txt
declare -A RTXT=()
for d in "$aars"/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && RTXT[$p]="${RTXT[$p]:-} $d/R.txt"
done
final="$target/aapt-symbols/R.txt"
for p in "${!RTXT[@]}"; do
  out="$gen/$(echo "$p" | tr . /)/R.java"; mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$p" -v final="$final" '
    FILENAME != final { want[$2 " " $3]=1; next }
    ($2 " " $3) in want {
      t=$2; if (!(t in seen)) { seen[t]=1; order[++n]=t }
      if ($1=="int[]") { v=$0; sub(/^[^{]*/, "", v); body[t]=body[t] "    public static final int[] " $3 " = " v ";\n" }
      else body[t]=body[t] "    public static final int " $3 " = " $4 ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i=1;i<=n;i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' ${RTXT[$p]} "$final" > "$out"
done

# 4. Robolectric binary-resources config
cat > "$testcfg/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
CFG
echo "aapt.sh: R for $pkg + $(find "$gen" -name R.java | wc -l) R classes in all"
