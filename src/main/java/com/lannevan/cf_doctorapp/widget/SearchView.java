/*
 * Builds a horizontal search bar in code from two children. A RecyclerView of chips sits on the
 * left and is capped at two thirds of the width, and a single-line EditText takes the remaining
 * weight. The three listeners set on the EditText forward typing, submitting and deleting to
 * whichever OnQueryTextListener and OnActionListener were set last. With none set, nothing is
 * reported and the search key is not consumed. Both children exist from construction, so
 * setAdapter and the two setters can be called in any order.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Search box with a strip of chosen items in front of the text (as when picking members):
 * the strip shows the adapter given to setAdapter, side by side. Typing reports
 * onQueryTextChange, the keyboard's search key onQueryTextSubmit, and every delete key press
 * onDelText with the text as it was before the key (so an empty text means "delete a chip").
 */
public class SearchView extends LinearLayout {

    /**
     * Created in the constructor and never replaced; setAdapter only swaps the adapter it shows.
     */
    private final RecyclerView checkedView;
    private final EditText editText;
    /**
     * Both listeners may stay null, and each callback checks for null before using them.
     */
    private OnQueryTextListener onQueryTextListener;
    private OnActionListener onActionListener;

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A background from the layout or style is kept; the rounded grey fill is only a default.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F4F5F9"));
            background.setCornerRadius(4 * density);
            setBackground(background);
        }
        // 10 dp side padding, e.g. 30 px at density 3; top and bottom are zero so the height comes
        // from the children.
        int pad = (int) (10 * density);
        setPadding(pad, 0, pad, 0);

        checkedView = new RecyclerView(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                // The chips take at most two thirds of the width, leaving room to type.
                if (MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED) {
                    // On a 900 px measure the chips get at most 600 px, and fewer chips measure
                    // narrower because the mode becomes AT_MOST; UNSPECIFIED has no size to take a
                    // share of, so it passes through unchanged.
                    widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec) * 2 / 3, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        // Horizontal and not reversed, so the first adapter item sits at the left edge.
        checkedView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(checkedView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setHint("搜索");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHintTextColor(Color.parseColor("#999999"));
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        // Width 0 with weight 1 lets the field fill whatever the chip strip leaves after it is
        // measured.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including setText, and passes the whole new text rather
                // than the changed part; the returned boolean is ignored.
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key may arrive as the search action id or as an Enter key event; only
                // the key-down of Enter counts, so one press does not submit twice.
                boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN);
                if (search && onQueryTextListener != null) {
                    if (!onQueryTextListener.onQueryTextSubmit(editText.getText().toString())) {
                        // Not consumed: the default is to close the keyboard.
                        hideKeyboard();
                    }
                    // Returning true whenever a listener saw the search stops the EditText's own
                    // default action.
                    return true;
                }
                // Other editor actions, and any action with no listener set, fall back to the
                // default handling.
                return false;
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is reported, so one press gives one callback; the text is read
                // before the key is applied, so an empty string means the field was already empty.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && onActionListener != null) {
                    onActionListener.onDelText(editText.getText().toString());
                }
                // Returning false lets the EditText still delete the character itself.
                return false;
            }
        });
    }

    /** The chosen items shown before the text. */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        checkedView.setAdapter(adapter);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    public void setOnActionListener(OnActionListener listener) {
        onActionListener = listener;
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        // The EditText holds the focus rather than this layout, so it has to be cleared directly
        // as well.
        editText.clearFocus();
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The EditText's window token names the window whose soft keyboard is closed.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public interface OnQueryTextListener {
        /**
         * Return true if the submit was handled; false makes the view close the keyboard.
         */
        boolean onQueryTextSubmit(String query);

        /**
         * The value returned here is ignored by this view.
         */
        boolean onQueryTextChange(String newText);
    }

    public interface OnActionListener {
        /**
         * Receives the text as it was before the delete key acted.
         */
        void onDelText(String newText);
    }
}
