/*
 * Connects a teacher row's name text and checkbox to the views of one inflated row, and nulls them
 * in unbind, which may run only once.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class DocTeachAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocTeachAdapter.ViewHolder target;

  @UiThread
  public DocTeachAdapter$ViewHolder_ViewBinding(DocTeachAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when either id is absent or its view has a different class. The quoted text names the
    // field in the error.
    target.tv_docname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tv_docname'", TextView.class);
    target.choose_doctitle = Utils.findRequiredViewAsType(source, R.id.choose_doctitle, "field 'choose_doctitle'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocTeachAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_docname = null;
    target.choose_doctitle = null;
  }
}
