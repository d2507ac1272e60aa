#!/usr/bin/env bash
# Start: builds, then runs the app in its host (Robolectric) with the backend replacement.
# Usage: bash start.sh [--screen QUALIFIERS] ['tap:TEXT; type:TEXT; back; wait:MS ...']   or   bash start.sh --backend [PORT]
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
if [ "${1:-}" = --backend ]; then exec java -cp "target/classes:$(cat target/test-classpath.txt)" backend.ServerKt "${2:-8085}"; fi
screen=; if [ "${1:-}" = --screen ]; then screen="$2"; shift 2; fi
java -Dqualifiers="$screen" -Drobolectric.useRealDrawTraversals=true -Drobolectric.usePreinstrumentedJars=false -Drobolectric.createActivityContexts=true -Djdk.net.hosts.file=stubs/host/hosts -Dsteps="${1:-}" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" host.StartKt
