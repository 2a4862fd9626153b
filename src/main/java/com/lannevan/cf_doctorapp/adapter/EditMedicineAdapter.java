/*
 * Drives a RecyclerView of editable prescription rows, each backed by an ImOpenDrugsDetailBean in
 * a shared list that the adapter both reads and writes (count, cancel-button flag, name).
 * onBindViewHolder sets each row's visibility and text from its bean. It attaches the name and
 * dose watchers only while the matching field holds focus, and routes clicks, edits and cancel
 * taps to an OnItemChildClickLisener. Long presses on most row parts toggle a per-row cancel
 * button. After binding, positionFlag decides focus: -1 picks a default row, any other value
 * focuses that row's dose field.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("all")
public class EditMedicineAdapter extends RecyclerView.Adapter<EditMedicineAdapter.MyHolder> {
    /**
     * Shared with the caller: edits made here change its beans in place, and every position passed
     * to the listener indexes into this list.
     */
    private List<ImOpenDrugsDetailBean> list;
    private Context context;
    /**
     * Row whose dose field should take focus on the next bind. -1 means none, so the default focus
     * rules at the end of onBindViewHolder apply.
     */
    private int positionFlag=-1;

    //药房代码
    private String yaotaiCode;
    //代煎配置是否开启
    private String daijian;
    //代煎配置
    private YaoFangBean storeBean;

    public EditMedicineAdapter(Context context, List<ImOpenDrugsDetailBean> list,String yaotaiCode, String daijian, YaoFangBean storeBean) {
        this.context = context;
        this.list = list;
        this.yaotaiCode = yaotaiCode;
        this.daijian = daijian;
        this.storeBean = storeBean;
    }

    /**
     * Receives row events. Cancel and history taps call it without a null check, so it has to be
     * set before those views can be tapped.
     */
    private OnItemChildClickLisener childClickLisener;

    public void setChildClickLisener(OnItemChildClickLisener childClickLisener) {
        this.childClickLisener = childClickLisener;
    }


    /**
     * Read only during binding, so the new value matters from the next bind on.
     */
    public void setPositionFlag(int position) {
        this.positionFlag=position;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View rootView= LayoutInflater.from(context).inflate(R.layout.item_edit_prescript,parent,false);

        return new MyHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, @SuppressLint("RecyclerView") int position) {
        // Dose and unit appear only once a drug name is set; an empty or null name hides both.
        if(!TextUtils.isEmpty(list.get(position).getProductName())){
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvUnit.setVisibility(View.VISIBLE);
        }
        else {
            holder.tvNum.setVisibility(View.GONE);
            holder.tvUnit.setVisibility(View.GONE);
        }

        // The initial shortage label comes from the bean flag. The dose watcher below later
        // recomputes it from the typed amount.
        if(list.get(position).getIsStock()){
            holder.tvLackMed.setVisibility(View.VISIBLE);
        }
        else {
            holder.tvLackMed.setVisibility(View.GONE);
        }

        if (list.get(position).isCancelButtonShow()) {
            holder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            holder.cancelButton.setVisibility(View.GONE);
        }
        // Watchers from a previous bind are removed before the setText calls below. Otherwise
        // filling the fields would report edits to the listener and write into the bean of the
        // row's former position.
        if (holder.titleWatcher != null) {
            holder.tvName.removeTextChangedListener(holder.titleWatcher);
        }
        if (holder.numWatcher != null) {
            holder.tvNum.removeTextChangedListener(holder.numWatcher);
        }
        holder.tvUnit.setText(list.get(position).getDoseUnitName());

        holder.tvName.setText(list.get(position).getProductName());


        // The cursor goes to the end of the count: "12" puts it at 2, and an empty count puts it
        // at 0.
        holder.tvNum.setText(list.get(position).getCount());
        if (TextUtils.isEmpty(list.get(position).getCount())){
            holder.tvNum.setSelection(0);
        }else {
            holder.tvNum.setSelection(list.get(position).getCount().length());
        }
        // Style 1 rows hide the minus/plus stepper and show the history link; any other style
        // shows the stepper and hides the link.
        if (list.get(position).getStyle() == 1) {
            //手填
            holder.llChangeNum.setVisibility(View.GONE);
            holder.tvHistoryPrescript.setVisibility(View.VISIBLE);
        } else {
            holder.llChangeNum.setVisibility(View.VISIBLE);
            holder.tvHistoryPrescript.setVisibility(View.GONE);
        }
        // Fallback label when the bean has no decoction name.
        if (TextUtils.isEmpty(list.get(position).getDecoctionName())){
            holder.tvCreatStyle.setText("煎法");
        }else {
            holder.tvCreatStyle.setText(list.get(position).getDecoctionName());
        }

        disableCopyAndPaste(holder.tvName);

        // Editable rows enable the name field and hide clickArea. Locked rows disable the name and
        // show clickArea, which carries its own long-press toggle.
        if (list.get(position).isCanEdit()) {
            holder.tvName.setEnabled(true);
            holder.clickArea.setVisibility(View.GONE);
            if (TextUtils.isEmpty(list.get(position).getProductName())){
                holder.tvName.setSelection(0);
            }else {
                holder.tvName.setSelection(list.get(position).getProductName().length());
            }
            // INVISIBLE rather than GONE keeps the label's space in the row.
            holder.tvCreatStyle.setVisibility(View.INVISIBLE);
        } else {
            holder.tvName.setEnabled(false);
            holder.clickArea.setVisibility(View.VISIBLE);

            //设置煎药方式
            if (TextUtils.equals(yaotaiCode, "60102") && storeBean.getSubstituteTisane() == 1) {
                holder.tvCreatStyle.setVisibility(View.VISIBLE);
            } else {
                holder.tvCreatStyle.setVisibility(View.INVISIBLE);
            }
        }

        // A long press toggles the cancel button and records the state in the bean, so a rebind
        // restores it; rows without a name ignore it. The same toggle is repeated on the other row
        // parts below. Returning true consumes the long press, so no click follows it.
        holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(list.get(position).getProductName())) {
                    if (list.get(position).isCancelButtonShow()) {
                        holder.cancelButton.setVisibility(View.GONE);
                        list.get(position).setCancelButtonShow(false);
                    } else {
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        list.get(position).setCancelButtonShow(true);
                    }
                }
                return true;
            }
        });


        // Reports the position captured in this bind; the listener decides how to remove the row.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                childClickLisener.onCancelButtonClick(position);
            }
        });

        // The watchers capture position and holder from this bind. They are stored on the holder
        // so the next bind can detach exactly these instances.
        TextWatcher titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every name change is reported, including an empty name.
                if (childClickLisener != null) {
                    childClickLisener.onMedicineNameChanged(s, position);
                }
            }
        };


        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty dose hides the shortage label.
                if (s.toString().equals("")) {
                    holder.tvLackMed.setVisibility(View.GONE);
                } else {
                    int amount = Integer.valueOf(s.toString());
                    // Only a positive amount is compared with stock. For example, with stock 5,
                    // typing 7 shows the label and 5 hides it. A stock of 0 always hides it, and
                    // an amount of 0 leaves the label unchanged.
                    if (amount > 0) {
                        try {
                            if (list.get(position).getStock() != 0) {
                                if (amount > list.get(position).getStock()) {
                                    holder.tvLackMed.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvLackMed.setVisibility(View.GONE);
                                }
                            }
                            else {
                                holder.tvLackMed.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            holder.tvLackMed.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a second zero turns "00" back into "0" and places the cursor after it.
                // That setText runs this watcher again with "0", which takes the else branch and
                // is stored and reported.
                if (s.toString().equals("00")){
                    holder.tvNum.setText("0");
                    holder.tvNum.setSelection(1);
                }else {
                    // An emptied field keeps the previous count in the bean, although the listener
                    // still receives the empty text.
                    if (!TextUtils.isEmpty(s)) {
                        list.get(position).setCount(s.toString());
                    }
                    if (childClickLisener != null) {
                        childClickLisener.onMedicineNunChanged(s, position);
                    }
                }
            }
        };



        holder.titleWatcher = titleWatcher;
        holder.numWatcher = numWatcher;
        // A field that already has focus gets no new focus-gain event, so its watcher is attached
        // here directly.
        if (holder.tvName.hasFocus()) {
            holder.tvName.addTextChangedListener(titleWatcher);
        }
        if (holder.tvNum.hasFocus()) {
            holder.tvNum.addTextChangedListener(numWatcher);
        }

        holder.tvName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The watcher stays attached only while the field is focused, so setText calls
                // made during binding are not reported as edits.
                if(hasFocus){
                    holder.tvName.addTextChangedListener(titleWatcher);
                    // This reads the row before this one; the first row has none and is skipped.
                    // When the previous dose is empty, the new
                    // name is cleared and the whole list rebinds.
                    if (list.size()>1&&position>0&&StringUtils.isNullOrEmpty(list.get(position-1).getCount())){
                        ToastUtils.show("药品剂量不能为空");
                        list.get(position).setProductName("");
                        // Resetting the flag makes the rebind apply the default focus rules
                        // instead of refocusing an old row.
                        setPositionFlag(-1);
                        notifyDataSetChanged();
                    }
                }
                else {
                    holder.tvName.removeTextChangedListener(titleWatcher);
                }
            }
        });

        holder.clickArea.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(list.get(position).getProductName())) {
                    if (list.get(position).isCancelButtonShow()) {
                        holder.cancelButton.setVisibility(View.GONE);
                        list.get(position).setCancelButtonShow(false);
                    } else {
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        list.get(position).setCancelButtonShow(true);
                    }
                }
                return true;
            }
        });
        holder.tvNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When focus is lost, the dose is checked against stock again and then the watcher
                // is removed. Text that is not a whole number, including empty text, lands in the
                // catch and hides the label. A zero or negative amount leaves the label as it is.
                if(hasFocus){
                    holder.tvNum.addTextChangedListener(numWatcher);
                }
                else {
                    try {
                        int amount = Integer.valueOf(holder.tvNum.getText().toString());
                        if (amount > 0) {
                            if (list.get(position).getStock() != 0) {
                                if (amount > list.get(position).getStock()) {
                                    holder.tvLackMed.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvLackMed.setVisibility(View.GONE);
                                }
                            }
                            else {
                                holder.tvLackMed.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        holder.tvLackMed.setVisibility(View.GONE);
                    }
                    holder.tvNum.removeTextChangedListener(numWatcher);
                }
            }
        });

        holder.tvNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(list.get(position).getProductName())) {
                    if (list.get(position).isCancelButtonShow()) {
                        holder.cancelButton.setVisibility(View.GONE);
                        list.get(position).setCancelButtonShow(false);
                    } else {
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        list.get(position).setCancelButtonShow(true);
                    }
                }
                return true;
            }
        });

        // The decoction label, minus and plus each report their own view id with the position, so
        // the listener tells them apart by id.
        holder.tvCreatStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickLisener != null) {
                    childClickLisener.onItemChildClicked(v.getId(), position);
                }
            }
        });

        holder.tvCreatStyle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(list.get(position).getProductName())) {
                    if (list.get(position).isCancelButtonShow()) {
                        holder.cancelButton.setVisibility(View.GONE);
                        list.get(position).setCancelButtonShow(false);
                    } else {
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        list.get(position).setCancelButtonShow(true);
                    }
                }
                return true;
            }
        });

        holder.tvHistoryPrescript.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickLisener != null) {
                    childClickLisener.onItemChildClicked(v.getId(), position);
                }
            }
        });

        holder.tvHistoryPrescript.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(list.get(position).getProductName())) {
                    if (list.get(position).isCancelButtonShow()) {
                        holder.cancelButton.setVisibility(View.GONE);
                        list.get(position).setCancelButtonShow(false);
                    } else {
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        list.get(position).setCancelButtonShow(true);
                    }
                }
                return true;
            }
        });

        holder.tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickLisener != null) {
                    childClickLisener.onItemChildClicked(v.getId(), position);
                }
            }
        });


        holder.tvSub.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(list.get(position).getProductName())) {
                    if (list.get(position).isCancelButtonShow()) {
                        holder.cancelButton.setVisibility(View.GONE);
                        list.get(position).setCancelButtonShow(false);
                    } else {
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        list.get(position).setCancelButtonShow(true);
                    }
                }
                return true;
            }
        });

        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickLisener != null) {
                    childClickLisener.onItemChildClicked(v.getId(), position);
                }
            }
        });
        holder.tvAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(list.get(position).getProductName())) {
                    if (list.get(position).isCancelButtonShow()) {
                        holder.cancelButton.setVisibility(View.GONE);
                        list.get(position).setCancelButtonShow(false);
                    } else {
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        list.get(position).setCancelButtonShow(true);
                    }
                }
                return true;
            }
        });

        // A view keeps only one click listener, so this replaces the one set above for the same
        // view. History taps therefore reach onClickHistoryButton rather than onItemChildClicked.
        holder.tvHistoryPrescript.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childClickLisener.onClickHistoryButton();
            }
        });

        // This likewise replaces the earlier long-press listener on the history link, with the
        // same toggle.
        holder.tvHistoryPrescript.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(list.get(position).getProductName())) {
                    if (list.get(position).isCancelButtonShow()) {
                        holder.cancelButton.setVisibility(View.GONE);
                        list.get(position).setCancelButtonShow(false);
                    } else {
                        holder.cancelButton.setVisibility(View.VISIBLE);
                        list.get(position).setCancelButtonShow(true);
                    }
                }
                return true;
            }
        });

        // Worked example with positionFlag -1 and three rows. If row 1's count is empty, row 1's
        // dose field gets focus and the keyboard. If it is filled, row 2's name field does. With a
        // single row, row 0's name only requests focus. Each bind tests only its own position
        // against these cases.
        if(positionFlag==-1){
            if (list.size()==1&&position==0){
                holder.tvName.requestFocus();
            }
            else if (list.size()>1&&StringUtils.isNullOrEmpty(list.get(list.size()-2).getCount())&&position==list.size()-2){
                showKeyboard(context,holder.tvNum);
            }
            else {
                if(!StringUtils.isNullOrEmpty(list.get(list.size()-2).getCount())){
                    if(position==list.size()-1){
                        showKeyboard(context,holder.tvName);
                    }
                }
            }
        }
        else {
            // Only the flagged row requests focus, and for its dose field.
            if(position==positionFlag){
                holder.tvNum.requestFocus();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so the caller must notify the adapter after
        // adding or removing beans.
        return list.size();
    }



    /**
     * Changing these does not refresh bound rows; they are read on the next bind.
     */
    public void setYaotaiAndDaijian(String yaotaiCode, String daijian) {
        this.yaotaiCode = yaotaiCode;
        this.daijian = daijian;
    }

    public void setStoreBean(YaoFangBean storeBean) {
        this.storeBean = storeBean;
    }

    /**
     * Callbacks fire with the position captured when the row was last bound.
     */
    public interface OnItemChildClickLisener {
        /**
         * 点击子控件
         *
         * @param viewId
         * @param position
         */
        void onItemChildClicked(int viewId, int position);

        /**
         * 点击取消按钮
         */
        void onCancelButtonClick(int position);

        void onMedicineNameChanged(Editable s, int position);

        /**
         * Receives every dose text except "00", including empty text.
         */
        void onMedicineNunChanged(Editable s, int position);

        /**
         * 点击历史处方
         */
        void onClickHistoryButton();
    }
    /**
     * Focus is taken at once. The keyboard request runs 400 ms later on a Timer thread, and each
     * call creates a new Timer.
     */
    private void showKeyboard(Context context,View view) {
        view.requestFocus();
        // 延迟400毫秒弹出键盘
        new java.util.Timer().schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                // 再强制切换显示键盘
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 400);
    }

    /**
     * Blocks the copy and paste paths of a field. Long presses are consumed, the field is made
     * non-long-clickable, each touch-down turns off the cursor and selection handles, and the
     * selection action mode is refused. A null field is ignored, and a failure is only printed,
     * leaving any steps already done in place.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void disableCopyAndPaste(final EditText editText) {
        if (editText == null)
            return;
        try {
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN)
                        setInsertionDisabled(editText);
                    // Returning false lets the touch carry on to the field, so it still receives
                    // the event.
                    return false;
                }
            });
            // Returning false from onCreateActionMode stops the selection menu from starting.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public void onDestroyActionMode(ActionMode mode) {
                }

                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public boolean onActionItemClicked(ActionMode mode,
                                                   MenuItem item) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reaches TextView's private editor object by reflection and sets its insertion and selection
     * controller flags to false. A missing field or class, or refused access, is only printed, and
     * the handles then stay enabled.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass
                    .getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass
                    .getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Row views are bound in the constructor, so every annotated field is set before
     * onBindViewHolder runs.
     */
    @SuppressLint("NonConstantResourceId")
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        EditText tvName;
        @BindView(R.id.tv_num)
        EditText tvNum;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_lackMed)
        TextView tvLackMed;
        @BindView(R.id.tv_creat_style)
        TextView tvCreatStyle;
        @BindView(R.id.tv_history_prescript)
        TextView tvHistoryPrescript;

        @BindView(R.id.tv_sub)
        ImageView tvSub;
        @BindView(R.id.tv_add)
        ImageView tvAdd;
        @BindView(R.id.ll_change_num)
        LinearLayout llChangeNum;
        @BindView(R.id.cancel_button)
        ImageView cancelButton;
        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;
        @BindView(R.id.click_area)
        View clickArea;
        /**
         * Watchers from the most recent bind, kept so a rebind can remove them. They are null
         * until the first bind.
         */
        TextWatcher titleWatcher;
        TextWatcher numWatcher;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
