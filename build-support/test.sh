#!/usr/bin/env bash
# Runs the tests in a build folder of its own, so that several developers can test at once:
#   build-support/test.sh <name> [maven arguments, e.g. -Dtest=HabitDetailTest]
# The whole tree is built into /tmp/build-<name>. At most three runs (and probes) compile at once.
set -euo pipefail
cd "$(dirname "$0")/.."
name=$1; shift
mkdir -p /tmp/probe-locks
while :; do
  for i in 0 1 2; do
    exec {fd}>"/tmp/probe-locks/$i"
    if flock -n "$fd"; then
      exec mvn -B -q -Dbuild.dir="/tmp/build-$name" -Dsurefire.failIfNoSpecifiedTests=false test "$@"
    fi
    exec {fd}>&-
  done
  sleep 5
done
