// Stand-in for the Easemob (Hyphenate) IM SDK: the callback of asynchronous calls that return a value.
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
