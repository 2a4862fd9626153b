/*
 * Fetches invitation data through the model and hands the parsed results back to the attached
 * view. Each request first pulls its parameters from the view into fields that both methods share:
 * context, type and user id, plus user type and page for lists. It then passes them to the model
 * with a callback. The callback checks that the view is still attached before it parses the JSON
 * string and delivers it. A failed parse or a null result is logged or skipped, so the view gets
 * neither data nor an error.
 */
package com.lannevan.cf_doctorapp.mine.InvitationResult;

import android.content.Context;
import android.util.Log;

import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.mine.bean.BeanInvition;
import com.lannevan.cf_doctorapp.mine.bean.BeanInvitionResult;
import com.lannevan.cf_doctorapp.utils.JsonUtil;

import java.util.ArrayList;

public class InviationResultPresenter<T extends InvitationResultContract.IInvitationResultView> extends BasePresenter<InvitationResultContract.IInvitationResultView>
        implements InvitationResultContract.IInvitationResultPresenter{
    InvitationResultContract.IInvitationResultModel model=new InvitationResultModel();

    private Context context;
    private String uid;
    private String type;
    private String userType;
    private String page;

    @Override
    public void getNum() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            uid=reference.get().getUserId_2();
            type=reference.get().getType();
            model.getNum(context,type,uid,new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(error);
                    }
                }

                @Override
                public void onComplete2(String result) {
                   if(reference.get()!=null){
                       try {
                           // Parsing uses the context field as it stands when the response
                           // arrives, and a later getNum or getList call may already have
                           // overwritten it.
                           BeanInvitionResult res= (BeanInvitionResult) JsonUtil.getJsonSource2(result,context,BeanInvitionResult.class);
                           if(res!=null){
                               reference.get().getResult(res);
                           }
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                   }
                }
            });
        }
    }

    @Override
    public void getList() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            type=reference.get().getType();
            // Page and user type are read fresh on every call, so the view controls paging and the
            // tab choice through what these getters return at the moment getList runs.
            page=reference.get().getPage();
            uid=reference.get().getUserId_2();
            userType=reference.get().getUserType();
            Log.i("tag","type:"+type+" userType"+userType);
            model.getList(context,type,userType,uid,page,new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(error);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("tag",result);
                    if(reference.get()!=null){
                        try {
                            // Any non-null list reaches getDataFinish, an empty one included,
                            // which lets the view decide whether to show its empty state.
                            ArrayList<BeanInvition> res= JsonUtil.getJsonSourceList2(result,BeanInvition.class,context);
                            if(res!=null){
                                reference.get().getDataFinish(res);
                            }
                        }catch (Exception e){
                            Log.i("tag",e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
