-- Shop tables that the app reads and writes through the server script (stand-in schema inferred from the app's SQL).
DROP TABLE IF EXISTS maemar;
CREATE TABLE maemar (marcod int PRIMARY KEY, marnom varchar(50) NOT NULL);
DROP TABLE IF EXISTS maemdl;
CREATE TABLE maemdl (mdlcod varchar(50) PRIMARY KEY, mdlnom varchar(100) NOT NULL);
DROP TABLE IF EXISTS maepro;
CREATE TABLE maepro (
  procod int PRIMARY KEY, proart varchar(20) NOT NULL DEFAULT '', prodes varchar(100) NOT NULL DEFAULT '',
  promar int NOT NULL DEFAULT 0, promdl varchar(50) NOT NULL DEFAULT '',
  proanc int NOT NULL DEFAULT 0, proalt int NOT NULL DEFAULT 0, prodia int NOT NULL DEFAULT 0,
  prostk char(1) NOT NULL DEFAULT 'n', propve decimal(12,2) NOT NULL DEFAULT 0, propdi decimal(12,2) NOT NULL DEFAULT 0,
  propic varchar(100) NOT NULL DEFAULT '');
DROP TABLE IF EXISTS maefpa;
CREATE TABLE maefpa (fpacod int PRIMARY KEY, fpanom varchar(50) NOT NULL, fpacuo int NOT NULL, fpaint decimal(6,2) NOT NULL DEFAULT 0);
DROP TABLE IF EXISTS movpre;
CREATE TABLE movpre (
  prereg int AUTO_INCREMENT PRIMARY KEY, prenum int NOT NULL, prefec date,
  prenom varchar(100), pretel varchar(50), preveh varchar(100), prepat varchar(20), preeml varchar(100), preobs varchar(255));
DROP TABLE IF EXISTS movdpr;
CREATE TABLE movdpr (
  dprreg int AUTO_INCREMENT PRIMARY KEY, dprfec date, dprnum int NOT NULL, dprpro int NOT NULL DEFAULT 0,
  dprmar varchar(50), dprdes varchar(100), dprcan int, dprcuo int, dprpve decimal(12,2), dprtot decimal(12,2),
  dprpic varchar(100), dprsit int NOT NULL DEFAULT 0, dprali decimal(12,2));
DROP TABLE IF EXISTS movtemp;
CREATE TABLE movtemp (tmpkey varchar(50), tmpdet varchar(255), tmpusr smallint(6));
