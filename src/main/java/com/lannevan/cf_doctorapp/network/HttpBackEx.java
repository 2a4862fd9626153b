/*
 * Like HttpBack, but the list success form also receives a key string.
 */
package com.lannevan.cf_doctorapp.network;

import java.util.ArrayList;

public interface HttpBackEx <T> {
	public void onSuccess(String keyStr,ArrayList<T> datas);
	public void onSuccess(T data);
	public void onSuccess(String data);
	public void onFailure(String errno,String errmsginfo);
}
