#!/usr/bin/env bash
# Android step of the plain-Maven build. exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin has copied the .aar files into target/aar (test-scoped ones into target/aar-test).
#  1. unzips each AAR beside itself, and its classes.jar (+ libs/*.jar) into target/classes
#     (test-scoped AARs: target/test-classes), so javac and surefire see them;
#  2. rewrites the few things in the AARs' res/ that aapt v1 rejects;
#  3. runs Debian's aapt against Debian's framework-res.apk (API 29): target/resources.ap_ (the resource
#     apk Robolectric loads, assets included) and R.java for the app's R package;
#  4. writes an R.java for each AAR package that has resources (the symbols of its R.txt, with the final
#     ids from aapt's symbol table), since AAR code reads its own R class.
# Usage: android-res.sh BASEDIR BUILD_DIR R_PACKAGE      Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
BASEDIR=${1:?basedir}; TARGET=${2:?build dir}; RPKG=${3:?R package}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt unzip; do command -v $t >/dev/null || { echo "android-res.sh: $t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
AAR="$TARGET/aar"; GEN="$TARGET/generated-sources/r"; APK="$TARGET/resources.ap_"

# 1. classes -----------------------------------------------------------------------------------------
for pair in "$AAR:$TARGET/classes" "$TARGET/aar-test:$TARGET/test-classes"; do
  src=${pair%%:*}; dst=${pair#*:}
  [ -d "$src" ] || continue
  for a in "$src"/*.aar; do
    [ -e "$a" ] || continue
    rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
    for j in "${a%.aar}/classes.jar" "${a%.aar}"/libs/*.jar; do
      if [ -f "$j" ]; then mkdir -p "$dst"; unzip -qo "$j" -d "$dst"; fi
    done
  done
done
[ -d "$AAR" ] || mkdir -p "$AAR"

# 2. what aapt v1 rejects in AAR res/ ------------------------------------------------------------------
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"/>    -> <attr name="android:x"/>  (framework attr re-declared in a styleable)
#  "@id/x" outside values/ (forward ref)   -> "@+id/x"
find "$AAR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
find "$AAR" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'

# 3. aapt: resource apk + the app's R --------------------------------------------------------------------
AARDIRS=$(find "$AAR" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml -printf '%h\n' | sort)
RES=(-S "$BASEDIR/src/main/res")   # the app's own res/ first: it wins over the AARs'
for d in $AARDIRS; do [ -d "$d/res" ] && RES+=(-S "$d/res"); done
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
rm -rf "$GEN" "$APK"; mkdir -p "$GEN"
if ! aapt package -f -m --auto-add-overlay -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
     "${RES[@]}" "${ASSETS[@]}" -J "$GEN" --custom-package "$RPKG" --output-text-symbols "$TARGET" \
     -F "$APK" > "$TARGET/aapt.log" 2>&1; then
  grep -v 'nothing matches overlay file' "$TARGET/aapt.log" >&2; echo "android-res.sh: aapt failed" >&2; exit 1
fi
grep -v 'nothing matches overlay file' "$TARGET/aapt.log" >&2 || true

# 4. an R class per AAR package, from the AAR's R.txt and aapt's final ids (target/R.txt) -----------------
declare -A RTXT
for d in $AARDIRS; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$RPKG" ] && RTXT[$p]+=" $d/R.txt"
done
for p in "${!RTXT[@]}"; do
  mkdir -p "$GEN/${p//.//}"
  # R.txt lines: "int TYPE NAME 0x7f.." or "int[] styleable NAME { 0x7f.., .. }"; symbols that no
  # resource here defines (left over from the AAR's own build-time dependencies) are dropped
  awk -v pkg="$p" '
    NR == FNR { final[$2 " " $3] = $0; next }
    (($2 " " $3) in final) && !seen[$2 " " $3]++ {
      line = final[$2 " " $3]; val = line; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val)
      if ($1 == "int[]") { gsub(/[{} ]/, "", val); decl = "int[] " $3 " = {" val "}" } else decl = "int " $3 " = " val
      body[$2] = body[$2] "    public static final " decl ";\n"
    }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$TARGET/R.txt" ${RTXT[$p]} > "$GEN/${p//.//}/R.java"
done
echo "android-res.sh: $APK; R.java for $RPKG and ${#RTXT[@]} AAR packages"
