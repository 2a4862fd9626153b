/*
 * Builds Retrofit instances whose OkHttp clients stamp a fixed set of headers onto every outgoing
 * request, one factory method per kind of server call. Each factory builds a fresh OkHttpClient
 * with two application interceptors: an anonymous one that adds headers, then a
 * ResponseInterceptor. It then wraps that client in a Retrofit with the base URL from baseUrl(), a
 * string/scalar converter and an RxJava call adapter. The factories differ mainly in which headers
 * they send and how they choose the Authorization value: the saved "paient_token" as a Bearer
 * value, the ConstantUtils.AUTH constant, or no Authorization header at all. Every factory
 * overwrites the shared static retrofit field and returns it, so nothing is reused between calls.
 */
package com.lannevan.cf_doctorapp.utils;

import com.blankj.utilcode.util.StringUtils;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.net.ResponseInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtils {
	/**
	 * Used only by getInstanceSession, for its connect and write timeouts; every other factory
	 * connects with CONN_TIMEOUT.
	 */
	private static final int CONN_TIMEOUT_START = 4;//连接超时时间 单位秒
	private static final int CONN_TIMEOUT = 10;//连接超时时间 单位秒
	/**
	 * Passed with TimeUnit.MINUTES, so a read may stall for up to an hour before OkHttp gives up.
	 */
	private static final int READ_TIMEOUT = 60;//读取超时时间 单位：分钟
	/**
	 * Private so the class cannot be instantiated; all access goes through the static factories.
	 */
	private RetrofitUtils() {        //构造方法必须得私有化
    }
	/**
	 * Shared by all factories: each one sets it to null, rebuilds it and returns it, so it only
	 * ever holds the instance from the most recent factory call.
	 */
	private static Retrofit retrofit;

	/** The server address: the "app.server" setting, or the app's own host when it is not set. */
	public static String baseUrl() {
		// The value is read on every factory call, so changing the system property affects only
		// instances built afterwards. If the value has a path, Retrofit requires it to end in "/",
		// or the baseUrl(...) call in a factory throws IllegalArgumentException.
		return System.getProperty("app.server", "https://app.hospital.example");
	}

	/**
	 * @return 用于获取普通接口数据   Retrofit省略了创建call的过程

	 */


	public static Retrofit getInstance() {
		// Cleared and rebuilt on every call, so each caller gets a new OkHttpClient and Retrofit
		// with their own connection pool rather than a cached one.
		retrofit = null;
		// Added after the header interceptor, and OkHttp runs application interceptors in the
		// order they are added, so this one sees the request after the headers have been attached.
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						// The header lambda runs once per request, not once per build, so a token
						// saved after this instance was created still applies to later requests.
						Request build = null;
						String auth;
						// The auth value is chosen per request. If the saved token is null, empty
						// or only whitespace, ConstantUtils.AUTH is sent. Otherwise "Bearer " plus
						// the raw token is sent; for example, "abc" gives "Bearer abc".
						if (StringUtils.isTrimEmpty((String) SaveUtils.get(
								Mapplication.getInstance().getApplicationContext(), "paient_token", ""))) {
							auth = ConstantUtils.AUTH;
						} else {
							// The token is read a second time and is not trimmed, so a saved value
							// of " abc" is sent as "Bearer  abc" even though the blank check
							// trimmed it.
							auth = "Bearer "+(String) SaveUtils.get(
									Mapplication
											.getInstance().getApplicationContext(),
									"paient_token", "");
						}
						Request request = chain.request();
						// newBuilder copies the caller's request, and addHeader appends rather
						// than replaces, so a header already set on the service method is sent
						// twice. OkHttp rejects null header values, so the "http.agent" property
						// and every ConfigureUtils/SaveUtils value must be non-null when the
						// request runs. The same auth string goes out as both "token" and
						// "Authorization".
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						build = builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("X-sub-domain-header","")
								.addHeader("X-cf-version-header","")
								.addHeader("X-ch-header","android")
								.addHeader("X-auth-type-header", SaveUtils.getLoginTypeStr())
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("version", ConfigureUtils.getVersionName())
								.addHeader("ch","1")
								.addHeader("clientId", ConfigureUtils.getMeiStatus())
								.addHeader("platform",ConfigureUtils.getPlatform())
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("token",auth)
								.addHeader("X-encoded-header","")
								.addHeader("Authorization", auth)
								.build();
						// Hands the rebuilt request to the next interceptor in the chain, the
						// ResponseInterceptor, and returns whatever response comes back through
						// it.
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();


		// Only the scalars converter is registered, so service methods on this instance can take
		// and return only String, primitive or boxed values. Methods may return RxJava Observables
		// through the call adapter.
		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回。
				.build();
		// Returns the static field, which by now holds the instance built on the line above.
		return retrofit;
	}
	/**
	 *    用于特殊的医院接口，增加请求内容
	 */
	public static Retrofit getInstance2() {
		// Builds a client identical to getInstance: same timeouts, same headers, same
		// token-or-constant auth choice.
		retrofit = null;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request build = null;
						String auth;
						// Same rule as in getInstance: a blank saved token sends
						// ConstantUtils.AUTH, and anything else sends "Bearer " plus the untrimmed
						// token.
						if (StringUtils.isTrimEmpty((String) SaveUtils.get(
								Mapplication.getInstance().getApplicationContext()
								, "paient_token", ""))) {
							auth = ConstantUtils.AUTH;
						} else {
							auth = "Bearer "+(String) SaveUtils.get(
									Mapplication.getInstance()
											.getApplicationContext(),
									"paient_token", "");
						}
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						build = builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("X-sub-domain-header","")
								.addHeader("X-cf-version-header","")
								.addHeader("X-ch-header","android")
								.addHeader("X-auth-type-header", SaveUtils.getLoginTypeStr())
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("version", ConfigureUtils.getVersionName())
								.addHeader("ch","1")
								.addHeader("clientId",ConfigureUtils.getMeiStatus())
								.addHeader("platform",ConfigureUtils.getPlatform())
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("token",auth)
								.addHeader("X-encoded-header","")
								.addHeader("Authorization", auth)
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();
		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回。
				.build();
		return retrofit;
	}


	/**
	 * 用于特殊的医院接口，增加请求内容
	 */
	public static Retrofit getInstance3() {
		// Produces the same configuration as getInstance and getInstance2. Editing one of the
		// three does not change the others.
		retrofit = null;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request build = null;
						String auth;
						// Same token-or-constant choice: blank after trimming selects
						// ConstantUtils.AUTH, and otherwise the saved value is prefixed with
						// "Bearer ".
						if (StringUtils.isTrimEmpty((String) SaveUtils.get(
								Mapplication.getInstance().getApplicationContext()
								, "paient_token", ""))) {
							auth = ConstantUtils.AUTH;
						} else {
							auth = "Bearer "+(String) SaveUtils.get(
									Mapplication.getInstance()
											.getApplicationContext(),
									"paient_token", "");
						}
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						build = builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("X-sub-domain-header","")
								.addHeader("X-cf-version-header","")
								.addHeader("X-ch-header","android")
								.addHeader("X-auth-type-header", SaveUtils.getLoginTypeStr())
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("version", ConfigureUtils.getVersionName())
								.addHeader("ch","1")
								.addHeader("clientId",ConfigureUtils.getMeiStatus())
								.addHeader("platform",ConfigureUtils.getPlatform())
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("token",auth)
								.addHeader("X-encoded-header","")
								.addHeader("Authorization", auth)
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();
		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //用于处理Observable模式返回。
				.build();
		return retrofit;
	}


	/**
	 * @return 用于带有session的那些接口;  Retrofit省略了创建call的过程
	 */
	public static Retrofit getInstanceSession(final String session) {
		// Sends the headers of getInstance plus "X-cf-session-id-header" carrying the given
		// session. The session is captured by the interceptor and must be non-null, because OkHttp
		// rejects a null header value.
		retrofit = null;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		// Connect and write time out after 4 seconds. The 4-second read timeout set here is
		// replaced by the later readTimeout call, since the OkHttp builder keeps the last value
		// given, so the effective read timeout is 60 minutes.
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT_START, TimeUnit.SECONDS)
				.writeTimeout(CONN_TIMEOUT_START, TimeUnit.SECONDS)
				.readTimeout(CONN_TIMEOUT_START, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request build = null;
						String auth;
						// As in getInstance, a blank saved token falls back to ConstantUtils.AUTH,
						// and otherwise "Bearer " plus the token is sent.
						if (StringUtils.isTrimEmpty((String) SaveUtils.get(
								Mapplication.getInstance().getApplicationContext()
								, "paient_token", ""))) {
							auth = ConstantUtils.AUTH;
						} else {
							auth = "Bearer "+(String) SaveUtils.get(
									Mapplication.getInstance()
											.getApplicationContext(),
									"paient_token", "");
						}
						// The session header sits among the other appended headers; order does not
						// matter to OkHttp, but a session header already on the request would be
						// sent twice.
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						build = builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("X-sub-domain-header","")
								.addHeader("X-cf-version-header","")
								.addHeader("X-ch-header","android")
								.addHeader("X-auth-type-header", SaveUtils.getLoginTypeStr())
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("version", ConfigureUtils.getVersionName())
								.addHeader("ch","1")
								.addHeader("clientId",ConfigureUtils.getMeiStatus())
								.addHeader("platform",ConfigureUtils.getPlatform())
								.addHeader("X-cf-session-id-header",session)
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("token",auth)
								.addHeader("X-encoded-header","")
								.addHeader("Authorization", auth)
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();
		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回
				.build();
		return retrofit;
	}

	/**
	 * @return 用于获取验证码等接口             Retrofit省略了创建call的过程
	 */
	public static Retrofit getInstanceVerifyCode() {
		// Sends a smaller header set than getInstance: no "token", "clientId", "platform", "ch" or
		// auth-type headers. The auth value goes out only as Authorization.
		retrofit = null;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request build = null;
						String auth;
						// Same rule: a blank token means ConstantUtils.AUTH, and otherwise "Bearer
						// " plus the stored token.
						if (StringUtils.isTrimEmpty((String) SaveUtils.get(
								Mapplication.getInstance().getApplicationContext()
								, "paient_token", ""))) {
							auth = ConstantUtils.AUTH;

						} else {
							auth = "Bearer "+(String) SaveUtils.get(Mapplication.getInstance().getApplicationContext(), "paient_token", "");
						}
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						build = builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("X-ch-header","android")
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("Authorization", auth)
								.addHeader("X-encoded-header","")
								.addHeader("version", ConfigureUtils.getVersionName())
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();

		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回
				.build();
		return retrofit;
	}

	/**
	 * @return 用于获取用户相关的接口             Retrofit省略了创建call的过程
	 */
	public static Retrofit getInstanceUser(final String type) {
		// Here the auth choice is keyed on type, not on the saved token, and the branches are the
		// reverse of getInstance. A blank type sends "Bearer " plus the saved token, which becomes
		// just "Bearer " when nothing is saved. A non-blank type such as "sms" sends
		// ConstantUtils.AUTH.
		retrofit = null;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request build = null;
						String auth;
						// type is also sent as "X-auth-type-header", so it must be non-null: null
						// passes this blank check but is then rejected by addHeader when the
						// request is built.
						if (StringUtils.isTrimEmpty(type)) {
							auth = "Bearer "+(String) SaveUtils.get(
									Mapplication
											.getInstance().getApplicationContext(),
									"paient_token", "");
						} else {
							auth = ConstantUtils.AUTH;
						}
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						build = builder
								.addHeader("Content-Type", ConstantUtils.CONTENT_TYPE)
								.addHeader("Authorization", auth)
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("X-sub-domain-header","")
								.addHeader("X-auth-type-header",type)
								.addHeader("X-ch-header","android")
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("X-passwd-enc-header","false")
								.addHeader("X-cf-version-header","")
								.addHeader("X-is-token-header","false")
								.addHeader("X-encoded-header","")
								.addHeader("version", ConfigureUtils.getVersionName())
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();

		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回
				.build();
		return retrofit;
	}

	/**
	 * @return 用于获取用户相关的接口             Retrofit省略了创建call的过程
	 */
	public static Retrofit getInstanceUser(final String type,final boolean isPassword) {
		retrofit = null;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request build = null;
						String auth;
						// A blank or null type selects the saved-token Bearer value; a non-blank
						// type selects ConstantUtils.AUTH. A null type still fails later as a
						// header value.
						if (StringUtils.isTrimEmpty(type)) {
							auth = "Bearer "+(String) SaveUtils.get(Mapplication
									.getInstance().getApplicationContext(),
									"paient_token", "");
						} else {
							auth = ConstantUtils.AUTH;
						}
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						build = builder
								.addHeader("Content-Type", ConstantUtils.CONTENT_TYPE)
								.addHeader("Authorization", auth)
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("X-sub-domain-header","")
								.addHeader("X-auth-type-header",type)
								.addHeader("X-ch-header","android")
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("X-passwd-enc-header",String.valueOf(isPassword))
								.addHeader("X-cf-version-header","")
								.addHeader("X-is-token-header","false")
								.addHeader("X-encoded-header","")
								.addHeader("version", ConfigureUtils.getVersionName())
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();

		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回
				.build();
		return retrofit;
	}

	/**
	 * @return 用于获取用户相关的接口             Retrofit省略了创建call的过程
	 * 刷新token专用，头部信息不同
	 */
	public static Retrofit getRefreshTokenCallInstance() {
		// Never reads the saved token: every request sends ConstantUtils.AUTH, along with
		// "X-refresh-header" set to "true" and the saved login type as "X-auth-type-header".
		retrofit = null;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						String auth;
							// The assignment is unconditional, so the auth value does not depend
							// on any stored state.
							auth = ConstantUtils.AUTH;
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						Request build = builder
								.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("Authorization", auth)
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("X-sub-domain-header","")
								.addHeader("X-passwd-enc-header",String.valueOf(false))
								.addHeader("X-cf-version-header","")
								.addHeader("X-is-token-header","false")
								.addHeader("X-auth-type-header", SaveUtils.getLoginTypeStr())
							    .addHeader("X-refresh-header","true")
								.addHeader("X-ch-header","android")
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("version", ConfigureUtils.getVersionName())
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();

		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回
				.build();
		return retrofit;
	}

	/**
	 *
	 *  注册获取验证码
	 *
	 * @return 用于获取用户相关的接口             Retrofit省略了创建call的过程
	 */
	public static Retrofit getAuthCallBodyInstance () {
		// Sends no Authorization or "token" header at all, so these requests carry no credentials
		// from this interceptor.
		retrofit = null ;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						Request build = builder
								.addHeader("X-sub-domain-header","")
								.addHeader("X-cf-version-header","")
								.addHeader("X-ch-header","android")
								.addHeader("ch","1")
								.addHeader("platform",ConfigureUtils.getPlatform())
								.addHeader("clienttime",DateUtils.getTime())
								.addHeader("clientId",ConfigureUtils.getMeiStatus())
								.addHeader("X-auth-type-header",SaveUtils.getLoginTypeStr())
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("Content-Type","application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("X-encoded-header","")
								.addHeader("version", ConfigureUtils.getVersionName())
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();

		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回
				.build();
		return retrofit;
	}


	/**
	 * 已登陆绑定手机号
	 * @return 用于获取用户相关的接口             Retrofit省略了创建call的过程
	 */
	public static Retrofit getPhoneBindInstance () {
		// Always sends "Bearer " plus the saved token, with no blank check. When no token is
		// saved, the header value is just "Bearer ".
		retrofit = null ;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						Request build = builder
								.addHeader("X-sub-domain-header","")
								.addHeader("X-cf-version-header","")
								.addHeader("X-ch-header","android")
								.addHeader("X-auth-type-header",SaveUtils.getLoginTypeStr())
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("version", ConfigureUtils.getVersionName())
								.addHeader("Content-Type","application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("X-encoded-header","")
								.addHeader("Authorization","Bearer "+(String) SaveUtils.get(Mapplication.getInstance(),"paient_token",""))
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();

		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回
				.build();
		return retrofit;
	}

	/**
	 * 微信第三方登陆是否绑定手机号
	 * */
	public static Retrofit getWxIsBingPhoneInstance () {
		// Always sends ConstantUtils.AUTH and never reads the saved token, while still sending the
		// saved login type as "X-auth-type-header".
		retrofit = null ;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						Request build = builder
								.addHeader("X-sub-domain-header","")
								.addHeader("X-cf-version-header","")
								.addHeader("X-ch-header","android")
								.addHeader("X-auth-type-header",SaveUtils.getLoginTypeStr())
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("Content-Type","application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("Authorization",ConstantUtils.AUTH)
								.addHeader("X-encoded-header","")
								.addHeader("version", ConfigureUtils.getVersionName())
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();

		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回
				.build();
		return retrofit;
	}



	/**
	 * 用于修改密码的接口
	 * 	  用于特殊的医院接口，增加请求内容
	 */
	public static Retrofit getUpdatePwdInstance(final boolean isPassword) {
		// Combines an unconditional Bearer token, as in getPhoneBindInstance, with the caller's
		// isPassword flag as "X-passwd-enc-header".
		retrofit = null ;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						Request build = builder
								.addHeader("Content-Type","application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("X-sub-domain-header","")
								.addHeader("X-cf-version-header","")
								.addHeader("X-ch-header","android")
								.addHeader("X-auth-type-header",SaveUtils.getLoginTypeStr())
								.addHeader("Authorization","Bearer "+(String) SaveUtils.get(Mapplication.getInstance(),"paient_token",""))
								.addHeader("X-client-type-header","doctor_app")
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("X-encoded-header","")
								.addHeader("X-passwd-enc-header",String.valueOf(isPassword))
								.addHeader("version", ConfigureUtils.getVersionName())
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();

		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回
				.build();
		return retrofit;
	}

	/**
	 * 用于忘记密码的接口
	 */
	public static Retrofit getForgetPwdInstance(final boolean isPassword) {
		// Sends ConstantUtils.AUTH and a fixed "sms" auth type instead of the saved login type, so
		// no stored session state reaches these requests apart from the version name.
		retrofit = null ;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						Request build = builder
								.addHeader("X-sub-domain-header","")
								.addHeader("X-cf-version-header","")
								.addHeader("Content-Type","application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("Authorization",ConstantUtils.AUTH)

								.addHeader("X-client-type-header","doctor_app")
								.addHeader("X-auth-type-header","sms")
								.addHeader("X-ch-header","android")
								.addHeader("X-encoded-header","")
								.addHeader("User-Agent", System.getProperty("http.agent"))
								.addHeader("X-passwd-enc-header",String.valueOf(isPassword))
								.addHeader("version", ConfigureUtils.getVersionName())
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();

		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回
				.build();
		return retrofit;
	}

	/**
	 * 用于特殊的医院接口，增加请求内容
	 */
	public static Retrofit getInstanceNew() {
		// Always sends "Bearer " plus the saved token, without the blank-token fallback of
		// getInstance. It also omits "token", "clientId", "platform" and "X-sub-domain-header".
		retrofit = null;
		ResponseInterceptor logInterceptor = new ResponseInterceptor();
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new Interceptor() { // 增加头部信息
					@Override
					public Response intercept(Chain chain) throws IOException {
						Request build = null;
						Request request = chain.request();
						Request.Builder builder = request.newBuilder();
						//设置请求的type类型
						build = builder.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
								.addHeader("X-auth-type-header", SaveUtils.getLoginTypeStr())
								.addHeader("X-client-type-header", "doctor_app")
								.addHeader("X-ch-header","android")
								.addHeader("X-cf-version-header","")
								.addHeader("Authorization","Bearer "+ (String) SaveUtils.get(Mapplication.getInstance(),"paient_token","") )
								.addHeader("ch", "1")
                                .addHeader("X-encoded-header","")
								.addHeader("User-Agent", System.getProperty("http.agent"))
							    .addHeader("version",ConfigureUtils.getVersionName())
								.build();
						return chain.proceed(build);
					}
				})
				.addInterceptor(logInterceptor)
				.readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
				.build();
		// Built like every other factory: the scalars converter plus the RxJava adapter, on the
		// current baseUrl() value.
		retrofit = new Retrofit.Builder()
				.client(okHttpClient)
				.baseUrl(baseUrl())
				.addConverterFactory(ScalarsConverterFactory.create()) //用于处理字符串转换。
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())  //用于处理Observable模式返回。
				.build();
		return retrofit;
	}

}
