/*
 * Runs one MediaPlayer inside a bound Android service, and clients drive it through the MyBinder
 * returned from onBind or reached via getService and getBinder. A caller sets a source with
 * setNetPath, which first tears down any existing player, and then calls start to create, prepare
 * and wire up the player. While playing, a Handler reposts a Runnable every sleep milliseconds to
 * push the current position to the info listener. stop releases the player and sends IS_PLAY_STOP
 * so the handler drops that Runnable. Both listeners live on the service, so every binder callback
 * reads whichever listener was set last.
 */
package com.veltevik.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.veltevik.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.veltevik.ui.views.mediaplaylib.MediaPlayInfoListener;

import java.io.IOException;

public class MediaPlayerService extends Service {
    private MyBinder binder;
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
     * getService returns null before creation and after destruction.
     */
    private static MediaPlayerService mediaPlayerService;
    public static MediaPlayerService getService(){
        return mediaPlayerService;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The binder, and with it its Handler, is built on the thread running onCreate, and that
        // thread's Looper then runs all progress callbacks.
        binder = new MyBinder();
        mediaPlayerService = this;
    }

    private MediaPlayFunctionListener mediaPlayFunctionListener;
    private MediaPlayInfoListener mediaPlayInfoListener;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The player is released before the static reference is cleared, so no live player is left
        // behind the service.
        if (binder != null) binder.stop();
        if (mediaPlayerService == this) mediaPlayerService = null;
        super.onDestroy();
    }

    /**
     * Wraps the player's lifecycle; mediaPlayer is null whenever no source is loaded, and most
     * methods do nothing in that state.
     */
    public class MyBinder extends Binder {
        public MediaPlayer mediaPlayer;
        private int courseId = -1;
        private int times;
        /**
         * Cached when the player reports prepared; stop resets it to 0.
         */
        private int duration = 0;
        private String netPath;
        private boolean isPlaying = false;
        /**
         * Delay in milliseconds between progress callbacks, 800 unless setSleep changes it.
         */
        private int sleep = 800;

        /**
         * 设置播放的资源路径
         * @param netPath
         */
        public void setNetPath(String netPath) {
            this.netPath = netPath;
            // Stopping here releases any player tied to the old path, so the next start builds a
            // fresh one for the new path.
            stop();
        }

        public String getNetPath(){
            return this.netPath;
        }

        /**
         * MediaPlayer 正在播放的状态监听
         * @param sleep
         */
        public void setSleep(int sleep) {
            this.sleep = sleep;
        }

        /**
         * 开始播放
         * @return
         */
        public boolean start() {
            // stop always nulls the player, so each start that follows stop or setNetPath works on
            // a new instance.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            try {
                // 设置资源
                mediaPlayer.setDataSource(netPath);

                // 准备播放
                mediaPlayer.prepare();

                // 设置播放结束的监听
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // The info listener hears of completion before stop releases the player.
                        if (mediaPlayInfoListener!=null) mediaPlayInfoListener.onCompletion(mediaPlayer);
                        stop();
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                        // The polling loop starts at the same moment as playback.
                        handler.postDelayed(runnable, sleep);
                        //  开始播放的时候获取资源的时长
                        duration = mediaPlayer.getDuration();

                        if (mediaPlayFunctionListener!=null) {
                            mediaPlayFunctionListener.prepared();
                            mediaPlayFunctionListener.start();
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        if (mediaPlayInfoListener!=null) mediaPlayInfoListener.onError(mediaPlayer, i, i1);
                        // On error the player is released and polling is cancelled; returning
                        // false leaves the error unhandled for MediaPlayer.
                        if (MyBinder.this.mediaPlayer!=null) stop();
                        handler.removeCallbacks(runnable);
                        return false;
                    }
                });
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                        if (mediaPlayInfoListener!=null) mediaPlayInfoListener.onBufferingUpdate(mediaPlayer, i);
                    }
                });
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        if (mediaPlayInfoListener!=null) mediaPlayInfoListener.onSeekComplete(mediaPlayer);
                    }
                });
            } catch (IOException e) {
                // An IOException from setDataSource or prepare ends in stop, which nulls the
                // player, so start returns false.
                e.printStackTrace();
                // 出异常停止播放
                stop();
            }
            // 如果mediaPlayer不为空的话  就证明现在正在播放
            isPlaying = mediaPlayer != null;
            // True whenever the player survived setup; exceptions other than IOException propagate
            // to the caller.
            return isPlaying;
        }

        /**
         * 停止播放并释放播放器
         */
        public void stop() {
            isPlaying = false;
            duration = 0;
            if (mediaPlayer != null) {
                // 通知消息队列停止进度回调
                Message message = new Message();
                // The stop message is queued rather than run at once, so the Runnable is removed
                // when the handler processes it; by then isPlaying is already false, so no final
                // progress is reported.
                message.what = IS_PLAY_STOP;
                handler.sendMessage(message);
                mediaPlayer.stop();
                mediaPlayer.reset();
                // The function listener is told of the reset while the player object still exists,
                // before release.
                if (mediaPlayFunctionListener!=null) mediaPlayFunctionListener.reset();
                mediaPlayer.release();
                // isRunning, getDuration and the other null guards rely on this field being null
                // to treat the player as gone.
                mediaPlayer = null;
            }
        }


        /**
         * 恢复播放  从暂停的那个位置开始播放
         */
        public void resume() {
            // Acts only on an existing player and restarts the progress loop that pause removed.
            if (mediaPlayer != null) {
                isPlaying = true;
                // 恢复正在播放的状态
                handler.postDelayed(runnable, sleep);
                mediaPlayer.start();
            }
        }

        public void pause(){
            isPlaying = false;
            // The Runnable is removed even when no player exists.
            handler.removeCallbacks(runnable);
            if (mediaPlayer!=null) {
                mediaPlayer.pause();
                if (mediaPlayFunctionListener!=null) mediaPlayFunctionListener.pause();
            }
        }

        /**
         * 判断是否为空
         * @return
         */
        public boolean isRunning(){
            return mediaPlayer!=null;
        }

        /**
         * 判断是否正在播放
         * @return
         */
        public boolean isPlaying(){
            return isPlaying;
        }


        /**
         * 获取资源总时长
         * @return
         */
        public int getDuration() {
            // The cached duration is used only when the player is null, and after stop that value
            // is 0.
            return mediaPlayer==null ? duration :mediaPlayer.getDuration();
        }

        /**
         * 获取当前时间
         * @return
         */
        public int getCurrentPosition(){
            return mediaPlayer==null ? 0 : mediaPlayer.getCurrentPosition();
        }

        public void setVolume(float leftVolume, float rightVolume){
            if (mediaPlayer!=null) mediaPlayer.setVolume(leftVolume,rightVolume);
        }

        public void setWakeMode(Context context, int mode){
            if (mediaPlayer!=null) mediaPlayer.setWakeMode(context,mode);
        }

        /**
         * 设置在播放时屏幕亮着
         * @param screenOn
         */
        public void setScreenOnWhilePlaying(boolean screenOn){
            if (mediaPlayer!=null) mediaPlayer.setScreenOnWhilePlaying(screenOn);
        }

        public void seekTo(int seekTo){
            if (mediaPlayer!=null) mediaPlayer.seekTo(seekTo);
        }

        /**
         * 设置是否循环播放
         * @param looping
         */
        public void setLooping(boolean looping){
            if (mediaPlayer!=null) mediaPlayer.setLooping(looping);
        }

        public void destory(){
            stop();
        }

        /**
         * 获取操作的mediaplayer
         * @return
         */
        public MediaPlayer getMediaPlayer(){
            return mediaPlayer;
        }

        public boolean setPlaySpeed(float speed){
            // PlaybackParams needs API 23 (M); older devices always get false, as does a null
            // player or any exception while the speed is applied.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                try {
                    if (mediaPlayer != null) {
                        PlaybackParams params = mediaPlayer.getPlaybackParams();
                        params.setSpeed(speed);
                        mediaPlayer.setPlaybackParams(params);
                        return true;
                    }
                } catch (Exception e){
                    return false;
                }
            }
            return false;
        }


        // 停止播放时发送的消息
        public static final int IS_PLAY_STOP = 100;

        /**
         * For each message the callback reports one progress value if playing, and for
         * IS_PLAY_STOP it then removes the pending Runnable; returning false lets the Handler also
         * run its own handleMessage.
         */
        private Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (mediaPlayerService!=null) {
                    // Reads the service's binder field rather than MyBinder.this; both name the
                    // same object because onCreate builds a single binder.
                    if (binder.mediaPlayer != null &&
                            binder.isPlaying()&&
                            mediaPlayInfoListener != null) {
                        mediaPlayInfoListener.onSeekBarProgress(binder.mediaPlayer.getCurrentPosition());
                    }
                }
                if (message.what == IS_PLAY_STOP) {
                    if (handler!=null) handler.removeCallbacks(runnable);
                }
                return false;
            }
        });

        // 定时回调播放进度
        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayInfoListener != null &&
                        binder.mediaPlayer != null &&
                        binder.isPlaying()) {
                    mediaPlayInfoListener.onSeekBarProgress(binder.mediaPlayer.getCurrentPosition());
                }
                // The Runnable reposts itself regardless of the checks above, so the loop ends
                // only when removeCallbacks runs in pause, onError or the IS_PLAY_STOP branch.
                handler.postDelayed(runnable,sleep);
            }
        };

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }


    public MyBinder getBinder() {
        return binder;
    }

    /**
     * Listeners are read at each callback, so setting one during playback takes effect on the next
     * event.
     */
    public void setMediaPlayFunctionListener(MediaPlayFunctionListener mediaPlayFunctionListener) {
        this.mediaPlayFunctionListener = mediaPlayFunctionListener;
    }

    public void setMediaPlayInfoListener(MediaPlayInfoListener mediaPlayInfoListener) {
        this.mediaPlayInfoListener = mediaPlayInfoListener;
    }

    public MediaPlayFunctionListener getMediaPlayFunctionListener() {
        return mediaPlayFunctionListener;
    }

    public MediaPlayInfoListener getMediaPlayInfoListener() {
        return mediaPlayInfoListener;
    }
}
