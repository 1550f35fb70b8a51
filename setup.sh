#!/usr/bin/env bash
# Installs what the build and the tests need on this machine kind, when missing:
# Debian's aapt and android-framework-res, and the host names of stubs/hosts in /etc/hosts.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
if [ -f /etc/hosts ] && [ -f stubs/hosts ]; then
  while read -r ip host; do
    [ -n "${host:-}" ] || continue
    grep -qE "[[:space:]]${host//./\\.}([[:space:]]|\$)" /etc/hosts || echo "$ip $host" >> /etc/hosts
  done < stubs/hosts
fi
