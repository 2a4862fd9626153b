/*
 * Fetches a video speech's detail and its paged comment list for an IVideoSpeechView. Both methods
 * post a JSON RequestBody keyed by the speech id, run the call on the io scheduler and deliver the
 * result on the main thread. If parsing returns null or the callback throws, the view gets
 * nothing. A transport failure shows a fixed network message through showErr.
 */
package com.lannevan.cf_doctorapp.p;

import android.content.Context;

import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IVideoSpeechPres {
   /**
    * Shared by both requests for results and for errors.
    */
   private IVideoSpeechView iVideoSpeechView;

    public IVideoSpeechPres(IVideoSpeechView iVideoSpeechView) {
        this.iVideoSpeechView = iVideoSpeechView;
    }
    /**
     * Posts {"id":id} to VideoDetail; no paging fields are sent.
     */
    public void videoSpeechDetail(final Context context,String id ){
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("id",id);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class).VideoDetail(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            iVideoSpeechView.showErr("网络不佳，请检查网络");

                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                                // The parser's result is cast to SpeechBaseEntry. A result of
                                // another type would throw ClassCastException, which the catch
                                // below absorbs.
                                SpeechBaseEntry detailBean= (SpeechBaseEntry) JsonUtil.getJsonSourceGsonWithHead(s,context,SpeechBaseEntry.class);
                                if (detailBean!=null){
                                    iVideoSpeechView.setInfo(detailBean);
                                }

                            }catch (Exception e){

                            }
                        }
                    });
        }catch (Exception e){

        }
    }

    /**
     * Requests a page of comments. For page 3, the body holds the id, page 3 and size "10", with
     * size sent as a string.
     */
    public void videoCommentList(final Context context,String id,int page){
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("id",id);
            jsonObject.put("page",page);
            jsonObject.put("size","10");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class).VideoDetailCommentList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            iVideoSpeechView.showErr("网络不佳，请检查网络");

                        }

                        @Override
                        public void onNext(String s) {
                            try {
                               Logger.e(s);
                               // Parsed with the non-Gson list parser. Only a null result is
                               // skipped; an empty list still reaches setCommentData.
                               ArrayList<CommentListBaseEntry>  videoCommentList= JsonUtil.getJsonSourceListWithHead(s,CommentListBaseEntry.class,context);
                               if (videoCommentList!=null){
                                   iVideoSpeechView.setCommentData(videoCommentList);
                               }

                            }catch (Exception e){

                            }
                        }
                    });
        }catch (Exception e){

        }
    }
}
