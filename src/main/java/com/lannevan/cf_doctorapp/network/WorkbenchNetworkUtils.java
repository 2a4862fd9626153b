/*
 * Wraps the workbench endpoints of a doctor app, with one asynchronous method per endpoint that
 * posts a request and hands the decoded result to the caller's HttpBack. Most methods use the same
 * xUtils path. They build RequestParams from an endpoint string resource, add plain form fields,
 * post, parse the reply into a BaseBeans envelope and let JsonFormatUtils convert it to the target
 * bean. Two methods instead AES-encrypt a JSON map into one "str" field and decrypt the reply
 * through JsonUtil. Two others call the Retrofit HttpService through RxJava. The class keeps no
 * fields, so calls are independent and need no order.
 */
package com.lannevan.cf_doctorapp.network;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.bean.BaseBeans;
import com.lannevan.cf_doctorapp.beans.AppointmentDetailsBean;
import com.lannevan.cf_doctorapp.beans.AppointmentRecordBean;
import com.lannevan.cf_doctorapp.beans.CommentBean;
import com.lannevan.cf_doctorapp.beans.ConsultaCountBean;
import com.lannevan.cf_doctorapp.beans.DocTeacherBean;
import com.lannevan.cf_doctorapp.beans.DoctoIntroducebean;
import com.lannevan.cf_doctorapp.beans.DoctorTitleBean;
import com.lannevan.cf_doctorapp.beans.HospitalDepartmentBean2;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.beans.InquiryBean;
import com.lannevan.cf_doctorapp.beans.InquiryDetailsBean;
import com.lannevan.cf_doctorapp.beans.MenzTreeBean;
import com.lannevan.cf_doctorapp.beans.PatientDetailsBean;
import com.lannevan.cf_doctorapp.beans.Patientbean;
import com.lannevan.cf_doctorapp.beans.ScheduleCountBean;
import com.lannevan.cf_doctorapp.beans.ServiceDetailsBean;
import com.lannevan.cf_doctorapp.beans.ServiceSetBean;
import com.lannevan.cf_doctorapp.inquiry.bean.GroupDetailsBean;
import com.lannevan.cf_doctorapp.inquiry.bean.HelpChatBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.AESUtilus;
import com.lannevan.cf_doctorapp.utils.JsonFormatUtils;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 工作台模块所有相关接口
 */
public class WorkbenchNetworkUtils extends NetworkBaseUtils {


    /**
     * 咨询记录
     *
     * @param page
     * @param size
     * @param type
     * @param status
     * @param httpBack
     */
    public void getdocconsulta(final Context context, String page, String size, String type, String status, String inqtype, final HttpBack<InquiryBean> httpBack) {
        // The URL comes from a string resource resolved by the inherited getUrl, and getReqParams
        // wraps it. Every endpoint method here starts this way, so an endpoint moves by changing
        // the resource, not this class.
        RequestParams reqParams = getReqParams(getUrl(R.string.docconsulta));
        // Unlike most methods here, this query is not sent as separate form fields. It goes into
        // the map returned by the inherited getMap, which is then serialized and encrypted as a
        // whole.
        Map map = getMap();
        // page, size, type, status and inqtype are all strings and are passed unchanged. Any
        // numeric check or default has to happen in the caller.
        map.put("page", page);
        map.put("size", size);
        map.put("type", type);
        map.put("status", status);
        map.put("inqtype", inqtype);
        try {
            // fastjson turns the map into one JSON string, and AESUtilus encrypts it. The server
            // receives the whole query as the single body field "str", so a new query field must
            // go into the map above, not into reqParams.
            String str = AESUtilus.getInstance().encryp(JSON.toJSONString(map));
            reqParams.addBodyParameter("str", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The post is asynchronous. This method returns at once, and results arrive only through
        // the callback below.
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // The reply is encrypted too. JsonUtil.getJsonSourceListAES decrypts it using
                    // the context and builds a list of InquiryBean. That is why this method,
                    // unlike the plain ones, needs a Context parameter.
                    ArrayList<InquiryBean> data = JsonUtil.getJsonSourceListAES(result, InquiryBean.class, context);
                    // The decoded list goes straight to httpBack. JsonFormatUtils is not involved
                    // on this encrypted path.
                    httpBack.onSuccess(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport and HTTP failures go to the inherited prossThrow, which receives the
                // same httpBack. Every endpoint in the class reports errors this way.
                prossThrow(ex, httpBack);
            }

            // Cancellation is not passed on, so a cancelled request ends with no callback to
            // httpBack at all.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Nothing is cleaned up when the request finishes. A caller that shows a progress
            // state has to clear it in both its success and its error handling.
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 添加咨询小结
     *
     * @param consultaid
     * @param problem
     * @param suggest
     * @param httpBack
     */
    public void getaddsummary(String consultaid, String problem, String suggest, final HttpBack<Object> httpBack) {
        // This is the plain form path: each argument becomes its own body field, with no
        // encryption and no map.
        RequestParams reqParams = getReqParams(getUrl(R.string.addsummary));
        reqParams.addBodyParameter("consultaid", consultaid);
        reqParams.addBodyParameter("problem", problem);
        reqParams.addBodyParameter("suggest", suggest);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The reply is first parsed into the BaseBeans envelope. JsonFormatUtils then
                // converts its payload to the given class and notifies httpBack. Passing
                // Object.class means the caller gets an untyped payload, which fits a call used
                // only to save data.
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, Object.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 咨询小结详情
     *
     * @param consultaid
     * @param httpBack
     */
    public void getsummarydetail(String consultaid, final HttpBack<InquiryDetailsBean> httpBack) {
        RequestParams reqParams = getReqParams(getUrl(R.string.summarydetail));
        // The consultation id is written to the error log under the tag "con" before the request
        // is built.
        Log.e("con", consultaid);
        reqParams.addBodyParameter("consultaid", consultaid);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                // Same envelope decoding as above, but the payload is converted to
                // InquiryDetailsBean for the summary screen.
                new JsonFormatUtils().format(baseEntity, httpBack, InquiryDetailsBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 咨询评价
     *
     * @param pageindex
     * @param pagesize
     * @param httpBack
     */

    public void getmyevaluate(String pageindex, String pagesize, final HttpBack<CommentBean> httpBack) {
        RequestParams reqParams = getReqParams(getUrl(R.string.getmyevaluate));
        // This endpoint names its paging fields pageindex and pagesize, while others in this class
        // use page and size. Each field name must match its own endpoint exactly.
        reqParams.addBodyParameter("pageindex", pageindex);
        reqParams.addBodyParameter("pagesize", pagesize);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, CommentBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取我的评价详情
     *
     * @param id
     * @param httpBack
     */
    public void getmypjdetail(String id, final HttpBack<CommentBean> httpBack) {
        // The single-evaluation reply is decoded into CommentBean, the same type used for the
        // evaluation list. One bean class therefore has to cover both reply shapes.
        RequestParams reqParams = getReqParams(getUrl(R.string.mypjdetail));
        reqParams.addBodyParameter("id", id);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, CommentBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 我的病人列表
     *
     * @param page
     * @param size
     * @param httpBack
     */
    public void getmypatientlist(String page, String size, final HttpBack<Patientbean> httpBack) {
        RequestParams reqParams = getReqParams(getUrl(R.string.mypatientlist));
        // The paging values are sent as plain form fields here, while getdocconsulta puts page and
        // size inside its encrypted map.
        reqParams.addBodyParameter("page", page);
        reqParams.addBodyParameter("size", size);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, Patientbean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 我的病人详情
     *
     * @param folkid
     * @param httpBack
     */
    public void getmypatientdetail(final Context context, String folkid, final HttpBack<PatientDetailsBean> httpBack) {
        // This is the second encrypted endpoint. folkid alone is added to the inherited map, which
        // is encrypted into the "str" field the same way as in getdocconsulta.
        RequestParams reqParams = getReqParams(getUrl(R.string.mypatientdetail));
        Map map = getMap();
        map.put("folkid", folkid);
        try {
            String str = AESUtilus.getInstance().encryp(JSON.toJSONString(map));
            reqParams.addBodyParameter("str", str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // getJsonSourceAES decrypts the reply into a single object rather than a list.
                    // The explicit cast to PatientDetailsBean depends on the class argument passed
                    // alongside it.
                    PatientDetailsBean data = (PatientDetailsBean) JsonUtil.getJsonSourceAES(result, context, PatientDetailsBean.class);
                    httpBack.onSuccess(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 获取个人简介
     *
     * @param httpBack
     */
    public void getdoctorjs(final HttpBack<DoctoIntroducebean> httpBack) {
        // No body fields are added beyond whatever getReqParams sets up, so the profile returned
        // depends only on the request itself, not on arguments.
        RequestParams reqParams = getReqParams(getUrl(R.string.doctorjs));
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, DoctoIntroducebean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 编辑个人简介
     *
     * @param httpBack
     */
    public void getdoctoreditjs(String departmentid, String dtitleid, String hospitalid, String adeptdesc, String eductdesc, String teachid, final HttpBack<Object> httpBack) {
        RequestParams reqParams = getReqParams(getUrl(R.string.doctoreditjs));
        // All six profile fields are added on every call, so a caller changing one field still
        // passes values for the other five.
        reqParams.addBodyParameter("departmentid", departmentid);
        reqParams.addBodyParameter("dtitleid", dtitleid);
        reqParams.addBodyParameter("hospitalid", hospitalid);
        reqParams.addBodyParameter("adeptdesc", adeptdesc);
        reqParams.addBodyParameter("eductdesc", eductdesc);
        reqParams.addBodyParameter("teachid", teachid);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                // The edit reply is decoded as Object, and callers get no typed result back.
                new JsonFormatUtils().format(baseEntity, httpBack, Object.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 医师职称表
     *
     * @param httpBack
     */
    public void getdoctitlelist(final HttpBack<DoctorTitleBean> httpBack) {
        // This lookup takes no arguments. Its reply becomes DoctorTitleBean through the usual
        // envelope decoding.
        RequestParams reqParams = getReqParams(getUrl(R.string.doctitlelist));
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, DoctorTitleBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 科室列表数据
     *
     * @param hospitalid
     * @param httpBack
     */
    public void gethosdeparttree(String hospitalid, final HttpBack<HospitalDepartmentBean2> httpBack) {
        // This method uses the Retrofit path. RetrofitUtils supplies an HttpService proxy, and the
        // request runs on the RxJava io scheduler. observeOn moves onNext and onError to the
        // Android main thread, so httpBack may touch views. The first argument is the fixed
        // literal "1", and only hospitalid comes from the caller.
        RetrofitUtils.getInstance().create(HttpService.class).gethosdeparttree("1", hospitalid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // RxJava errors go to the same prossThrow as the xUtils failures, so callers see
                // one error path no matter which HTTP stack served the call.
                prossThrow(e, httpBack);
            }

            @Override
            public void onNext(String s) {
                // onNext receives the raw response body as a String. The same BaseBeans envelope
                // and JsonFormatUtils conversion then produce HospitalDepartmentBean2.
                BaseBeans baseEntity = JSONObject.parseObject(s, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, HospitalDepartmentBean2.class);
            }
        });
    }

    /**
     * 获取认证科室列表
     * @param httpBack
     */
    public void getIdentifyhosdeparttree(final HttpBack<HospitalIdentifyDepartmentBean> httpBack){
        // The department query takes a fixed string literal rather than a caller value, so the
        // method has no inputs other than httpBack. Threading matches gethosdeparttree: work on
        // io, callbacks on the main thread.
        RetrofitUtils.getInstance().create(HttpService.class).docDepartment("BEIJING_BKC053")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Completion only writes a log line. httpBack is told nothing extra here,
                        // because the result was already delivered in onNext.
                        Logger.e("com");
                    }

                    @Override
                    public void onError(Throwable e) {
                        prossThrow(e,httpBack);
                    }

                    @Override
                    public void onNext(String json) {
                        // The raw JSON is logged before parsing, which shows the exact server
                        // reply while debugging the department list.
                        Logger.e(json);
                        BaseBeans baseEntity = JSONObject.parseObject(json, BaseBeans.class);
                        new JsonFormatUtils().format(baseEntity, httpBack, HospitalIdentifyDepartmentBean.class);
                    }
                });
    }

    /**
     * 门诊树数据
     *
     * @param hospitalid
     * @param httpBack
     */

    public void getmenztree(String hospitalid, final HttpBack<MenzTreeBean> httpBack) {
        // hospitalid is the only field sent. The clinic tree reply is decoded into MenzTreeBean.
        RequestParams reqParams = getReqParams(getUrl(R.string.getmenztree));
        reqParams.addBodyParameter("hospitalid", hospitalid);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, MenzTreeBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 获取会诊专家列表
     *
     * @param httpBack
     */

    public void getdocteachlist(final HttpBack<DocTeacherBean> httpBack) {
        // This call takes no arguments. The consultation-expert list is decoded into
        // DocTeacherBean.
        RequestParams reqParams = getReqParams(getUrl(R.string.docteachlist));
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, DocTeacherBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 预约接口
     *
     * @param date
     * @param timetype
     * @param httpBack
     */

    public void getrecords(String date, String timetype, final HttpBack<AppointmentRecordBean> httpBack) {
        RequestParams reqParams = getReqParams(getUrl(R.string.getrecords));
        // date and timetype are forwarded as strings without checks, so their format is whatever
        // the caller supplies.
        reqParams.addBodyParameter("date", date);
        reqParams.addBodyParameter("timetype", timetype);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, AppointmentRecordBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 预约详情记录
     *
     * @param id
     * @param httpBack
     */
    public void getappointmentdetail(String id, final HttpBack<AppointmentDetailsBean> httpBack) {
        // The appointment id is sent alone. The reply is decoded into AppointmentDetailsBean.
        RequestParams reqParams = getReqParams(getUrl(R.string.getappointmentdetail));
        reqParams.addBodyParameter("id", id);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, AppointmentDetailsBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 服务设置
     *
     * @param httpBack
     */
    public void getserviceset(final HttpBack<ServiceSetBean> httpBack) {
        RequestParams reqParams = getReqParams(getUrl(R.string.getserviceset));
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The raw reply is logged at info level under "tag" before decoding, which lets a
                // maintainer inspect the service settings the server returned.
                Log.i("tag", result);
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, ServiceSetBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * This saves the service settings that getserviceset reads. Most settings come as a price
     * field with a matching status field, while freestatus is sent with no price. The reply
     * carries no typed payload.
     */
    public void serviceset(String freestatus, String twprice, String twstatus, String dhprice, String dhstatus, String agprice, String againstatus, String spprice, String spstatus, final HttpBack<Object> httpBack) {
        RequestParams reqParams = getReqParams(getUrl(R.string.serviceset));
        // All nine fields are added on every call, so the caller must pass the current value of
        // any setting it is not changing.
        reqParams.addBodyParameter("freestatus", freestatus);
        reqParams.addBodyParameter("twprice", twprice);
        reqParams.addBodyParameter("twstatus", twstatus);
        reqParams.addBodyParameter("dhprice", dhprice);
        reqParams.addBodyParameter("dhstatus", dhstatus);
        reqParams.addBodyParameter("agprice", agprice);
        reqParams.addBodyParameter("againstatus", againstatus);
        reqParams.addBodyParameter("spprice", spprice);
        reqParams.addBodyParameter("spstatus", spstatus);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                // Like the other save calls, the result is decoded as Object, so httpBack only
                // learns whether the save worked.
                new JsonFormatUtils().format(baseEntity, httpBack, Object.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 获取预约排班 已排班
     *
     * @param httpBack
     */
    public void getappointschedule(final HttpBack<ScheduleCountBean> httpBack) {
        // This and getappointcount post to different endpoints but decode into the same
        // ScheduleCountBean. That class has to fit both reply shapes.
        RequestParams reqParams = getReqParams(getUrl(R.string.getappointschedule));
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                // The same envelope decoding is used here, but the target class is
                // ScheduleCountBean.
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, ScheduleCountBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取预约日期
     *
     * @param httpBack
     */
    public void getappointcount(final HttpBack<ScheduleCountBean> httpBack) {
        // This uses the same decoding target as getappointschedule, but requests the
        // appointment-date endpoint.
        RequestParams reqParams = getReqParams(getUrl(R.string.getappointcount));
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, ScheduleCountBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 预约排班详情
     *
     * @param date
     * @param httpBack
     */
    public void getappointdetail(String date, final HttpBack<ServiceDetailsBean> httpBack) {
        RequestParams reqParams = getReqParams(getUrl(R.string.getappointdetail));
        // The date chooses which day's schedule details come back, decoded into
        // ServiceDetailsBean.
        reqParams.addBodyParameter("date", date);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, ServiceDetailsBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 修改预约时间
     *
     * @param date
     * @param timetype
     */
    public void getupdappointtime(String departid, String menzhenid, String date, String timetype, String price, String count, final HttpBack<Object> httpBack) {
        // Six fields describe the changed slot: department, clinic, date, time type, price and
        // count. All are sent as strings.
        RequestParams reqParams = getReqParams(getUrl(R.string.updappointtime));
        reqParams.addBodyParameter("departid", departid);
        reqParams.addBodyParameter("menzhenid", menzhenid);
        reqParams.addBodyParameter("date", date);
        reqParams.addBodyParameter("timetype", timetype);
        reqParams.addBodyParameter("price", price);
        reqParams.addBodyParameter("count", count);
        // The assembled request parameters are logged at info level before the post, which shows
        // exactly what was sent.
        Log.i("tag", reqParams.toString());
        x.http().post(reqParams, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                // The reply is decoded as Object, so callers get success or failure but no typed
                // data.
                new JsonFormatUtils().format(baseEntity, httpBack, Object.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 群聊天列表
     * @param httpBack
     */

    public void getchatlist(final HttpBack<HelpChatBean> httpBack) {
        // This takes no arguments. The group chat list comes back as HelpChatBean, a type from the
        // inquiry package.
        RequestParams reqParams = getReqParams(getUrl(R.string.getchatlist));
        x.http().post(reqParams, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, HelpChatBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取群成员列表
     * @param httpBack
     */
    public void getchatuser(String roomid, final HttpBack<GroupDetailsBean> httpBack) {
        RequestParams reqParams = getReqParams(getUrl(R.string.getchatuser));
        // roomid selects the group whose members are returned, decoded into GroupDetailsBean.
        reqParams.addBodyParameter("roomid",roomid);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                new JsonFormatUtils().format(baseEntity, httpBack, GroupDetailsBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     *咨询记录页面各种状态
     * @param inqtype
     * @param httpBack
     */
    public void getconsultacount(String inqtype, final HttpBack<ConsultaCountBean> httpBack) {
        RequestParams reqParams = getReqParams(getUrl(R.string.consultacount));
        // inqtype has the same name as the field getdocconsulta places in its encrypted map, but
        // here it is sent as a plain form field.
        reqParams.addBodyParameter("inqtype",inqtype);
        x.http().post(reqParams, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                BaseBeans baseEntity = JSONObject.parseObject(result, BaseBeans.class);
                // The per-status counts for the consultation record page are decoded into
                // ConsultaCountBean through the usual envelope path.
                new JsonFormatUtils().format(baseEntity, httpBack, ConsultaCountBean.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                prossThrow(ex, httpBack);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
