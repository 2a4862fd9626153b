/*
 * The main screen, with a radio group of four tabs and one fragment per tab in a shared container.
 * showTab hides every other fragment, then adds the chosen tab's fragment the first time or shows
 * it again later. Hidden fragments therefore keep their state. On re-creation, fragments are found
 * again by tag, and the tab saved in onSaveInstanceState is checked again. The screen also
 * forwards permission and activity results to every created tab and finishes when the "exit" event
 * arrives.
 */
package com.lannevan.cf_doctorapp.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.fragment.FragmentFive;
import com.lannevan.cf_doctorapp.fragment.FragmentOne;
import com.lannevan.cf_doctorapp.fragment.FragmentThree;
import com.lannevan.cf_doctorapp.fragment.FragmentTwo;
import com.lannevan.cf_doctorapp.inquiry.bean.AnyEventType;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: four tabs (home, workbench, discover, mine) switched with show/hide, each fragment added on its
 * first selection. Closes on the "exit" event (log-out).
 */
public class HomeActivity extends BaseActivity implements FragmentOne.OnListenerIsViewShow {
    /**
     * The index matches TAB_IDS and the cases of newTab. Tab 3 uses FragmentFive and the tag
     * "home_five".
     */
    private static final String[] TAGS = {"home_one", "home_two", "home_three", "home_five"};
    private static final int[] TAB_IDS = {R.id.rb_home_one, R.id.rb_home_two, R.id.rb_home_three, R.id.rb_home_five};
    /** tag of the doctor card dialog (FragmentOne / FragmentTwo) */
    private static final String CARD_DIALOG_TAG = "PopCardViewUDialog";

    /**
     * One slot per tab, null until the tab is first shown. It has the same index as TAGS.
     */
    private final Fragment[] fragments = new Fragment[TAGS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab call never returns early.
     */
    private int currentIndex = -1;
    /**
     * Read by FragmentOne through isDialogViewShow.
     */
    private boolean cardDialogShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        // Matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            // After re-creation the fragment manager has already restored the tabs. Picking them
            // up by tag keeps showTab from adding a second copy.
            fragments[i] = fm.findFragmentByTag(TAGS[i]);
        }
        if (savedInstanceState != null) {
            // A card dialog comes back from a re-creation without its image: drop it, FragmentOne shows it anew.
            Fragment card = fm.findFragmentByTag(CARD_DIALOG_TAG);
            if (card != null) {
                // commitNow removes the dialog at once, before the tabs are set up below.
                fm.beginTransaction().remove(card).commitNow();
                cardDialogShow = true;
            }
        }

        RadioGroup tabs = findViewById(R.id.rg_home_tab);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its tab index. Ids not in TAB_IDS are ignored.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // Checking the button fires the listener above, which calls showTab. A fresh start opens
        // tab 0, and a re-created screen opens the saved tab.
        int start = savedInstanceState == null ? 0 : savedInstanceState.getInt("tab", 0);
        ((RadioButton) findViewById(TAB_IDS[start])).setChecked(true);
    }

    private void showTab(int index) {
        // Re-selecting the tab already shown starts no transaction.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every other created tab is hidden, so only the chosen one is visible.
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            // The first visit creates the fragment. For example, index 2 adds a FragmentThree
            // tagged "home_three".
            fragments[index] = newTab(index);
            ft.add(R.id.fl_home_content, fragments[index], TAGS[index]);
        } else {
            ft.show(fragments[index]);
        }
        // commit runs later on the main thread. currentIndex changes right away, so a repeated
        // call for this tab is still ignored.
        ft.commit();
        currentIndex = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new FragmentOne();
            case 1:
                return new FragmentTwo();
            case 2:
                return new FragmentThree();
            default:
                return new FragmentFive();
        }
    }

    /**
     * True when the doctor card was showing before this screen was re-created.
     */
    @Override
    public boolean isDialogViewShow() {
        return cardDialogShow;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before any tab is shown, currentIndex is -1, which is saved as 0.
        outState.putInt("tab", Math.max(currentIndex, 0));
    }

    /**
     * The tabs ask for permissions through ActivityCompat with this activity, so the answers arrive here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Tabs that were never shown are null and are skipped.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result to finish a share started from the workbench card.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Each created tab gets every result and must check the request code itself.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(AnyEventType event) {
        // Any other message on this event is ignored here.
        if ("exit".equals(event.getMess())) {
            finish();
        }
    }

    @Override
    protected void back() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
