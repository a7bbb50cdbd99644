#!/usr/bin/env bash
# Installs and starts MariaDB and creates the database and user of fenlario.properties.
set -e
command -v mariadbd >/dev/null || { apt-get update -qq; DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server; }
mariadb -e 'SELECT 1' >/dev/null 2>&1 || service mariadb start >/dev/null
mariadb -e "CREATE DATABASE IF NOT EXISTS fenlario; CREATE USER IF NOT EXISTS 'fenlario'@'localhost' IDENTIFIED BY 'fenlario'; GRANT ALL ON fenlario.* TO 'fenlario'@'localhost';"
