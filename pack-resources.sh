#!/usr/bin/env bash
# Packs src/main/res into target/resources.apk, every id pinned by a public.xml made from R.java,
# linked against $1 (android-all); unpacks the classes.jar of $2 (monitor AAR) for the tests.
set -euo pipefail
mkdir -p target/pinned/values target/monitor
(cd target/monitor && jar xf "$2" classes.jar)
awk 'BEGIN { print "<resources>" }
  $4 == "class" { type = $5 }
  $5 == "=" { sub(";", "", $6); print "<public type=\"" type "\" name=\"" $4 "\" id=\"" $6 "\"/>"
    if (type == "id") print "<item type=\"id\" name=\"" $4 "\"/>" }
  END { print "</resources>" }' src/main/java/com/google/accompanist/drawablepainter/R.java > target/pinned/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/pinned --auto-add-overlay -I "$1" \
  -F target/resources.apk
