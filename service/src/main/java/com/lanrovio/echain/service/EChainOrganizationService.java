package com.lanrovio.echain.service;

public interface EChainOrganizationService {

	/**
	 * 添加支行信息
	 * 
	 * @param sBranch
	 *            支行信息
	 * @param subBranchInstId
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSBch(String sBranch, String subBranchInstId);

	/**
	 * 批量添加支行
	 * 
	 * @param branches
	 *            支行信息列表
	 * @param branchInstId
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSBchList(String branches, String branchInstId);

	/**
	 * 修改帐务机构信息
	 * 
	 * @param dutyInfo
	 *            帐务机构信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySBch(String dutyInfo, String operUser);

	/**
	 * 修改帐务机构信息（只修改非空属性）
	 * 
	 * @param dutyInfo
	 *            帐务机构信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySBchSelective(String dutyInfo, String operUser);

	/**
	 * 根据支行ID删除指定支行
	 * 
	 * @param id
	 *            支行ID
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String removeSBch(String id, String operUser);

	/**
	 * 删除所有支行
	 * 
	 * @param branchInstId
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String removeSBchAll(String branchInstId);

	/**
	 * 根据ID查询指定支行
	 * 
	 * @param id
	 *            支行ID
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String querySBchOne(String id, String operUser);

	/**
	 * 添加职务信息
	 * 
	 * @param checkDuty
	 *            职务信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSDuty(String checkDuty, String operUser);

	/**
	 * * 批量添加职务信息
	 * 
	 * @param checkDuties
	 *            职务信息列表
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSDutyList(String checkDuties, String operUser);

	/**
	 * 修改职务信息
	 * 
	 * @param checkDuty
	 *            职务信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySDuty(String checkDuty, String operUser);

	/**
	 * 修改职务信息（只修改非空属性）
	 * 
	 * @param checkDuty
	 *            职务信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySDutySelective(String checkDuty, String operUser);

	/**
	 * 根据ID删除指定职务
	 * 
	 * @param id
	 *            职务ID
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String removeSDuty(String id, String operUser);

	/**
	 * 删除所有职务
	 * 
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String removeSDutyAll(String operUser);

	/**
	 * 根据ID查询指定职务
	 * 
	 * @param id
	 *            职务ID
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String querySDutyOne(String id, String operUser);

	/**
	 * 添加角色信息
	 * 
	 * @param sRole
	 *            角色信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSRole(String sRole, String operUser);

	/**
	 * * 批量添加角色信息
	 * 
	 * @param sRoles
	 *            角色信息列表
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSRoleList(String sRoles, String operUser);

	/**
	 * 修改角色信息
	 * 
	 * @param sRole
	 *            角色信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySRole(String sRole, String operUser);

	/**
	 * 修改角色信息（只修改非空属性）
	 * 
	 * @param sRole
	 *            角色信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySRoleSelective(String sRole, String operUser);

	/**
	 * 根据ID删除指定角色
	 * 
	 * @param id
	 *            角色ID
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String removeSRole(String id, String operUser);

	/**
	 * 删除所有角色
	 * 
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String removeSRoleAll(String operUser);

	/**
	 * 根据ID查询指定角色
	 * 
	 * @param id
	 *            角色ID
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String querySRoleOne(String id, String operUser);

	/**
	 * 添加UsrDuty关联关系信息
	 * 
	 * @param sUsrDuty
	 *            UsrDuty关联关系信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSUsrDuty(String sUsrDuty, String operUser);

	/**
	 * * 批量添加UsrDuty关联关系信息
	 * 
	 * @param sUsrDuties
	 *            UsrDuty关联关系列表
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSUsrDutyList(String sUsrDuties, String operUser);

	/**
	 * 修改UsrDuty关联关系信息
	 * 
	 * @param usrDuty
	 *            UsrDuty关联关系信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySUsrDuty(String usrDuty, String operUser);

	/**
	 * 修改UsrDuty关联关系信息（只修改非空属性）
	 * 
	 * @param usrDuty
	 *            UsrDuty关联关系信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySUsrDutySelective(String usrDuty, String operUser);

	/**
	 * 根据ID删除指定UsrDuty关联关系信息
	 * 
	 * @param usrId
	 *            用户ID
	 * @param dutyId
	 *            职务ID
	 * @return OK 成功；FALSE 错误
	 */
	String removeSUsrDuty(String usrId, String dutyId);

	/**
	 * 根据用户ID，删除用户所有职务信息
	 * 
	 * @param usrId
	 *            用户ID
	 * @param todoInstId
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String removeSUsrDutyAll(String usrId, String todoInstId);

	/**
	 * 根据用户ID，删除用户所有职务信息
	 * 
	 * @param usrId
	 *            用户ID
	 * @return OK 成功；FALSE 错误
	 */
	String removeSUsrDutyAll(String usrId);

	/**
	 * 根据ID查询指定UsrDuty关联关系信息
	 * 
	 * @param usrId
	 *            用户ID
	 * @param dutyId
	 *            职务ID
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String querySUsrDutyOne(String usrId, String dutyId, String operUser);

	/**
	 * 添加用户信息
	 * 
	 * @param sUser
	 *            用户信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSUsr(String sUser, String operUser);

	/**
	 * * 批量添加用户信息
	 * 
	 * @param sUsers
	 *            用户信息列表
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSUsrList(String sUsers, String operUser);

	/**
	 * 修改用户信息
	 * 
	 * @param sUser
	 *            用户信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySUsr(String sUser, String operUser);

	/**
	 * 修改用户信息（只修改非空属性）
	 * 
	 * @param sUser
	 *            用户信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySUsrSelective(String sUser, String operUser);

	/**
	 * 根据ID删除指定用户
	 * 
	 * @param id
	 *            用户ID
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String removeSUsr(String id, String operUser);

	/**
	 * 删除所有用户
	 * 
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String removeSUsrAll(String operUser);

	/**
	 * 根据ID查询指定用户
	 * 
	 * @param id
	 *            用户ID
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String querySUsrOne(String id, String operUser);

	/**
	 * 添加UsrRole信息
	 * 
	 * @param sUsrRole
	 *            UsrRole信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSUsrRole(String sUsrRole, String operUser);

	/**
	 * * 批量添加UsrRole信息
	 * 
	 * @param sUsrRoles
	 *            UsrRole信息列表
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String addSUsrRoleList(String sUsrRoles, String operUser);

	/**
	 * 修改UsrRole信息
	 * 
	 * @param usrRole
	 *            UsrRole信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySUsrRole(String usrRole, String operUser);

	/**
	 * 修改UsrRole信息（只修改非空属性）
	 * 
	 * @param usrRole
	 *            UsrRole信息
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String modifySUsrRoleSelective(String usrRole, String operUser);

	/**
	 * 根据ID删除指定UsrRole信息
	 * 
	 * @param usrId
	 *            用户ID
	 * @param roleId
	 *            角色ID
	 * @return OK 成功；FALSE 错误
	 */
	String removeSUsrRole(String usrId, String roleId);

	/**
	 * * 根据用户ID，删除用户所有角色信息
	 * 
	 * @param usrId
	 *            用户ID
	 * @param todoInstId
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String removeSUsrRoleAll(String usrId, String todoInstId);

	/**
	 * 根据用户ID，删除用户所有角色信息
	 * 
	 * @param usrId
	 *            用户ID
	 * @return OK 成功；FALSE 错误
	 */
	String removeSUsrRoleAll(String usrId);

	/**
	 * 根据ID查询指定UsrRole信息
	 * 
	 * @param usrId
	 *            用户ID
	 * @param roleId
	 *            角色ID
	 * @param operUser
	 *            登录用户的帐务机构号
	 * @return OK 成功；FALSE 错误
	 */
	String querySUsrRoleOne(String usrId, String roleId, String operUser);

}
