package com.lannevan.cf_doctorapp.login.loginMvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

/**
 * 登录Contract
 */
public class LoginContract {
    /**
     * View side of login; every call arrives on the main thread because the model observes results
     * there.
     */
    public interface ILoginView{
        void showDialog();
        void hideDialog();
         void showErrorMess(String errorMess);
        //type方便根据不同接口返回作出状态显示
         void setData(Object data, int type);
         void authCheckSmsCode();
    }
    /**
     * Network side of login; every method reports through the given callback instead of returning
     * a value, and network failures are reduced to one fixed message.
     */
    public interface ILoginModel{
        /**
         * 安全登录短信验证码的接口
         * @param context
         * @param phone
         * @param smsCode
         * @param type
         * @param callBack
         */
       void checkSmsCode( Context context, String phone, String smsCode, String type, GetDataCallBack
               callBack);
        /**
         * 校验短信验证码
         * @param context
         * @param phone
         * @param type
         * @param smsCode
         * @param callBack
         */
        void  verifyCodeResult(Context context,String phone,String type,String smsCode,GetDataCallBack callBack);


        /**
         * 第三方登录获取token
         * @param context
         */
        void thridLogin(Context context,String code,String thirdType, GetDataCallBack callBack);

        /**
         * 微信发送短信验证码
         * @param context
         * @param phone
         * @param wxId
         * @param unionId
         * @param openId
         * @param nickName
         * @param callBack
         */
        void sendWxCode(Context context,String phone, String wxId, String unionId, String openId, String nickName, GetDataCallBack callBack);

        /**
         * 发送短信验证码
         * @param context
         * @param phone
         * @param unionId
         * @param openId
         * @param nickName
         * @param callBack
         */
        void sendCode(Context context,String phone, String unionId, String openId, String nickName, GetDataCallBack callBack);

        /**
         * 验证码登录
         * @param context
         * @param phone
         * @param smsCode
         * @param callBack
         */
        void loginForCode(Context context,String phone, String smsCode,GetDataCallBack callBack);

        /**
         * The new password is encrypted before sending; phone and smsCode go as plain JSON fields.
         */
        void updatePass( Context context, String phone, String smsCode, String newPassword, GetDataCallBack callBack);

        /**
         * 微信注册
         * @param context
         * @param openId
         * @param nickName
         * @param headImage
         * @param gender
         * @param phone
         * @param smsCode
         * @param callBack
         */
        void thridRegister(Context context,String openId, String nickName, String headImage, String gender, String phone,
                String smsCode, GetDataCallBack callBack);
        /**
         * 微信注册(合并接口)
         * @param context
         * @param openId
         * @param nickName
         * @param headImage
         * @param gender
         * @param phone
         * @param smsCode
         * @param callBack
         */
        void thridWxRegister(Context context,String openId, String nickName, String headImage, String gender, String phone,
                           String smsCode, GetDataCallBack callBack);

        /**
         * 账号密码登录
         * @param context
         * @param phone
         * @param password
         * @param callBack
         */
        void accountLogin( Context context, String phone, String password, GetDataCallBack callBack);

        /**
         * 本机号码一键登录: the one-click SDK's token for the phone's number
         */
        void oneClickLogin(Context context, String token, GetDataCallBack callBack);

        void getUserInfo(Context context,GetDataCallBack callBack);

        /***
         * 根据unionId判断当前第三方登录用户是否已绑定手机号
         *
         * @param context
         * @param unionId
         * @param callBack
         */
        void isWxBindPhone(Context context,String unionId,GetDataCallBack callBack);
    }

    /**
     * Presenter mirrors the model without callbacks; it supplies its own and forwards results to
     * the view.
     */
    public interface ILoginPresenter{
        void checkSmsCode( Context context, String phone, String smsCode, String type);

        void verifyCodeResult(Context context,String phone,String type,String smsCode);

        void thridLogin(Context context,String code,String thirdType);

        /**
         * Corresponds to sendWxCode in the model despite the different name.
         */
        void sendWxBindCode(Context context,String phone, String wxId, String unionId, String openId, String nickName);

        void sendCode(Context context,String phone, String unionId, String openId, String nickName);

        void loginForCode(Context context,String phone, String smsCode);

        void updatePass(Context context, String phone, String smsCode, String newPassword);

        void thridRegister(Context context,String openId, String nickName, String headImage, String gender, String phone,
                String smsCode);

        void accountLogin(Context context, String phone, String password);

        void oneClickLogin(Context context, String token);

        void getUserInfo(Context context);

        void isWxBindPhone(Context context,String unionId);


    }
}
