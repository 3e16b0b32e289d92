/*
 * Sends the project module's requests: each public method puts its arguments into a String map,
 * turns the map into a request body with toBody, wraps the URL from Constants with a response
 * parser and this object in an OkHttpAsyncRequest, and posts it with sendRequestForPost. The int
 * what given by the caller travels with the request unchanged. Every method here passes true as
 * the last flag. The parser chosen per method decides what the response turns into: both list
 * endpoints share ProjectListParser, while choosing and deleting use SimpleJsonParser.
 */
package com.veltevik.logic.project.logic;

import com.veltevik.frame.logic.BaseOkHttpLogic;
import com.veltevik.frame.net.OkHttpAsyncRequest;
import com.veltevik.frame.parser.SimpleJsonParser;
import com.veltevik.logic.project.parser.CategoryParser;
import com.veltevik.logic.project.parser.ProjectDetailsParser;
import com.veltevik.logic.project.parser.ProjectListParser;
import com.veltevik.util.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述： 项目模块逻辑处理类
 */
public class ProjectLogic extends BaseOkHttpLogic {
    public ProjectLogic(Object obj) {
        super(obj);
    }

    /**
     * No fields are put in the map, so the request body is built from an empty map.
     */
    public void getCategory(int what) {
        String url = Constants.CATEGORY_LIST;
        Map<String, String> map = new HashMap<String, String>();
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new CategoryParser(), this);

        sendRequestForPost(mRequest, url, body, true);
    }

    /**
     * All eight values are sent as strings; a null argument is still put into the HashMap as a
     * null value under its key.
     */
    public void getProjectList(int what, String shopId, String projectName, String groupNo, String timestamp, String operationType, int pageSize, String customerId, String personnelId) {
        String url = Constants.GET_PROJECT;
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopId", shopId);                      //店铺id
        map.put("projectName", projectName);            //项目名称
        map.put("groupNo", groupNo);                    //组编号
        map.put("timestamp", timestamp);                //时间戳
        map.put("operationType", operationType);        //刷新方式
        // The int page size is converted because the map holds only strings, e.g. 20 is sent as
        // "20".
        map.put("pageSize", String.valueOf(pageSize));  //分页大小
        map.put("customerId", customerId);                //customerID
        map.put("personnelId", personnelId);            //personnelID
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new ProjectListParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    /**
     * The single projectId is sent under the plural key projectIds, the same key deleteProject
     * uses.
     */
    public void chooseProject(int what, String projectId, String personnelId) {
        String url = Constants.CHOOSE_PROJECT;
        Map<String, String> map = new HashMap<String, String>();
        map.put("projectIds", projectId);
        map.put("personnelId", personnelId);
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new SimpleJsonParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    /**
     * Uses the same paging keys as getProjectList but without projectName and customerId, and the
     * same ProjectListParser, so both lists yield the same result type.
     */
    public void getStaffProjectList(int what, String shopId, String personnelId, String groupNo, String timestamp, String operationType, int pageSize) {
        String url = Constants.GET_STAFF_PROJECT;
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopId", shopId);
        map.put("personnelId", personnelId);
        map.put("groupNo", groupNo);
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);        //刷新方式
        map.put("pageSize", String.valueOf(pageSize));  //分页大小
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new ProjectListParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    public void deleteProject(int what, String projectIds, String personnelId) {
        String url = Constants.GEDELETE_PROJECT;
        Map<String, String> map = new HashMap<String, String>();
        map.put("projectIds", projectIds);
        map.put("personnelId", personnelId);
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new SimpleJsonParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    public void getProjectDetails(int what, String id) {
        String url = Constants.GET_PROJECT_DETAILS;
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        String body = toBody(map, null);
        // The project is looked up by the single key id, and its response goes to
        // ProjectDetailsParser rather than the list parser.
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new ProjectDetailsParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }
}
