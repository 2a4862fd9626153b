/*
 * Gathers the paths and query strings of the web pages the app opens or shares. Most are relative
 * paths under /h5/#/ that need a host in front of them. Those ending in a bare parameter such as
 * id=, liveId=, pcid=, version=, userId= or token= expect that value concatenated after them.
 */
package com.lannevan.cf_doctorapp.net;

/**
 * Holds only constants, which an interface makes implicitly public static final.
 */
public interface ApiService {


    String DOCTOR_IN = "/h5/#/appH5/entryAuthorization?platform=2&ch=1&isShare=2&equipment=3";

    String DOCTOR_YINSI = "/h5/#/appH5/userprivacy?isShare=2&equipment=3&platform=2&ch=1&privacyType=doctor";

    String DOCTOR_COOPERATE = "/h5/#/appH5/cooperationAgreement?platform=2&ch=1&isShare=2&equipment=3";

    String QUESTION = "/h5/#/appH5/encounterproblems?platform=2&ch=1&isShare=2&equipment=3";

    /**
     * Unlike the others, this one is an absolute address and its query has no ch parameter; the
     * next constant repeats it with an open version= at the end.
     */
    String HUAWEI_YINSI="https://app.clinic-portal.example/h5/#/appH5/userprivacy?isShare=2&equipment=3&platform=2&privacyType=doctor";

    String SERVICE_HUAWEI_YINSI="https://app.clinic-portal.example/h5/#/appH5/userprivacy?isShare=2&equipment=3&platform=2&privacyType=doctor&version=";

    String SERVICE_CODE = "/h5/#/appH5/invite?platform=2&ch=1&isShare=2&equipment=3&type=2&pcid=";
    String SERVICE_ABOUTUS = "/h5/#/appH5/newsbytype?platform=2&ch=1&type=999&isShare=2&equipment=3&version=";
    String SERVICE_YINSIZHENFCE = "/h5/#/appH5/userprivacy?isShare=2&ch=1&equipment=3&platform=2&privacyType=doctor&version=";

    String ARTICLE_DETAIL = "/h5/#/appH5/articleInfo?platform=2&isShare=2&equipment=3&type=2&id=";

    String ZHIBO_ING = "/h5/#/appH5/lecturelivedetailslive?platform=2&ch=1&isShare=1&liveId=";

    String ZHIBO_ING_START_END = "/h5/#/appH5/lecturelivedetails?platform=2&ch=1&isShare=1&liveId=";

    String ZIXUN_DETAIL = "/h5/#/appH5/expertlecturehalldetails?platform=2&ch=1&isShare=2&equipment=3&id=";

    String ZIXUN_DOWNLOAD_DETAIL = "/h5/#/appH5/expertlecturehalldetails?platform=2&ch=1&isShare=2&equipment=3&type=2&id=";

    /**
     * This and the next three share targets use page paths outside the /h5/#/ route rather than
     * hash routes.
     */
    String OLD_PRE_VIDEO = "/pagesIM/pages/doctorStudio/doctorStudio?id=";

    String SHARE_LIVE_PATH = "/pagesLive/pages/liveNotice/liveNotice?id=";

    String SHARE_PLAY_BACK = "/pagesIM/pages/liveReplay/liveReplay?liveId=";

    String SHARE_ZU = "/pagesLogin/pages/wxwebviewshare/wxwebviewshare?obj=";

    /**
     * Has no query at all, so nothing is appended to it.
     */
    String SHARE_OTHER = "/h5/#/appH5/errorpages";

    String DOC_BINGLI_URL = "/h5/#/appletview/medicalrecords?&isShare=2&equipment=3&type=query&platform=2&ch=1&userId=";

    String DOC_SHARE = "/h5/#/appH5/doctorQR?platform=2&ch=1&isShare=1&userId=";

    String DOC_HELPER_REGISTER="/h5/#/appH5/assistionRegister?&equipment=3&isShare=2&platform=2&ch=1&token=";

}
