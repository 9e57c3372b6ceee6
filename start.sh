#!/usr/bin/env bash
# Starts the program: the server replacement (stubs/server) on this machine, then the device stand-in
# (stubs/device) that launches the app's launcher activity under Robolectric and takes steps from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
CP="target/test-classes:target/classes:$(cat target/test-classpath.txt)"
java -cp "$CP" server.Server &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
PORT=$(sed -n 's|.*name="server_url"[^>]*>http://[^:]*:\([0-9]*\)/.*|\1|p' src/main/res/values/settings.xml)
for _ in $(seq 100); do (exec 3<>/dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break; sleep 0.1; done
java -Drobolectric.usePreinstrumentedJars=false -cp "$CP" device.Device
