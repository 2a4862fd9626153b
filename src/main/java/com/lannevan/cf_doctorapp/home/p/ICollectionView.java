/*
 * View contract for collection results, notified with the code the request used.
 */
package com.lannevan.cf_doctorapp.home.p;

import com.lannevan.cf_doctorapp.base.view.BaseView;

public interface ICollectionView extends BaseView {
    void collectionSuccess(String code);

    void removeCollectionSuccess(String code);
}
