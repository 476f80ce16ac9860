#!/usr/bin/env bash
# Puts the AARs that Maven copied to target/aars on the class path (their classes.jar and libs/*.jar
# unpacked into target/classes), makes R with Debian's aapt (apt-get install aapt android-framework-res)
# for the app and the AAR packages, and writes the resource package and config that Robolectric loads.
base=${1:-.}
target=$base/target
aars=$target/aars
unpacked=$target/aar-unpacked
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$classes" "$gen"

resdirs=()
packages=()
for aar in "$aars"/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" || { echo "cannot unzip $aar"; exit 1; }
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true; fi
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true; }
    done
    # aapt v1 reads ids only as <item type="id">, and no format on the framework's attrs.
    for f in "$dir"/res/values*/*.xml; do
      [ -f "$f" ] && perl -pi -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g' "$f"
    done
    # aapt v1 wants an id declared before a layout refers to it.
    for f in "$dir"/res/layout*/*.xml; do
      [ -f "$f" ] && perl -pi -e 's#"\@id/#"\@+id/#g' "$f"
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    resdirs+=(-S "$dir/res")
    pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
    # These two packages' R.java stand in src/main/java with their own ids.
    case "$pkg" in
      androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate|"") ;;
      *) packages+=("$pkg") ;;
    esac
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_" || exit 1

config=$classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONF
android_merged_manifest=$(cd "$base" && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.dalnovel.streetcricketscorer
CONF
