#!/bin/sh
# Unpacks the AAR dependencies and links all resources with aapt.
set -e
T=$1
# The stand-ins in stubs/ bring resources of their own.
[ -d stubs/res ] && STUBS="-S stubs/res"
rm -rf "$T/aar" && mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes"
for f in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"; mkdir -p "$d"
  unzip -qo "$f" -d "$d" 'res/*' AndroidManifest.xml classes.jar 'libs/*' 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $STUBS $S \
  --extra-packages "${P#:}" -I "$2" -J "$T/generated-sources/r" -F "$T/resources.ap_"
