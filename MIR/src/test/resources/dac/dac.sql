-- A DAC repository for the DAC import (040), in the schema dac of the PostgreSQL test database:
-- the W_ETL_* tables the bridge reads, with an application, a folder, two execution plans (one of
-- them inactive) and, in plan "Customer daily", a step running workflow wf_load_customer
-- (wf_load_customer_full for a full load, through the DB specific text parameter CUSTOMER_FULL_WF)
-- with a parameter $$REGION, and a post ETL step (left out).
DROP SCHEMA IF EXISTS dac CASCADE;
CREATE SCHEMA dac;
SET search_path TO dac;

CREATE TABLE W_ETL_APP (ROW_WID VARCHAR(50) PRIMARY KEY, NAME VARCHAR(255));
CREATE TABLE W_ETL_FOLDER (ROW_WID VARCHAR(50) PRIMARY KEY, NAME VARCHAR(255));
CREATE TABLE W_ETL_DEFN (ROW_WID VARCHAR(50) PRIMARY KEY, NAME VARCHAR(255), INACTIVE_FLG CHAR(1));
CREATE TABLE W_ETL_STEP (ROW_WID VARCHAR(50) PRIMARY KEY, NAME VARCHAR(255), CMD_NAME VARCHAR(255), FL_CMD_NAME VARCHAR(255));
CREATE TABLE W_ETL_DEFN_STEP (ROW_WID VARCHAR(50) PRIMARY KEY, ETL_DEFN_WID VARCHAR(50), STEP_WID VARCHAR(50), APP_WID VARCHAR(50),
	PHY_FOLDER_WID VARCHAR(50), TYPE_CD VARCHAR(50), PRIORITY INTEGER);
CREATE TABLE W_ETL_OBJ_REF (ROW_WID VARCHAR(50) PRIMARY KEY, OBJ_TYPE VARCHAR(50), OBJ_WID VARCHAR(50), OBJ_REF_WID VARCHAR(50),
	APP_WID VARCHAR(50), SOFT_DEL_FLG CHAR(1));
CREATE TABLE W_ETL_PARAM (ROW_WID VARCHAR(50) PRIMARY KEY, APP_WID VARCHAR(50), STEP_WID VARCHAR(50), NAME VARCHAR(255),
	TYPE_CD VARCHAR(50), DATATYPE VARCHAR(50), VALUE VARCHAR(4000));

INSERT INTO W_ETL_APP VALUES ('Oracle_R12', 'Oracle R12');
INSERT INTO W_ETL_FOLDER VALUES ('F1', 'SALES');
INSERT INTO W_ETL_DEFN VALUES ('PLAN_1', 'Customer daily', 'N'), ('PLAN_2', 'Customer archive', 'Y');
INSERT INTO W_ETL_STEP VALUES ('S1', 'Load Customer', 'wf_load_customer', '@DAC_CUSTOMER_FULL_WF'),
	('S2', 'Analyze Tables', 'wf_analyze', NULL);
INSERT INTO W_ETL_DEFN_STEP VALUES ('D1', 'PLAN_1', 'S1', 'Oracle_R12', 'F1', 'Informatica', 1),
	('D2', 'PLAN_1', 'S2', 'Oracle_R12', 'F1', 'Post ETL Step', 2);
INSERT INTO W_ETL_OBJ_REF VALUES ('R1', 'W_ETL_STEP', 'S1', 'S1', 'Oracle_R12', 'N'), ('R2', 'W_ETL_STEP', 'S2', 'S2', 'Oracle_R12', 'N'),
	('R3', 'W_ETL_PARAM', 'P1', NULL, 'Oracle_R12', 'N'), ('R4', 'W_ETL_PARAM', 'P2', NULL, 'Oracle_R12', 'N'),
	('R5', 'W_ETL_PARAM', 'P3', NULL, 'Oracle_R12', 'N');
INSERT INTO W_ETL_PARAM VALUES
	('P1', 'Oracle_R12', NULL, 'CUSTOMER_FULL_WF', 'Informatica parameters', 'DB Specific Text', 'Default=wf_load_customer_full'),
	('P2', 'Oracle_R12', 'S1', '$$REGION', 'Informatica parameters', 'Text', 'Text=EAST'),
	('P3', 'Oracle_R12', NULL, '$$LOAD_TYPE', 'Informatica parameters', 'Text', 'Text=DAILY');
