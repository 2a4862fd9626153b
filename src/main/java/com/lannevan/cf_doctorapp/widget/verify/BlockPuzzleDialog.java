/*
 * Builds its whole layout in code in onCreate; each show() or refresh fetches a puzzle, and each
 * release of the bar posts an answer. token and secretKey belong to the current puzzle:
 * loadCaptcha clears them and the puzzle response fills them, and checkCaptcha sends nothing until
 * a token exists. scale connects the two pixel spaces: pieceLeft works in displayed pixels, and
 * the answer is divided by scale to get the picture's pixels. Every new request and dismiss()
 * cancel the previous subscription, so stale responses never reach the views. The bar is disabled
 * while a puzzle loads or an answer is checked.
 */
package com.lannevan.cf_doctorapp.widget.verify;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Slider check shown before an SMS code is sent. On show() it asks the server for a puzzle
 * (/captcha/v1: a background picture with a gap and the missing piece), the user slides the piece
 * with the bar, and on release the position goes to /captcha/check. The server decides: when it
 * accepts, the dialog closes and OnResultsListener.onResultsClick gets the captchaVerification
 * string to send with the SMS request; when it refuses, a new puzzle is loaded.
 * <p>
 * Protocol (AJ-Captcha "blockPuzzle"): the answer is {"x":..,"y":5.0} in the picture's own pixels;
 * when the server hands out a secretKey, pointJson and the verification are AES/ECB/PKCS5 with
 * that key, Base64.
 */
public class BlockPuzzleDialog extends Dialog {

    /**
     * Sent as the captcha type in both requests.
     */
    private static final String CAPTCHA_TYPE = "blockPuzzle";
    /**
     * repCode value meaning success, in both responses.
     */
    private static final String SUCCESS_CODE = "0000";
    /**
     * Bar resolution; progress 0..1000 maps linearly onto the piece's travel.
     */
    private static final int SEEK_MAX = 1000;

    private OnResultsListener onResultsListener;
    private FrameLayout puzzleLayout;
    private ImageView backgroundView;
    private ImageView pieceView;
    private SeekBar seekBar;
    private TextView tipView;

    /**
     * Sent with the answer and placed at the front of the verification string.
     */
    private String token;
    /**
     * Empty when the response has no key (optString returns ""); then the point is sent
     * unencrypted.
     */
    private String secretKey;
    /** Displayed size / picture size; the picture's pixels are what the server checks. */
    private float scale = 1f;
    /** Width of the picture area, fixed when the dialog is built. */
    private int puzzleWidth;
    /**
     * The request in flight, kept so it can be cancelled.
     */
    private Subscription subscription;

    public BlockPuzzleDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, 0, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text("请完成安全验证", 16, "#333333");
        titleBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView refresh = text("换一张", 14, "#1478FF");
        refresh.setPadding(pad, 0, pad, 0);
        titleBar.addView(refresh, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        TextView close = text("关闭", 14, "#999999");
        titleBar.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        // 85% of the screen width, the same as the window width set below, minus the root's left
        // and right padding. E.g. 1080 px at density 3: 918 - 2*45 = 828.
        puzzleWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f) - 2 * pad;
        puzzleLayout = new FrameLayout(context);
        puzzleLayout.setBackgroundColor(Color.parseColor("#F4F5F9"));
        backgroundView = new ImageView(context);
        // The background stretches to the full width, and its height follows the picture's aspect
        // ratio.
        backgroundView.setAdjustViewBounds(true);
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        puzzleLayout.addView(backgroundView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        pieceView = new ImageView(context);
        pieceView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The piece starts at 0x0 until showPuzzle sizes it; it stays at the top and only moves
        // along x.
        puzzleLayout.addView(pieceView, new FrameLayout.LayoutParams(0, 0));
        root.addView(puzzleLayout, new LinearLayout.LayoutParams(puzzleWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        tipView = text("向右拖动滑块填充拼图", 13, "#999999");
        tipView.setPadding(0, (int) (10 * density), 0, (int) (6 * density));
        root.addView(tipView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        seekBar.setMax(SEEK_MAX);
        root.addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                pieceView.setTranslationX(pieceLeft(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Converts the displayed offset to picture pixels, e.g. 400 px shown at scale
                // 828/310 ≈ 2.67 is about 149.8.
                checkCaptcha(pieceLeft(bar.getProgress()) / scale);
            }
        });

        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setAttributes(lp);
        }
    }

    /** A new puzzle each time the dialog opens. */
    @Override
    public void show() {
        // super.show() runs onCreate on first show, so the views exist before loadCaptcha uses
        // them.
        super.show();
        loadCaptcha();
    }

    @Override
    public void dismiss() {
        // Cancels a pending request so its callback never updates a closed dialog.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.dismiss();
    }

    /** Left edge of the piece, in displayed pixels, for a bar position. */
    private float pieceLeft(int progress) {
        // Travel is the area width minus the piece width, e.g. 828 - 130 = 698, so progress 500
        // puts the piece at 349. Before a puzzle loads, the piece width is 0 and the travel is the
        // full width.
        int travel = puzzleWidth - pieceView.getLayoutParams().width;
        return Math.max(0, travel) * progress / (float) SEEK_MAX;
    }

    private void loadCaptcha() {
        // Cleared first so that a release during loading is ignored by checkCaptcha.
        token = null;
        secretKey = null;
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        tipView.setText("加载中...");
        tipView.setTextColor(Color.parseColor("#999999"));
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = RetrofitUtils.getInstanceVerifyCode().create(HttpService.class)
                .captchaCode(CAPTCHA_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showTip("网络不佳，请检查网络", true);
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject root = new JSONObject(response);
                            JSONObject data = root.optJSONObject("repData");
                            // Fails when repCode is not the success code or repData is missing,
                            // showing the server's message if there is one.
                            if (!SUCCESS_CODE.equals(root.optString("repCode")) || data == null) {
                                showTip(messageOf(root, "获取验证码失败"), true);
                                return;
                            }
                            token = data.optString("token");
                            secretKey = data.optString("secretKey");
                            // A missing image string decodes to no bytes and a null bitmap, which
                            // showPuzzle reports; malformed Base64 throws and lands in the catch.
                            showPuzzle(decode(data.optString("originalImageBase64")),
                                    decode(data.optString("jigsawImageBase64")));
                        } catch (Exception e) {
                            showTip("获取验证码失败", true);
                        }
                    }
                });
    }

    private void showPuzzle(Bitmap original, Bitmap piece) {
        if (original == null || piece == null) {
            showTip("获取验证码失败", true);
            return;
        }
        // Derived from the picture width, and used below to scale the piece to match the
        // background.
        scale = puzzleWidth / (float) original.getWidth();
        backgroundView.setImageBitmap(original);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pieceView.getLayoutParams();
        lp.width = Math.round(piece.getWidth() * scale);
        lp.height = Math.round(piece.getHeight() * scale);
        pieceView.setLayoutParams(lp);
        pieceView.setImageBitmap(piece);
        // A new puzzle starts with the piece back at the left edge.
        pieceView.setTranslationX(0);
        seekBar.setEnabled(true);
        showTip("向右拖动滑块填充拼图", false);
    }

    private void checkCaptcha(float x) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        seekBar.setEnabled(false);
        final String point = "{\"x\":" + x + ",\"y\":5.0}";
        // Copied into finals so the callback uses this puzzle's token and key even if a reload
        // clears the fields meanwhile.
        final String checkToken = token;
        final String key = secretKey;
        String pointJson;
        try {
            // The point is encrypted only when the server gave a key.
            pointJson = TextUtils.isEmpty(key) ? point : aesEncrypt(point, key);
        } catch (Exception e) {
            showTip("验证失败", true);
            return;
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = RetrofitUtils.getInstanceVerifyCode().create(HttpService.class)
                .captchaCodeVerify(CAPTCHA_TYPE, pointJson, checkToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showTip("网络不佳，请检查网络", true);
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject root = new JSONObject(response);
                            if (SUCCESS_CODE.equals(root.optString("repCode"))) {
                                // Built from the plain point rather than pointJson, then encrypted
                                // on its own when a key exists.
                                String verification = checkToken + "---" + point;
                                if (!TextUtils.isEmpty(key)) {
                                    verification = aesEncrypt(verification, key);
                                }
                                showTip("验证成功", false);
                                dismiss();
                                if (onResultsListener != null) {
                                    onResultsListener.onResultsClick(verification);
                                }
                            } else {
                                showTip(messageOf(root, "验证失败，请重试"), true);
                                // A refused answer uses up the puzzle: fetch a new one.
                                tipView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isShowing()) {
                                            loadCaptcha();
                                        }
                                    }
                                }, 800);
                            }
                        } catch (Exception e) {
                            showTip("验证失败", true);
                        }
                    }
                });
    }

    private void showTip(String text, boolean error) {
        tipView.setText(text);
        tipView.setTextColor(Color.parseColor(error ? "#FF3B30" : "#999999"));
    }

    private static String messageOf(JSONObject root, String fallback) {
        String msg = root.optString("repMsg");
        // An empty message or the literal string "null" both fall back to the local text.
        return TextUtils.isEmpty(msg) || "null".equals(msg) ? fallback : msg;
    }

    private static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static String aesEncrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps line breaks out of the encoded value sent with requests.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Builds a label with its size in sp and centred vertically.
     */
    private TextView text(String s, int sp, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    public interface OnResultsListener {
        void onResultsClick(String result);
    }
}
