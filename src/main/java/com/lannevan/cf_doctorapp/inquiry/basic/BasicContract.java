/*
 * Groups the view, model and presenter interfaces of one model-view-presenter contract. Only the
 * view declares methods: showing and hiding a dialog, showing an error message, and supplying a
 * Context.
 */
package com.lannevan.cf_doctorapp.inquiry.basic;

import android.content.Context;

public class BasicContract {

    //View层----  IBasicView
    public interface IBasicView{
        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        Context getContext();
    }
    //Model层-----IBasicModel
    public interface IBasicModel{
    }

    //Presenter-------IBasicPresenter
    public interface IBasicPresenter{

    }
}
