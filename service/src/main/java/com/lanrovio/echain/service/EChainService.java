package com.lanrovio.echain.service;

/**
 * Workflow operations exposed as string-in, string-out calls. Most take a JSON document plus the
 * operating user. What the returned string holds differs by method. Some return "true" or "false",
 * and synSubFlowSetSubmit can also return "ISFALSE" or "ISNOTSPSTATUS". asynSubFlowSetSubmit
 * returns the parent instance id, and instanceSignIn returns property data. setComment, the
 * humanstates writes, wfSignReplaceNodeUser and loadWorkFlowCache return boolean instead. The
 * task-pool writes return int codes such as -1, 0, 1 or 2, and getWFNodeProperty and its relatives
 * return Object. Callers cannot handle every result the same way. Paging also comes in three
 * shapes: page and rows as ints, pageindex and pagesize as ints, and queryTaskpoolsByParam's
 * pageIndex and pageSize as strings placed before the JSON.
 */
public interface EChainService {
	/**
	 * 初始化业务数据
	 * 
	 * @param businessType
	 *            业务类型Unid
	 * @param initUser
	 *            操作用户
	 * @return 业务数据Unid
	 */
	public String initializeWFWholeDocUNID(String businessType, String initUser);

	/**
	 * 保存流程草稿
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、其他属性：serial（应用借据号）、cmnt（评论）
	 * @param operUser
	 *            操作用户
	 * @return 是否保存成功
	 */
	public String wfSaveJob(String jsonData, String operUser);

	/**
	 * 完成流程提交
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、其他属性：cmnt（评论）
	 * @param operUser
	 *            操作用户
	 * @return 是否提交成功
	 */
	public String wfCompleteJob(String jsonData, String operUser);

	/**
	 * 流程催办
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、其他属性：text（催办内容）
	 * @param operUser
	 *            操作用户
	 * @return 是否催办成功
	 */
	public String wfUrge(String jsonData, String operUser);

	/**
	 * 节点签收
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、其他属性：cmnt（评论）
	 * @param operUser
	 *            操作用户
	 * @return 签收成功后流程应用属性,流程应用属性map集合的名重新增两个属性treatNodeId,treatNodeName
	 *         treatNodeId代表进入下一节点的节点ID
	 *         treatNodeName代表进入下一节点的节点中文名(WF_PROPERTY表nodeName定义)
	 */
	public String instanceSignIn(String jsonData, String operUser);

	/**
	 * 节点签收后做排挤操作
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）
	 * @param operUser
	 *            操作用户
	 * @return 流程应用属性的map集合集合中是否存在待签收流程
	 */
	public String instanceSignOff(String jsonData, String operUser);

	/**
	 * 获取转办用户信息（可转办通行柜员帐务机构、客户经理，柜员角色）
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）
	 * @param operUser
	 *            操作用户
	 * @return 可转办用户信息
	 */
	public String getChangeUser(String jsonData, String operUser);

	/**
	 * 流程转办
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）
	 *            、entrustorUserId（被转办人用户id）
	 * @param operUser
	 *            操作用户
	 * @return 是否转办成功
	 */
	public String wfChange(String jsonData, String operUser);

	/**
	 * 获取流程节点信息
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）
	 * @param operUser
	 *            操作用户
	 * @return 流程节点信息
	 */
	public String getWFNodeList(String jsonData, String operUser);

	/**
	 * 获取已办节点信息
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）
	 * @param operUser
	 *            操作用户
	 * @return 已办节点信息
	 */
	public String getWFTreatedNodeList(String jsonData, String operUser);

	/**
	 * 流程跳转功能
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）
	 *            、ToNodeId（跳转到的节点id），其他属性：cmnt（评论），返回节点是否要拉取父流程referid 请使用0，为1时不拉取
	 * @param operUser
	 *            操作用户
	 * @return 是否跳转成功
	 */
	public String wfJump(String jsonData, String operUser);

	/**
	 * 流程结束功能
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）
	 * @param operUser
	 *            操作用户
	 * @return 是否接收成功
	 */
	public String wfEnd(String jsonData, String operUser);

	/**
	 * 流程退回上一节点
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）
	 *            、其他属性：cmnt（评论），返回节点是否要拉取父流程referid 请使用0，为1时不拉取
	 * @param operUser
	 *            操作用户
	 * @return 流程退回上一节点是否成功
	 */
	public String wfReturnBack(String jsonData, String operUser);

	/**
	 * 流程收回，退回到申请节点
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用），
	 *            其他属性：cmnt（评论），返回节点是否要拉取父流程referid 请使用0，为1时不拉取
	 * @param operUser
	 *            操作用户
	 * @return 是否回退申请节点成功
	 */
	public String wfCallBack(String jsonData, String operUser);

	/**
	 * 退回并收回一体，该节点从上一节点退回本节点并由本节点调回申请节点，如果本节点为申请节点，则退回并重新分配权限
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用），
	 *            其他属性：cmnt（评论），返回节点是否要拉取父流程referid 请使用0，为1时不拉取
	 * @param operUser
	 *            操作用户
	 * @return 是否一体成功
	 */
	public String wfTakeBack(String jsonData, String operUser);

	/**
	 * 流程从头开始
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用），
	 *            其他属性：cmnt（评论），返回节点是否要拉取父流程referid 请使用0，为1时不拉取
	 * @param operUser
	 *            操作用户
	 * @return 从头开始是否成功成功
	 */
	public String wfJump2First(String jsonData, String operUser);

	/**
	 * 流程取消
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据
	 *            Unid）、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用） 、其他属性：cmnt（评论）
	 * @param operUser
	 *            操作用户
	 * @return 流程取消是否成功
	 */
	public String wfCancel(String jsonData, String operUser);

	/**
	 * 流程挂起
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、
	 *            其他属性：hangMins（挂起指定时间，单位是分钟；若不填写则一直挂起，直至有人唤醒）、cmnt（评论）
	 * @param operUser
	 *            操作用户
	 * @return 流程挂起是否成功
	 */
	public String wfHang(String jsonData, String operUser);

	/**
	 * 流程唤醒
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、其他属性：cmnt（评论）
	 * @param operUser
	 *            操作用户
	 * @return 流程唤醒是否成功
	 */
	public String wfWake(String jsonData, String operUser);

	/**
	 * 流程撤回
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、其他属性：cmnt（评论）
	 * @param operUser
	 *            操作用户
	 * @return 流程撤回是否成功
	 */
	public String wfWithdrawUser(String jsonData, String operUser);

	/**
	 * 流程删除
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、其他属性：cmnt（评论）
	 * @param operUser
	 *            操作用户
	 * @return 流程撤回是否成功
	 */
	public String wfDelInstance(String jsonData, String operUser);

	/**
	 * 保存流程草稿
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、h授权人用户id
	 *            其他属性：h_id：授权节点id、h_nodetype：授权节点类型、cmnt：评论
	 * @param operUser
	 *            操作用户
	 * @return 流程授权是否成功
	 */
	public String wfAssist(String jsonData, String operUser);

	/**
	 * 获取下一节点信息
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、t当前节点id
	 * @param operUser
	 *            操作用户
	 * @return 下一节点信息
	 */
	public String getNextNodeList(String jsonData, String operUser);

	/**
	 * 获取节点用户列表
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、n nextNodeId：下一节点id
	 * @param operUser
	 *            操作用户
	 * @return 节点用户列表
	 */
	public String getNodeUserList(String jsonData, String operUser);

	/**
	 * 获取该流程节点中是否含有不需要选人的节点
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、t当前节点id
	 * @param operUser
	 *            操作用户
	 * @return 节点用户列表
	 */
	public String getAnnounceUserList(String jsonData, String operUser);

	/**
	 * 获取评论
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、nextNodeId：下一节点id
	 * @param operUser
	 *            操作用户
	 * @return 节点用户列表
	 */
	public String getAllComments(String jsonData, String operUser);

	/**
	 * 查看流程流传记录
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）
	 * @param operUser
	 *            操作用户
	 * @return 流程定制
	 */
	public String getInstanceInfo(String jsonData, String operUser);

	/**
	 * 查看流程流传记录(用户)
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、cmntType 评论类型：1：用户类
	 *            2：机构类
	 * @param operUser
	 *            操作用户
	 * @return 流程定制
	 */
	public String getInstanceNodeUserList(String jsonData, String operUser);

	/**
	 * 添加评论
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、cmntType 评论类型：1：用户类
	 *            2：机构类
	 * @param operUser
	 *            操作用户
	 * @return 添加结果
	 */
	public boolean setComment(String jsonData, String operUser);

	/**
	 * 获得所有流程名称列表
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）
	 * @param operUser
	 *            操作用户
	 * @return 返回所有流程的名称列表
	 */
	public String getWFNameList(String jsonData, String operUser);

	/**
	 * 查看流程历史记录
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：instanceId（业务数据实例ID） 其他： id =xxx customer_id =xxx
	 *            agreement_no
	 * @param operUser
	 *            操作用户
	 * @return 流程定制
	 */
	public String getWorkFlowHistory(String jsonData, String operUser);

	/**
	 * 子流程同步提交，该操作会开启一个同步总流程的线程，开启一个同步子流程的线程
	 * 
	 * @param jsonData
	 *            {"processType":"","initorgid":"","oriProcessType":"","processId":"","paramMap":{"singleUser
	 *            次属性选填为单独传送所用的用户，nextNodeId选填为跳转的节点 ","noticeParam 次属性选填：传送通知参数","oriInstId
	 *            次属性选填为从哪个实例ID处跳转的标识"}}
	 * @param operUser
	 *            操作用户
	 * @return "true":成功，"false":失败，"ISFALSE"："非法数据","ISNOTSPSTATUS"："非同步状态"
	 */
	public String synSubFlowSetSubmit(String jsonData, String operUser);

	/**
	 * 子流程异步同步提交，该操作会通过异步开启子流程，但实例返回总流程的ID，所以流程模板cecp_wf db中必须存在
	 * 
	 * @param jsonData
	 *            {"processType":"","initorgid":"","oriProcessType":"","processId":"","paramMap":{"singleUser
	 *            次属性选填为单独传送所用的用户，nextNodeId选填为跳转的节点 ","noticeParam 次属性选填：传送通知参数","oriInstId
	 *            次属性选填为从哪个实例ID处跳转的标识"}}
	 * @param operUser
	 *            操作用户
	 * @return processid:总流程的实例Id
	 */
	public String asynSubFlowSetSubmit(String jsonData, String operUser);

	/**
	 * 将流程实例设置为同步状态
	 * 
	 * @param jsonData
	 *            {"processid":"流程实例ID","requestCode":"是否通知且提交流程字段(true)"}
	 * @param operUser
	 *            操作用户
	 * @return 通知结果信息（由于提交阶段可能会失败）
	 */
	public String setSPStatus(String jsonData, String operUser);

	/**
	 * 获取工作流版本
	 * 
	 * @return
	 */
	public String getWorkFlowVersion();

	/**
	 * 更新数据，主要是为oracle服务
	 * 
	 * @param jsonData
	 *            {sql:"更新语句,",params:[{},{}]}
	 * @param operUser
	 * @return 更新结果
	 */
	public String resetUrgentTreat(String jsonData, String operUser);

	/**
	 * 任务单签收
	 * 
	 * @param jsonData
	 *            主要用于parentInstid(总流程实例ID) nodeInstid(节点的实例ID)
	 * @param operUser
	 * @return
	 */
	public String taskSignIn(String jsonData, String operUser);

	/**
	 * 任务单完成提交
	 * 
	 * @param jsonData
	 *            主要用于parentInstid(总流程实例ID) nodeInstid(节点的实例ID),turnForm(退回,收回....),stepType(提交,任务跳转)
	 * @param operUser
	 * @return
	 */
	public String taskSignOff(String jsonData, String operUser);

	/**
	 * resetCurrentNodeUser
	 * 
	 * @param jsonData
	 *            json字符串，必要属性：processType（业务类型）、processNumber（业务数据Unid）
	 *            、nextTreatOrgId（送下一阶段机构id，工作流引擎用）、操作用户（工作流引擎用）、t当前节点id
	 * @param operUser
	 *            操作用户
	 * @return 节点用户列表
	 */
	public String resetCurrentNodeUser(String jsonData, String operUser);
	
	
	/**
	 * wfInitializeGather 联合审批生成流程
	 * @param jsonData 传入json字符串，必要属性：processType（业务类型）、initOrgId（送下一阶段机构id，工作流引擎用）	
	 * @return processId:'总实例ID',
	 *         ext:'实例配置信息'
	 */
	public String initializeGather(String jsonData, String operUser);
	
	/**
	 * wfCompleteGather 联合审批流传到下一节点
	 * @param jsonData 传入json字符串，必要属性：processId（总实例ID）、cmnt（意见）、msg（待办内容）、initNodeOrgid（传送机构ID）
	 *         、endOrgid（传送到的机构）、endNodeid（传送的节点ID）、endRole（传送到的角色）、endUser（(传送的用户ID））
	 *         给定endOrgid、endRole，不给定endUser，系统自动分派 只给定endRole，自动获取被初始化到这个角色中的所有流程参与人
	 *         若三个都给定，则只以endUser为准 若都不给定则代表任务流程强制结束
	 * @return true：成功 false：失败
	 */
	public String wfCompleteGather(String jsonData, String operUser);
	
	/**
	 * wfFinishGatherJob 联合审批流程强制结束
	 * @param jsonData 传入json字符串，必要属性：processId（总实例ID） 
	 * @return true：成功 false：失败
	 */
	public String wfFinishGatherJob(String jsonData, String operUser);
	
	/**
	 * 流程实例信息查询
	 * @param jsonData 传入json字符串，必要属性：processId（总实例ID） 
	 * @return
	 */
	public String getGatherInstanceInfo(String jsonData, String operUser);
	
	/**
	 * 流程操作记录查询
	 * @param jsonData 传入json字符串，必要属性：processId（总实例ID） 
	 * @return
	 */
	public String getGatherActions(String jsonData, String operUser);
	
	/**
	 * 流程是否结束查询
	 * @param jsonData 传入json字符串，必要属性：processId（总实例ID） 
	 * @return true：流程结束 false ：流程未结束
	 */
	public String wfCheckIsFinishGather(String jsonData, String operUser);
	
	
	/**
	 * 流程任务重新分派：分派到角色
	 * @param jsonData 传入json字符串，必要属性：processId（总实例ID）、assignType(分派方式：assignRole )
	 * @return true：成功 false：失败
	 */
	public String wfResetProcessor(String jsonData, String operUser);
	
	/**
	 * 联合审批流传到上一节点
	 * @param jsonData 传入json字符串，必要属性：processId（总实例ID）、cmnt（意见）、msg（待办内容）、aType(到上一节点的方式)
	 *         仅完成本节点（只传送到上个操作步骤记录的节点，不允许传送到其他节点，成功后流程实例直接结束
	 *         完成后，其他任务流程直接结束
	 *         aType1，都完成后回到上个操作步骤记录的节点
	 *         aType2，全部重新完成后回到上个操作步骤记录的节点
	 * @return true：成功 false：失败
	 */
	public String wfChangeGather(String jsonData, String operUser);
	
	/**
	 * 任务流程完成状态查询
	 * @param jsonData 传入json字符串，必要属性：processId（总实例ID）
	 * @return
	 */
	public String getGatherStatus(String jsonData, String operUser);

	/**
	 * 用户已办查询
	 * @param jsonData 查询条件json字符串
	 * @param operUser 操作用户
	 * @param page 页码
	 * @param rows 每页条数
	 * @return
	 */
	public String getDoneGatherList(String jsonData, String operUser, int page, int rows);
	
	/**
	 * Takes the same query JSON, operator and page/rows pair as getDoneGatherList. page is the
	 * page number and rows the number of rows per page.
	 */
	public String getEndWfGatherList(String jsonData, String operUser, int page, int rows);
	/**
	 * Argument order is jsonData, operUser, page, rows, the same as the two listing methods before
	 * it.
	 */
	public String getToDoGatherList(String jsonData, String operUser, int page, int rows);
	
	/**
	 * These three writes report success as a boolean rather than a string, while the list query
	 * after them returns a string and pages with page and rows.
	 */
	public boolean addWFHumanstates(String jsonData, String operUser);
	public boolean deleteWFHumanstates(String jsonData, String operUser);
	public boolean updateWFHumanstates(String jsonData, String operUser);
	public String queryWFHumanstatesList(String jsonData, String operUser, int page, int rows);
	
	/**
	 * loginflag sits between the operator and the paging values. Since every argument but the last
	 * two is a String, a misplaced loginflag compiles without complaint.
	 */
	public String queryWfAgentLogList(String jsonData, String operUser, String loginflag, int pageindex, int pagesize);
	/**
	 * Same argument shape and paging as queryWfAgentLogList.
	 */
	public String queryWfAgentLogendList(String jsonData, String operUser, String loginflag, int pageindex, int pagesize);

	/**
     * 新增任务池
     * @param jsonData 任务池信息json字符串
     * @param operUser 操作人员
     * @return 插入数据的条数（1条）
     */
    public int addWfTaskpool(String jsonData, String operUser);
    
    /**
     * 修改任务池的基本信息
     * @param jsonData 任务池信息json字符串
     * @param operUser 操作人
     * @return 0: 未找到需要更新的记录  1：更新成功
     */
    public int updateWfTaskpool(String jsonData, String operUser);
    
    /**
     * 删除任务池：若在t_wf_taskpool_operator存在关联数据
     * 则先删除操作人再删除任务池基本信息
     * @param jsonData 待删除的任务池信息
     * @param operUser 操作人
     * @return -1: 异常   0: 未找到ID对应的记录  1：所有相关信息删除成功
     */
    public int deleteWfTaskpool(String jsonData, String operUser);
    
    /**
     * 查询所有任务池信息，涉及到任务池基本信息和操作人，支持服务器分页
     * @param jsonData 查询条件json字符串
     * @param operUser 操作人
     * @param page 页数
     * @param rows 每页条数
     * @return json对象数组
     */
    public String queryTaskPoolList(String jsonData, String operUser, int page, int rows);
    
    /**
     * 删除任务池的操作人：首先根据任务池ID获取关联的所有配置（process_key、step），再执行删除操作
     * 涉及到的两个表必须同时删除
     * @param operator 操作人
     * @param userId 当前客户经理
     * @return -1：异常  0：没有找到操作人在任务池的配置信息  1：删除成功
     */
    public int delWfTaskpoolConfigByParam(String operator, String userId);
    
    /**
     * 添加任务池操作人和分派环节
     * @param config 配置列表：实体类TWfTaskpoolConfig的属性
     * @param userId 操作人员
     * @return config参数存在操作人与任务池既有的关系，返回值为2；否则返回1
     */
    public int addWfTaskpoolConfigs(String config, String userId);
    
    
    /**
     * 根据任务池ID查询任务池的操作人
     * 本方法用于修改任务池的基本信息的操作人列表显示
     * @param poolid 任务池ID
     * @param operUser 操作人
     * @return json对象数组：{mapKey...属性集...,rn};；异常则返回json字符串
     */
    public String queryWfTaskpoolUserByTpid(String poolid, String operUser);
    
    /**
     * 查询任务池分派的所有环节,
     * 本方法用于新建任务时加载可添加的任务池与操作人
     * @param jsonData 查询条件json字符串
     * @param operUser 操作人
     * @return json对象数组
     */
    public String queryWfClientList(String jsonData, String operUser);

    /**
     * 生成流程cur
     * @param pageIndex 起始页
     * @param pageSize 页面大小
     * @param jsonData 查询条件json字符串
     * @param operUser 操作人
     * return 流程cur，json数组形式：-1代表查询操作发生异常；若无查询记录则空数组；否则格式大致为：{mapKey...属性集...,rn}
     */
    public String queryTaskpoolsByParam(String pageIndex, String pageSize, String jsonData, String operUser);

    /**
     * 获取工作流应用表临时的机构号（应用机构）NODEORGID
     * 此方法在流程提交且下一操作人为行内客户经理（通行柜员）时使用
     * @param instid 总流程ID
     * @param operUser 操作人
     * @return 根据instid和steptype=WFAPPMISC从v_task获得的临时的应用机构号
     */
    public String queryTaskPoolNodeorgidFromToDo(String instid, String operUser);
    
    
	/**
	 * 根据工作流ID查询节点属性
	 * @param wfId
	 * @param nodeName
	 * @param propName
	 * @return  propType=1 返回int
	 *          propType=2 返回String
	 *          propType=3 返回date
	 */
	public Object getWFNodeProperty(String wfId,String nodeName,String propName);
	/**
	 * 根据流程Id查询流程存储值
	 * @param wfId
	 * @param nodeName
	 * @param propName
	 * @return
	 */
	public Object getWFNodeExtProperty(String wfId,String nodeName,String propName);
	
	/**
	 * These two lookups return String, while the two Property lookups below return Object. Within
	 * each pair, one identifies the workflow by id and the other by sign, and both take the same
	 * nodeName and propName.
	 */
	public String getWFExtPropertyByWfId(String wfId, String nodeName, String propName);
	public String getWFExtPropertyByWfSign(String wfSign, String nodeName, String propName);
	
	/**
	 * Returns Object, so callers need a runtime type check before casting the value.
	 */
	public Object getWFPropertyByWfId(String wfId,String nodeName,String propName);
	public Object getWFPropertyByWfSign(String wfSign,String nodeName,String propName);
	/**
	 * 获取已办流程，其ProcessType为json中的processType
	 * 
	 * @param json
	 *            {"processType":""},无值时默认取已办全部
	 * @return
	 */
	public String getWorkFlowProcessInfo(String json,String operUser);
	/**
	 * 获取办结流程列表；其ProcessType为json中的processType
	 * 
	 * @param json
	 *            {"processType":""},无值时默认取已办全部
	 * @return json字符串
	 */
	public String getWorkFlowEndInfo(String json, String operUser);
	/**
	 * 获取未处理流程列表；其ProcessType为json中的processType
	 * 
	 * @param json
	 *            {"processType":""},无值时默认取已办全部
	 * @return json字符串
	 */
	public String getWorkFlowStartInfo(String json, String operUser, String param);
	
	/**
	 * 流程实例ID 操作用户 签名id 流程节点id 替换人的用户号
	 * @param instid
	 * @param userid
	 * @param signid
	 * @param proid
	 * @param repluserid
	 */
	public boolean wfSignReplaceNodeUser(String instid, String userid, String signid, String proid, String repluserid);
	/**
	 * The result is a boolean, not a status string, and the boolean argument is the only input.
	 */
	public boolean loadWorkFlowCache(boolean type);
	/**
	 * Takes JSON plus the operator, like the setter methods below.
	 */
	public String freeDateGetByYear(String json, String operUser);
	
	/**
	 * The second argument is the year, not the operating user as in the other freeDate methods.
	 * Both are String, so swapping them still compiles.
	 */
	public String freeDateInit(String json, String year);
	
	/**
	 * Shares the (json, operUser) shape with freeDateSetWorkDate, so a call sent to the wrong one
	 * of the two compiles without error.
	 */
	public String freeDateSetFreeDate(String json ,String operUser);
	
	public String freeDateSetWorkDate(String json ,String operUser);
	
	/**
	 * 根据工作流节点属性
	 * @param wfId
	 * @param nodeName
	 * @param propName
	 * @param propValue
	 * @return
	 */
	public String getWFNodePropertysByProp(String wfId, String nodeName, String propName, String propValue);
	/**
	 * 根据工作流节点属性
	 * @param sqlid SQL ID
	 * @param wfId 工作流实例ID
	 * @param nodeName
	 * @param pageindex 页码
	 * @param pagesize 页面大小
	 * @return
	 */
	public String queryWFListBySqlId(String sqlid, String wfId, String nodeName, int pageindex, int pagesize);
	
	/**
	 * @Title: simpleQuery
	 * @Description: (不分页查询)
	 * @param @param sqlid
	 * @param @param param
	 * @param @param instid
	 * @param @return    设定文件
	 * @return String    返回类型
	 * @throws
	 */
	public String simpleQuery(String sqlid, String param, String instid);
	
	
	/** 
	* @Title: updateWfNodeRecordByInstanceNode 
	* @Description: 根据实例ID和节点ID更新流程节点记录表
	* @param param
	* @param operUser
	* @param instanceId
	* @param nodeId
	* @return void
	* @throws 
	*/
	public void updateWfNodeRecordByInstanceNode(String param, String operUser, String instanceId, String nodeId);
}
