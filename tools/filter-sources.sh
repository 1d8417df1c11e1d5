#!/usr/bin/env bash
# Copies src/main/java to target/src-main, less the files that tools/excluded-sources.txt names
# (one path a line, relative to src/main/java; a line ending in / leaves out a whole folder;
# '#' starts a comment). The build compiles target/src-main: this list is what does not compile yet.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/src-main
rm -rf "$out"; mkdir -p "$out"
# classes of the project's own packages that an earlier build left behind must not stand in for excluded files
rm -rf target/classes/com/dalvero target/classes/com/elrivik target/classes/com/norbeza target/classes/com/adcolony target/classes/com/selletra
list=$(mktemp)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' tools/excluded-sources.txt | grep -v '^$' > "$list" || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
  skip=
  while read -r x; do
    case "$x" in */) [[ "$f" == "$x"* ]] && { skip=1; break; } ;; *) [[ "$f" == "$x" ]] && { skip=1; break; } ;; esac
  done < "$list"
  [ -n "$skip" ] || { mkdir -p "$out/$(dirname "$f")"; cp "src/main/java/$f" "$out/$f"; }
done
rm -f "$list"
echo "filter-sources: $(find "$out" -type f | wc -l) files compiled, $(grep -c . tools/excluded-sources.txt || true) lines in the exclusion list"
# The files that Room needs move to target/src-kapt, all that its processor (kapt) reads: kapt's own javac and stub passes
# would stop on the rest of the tree.
rm -rf target/src-kapt; mkdir -p target/src-kapt
for f in com/dalvero/stickermaker/database/StickerMakerDatabase.kt com/dalvero/stickermaker/database/Constants.kt \
    com/dalvero/stickermaker/database/stickerspack/dao com/dalvero/stickermaker/database/stickerspack/entities \
    com/dalvero/stickermaker/database/stickerspack/utils/StickerConverter.kt com/dalvero/stickermaker/core/utils/StickersPackType.kt; do
  if [ -e "$out/$f" ]; then mkdir -p "target/src-kapt/$(dirname "$f")"; mv "$out/$f" "target/src-kapt/$f"; fi
done
