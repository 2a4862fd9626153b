/*
 * Declares the app's HTTP endpoints as one Retrofit interface: Retrofit turns each annotated
 * method into a request and hands back the server's raw response text. The endpoints cover login,
 * captcha and SMS codes, hospitals, consultations, prescriptions, IM, teams and forum posts.
 * Requests take one of three shapes: form fields (FormUrlEncoded with Field), a JSON body (a
 * RequestBody or String under a Content-Type header), or multipart parts. All but one method
 * return an rx Observable<String>, and getCode2 returns a Call<String>, so parsing the text is
 * left to the caller. The interface holds no state. With the usual RxJava adapter, each
 * subscription sends its own request, and nothing is sent until something subscribes. Several
 * paths are declared twice, once per body style, so callers choose the request shape by choosing
 * the method.
 */
package com.lannevan.cf_doctorapp.net;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create produces the implementation at runtime. A method's annotations are parsed when
 * it is first invoked unless the builder validates eagerly, so an invalid combination surfaces as
 * an exception at the first call rather than at startup. Some names are overloaded onto different
 * endpoints. getServicePhone(String, String) posts form fields to the business-config path, while
 * getServicePhone(RequestBody) posts to /auth/login. Java picks between them only by argument
 * types, so editing a parameter list can silently send callers to another URL. Paths that start
 * with a slash keep only the host of the base URL and drop its path.
 */
public interface HttpService {

    /** 短信验证码 **/
    @POST("/api/app/sms/sendwithcode")
    @FormUrlEncoded
    Observable<String> smsCode(
            @Field("str") String str
    );

    /** 获取医院列表 **/
    @POST("/api/app/appointment/getMultipointLicenseList")
    @FormUrlEncoded
    Observable<String> getHos(
            @Field("ch") String ch,
            @Field("token") String token
    );

    /** 获取医院详情信息 **/
    @POST("/api/app/appointment/getMultipointLicense")
    @FormUrlEncoded
    Observable<String> getHosInfo(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("id") String id
    );

    /** 获取医院列表 **/
    @GET("/api/app/appointment/getMultipointLicenseList")
    @Headers({"Content-Type: application/json"})
    Observable<String> getHospitalList();

    /** 获取筛查医院列表 **/
    @POST("/api/weixin/weixinblood/getsScreeHospital")
    @FormUrlEncoded
    Observable<String> getHospitalList(
            @Field("token") String token,
            @Field("ch") String ch
    );

    /** 获取医院详情信息 **/
    @GET("/api/app/appointment/getMultipointLicense")
    @Headers({"Content-Type: application/json"})
    Observable<String> getHospitalById(@Query("id")String id);


    /** 获取平台服务（电话咨询）电话 **/
    @POST("/api/app/conBusinessConfig/getConBusinessInfosNew")
    @FormUrlEncoded
    Observable<String> getServicePhone(
            @Field("ch") String ch,
            @Field("platform") String platform
    );
    /** 第三方登录 **/
    @POST("/api/app/thirdService/checkThirdLogin")
    Observable<String> checkSdkTokenLogin(
    );
    /** 登录（表单请求体） **/
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("/auth/login")
    Observable<String> getServicePhone(@Body RequestBody body);

    /** 账号登录 **/
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/auth/login")
    Observable<String> LoginAccount(
            @Field("username") String username,
            @Field("password") String password,
            @Field("randomStr") String randomStr,
            @Field("scope") String scope,
            @Field("grant_type") String grantType,
            @Field("unionId") String unionId
    );

    /** 退出登录 **/
    @POST("/auth/user/signout")
    Observable<String> signOut();


    /** 获取科室 **/
    @POST("/api/app/appointment/getOneDepartment")
    @FormUrlEncoded
    Observable<String> getOneDepartment(
            @Field("ch") String ch
    );


    /** 保存多点执业医院 **/
    @POST("/api/app/appointment/getMultipointLicenseSave")
    @FormUrlEncoded
    Observable<String> addHos(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("hospital") String hospital,
            @Field("department") String department,
            @Field("state") String state,
            @Field("id") String id
    );
    /** 添加 修改医院 **/
    @POST("/api/app/appointment/getMultipointLicenseSave")
    @Headers({"Content-Type: application/json"})
    Observable<String> addHospitalInfo(@Body RequestBody body);

    /** 搜索绑定服务医院 **/
    @POST("/api/app/appointment/getHospitalName")
    @Headers({"Content-Type: application/json"})
    Observable<String> searchHospitalInfo(@Body RequestBody body);


    /** 我的签名 **/
    @POST("/api/app/esign/examSign")
    @FormUrlEncoded
    Observable<String> ysYz(
            @Field("str") String str
    );

    /** 关注 **/
    @POST("/api/app/diseaseJoin/attention")
    @FormUrlEncoded
    Observable<String> addGz(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("id") String id,
            @Field("type") String type
    );

    /** 取消关注 **/
    @POST("/api/app/diseaseJoin/unfollow")
    @FormUrlEncoded
    Observable<String> cancleGz(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("id") String id,
            @Field("type") String type
    );

    /** 收藏 **/
    @POST("/api/app/diseaseJoin/attention")
    @FormUrlEncoded
    Observable<String> addCollection(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("id") String id,
            @Field("type") String type
    );

    /** 取消收藏 **/
    @POST("/api/app/diseaseJoin/unfollow")
    @FormUrlEncoded
    Observable<String> cancleCollection(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("id") String id,
            @Field("type") String type
    );

    /** 获取二级科室 **/
    @POST("/api/app/appointment/getTwoDepartment")
    @FormUrlEncoded
    Observable<String> getTwoDepartment(
            @Field("departmentOne") String departmentOne
    );

    /** 删除医院 **/
    @POST("/api/app/appointment/delMultipointLicense")
    @FormUrlEncoded
    Observable<String> delHos(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("id") String id
    );

    /** 删除医院 **/
    @GET("/api/app/appointment/delMultipointLicense")
    @Headers({"Content-Type: application/json"})
    Observable<String> deleteHospitalInfo(@Query("id") String id);

    /** token刷新 **/
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("/auth/login")
    @FormUrlEncoded
    Observable<String> refreshToken(@Field("grant_type") String grant_type,
                                 @Field("refresh_token") String refresh_token,@Field("scope") String scope);
    /** 取消订单 **/
    @POST("/api/weixin/personalcenter/cancelApplyFor")
    @FormUrlEncoded
    Observable<String> cancleOrder(
            @Field("token") String token,
            @Field("ch") String ch,
            @Field("status") String status,
            @Field("id") String id,
            @Field("type") String type
    );

    /** 创建团队 **/
    @POST("/api/weixin/teamInquiry/createDoctorTeam")
    @FormUrlEncoded
    Observable<String> createTeam(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("name") String name,
            @Field("details") String details,
            @Field("doctorUserId") String doctorUserId,
            @Field("ifOpen") String ifOpen,
            @Field("fSee") String fSee,
            @Field("aSee") String aSee
    );

    /** 注销 **/
    @GET("/auth/user/signout")
    @Headers({"Content-Type: application/json"})
    Observable<String> exitOut();

    /** 修改密码 **/
    @POST("/ups/account/updatePasswd")
    @Headers({"Content-Type: application/json"})
    Observable<String> UpdatePassword(@Body RequestBody body);

    /** 找回密码 **/
    @POST("/ups/account/findPasswd")
    @Headers({"Content-Type: application/json"})
    Observable<String> verifyPassword(@Body RequestBody body);

    /** 修改账号手机号 **/
    @POST("/ups/account/changeAccountMobile")
    @Headers({"Content-Type: application/json"})
    Observable<String> updateAccountPhone(@Body RequestBody body);

    /** 编辑团队 **/
    @POST("/api/weixin/teamInquiry/getTeamListDetailEdit")
    @FormUrlEncoded
    Observable<String> editTeamMess(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("teamId") String teamId,
            @Field("name") String name,
            @Field("dec") String details,
            @Field("ifOpen") String ifOpen,
            @Field("fSee") String fSee,
            @Field("aSee") String aSee
    );

    /** 退出团队 **/
    @POST("/api/weixin/teamInquiry/quitTeam")
    @FormUrlEncoded
    Observable<String> exitTeam(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("teamId") String teamId
    );

    /** 获取团队列表 **/
    @POST("/api/weixin/teamInquiry/getTeamList")
    @FormUrlEncoded
    Observable<String> getTeamList(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("page") String pageNo,
            @Field("size") String pagesize
    );

    /** 团队详情 **/
    @POST("/api/weixin/teamInquiry/getTeamListDetail")
    @FormUrlEncoded
    Observable<String> getTeamDetail(
            @Field("ch") String ch,
            @Field("teamId") String teamId
    );

    /** 删除医生 **/
    @POST("/api/weixin/teamInquiry/delInviteDoctor")
    @FormUrlEncoded
    Observable<String> delDoc(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("docDocId") String docDocId
    );

    /** 可邀请的医生列表 **/
    @POST("/api/weixin/teamInquiry/getInviteDoctor")
    @FormUrlEncoded
    Observable<String> getDocList(
            @Field("ch") String ch,
            @Field("hospId") String hospId,
            @Field("name") String name,
            @Field("page") String page,
            @Field("size") String size
    );

    /** 邀请医生 **/
    @POST("/api/weixin/teamInquiry/inviteDoctor")
    @FormUrlEncoded
    Observable<String> inviteDoc(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("teamId") String teamId,
            @Field("doctorUserId") String doctorUserId
    );

    /** 团队未读数量 **/
    @POST("/api/weixin/teamInquiry/getTeamUnreadCount")
    @FormUrlEncoded
    Observable<String> getUnReadNum(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("askType") String askType
    );

    /** 全部未读数量 **/
    @POST("/api/weixin/teamInquiry/getDoctorWorkServiceCount")
    @FormUrlEncoded
    Observable<String> getAllUnRead(
            @Field("ch") String ch,
            @Field("token") String token
    );

    /**
     * Posts the invitation-list query as form fields. The Java parameter named type is sent under
     * the key checkType: the key is always the annotation string, so renaming a Java parameter
     * never changes the request. A null argument drops its field rather than sending an empty
     * value. For example, userType = null yields a body with only ch, token, checkType, userId and
     * page.
     */
    @POST("/api/weixin/invite/myinvitationlist")
    @FormUrlEncoded
    Observable<String> getInvitionList(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("checkType") String type,
            @Field("userId") String userId,
            @Field("page") String page,
            @Field("userType") String userType
    );

    /** 邀请信息 未查看数量 **/
    @POST("/api/weixin/invite/myinvitationcount")
    @FormUrlEncoded
    Observable<String> getNum(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("checkType") String type,
            @Field("userId") String userId
    );

    /** 验证码 **/
    @POST("/api/app/sms/appcode")
    @FormUrlEncoded
    Observable<String> getImg(
            @Field("ch") String ch
    );

    /** 验证码 **/
    @GET("/captcha/check")
    @Headers({"Content-Type: application/json"})
    Observable<String> captchaCodeVerify(
            @Query("captchaType") String captchaType,
            @Query("pointJson") String pointJson,
            @Query("token") String token
    );
    /** 验证码 **/
    @GET("/captcha/v1")
    @Headers({"Content-Type: application/json"})
    Observable<String> captchaCode(
            @Query("captchaType") String captchaType
    );

    /** 获取订单列表 type 0待接诊 1 已完成 -1已取消 2 进行中 10 待付款 **/
    @POST("/api/weixin/personalcenter/applyfor")
    @FormUrlEncoded
    Observable<String> getOrderList(
            @Field("token") String token,
            @Field("ch") String ch,
            @Field("status") String status,
            @Field("page") String page
    );

    /**
     * Sends a multipart request to the same /auth/login path that LoginAccount and refreshToken
     * reach with form fields. Each map entry becomes one part, named by its key and typed by that
     * RequestBody's own media type. Retrofit throws IllegalArgumentException for a null map, key
     * or value. An empty map leaves the multipart builder with no parts, which OkHttp refuses to
     * build.
     */
    @Multipart
    @POST("/auth/login")
    Observable<String> sendContribute(@PartMap Map<String, RequestBody> params
    );

    /** 获取疾病列表 **/
    @POST("/api/weixin/weixinblood/getIllnessList")
    @FormUrlEncoded
    Observable<String> getJblist(
            @Field("token") String token,
            @Field("ch") String ch,
            @Field("size") String size
    );

    /** 申请筛查 **/
    @POST("/api/weixin/weixinblood/saveScreen")
    @FormUrlEncoded
    Observable<String> applySc(
            @Field("token") String token,
            @Field("ch") String ch,
            @Field("patientId") String patientId,
            @Field("diseaseId") String diseaseId,
            @Field("findTime") String findTime,
            @Field("appointTime") String appointTime,
            @Field("hospitalId") String hospitalId,
            @Field("describe") String describe
    );

    /** 修改筛查 **/
    @POST("/api/weixin/weixinblood/updateScreen")
    @FormUrlEncoded
    Observable<String> updateSc(
            @Field("token") String token,
            @Field("ch") String ch,
            @Field("screenId") String screenId,
            @Field("patientId") String patientId,
            @Field("diseaseId") String diseaseId,
            @Field("findTime") String findTime,
            @Field("appointTime") String appointTime,
            @Field("hospitalId") String hospitalId,
            @Field("describe") String describe
    );

    /** 筛查详情 **/
    @POST("/api/weixin/weixinblood/getSreenedDetail")
    @FormUrlEncoded
    Observable<String> getScDetail(
            @Field("token") String token,
            @Field("ch") String ch,
            @Field("screenId") String screenId
    );


    /** 栏目列表 管理 删除 **/
    @POST("/api/app/art/delartlist")
    @FormUrlEncoded
    Observable<String> deleteArticleList(
            @Field("ids") String ids
    );

    /** 视频列表 管理 删除 **/
    @POST("/api/app/live/dellist")
    @FormUrlEncoded
    Observable<String> deleteVideoList(
            @Field("ids") String ids
    );

    /** 通过id获取编辑的专栏 **/
    @POST("/api/app/art/getnewtitle")
    @FormUrlEncoded
    Observable<String> getIdTitle(
            @Field("id") String id
    );

    /** 发布文章 **/
    @POST("/api/app/bizDoctorInfo/addArticle")
    @Headers({"Content-Type: application/json"})
    Observable<String> addArticle(@Body RequestBody body);

    /** 发布视频 **/
    @POST("/api/app/bizDoctorInfo/createVideo")
    @Headers({"Content-Type: application/json"})
    Observable<String> addBizInfoVideo(@Body RequestBody body);

    /**
     * Issues a GET with no query and no body. The declared Content-Type is still sent, as a plain
     * request header, because there is no body to carry it. getAllUnRead posts ch and token as
     * form fields to a different path; this call carries no arguments at all, so whatever
     * identifies the user has to travel outside this method's parameters.
     */
    @GET("/api/app/bizPrescribe/getDoctorWorkServiceCount")
    @Headers({"Content-Type: application/json"})
    Observable<String> getDocNumber(
    );

    /**
     * The Content-Type is declared on the method, so Retrofit sends the caller's RequestBody as
     * application/json even if it was built with another media type; the caller only has to supply
     * the bytes. A null body makes Retrofit throw IllegalArgumentException before any request is
     * built. The same holds for every Body parameter in this interface.
     */
    @POST("/api/app/userCollect/queryUserCollectList")
    @Headers({"Content-Type: application/json"})
    Observable<String> getCollectionList(@Body RequestBody body);

    /** 评论列表 **/
    @POST("/api/app/bizPatientInfo/queryCommentList")
    @Headers({"Content-Type: application/json"})
    Observable<String> getCommentList(@Body RequestBody body);

    /** 更新用户信息（认证） **/
    @POST("/ups/account/updateUserInfo")
    Observable<String> certification(@Body RequestBody body);

    /** 修改医生信息 **/
    @POST("/api/app/bizPatientInfo/updatePatientInfoReqDto")
    @Headers({"Content-Type: application/json"})
    Observable<String> updateDocInfo(@Body RequestBody body);

    /** 新建时获取小程序码 **/
    @GET("/api/app/bizDoctorInfo/createDoctorRQ")
    @Headers({"Content-Type: application/json"})
    Observable<String> createCodes(
    );

    /** 获取小程序码 **/
    @GET("/api/app/bizDoctorInfo/getDoctorRQCode")
    @Headers({"Content-Type: application/json"})
    Observable<String> getCodes(
    );

    /** 首页轮播图 **/
    @GET("/api/app/bizDoctorInfo/queryAdvert")
    @Headers({"Content-Type: application/json"})
    Observable<String> BannerList(
            @Query("pagemark") String pagemark,
            @Query("hospitalId") String hospitalId
    );

    /** 首页 课堂 **/
    @POST("/api/app/bizDoctorInfo/getLectureList")
    @Headers({"Content-Type: application/json"})
    Observable<String> HomeClass(@Body RequestBody body);

    /** 首页 热门咨询 **/
    @POST("/api/app/bizDoctorInfo/getHotConsult")
    @Headers({"Content-Type: application/json"})
    Observable<String> HomeInquiry(@Body RequestBody body);

    /** 首页 推荐 **/
    @POST("/api/app/bizDoctorInfo/getRecommedList")
    @Headers({"Content-Type: application/json"})
    Observable<String> HomeRecommend(@Body RequestBody body);

    /** 科普视频列表 **/
    @POST("/api/app/bizDoctorInfo/getKepuList")
    @Headers({"Content-Type: application/json"})
    Observable<String> getVideoInfo(@Body RequestBody body);

    /** 视频直播 点赞 **/
    @POST("/api/app/bizDoctorInfo/fabulous")
    @Headers({"Content-Type: application/json"})
    Observable<String> VideoDetailGoods(@Body RequestBody body);

    /** 视频直播 分享 留言收藏数量 **/
    @POST("/api/app/bizDoctorInfo/getLiveDetail")
    @Headers({"Content-Type: application/json"})
    Observable<String> VideoDetail(@Body RequestBody body);

    /** 视频直播 收藏 **/
    @POST("/api/app/bizDoctorInfo/collect")
    @Headers({"Content-Type: application/json"})
    Observable<String> VideoDetailCollect(@Body RequestBody body);

    /** 直播间 留言列表 **/
    @POST("/api/app/bizDoctorInfo/commentList")
    @Headers({"Content-Type: application/json"})
    Observable<String> VideoDetailCommentList(@Body RequestBody body);

    /** 直播间 留言 提交 **/
    @POST("/api/app/bizDoctorInfo/evaluate")
    @Headers({"Content-Type: application/json"})
    Observable<String> VideoDetailAddComment(@Body RequestBody body);


    /** 直播间 留言提交 回复 **/
    @POST("/api/app/bizDoctorInfo/commentreply")
    @Headers({"Content-Type: application/json"})
    Observable<String> VideoDetailAddReply(@Body RequestBody body);


    /**
     * Posts ch, phone and sms as URL-encoded form fields. OkHttp's FormBody percent-encodes each
     * value, so a phone written as +86 goes out as %2B86 and the server decodes the original text.
     * The shape matches accLogin below, except that the third key is sms instead of password.
     */
    @POST("/user/api/doctor/phoneLogin")
    @FormUrlEncoded
    Observable<String> phoneLogin(
            @Field("ch") String ch,
            @Field("phone") String phone,
            @Field("sms") String sms
    );


    /**
     * Same three-field form as phoneLogin, with the credential under the key password. Every
     * argument is a positional String, so swapping phone and password at a call site still
     * compiles and simply sends each value under the other key.
     */
    @POST("/user/api/doctor/accountlogin")
    @FormUrlEncoded
    Observable<String> accLogin(
            @Field("ch") String ch,
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * Sends only ch and accountCode. A FormUrlEncoded method needs at least one Field, which this
     * satisfies. A null accountCode drops that field and leaves ch alone in the body.
     */
    @POST("/user/api/doctor/AkeyLogin")
    @FormUrlEncoded
    Observable<String> oneClickLogin(
            @Field("ch") String ch,
            @Field("accountCode") String accountCode
    );

    /**
     * The fourth Java parameter is named password, but it travels under the form key passwrod,
     * spelled exactly as in the annotation. The server receives that literal key, so the
     * annotation string is what must match the backend, not the parameter name.
     */
    @POST("/user/api/doctor/updataPwd")
    @FormUrlEncoded
    Observable<String> updatePass(
            @Field("ch") String ch,
            @Field("phone") String phone,
            @Field("sms") String sms,
            @Field("passwrod") String password
    );

    /**
     * Takes openid, dtype, ch in that order, while bindOpenId below takes ch, token, openid,
     * dtype. Code that calls both must reorder its arguments, because all are Strings and the
     * compiler cannot catch a swap.
     */
    @POST("/user/api/doctor/thirdLogin")
    @FormUrlEncoded
    Observable<String> thirdLogin(
            @Field("openid") String openid,
            @Field("dtype") String dtype,
            @Field("ch") String ch
    );

    /** 绑定第三方账号 **/
    @POST("/user/api/doctor/bundling")
    @FormUrlEncoded
    Observable<String> bindOpenId(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("openid") String openid,
            @Field("dtype") String dtype
    );

    /**
     * 微信登录 手机号绑定
     * @param body mobile、randomStr、smsCode、type、unionId
     * @return
     */
    @POST("/ups/account/wechatBindPhone")
    @Headers({"Content-Type: application/json"})
    Observable<String> WxBindPhone(@Body RequestBody body);

    /** 微信是否需要绑定手机号 **/
    @POST("/ups/account/ifwechatNeedBindPhone")
    @Headers({"Content-Type: application/json"})
    Observable<String> isWxBindPhone(@Query("unionId") String unionId);


    /** 重置密码 **/
    @GET("/user/api/sysAccount/updateSysAccountForgetPassword")
    @Headers({"Content-Type: application/json"})
    Observable<String> ForgetPassword(
            @Query("phone") String phone,
            @Query("password") String password,
            @Query("code") String code);



    /**
     * Seven form fields. The keys unionid and nikename are literal annotation strings. nikename
     * differs from its Java parameter nickname, and unionid differs in case from the unionId key
     * that LoginAccount sends. Each endpoint receives exactly the key text on its own annotation,
     * so changing a parameter name alters nothing on the wire.
     */
    @POST("/user/api/doctor/thirdRegister")
    @FormUrlEncoded
    Observable<String> thridRegister(
            @Field("ch") String ch,
            @Field("phone") String phone,
            @Field("sms") String sms,
            @Field("unionid") String unionid,
            @Field("dtype") String dtype,
            @Field("nikename") String nickname,
            @Field("imgurl") String imgurl
    );

    /** 视频列表 **/
    @POST("/api/app/live/getliveclass")
    @Headers({"Content-Type: application/json"})
    Observable<String>  getVideoSoreList(
    );

    /** 视频列表 通过类别 **/
    @POST("/api/app/bizDoctorInfo/getLiveList")
    @Headers({"Content-Type: application/json"})
    Observable<String> classVideoList(@Body RequestBody body);

    /** 文章专辑 通过类别 **/
    @POST("/api/app/bizDoctorInfo/getArtList")
    @Headers({"Content-Type: application/json"})
    Observable<String>  classArticleList(@Body RequestBody body);


    /**
     * Posts a JSON body to the consultation-reply path and returns the raw response text. Only the
     * header declares the bytes to be JSON; nothing in this interface checks what the caller
     * serialised into the RequestBody.
     */
    @POST("/api/app/bizArrangeInfo/getConsultaReply")
    @Headers({"Content-Type: application/json"})
    Observable<String>  postChatInquiryMsg(@Body RequestBody body);

    /** 咨询信息 详情查询 **/
    @GET("/api/app/bizArrangeInfo/getArrangeInfoDetailsById")
    @Headers({"Content-Type: application/json"})
    Observable<String>  getInquiryDetail(
            @Query("arrangeId") String arrangeId
    );

    /** 咨询和处方 关闭详情查询 **/
    @GET("/api/app/bizArrangeInfo/summaryDetail")
    @Headers({"Content-Type: application/json"})
    Observable<String>  getInquiryDetailApi(
            @Query("arrangeId") String arrangeId
    );

    /** 完成 **/
    @GET("/api/app/bizArrangeInfo/endArrangeInfo")
    @Headers({"Content-Type: application/json"})
    Observable<String>  finishInquiryApi(
            @Query("arrangeId") String arrangeId
    );

    /** 发布咨询信息 **/
    @POST("/api/app/bizArrangeInfo/addSummary")
    @Headers({"Content-Type: application/json"})
    Observable<String>  publishInquiryApi(@Body RequestBody body);

    /** 列表拒绝 **/
    @POST("/api/app/bizArrangeInfo/refuseArrangeInfo")
    @Headers({"Content-Type: application/json"})
    Observable<String>  refuseInquiryApi(@Body RequestBody body);

    /** 医生端 咨询申请 视频预约查看 未完成的 数量 **/
    @POST("/api/app/bizPrescribe/getPrescripeCount")
    @Headers({"Content-Type: application/json"})
    Observable<String>  getInquiryNumber(
            @Body RequestBody body);

    /** 医生的咨询列表 **/
    @POST("/api/app/bizArrangeInfo/getArrangeInfoByDoctorId")
    @Headers({"Content-Type: application/json"})
    Observable<String> docGetInquiryList(@Body RequestBody body);

    /** 医生的咨询数量 **/
    @POST("/api/app/bizArrangeInfo/getArrangeInfoCountByDoctorId")
    @Headers({"Content-Type: application/json"})
    Observable<String> docGetInquiryListNumber(@Body RequestBody body);

    /** 咨询对话列表 **/
    @POST("/api/app/consultation/getReplayListByConsultaId")
    @Headers({"Content-Type: application/json"})
    Observable<String> getInquiryDialogList(
            @Query("ch") String ch,
            @Query("consultaid") String consultaid
    );



    /** 处方藥品 **/
    @FormUrlEncoded
    @POST("/api/app/prescribe/getDrugDetails")
    Observable<String> getDrugsDetailApi(
            @Field("drugId") String drugId
    );

    /** 选择药品 **/
    @FormUrlEncoded
    @POST("/api/app/prescribe/selectDrug")
    Observable<String> getDrugsList(
            @Field("name") String name,
            @Field("page") String page,
            @Field("size") String size
    );

    /** 选择疾病 **/
    @FormUrlEncoded
    @POST("/api/app/prescribe/selectIllness")
    Observable<String> getJbList(
            @Field("name") String name,
            @Field("page") String page,
            @Field("size") String size
    );

    /** 选择疾病 分页 **/
    @Headers({"Content-Type: application/json"})
    @POST("/dic/valueSetItem/getValueSetItemByCodeDimNamePaged")
    Observable<String> getJbListNew(@Body String body);


    /** 开处方 传参 **/
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizPrescribe/addDrug")
    Observable<String> addDrugInquiryApi(@Body RequestBody body);

    /** 修改处方 **/
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizPrescribe/updatePrescription")
    Observable<String> editKf(@Body RequestBody body);

    /** 确认开处方 **/
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizPrescribe/affirmOpenPrescription")
    Observable<String> openPre(@Body RequestBody body);

    /** 根据id  查处 处方 中 所用到的药品 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/getByDrugId")
    Observable<String> getDrugListByInquiryIdApi(
            @Query("conId") String conId,
            @Query("drugId") String drugId
    );

    /** 根据id  查询 处方 数据 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/getPreDrugList")
    Observable<String> getDrugAllByInquiryIdApi(
            @Query("conId") String conId
    );

    /** 根据id  删除 处方 中 对应的药品 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/delDrug")
    Observable<String> delDrugInquiryIdApi(
            @Query("perDrugId") String perDrugId
    );

    /** 根据id  删除 处方 中 全部的药品 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/delAllDrug")
    Observable<String> clearDrugInquiryIdApi(
            @Query("conId") String conId
    );

    /** 获取手机号 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/getMobile")
    Observable<String>  getPhoneNum(
    );

    /** 发送签名验证码 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/sendCode")
    Observable<String>  sendMessQm(
    );

    /** 药师列表 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/getPharmacistList")
    Observable<String> getYsList();

    /** 文章列表消息 **/
    @POST("/api/app/bizDoctorInfo/getNewsList")
    @Headers({"Content-Type: application/json"})
    Observable<String>  picNewsList(@Body RequestBody body);



    /** 短信获取验证码 **/
    @GET("/user/api/sms/sendVerifyCode")
    @Headers({"Content-Type: application/json"})
    Observable<String> WxBindPhoneCode(@Query("phone") String phone,
                                       @Query("codeKey") String codeKey,
                                       @Query("code") String code,
                                       @Query("type") String type
    );

    /**
     * A bodiless GET with no parameters. WxBindPhoneCode above takes codeKey and code as query
     * values, but nothing in this interface links the two calls. Any value taken from this
     * response has to be carried by the caller into that later request.
     */
    @GET("/user/api/sms/createImageCode")
    @Headers({"Content-Type: application/json"})
    Observable<String> WxBindPhoneImageCode(
    );

    /** 解除账号的微信绑定 **/
    @POST("/user/api/sysAccount/deleteAccountOpenId")
    @Headers({"Content-Type: application/json"})
    Observable<String> DeleteBindPhone();

    /** 手机账号绑定微信 **/
    @GET("/user/api/sysAccount/addOpenIdToMobileAccount")
    @Headers({"Content-Type: application/json"})
    Observable<String> phoneBindWx(@Query("openId") String openId);

    /** 获取视频地址 **/
    @POST("/api/app/aliyun/getFileInfo")
    @FormUrlEncoded
    Observable<String> getFileInfo(
            @Field("filename") String filename
    );

    /** 发布视频 **/
    @POST("/api/app/live/add")
    @FormUrlEncoded
    Observable<String> startOrStopVideo(
            @Field("title") String token,
            @Field("imgurl") String phone,
            @Field("cid") String id,
            @Field("startime") String endtime,
            @Field("content") String content,
            @Field("looktype") String type,
            @Field("bizFileInfoId") String bizFileInfoId
    );

    @POST("api/mobileCode/getMobileCode")
    Observable<String> getCode(@Body RequestBody body);


    /** 绑定微信 **/
    @POST("/ups/account/bindWechat")
    @Headers({"Content-Type: application/json"})
    Observable<String> phoneBindWeixin(@Query("openId") String openId);

    /** 解绑微信 **/
    @POST("/ups/account/unBindWechat")
    @Headers({"Content-Type: application/json"})
    Observable<String> phoneUnBindWeixin();

    /** 获取im咨询草稿信息 **/
    @POST("/api/app/bizArrangeInfo/getReplyDetailsByArrangeId")
    @Headers({"Content-Type: application/json"})
    Observable<String> getChatInquiryList(@Body RequestBody body);

    /** 咨询又医保到sign 更改状态 **/
    @GET("/api/app/bizArrangeInfo/saveHxinId")
    @Headers({"Content-Type: application/json"})
    Observable<String> publicVideoEndApi(
            @Query("arrangeId") String arrangeId,
            @Query("hxinId") String hxinId
    );

    /** 咨询又医保到sign  获取状态 **/
    @GET("/api/app/bizArrangeInfo/receptByArrangId")
    @Headers({"Content-Type: application/json"})
    Observable<String> publicVideoApi(
            @Query("arrangeId") String arrangeId,
            @Query("hxinId") String hxinId
    );

    /** 咨询又医保到sign  更改状态 **/
    @POST("/api/app/bizArrangeInfo/receptByArrangId")
    @Headers({"Content-Type: application/json"})
    Observable<String> publicVideoApiUpdate(@Body RequestBody body);

    /** 推荐商品 **/
    @POST("/api/ormicro/goods/recommendByGoodsIds")
    @Headers({"Content-Type: application/json"})
    Observable<String> recomentGoods(@Body RequestBody body);

    /** 获取im会话信息 **/
    @POST("/api/app/bizArrangeInfo/getImInfoById")
    @Headers({"Content-Type: application/json"})
    Observable<String> getChatSessionId(@Body RequestBody body);

    /** 获取im 对话列表 **/
    @POST("/im/userSendMessage/getMessageListBySessionId")
    @Headers({"Content-Type: application/json"})
    Observable<String> getChatRecordList(
    );

    /** 通知im 登录状态变更 **/
    @POST("/im/userSendMessage/sendSystemChangeStatusMessage")
    Observable<String> notifyLoginIm(@Body RequestBody body);

    /** im 发送普通消息 **/
    @POST("/im/userSendMessage/sendSimpleMessage")
    @Headers({"Content-Type: application/json"})
    Observable<String> sendMessageDsc(@Body RequestBody body);

    /** 发送商品推荐消息 **/
    @POST("/api/mall/sendGoodsRecommendation")
    @Headers({"Content-Type: application/json"})
    Observable<String> sendMessageGoods(@Body RequestBody body);

    /** 默认快捷消息 **/
    @POST("/dic/getValueSetItemByCodeDimName")
    @Headers({"Content-Type: application/json"})
    Observable<String> sendMessageDefaultDialog(
            @Query("setCode") String setCode,
            @Query("itemCodes") String itemCodes,
            @Query("name") String name
    );

    /** 获取名医详情 **/
    @POST("/api/app/doctor/v2/getinfo")
    @FormUrlEncoded
    Observable<String> doctortInfo(
            @Field("str") String str
    );

    /** 获取医生信息 **/
    @POST("/api/app/bizDoctorInfo/getBizDoctorInfo")
    @Headers({"Content-Type: application/json"})
    Observable<String> getDocUserInfo();

    /** 获取医生认证信息 **/
    @GET("/api/app/bizDoctorInfo/getDoctorAuthInfomation")
    @Headers({"Content-Type: application/json"})
    Observable<String> getDocAuthInfo();

    /** 新增或修改医生认证信息 **/
    @POST("/api/app/bizDoctorInfo/addOrUpdateDoctorAuthInfomation")
    @Headers({"Content-Type: application/json"})
    Observable<String> addOrUpdateAuthInfo(@Body RequestBody body);

    /** tRC 咨询详情 **/
    @POST("/api/app/consultation/v2/getdetail")
    @FormUrlEncoded
    Observable<String> getFreePicAskDetail(
            @Field("str") String str
    );

    /** 免费 文字 咨询详情 **/
    @POST("/api/app/consultation/v2/getdetail")
    @FormUrlEncoded
    Observable<String> getPhoneDetail(
            @Field("str") String str
    );

    /** 已接 待接 咨询列表 (咨询申请)**/
    @POST("/api/weixin/teamInquiry/v2/docconsulta")
    @FormUrlEncoded
    Observable<String> getWzList(
            @Field("str") String str
    );

    /**
     * Posts to the same path as getHisCf further down, but with a caller-built body and no
     * Content-Type annotation, so the server sees whatever media type the RequestBody carries.
     * getHisCf sends ch, token and visitId as form fields instead. Which method the caller picks
     * decides the request format.
     */
    @POST("/his/recipe/getRecipesAndDetail")
    Observable<String> getHisCf2(@Body RequestBody body);

    /** 拉取我的处方列表 **/
    @POST("/api/app/prescribe/getMyPrescriptionListNew")
    @FormUrlEncoded
    Observable<String> getCfList(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("status") String status,
            @Field("page") String page,
            @Field("size") String size,
            @Field("tochannel") String tochannel
    );

    /** 医生处方列表 **/
    @POST("/api/app/bizPrescribe/getRecipeList")
    @Headers({"Content-Type: application/json"})
    Observable<String> getDocProList(@Body RequestBody body);

    /** 药师处方列表 **/
    @POST("/api/app/bizPrescribe/getRecipeListByDrugTeacherId")
    @Headers({"Content-Type: application/json"})
    Observable<String> getMedProList(@Body RequestBody body);

    /** 根据就诊id 获取处方列表 **/
    @POST("/api/app/recipe/getRecipeListByPatientId")
    @FormUrlEncoded
    Observable<String> getDocPreListById(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("visitId") String visitId
    );

    /** 拉取药师处方列表 **/
    @POST("/api/app/prescribe/getPharmacistRecipeList")
    @FormUrlEncoded
    Observable<String> getYfList(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("state") String state,
            @Field("page") String page,
            @Field("size") String size
    );
 /** 拉取药师处方列表 新 **/
    @POST("/api/app/prescribe/getPharmacistRecipeListNew")
    @FormUrlEncoded
    Observable<String> getYfListNew(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("state") String state,
            @Field("page") String page,
            @Field("size") String size
    );

    /** 药师处方数量 **/
    @POST("/api/app/prescribe/getPrescripeCountNew")
    @FormUrlEncoded
    Observable<String> getYfNum(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("type") String type,
            @Field("tochannel") String tochannel
    );

    /** 审核 药师开处方 **/
    @POST("/api/app/prescribe/auditPrescription")
    @FormUrlEncoded
    Observable<String> yfsh(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("prescriptionId") String prescriptionId,
            @Field("state") String state,
            @Field("cause") String cause
    );

    /** 获取药品详情 **/
    @POST("/api/app/prescribe/getByDrugId")
    @FormUrlEncoded
    Observable<String> getDrugDetail(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("conId") String conId,
            @Field("drugId") String drugId
    );

    /** 得到处方文件列表签名信息 **/
    @POST("/api/app/esign/confirmSign")
    @FormUrlEncoded
    Observable<String> confirmSign(
            @Field("str") String str
    );

    /** 接送详情 **/
    @POST("/api/app/patient/getfreeshuttledetail")
    @FormUrlEncoded
    Observable<String> getDetail(
            @Field("token") String token,
            @Field("ch") String ch,
            @Field("freeId") String freeId
    );

    /** 接送站点 **/
    @POST("/api/app/hospital/getFreeshuttleHospitalStie")
    @FormUrlEncoded
    Observable<String> getAdd(
            @Field("ch") String ch,
            @Field("type") String type
    );

    /** 申请免费接送 **/
    @POST("/api/app/patient/cfaddfreeshuttle")
    @FormUrlEncoded
    Observable<String> applyCar(
            @Field("token") String token,
            @Field("type") String type,
            @Field("hospitalId") String hospitalId,
            @Field("ch") String ch,
            @Field("forkId") String forkId,
            @Field("phone") String phone,
            @Field("address") String address,
            @Field("shuttletime") String shuttletime,
            @Field("peoplecount") String peoplecount
    );

    /** 修改免费接送 **/
    @POST("/api/app/patient/cfupfreeshuttlelist")
    @FormUrlEncoded
    Observable<String> upCar(
            @Field("token") String token,
            @Field("type") String type,
            @Field("hospitalId") String hospitalId,
            @Field("ch") String ch,
            @Field("forkId") String forkId,
            @Field("phone") String phone,
            @Field("address") String address,
            @Field("shuttletime") String shuttletime,
            @Field("peoplecount") String peoplecount,
            @Field("freeId") String freeId
    );

    /** 选择药师 **/
    @POST("/api/app/prescribe/choosePharmacist")
    @FormUrlEncoded
    Observable<String> applySf(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("code") String code,
            @Field("pharmacistId") String hossid
    );

    /** 发送问诊ID **/
    @POST("/api/app/consultation/saveHXinId")
    @FormUrlEncoded
    Observable<String> sendId(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("conId") String conId,
            @Field("hXinId") String hXinId
    );

    /** 意见反馈 **/
    @POST("/api/app/patient/addFeedBack")
    @FormUrlEncoded
    Observable<String> addFeedBack(
            @Field("content") String content,
            @Field("type") String type,
            @Field("phone") String phone,
            @Field("ch") String ch,
            @Field("token") String token
    );

    /** 拒绝原因 **/
    @POST("/api/app/consultation/refusalCause")
    @FormUrlEncoded
    Observable<String> getRefuseInfo(
            @Field("ch") String ch,
            @Field("type") String type
    );



    /** 新增 活动页广告 **/
    @POST("/api/app/getImgRewrite")
    @FormUrlEncoded
    Observable<String> splashImage(
            @Field("type") String code,
            @Field("ch") String ch
    );

    /** 版本更新数据 **/
    @POST("/api/app/appVersionCtrl/checkVersionRewrite")
    @Headers({"Content-Type: application/json"})
    Observable<String> versionUpdate(
            @Query("platform") String platform,
            @Query("role") String role,
            @Query("version")  String version
    );

    /** 查询his处方详情 **/
    @POST("/his/recipe/getRecipesAndDetail")
    @FormUrlEncoded
    Observable<String> getHisCf(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("visitId") String visitId
    );

    /** his同步处方接口 **/
    @POST("/api/app/consultation/syncrecipe")
    @FormUrlEncoded
    Observable<String> sendHis(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("consultId") String consultId
    );

    /** his同步处方到患者端接口 **/
    @POST("api/app/consultation/sendHisPreToPatient")
    @FormUrlEncoded
    Observable<String> sendToPatient(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("consultId") String consultId
    );

    /** 拉取历史处方 **/
    @POST("/api/app/bizPrescribe/getPatientPrescribeListByPatientUserId")
    @Headers({"Content-Type: application/json"})
    Observable<String> getPrescriptHistory(
            @Body RequestBody body
    );


    /** 获取医生的患者列表 **/
    @GET("/api/app/bizPrescribe/getPatientListByDoctorId")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> getPatientList(
            @Query("doctorUserId") String doctorUserId
    );

    //region 排班工具

    /**
     * 排班 : 获取医生详细信息 并查询关联医生是否已经关联中心
     * @return
     */
    @GET("/api/relTeamService/getRelevantDoctorList")
    Observable<String> orderAppointmentDoctorList();

    /**
     * 获取预约排班数据
     * @param body
     * @return
     */
    @POST("/api/app/bizScheduling/getSourceOfNoByMouthByDoctor")
    @Headers({"Content-Type: application/json"})
    Observable<String> docGetSourceByMonth(@Body RequestBody body);


    /**
     * 获取一天预约数据
     * @param body
     * @return
     */
    @POST("/api/app/bizScheduling/getBizSchedulingsByDoctorIdAndDay")
    @Headers({"Content-Type: application/json"})
    Observable<String> docGetSourceByDay(@Body RequestBody body);


    /**
     * 返回 排班 配置信息
     * @param body
     * @return
     */
    @POST("/api/app/bizArrangeInfo/getArrangeFilterItemsByUserIdAndDate")
    Observable<String> orderFilterItem(@Body RequestBody body);


    /**
     * 预约信息查询
     * @param body
     * @return
     */
    @POST("/api/app/bizArrangeInfo/getAppointArrangeListByFilter")
    Observable<String> orderGetAppointList(@Body RequestBody body);


    /**
     *  排班详情
     * @param orderId
     * @return
     */
    @GET("/api/app/bizScheduling/getOrderInfoByArrangeId")
    @Headers({"Content-Type: application/json"})
    Observable<String> getSourceDetail(
            @Query("orderId") String orderId
    );

    //endregion


    /** 通过处方 模板id  查询处方 中 所用到的 中草药 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/getPrescripeDetialById")
    Observable<String> getHis(
            @Query("prescripeId") String prescripeId
    );

    /** 根据就诊id 查询全部处方 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/getAllListByArrangId")
    Observable<String> getHisListForVideoList(
            @Query("visitId") String visitId
    );



    /** 通过咨询id  查询 处方 数据 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/getPrescripeDetial")
    Observable<String> getPrescribeDetail(
            @Query("conId") String conId
    );

    /** 通过处方id (从草稿中获取处方模板id)  查询 处方 数据 **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/app/bizPrescribe/getPrescripeDetialById")
    Observable<String> getPrescribeDetailZY(
            @Query("prescripeId") String prescripeId
    );

    // 获取科室
    @POST("/api/app/doctor/gethosdeparttree")
    @FormUrlEncoded
    Observable<String> gethosdeparttree(
            @Field("ch") String ch,
            @Field("hospitalid") String message

    );

    // 获取科室
    @POST("/api/app/doctor/getbkc053tree")
    @FormUrlEncoded
    Observable<String> getidentifyhosdeparttree(
            @Field("ch") String ch

    );

    /** 医院 地址列表 **/
    @GET("/api/app/hospital/gethospitalnew")
    @Headers({"Content-Type: application/json"})
    Observable<String> getBindServerHospitalList(
            @Query("name") String name,
            @Query("longitude") String lng,
            @Query("latitude") String lat,
            @Query("ch") String ch
    );

    /** （绑定服务）医院 地址列表 **/
    @GET("/api/app/hospital/gethospitalnew")
    @Headers({"Content-Type: application/json"})
    Observable<String> getBindServerHospitalList(
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("ch") String ch
    );


    /** 上传图片 **/
    @POST("/img/upload")
    @Multipart
    Observable<String> uploadPic(
            @Part("ch") String ch,
            @Part("token") String token,
            @Part("relationtype") int type ,
            @Part List<MultipartBody.Part> partList
            );

    /** 视频列表 更新视频状态 **/
    @POST("/api/app/live/changestatu")
    @FormUrlEncoded
    Observable<String>upLiveId(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("liveid") String liveid,
            @Field("status") String status
    );



    /** 获取腾讯云IM用户签名 **/
    @GET("/api/app/tx/getUserSig")
    @Headers({"Content-Type: application/json"})
    Observable<String> getTenUserSign(
            @Query("txUserId") String txUserId
    );

    /**
     * Posts ch and token as form fields to the topic-post path. The response comes back as the
     * server's raw text for the caller to parse. A null token drops that field rather than sending
     * an empty one.
     */
    @POST("/api/app/diseaseJoin/getTopicPost")
    @FormUrlEncoded
    Observable<String> myHt(
            @Field("ch") String ch,
            @Field("token") String token
    );

    /**
     * The Java parameter id goes out as orderid, and the argument order is status, then reason.
     * toRefuse below takes reason before status and adds rcid. Both are all-String signatures, so
     * passing arguments in the other method's order compiles and silently exchanges the two
     * values.
     */
    @POST("/api/app/consultation/afterreturn")
    @FormUrlEncoded
    Observable<String> inquiryRefund(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("orderid") String id,
            @Field("status") String status,
            @Field("reason") String reason,
            @Field("imgs") String imgs
    );


    /**
     * Posts to the afterreturnNew path with seven fields. The order is orderid, reason, status,
     * imgs, rcid, which differs from inquiryRefund. For example, calling this with (ch, token, id,
     * "1", "text", imgs, rcid) sends reason=1 and status=text.
     */
    @POST("/api/app/consultation/afterreturnNew")
    @FormUrlEncoded
    Observable<String> toRefuse(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("orderid") String id,
            @Field("reason") String reason,
            @Field("status") String status,
            @Field("imgs") String imgs,
            @Field("rcid") String rcid
    );

    /**
     * Deletion form with ch, token and id. As with every Field in this interface, a null id
     * removes the field instead of sending an empty string, so the server then receives a request
     * with no id key at all.
     */
    @POST("/api/app/diseaseJoin/delTopicPost")
    @FormUrlEncoded
    Observable<String> delTz(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("id") String id
    );

    /** 推荐药品列表(表格) **/
    @GET("/api/ormicro/market/getRecommondDrugListByPharmacyId")
    @Headers({"Content-Type: application/json"})
    Observable<String> getDrugList(
            @Query("pharmacyId") String code
    );

    /**
     * The Java parameter token is sent as postId, and token2 is sent as token. Callers must
     * therefore pass the post identifier second and the session token third, whatever the
     * parameter names suggest.
     */
    @POST("/api/app/diseaseJoin/addfabulous")
    @FormUrlEncoded
    Observable<String> addZan(
            @Field("ch") String ch,
            @Field("postId") String token,
            @Field("token") String token2,
            @Field("type") String type
    );

    /**
     * Mirrors addZan, but the second argument is sent under the key id instead of postId. The two
     * endpoints expect different keys for what the caller passes in the same position. token2 is
     * again the value sent as token.
     */
    @POST("/api/app/diseaseJoin/unfabulous")
    @FormUrlEncoded
    Observable<String> cancleZan(
            @Field("ch") String ch,
            @Field("id") String token,
            @Field("token") String token2,
            @Field("type") String type
    );

    /**
     * Replies to a comment with ch, token, commentId and content as form fields. FormBody
     * percent-encodes the content, so text with spaces, & or = arrives intact instead of splitting
     * into extra fields.
     */
    @POST("/api/app/diseaseJoin/replyComment")
    @FormUrlEncoded
    Observable<String> hfPl(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("commentId") String commentId,
            @Field("content") String content
    );

    /**
     * The Java names do not match the keys. token is sent as postId, token2 as content, and token3
     * as token. The expected argument order is therefore ch, post identifier, comment text,
     * session token.
     */
    @POST("/api/app/diseaseJoin/giveOutComment")
    @FormUrlEncoded
    Observable<String> pl(
            @Field("ch") String ch,
            @Field("postId") String token,
            @Field("content") String token2,
            @Field("token") String token3
    );

    /**
     * The parameter type is sent as postId, and example is sent as token. This is a POST of form
     * fields, so both values travel in the body rather than in the URL.
     */
    @POST("/api/app/diseaseJoin/getPostDetail")
    @FormUrlEncoded
    Observable<String> getPlList(
            @Field("ch") String ch,
            @Field("postId") String type,
            @Field("token") String example
    );

    /**
     * Seven form fields, including imgs. FormBody percent-encodes commas and slashes, so a value
     * such as a,b/c goes out as a%2Cb%2Fc and decodes back to the same text on the server.
     */
    @POST("/api/app/diseaseJoin/postIssue")
    @FormUrlEncoded
    Observable<String> publishHt(
            @Field("ch") String ch,
            @Field("token") String token,
            @Field("title") String title,
            @Field("content") String content,
            @Field("topicId") String topicId,
            @Field("describe") String describe,
            @Field("imgs") String imgs
    );
    /**
     * Posts ch and token. These are the only fields, so a null token leaves just ch in the body.
     */
    @POST("/api/app/diseaseJoin/queryTopicList")
    @FormUrlEncoded
    Observable<String> getHtList(
            @Field("ch") String ch,
            @Field("token") String token
            );

    /**
     * page is a primitive int, so it can never be null and is always sent. Retrofit's string
     * conversion turns it into text, so page 3 is sent as page=3. Unlike most paged calls here,
     * which take page as a String, this one rejects non-numeric input at compile time.
     */
    @POST("/api/app/diseaseJoin/queryPostList")
    @FormUrlEncoded
    Observable<String> getPerHtList(
            @Field("ch") String ch,
            @Field("topicId") String topicId,
            @Field("page") int page
    );

    /**
     * Posts ch and token as form fields to the collected-topic-list path, and returns the response
     * text unparsed.
     */
    @POST("/api/app/diseaseJoin/queryCollectTopicList")
    @FormUrlEncoded
    Observable<String> getTopSort(
            @Field("ch") String ch,
            @Field("token") String token
    );
    
    /** 查询骨科 与 康复科  **/
    @Headers({"Content-Type: application/json"})
    @GET("/api/bizProductService/getProductServiceAndOpenDetail")
    Observable<String> getProductOpenService();
    

    /** 开关 首页设置 通过身份类别来区分 骨科or 康复科 **/
    @GET("/api/app/bizDoctorInfo/getServiceSet")
    @Headers({"Content-Type: application/json"})
    Observable<String> getState(
    );


    /** 获取业务配置列表 **/
    @POST("/api/app/conBusinessConfig/getConBusinessList")
    Observable<String> getConBusinessList(@Body RequestBody body);


    /**
     * Posts a caller-built JSON body. The Content-Type annotation makes the request declare
     * application/json whatever media type the RequestBody was created with.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizDoctorInfo/pharmacistService")
    Observable<String> isOpen(@Body RequestBody body);

    /** 消息操作 忽略 或 同意 **/
    @POST("/api/app/doctor/myMessageOperate")
    @FormUrlEncoded
    Observable<String> toOperate(
            @Field("ch") String ch,
            @Field("token") String usertoken,
            @Field("operate") String type,
            @Field("messageId") String id,
            @Field("type") String type2
    );


    /** 消息操作 获取 在线咨询 视频咨询 收费管理 消息数量 **/
    @POST("/api/app/bizDoctorInfo/getMyMessageList")
    @Headers({"Content-Type: application/json"})
    Observable<String> getNoMess(@Body RequestBody body);


    /** 消息操作 系统消息 **/
    @GET("/api/app/bizDoctorInfo/getMyMessageListCf")
    @Headers({"Content-Type: application/json"})
    Observable<String>getSysMess(
    );

    /** 消息数量汇总 **/
    @GET("/api/app/bizDoctorInfo/myMessageSum")
    @Headers({"Content-Type: application/json"})
    Observable<String>MyMessageList(
    );

    /** 启动数据采集 **/
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/dataCollect/startUp")
    Observable<String> dataCollectionStart();

    /**
     * A POST with only a query parameter and no Body. Retrofit still has to send a body for POST,
     * so it sends an empty one declared as application/json, and setCode rides in the URL. A null
     * setCode drops the parameter entirely.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/dic/getValueSetByCode")
    Observable<String> docDepartment(@Query("setCode") String setCode);


    /**
     * The Java parameter hospitalId is sent as the query key hospitalid, all lower case, in the
     * URL of an otherwise empty POST. The server receives only the annotation's spelling.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/doctor/queryDepartment")
    Observable<String> docGetDepartmentList(@Query("hospitalid") String hospitalId);



    /**
     * Posts the caller's JSON body. Retrofit applies the annotation's Content-Type over the body's
     * own type, and a null body throws before any request is built.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/relDoctorDepartHospital/addOrUpdateRelDoctorDepartHospital")
    Observable<String> docBindHospitalInfo(@Body RequestBody body);


    /**
     * Posts a JSON filter body to the evaluation-list path. The detail call below uses a separate
     * endpoint, so list and detail requests are built independently by the caller.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizArrangeInfo/getMyEvaluateList")
    Observable<String> docGetCommentList(@Body RequestBody body);


    /**
     * Posts a JSON body to the evaluation-details path. Whatever identifies the item has to be
     * inside the caller's body, since the method takes nothing else.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizArrangeInfo/getMyEvaluateDetails")
    Observable<String> docGetCommentDetail(@Body RequestBody body);



    /**
     * Posts a JSON body to the patient-list path. Any paging or filter values live in the
     * caller-built body, not in separate parameters.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizDoctorInfo/getMyPatientList")
    Observable<String> docGetPatientList(@Body RequestBody body);


    /**
     * Posts a JSON body to the patient-details path. It pairs with the list call above:
     * identifiers read from that list's response must be serialised into this body by the caller.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizDoctorInfo/getMyPatientDetails")
    Observable<String> docGetPatientDetail(@Body RequestBody body);


    /**
     * Another POST that carries only query values, setCode and attr1, with an empty JSON-typed
     * body. Each null argument removes its parameter from the URL.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/dic/getValueSetBySetCodeAndItemCodesAndConditions")
    Observable<String> docEditCardGetTitle(@Query("setCode") String setCode,
                                           @Query("attr1") String attr1);


    /** tech **/
    @Headers({"Content-Type: application/json"})
    @POST("/dic/valueSetItem/getValueSetByCodeForApp?")
    Observable<String> docEditCardGetTech(@Query("setCode") String setCode);


    /**
     * A POST with no arguments, so Retrofit sends an empty body declared as application/json. The
     * server gets nothing from the caller beyond headers added outside this interface.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizDoctorInfo/querytDoctorCard")
    Observable<String> docGetPersonCard();

    /**
     * Posts the caller's JSON body to the card-edit path. The fields sent are whatever the caller
     * serialised, so the shape of the request is fixed by the calling code, not here.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizDoctorInfo/editDoctorCard")
    Observable<String> docEditPersonCard(@Body RequestBody body);



    /**
     * Posts a JSON body to fetch team-service IM information. The response text is returned
     * unparsed.
     */
    @POST("/api/app/bizTeamService/getTeamServiceImInfo")
    @Headers({"Content-Type: application/json"})
    Observable<String> getGroupImChatDetail(@Body RequestBody body);

    /**
     * Posts a JSON body to the team-service chat-list path. Paging or filters, if any, must be
     * inside the caller's body.
     */
    @POST("/api/app/bizTeamService/getTeamServiceChatList")
    @Headers({"Content-Type: application/json"})
    Observable<String> getGroupChatList(@Body RequestBody body);


    /**
     * A GET with teamId as a query parameter. Retrofit percent-encodes the value, and a null
     * teamId omits it, sending the bare path.
     */
    @GET("/api/app/bizTeamService/queryBizTeamServiceDetail")
    @Headers({"Content-Type: application/json"})
    Observable<String> dataGetGroupInquiryDetail(@Query("teamId") String teamId);


    /**
     * Posts a JSON body to the team-service list path. The detail call above takes its identifier
     * as a query value instead of inside a body.
     */
    @POST("/api/app/bizTeamService/queryBizTeamServiceList")
    @Headers({"Content-Type: application/json"})
    Observable<String> dataGetGroupInquiryList(@Body RequestBody body);


    /**
     * Paging is passed as the Strings currentPage and pageSize in the query. For example, ("",
     * "1", "20") sends name=&currentPage=1&pageSize=20, while a null name drops that key instead
     * of sending it empty.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/api/mall/shangYIProductList")
    Observable<String> getMallList(
            @Query("name") String name,
            @Query("currentPage") String currentPage,
            @Query("pageSize") String pageSize
    );


    /**
     * POSTs setCode and tenantCode in the URL query with an empty JSON-typed body. Retrofit builds
     * that empty body because POST requires one.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/dic/valueSetItem/getMappingedValueSetItemCode")
    Observable<String> getMappingValue(
            @Query("setCode") String setCode,
            @Query("tenantCode") String tenantCode
    );

    /**
     * Hits the same path as saveSignPre below. This method takes a caller-built RequestBody whose
     * media type is overridden by the header. saveSignPre takes a String that the configured
     * converter turns into the body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/bizPrescribeBakEntity/savePrescribeBak")
    Observable<String> saveAuthSignPre(@Body RequestBody body);


    /**
     * Shares its path with saveSignPreAgain below, which accepts a String instead of a
     * RequestBody. Both end up as a body declared application/json.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizPrescribe/editNotPassPrescribe")
    Observable<String> openAuthSignPreAgain(@Body RequestBody body);


    /**
     * Same path and header as noAuthSign just below, differing only in the body type. A
     * RequestBody is sent as the caller built it, with the type overridden by the header.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizPrescribe/noAuthSign")
    Observable<String> openAuthSignPre(@Body RequestBody body);

    /**
     * Takes the body as a String, which the Retrofit converter must turn into request bytes.
     * Posting the same text through openAuthSignPre instead skips that converter.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizPrescribe/noAuthSign")
    Observable<String> noAuthSign(@Body String body);

    /** 药师端流程 **/
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizPrescribe/reviewPrescribe")
    Observable<String> sendPreExamBack(@Body RequestBody body);

    /** 药师端 请求患者  **/
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizPrescribe/confirmSign")
    Observable<String> sendPreToDoc(@Body RequestBody body);

    /**
     * HeaderMap adds one request header per map entry on top of the static Content-Type. Retrofit
     * throws IllegalArgumentException for a null map, a null key or a null value. The JSON body is
     * sent as the caller built it.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/pharmacy/druginfo/pageMedicinalCropsDrugList")
    Observable<String> getMedicineList(
            @HeaderMap Map<String,String> map,
            @Body RequestBody body
    );
    /**
     * Same header-map-plus-JSON-body shape as getMedicineList, posted to the western-drug list
     * path. The same null rules for the map apply.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/pharmacy/druginfo/pageWesternDrugList")
    Observable<String> getImOpenMedicineList(
            @HeaderMap Map<String,String> map,
            @Body RequestBody body
    );

    //region 药房管理
    /** 获取所有药房 **/
    @GET("/api/ormicro/market/pharmacies")
    @Headers({"Content-Type: application/json"})
    Observable<String> getPhaList(@Query("hospitalId") String hospitalId);


    /**
     * The only header here that names a charset. The body is declared as
     * application/json;charset=utf-8, while the other JSON calls send plain application/json.
     */
    @Headers({"Content-Type: application/json;charset=utf-8"})
    @POST("/tenant/pharmacyInfo/getPharmaciesByDrugStage")
    Observable<String> getPharmacyList(@Body RequestBody body);


    /**
     * Takes a String body, so the configured converter produces the bytes. The header then
     * declares them as application/json.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/tenant/pharmacyInfo/get")
    Observable<String> pharmacyInfoGet(@Body String body);
    //endregion

    //region 处方缓存
    /**
     * 保存最新处方信息缓存
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/bizPrescribeBakEntity/savePrescribeBak")
    Observable<String> saveSignPre(@Body String body);


    /**
     * 再次编辑 未审核通过 的处方 先保存缓存
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizPrescribe/editNotPassPrescribe")
    Observable<String> saveSignPreAgain(@Body String body);


    /**
     * 查询缓存列表
     * @param body
     * @return
     */
    @POST("/api/bizPrescribeBakEntity/queryPrescribeBakAndNotPassList")
    Observable<String> queryPrescribeCacheList(@Body RequestBody body);

    /**
     * 根据id 查询处方 缓存信息
     * @param body
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/bizPrescribeBakEntity/getPrescribeBakAndNotPassDetailById")
    Observable<String> getPreDetailById(@Body RequestBody body);

    /**
     * 根据id 删除处方缓存
     * @param body
     * @return
     */
    @POST("/api/bizPrescribeBakEntity/deletePrescribeBakAndNotPassById")
    Observable<String> deletePrescribeCacheItemById(@Body RequestBody body);

    //endregion



    /** 一直闪烁 已读 **/
    @GET("/api/app/bizArrangeInfo/sengImByArrangeId")
    @Headers({"Content-Type: application/json"})
    Observable<String> getInquiryDetailByeIdPush(@Query("arrangeId") String arrangeId);


    /**
     * 上传日志文件
     * @param part
     * @return
     */
    @Multipart
    @POST("/file/bizFileInfo/uploadLog")
    Observable<String> upLoadFileLog(@Part List<MultipartBody.Part> part);

    /**
     * 新增文件上传
     * @param params
     * @return
     */
    @Multipart
    @POST("/file/bizFileInfo/upload")
    Observable<String> uploadFile(@Part List<MultipartBody.Part> params
    );

    /**
     * 更新医生开通的服务信息
     * @param body
     * @return
     */
    @POST("/api/app/relUserService/updateRelUserServiceInfo")
    @Headers({"Content-Type: application/json"})
    Observable<String> docOpenServiceInfo(@Body RequestBody body);

    /** 开启或关闭服务 **/
    @POST("/api/app/relUserService/updateRelUserServiceInfo")
    @Headers({"Content-Type: application/json"})
    Observable<String> openOrCloseService();

    /**
     * 获取验证码
     * @param call
     * @return
     */
    @FormUrlEncoded
    @POST("login/getValidateCode")
    Call<String> getCode2(
            @FieldMap Map<String, String> call
    );


    /**
     * Six query values. The Java parameters capTcha and type2 are sent as captcha and captchaType.
     * Retrofit percent-encodes each value, so & or = inside captchaVerification cannot spill into
     * extra parameters, and any null argument is left out of the URL.
     */
    @GET("/auth/user/sendSmsCode")
    @Headers({"Content-Type: application/json"})
    Observable<String> sendCodeSms(
            @Query("phoneNum") String phoneNum,
            @Query("type") String type,
            @Query("randomStr") String randomStr,
            @Query("captcha") String capTcha,
            @Query("captchaType") String type2,
            @Query("captchaVerification") String captchaVerification

    );

    /**
     * The first argument is sent as smsCode, followed by phoneNum and type. checkVerCodeLimit
     * below shares these three keys and adds timeStr.
     */
    @GET("/auth/user/checkSmsCode")
    @Headers({"Content-Type: application/json"})
    Observable<String> checkSmsCode(
            @Query("smsCode") String smsVerificationCode,
            @Query("phoneNum") String phoneNum,
            @Query("type") String type
    );
    /**
     * Same query as checkSmsCode plus timeStr, sent to a separate path. Passing null for timeStr
     * drops it from the URL rather than sending it empty.
     */
    @GET("/auth/user/checkSmsCodeLimit")
    @Headers({"Content-Type: application/json"})
    Observable<String> checkVerCodeLimit(
            @Query("smsCode") String smsVerificationCode,
            @Query("phoneNum") String phoneNum,
            @Query("type") String type,
            @Query("timeStr") String timeStr
    );


    //region 历史处方
    @Headers({"Content-Type: application/json"})
    @POST("/api/app/bizPrescribe/getPatientPrescribeListByPrescribeId")
    Observable<String> getHistoryChuFangById(
            @Body String name
    );
    //endregion
}
