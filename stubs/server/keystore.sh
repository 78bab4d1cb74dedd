#!/usr/bin/env bash
# Makes the stub server's key store (a self-signed certificate for every name in stubs/hosts).
# The same file serves the app's JVM as its trust store (-Djavax.net.ssl.trustStore=...).
# Usage: keystore.sh PATH [STOREPASS]   (STOREPASS defaults to changeit). Nothing is committed.
set -euo pipefail
out="${1:?usage: keystore.sh PATH [STOREPASS]}"
pass="${2:-changeit}"
here="$(cd "$(dirname "$0")" && pwd)"
hosts="$here/../hosts"
san=$(awk '!/^#/ && NF > 1 {for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' "$hosts")
san="$san,ip:127.0.0.1"
mkdir -p "$(dirname "$out")"
rm -f "$out"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
  -ext "SAN=$san" -keystore "$out" -storepass "$pass" -keypass "$pass" -noprompt
echo "key store: $out ($san)"
