#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
#   $1 = project base dir, $2 = target dir, $3 = framework-res.apk given to aapt -I
# Inputs : target/aar/main/*.aar (compile+runtime AARs), target/aar/all/*.aar (every AAR,
#          test ones too), copied there by maven-dependency-plugin; src/main/res,
#          src/main/AndroidManifest.xml, the committed src/main/java/<pkg>/R.java.
# Outputs: target/classes        <- classes.jar (+ libs/*.jar) of every main AAR
#          target/test-classes   <- same for AARs only on the test class path
#          target/generated-sources/aapt/**/R.java  <- R of every library package
#          target/resources.ap_  <- the one resource APK (manifest + resources.arsc + res/)
set -euo pipefail

BASE=$1
TARGET=$2
FRAMEWORK_RES=$3
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
WORK=$TARGET/aapt

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_R=$BASE/src/main/java/${APP_PKG//.//}/R.java
[ -f "$APP_R" ] || { echo "missing committed $APP_R" >&2; exit 1; }

rm -rf "$WORK" "$TARGET/generated-sources/aapt"
mkdir -p "$WORK/unpacked" "$WORK/app-res" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/aapt"

# --- 1. unpack the AARs; their classes go on the class path -----------------------------
unpack_classes() { # $1 = unpacked aar dir, $2 = class output dir
    local jar
    for jar in "$1/classes.jar" "$1"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qq -o "$jar" -d "$2"
    done
    rm -rf "$2/META-INF/MANIFEST.MF" "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA "$2/module-info.class" "$2/META-INF/versions"
}

LIB_RES=()
MAIN_DIRS=()
for aar in "$TARGET"/aar/all/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$WORK/unpacked/$name
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$TARGET/aar/main/$name.aar" ]; then
        unpack_classes "$dir" "$TARGET/classes"
        # library resources (main scope only) are merged into the app's resource APK
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # AARs built by recent AGP use aapt2's <id name=".."/> shorthand, unknown to aapt1,
            # and aapt1 refuses a format= on a reference to a framework attr (<attr format=".." name="android:x"/>)
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
                -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e ':a' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#; ta' {} +
            LIB_RES+=("$dir/res")
        fi
        MAIN_DIRS+=("$dir")
    else
        unpack_classes "$dir" "$TARGET/test-classes"
    fi
done

# R classes to generate: the package of every library with res, and of every library whose
# R is used by some library code (an AAR may read resources of its dependencies via its own R)
REFS=$(for d in "${MAIN_DIRS[@]}"; do [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar"; done \
       | grep -a -o '[a-z][a-z0-9_/]*/R\$[a-z]*' | sed 's#/R\$.*##' | sort -u || true)
LIB_PKGS=()
for d in "${MAIN_DIRS[@]}"; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || grep -qx "${pkg//.//}" <<< "$REFS"; then LIB_PKGS+=("$pkg"); fi
done

# --- 2. public.xml from the committed R.java, so aapt keeps its numeric ids -------------
# All but R.anim: aapt1 insists that attr (the libraries' attrs are merged into the app) is type
# 0x01, where R.java has anim. No Java reads R.anim; the XML that uses the two anims gets their
# aapt ids.
cp -r "$APP_RES/." "$WORK/app-res/"
mkdir -p "$WORK/app-res/values"
# R field names have '.' turned into '_': map them back to the names the res files use
NAMES=$(cat "$APP_RES"/values*/*.xml 2>/dev/null | grep -o 'name="[^"]*\.[^"]*"' | sed 's/name="\(.*\)"/\1/' | sort -u || true)
awk -v names="$NAMES" '
    BEGIN { n = split(names, a, "\n"); for (i = 1; i <= n; i++) { k = a[i]; gsub(/\./, "_", k); real[k] = a[i] }
            print "<?xml version=\"1.0\" encoding=\"utf-8\"?>"; print "<resources>" }
    /static final class [a-z]+/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
    /static int [A-Za-z0-9_]+ *= *[0-9]+;/ {
        if (type == "styleable" || type == "anim") next
        line = $0; sub(/.*static int /, "", line); split(line, kv, /[ =;]+/)
        name = (kv[1] in real) ? real[kv[1]] : kv[1]
        printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", type, name, kv[2]
    }
    END { print "</resources>" }' "$APP_R" > "$WORK/app-res/values/public.xml"
# aapt1 checks public ids before it has read the layouts' @+id: declare every R.id as an id item too
awk 'BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>"; print "<resources>" }
    /static final class [a-z]+/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
    type == "id" && /static int [A-Za-z0-9_]+ *=/ { line = $0; sub(/.*static int /, "", line); split(line, kv, /[ =;]+/)
        printf "    <item type=\"id\" name=\"%s\" />\n", kv[1] }
    END { print "</resources>" }' "$APP_R" > "$WORK/app-res/values/public_ids.xml"

# --- 3. one aapt run: app res first (wins), library res as overlays -----------------------
S_ARGS=(-S "$WORK/app-res")
for r in "${LIB_RES[@]}"; do S_ARGS+=(-S "$r"); done
EXTRA=$(IFS=:; echo "${LIB_PKGS[*]}")

mkdir -p "$WORK/r"
AAPT=(aapt package -f -m --auto-add-overlay --non-constant-id
    -M "$MANIFEST"
    "${S_ARGS[@]}"
    -I "$FRAMEWORK_RES"
    -J "$WORK/r"
    --extra-packages "$EXTRA"
    -F "$TARGET/resources.ap_")
printf '%q ' "${AAPT[@]}" > "$WORK/aapt-command.txt"   # for the curious
"${AAPT[@]}"

# --- 4. prove it: every id of the committed R.java is the same in the resource APK -------
aapt dump resources "$TARGET/resources.ap_" \
  | sed -n 's/^ *spec resource 0x\([0-9a-f]*\) [^:]*:\([a-z]*\)\/\([^:]*\):.*/\2 \3 \1/p' \
  | awk '{ gsub(/\./, "_", $2); print $1 "/" $2 " " $3 }' | sort > "$WORK/apk-ids.txt"
awk '/static final class [a-z]+/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
     /static int [A-Za-z0-9_]+ *= *[0-9]+;/ { if (type == "styleable" || type == "anim") next
        line = $0; sub(/.*static int /, "", line); split(line, kv, /[ =;]+/)
        printf "%s/%s %08x\n", type, kv[1], kv[2] }' "$APP_R" | sort > "$WORK/r-ids.txt"
MISSING=$(comm -23 "$WORK/r-ids.txt" "$WORK/apk-ids.txt")
if [ -n "$MISSING" ]; then
    echo "android-res: these R.java ids are not what aapt assigned (type/name id):" >&2
    echo "$MISSING" >&2
    exit 1
fi

# keep the library R classes; the app's own R is the committed one
( cd "$WORK/r" && find . -name R.java ! -path "./${APP_PKG//.//}/R.java" -exec cp --parents {} "$TARGET/generated-sources/aapt/" \; )
echo "android-res: $(wc -l < "$WORK/r-ids.txt") R.java ids kept, ${#LIB_RES[@]} library res dirs, resource APK $TARGET/resources.ap_"
