#!/usr/bin/env bash
# Starts PostgreSQL on loopback for the database bridge tests and makes their login and database
# (the database has the login's name). Installs PostgreSQL with apt-get when it is missing.
# Settings, from the environment (the tests read the same ones):
#   MIR_PG_HOST (127.0.0.1)  MIR_PG_PORT (55432)  MIR_PG_USER (mir)  MIR_PG_PASSWORD (mir)
#   MIR_PG_DATA (/tmp/mir-pg: the server's data folder)
# A server already answering on that host and port is left as it is.
set -euo pipefail
HOST=${MIR_PG_HOST:-127.0.0.1}
PORT=${MIR_PG_PORT:-55432}
USER_NAME=${MIR_PG_USER:-mir}
PASSWORD=${MIR_PG_PASSWORD:-mir}
DATA=${MIR_PG_DATA:-/tmp/mir-pg}

bindir() { ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -1; }
if [ -z "$(bindir)" ]; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
BIN=$(bindir)
# The server refuses to run as root: run it as the postgres account then.
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }

if ! "$BIN/pg_isready" -q -h "$HOST" -p "$PORT"; then
	if [ ! -f "$DATA/PG_VERSION" ]; then
		mkdir -p "$DATA"
		[ "$(id -u)" = 0 ] && chown postgres "$DATA"
		as_pg "$BIN/initdb" -D "$DATA" -U postgres --auth-local=trust --auth-host=scram-sha-256 >/dev/null
	fi
	as_pg "$BIN/pg_ctl" -D "$DATA" -l "$DATA/server.log" -w \
		-o "-c listen_addresses=$HOST -p $PORT -k $DATA" start >/dev/null
fi

psql_admin() { as_pg "$BIN/psql" -h "$DATA" -p "$PORT" -U postgres -v ON_ERROR_STOP=1 -qAt "$@"; }
if [ -z "$(psql_admin -c "SELECT 1 FROM pg_roles WHERE rolname = '$USER_NAME'")" ]; then
	psql_admin -c "CREATE ROLE \"$USER_NAME\" LOGIN PASSWORD '$PASSWORD'"
fi
if [ -z "$(psql_admin -c "SELECT 1 FROM pg_database WHERE datname = '$USER_NAME'")" ]; then
	psql_admin -c "CREATE DATABASE \"$USER_NAME\" OWNER \"$USER_NAME\""
fi
echo "PostgreSQL on $HOST:$PORT, login $USER_NAME, database $USER_NAME"
