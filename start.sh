#!/usr/bin/env bash
# Start: builds, then runs the app in its host (Robolectric) with the backend replacement.
# Usage: bash start.sh [--screen QUALIFIERS] ['tap:TEXT; type:TEXT; back; wait:MS ...']   or   bash start.sh --backend [PORT]
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
if [ "${1:-}" = --backend ]; then exec java -cp "target/classes:$(cat target/test-classpath.txt)" backend.ServerKt "${2:-8085}"; fi
# the phone's logcat (stubs/host/bin/logcat) reads the app's log, which the host writes to LOGCAT_BUFFER; java.io opened so that
# Robolectric can close a stream the app or a share sheet reads from a content URI
export PATH="$PWD/stubs/host/bin:$PATH" LOGCAT_BUFFER="$PWD/target/logcat.txt"; rm -f "$LOGCAT_BUFFER.start"
screen=; if [ "${1:-}" = --screen ]; then screen="$2"; shift 2; fi
java --add-opens java.base/java.io=ALL-UNNAMED -Dqualifiers="$screen" -Drobolectric.useRealDrawTraversals=true -Drobolectric.usePreinstrumentedJars=false -Drobolectric.createActivityContexts=true -Djdk.net.hosts.file=stubs/host/hosts -Dsteps="${1:-}" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" host.StartKt
