/*
 * Sends the user module's requests for login, registration, verification codes, profile,
 * evaluations, working hours, shop details, feedback, version checks and invitations. Most methods
 * fill a String map, turn it into a body with toBody and post it through sendRequestForPost
 * together with an OkHttpAsyncRequest that carries the caller's what code, a response parser and
 * this object. updateInfo differs: it signs its map and posts it with a list of files through
 * sendRequestForPostWithFile. userlogin, userRegister and sendCode pass false as the last flag;
 * every other method passes true.
 */
package com.veltevik.logic.user.logic;

import com.veltevik.frame.logic.BaseOkHttpLogic;
import com.veltevik.frame.net.OkHttpAsyncRequest;
import com.veltevik.frame.parser.SimpleJsonParser;
import com.veltevik.logic.user.parser.EvaluationCountParser;
import com.veltevik.logic.user.parser.EvaluationListParser;
import com.veltevik.logic.user.parser.InvitationReceivedParser;
import com.veltevik.logic.user.parser.ShareParser;
import com.veltevik.logic.user.parser.ShopDetailParser;
import com.veltevik.logic.user.parser.UpdateUserParser;
import com.veltevik.logic.user.parser.UpdateVersionParser;
import com.veltevik.logic.user.parser.UserParser;
import com.veltevik.logic.user.parser.WorkTimeParser;
import com.veltevik.util.Constants;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：  用户相关接口
 */

public class UserLogic extends BaseOkHttpLogic {
    /**
     * obj is handed unchanged to BaseOkHttpLogic.
     */
    public UserLogic(Object obj) {
        super(obj);
    }

    // 用户登录
    public void userlogin(int what, String phone, String password, String registrationId) {
        String url = Constants.USER_LOGIN;
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);                        //手机号
        map.put("password", password);                  //密码
        // The registrationId goes out with the credentials; updateRegistrationId sends the same
        // key later for an existing user id.
        map.put("registrationId", registrationId);
        String body = toBody(map, null);
        // UserParser decides how the login response is read; the registration and code requests
        // below use SimpleJsonParser instead.
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new UserParser(), this);

        sendRequestForPost(mRequest, url, body, false);
    }

    // 用户注册
    public void userRegister(int what, String phone, String password, String authCode) {
        String url = Constants.USER_REGISTER;
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);                        //手机号
        map.put("password", password);                  //密码
        map.put("authCode", authCode);                  //验证码
        String body = toBody(map, null);
        // Registration uses the same phone and password keys as login plus authCode.
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new SimpleJsonParser(), this);
        sendRequestForPost(mRequest, url, body, false);
    }

    // 接受邀请
    public void receiveInvitation(int what, String shopId, String id, String businessId) {
        // All three ids are Strings, so arguments passed in the wrong order still compile and are
        // sent under the wrong keys.
        String url = Constants.ACCEPT_INVITATION;
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopId", shopId);
        map.put("id", id);
        map.put("businessId", businessId);
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new SimpleJsonParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    // 修改用户信息
    public void updateInfo(int what, String id, String name, int sex, String description, String header,
                           String work_experience, String identityFrontFile, String identityBackFile,
                           List<File> files) {
        // Unlike the other requests, this one is not turned into a body with toBody: the fields
        // are signed and sent as form values beside the files.
        String url = Constants.UPDATE_USER_INFO;
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("name", name);
        // sex is sent as its decimal text, e.g. 1 becomes "1".
        map.put("sex", String.valueOf(sex));
        map.put("description", description);                //自述
        map.put("header", header);                          //头像
        map.put("workExperience", work_experience);         //工作经验
        map.put("identityFrontFile", identityFrontFile);    //身份证正面照
        map.put("identityBackFile", identityBackFile);      //身份证反面照
        // The signature is computed from the eight fields already in the map and then uppercased;
        // sign is added only afterwards, so it is not part of its own input, and any field put
        // into the map after this line would be sent unsigned.
        String sign = getSignContent(map).toUpperCase();
        map.put("sign", sign);                              //签名
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new SimpleJsonParser(), this);
        // The signed map, the files list and the same what code go to sendRequestForPostWithFile;
        // the fourth argument is passed as null.
        sendRequestForPostWithFile(mRequest, url, map, null, files, true);
    }

    // 获取用户信息
    public void getUserInfo(int what, String id) {
        String url = Constants.GET_USER_INFO;
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        String body = toBody(params, null);
        // Fetched user info is parsed by UpdateUserParser rather than the UserParser used for
        // login.
        OkHttpAsyncRequest request = new OkHttpAsyncRequest(what, url, new UpdateUserParser(), this);
        sendRequestForPost(request, url, body, true);
    }

    // 获取评价列表
    public void getEvaluationList(int what, String persnolId, String commentGroup, String timestamp, String operationType, int pageNum) {
        String url = Constants.GET_EVALUATION_LIST;
        Map<String, String> map = new HashMap<String, String>();
        // The argument names differ from the keys: persnolId is sent as personnelId, commentGroup
        // as commentLevel and pageNum as pageSize.
        map.put("personnelId", persnolId);
        map.put("commentLevel", commentGroup);//评分等级
        map.put("timestamp", timestamp);
        map.put("operationType", operationType);//刷新方式
        map.put("pageSize", String.valueOf(pageNum));
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new EvaluationListParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    // 获取评论组
    public void getCommentGroupNum(int what, String persnolId) {
        String url = Constants.GET_COMMENT_GROUP_NUM;
        Map<String, String> map = new HashMap<String, String>();
        map.put("personnelId", persnolId);
        String body = toBody(map, null);
        // Only personnelId is sent, and the response goes to EvaluationCountParser.
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new EvaluationCountParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    // 获取分享url
    public void getShareUrl(int what, String type, String id) {
        String url = Constants.GET_SHARE_URL;
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);          //类型
        map.put("id", id);
        String body = toBody(map, null);
        // ShareParser reads the response; type and id are passed through as given.
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new ShareParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    // 获取用户工作时间
    public void getWorkTime(int what, String persnoId) {
        String url = Constants.GET_WORK_TIME;
        Map<String, String> map = new HashMap<String, String>();
        // getWorkTime and setWorkTime use different keys for the person: this one sends
        // personnelId, setWorkTime sends id.
        map.put("personnelId", persnoId);
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new WorkTimeParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    // 设置用户工作时间
    public void setWorkTime(int what, String id,
                            String monStart, String monEnd,
                            String tueStart, String tueEnd,
                            String wedStart, String wedEnd,
                            String thuStart, String thuEnd,
                            String friStart, String friEnd,
                            String satStart, String satEnd,
                            String sunStart, String sunEnd,
                            String ifMonWork, String ifTueWork,
                            String ifWedWork, String ifThuWork,
                            String ifFriWork, String ifSatWork,
                            String ifSunWork) {
        // The map ends up with 22 entries: id, a start and end time for each of the seven days,
        // and one working flag per day; all 22 String arguments go in unchanged, so a swapped
        // argument compiles and is sent under the wrong key.
        String url = Constants.SET_WORK_TIME;
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("monStart", monStart);
        map.put("monEnd", monEnd);
        map.put("tueStart", tueStart);
        map.put("tueEnd", tueEnd);
        map.put("wedStart", wedStart);
        map.put("wedEnd", wedEnd);
        map.put("thuStart", thuStart);
        map.put("thuEnd", thuEnd);
        map.put("friStart", friStart);
        map.put("friEnd", friEnd);
        map.put("satStart", satStart);
        map.put("satEnd", satEnd);
        map.put("sunStart", sunStart);
        map.put("sunEnd", sunEnd);
        map.put("ifMonWork", ifMonWork);
        map.put("ifTueWork", ifTueWork);
        // HashMap keeps no insertion order, so putting ifSatWork before ifWedWork makes no
        // difference to the map.
        map.put("ifSatWork", ifSatWork);
        map.put("ifWedWork", ifWedWork);
        map.put("ifThuWork", ifThuWork);
        map.put("ifFriWork", ifFriWork);
        map.put("ifSunWork", ifSunWork);
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new SimpleJsonParser(), this);
        sendRequestForPost(mRequest, url, body, true);

    }

    // 发送验证码
    public void sendCode(int what, String phone, String type, String operationType) {
        String url = Constants.SEND_CODE;
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);                //手机号
        map.put("type", type);                  //验证码类型
        map.put("operationType", operationType);
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new SimpleJsonParser(), this);
        // Sent with the false flag, as for login and registration.
        sendRequestForPost(mRequest, url, body, false);
    }

    // 忘记密码
    public void forgetPassword(int what, String authCode, String type, String phone, String newPassword) {
        // The parameters arrive as authCode, type, phone, newPassword while the map is filled
        // phone first; all four are Strings, so callers must follow the signature exactly.
        String url = Constants.FORGET_PASSWORD;
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);                //手机号
        map.put("authCode", authCode);          //验证码
        map.put("type", type);                  //验证码类型
        map.put("newPassword", newPassword);    //新密码
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new SimpleJsonParser(), this);
        // Unlike userRegister and sendCode, this reset request passes true as the last flag.
        sendRequestForPost(mRequest, url, body, true);

    }

    // 获取店铺信息
    public void getShopDetial(int what, String shopId) {
        // Only the shop id is sent; ShopDetailParser reads the reply.
        String url = Constants.GET_SHOP_DETIAL;
        Map<String, String> map = new HashMap<String, String>();
        map.put("shopId", shopId);              //店铺id
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new ShopDetailParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    // 更新registrationId
    public void updateRegistrationId(int what, String id, String registrationId) {
        String url = Constants.UPDATE_REGISTERID;
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        // Sends the user id with the registrationId also sent at login, under the same
        // registrationId key.
        map.put("registrationId", registrationId);
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new SimpleJsonParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    // 意见反馈
    public void setdAdvice(int what, String userType, String userId, String phone, String name, String content) {
        String url = Constants.SEND_ADVICE;
        Map<String, String> map = new HashMap<String, String>();
        // Feedback carries the user's type, id, phone and name next to the content text, each as
        // given.
        map.put("userType", userType);      //用户类型
        map.put("userId", userId);          //用户id
        map.put("phone", phone);            //手机号
        map.put("name", name);              //名字
        map.put("content", content);        //反馈信息
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new SimpleJsonParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    // 检查版本
    public void checkVersion(int what,String os,String port) {
        String url = Constants.CHECK_VERSION;
        Map<String, String> map = new HashMap<String, String>();
        // os and port are sent as given, and UpdateVersionParser reads the reply.
        map.put("os", os);          //系统
        map.put("port", port);      //端
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new UpdateVersionParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }

    // 检查是否接收邀请
    public void InvitationReceived(int what,String id) {
        String url = Constants.INVITATION_RECEIVED;
        Map<String, String> map = new HashMap<String, String>();
        // Only the id is sent; InvitationReceivedParser reads the reply, while receiveInvitation
        // posts its acceptance through SimpleJsonParser.
        map.put("id", id);
        String body = toBody(map, null);
        OkHttpAsyncRequest mRequest = new OkHttpAsyncRequest(what, url, new InvitationReceivedParser(), this);
        sendRequestForPost(mRequest, url, body, true);
    }
}
