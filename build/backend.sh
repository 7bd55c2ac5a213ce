#!/usr/bin/env bash
# Starts the stand-in backend (stubs/backend/BackendServer.java) on 127.0.0.1:${1:-8080} (0 = any free port).
# Compiles just the server with javac against the gson jar in ~/.m2; needs no full project build.
set -euo pipefail
cd "$(dirname "$0")/.."
GSON=${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar}
[ -f "$GSON" ] || mvn -B -q dependency:get -Dartifact=com.google.code.gson:gson:2.11.0 -Dtransitive=false
mkdir -p target/backend
javac -nowarn -cp "$GSON" -d target/backend stubs/backend/BackendServer.java
exec java -cp "target/backend:$GSON" backend.BackendServer "${1:-8080}"
