#!/usr/bin/env bash
# Starts the app in Robolectric as the host does (see README). Robolectric's native graphics,
# needed for the PNG, exist for Linux x86_64 only; elsewhere the start prints the screen's texts.
set -euo pipefail
cd "$(dirname "$0")/.."
mode=LEGACY
[ "$(uname -sm)" = "Linux x86_64" ] && mode=NATIVE
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=$mode "$@"
