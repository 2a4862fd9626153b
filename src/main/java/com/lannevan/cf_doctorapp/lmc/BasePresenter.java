package com.lannevan.cf_doctorapp.lmc;

import java.lang.ref.WeakReference;

/**
 * Base of the MVP presenters. The view is held weakly: lmc.BaseActivity and lmc.BaseFragment attach
 * it after createPresenter and detach it on destroy, after which reference.get() returns null, so
 * late callbacks find no view.
 */
public class BasePresenter<V> {
    /**
     * Never null; before attachView and after detachView it holds no view.
     */
    protected WeakReference<V> reference = new WeakReference<>(null);

    public void attachView(V view) {
        // Replacing the reference drops any view attached before.
        reference = new WeakReference<>(view);
    }

    public void detachView() {
        // clear empties the reference but keeps the object, so reference itself never becomes
        // null.
        reference.clear();
    }
}
