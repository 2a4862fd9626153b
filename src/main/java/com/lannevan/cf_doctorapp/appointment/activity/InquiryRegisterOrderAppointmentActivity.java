/*
 * Shows appointment registrations for one chosen day, filtered by doctor, date and a status tab,
 * and loads them page by page. initData sets today's date, builds the list and both popups, and
 * asks the presenter for doctors. doctorList then picks a starting DoctorUser and requests the tab
 * counts and page 1. filterItemList builds tabs whose tags hold filter codes, and appointmentList
 * fills or extends the list and decides whether more pages remain. Every request reads the shared
 * code, page, size, startDate, endDate and DoctorUser; no appointment or tab request is sent until
 * DoctorUser is set.
 */
package com.lannevan.cf_doctorapp.appointment.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.appointment.adapter.OrderDoctorPopAdapter;
import com.lannevan.cf_doctorapp.appointment.adapter.RecordDoctorListItemAdapter;
import com.lannevan.cf_doctorapp.appointment.bean.OrderDoctorDetailBean;
import com.lannevan.cf_doctorapp.appointment.bean.OrderDoctorItemBean;
import com.lannevan.cf_doctorapp.appointment.bean.OrderDoctorListBean;
import com.lannevan.cf_doctorapp.appointment.bean.OrderFilterItemBean;
import com.lannevan.cf_doctorapp.appointment.mvp.AppointOrderContract;
import com.lannevan.cf_doctorapp.appointment.mvp.AppointOrderPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.DefineLoadingMoreView;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.widget.calendar.CalendarUtil;
import com.lannevan.cf_doctorapp.widget.calendar.CalendarView;
import com.lannevan.cf_doctorapp.widget.calendar.DateBean;
import com.lannevan.cf_doctorapp.widget.calendar.OnPagerChangeListener;
import com.lannevan.cf_doctorapp.widget.calendar.OnSingleChooseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约挂号列表
 */
public class InquiryRegisterOrderAppointmentActivity extends BaseActivity<AppointOrderContract.AppointOrderView, AppointOrderPresenter<AppointOrderContract.AppointOrderView>> implements AppointOrderContract.AppointOrderView {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rlback)
    RelativeLayout rlback;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_msglist)
    SwipeRecyclerView rvMsglist;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.doctorTvs)
    TextView doctorTvs;
    @BindView(R.id.dictorIv)
    ImageView dictorIv;
    @BindView(R.id.timeTvs)
    TextView timeTvs;
    @BindView(R.id.timeIv)
    ImageView timeIv;


    /**
     * cDate holds year, month and day at indexes 0, 1 and 2, as the date label and calendar setup
     * read them; it feeds both the initial date text and the calendar's preselected day.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    /**
     * DoctorUser is the doctor entry whose id goes into every appointment and tab-count request;
     * it stays null until doctorList receives at least one doctor, and each request path checks it
     * first.
     */
    public OrderDoctorItemBean DoctorUser;
    RecordDoctorListItemAdapter doctorListItemAdapter;

    /**
     * page is shared by the refresh, load-more, tab, doctor and date handlers; all of them except
     * load-more set it back to 1, so appointmentList replaces the list instead of appending to it.
     */
    public int page = 1;//页码
    public int size = 10;//每页条数 默认10条
    /**
     * code is the filter code of the selected tab, read from the tab tag; it goes back to "all"
     * when another doctor is picked.
     */
    public String code = "all";//筛选项code
    /**
     * startDate and endDate are always assigned the same value, so each query covers a single day.
     */
    public String startDate;
    public String endDate;

    private PopupWindow doctorPop, DatePop;
    OrderDoctorPopAdapter popAdapter;
    /**
     * rvSymptom is the list inside the doctor popup; it only gets an adapter once more than one
     * doctor is returned.
     */
    private RecyclerView rvSymptom;

    CalendarView calendarView;
    TextView dateTv;
    ImageView preMonth, nextMonth, preYearTv, nextYearTv;


    @Override
    @RequiresApi(api = 23)
    public void initData() {
        ButterKnife.bind(this);
        title.setText("预约挂号");
        try {
            if (null != cDate) {
                // The initial text joins the raw numbers without zero padding, so 2024, 3, 5 gives
                // "2024-3-5", while a date picked in the calendar is padded.
                timeTvs.setText(cDate[0] + "-" + cDate[1] + "-" + cDate[2]);
            }
            // Both bounds are read back from the label, so if cDate is null they take whatever
            // text the layout provides.
            startDate = timeTvs.getText().toString();
            endDate = timeTvs.getText().toString();

            // doctorList must exist before the doctor request goes out, because doctorList(...)
            // adds to it when the result arrives.
            doctorList = new ArrayList<>();
            initAdapter();

            // Doctors are loaded first; the tab counts and the first appointment page are only
            // requested from doctorList once a DoctorUser is chosen.
            presenter.getDoctorList();

            /*下拉刷新*/
            refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh restarts at page 1 and reloads both the list and the tab counts, so
                    // the numbers in the tab titles match the same doctor and day.
                    page = 1;
                    if (null != DoctorUser) {
                        presenter.getAppointmentList(code, DoctorUser.getDoctorUserId(), startDate, endDate, page, size);
                        presenter.getFilterItemList(DoctorUser.getDoctorUserId(), startDate, endDate);
                    }
                }
            });

            /*数据列表*/
            LinearLayoutManager mLayoutMangager = new LinearLayoutManager(this);
            mLayoutMangager.setOrientation(LinearLayoutManager.VERTICAL);
            rvMsglist.setLayoutManager(mLayoutMangager);
            doctorListItemAdapter = new RecordDoctorListItemAdapter();
            rvMsglist.setAdapter(doctorListItemAdapter);

            // The same loading view serves both as the load-more indicator and as the list footer.
            DefineLoadingMoreView view = new DefineLoadingMoreView(getContext());
            rvMsglist.setLoadMoreView(view);//设置加载更多尾巴
            rvMsglist.addFooterView(view);//添加尾巴
            rvMsglist.setLoadMoreListener(() -> {
                // page is incremented before the request, so appointmentList sees the new page
                // number and appends rather than replaces.
                page = page + 1;
                if (null != DoctorUser) {
                    presenter.getAppointmentList(code, DoctorUser.getDoctorUserId(), startDate, endDate, page, size);
                }
            });
            doctorListItemAdapter.setOnClickListener(new RecordDoctorListItemAdapter.OnDocListItemOnClickListener() {
                @Override
                public void docOnClick(OrderDoctorDetailBean listBean) {
                    try {
                        if (null != listBean) {
                            // The order id is turned into a string to open the detail screen; a
                            // null bean is ignored.
                            IntentTools.startSourceDetail(InquiryRegisterOrderAppointmentActivity.this, listBean.getOrderId() + "");
                        }
                    } catch (Exception e) {
                    }
                }
            });
            /*筛选数据*/
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        // A tab change restarts at page 1 and refreshes the counts along with the
                        // list.
                        page = 1;
                        // The tag is the filter code that filterItemList stored on the tab; a tab
                        // without a tag throws here and the exception is swallowed, so no request
                        // is made.
                        code = tab.getTag().toString();

                        if (null != DoctorUser) {
                            presenter.getAppointmentList(code, DoctorUser.getDoctorUserId(), startDate, endDate, page, size);
                            presenter.getFilterItemList(DoctorUser.getDoctorUserId(), startDate, endDate);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    protected AppointOrderPresenter<AppointOrderContract.AppointOrderView> createPresenter() {
        return new AppointOrderPresenter<>();
    }

    @Override
    public void destroyResouce() {

    }

    /**
     * Maps the view contract's loading callbacks onto the base activity's progress dialog.
     */
    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void setData(Object object, int mark) {

    }

    @Override
    public void showErrorMess(String err) {

    }

    @Override
    public int setViewid() {
        return R.layout.act_inquiry_order;
    }

    /*弹窗*/
    @SuppressLint("WrongConstant")
    @RequiresApi(api = 23)
    private void initAdapter() {
        try {
            // Builds the doctor and date popups once; the doctor popup only gets its adapter later
            // in doctorList, when the number of doctors is known.
            View view1 = LayoutInflater.from(this).inflate(R.layout.pop_doctor_tom, null);
            rvSymptom = view1.findViewById(R.id.rv_doctor_helper);
            LinearLayoutManager mLayoutMangager = new LinearLayoutManager(this);
            mLayoutMangager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSymptom.setLayoutManager(mLayoutMangager);

            doctorPop = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            doctorPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            doctorPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            doctorPop.setOutsideTouchable(false);
            doctorPop.setFocusable(true);//取得焦点
            doctorPop.setTouchable(true); //设置PopupWindow可触摸
            // However the doctor popup closes, its arrow goes back to the collapsed image.
            doctorPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setSelectFilterDrawable(true, false);
                }
            });

            View view = LayoutInflater.from(this).inflate(R.layout.pop_dateptom, null);
            calendarView = view.findViewById(R.id.calendarView);
            dateTv = view.findViewById(R.id.dateTv);
            preMonth = view.findViewById(R.id.preMonthTv);
            nextMonth = view.findViewById(R.id.nextMonthTv);
            preYearTv = view.findViewById(R.id.preYearTv);
            nextYearTv = view.findViewById(R.id.nextYearTv);

            DatePop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DatePop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            DatePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            DatePop.setOutsideTouchable(false);
            DatePop.setFocusable(true);//取得焦点
            DatePop.setTouchable(true); //设置PopupWindow可触摸

            // The four arrows move the calendar by a year or a month; each page change updates the
            // header text through the pager listener below.
            nextYearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != calendarView) {
                        calendarView.nextYear();
                    }
                }
            });
            preYearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != calendarView) {
                        calendarView.lastYear();
                    }
                }
            });
            preMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != calendarView) {
                        calendarView.lastMonth();
                    }
                }
            });
            nextMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != calendarView) {
                        calendarView.nextMonth();
                    }
                }
            });
            // Closing the date popup restores the collapsed arrow next to the date label.
            DatePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Logger.e("DatePop-----");
                    setSelectFilterDrawable(false, false);
                }
            });

            // The calendar spans 2020.1 to 2028.12, opens on the current year and month, and
            // preselects today; it takes dot-separated dates, unlike the dash format used by the
            // labels and requests.
            calendarView.setStartEndDate("2020.1", "2028.12")
                    .setDisableStartEndDate("2020.1.1", "2028.10.10")
                    .setInitDate(cDate[0] + "." + cDate[1])
                    .setSingleDate(cDate[0] + "." + cDate[1] + "." + (cDate[2]))
                    .init();
            calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
                @Override
                public void onPagerChanged(int[] date) {
                    Logger.e("onPagerChanged==" + date[0] + date[1]);
                    // For example, a page showing March 2024 sets the header to "2024年3月".
                    dateTv.setText(date[0] + "年" + date[1] + "月");
                }
            });
            calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
                @Override
                public void onSingleChoose(View view, DateBean date) {
                    try {
                        int[] solar = date.getSolar();
                        String month = "";
                        String day = "";
                        try {
                            // Month and day are padded to two digits, so picking 2024/3/5 yields
                            // "2024-03-05" for both the label and the query bounds.
                            month = solar[1] < 10 ? "0" + solar[1] : solar[1] + "";
                            day = solar[2] < 10 ? "0" + solar[2] : solar[2] + "";
                        } catch (Exception e) {
                            month = solar[1] + "";
                            day = solar[2] + "";
                        }
                        String time = solar[0] + "-" + month + "-" + day;

                        timeTvs.setText(time);
                        // Dismissing here also resets the date arrow through the popup's dismiss
                        // listener.
                        if (null != DatePop) {
                            DatePop.dismiss();
                        }
                        startDate = time;
                        endDate = time;
                        // A new date starts again from the first page, but the current tab code is
                        // kept.
                        page = 1;

                        if (null != DoctorUser) {
                            Logger.e("setOnSingleChooseListener---" + code + DoctorUser.getDoctorUserId());
                            presenter.getFilterItemList(DoctorUser.getDoctorUserId(), startDate, endDate);
                            presenter.getAppointmentList(code, DoctorUser.getDoctorUserId(), startDate, endDate, page, size);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /*医生列表*/
    List<OrderDoctorItemBean> doctorList;

    /**
     * Handles back and both filter labels; each label highlights itself through setSelectFilter
     * before its popup opens.
     */
    @OnClick({R.id.rlback, R.id.doctorTvs, R.id.timeTvs})
    public void onback(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.doctorTvs:
                setSelectFilter(true);
                // The doctor popup only opens with more than one entry. That happens only when
                // doctorList received several doctors and prepended the all-doctors entry; with
                // one doctor the list stays empty and the label does nothing further.
                if (null != doctorList && doctorList.size() > 1) {
                    if (null != doctorPop && !doctorPop.isShowing()) {
                        setSelectFilterDrawable(true, true);
                        // The arrow switches to its open image before showing, and the dismiss
                        // listener switches it back; the popup sits 20 pixels below the doctor
                        // label.
                        doctorPop.showAsDropDown(doctorTvs, 0, 20);
                    }
                }

                break;
            case R.id.timeTvs:
                setSelectFilter(false);
                // The isShowing check keeps a second tap from reopening a popup that is already
                // visible.
                if (null != DatePop && !DatePop.isShowing()) {
                    setSelectFilterDrawable(false, true);
                    DatePop.showAsDropDown(doctorTvs, 0, 20);
                }
                break;
        }
    }

    /**
     * Receives the doctors and chooses the starting DoctorUser. With several doctors, a synthetic
     * first entry named "全部医生" with an empty doctor user id is added ahead of them and selected;
     * with exactly one, that doctor is used directly; with a null or empty list, DoctorUser keeps
     * its earlier value. For example, three doctors give a four-entry doctorList with the
     * synthetic entry at index 0.
     */
    @Override
    public void doctorList(List<OrderDoctorItemBean> list) {
        try {
            if (null != list) {
                if (list.size() > 1) {
                    OrderDoctorItemBean download = new OrderDoctorItemBean("", "全部医生", true);
                    doctorList.add(download);
                    doctorList.addAll(list);

                    popAdapter = new OrderDoctorPopAdapter(this, doctorList);
                    // Picking a doctor closes the popup, returns to page 1 and the "all" code, and
                    // updates the label and the adapter's checked item. It then reloads the tab
                    // counts and the list for that doctor.
                    popAdapter.setOnItemClickListener(new OrderDoctorPopAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClicked(int index) {
                            try {

                                if (null != doctorPop) {
                                    doctorPop.dismiss();
                                }

                                if (null != doctorList && null != doctorList.get(index)) {//选择医生
                                    page = 1;
                                    code = "all";
                                    DoctorUser = doctorList.get(index);
                                    doctorTvs.setText(DoctorUser.getDoctorName());
                                    popAdapter.setCheckItemSelect(DoctorUser);
                                    Logger.e("setOnItemClickListener---" + code + DoctorUser.getDoctorUserId());
                                    presenter.getFilterItemList(DoctorUser.getDoctorUserId(), startDate, endDate);
                                    presenter.getAppointmentList(code, DoctorUser.getDoctorUserId(), startDate, endDate, page, size);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    rvSymptom.setAdapter(popAdapter);
                    // The synthetic entry becomes the default selection, so the first load uses
                    // its empty doctor user id.
                    DoctorUser = download;
                } else if (null != list && list.size() == 1) {
                    doctorTvs.setText(list.get(0).getDoctorName());
                    DoctorUser = list.get(0);
                }
            }
            // This first load runs whenever a DoctorUser is set, starting both the tab counts and
            // page 1 of the list.
            if (null != DoctorUser) {
                Logger.e("getFilterItemList---" + code + DoctorUser.getDoctorUserId());
                presenter.getFilterItemList(DoctorUser.getDoctorUserId(), startDate, endDate);
                presenter.getAppointmentList(code, DoctorUser.getDoctorUserId(), startDate, endDate, page, size);
            }
        } catch (Exception e) {
            Logger.e("e=" + e.getMessage());
        }
    }

    @Override
    public void appointmentList(OrderDoctorListBean record) {
        try {
            Logger.e("page-----" + page);
            // The refresh spinner is stopped on every response, whether or not a refresh triggered
            // it.
            refreshlayout.setRefreshing(false);//设置是否在刷新
            if ((record == null || record.getRecords().size() == 0) && page == 1) {
                rvMsglist.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                rvMsglist.loadMoreFinish(true, false);//加载的总条目没有

            }
            rvMsglist.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            if (record.getRecords() != null && record.getRecords().size() > 0) {
                rvMsglist.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                // Page 1 replaces the adapter contents; later pages append to them.
                if (page == 1) {
                    doctorListItemAdapter.setList(record.getRecords());
                } else {
                    doctorListItemAdapter.addList(record.getRecords());
                }

                // total arrives as a string and is parsed here. With size 10 and total "25", pages
                // 1 and 2 leave 10 and 20 items, so more is reported; page 3 brings 25 and loading
                // stops. A non-numeric total throws and is only logged.
                if (doctorListItemAdapter != null && doctorListItemAdapter.getCount() < Integer.parseInt(record.getTotal())) {
                    rvMsglist.loadMoreFinish(false, true);//还有更多数据
                } else {
                    rvMsglist.loadMoreFinish(true, false);
                }
                doctorListItemAdapter.notifyDataSetChanged();
            } else if (page == 1) {
                rvMsglist.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                rvMsglist.loadMoreFinish(true, false);//加载的总条目没有

            }
        } catch (Exception e) {
            Logger.e("Exception444=" + e.getMessage());
        }
    }

    @Override
    public void filterItemList(List<OrderFilterItemBean> record) {
        // Each entry becomes a tab titled with its name and its number in parentheses, with its
        // code as the tag that onTabSelected reads back; a null result leaves the tabs as they
        // are.
        if (null != record) {
            try {
                // When the count matches the existing tabs, titles and tags are updated in place,
                // so the current selection is left alone and no selection event fires.
                if (record.size() == tabLayout.getTabCount()) {
                    for (int i = 0; i < record.size(); i++) {
                        TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                        tabAt.setText(record.get(i).getName() + "(" + record.get(i).getNumber() + ")");
                        tabAt.setTag(record.get(i).getCode());
                    }
                } else {
                    // With a different count the tabs are rebuilt; TabLayout selects the first tab
                    // added to an empty layout, which reaches onTabSelected and requests that
                    // tab's code.
                    tabLayout.removeAllTabs();
                    for (int i = 0; i < record.size(); i++) {
                        TabLayout.Tab tab = tabLayout.newTab();
                        tab.setText(record.get(i).getName() + "(" + record.get(i).getNumber() + ")");
                        tab.setTag(record.get(i).getCode());
                        tabLayout.addTab(tab);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * true highlights the doctor label in mainColor2 and greys the date label; false does the
     * reverse. Only text colours change here.
     */
    public void setSelectFilter(boolean b) {
        try {
            if (b) {//doctor filter
                doctorTvs.setTextColor(getResources().getColor(R.color.mainColor2));
                timeTvs.setTextColor(getResources().getColor(R.color.F838587));

            } else {//time filter
                doctorTvs.setTextColor(getResources().getColor(R.color.F838587));
                timeTvs.setTextColor(getResources().getColor(R.color.mainColor2));
            }

        } catch (Exception e) {
            Logger.e("e" + e.getMessage());
        }
    }

    /**
     * b picks the doctor arrow (true) or the date arrow (false), and isShow picks the open image
     * or the collapsed one. Open images are set when a popup is shown and cleared by each popup's
     * dismiss listener.
     */
    public void setSelectFilterDrawable(boolean b, boolean isShow) {
        try {
            if (b) {//doctor filter
                if (isShow) {
                    dictorIv.setBackground(getResources().getDrawable(R.mipmap.load_open_bg));
                } else {
                    dictorIv.setBackground(getResources().getDrawable(R.mipmap.load_more_bg));
                }
            } else {//time filter
                if (isShow) {
                    timeIv.setBackground(getResources().getDrawable(R.mipmap.load_open_bg));
                } else {
                    timeIv.setBackground(getResources().getDrawable(R.mipmap.load_more_bg));
                }
            }

        } catch (Exception e) {
            Logger.e("e" + e.getMessage());
        }
    }

}
