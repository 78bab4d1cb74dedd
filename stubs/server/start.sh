#!/usr/bin/env bash
# Builds and starts the stub server in the background, then waits until it listens.
# Usage: start.sh BUILD_DIR GSON_JAR [STOREPASS]
#   BUILD_DIR must hold stub.jks (made by keystore.sh, or by the build); the classes go to
#   BUILD_DIR/stub-server/classes, the log to BUILD_DIR/stub-server.log, the pid to
#   BUILD_DIR/stub-server.pid. STUB_PORT (default 443) and STUB_HOST (default 127.0.0.1) may be set.
# A server this script started before (same BUILD_DIR) is stopped first; the server stops when the
# process that ran this script (the Maven build) ends, or by stop.sh BUILD_DIR.
set -euo pipefail
build="${1:?usage: start.sh BUILD_DIR GSON_JAR [STOREPASS]}"
gson="${2:?usage: start.sh BUILD_DIR GSON_JAR [STOREPASS]}"
pass="${3:-changeit}"
port="${STUB_PORT:-443}"
host="${STUB_HOST:-127.0.0.1}"
here="$(cd "$(dirname "$0")" && pwd)"
build="$(mkdir -p "$build" && cd "$build" && pwd)"
keystore="$build/stub.jks"
[ -f "$keystore" ] || bash "$here/keystore.sh" "$keystore" "$pass"

bash "$here/stop.sh" "$build"

classes="$build/stub-server/classes"
rm -rf "$classes"
mkdir -p "$classes"
javac -encoding UTF-8 --release 17 -nowarn -d "$classes" -cp "$gson" $(find "$here/src/main/java" -name '*.java')

log="$build/stub-server.log"
setsid nohup java -cp "$classes:$gson" -Dfile.encoding=UTF-8 -Dstub.port="$port" -Dstub.host="$host" \
  -Dstub.keystore="$keystore" -Dstub.storepass="$pass" -Dstub.data="$here/data" \
  stubserver.StubServer </dev/null >"$log" 2>&1 &
pid=$!
echo "$pid" >"$build/stub-server.pid"
# Watch the build that called this script: when it ends, so does the server.
owner=$PPID
setsid nohup bash -c "while kill -0 $owner 2>/dev/null; do sleep 1; done; kill $pid 2>/dev/null" \
  </dev/null >/dev/null 2>&1 &

for _ in $(seq 1 100); do
  if grep -q "listening on" "$log" 2>/dev/null; then
    echo "stub server $pid on https://$host:$port (log: $log)"
    exit 0
  fi
  if ! kill -0 "$pid" 2>/dev/null; then
    echo "stub server failed to start:" >&2
    cat "$log" >&2
    rm -f "$build/stub-server.pid"
    exit 1
  fi
  sleep 0.2
done
echo "stub server did not start within 20 s:" >&2
cat "$log" >&2
exit 1
