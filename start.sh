#!/bin/sh
# Builds the app, starts the feed stand-in (stubs/feeds) and opens the app in MicroEmulator's window.
# The JVM's proxy setting sends the app's fixed feed and image URLs to the feed stand-in.
# Where there is no display, the window opens on a virtual one (Xvfb, from Debian's package xvfb).
set -e
cd "$(dirname "$0")"
PORT=${FEED_PORT:-8765}
mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath
CLASSPATH=target/classes:$(cat target/classpath)
export CLASSPATH
java feeds.FeedServer stubs/feeds "$PORT" &
SERVER=$!
trap 'kill $SERVER ${XVFB:-}' EXIT
if [ -z "$DISPLAY" ]; then
    Xvfb :99 -screen 0 800x600x24 &
    XVFB=$!
    export DISPLAY=:99
fi
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" org.microemu.app.Main --appclassloader system Fentatec.BollywoodHungama
