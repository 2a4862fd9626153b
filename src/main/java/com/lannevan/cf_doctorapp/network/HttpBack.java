/*
 * Request callback: success as list, object or text; failure as code and message.
 */
package com.lannevan.cf_doctorapp.network;

import java.util.ArrayList;

public interface HttpBack <T> {
	public void onSuccess(ArrayList<T> datas);
	public void onSuccess(T data);
	public void onSuccess(String data);
	public void onFailure(String errno,String errmsginfo);
}
