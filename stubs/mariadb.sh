#!/bin/bash
# Stand-in setup for the shop's MySQL server: installs Debian's MariaDB if missing, starts it, creates db/user taller.
set -e
if ! command -v mariadbd >/dev/null || ! command -v mariadb >/dev/null; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get -qq -o DPkg::Lock::Timeout=900 update
  apt-get -qq -y -o DPkg::Lock::Timeout=900 install mariadb-server mariadb-client >/dev/null
fi
if ! mariadb-admin ping --silent >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (setsid mysqld_safe >/dev/null 2>&1 &)
  for i in $(seq 60); do mariadb-admin ping --silent >/dev/null 2>&1 && break; sleep 1; done
  mariadb-admin ping --silent >/dev/null 2>&1 || { echo "mariadb did not start" >&2; exit 1; }
fi
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS taller;
CREATE USER IF NOT EXISTS 'taller'@'localhost' IDENTIFIED BY 'taller';
CREATE USER IF NOT EXISTS 'taller'@'127.0.0.1' IDENTIFIED BY 'taller';
GRANT ALL ON taller.* TO 'taller'@'localhost';
GRANT ALL ON taller.* TO 'taller'@'127.0.0.1';
SQL
