#!/usr/bin/env bash
# Stops the stub server that start.sh started for this BUILD_DIR (its pid is in BUILD_DIR/stub-server.pid).
# Usage: stop.sh BUILD_DIR
set -uo pipefail
build="${1:?usage: stop.sh BUILD_DIR}"
pidfile="$build/stub-server.pid"
[ -f "$pidfile" ] || exit 0
pid="$(cat "$pidfile")"
if [ -n "$pid" ] && kill -0 "$pid" 2>/dev/null; then
  kill "$pid"
  for _ in $(seq 1 50); do
    kill -0 "$pid" 2>/dev/null || break
    sleep 0.1
  done
  kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
  echo "stub server $pid stopped"
fi
rm -f "$pidfile"
