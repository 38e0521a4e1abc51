#!/usr/bin/env bash
# The Android part of the build, run by Maven (antrun) in generate-sources:
# explodes the AARs that Maven copied to target/aars/{main,test}, puts their classes where the
# compilers and Robolectric find them, compiles and links all resources with aapt2 against
# Debian's framework-res.apk, and writes R.java for the app and each library, and BuildConfig.
# Usage: android-prepare.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
AAPT2=${AAPT2:-aapt2}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=com.renreria.notes

for tool in "$AAPT2" unzip awk; do
  command -v "$tool" >/dev/null || { echo "android-prepare: $tool is missing (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-prepare: $FRAMEWORK is missing (apt-get install android-framework-res)" >&2; exit 1; }

android=$target/android
# The library R files are written once per link below, so old ones go with the rest.
rm -rf "$android" "$target/generated-sources/r"
mkdir -p "$android/aar" "$android/flat" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# 1. Explode the AARs; their classes go to target/classes (main) or target/test-classes (test).
explode() {  # $1 = main|test, $2 = classes dir
  [ -d "$target/aars/$1" ] || return 0
  find "$target/aars/$1" -name '*.aar' | sort | while read -r aar; do
    rel=${aar#"$target/aars/$1/"}
    dir=$android/aar/$(dirname "$(dirname "$rel")")
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    echo "$dir" >> "$android/aars-$1.txt"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
: > "$android/aars-main.txt"; : > "$android/aars-test.txt"
explode main "$target/classes"
explode test "$target/test-classes"

# 2. Compile every resource folder, libraries first, the app last so that it overrides them.
links=()
n=0
while read -r dir; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    n=$((n + 1))
    "$AAPT2" compile --dir "$dir/res" -o "$android/flat/lib$n.zip"
    links+=(-R "$android/flat/lib$n.zip")
  fi
done < <(cat "$android/aars-main.txt" "$android/aars-test.txt")
"$AAPT2" compile --dir "$base/src/main/res" -o "$android/flat/app.zip"
links+=(-R "$android/flat/app.zip")

version_name=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n 1)
version_code=$(sed -n 's/.*android:versionCode="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n 1)

"$AAPT2" link -I "$FRAMEWORK" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --stable-ids "$base/src/main/stable-ids.txt" "${links[@]}" \
  --java "$target/generated-sources/r" --output-text-symbols "$android/R.txt" \
  -o "$android/resources.ap_"

# 3. R.java for each library package: its own R.txt symbols with the final ids of the link.
while read -r dir; do
  [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  out=$target/generated-sources/r/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; sub(/^ +/, ""); val[key] = $0; kind[key] = $0; next }
    { key = $2 " " $3; if (key in val) { t = $2; types[t] = 1; lines[t] = lines[t] sprintf("    public static final %s %s = %s;\n", ($1 == "int[]" ? "int[]" : "int"), $3, val[key]) } }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in types) { print "  public static final class " t " {"; printf "%s", lines[t]; print "  }" }
      print "}"
    }' "$android/R.txt" "$dir/R.txt" | sed 's/= *{ *}/= {}/' > "$out"
done < <(cat "$android/aars-main.txt" "$android/aars-test.txt")

# 4. BuildConfig for the app package.
mkdir -p "$target/generated-sources/r/${APP_PACKAGE//.//}"
cat > "$target/generated-sources/r/${APP_PACKAGE//.//}/BuildConfig.java" <<EOF
package $APP_PACKAGE;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PACKAGE";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${version_code:-1};
  public static final String VERSION_NAME = "$version_name";
}
EOF
