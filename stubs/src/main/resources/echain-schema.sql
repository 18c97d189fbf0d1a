-- Schema of the workflow engine stand-in (stubs/), run on its first connection.
-- 组织机构
CREATE TABLE IF NOT EXISTS wf_client (sysid VARCHAR(32) PRIMARY KEY, sysname VARCHAR(100), instucde VARCHAR(32));
CREATE TABLE IF NOT EXISTS wf_org (orgid VARCHAR(32) PRIMARY KEY, orgname VARCHAR(100), suporgid VARCHAR(32));
CREATE TABLE IF NOT EXISTS wf_dep (depid VARCHAR(32) PRIMARY KEY, orgid VARCHAR(32), depname VARCHAR(100), supdepid VARCHAR(32));
-- duty: orgleader, depleader or depdirector
CREATE TABLE IF NOT EXISTS wf_user (userid VARCHAR(32) PRIMARY KEY, orgid VARCHAR(32), depid VARCHAR(32), username VARCHAR(100),
	password VARCHAR(100), superior VARCHAR(32), duty VARCHAR(20));
CREATE TABLE IF NOT EXISTS wf_role (roleid VARCHAR(32) PRIMARY KEY, orgid VARCHAR(32), rolename VARCHAR(100));
CREATE TABLE IF NOT EXISTS wf_user_role (roleid VARCHAR(32), userid VARCHAR(32));
CREATE TABLE IF NOT EXISTS wf_group (groupid VARCHAR(32) PRIMARY KEY, orgid VARCHAR(32), groupname VARCHAR(100));
CREATE TABLE IF NOT EXISTS wf_group_user (groupid VARCHAR(32), userid VARCHAR(32));
CREATE TABLE IF NOT EXISTS wf_grant (orgid VARCHAR(32), userid VARCHAR(32), appid VARCHAR(32), grantor VARCHAR(32));
-- 表单
CREATE TABLE IF NOT EXISTS wf_form (formid VARCHAR(32) PRIMARY KEY, orgid VARCHAR(32), formname VARCHAR(100));
CREATE TABLE IF NOT EXISTS wf_form_field (formid VARCHAR(32), fieldid VARCHAR(32), fieldname VARCHAR(100), fieldtype VARCHAR(20));
CREATE TABLE IF NOT EXISTS wf_form_action (formid VARCHAR(32), actionid VARCHAR(32), actionname VARCHAR(100));
CREATE TABLE IF NOT EXISTS wf_taskpool (tpid VARCHAR(32) PRIMARY KEY, sysid VARCHAR(32), tpname VARCHAR(100));
CREATE TABLE IF NOT EXISTS wf_var (varid VARCHAR(32) PRIMARY KEY, varname VARCHAR(100));
-- 流程定义
CREATE TABLE IF NOT EXISTS wf_folder (sysid VARCHAR(32), orgid VARCHAR(32), wfsort VARCHAR(32), wffolder VARCHAR(100));
CREATE TABLE IF NOT EXISTS wf_def (wfid VARCHAR(32) PRIMARY KEY, wfname VARCHAR(100), wfsign VARCHAR(100), wffolder VARCHAR(100),
	sysid VARCHAR(32), orgid VARCHAR(32), wfsort VARCHAR(32), holder VARCHAR(32), ver INT DEFAULT 0 NOT NULL,
	xpdl CLOB, issued BLOB, issuedxpdl CLOB);
CREATE TABLE IF NOT EXISTS wf_model (wfid VARCHAR(32) PRIMARY KEY, xpdl CLOB);
CREATE TABLE IF NOT EXISTS wf_instance_test (instanceid VARCHAR(32) PRIMARY KEY, wfid VARCHAR(32));
CREATE SEQUENCE IF NOT EXISTS wf_seq;
