#!/usr/bin/env bash
# Copies src/main/java into the build's staged source folder, less the files that
# app/excluded-sources.txt (or the file given as $3) leaves out of the build (rsync patterns).
set -euo pipefail
root="$1"; staged="$2"; excludes="${3:-$root/app/excluded-sources.txt}"
mkdir -p "$staged"
rsync -a --delete --delete-excluded --exclude-from="$excludes" "$root/src/main/java/" "$staged/"
