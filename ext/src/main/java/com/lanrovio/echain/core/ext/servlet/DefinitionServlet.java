/*
 * Serves a workflow designer client over HTTP. A multipart request has its raw body saved as a
 * file under the web application root. Any other request is dispatched on a method name read from
 * the query string, and most handlers answer with one Java-serialized object produced by the
 * organisation, form or flow-definition services. Several handlers read a serialized argument from
 * the request body through a class filter. One database connection is taken per request, shared by
 * the org calls, and released in the finally block together with the branch code that
 * bindQueryParam stores before dispatch.
 */
package com.lanrovio.echain.core.ext.servlet;

import com.ecc.echain.db.DbControl;
import com.ecc.echain.ext.FillFactory;
import com.ecc.echain.ext.TaskPool;
import com.ecc.echain.ext.WFVar;
import com.ecc.echain.forms.FormFactory;
import com.ecc.echain.forms.model.FormFieldModel;
import com.ecc.echain.log.WfLog;
import com.ecc.echain.org.OrgFactory;
import com.ecc.echain.org.model.DepModel;
import com.ecc.echain.org.model.OrgModel;
import com.ecc.echain.org.model.RoleModel;
import com.ecc.echain.org.model.UserModel;
import com.ecc.echain.util.WfPropertyManager;
import com.ecc.echain.workflow.cache.WFClientInstuCache;
import com.ecc.echain.workflow.definition.ExternalResources;
import com.ecc.echain.workflow.definition.FlowData;
import com.ecc.echain.workflow.definition.FlowObject;
import com.ecc.echain.workflow.definition.SynchronizationServer;
import com.ecc.echain.workflow.engine.EVO;
import com.ecc.echain.workflow.engine.WfManager;
import com.ecc.echain.workflow.engine.WfSimulation;
import com.lanrovio.echain.core.ext.EChainExtConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DefinitionServlet extends HttpServlet
{
	private static final long serialVersionUID = 1L;
	/** 请求体中允许反序列化的类 */
	private static final ObjectInputFilter REQUEST_CLASSES = ObjectInputFilter.Config.createFilter(
			"java.lang.*;java.util.*;java.math.*;java.sql.*;com.ecc.echain.**;!*");

	public DefinitionServlet()
	{
		super();
	}

	public void destroy()
	{
		super.destroy();
	}

	/**
	 * GET is handled exactly like POST, so the same query-string protocol works for both verbs.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
	IOException
	{
		doPost(request, response);
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException
	{
		// The content type chooses the protocol: a value containing "multipart" means a file
		// upload, while anything else, including a missing content type, goes to the method
		// dispatcher below.
		String ContentType = request.getContentType();
		if ((ContentType != null) && (ContentType.indexOf("multipart") != -1) )//是否是文件上传流
		{
			try
			{
				// The body bytes are copied unchanged and no multipart parsing is done here, so
				// the saved file holds exactly the bytes the client sent.
				InputStream in = request.getInputStream();//文件流(编辑器内容。xpdl)
				String path = request.getParameter("path");//存贮的相对路径
				String filename = request.getParameter("filename");//文件名
				String urlpath = getServletContext().getRealPath("/");//应用服务器的绝对路径
				// The target is built by plain concatenation with no separator added, so path is
				// expected to carry its own separators; e.g. path "studio/" and filename "a.xml"
				// append "studio/a.xml" to the application root.
				urlpath += path + filename;
				// On systems whose separator is "/", backslashes in a Windows-style client path
				// become slashes, e.g. "studio\a.xml" becomes "studio/a.xml".
				if(System.getProperty("file.separator") != null && System.getProperty("file.separator").equals("/")){
					urlpath = urlpath.replaceAll("\\\\", "/");
				}
				// The file is opened only after inFolder confirms it lies inside the application
				// root; a path such as "../x" makes it throw, and the catch turns that into a 500
				// response.
				File file = inFolder(getServletContext().getRealPath("/"), urlpath);
				FileOutputStream outStream = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int length = -1;
				try
				{
					while ((length = in.read(buffer)) != -1)
					{
						outStream.write(buffer, 0, length);
					}
				}
				finally
				{
					// Closing in finally releases the file handle even if reading the request
					// fails midway.
					outStream.close();
				}
				in.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			// The upload branch never writes a serialized answer; the client only sees the status
			// code.
			return;
		}

		// From here on the query string must be non-null, must start with "method=" and must have
		// an "&" after the method name. The branches then read their arguments either from
		// paramMap by key or by fixed character offsets into qs.
		String qs = request.getQueryString();
		WfLog.log(2, "请求参数:"+qs);
		// paramMap is built from the untrimmed query string, and bindQueryParam runs before any
		// service call so the branch code for sysid is already set when the services are used.
		Map<String, String> paramMap = getQueryParamMap(request);
		bindQueryParam(paramMap);
		// Dropping 7 characters removes "method=", e.g. "method=getAllOrgs&param=X" becomes
		// "getAllOrgs&param=X", and method is then "getAllOrgs".
		qs = qs.substring(7, qs.length());
		String method = qs.substring(0, qs.indexOf("&")); //参数中包含method放置到qs中去

		// Most branches answer with one object through oos. getFile instead copies raw bytes to
		// out, and UpLoadFile writes no object.
		response.setContentType("applcation/octet-stream");
		OutputStream out = response.getOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(out);
		DbControl db = DbControl.getInstance();
		Connection cn = null;
		try
		{
			// This single connection serves every org lookup in the request and is freed in
			// finally, including on the early return when method is null.
			cn = db.getConnection();
			if (method == null)
			{
				WfLog.log(2, "没有传入method参数");
				return;
			}
			else if(method.equals("getAllSys")){
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllWFClient("0", cn);
				oos.writeObject(res);
			}  
			else if (method.equals("getResourceForm"))
			{
				// Single-argument branches skip the 7 characters of "&param=" after the first "&"
				// and keep the rest, e.g. "getResourceForm&param=ORG1" yields "ORG1". Only the
				// length of the name matters; the name itself is never checked.
				String orgid = qs.substring(qs.indexOf("&")+7, qs.length());
				List res=new ArrayList();
				// Only the values of the returned map are sent, copied into a list, so the client
				// receives a List rather than the map.
				res.addAll(FormFactory.getInstance().getFormClass().getAllResourceModel(orgid).values());
				oos.writeObject(res);
			}
			else if (method.equals("getFormWithField"))
			{
				String form_id = qs.substring(qs.indexOf("&")+7, qs.length());
				ArrayList res = (ArrayList)FormFactory.getInstance().getFormClass().getFormWithField(form_id);
				oos.writeObject(res);
			}
			else if (method.equals("getFormWithAction"))
			{
				String form_id = qs.substring(qs.indexOf("&")+7, qs.length());
				ArrayList res = (ArrayList)FormFactory.getInstance().getFormClass().getFormWithAction(form_id);
				oos.writeObject(res);
			}
			else if (method.equals("getFormFieldModel"))
			{
				// Two-argument branches take the first value from after "&param=" up to the last
				// "&". The second value starts 8 characters after the last "&", the length of
				// "&param2=". E.g. "getFormFieldModel&param=F1&param2=NAME" gives F1 and NAME. A
				// value that itself contains "&" would shift both cuts.
				String formid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String fieldid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				FormFieldModel res = FormFactory.getInstance().getFormClass().getFormFieldModel(formid, fieldid);
				oos.writeObject(res);
			}

			else if (method.equals("getAllBaseOrgs"))
			{
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllBaseOrgs(cn);
				oos.writeObject(res);
			}
			else if (method.equals("getAllOrgs"))
			{
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllOrgs(cn);
				oos.writeObject(res);
			}
			else if (method.equals("getAllSubOrgs"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllSubOrgs(orgid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getAllSubDepsByOrg"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllDepsByOrg(orgid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getAllSubDepsByDep"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String depid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getDirectSubDepsByDep(orgid, depid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getAllSubDepsByDepIncSubDep"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String depid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllSubDepsByDep(orgid, depid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getAllUsersByOrg"))
			{
				// This branch looks the argument up in paramMap by the key param, so its position
				// in the query string does not matter.
				String orgid = paramMap.get("param");
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllUsersByOrg(orgid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getAllUsersByDep"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String depid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllUsersByDep(orgid, depid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getAllUsersByDepIncSubDep"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String depid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllUsersByDep(orgid, depid, cn);
				// Users of the department itself come first. The users of each department returned
				// by getAllSubDepsByDep are then appended to the same list, and no de-duplication
				// is done here.
				for (Object dep : OrgFactory.getInstance().getOrgClass().getAllSubDepsByDep(orgid, depid, cn))//下级部门的用户
				{
					res.addAll(OrgFactory.getInstance().getOrgClass().getAllUsersByDep(orgid, ((DepModel)dep).getDepid(), cn));
				}
				oos.writeObject(res);
			}
			else if (method.equals("getOrgLeaders"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getOrgLeaders(orgid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getDepLeaders"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String depid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getDepLeaders(orgid, depid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getDepDirector"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String depid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getDepDirectors(orgid, depid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getAllRoles"))
			{
				String orgid = paramMap.get("param");
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllRoles(orgid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getRolesByName"))
			{
				String orgid = paramMap.get("param");
				String roleName = paramMap.get("roleName");
				//解码
				roleName = URLDecoder.decode(roleName, "UTF-8");
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getRolesByName(orgid, roleName, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getUsersByRole"))
			{
				String orgid = paramMap.get("param");
				String roleid = paramMap.get("param2");
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getUsersByRole(orgid, roleid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getRolesByUser"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String userid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getRolesByUser(orgid, userid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getAllGroups"))
			{
				String orgid = paramMap.get("param");
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getAllGroups(orgid, cn);
				oos.writeObject(res);
			}  
			else if (method.equals("getAllTaskPools"))
			{
				String sysid = paramMap.get("param");
				// The TaskPool result is written without a cast, so the client receives whatever
				// type getTaskPool returns.
				oos.writeObject(new TaskPool().getTaskPool(sysid, cn));
			}  
			else if (method.equals("getUsersByGroup"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String groupid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getUsersByGroup(orgid, groupid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getUserWithPK"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String userid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				UserModel res = OrgFactory.getInstance().getOrgClass().getUserModel(orgid, userid, cn);
				oos.writeObject(res);
			}
			else if(method.equals("getUserNameByID"))
			{
				String orgid = paramMap.get("param");
				String userid = paramMap.get("param2");
				UserModel um = OrgFactory.getInstance().getOrgClass().getUserModel(orgid, userid, cn);
				// Only the user name string is sent back, not the whole model.
				oos.writeObject(um.getUsername());
			}
			else if (method.equals("getOrgWithPK"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.length());
				OrgModel res = OrgFactory.getInstance().getOrgClass().getOrgModel(orgid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getDepWithPK"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String depid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				DepModel res = OrgFactory.getInstance().getOrgClass().getDepModel(orgid, depid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getRoleWithPK"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String roleid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				RoleModel res = OrgFactory.getInstance().getOrgClass().getRoleModel(orgid, roleid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("isValidUser"))
			{
				String orgid = paramMap.get("param");
				String userid = paramMap.get("param2");
				String password = paramMap.get("param3");
				// All three values come straight from paramMap as raw query text, and the model
				// returned by isValidUser is serialized back as the answer.
				UserModel res = OrgFactory.getInstance().getOrgClass().isValidUser(orgid, userid, password, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getSuperiorUsers"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String userid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getSuperiorUsers(orgid, userid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getJuniorUsers"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String userid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getJuniorUsers(orgid, userid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getSameDepUsers"))
			{
				String orgid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String userid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				ArrayList res = (ArrayList)OrgFactory.getInstance().getOrgClass().getSameDepUsers(orgid, userid, cn);
				oos.writeObject(res);
			}
			else if (method.equals("getGrantor"))
			{
				// The three arguments are peeled off one at a time by cutting qs after each "&": 7
				// characters for the first name, then 8 for each later one. E.g.
				// "getGrantor&param=O1&param2=U1&param3=A1" gives O1, U1 and A1.
				qs = qs.substring(qs.indexOf("&")+7, qs.length());
				String orgid = qs.substring(0,qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String userid = qs.substring(0,qs.indexOf("&"));
				String AppID = qs.substring(qs.indexOf("&")+8, qs.length());
				String res = OrgFactory.getInstance().getOrgClass().getGrantor(orgid,userid, AppID, cn);
				oos.writeObject(res);
			}
			//发布流程
			else if (method.equals("issueFlow"))
			{
				// An exception anywhere in this inner block is only printed, so the client gets no
				// object for this call, while the stream is still flushed and closed below.
				String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
				try
				{
					InputStream in = request.getInputStream();
					ObjectInputStream ois = new ObjectInputStream(in);
					// The filter has to be set before the first readObject, because
					// ObjectInputStream refuses a filter once one is set or once any object has
					// been read.
					ois.setObjectInputFilter(REQUEST_CLASSES);
					HashMap hm = (HashMap)ois.readObject();
					FlowData fd = new FlowData();
					boolean res = fd.issueFlow(wfid, hm);
					ois.close();
					in.close();
					oos.writeObject(new Boolean(res));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			//获得流程目录列表
			else if(method.equals("getWFFolderList"))
			{
				// The cuts are 7, 7, 8 and 8 characters, so the first two argument names are five
				// characters long and the last two are six. The final value, wfsort, runs to the
				// end of the string.
				qs = qs.substring(qs.indexOf("&")+7, qs.length());
				String sysid = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+7, qs.length());
				String orgid = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String userid = qs.substring(0, qs.indexOf("&"));
				String wfsort = qs.substring(qs.indexOf("&")+8, qs.length());
				FlowObject fo = new FlowObject();
				ArrayList res = (ArrayList)fo.getWFFolderList(sysid,orgid,userid,wfsort);
				oos.writeObject(res);
			}
			//获得流程列表
			else if(method.equals("getWFNameList"))
			{
				// The same peeling is used with cuts of 7, 7, 8, 8, 8 and 8 characters for six
				// values, and the last value, scondition, runs to the end of the string.
				qs = qs.substring(qs.indexOf("&")+7, qs.length());
				String sysid = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+7, qs.length());
				String orgid = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String userid = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String wfsort = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String wffolder = qs.substring(0, qs.indexOf("&"));
				String scondition = qs.substring(qs.indexOf("&")+8, qs.length());
				FlowObject fo = new FlowObject();
				ArrayList res = (ArrayList)fo.getWFNameList(sysid,orgid,userid,wfsort,wffolder,scondition);
				oos.writeObject(res);
			}
			//读XPDL文本(包含模块头尾)
			else if (method.equals("ReadStudio"))
			{
				String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
				FlowObject fo = new FlowObject();
				String res = fo.ReadStudio(wfid);
				oos.writeObject(res);
			}
			//读XPDL文本(原生态)
			else if (method.equals("ReadModel"))
			{
				String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
				FlowObject fo = new FlowObject();
				String res = fo.ReadModel(wfid);
				oos.writeObject(res);
			}
			//存贮xpdl文件
			else if(method.equals("saveStudio"))
			{
				// The XPDL text is passed to saveStudio as the live request stream, so saveStudio
				// must read it fully before the stream is closed on the next line.
				String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
				try
				{
					InputStream in = request.getInputStream();
					FlowObject fo = new FlowObject();
					boolean res = fo.saveStudio(wfid, in);
					in.close();
					oos.writeObject(new Boolean(res));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if(method.equals("saveAsModel"))
			{
				String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
				try
				{
					InputStream in = request.getInputStream();
					FlowObject fo = new FlowObject();
					boolean res = fo.saveAsModel(wfid, in);
					in.close();
					oos.writeObject(new Boolean(res));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if(method.equals("doNewFolder"))
			{
				try
				{
					InputStream in = request.getInputStream();
					FlowObject fo = new FlowObject();
					ObjectInputStream ois = new ObjectInputStream(in);
					ois.setObjectInputFilter(REQUEST_CLASSES);
					// The body must hold exactly one serialized EVO; the EVO that doNewFolder
					// returns is sent back as the answer.
					EVO vo = (EVO)ois.readObject();
					EVO res = fo.doNewFolder(vo);
					ois.close();
					in.close();
					oos.writeObject(res);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if(method.equals("doNewWF"))
			{
				try
				{
					InputStream in = request.getInputStream();
					FlowObject fo = new FlowObject();
					ObjectInputStream ois = new ObjectInputStream(in);
					ois.setObjectInputFilter(REQUEST_CLASSES);
					EVO vo = (EVO)ois.readObject();
					EVO res = fo.doNewWF(vo);
					ois.close();
					in.close();
					oos.writeObject(res);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if(method.equals("doEditWF"))
			{
				// After wfid the remainder is either the user id alone, or the user id, an
				// 8-character name piece and the overwrite flag. The "&" test tells the two forms
				// apart.
				qs = qs.substring(qs.indexOf("&")+7, qs.length());
				String wfid = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String userid="";
				String overWriteFlag="";
				if(qs.indexOf("&")!=-1)//判断是否有&，若没有，说明没有覆盖标志，默认为"0"
				{
					userid = qs.substring(0, qs.indexOf("&"));
					overWriteFlag = qs.substring(qs.indexOf("&")+8, qs.length());
				}
				else{
					userid = qs;
					overWriteFlag = "0";
				}
				FlowObject fo = new FlowObject();
				String res = fo.doEditWF(wfid, userid, overWriteFlag);
				oos.writeObject(res);
			}
			else if(method.equals("doDeleteWF"))
			{
				String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
				FlowObject fo = new FlowObject();
				boolean res = fo.doDeleteWF(wfid);
				oos.writeObject(new Boolean(res));
			}
			else if(method.equals("doCheckINWF"))
			{
				String wfid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String userid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				FlowObject fo = new FlowObject();
				boolean res = fo.doCheckINWF(wfid, userid);
				oos.writeObject(new Boolean(res));
			}
			else if(method.equals("doCheckOutWF"))
			{
				String wfid = qs.substring(qs.indexOf("&")+7, qs.lastIndexOf("&"));
				String userid = qs.substring(qs.lastIndexOf("&")+8, qs.length());
				FlowObject fo = new FlowObject();
				boolean res = fo.doCheckOutWF(wfid, userid);
				oos.writeObject(new Boolean(res));
			}
			else if(method.equals("doIssueWF"))
			{
				String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
				FlowObject fo = new FlowObject();
				try
				{
					InputStream in = request.getInputStream();
					ObjectInputStream ois = new ObjectInputStream(in);
					ois.setObjectInputFilter(REQUEST_CLASSES);
					// The deserialized body is handed to doIssueWF without a cast, so any object
					// type the filter admits reaches it.
					Object obj = ois.readObject();
					boolean res = fo.doIssueWF(wfid, obj);
					in.close();
					oos.writeObject(new Boolean(res));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
			else if(method.equals("Assimilation"))
			{
				String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
				FlowObject fo = new FlowObject();
				boolean res = fo.Assimilation(wfid);
				oos.writeObject(new Boolean(res));
			}
			else if(method.equals("getWFVer"))
			{
				String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
				FlowObject fo = new FlowObject();
				String res = fo.getWFVer(wfid);
				oos.writeObject(res);
			}
			else if(method.equals("getFile"))
			{
				// The argument is a path relative to the studio directory and is appended with no
				// separator added. E.g. "nodeicon\a.png" becomes the studio path plus
				// "nodeicon/a.png" on a "/" system.
				String str = qs.substring(qs.indexOf("&")+7, qs.length());
				String urlpath = WfPropertyManager.getInstance().echainstudiopath+str;
				if(System.getProperty("file.separator") != null && System.getProperty("file.separator").equals("/")){
					urlpath = urlpath.replaceAll("\\\\", "/");
				}
				// inFolder rejects any path that canonicalizes outside the studio directory before
				// the file is opened.
				File file = inFolder(WfPropertyManager.getInstance().echainstudiopath, urlpath);
				// The file bytes go straight to the servlet output stream rather than through oos,
				// so for this method the client reads plain file content.
				InputStream inStream = new FileInputStream(file);
				byte[] buffer = new byte[1024];
				int length = -1;
				try
				{
					while ((length = inStream.read(buffer)) != -1)
					{
						out.write(buffer, 0, length);
					}
					out.flush();
				}
				finally
				{
					inStream.close();
				}
			}
			else if(method.equals("UpLoadFile"))
			{
				
				// The path follows the same rules as getFile, but the request body is copied into
				// the file. FileOutputStream truncates an existing file, so any earlier content is
				// replaced, and no answer object is written.
				String str = qs.substring(qs.indexOf("&")+7, qs.length());
				String urlpath = WfPropertyManager.getInstance().echainstudiopath+str;
				if(System.getProperty("file.separator") != null && System.getProperty("file.separator").equals("/")){
					urlpath = urlpath.replaceAll("\\\\", "/");
				}
				File file = inFolder(WfPropertyManager.getInstance().echainstudiopath, urlpath);
				OutputStream outStream = new FileOutputStream(file);
				InputStream in = request.getInputStream();//文件流(编辑器内容。xpdl)
				byte[] buffer = new byte[1024];
				int length =-1;
				try{
					while((length=in.read(buffer))!=-1){
						outStream.write(buffer, 0, length);
					}
					outStream.flush();
				}finally{
					outStream.close();
				}
				in.close();
				
			}
			else if(method.equals("getNodeIconList"))
			{
				// The listed folder is a fixed subfolder of the studio directory, with no part
				// taken from the request.
				String urlpath = WfPropertyManager.getInstance().echainstudiopath+"nodeicon";
				if(System.getProperty("file.separator") != null && System.getProperty("file.separator").equals("/")){
					urlpath = urlpath.replaceAll("\\\\", "/");
				}
				List al = new ExternalResources(null).getFileList(urlpath);
				oos.writeObject(al);
			}
			else if(method.equals("getFileList"))
			{
				String str = qs.substring(qs.indexOf("&")+7, qs.length());
				String urlpath = WfPropertyManager.getInstance().echainstudiopath+str;
				if(System.getProperty("file.separator") != null && System.getProperty("file.separator").equals("/")){
					urlpath = urlpath.replaceAll("\\\\", "/");
				}
				// inFolder is called only for its check: it throws for a path outside the studio
				// directory before any listing happens, and its return value is ignored.
				inFolder(WfPropertyManager.getInstance().echainstudiopath, urlpath);
				List al = new ExternalResources(null).getFileList(urlpath);
				oos.writeObject(al);
			}
			else if (method.equals("getWFModelList")){
	        	List al = new FlowObject().getWFModelList();
	        	oos.writeObject(al);
			}
			else if (method.equals("getExternalResources"))
			{
				// The literal uses backslashes, which the replacement below turns into
				// "ext/externalresources/" on "/" systems.
				String urlpath = WfPropertyManager.getInstance().echainstudiopath+"ext\\externalresources\\";
				if(System.getProperty("file.separator") != null && System.getProperty("file.separator").equals("/")){
					urlpath = urlpath.replaceAll("\\\\", "/");
				}
				List al = new ExternalResources(urlpath).getERs();
				oos.writeObject(al);
			}
			else if (method.equals("addExternalResources"))
			{
				String urlpath = WfPropertyManager.getInstance().echainstudiopath+"ext\\externalresources\\";
				if(System.getProperty("file.separator") != null && System.getProperty("file.separator").equals("/")){
					urlpath = urlpath.replaceAll("\\\\", "/");
				}
				InputStream in = request.getInputStream();
				ObjectInputStream ois = new ObjectInputStream(in);
				ois.setObjectInputFilter(REQUEST_CLASSES);
				// The deserialized map is handed to addER, and the string "ok" is sent only after
				// addER returns without throwing.
				HashMap hm = (HashMap)ois.readObject();
				new ExternalResources(urlpath).addER(hm);
				in.close();
				oos.writeObject("ok");
				
			}
			else if (method.equals("delExternalResources"))
			{
				String urlpath = WfPropertyManager.getInstance().echainstudiopath+"ext\\externalresources\\";
				if(System.getProperty("file.separator") != null && System.getProperty("file.separator").equals("/")){
					urlpath = urlpath.replaceAll("\\\\", "/");
				}
				InputStream in = request.getInputStream();
				ObjectInputStream ois = new ObjectInputStream(in);
				ois.setObjectInputFilter(REQUEST_CLASSES);
				HashMap hm = (HashMap)ois.readObject();
				new ExternalResources(urlpath).delER(hm);
				oos.writeObject("ok");
				
			}
			else if (method.equals("getJarList"))
			{
				String urlpath = WfPropertyManager.getInstance().echainstudiopath+"ext\\externalresources\\jar";
				if(System.getProperty("file.separator") != null && System.getProperty("file.separator").equals("/")){
					urlpath = urlpath.replaceAll("\\\\", "/");
				}
				List al = new ExternalResources(null).getFileList(urlpath);
				oos.writeObject(al);
			}
			else if (method.equals("doWFTest"))
			{
				try
				{ 
					InputStream in = request.getInputStream();
					ObjectInputStream ois = new ObjectInputStream(in);
					ois.setObjectInputFilter(REQUEST_CLASSES);
					EVO vo = (EVO)ois.readObject();
					// The EVO returned by the simulation replaces the one read from the body and
					// is the one sent back.
					vo = new WfSimulation().doWFTest(vo);
					in.close();
					oos.writeObject(vo);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if (method.equals("DelInstanceTest")){
        		String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
        		boolean b = WfManager.getInstance().DelInstanceTest(wfid);
        		oos.writeObject(new Boolean(b));
			}
			else if (method.equals("changeWFName"))
			{
				String wfid = qs.substring(qs.indexOf("&")+7, qs.length());
				try
				{
					InputStream in = request.getInputStream();
					ObjectInputStream ois = new ObjectInputStream(in);
					ois.setObjectInputFilter(REQUEST_CLASSES);
					// The new name travels in the body as a serialized String, so it needs no URL
					// encoding in the query string.
					String wfname = (String)ois.readObject();
					FlowData fd = new FlowData();
					boolean res = fd.changeWFName(wfid, wfname);
					in.close();
					oos.writeObject(new Boolean(res));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if (method.equals("doChangeFolder"))
			{
				// The cuts are 7, 8 and 8 characters, giving wfid, userid and wffolder, with the
				// last value running to the end of the string.
				qs = qs.substring(qs.indexOf("&")+7, qs.length());
				String wfid = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String userid = qs.substring(0, qs.indexOf("&"));
				String wffolder = qs.substring(qs.indexOf("&")+8, qs.length());
				FlowObject fo = new FlowObject();
				boolean res = fo.doChangeFolder(wfid, userid, wffolder);
				oos.writeObject(new Boolean(res));
			}
			else if (method.equals("getFillContent"))
			{
				try
				{
					InputStream in = request.getInputStream();
					ObjectInputStream ois = new ObjectInputStream(in);
					ois.setObjectInputFilter(REQUEST_CLASSES);
					EVO evo = (EVO)ois.readObject();
					// An EVO that arrives without a connection is given this request's connection,
					// so the fill runs on the connection that finally releases; a connection
					// already on the EVO is left as is.
					if(evo.getConnection()==null){
						evo.setConnection(cn);
					}
					EVO evotmp = FillFactory.getInstance().getIPMClass().getFill(evo);
					in.close();
					oos.writeObject(evotmp);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
			}
			else if (method.equals("getWFVar"))
			{
				// The name-to-id map held by the WFVar singleton is serialized as it stands.
				oos.writeObject(WFVar.getInstance().mapName2ID);
			}
			else if (method.equals("SynExecute4Client"))
			{
				// Unlike the other branches, the first cut here is 8 characters, so the first
				// argument name of this method is six characters long; 8-character cuts follow for
				// userid and wfid.
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String servletUrl = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String userid = qs.substring(0, qs.indexOf("&"));
				String wfid = qs.substring(qs.indexOf("&")+8, qs.length());
				oos.writeObject(new SynchronizationServer().SynExecute4Client(servletUrl, userid, wfid));
			}
			else if (method.equals("SynExecute4Server"))
			{
				// Every cut in this branch is 8 characters, peeling off six values in order from
				// userid to sysid.
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String userid = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String wfid = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String wfsign = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String wfname = qs.substring(0, qs.indexOf("&"));
				qs = qs.substring(qs.indexOf("&")+8, qs.length());
				String orgid = qs.substring(0, qs.indexOf("&"));
				String sysid = qs.substring(qs.indexOf("&")+8, qs.length());
				// The request body is passed unread to SynExecute4Server, which consumes it
				// itself.
				oos.writeObject(new SynchronizationServer().SynExecute4Server(userid, wfid, wfsign, wfname, orgid, sysid, request.getInputStream()));
			}
			else
			{
				// An unknown method is only logged; the client then receives an object stream that
				// holds no object.
				WfLog.log(4, "无效的方法调用，方法名："+method+";请检查！");
			}
			// These closes run only on normal completion; a thrown exception skips them and goes
			// to the catch below.
			oos.flush();
			oos.close();
			out.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			WfLog.log(4, "", e);	
		}
		finally
		{
			try{
				// The branch code set by bindQueryParam is cleared here and the connection is
				// freed on every exit path, including the early return and any exception.
				EChainExtConfig.instance().clearThredLoacl();
				db.freeConnection(cn);
			}catch(Exception e){
				WfLog.log(4, "释放当前数据库连接时出现异常");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Looks up the branch code for the sysid query parameter and stores it in EChainExtConfig for
	 * the services called later in this request. The cache is loaded on first use only. A request
	 * with no sysid passes null to getInstuCde.
	 */
	private void bindQueryParam(Map<String, String> reqMap) {
		if(reqMap == null) {
			return ;
		}

		String sysid=reqMap.get("sysid");
		//进行分行代码转换
		WFClientInstuCache wfClientInstuCache = WFClientInstuCache.getInstance();
		if(!wfClientInstuCache.isLoaded()) {
			wfClientInstuCache.loadCache();
		}
		String instuCde = wfClientInstuCache.getInstuCde(sysid);
		EChainExtConfig.instance().setInstuCde(instuCde);
	}

	/**
	 * Splits the raw query string on "&" and each pair at its first "=", so a value may contain
	 * "=" but not "&". Pairs with no "=" or an empty key, such as "=x", are skipped, and a
	 * repeated key keeps its last value. Values are not URL-decoded. E.g.
	 * "method=getAllRoles&param=O1" gives method=getAllRoles and param=O1.
	 */
	private Map<String, String> getQueryParamMap(HttpServletRequest request) {
		Map<String, String> reqMap = new HashMap<String, String>();
		String qs = request.getQueryString();
		String[] paramPairs = qs.split("&");
		for (String paramPair : paramPairs) {
			int indexOf = paramPair.indexOf("=");
			if(indexOf > 0 ) {
				String key = paramPair.substring(0, indexOf);
				String value = paramPair.substring(indexOf + 1, paramPair.length());
				reqMap.put(key, value);
			}
		}
		return reqMap;
	}

	/** 路径须在目录folder之内, 否则抛出异常 */
	private static File inFolder(String folder, String urlpath) throws IOException
	{
		// Both paths are made canonical, which resolves "..", "." and symbolic links, before they
		// are compared. Path.startsWith compares whole name elements, so /data/studio2/x does not
		// count as inside /data/studio. The File returned is the one built from urlpath, not its
		// canonical form.
		File file = new File(urlpath);
		if (!file.getCanonicalFile().toPath().startsWith(new File(folder).getCanonicalFile().toPath()))
		{
			throw new IOException("路径不在目录" + folder + "之内:" + urlpath);
		}
		return file;
	}

	/**
	 * No initialization is done; every handler obtains its services through getInstance or new
	 * objects on each request.
	 */
	public void init() throws ServletException {
	}
}
