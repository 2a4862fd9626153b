/*
 * Shows a bottom sheet where the streamer picks one of four beauty options and, for three of them,
 * drags a seek bar to set the strength. Each change is pushed straight into TXBeautyManager.
 * liveBeautyList keeps a style and a level for each option, and currentPosition indexes into it.
 * Every option click sets the position, applies the stored style and level to the manager, then
 * calls changeByPosition to move the highlight and sync the seek bar. Because each option keeps
 * its own level, switching away and back restores the strength the user last chose.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.bean.LiveBeautyBean;
import com.lannevan.cf_doctorapp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveBeautyDialog {
    private Dialog dialog;
    private TXBeautyManager beautyManager;
    /**
     * Holds one entry per option, and the index matches currentPosition: 0 no beauty, 1 smooth, 2
     * natural, 3 youtu.
     */
    private List<LiveBeautyBean> liveBeautyList = new ArrayList<>();
    /**
     * Ranges over 0 to 3. Position 0 means no beauty, and its level is kept at 0.
     */
    private int currentPosition = 0;

    private TextView beautySeekText;
    private SeekBar beautySeekBar;

    private ImageView noBeautyImage;
    private TextView noBeautyText;

    private ImageView smoothBeautyImage;
    private TextView smoothBeautyText;

    private ImageView naturalBeautyImage;
    private TextView naturalBeautyText;

    private ImageView youtuBeautyImage;
    private TextView youtuBeautyText;

    private View selectView1;
    private View selectView2;
    private View selectView3;
    private View selectView4;

    public LiveBeautyDialog(Activity context, TXBeautyManager beautyManager) {
        this.beautyManager = beautyManager;

        //创建自定义样式dialog
        dialog = new Dialog(context, R.style.versionDialogTheme);
        //得到布局，将该layout作为参数传进去
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_beauty, null);
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        //获得布局
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        //设置宽度
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        //设置高度
        params.height = DensityUtil.dip2px(context, 250);
        contentView.setLayoutParams(params);
        Window window = dialog.getWindow();
        //得到Window后，可以根据Window来得到Dialog的属性
        //设置属性
        window.setGravity(Gravity.BOTTOM);

        // Maps positions to styles as 0→0, 1→0, 2→1, 3→2. "No beauty" and "smooth" share style 0
        // and differ only in level and in whether the bar is usable. Every level starts at 0.
        for (int i = 0; i < 4; i++) {
            LiveBeautyBean liveBeauty = new LiveBeautyBean();
            if (i == 0) {
                liveBeauty.beautyStyle = i;
            } else {
                liveBeauty.beautyStyle = i - 1;
            }
            liveBeauty.beautyLevel = 0;
            liveBeautyList.add(liveBeauty);
        }

        // Applying the start state here is safe before the views are looked up, because these two
        // calls touch only the manager. changeByPosition uses the views, so it has to wait until
        // the findViewById lines below have run.
        setBeautyStyle(liveBeautyList.get(currentPosition).beautyStyle);
        setBeautyLevel(liveBeautyList.get(currentPosition).beautyLevel);

        //初始化控件
        ImageView beautyCheck = contentView.findViewById(R.id.beauty_check);
        beautySeekText = contentView.findViewById(R.id.beauty_seek_text);
        beautySeekBar = contentView.findViewById(R.id.beauty_seek_bar);
        noBeautyImage = contentView.findViewById(R.id.no_beauty_image);
        noBeautyText = contentView.findViewById(R.id.no_beauty_text);
        smoothBeautyImage = contentView.findViewById(R.id.smooth_beauty_image);
        smoothBeautyText = contentView.findViewById(R.id.smooth_beauty_text);
        naturalBeautyImage = contentView.findViewById(R.id.natural_beauty_image);
        naturalBeautyText = contentView.findViewById(R.id.natural_beauty_text);
        youtuBeautyImage = contentView.findViewById(R.id.youtu_beauty_image);
        youtuBeautyText = contentView.findViewById(R.id.youtu_beauty_text);
        selectView1 = contentView.findViewById(R.id.select_view_1);
        selectView2 = contentView.findViewById(R.id.select_view_2);
        selectView3 = contentView.findViewById(R.id.select_view_3);
        selectView4 = contentView.findViewById(R.id.select_view_4);

        changeByPosition();

        // The listener field is non-null here because field initializers run before the
        // constructor body.
        beautySeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        beautyCheck.setOnClickListener(view -> dialog.dismiss());
        noBeautyImage.setOnClickListener(view -> {
            currentPosition = 0;
            setBeautyStyle(liveBeautyList.get(currentPosition).beautyStyle);
            // The no-beauty option passes 0 directly instead of its stored level. The result is
            // the same, since the seek listener never writes to position 0.
            setBeautyLevel(0);
            changeByPosition();
        });
        noBeautyText.setOnClickListener(view -> {
            currentPosition = 0;
            setBeautyStyle(liveBeautyList.get(currentPosition).beautyStyle);
            setBeautyLevel(0);
            changeByPosition();
        });
        smoothBeautyImage.setOnClickListener(view -> {
            currentPosition = 1;
            setBeautyStyle(liveBeautyList.get(currentPosition).beautyStyle);
            // Restores the level this option held when the user last left it. For example, if
            // natural was set to 5 and the user switched to smooth, tapping natural again
            // reapplies 5.
            setBeautyLevel(liveBeautyList.get(currentPosition).beautyLevel);
            changeByPosition();
        });
        smoothBeautyText.setOnClickListener(view -> {
            currentPosition = 1;
            setBeautyStyle(liveBeautyList.get(currentPosition).beautyStyle);
            setBeautyLevel(liveBeautyList.get(currentPosition).beautyLevel);
            changeByPosition();
        });
        naturalBeautyImage.setOnClickListener(view -> {
            currentPosition = 2;
            setBeautyStyle(liveBeautyList.get(currentPosition).beautyStyle);
            setBeautyLevel(liveBeautyList.get(currentPosition).beautyLevel);
            changeByPosition();
        });
        naturalBeautyText.setOnClickListener(view -> {
            currentPosition = 2;
            setBeautyStyle(liveBeautyList.get(currentPosition).beautyStyle);
            setBeautyLevel(liveBeautyList.get(currentPosition).beautyLevel);
            changeByPosition();
        });
        youtuBeautyImage.setOnClickListener(view -> {
            currentPosition = 3;
            setBeautyStyle(liveBeautyList.get(currentPosition).beautyStyle);
            setBeautyLevel(liveBeautyList.get(currentPosition).beautyLevel);
            changeByPosition();
        });
        youtuBeautyText.setOnClickListener(view -> {
            currentPosition = 3;
            setBeautyStyle(liveBeautyList.get(currentPosition).beautyStyle);
            setBeautyLevel(liveBeautyList.get(currentPosition).beautyLevel);
            changeByPosition();
        });
    }

    private void setSeekVisibility(boolean visibility) {
        if (visibility) {
            beautySeekText.setVisibility(View.VISIBLE);
            beautySeekBar.setVisibility(View.VISIBLE);
        } else {
            beautySeekText.setVisibility(View.GONE);
            beautySeekBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only styles 0 to 2 reach the manager, and anything else is ignored. Every style built in the
     * constructor falls in that range. A null manager makes the call a no-op.
     */
    private void setBeautyStyle(int type) {
        if (type < 3 && type >= 0) {
            if (beautyManager != null) {
                beautyManager.setBeautyStyle(type);
            }
        }
    }

    /**
     * Passes the bar's progress through unchanged. A null manager silently drops the call.
     */
    private void setBeautyLevel(int progress) {
        if (beautyManager != null) {
            beautyManager.setBeautyLevel(progress);
        }
    }

    @SuppressLint("SetTextI18n")
    private void changeByPosition() {
        // setProgress fires onProgressChanged when the value changes. The listener then writes the
        // same stored level back for the current position, so the net state is unchanged.
        beautySeekText.setText(liveBeautyList.get(currentPosition).beautyLevel + "");
        beautySeekBar.setProgress(liveBeautyList.get(currentPosition).beautyLevel);
        if (currentPosition == 0) {
            selectView1.setVisibility(View.VISIBLE);
            selectView2.setVisibility(View.GONE);
            selectView3.setVisibility(View.GONE);
            selectView4.setVisibility(View.GONE);
            // Position 0 disables and hides the bar, so the no-beauty option cannot gain a level.
            beautySeekBar.setEnabled(false);
            setSeekVisibility(false);
        } else if (currentPosition == 1) {
            selectView1.setVisibility(View.GONE);
            selectView2.setVisibility(View.VISIBLE);
            selectView3.setVisibility(View.GONE);
            selectView4.setVisibility(View.GONE);
            beautySeekBar.setEnabled(true);
            setSeekVisibility(true);
        } else if (currentPosition == 2) {
            selectView1.setVisibility(View.GONE);
            selectView2.setVisibility(View.GONE);
            selectView3.setVisibility(View.VISIBLE);
            selectView4.setVisibility(View.GONE);
            beautySeekBar.setEnabled(true);
            setSeekVisibility(true);
        } else if (currentPosition == 3) {
            selectView1.setVisibility(View.GONE);
            selectView2.setVisibility(View.GONE);
            selectView3.setVisibility(View.GONE);
            selectView4.setVisibility(View.VISIBLE);
            beautySeekBar.setEnabled(true);
            setSeekVisibility(true);
        }
    }

    /**
     * Reacts to programmatic changes as well as user drags, because fromUser is never checked.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            try {
                // Skipped for position 0 so that no-beauty keeps level 0. For example, dragging to
                // 7 on position 2 stores 7 in entry 2, shows "7" in the label and sends 7 to the
                // manager.
                if (currentPosition != 0) {
                    liveBeautyList.get(currentPosition).beautyLevel = progress;
                    beautySeekText.setText(progress + "");
                    setBeautyLevel(liveBeautyList.get(currentPosition).beautyLevel);
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
