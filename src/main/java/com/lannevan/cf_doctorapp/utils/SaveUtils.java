/*
 * Stores login session data and small app flags through SPYIBaiShunUtils. A global
 * "current_userID" entry names the active user, and that user's token, authorities and profile are
 * written with the overloads that take this id. SaveUserToken sets that pointer, so it has to run
 * before SaveUserInfo, put/get, hasAuthority and the certification methods, which all read the
 * pointer and give up when it is empty. checkCurrentUserId moves values kept under flat global
 * keys into the per-id layout, and notification history is handed to NotifyHistoryCacheUtils.
 * SaveBitmapImage renders a View into a file on a background thread and reports back through
 * OnDataFinishedListener; most other methods swallow exceptions and return fixed fallbacks.
 */
package com.lannevan.cf_doctorapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.lanraro.networklibs.saveutil.MmkvYiBaiShunUtils;
import com.lanraro.networklibs.saveutil.SPYIBaiShunUtils;
import com.qiniu.android.utils.StringUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.lannevan.cf_doctorapp.db.database.NotifyHistoryCacheUtils;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.login.bean.Authority;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.login.bean.LoginEntityBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaveUtils {
	
	public static String CONFIG = "cf_patient_app";
	public static String CONFIG2 = "cf_patient_app2";

	/**
	 * Initialises both backing stores with the context; every other method here reads or writes
	 * through SPYIBaiShunUtils, so this has to run first.
	 */
	public static void init(Context context){
		SPYIBaiShunUtils.init(context);
		MmkvYiBaiShunUtils.init(context);
	}

	/** 保存登录用户id，token **/
	public synchronized static boolean SaveUserToken(LoginEntityBean tokenBean) {
		// The pointer is written first, then each field under the new id; if a later write throws,
		// the method returns false but the keys already written stay in place.
		try {
			SPYIBaiShunUtils.putString("current_userID",tokenBean.userId);
			SPYIBaiShunUtils.putString(tokenBean.userId, "user_Id", tokenBean.userId);
			SPYIBaiShunUtils.putString(tokenBean.userId, "paient_token", tokenBean.access_token);
			SPYIBaiShunUtils.putString(tokenBean.userId, "accountId", tokenBean.accountId);
			SPYIBaiShunUtils.putString(tokenBean.userId, "refresh_token", tokenBean.refresh_token);
			SPYIBaiShunUtils.putString(tokenBean.userId, "phoneauth", tokenBean.mobile);
			// Authorities are stored as a JSON array of single-field objects, e.g. roles A and B
			// become [{"authority":"A"},{"authority":"B"}], which is the shape hasAuthority parses
			// back.
			JSONArray jsonArray = new JSONArray();
			for (Authority authority : tokenBean.authorities) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("authority",authority.getAuthority());
				jsonArray.put(jsonObject);
			}
			SPYIBaiShunUtils.putString(tokenBean.userId, "authorities", jsonArray.toString());
			return true;
		} catch (Exception e) {
		}
		return false;
	}
	/** 环信异常退出 **/
	public static void SaveHxToken(boolean b) {
		try {
			SPYIBaiShunUtils.putBoolean("token",b);
		} catch (Exception e) {
		}
	}
	/** 环信异常退出 **/
	public static boolean getHxToken() {
		try {
			// The stored flag defaults to false when the key was never written; only a throwing
			// read reaches the fallback below.
			return SPYIBaiShunUtils.getBoolean("token",false);
		} catch (Exception e) {
		}
		// A failed read is reported as true, the opposite of the unset default.
		return true;
	}
	/** 版本更新标识 **/
	public static void SaveIsAlreadyUpdate(boolean b) {
		try {
			SPYIBaiShunUtils.putBoolean("is_update",b);
		} catch (Exception e) {
		}
	}
	/** 版本更新标识 **/
	public static boolean getIsAlreadyUpdate() {
		try {
			return SPYIBaiShunUtils.getBoolean("is_update",false);
		} catch (Exception e) {
		}
		// Same pattern as getHxToken: false when unset, true only if the read throws.
		return true;
	}

	/** 记录已经提示过的通知 **/
	public static boolean SaveIsAlreadyNotice(String str) {
		try {
			// The result comes straight from NotifyHistoryCacheUtils; if that call throws, the
			// method still reports true.
			return NotifyHistoryCacheUtils.getInstance().addNotifyHistory(str);
		} catch (Exception e) {
		}
		return true;
	}

	/** 删除所有通知 **/
	public static boolean DeleteAllNotice() {
		try {
			return NotifyHistoryCacheUtils.getInstance().deleteAllNotifyPrescribe();
		} catch (Exception e) {
		}
		return true;
	}

	/** 存在已经提示过的通知 true表示提示过 **/
	public static boolean getIsAlreadyNotice(String str) {
		try {
			return NotifyHistoryCacheUtils.getInstance().hasAlreadyNotifyPrescribe(str);
		} catch (Exception e) {
		}
		// A lookup that throws reports the notice as already shown.
		return true;
	}


	/** 保存实名认证code **/
	public static void SaveCertificationCode(LoginEntityBean userInfo, boolean b) {
		try {
			// Uses the bean's own userId rather than the current_userID pointer, so it can run
			// before the pointer is set.
			SPYIBaiShunUtils.putBoolean(userInfo.userId, "certificationByUserId",b);
		} catch (Exception e) {
		}
	}

	/** 保存实名认证code **/
	public static void SaveCertificationCodeByUserId(boolean b) {
		try {
			String userID = SPYIBaiShunUtils.getString("current_userID","");
			Logger.e("userID="+userID);
			// With no current user nothing is written, so this only takes effect after
			// SaveUserToken or checkCurrentUserId has set the pointer.
			if(StringUtils.isNullOrEmpty(userID)){
				return;
			}
			SPYIBaiShunUtils.putBoolean(userID, "certificationByUserId",b);
		} catch (Exception e) {
		}
	}

	/** 获取实名认证code **/
	public static boolean getCertificationCode() {
		try {
			String userID = SPYIBaiShunUtils.getString("current_userID","");
			Logger.e("userID="+userID);
			// No current user means not certified; an unset flag under a known user is also false.
			if(StringUtils.isNullOrEmpty(userID)){
				return false;
			}
			return SPYIBaiShunUtils.getBoolean(userID, "certificationByUserId",false);
		} catch (Exception e) {
		}
		return false;
	}

	/****
	 * 判断角色 RBC
	 * @param role
	 * @return
	 */
	public static boolean hasAuthority(String role){
		try {
			String userID = SPYIBaiShunUtils.getString("current_userID","");
			if(StringUtils.isNullOrEmpty(userID)){
				return false;
			}
			// Reads the JSON written by SaveUserToken and compares each "authority" with an exact,
			// case-sensitive equals, e.g. stored [{"authority":"doctor"}] gives true for "doctor"
			// and false for "Doctor".
			String authorities = SPYIBaiShunUtils.getString(userID,"authorities","");
			if(authorities!=""){
				JSONArray jsonArray = new JSONArray(authorities);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if(jsonObject.getString("authority").equals(role)){
						return true;
					}
				}
			}
		}catch (Exception e){
			// Malformed JSON or a missing "authority" field lands here and yields false.
			Logger.e("e="+e.getMessage());
		}
		return false;
	}

	/****
	 * 判断角色 RBC
	 * @param role
	 * @return
	 */
	public static boolean hasRole(String role,List<Authority> authorities){
		try {
			// Works on a list the caller passes in instead of the stored JSON; a null list or a
			// null authority string throws and is caught, giving false.
			for (Authority authority : authorities) {
				if(authority.getAuthority().equals(role)){
					return true;
				}
			}
		}catch (Exception e){
		}
		return false;
	}

	/** 校验随机类 **/
	public static void saveRandomStr(String str) {
		try {
			SPYIBaiShunUtils.putString("randomStr",str);
		} catch (Exception e) {
		}
	}
	/** 校验随机类 **/
	public static String getRandomStr() {
		try {
			// When nothing has been saved, the default is the current time in milliseconds, so
			// repeated calls before saveRandomStr return different values.
			return SPYIBaiShunUtils.getString("randomStr","" + System.currentTimeMillis());
		} catch (Exception e) {
		}
		return "";
	}

	/** 登录类型 **/
	public static void saveLoginTypeStr(String str) {
		try {
			SPYIBaiShunUtils.putString("loginType",str);
		} catch (Exception e) {
		}
	}
	/** 登录类型 **/
	public static String getLoginTypeStr() {
		try {
			// "sms" is both the unset default and the error fallback.
			return SPYIBaiShunUtils.getString("loginType","sms");
		} catch (Exception e) {
		}
		return "sms";

	}

	/** 登录判断 **/
	public static boolean isLogin(Context context) {
		try {
			String userID = SPYIBaiShunUtils.getString("current_userID","");
			// The user id is sent to the log and crash reporter on every call, even when empty.
			LogRecordManager.getInstance().interfaceLogRecord("userID="+userID);
			CrashReport.putUserData(context, "userID", userID);
			CrashReport.setUserId(userID);
			if(StringUtils.isNullOrEmpty(userID)){
				return false;
			}
			String token = SPYIBaiShunUtils.getString(userID, "paient_token","");
			// 只记录token是否存在，不记录token内容
			String tokenState = StringUtils.isBlank(token) ? "empty" : "present";
			LogRecordManager.getInstance().interfaceLogRecord("token="+tokenState);
			CrashReport.putUserData(context, "token", tokenState);
			if (StringUtils.isBlank(token)) {
				return false;
			} else{
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/** 判断当前是否登录 不存在则取旧数据进行转存 **/
	public synchronized static void checkCurrentUserId(){
		// Runs the migration only when there is no pointer yet; this first read is outside the
		// try.
		String userID = SPYIBaiShunUtils.getString("current_userID","");
		Logger.e("user="+userID);
		if(StringUtils.isNullOrEmpty(userID)){
			try {
				// Without a legacy flat "user_Id" there is nothing to migrate.
				if(StringUtils.isNullOrEmpty(SPYIBaiShunUtils.getString("user_Id"))){
					return;
				}
				userID = SPYIBaiShunUtils.getString("user_Id");
				SPYIBaiShunUtils.putString("current_userID",userID);
				SPYIBaiShunUtils.putString(userID, "user_Id", userID);
				// Copies the six flat session values under the legacy id, the same keys
				// SaveUserToken writes.
				SPYIBaiShunUtils.putString(userID, "paient_token",
						SPYIBaiShunUtils.getString("paient_token"));
				SPYIBaiShunUtils.putString(userID, "accountId",
						SPYIBaiShunUtils.getString("accountId"));
				SPYIBaiShunUtils.putString(userID, "refresh_token",
						SPYIBaiShunUtils.getString("refresh_token"));
				SPYIBaiShunUtils.putString(userID, "phoneauth",
						SPYIBaiShunUtils.getString("phoneauth"));
				SPYIBaiShunUtils.putString(userID, "authorities",
						SPYIBaiShunUtils.getString("authorities"));
				// Blanking the flat keys makes the check above return early on later calls, so the
				// migration happens once.
				SPYIBaiShunUtils.putString("user_Id","");
				SPYIBaiShunUtils.putString("paient_token","");
				SPYIBaiShunUtils.putString("accountId","");
				SPYIBaiShunUtils.putString("refresh_token","");
				SPYIBaiShunUtils.putString("phoneauth","");
				SPYIBaiShunUtils.putString("authorities","");
			}catch (Exception e){

			}
		}
	}

	public static void saveLat(Context context, String l) {
		try {
			SPYIBaiShunUtils.putString("lat",l);
		} catch (Exception e) {
		}

	}

	/** 获取用户所在纬度。
	 * "lat"默认值为"39.826696"*/
	public static String getLat(Context context) {
		try {
			// When "lat" was never saved, the fixed default string is returned; the empty string
			// below is returned only if the read throws.
			return SPYIBaiShunUtils.getString("lat","39.826696");
		} catch (Exception e) {

		}
		return "";
	}

	public static void saveLon(Context context, String l) {
		try {
			SPYIBaiShunUtils.putString("lon",l);
		} catch (Exception e) {
		}

	}

	/** 获取用户所在经度。
	 * "lon"默认值为"116.296707"*/
	public static String getLon(Context context) {
		try {
			return SPYIBaiShunUtils.getString("lon","116.296707");
		} catch (Exception e) {
		}
		return "";
	}

	/** 保存用户信息 **/
	public synchronized static boolean SaveUserInfo(BeanUserInfo info){
		try {
			CrashReport.setUserId(info.userId);
			if (info == null)
				return false;
			// Fields are written under the current pointer, not under info.userId, so
			// SaveUserToken must have run first; with no pointer nothing is saved and the result
			// is false.
			String userID = SPYIBaiShunUtils.getString("current_userID","");
			if(userID.equals("")){
				return false;
			}
			SPYIBaiShunUtils.putString(userID, "nick_Name", info.nickName);
			SPYIBaiShunUtils.putString(userID, "real_Name", info.realName);
			SPYIBaiShunUtils.putString(userID, "user_Name", info.userName);
			SPYIBaiShunUtils.putString(userID, "idCard", info.idCard);
			SPYIBaiShunUtils.putString(userID, "number", info.number);
			SPYIBaiShunUtils.putString(userID, "birth_day", info.birthday);
			SPYIBaiShunUtils.putString(userID, "hospital_Id", info.hospitalId);
			SPYIBaiShunUtils.putString(userID, "hospitalName", info.hospitalName);
			SPYIBaiShunUtils.putString(userID, "depart_Id", info.departId);
			SPYIBaiShunUtils.putString(userID, "departName", info.departName);
			// info.userId is stored as "user_Id" inside the pointer's data, which is the key
			// ShareUmTools reads back through get.
			SPYIBaiShunUtils.putString(userID, "user_Id", info.userId);
			SPYIBaiShunUtils.putString(userID, "hx_Id", info.hxId);
			SPYIBaiShunUtils.putString(userID, "user_Img", info.userImg);
			SPYIBaiShunUtils.putString(userID, "txImUserId", info.txImUserId);
			SPYIBaiShunUtils.putString(userID, "moblie_id", info.mobile);
			SPYIBaiShunUtils.putString(userID, "title", info.title);
			SPYIBaiShunUtils.putString(userID, "duty", info.duty);
			SPYIBaiShunUtils.putString(userID, "teach", info.teach);
			SPYIBaiShunUtils.putString(userID, "titleCode", info.titleCode);
			SPYIBaiShunUtils.putString(userID, "dutyCode", info.dutyCode);
			SPYIBaiShunUtils.putString(userID, "teachCode", info.teachCode);
			SPYIBaiShunUtils.putString(userID, "accountMobile", info.accountMobile);
			SPYIBaiShunUtils.putString(userID, "unionid", info.unionId);
			SPYIBaiShunUtils.putString(userID, "authStatus", info.authStatus);
			SPYIBaiShunUtils.putString(userID, "jpushId", info.jpushId);
			SPYIBaiShunUtils.putString(userID, "doctorRole", info.doctorRole);
		} catch (Exception e) {
			// An exception partway leaves the earlier fields written and returns false.
			Logger.e("Exception="+e.getMessage());
			return false;
		}
		return true;
	}
	
	/** 清除用户信息 **/
	public static boolean clearUserInfo() {
		try {
			String userID = SPYIBaiShunUtils.getString("current_userID","");
			if (StringUtils.isNullOrEmpty(userID)) {
				return false;
			}
			// Drops the user's data, then blanks the pointer, so isLogin returns false afterwards.
			SPYIBaiShunUtils.clear(userID);
			SPYIBaiShunUtils.putString("current_userID","");
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/** 保存是否第一次登录 **/
	public static void saveIsFirstLogin(boolean b) {
		try {
			SPYIBaiShunUtils.putBoolean("is_first",b);
		} catch (Exception e) {
		}
	}

	/** 是否第一次登录 **/
	public static boolean getIsFirstLogin() {
		try {
			// Reports true until saveIsFirstLogin stores a value.
			return SPYIBaiShunUtils.getBoolean("is_first",true);
		} catch (Exception e) {
		}
		return true;
	}


	public static void put(Context context, String key,
			Object object) {
		try {
			String userID = SPYIBaiShunUtils.getString("current_userID","");
			if (StringUtils.isNullOrEmpty(userID)) {
				return;
			}
			// The runtime type picks the typed setter, e.g. 30 is stored with putInt, while a
			// Double 1.5 falls to the last branch and is saved as the string "1.5".
			if (object instanceof String) {
				SPYIBaiShunUtils.putString(userID,key,(String) object);
			} else if (object instanceof Integer) {
				SPYIBaiShunUtils.putInt(userID,key,(Integer) object);
			} else if (object instanceof Boolean) {
				SPYIBaiShunUtils.putBoolean(userID,key,(Boolean) object);
			} else if (object instanceof Float) {
				SPYIBaiShunUtils.putFloat(userID,key,(Float) object);
			} else if (object instanceof Long) {
				SPYIBaiShunUtils.putLong(userID,key,(Long) object);
			} else {
				SPYIBaiShunUtils.putString(userID,key,object.toString());
			}
		} catch (Exception e) {
		}
	}

	public synchronized static Object get(Context context, String key,
			Object defaultObject) {
		try {
			String userID = SPYIBaiShunUtils.getString("current_userID","");
			if (StringUtils.isNullOrEmpty(userID)) {
				return null;
			}
			// The type of defaultObject picks the getter and the return type, e.g. get(ctx, "age",
			// 0) gives an Integer. The result is null when there is no current user, when the
			// default is another type, or when the read throws.
			if (defaultObject instanceof String) {
				return SPYIBaiShunUtils.getString(userID,key,(String) defaultObject);
			} else if (defaultObject instanceof Integer) {
				return SPYIBaiShunUtils.getInt(userID,key,(Integer) defaultObject);
			} else if (defaultObject instanceof Boolean) {
				return SPYIBaiShunUtils.getBoolean(userID,key,(Boolean) defaultObject);
			} else if (defaultObject instanceof Float) {
				return SPYIBaiShunUtils.getFloat(userID,key,(Float) defaultObject);
			} else if (defaultObject instanceof Long) {
				return SPYIBaiShunUtils.getLong(userID,key,(Long) defaultObject);
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 保存当前屏幕的截图为图片用于转发
	 * @param name  保存的文件名字
	 * @param v     需要保存成图片的控件
	 */
	public static void saveBitmap(String name,View v,int bitmapHeight,int bitmapWidth,final OnDataFinishedListener l){
		// AsyncTask.execute has to be called on the main thread; the result message reaches l on
		// that thread.
		new SaveBitmapImage(name,v,bitmapHeight,bitmapWidth,l).execute();
	}

	/**
	 * Shares myCaptureFile between doInBackground, which sets it, and onPostExecute, which hands
	 * it to the listener on success.
	 */
	public static class SaveBitmapImage extends AsyncTask<String,Void,String>{
		String name = "";
		int height;
		int width;
		View bitmapView;
		File myCaptureFile;
		OnDataFinishedListener l;

		/**
		 * The constructor takes height before width, matching saveBitmap's parameter order.
		 */
		public SaveBitmapImage(String name,View bitmapView,int bitmapHeight,int bitmapWidth,OnDataFinishedListener l){
			this.name = name;
			this.bitmapView = bitmapView;
			this.l = l;
			height = bitmapHeight;
			width = bitmapWidth;
		}

		@Override
		protected String doInBackground(String... params) {
			String msg = "";
			try {
				bitmapView.setDrawingCacheEnabled(true);
				bitmapView.setDrawingCacheQuality(1024*1024);
				bitmapView.setDrawingCacheBackgroundColor(Color.WHITE);
				// The view is laid out to exactly width×height and drawn onto a white ARGB_8888
				// canvas, so areas it leaves undrawn stay white.
				Bitmap bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawColor(Color.WHITE);
				bitmapView.layout(0,0,width,height);
				bitmapView.draw(canvas);
				if(bitmap==null){
					Log.i("SaveBitmap", "savePicture: ------------------图片为空------");
					return  "保存失败:截取图片失败";
				}

				// The name is the external storage root plus the millisecond time, "_", name and
				// ".png", e.g. name "card" at time 123 gives "123_card.png".
				myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath()+File.separator+new Date().getTime()+"_"+name+".png");
				try {
					if(!myCaptureFile.exists()){
						myCaptureFile.createNewFile();
					}
					BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
					// Quality 100 is the highest compression quality setting.
					bitmap.compress(Bitmap.CompressFormat.JPEG,100,bos);
					bos.flush();
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
					// The IOException message is prefixed so onPostExecute routes it to
					// onDataFailed.
					return "保存失败:"+e.getMessage();
				}
				// Reached only after the file was written without an IOException.
				msg = "保存成功:"+myCaptureFile.getAbsolutePath();
			} catch (Exception e) {
				msg = "保存失败:"+e.getMessage();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String msg) {
			// Runs on the main thread after the background work, releasing the view's drawing
			// cache before the listener is told.
			bitmapView.destroyDrawingCache();
			if(l==null)
				return;
			// Every path returns a non-empty message; failure texts carry the failure prefix and
			// are routed to onDataFailed.
			if(StringUtil.isEmpty(msg) || msg.startsWith("保存失败")){
				l.onDataFailed(msg);
			}else{
				l.onDataSuccessfully(msg,myCaptureFile);
			}
		}
	}

	/**
	 * Success receives the "保存成功:" message with the absolute path and the written file; failure
	 * receives the message with the "保存失败" prefix.
	 */
	public interface OnDataFinishedListener{
		void onDataSuccessfully(String msg,File myCaptureFile);
		void onDataFailed(String message);
	}
}
