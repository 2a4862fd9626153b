/*
 * Plays one audio file with MediaPlayer while running the frame animation on a view's background.
 * On completion, stop releases the player and posts STOPPLAYING on the default EventBus, and then
 * the animation is reset. After stop or pause the player is null, so playing again needs a new
 * AudioUPlayer.
 */
package com.lannevan.cf_doctorapp.audio;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 播放
 */
public class AudioUPlayer {
    private MediaPlayer mPlayer;
    private String path;
    private View view;
    /**
     * Posted as a boxed Integer event each time stop releases a live player.
     */
    public static final  int STOPPLAYING = 50;

    /**
     *
     * @param   AUDIO_FILE_NAME    录音文件路径
     * @param   view              语音条动画View
     */
    public AudioUPlayer(String AUDIO_FILE_NAME,View view){
        this.view = view;
        this.path = AUDIO_FILE_NAME;
        mPlayer = new MediaPlayer();

    }



    /**
     * 开始播放
     */
    public void start() {


        if (mPlayer == null){
            return;
        }
        try {
            // prepare blocks the calling thread until the file is ready; a failure in these calls
            // is caught and logged, and the animation does not start.
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.start();
            startAnimation(view);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放结束
                    stop();
                    stopAnimation(view);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e( "prepare() failed   录音准备失败  ");
        }
    }

    /**
     * 结束播放
     */
    public void pause() {
        if (mPlayer == null) {
            return;
        }
        // Releases the player and sets it to null, so a later stop or start returns at once.
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * 结束播放
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            EventBus.getDefault().post(STOPPLAYING);
        }
    }


    public void startAnimation(View view){
        //开始动画
        if (view != null){
            // The background must be an AnimationDrawable or this cast throws.
            AnimationDrawable animation = (AnimationDrawable) view.getBackground();
            animation.start();
        }
    }

    public void stopAnimation(View view1){
       //结束语音动画
        if (view != null){
            AnimationDrawable animation = (AnimationDrawable) view1.getBackground();
            if (animation.isRunning()) {
                animation.stop();
                // Shows the first frame again after stopping.
                animation.selectDrawable(0);
            }
        }
        // Cleared after one use, so a later stopAnimation call does nothing.
        view = null;

    }


}
