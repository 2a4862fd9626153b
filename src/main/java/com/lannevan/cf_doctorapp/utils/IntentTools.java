/*
 * Launches the app's screens. Each static method builds an explicit Intent for one target
 * activity, attaches its arguments as extras under fixed string keys, and starts it. The keys and
 * value types form a contract with the target, which must read the same key with the matching
 * getter, such as getStringExtra for a position that is sent as a string. Methods that use
 * startActivityForResult send the target's result back to the passed Activity's onActivityResult,
 * under a request code that is either passed in or fixed here. The class holds no state, so its
 * methods can be called in any order.
 */
package com.lannevan.cf_doctorapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.beans.ProductServiceBean;
import com.lannevan.cf_doctorapp.certification.activity.CertificationActivity;
import com.lannevan.cf_doctorapp.function.chinamedicine.OnlinePrescriptionActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorSignUpChooseRoleActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.GroupInquiryImActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.GroupInquiryMemberActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.MyInfoChooseHopspitailActivity;
import com.lannevan.cf_doctorapp.groupinquiry.bean.GroupImRecordsBean;
import com.lannevan.cf_doctorapp.im.activity.ImCommentActivity;
import com.lannevan.cf_doctorapp.im.activity.ImMedMallActivity;
import com.lannevan.cf_doctorapp.im.activity.ImMedzhongyaoMallActivity;
import com.lannevan.cf_doctorapp.im.activity.ImPrescribeInOpenActivity;
import com.lannevan.cf_doctorapp.im.bean.ChatSessionDate;
import com.lannevan.cf_doctorapp.inquiry.activity.ChooseHopspitailUI;
import com.lannevan.cf_doctorapp.inquiry.activity.CommentDetailsUI;
import com.lannevan.cf_doctorapp.inquiry.activity.ConditionDetailAct;
import com.lannevan.cf_doctorapp.inquiry.activity.GetHisCfListActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.GetImChatCfDetailActivity;
import com.lannevan.cf_doctorapp.inquiry.activity.InquiryIntroAct;
import com.lannevan.cf_doctorapp.inquiry.activity.InquiryRegisterDetailsUI;
import com.lannevan.cf_doctorapp.inquiry.activity.MyCfInquiryAct;
import com.lannevan.cf_doctorapp.inquiry.activity.PatienetInfoAct;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCfDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.inquiry.bean.SavePrescribeDetailBean;
import com.lannevan.cf_doctorapp.inquiry.cf.view.ChooseDrugsActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.MyCfDetailImageActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.MyHaoInquiryDetailActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.YzActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.ylCfzActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.ylCfzUpdateActivity;
import com.lannevan.cf_doctorapp.inquiry.cf.view.zdResult;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.activity.MyDiscoverActivity;
import com.lannevan.cf_doctorapp.location.activity.LocationActivity;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.login.activity.ForgetPwdAct;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.login.activity.SetPwdActivity;
import com.lannevan.cf_doctorapp.login.activity.WxBindPhoneActivity;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.mine.LoginAuthUIConfirmActivity;
import com.lannevan.cf_doctorapp.mine.MineAuthSuccessUI;
import com.lannevan.cf_doctorapp.mine.MineAuthUI;
import com.lannevan.cf_doctorapp.mine.MineFeedBackUI;
import com.lannevan.cf_doctorapp.mine.WebviewImageUI;
import com.lannevan.cf_doctorapp.mine.WebviewUI;
import com.lannevan.cf_doctorapp.my.activity.AddHosActivity;
import com.lannevan.cf_doctorapp.my.activity.BeanHosInfo;
import com.lannevan.cf_doctorapp.my.activity.HosListActivity;
import com.lannevan.cf_doctorapp.my.activity.HospitalChooseActivity;
import com.lannevan.cf_doctorapp.my.activity.InfoIntroduceAct;
import com.lannevan.cf_doctorapp.my.activity.SelectDepActivity;
import com.lannevan.cf_doctorapp.my.activity.ServiceOptionSettingActivity;
import com.lannevan.cf_doctorapp.photoView.CardImageSaveActivity;
import com.lannevan.cf_doctorapp.photoView.ViewPagerImageViewZQUI;
import com.lannevan.cf_doctorapp.photoView.ViewPagerImageViewZQUI2;
import com.lannevan.cf_doctorapp.photoView.ViewTextZQUI;

import java.util.ArrayList;

/**
 * Arguments are not checked except in callPhone and in the two drug-choosing overloads that read a
 * field from their bean. A null id or bean is stored in the intent as null and left for the target
 * to handle.
 */
public class IntentTools {
    public static  void startDiscoverCity(Activity activity){
        // This is a plain launch with no extras, and the caller gets no result back.
        activity.startActivity(new Intent(activity,MyDiscoverActivity.class));
    }

    public static  void startLocationCity(Activity activity,int requestCode){
        // The caller chooses the request code. It must differ from every other code the same
        // Activity already handles in onActivityResult, or results from different screens cannot
        // be told apart.
        activity.startActivityForResult(new Intent(activity, LocationActivity.class), requestCode);
    }

    public static  void startCertification(Activity activity){
        activity.startActivity(new Intent(activity, CertificationActivity.class));
    }
    /**
     * No intent flags are set here. Starting an activity from a non-Activity Context without
     * FLAG_ACTIVITY_NEW_TASK can throw on Android, so the Context passed to this and the other
     * Context-based methods should be an Activity.
     */
    public static  void saveCardActivity(Context context,String imgPath){
        Intent intent = new Intent(context, CardImageSaveActivity.class);
        intent.putExtra("image", imgPath);
        context.startActivity(intent);
    }
    public static  void nextIntoActivity(Context context){
        context.startActivity(new Intent(context,InfoIntroduceAct.class));
    }
    public static  void startHomePage(Context context){
        context.startActivity(new Intent(context,HomeActivity.class));
    }
    public static  void startImage(Context context,int position,String img){
        Intent intent = new Intent(context, ViewPagerImageViewZQUI.class);
        // The position is turned into a String by concatenation, so index 3 arrives as the extra
        // "3". The viewer must read it with getStringExtra and parse it, because getIntExtra would
        // return its default.
        intent.putExtra("num", "" +position);
        intent.putExtra("img", img);
        context.startActivity(intent);
    }
    public static  void startImage2(Context context,int position,String img){
        // Uses the same keys and value types as startImage but opens the second viewer class. If
        // the keys change, both viewers must change with them.
        Intent intent = new Intent(context, ViewPagerImageViewZQUI2.class);
        intent.putExtra("num", "" +position);
        intent.putExtra("img", img);
        context.startActivity(intent);
    }
    public static  void startChooseHospitalPage(Activity activity, BeanUserInfo userInfo,String isRegister){
        Intent intent = new Intent(activity, ChooseHopspitailUI.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("type", isRegister);
        // The request code is fixed at 101, so the caller's onActivityResult must check for 101.
        // isRegister travels as the String extra "type" next to the user bean.
        activity.startActivityForResult(intent,101);
    }
    public static  void startBindHospitalPage(Activity activity){
        activity.startActivity(new Intent(activity, MyInfoChooseHopspitailActivity.class));
    }
//    认证确认
    public static  void startLoginBindAuthConfirm(Activity activity,String isAuth){
        // putExtra returns the same Intent, which lets the extra be chained inline. Here "isAuth"
        // is a String, while startAuth sends an int under the same key to a different screen. The
        // result comes back under code 102.
        activity.startActivityForResult(new Intent(activity, LoginAuthUIConfirmActivity.class).putExtra("isAuth", isAuth),102);
    }
//    首次登陆使用三方登陆，绑定手机号
    public static  void thirdLoginBingPhoneNum(Activity activity,String userName,String sex,String imagePath,String unionid){
        Intent intent = new Intent(activity,WxBindPhoneActivity.class);
        intent.putExtra("name", userName);
        intent.putExtra("gender", sex);
        // On this path "type" is always the string "0", whatever the other arguments are.
        intent.putExtra("type", "0");
        intent.putExtra("url", imagePath);
        intent.putExtra("unionid", unionid);
        // Uses request code 0, the same code startZD uses. An Activity that launches both must
        // tell the two results apart some other way.
        activity.startActivityForResult(intent,0);
    }
    public static  void startLoginByCode(Context context){
        context.startActivity(new Intent(context, LoginForCode.class));
    }
    public static  void startLoginPage(Activity activity){
        // The login screen reports back under request code 105.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class),105);
    }
    public static  void startForgetPassword(Context context){
        context.startActivity(new Intent(context, ForgetPwdAct.class));
    }
    public static  void startAuthChooseRole(Activity activity){
        activity.startActivity(new Intent(activity, DoctorSignUpChooseRoleActivity.class));
    }
//    忘记密码时重新编辑密码
    public static  void startForgetPasSetNewPass(Context context,String phoneNum,String verifyCode){
        Intent intent =new Intent(context, SetPwdActivity.class);
        // The phone number and verification code go in as Strings under "phone" and "code".
        // Neither is checked here.
        intent.putExtra("phone", phoneNum);
        intent.putExtra("code", verifyCode);
        context.startActivity(intent);
    }

    public static void startWebService(Context context) {
        Intent intenturl = new Intent(context, WebviewUI.class);
        // The version name from ConfigureUtils.getVersionName() is appended to the agreement page
        // address each time this is called, so the page receives the running version. The title
        // extra is a fixed string.
        String url = "https://portal.example/h5/#/appH5/userprivacy?isShare=2&equipment=3&platform=2&ch=1&privacyType=doctor&version="
                + ConfigureUtils.getVersionName();
        intenturl.putExtra("url", url);
        intenturl.putExtra("title", "服务协议");
        context.startActivity(intenturl);
    }
    /**
     * This overload opens any page. The caller supplies both the title and the URL, and no version
     * parameter is added.
     */
    public static void startWebService(Context context,String title,String url) {
        Intent intenturl = new Intent(context, WebviewUI.class);
        intenturl.putExtra("url", url);
        intenturl.putExtra("title", title);
        context.startActivity(intenturl);
    }
//webViewImage
    public static void startWebServiceImage(Context context,String title,String url) {
        // Uses the same "url" and "title" keys as the WebviewUI overload, but opens the
        // image-capable web screen instead.
        Intent intenturl = new Intent(context, WebviewImageUI.class);
        intenturl.putExtra("url", url);
        intenturl.putExtra("title", title);
        context.startActivity(intenturl);
    }
    public static void startQuestionPage(Context context) {
        Intent intenturl = new Intent(context, WebviewUI.class);
        // Of the WebviewUI launchers here, only this one sets "id", as the int -1. Reading it with
        // getIntExtra and a default of -1 therefore gives the same value whichever method opened
        // the screen.
        intenturl.putExtra("id", -1);
        String url = "https://portal.example/h5/#/appH5/encounterproblems?platform=2&ch=1&isShare=2&equipment=3&version="+ConfigureUtils.getVersionName();
        intenturl.putExtra("url",url);
        intenturl.putExtra("title", "遇到问题");
        context.startActivity(intenturl);
    }
//    到院接诊和远程接诊设置界面
    public static void startHospitalSetting(Context context) {
        // Opens the same screen with no extras as startServiceHospitallist, so the two behave the
        // same.
        context.startActivity(new Intent(context, HosListActivity.class));
    }
    public static void startAddHospital(Context context) {
        context.startActivity(new Intent(context, AddHosActivity.class));
    }
    public static void startAddHospital(Context context,BeanHosInfo beanHosInfo) {
        Intent intent = new Intent(context, AddHosActivity.class);
        // The hospital bean goes under "info". When the no-argument overload opens the same
        // screen, "info" is absent and reads as null.
        intent.putExtra("info", beanHosInfo);
        context.startActivity(intent);
    }
    public static void startServiceOptionSetting(Context context, ProductServiceBean productServiceBean) {
        Intent intent = new Intent(context, ServiceOptionSettingActivity.class);
        // The service bean is passed whole under "bean".
        intent.putExtra("bean",productServiceBean);
        context.startActivity(intent);
    }
//公共选择医院页面
    public static void startServiceChooseHospital(Activity activity,int requestCode) {
        // The caller chooses the request code, and the screen's result comes back through
        // onActivityResult with that code.
        activity.startActivityForResult(new Intent(activity, HospitalChooseActivity.class),requestCode);
    }
    public static void startServiceHospitallist(Context context) {
        context.startActivity(new Intent(context, HosListActivity.class));
    }
    public static void startServiceKeShi(Activity activity,int requestCode) {
        // As with the hospital chooser, the result comes back under the caller's request code.
        activity.startActivityForResult(new Intent(activity,
                SelectDepActivity.class),requestCode);
    }
    public static void startAuth(Activity activity,int type) {
        Intent intent = new Intent(activity, MineAuthUI.class);
        // "isAuth" is put as an int here, so MineAuthUI must read it with getIntExtra. A String
        // lookup would return null.
        intent.putExtra("isAuth", type);
        activity.startActivity(intent);
    }
    public static void startAuthIng(Activity activity) {
        activity.startActivity(new Intent(activity,MineAuthSuccessUI.class));
    }
    public static void startAuthIng(Activity activity,String isAuth) {
        // This overload adds the String "auth". When the one-argument overload opens the screen,
        // "auth" reads as null.
        activity.startActivity(new Intent(activity,MineAuthSuccessUI.class).putExtra("auth",isAuth));
    }
    public static void startSourceDetail(Activity activity,String id) {
        Intent intent = new Intent(activity, InquiryRegisterDetailsUI.class);
        // The id is sent as a String under "id".
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
    public static void startCommentDetail(Activity activity,String id) {
        Intent intent = new Intent(activity, CommentDetailsUI.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
//获取患者详情
    public static void startPatientDetail(Activity activity,String id) {
        // Builds exactly the same intent as startInquiryPatientDetail, so the two can be used
        // interchangeably.
        Intent intent = new Intent(activity, PatienetInfoAct.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
//进入问诊详情
    public static void startInquiryDetail(Activity activity,BeanPhoneDetail info) {
        Intent intent = new Intent(activity, ConditionDetailAct.class);
        // The Activity and Context overloads put the same "detailInfo" extra. They differ only in
        // the type of the object that launches the screen.
        intent.putExtra("detailInfo", info);
        activity.startActivity(intent);
    }
    public static void startInquiryDetail(Context context,BeanPhoneDetail info) {
        Intent intent = new Intent(context, ConditionDetailAct.class);
        intent.putExtra("detailInfo", info);
        context.startActivity(intent);
    }
    public static void startTextView(Context context,String source) {
        Intent intent = new Intent(context,ViewTextZQUI.class);
        // The text is sent as a String under "txt".
        intent.putExtra("txt",source);
        context.startActivity(intent);
    }

//    获取患者信息
    public static void startInquiryPatientDetail(Activity activity,String patientId) {
        Intent intent =new Intent(activity, PatienetInfoAct.class);
        intent.putExtra("id", patientId);
        activity.startActivity(intent);
    }
//    发布问诊详情
    public static void startPublishInquiryDetail(Activity activity,BeanPhoneDetail info) {
        Intent intent =new Intent(activity, InquiryIntroAct.class);
        intent.putExtra("detailInfo", info);
        // The Activity overload waits for a result under request code 1. The Context overload
        // below uses startActivity, so its caller gets nothing back.
        activity.startActivityForResult(intent,1);
    }
    //    发布问诊详情
    public static void startPublishInquiryDetail(Context context,BeanPhoneDetail info) {
        Intent intent =new Intent(context, InquiryIntroAct.class);
        intent.putExtra("detailInfo", info);
        context.startActivity(intent);
    }
//更新开药（未开处方）处方
    public static void startOpenDrugUpdate(Activity activity, String conId, String userName,
                                           String sex, String age, BeanPhoneDetail info)  {
        Intent intent =new Intent(activity, ImPrescribeInOpenActivity.class);
        // The consultation id travels under "arrangeInfoId". The patient fields, age included, are
        // Strings, so "patientAge" must be read as a String.
        intent.putExtra("arrangeInfoId",conId);
        intent.putExtra("patientName",userName);
        intent.putExtra("patientSex",sex);
        intent.putExtra("patientAge",age);
        intent.putExtra("BeanPhoneDetail",info);
        activity.startActivity(intent);
    }

    //更新开药（未开处方）处方
    public static void startOpenDrugUpdate(Activity activity, String conId, String userName,String sex, String age, SavePrescribeDetailBean info,BeanPhoneDetail beanPhoneDetail) {
        Intent intent =new Intent(activity, ImPrescribeInOpenActivity.class);
        intent.putExtra("arrangeInfoId", conId);
        intent.putExtra("patientName",userName);
        intent.putExtra("patientSex",sex);
        intent.putExtra("patientAge",age);
        // The only difference from the overload above is the added "prescribeDetailBean". When the
        // screen is opened through the other overload, that extra is absent and reads as null.
        intent.putExtra("prescribeDetailBean",info);
        intent.putExtra("BeanPhoneDetail",beanPhoneDetail);
        activity.startActivity(intent);
    }
//    在线处方
    public static void startOnlinePrescriptionActivity(Activity activity, String conId, String patientName,
                                                       String patientSex, String patientAge, String patientId, BeanPhoneDetail info) {
        Intent intent =new Intent(activity, OnlinePrescriptionActivity.class);
        // Uses the same keys as the ImPrescribeInOpenActivity launch, plus "patientId".
        intent.putExtra("arrangeInfoId",conId);
        intent.putExtra("patientName",patientName);
        intent.putExtra("patientSex",patientSex);
        intent.putExtra("patientAge",patientAge);
        intent.putExtra("patientId",patientId);
        intent.putExtra("BeanPhoneDetail",info);
        activity.startActivity(intent);

    }

    //更新开药（未开处方）处方
    public static void startOnlinePrescriptionActivity(Activity activity, String conId, String patientName,String patientSex, String patientAge, String patientId, SavePrescribeDetailBean info,BeanPhoneDetail beanPhoneDetail) {
        Intent intent =new Intent(activity, OnlinePrescriptionActivity.class);
        intent.putExtra("arrangeInfoId", conId);
        intent.putExtra("patientName",patientName);
        intent.putExtra("patientSex",patientSex);
        intent.putExtra("patientAge",patientAge);
        intent.putExtra("patientId", patientId);
        // As in the matching ImPrescribeInOpenActivity overload, the saved prescription bean is
        // the only extra this overload adds.
        intent.putExtra("prescribeDetailBean",info);
        intent.putExtra("BeanPhoneDetail",beanPhoneDetail);
        activity.startActivity(intent);

    }

//    预览处方信息
    public static void startPreviewInquiryDate(Activity activity,BeanPhoneDetail info,String illName) {
        Intent intent =new Intent(activity, ylCfzActivity.class);
        intent.putExtra("detailInfo", info);
        // illName travels under "ill" next to the detail bean.
        intent.putExtra("ill",illName);
        activity.startActivity(intent);
    }
    public static void startPreviewInquiryUpdateDate(Activity activity, BeanCfDetail beanCfDetail,String illName) {
        Intent intent =new Intent(activity, ylCfzUpdateActivity.class);
        // The update preview receives the prescription bean under "cfDetail" instead of
        // "detailInfo", with "ill" unchanged.
        intent.putExtra("cfDetail", beanCfDetail);
        intent.putExtra("ill",illName);
        activity.startActivity(intent);
    }
//    选择药品
    public static void startChooseDrugActivity(Activity activity, String consultaionId, String hospitalId, String hospitalCode, ArrayList<ImOpenDrugsDetailBean> drugList) {
        Intent intent =new Intent(activity, ChooseDrugsActivity.class);
        // The consultation id goes under "conId", and the hospital id and code go under
        // "drugStoreTenantId" and "drugStoreTenantCode".
        intent.putExtra("conId",consultaionId);
        intent.putExtra("drugStoreTenantId",hospitalId);
        intent.putExtra("drugStoreTenantCode",hospitalCode);
        // The ArrayList is stored as a Serializable extra, so every element must be serializable
        // when the intent is delivered.
        intent.putExtra("drugList",drugList);
        // The result comes back under request code 1, the same code
        // startPublishInquiryDetail(Activity) uses.
        activity.startActivityForResult(intent,1);
    }

    public static void startChooseDrugActivity(Activity activity,BeanPhoneDetail beanPhoneDetail) {
        Intent intent =new Intent(activity, ChooseDrugsActivity.class);
        // getBizArrangeInfo().getId() is evaluated before the launch, so a null bean or a null
        // arrange info throws NullPointerException here. This overload sends only "conId" and
        // expects no result.
        intent.putExtra("conId",beanPhoneDetail.getBizArrangeInfo().getId());
        activity.startActivity(intent);
    }
    public static void startChooseDrugCfActivity(Activity activity, BeanCfDetail beanCfDetail) {
        Intent intent =new Intent(activity, ChooseDrugsActivity.class);
        // Reads the bean's conId field directly, so a null bean throws before anything starts.
        intent.putExtra("conId",beanCfDetail.conId);
        activity.startActivity(intent);
    }

//    获取患者病例信息
    public static void startHisListActivity(Activity activity,BeanPhoneDetail beanPhoneDetail) {
        Intent intent =new Intent(activity, GetHisCfListActivity.class);
        // The whole detail bean is passed under "detailInfo".
        intent.putExtra("detailInfo",beanPhoneDetail);
        activity.startActivity(intent);
    }

//    获取处方详情
    public static void startHaoOrHisDetailById(Context activity,String cfId) {
        // Despite its name, the parameter accepts any Context. The prescription id goes under
        // "detailInfoId".
        Intent intent = new Intent(activity, GetImChatCfDetailActivity.class);
        intent.putExtra("detailInfoId", cfId);
        activity.startActivity(intent);
    }
    //    获取处方详情
    public static void startHaoOrHisDetailByYaoShi(Context activity,String cfId,String isBack) {
        Intent intent = new Intent(activity, GetImChatCfDetailActivity.class);
        intent.putExtra("detailInfoId", cfId);
        // isBack is stored under "doctor". The two-argument overload leaves it out, so the target
        // reads null for "doctor" in that case.
        intent.putExtra("doctor", isBack);
        activity.startActivity(intent);
    }
    //   我的处方订单
    public static void startMyListOrder(Context activity) {
        activity.startActivity(new Intent(activity, MyCfInquiryAct.class));
    }
//    预览处方图片
    public static void startInquiryDetailActivity(Context activity,String cfId) {
        Intent intent =new Intent(activity, MyCfDetailImageActivity.class);
        // The prescription id is sent under "prescribeId".
        intent.putExtra("prescribeId",cfId);
        activity.startActivity(intent);
    }
    //    预览好大夫问诊
    public static void startListHaoDetailActivity(Context activity, String cfId, String hosptailName, String tochannel) {
        Intent intent =new Intent(activity, MyHaoInquiryDetailActivity.class);
        // The keys do not match the parameter names: cfId goes as "conId", hosptailName as "type",
        // and tochannel as "tochannel".
        intent.putExtra("conId",cfId);
        intent.putExtra("type",hosptailName);
        intent.putExtra("tochannel",tochannel);
        activity.startActivity(intent);
    }
    public static void startConfirmSignActivity(Context activity, String visitId, String iMEI) {
        Intent intent = new Intent(activity, YzActivity.class);
        // iMEI is stored under "pid" and visitId under "visitID". Extra keys are case-sensitive,
        // so the target must use exactly "visitID".
        intent.putExtra("pid",iMEI);
        intent.putExtra("visitID",visitId);
        activity.startActivity(intent);
    }
    public static void startMallAct(Activity activity, String consultId,
                                    ChatSessionDate chatSessionDate) {
        Intent intent = new Intent(activity, ImMedMallActivity.class);
        // The consultation id goes under "consultaid" and the session bean under "sessionDate".
        intent.putExtra("consultaid", consultId);
        intent.putExtra("sessionDate", chatSessionDate);
        activity.startActivity(intent);
    }
    public static void startMallDrugAct(Activity activity, String hosptailId, String orderId,
                                        ChatSessionDate chatSessionDate) {
        Intent intent1 = new Intent(activity, ImMedzhongyaoMallActivity.class);
        intent1.putExtra("hospitalId", hosptailId);
        // orderId is sent under "consultaid", the same key startMallAct uses for consultId. The
        // result returns under request code 17.
        intent1.putExtra("consultaid", orderId);
        intent1.putExtra("sessionDate", chatSessionDate);
        activity.startActivityForResult(intent1, 17);
    }
        public static void startGroupMemberImDetail(Activity activity , String teamId){
        Intent intent =new  Intent(activity, GroupInquiryMemberActivity.class);
        // The team id is sent as a String under "teamId".
        intent.putExtra("teamId", teamId);
        activity.startActivity(intent);
    }

//群聊有数据
public static void startGroupChatImDetail(Activity activity, String teamId, String sessionId, GroupImRecordsBean groupImRecordsBean) {
    // The team id, session id and the group record bean each go under their own key for the group
    // chat screen.
    Intent busISend =new Intent(activity, GroupInquiryImActivity.class);
    busISend.putExtra("teamId", teamId);
    busISend.putExtra("sessionId", sessionId);
    busISend.putExtra("groupBean", groupImRecordsBean);
    activity.startActivity(busISend);
}

    //选择诊断
    public static void startZD(Activity activity) {
        // The diagnosis picker reports back under request code 0.
        activity.startActivityForResult(
                new Intent(activity, zdResult.class), 0);
    }
    public static void startImCommentDetail(Context activity,String id) {
        Intent intent2 = new Intent(activity, ImCommentActivity.class);
        // The comment id is sent under "commentId".
        intent2.putExtra("commentId", id);
        activity.startActivity(intent2);
    }
//问题反馈
public static void startFeedBack(Context context,String id,String consultId) {
    Intent intent2 = new Intent(context, MineFeedBackUI.class);
    intent2.putExtra("groupId", id);
    // id is stored under "groupId" and consultId under "title", so the feedback screen finds the
    // consultation id by reading "title".
    intent2.putExtra("title", consultId);
    context.startActivity(intent2);
}

    //    直接打电话
    public static void callPhone(Context activity, String phone) {
        // TextUtils.isEmpty is true for both null and "". In either case a toast is shown and no
        // intent is fired.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("电话号码不能为空！");
        } else {
            Intent intent = new Intent();
            // ACTION_CALL places the call directly instead of opening the dialer. Android requires
            // the CALL_PHONE permission to be granted at runtime for it, otherwise startActivity
            // throws SecurityException.
            intent.setAction(Intent.ACTION_CALL);
            // The number is used exactly as given, so "123" becomes the URI "tel:123".
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        }
    }

}
