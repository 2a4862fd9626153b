/*
 * Finds five required views under a root view, checks that each has its field's type, and stores
 * them on a FragmentThree instance. Unbind nulls them again. No click handlers are wired, so the
 * binding holds no views of its own.
 */
package com.lannevan.cf_doctorapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.lannevan.cf_doctorapp.R;

public class FragmentThree_ViewBinding implements Unbinder {
  private FragmentThree target;

  @UiThread
  public FragmentThree_ViewBinding(final FragmentThree target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is missing under source or
    // the view has another type.
    target.subTitleText = Utils.findRequiredViewAsType(source, R.id.sub_title_text, "field 'subTitleText'", TextView.class);
    target.popupBtn = Utils.findRequiredViewAsType(source, R.id.popup_btn, "field 'popupBtn'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentThree target = this.target;
    // A second unbind throws here because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleText = null;
    target.popupBtn = null;
    target.tvLocation = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
