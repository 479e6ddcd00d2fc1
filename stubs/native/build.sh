#!/usr/bin/env bash
# Builds the stand-in libsecrets.so. $1 = java.home of the JVM (JDK root, or its jre/), $2 = output dir.
set -euo pipefail
jdk="$1"
case "$jdk" in */jre) [ -d "$jdk/include" ] || jdk="${jdk%/jre}" ;; esac
mkdir -p "$2"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$2/libsecrets.so" "$(dirname "$0")/secrets.c"
