/*
 * Runs a lesson detail screen that combines a bound audio service, an embedded video player, a
 * lesson directory tree and a subscription purchase sheet. loadData requests the course and its
 * programa in parallel. The course response then chains the directory, audio path and video path
 * requests through onSuccess and onFail, each step starting the next, and the video step ends the
 * chain in startVoice_Video. Picking another lesson in the directory reruns that chain without the
 * directory step. Fields such as courseId, memberStauts, ifFree, index and milliseconds are shared
 * by these callbacks and decide what may play, which panel shows and where playback resumes; while
 * audio or video plays, a repeating runnable reports the position every ten seconds, and purchases
 * go through Alipay or WeChat Pay and then reload the page.
 */
package com.veltevik.ui.study;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.veltevik.AppDroid;
import com.veltevik.R;
import com.veltevik.bean.AppSubmitPayBean;
import com.veltevik.bean.CourseBean;
import com.veltevik.bean.DirBean;
import com.veltevik.bean.DirClassDetailsBean;
import com.veltevik.bean.PayModeBean;
import com.veltevik.bean.ProgramaDetailBean;
import com.veltevik.bean.StudyProgressBean;
import com.veltevik.bean.VideoPathBean;
import com.veltevik.bean.VoicePathBean;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.frame.okhttp.OkEntityListRequest;
import com.veltevik.frame.okhttp.OkEntityRequest;
import com.veltevik.frame.okhttp.OkSimpleRequest;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.frame.ui.barlibrary.ImmersionBar;
import com.veltevik.frame.ui.recycleview.base.ViewHolder;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.ui.service.MediaPlayerService;
import com.veltevik.ui.study.adapter.DirAdapter;
import com.veltevik.ui.study.adapter.PayAdapter;
import com.veltevik.ui.views.CustomJzvd.MyJzvdStd;
import com.veltevik.ui.views.CustomMedia.JZMediaIjk;
import com.veltevik.ui.views.CustomRoundAngleImageView;
import com.veltevik.ui.views.mediaplaylib.MediaPlayFunctionListener;
import com.veltevik.ui.views.mediaplaylib.MediaPlayInfoListener;
import com.veltevik.utils.Constants;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.PayResult;
import com.veltevik.utils.RxAliPay;
import com.veltevik.utils.VideoFunctionListener;
import com.veltevik.utils.VideoListener;
import com.veltevik.utils.pic.GlideUtils;
import com.veltevik.utils.screen.ScreenUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.compat.ContextCompat;

public class StudyDetailsActivity extends BaseActivity implements OptListener, VideoListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_lecturer)
    CustomRoundAngleImageView ivLecturer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.iv_bofang)
    ImageView ivBofang;
    @BindView(R.id.linear_class_content)
    LinearLayout linearClassContent;
    @BindView(R.id.linear_class_jinhua)
    LinearLayout linearClassJinhua;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Progress label (R.id.tv_type) in the directory row of the current lesson. It is null until a
     * row is picked or a flag_2 event arrives, and onOptClick writes the leaving lesson's progress
     * into it before pointing it at the new row.
     */
    private TextView tv_seconds = null;
    /**
     * Top-level groups of the directory tree; each group can hold lessons (getCourseList) and
     * nested groups (getTagList), and each course_dirs response replaces the whole list.
     */
    private List<DirBean> dirBeans = new ArrayList<>();
    private DirAdapter dirAdapter;
    /**
     * Both start from the launching Intent, 0 when absent. putCourseDetails overwrites programaId
     * from each course response, while courseId changes only when another lesson is picked.
     */
    private int courseId, programaId;
    /**
     * 0 means the user has not subscribed to the programa, and then only lessons whose ifFree is 1
     * may play. It stays 0 until the selectProgramaDetail response sets it.
     */
    private int memberStauts = 0;
    /**
     * Course title from the last details response that carried a non-empty one; used as the video
     * title and in the purchase sheet.
     */
    private String title = "";
    @BindView(R.id.linear_look_video)
    LinearLayout linearLookVideo;
    @BindView(R.id.tv_ship_bofang)
    TextView tvShipBofang;
    @BindView(R.id.iv_ship_bofang)
    ImageView ivShipBofang;
    @BindView(R.id.linear_video)
    LinearLayout linearVideo;
    @BindView(R.id.linear_two)
    LinearLayout linearTwo;
    /**
     * Active panel: 0 for audio, 1 for video. submitprogramaClassPlayRecord reports the matching
     * player, and startVoice_Video auto-plays audio only when this is 0.
     */
    private int index = 0;
    @BindView(R.id.linear_detail_class)
    LinearLayout linearDetailClass;
    @BindView(R.id.linear_detail_dir)
    LinearLayout linearDetailDir;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.tv_detail_class)
    TextView tvDetailClass;
    @BindView(R.id.tv_detail_dir)
    TextView tvDetailDir;
    @BindView(R.id.iv_detail_class)
    ImageView ivDetailClass;
    @BindView(R.id.iv_detail_dir)
    ImageView ivDetailDir;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.linear_voice)
    LinearLayout linearVoice;
    @BindView(R.id.linear_houtui)
    LinearLayout linearHoutui;
    @BindView(R.id.linear_qianjin)
    LinearLayout linearQianjin;
    @BindView(R.id.linear_speed)
    LinearLayout linearSpeed;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_mianfei)
    TextView tvMianfei;
    @BindView(R.id.tv_dingyue)
    TextView tvDingyue;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.linear_lay_dingyue)
    LinearLayout linearLayDingyue;
    @BindView(R.id.tv_numbers)
    TextView tvNumbers;
    private String tag = "StudyDetailsActivity";
    private PayReq req;
    /**
     * Audio position in whole seconds, written as a side effect of every formatMusicTime call.
     * Progress callbacks keep it at the playing position, which submitprogramaClassPlayRecord
     * sends as the schedule; putVoiceData and reset set it to the full length instead.
     */
    private int seconds;
    private LinearLayout linearLay;
    private ImageView ivYuyinbofang;
    private int type=1;
    /**
     * Set by a lesson switch in onOptClick. Until then startVoice_Video does nothing, so the first
     * page load neither stops nor auto-plays audio.
     */
    private boolean clickDir=false;
    /**
     * Pending resume position in milliseconds. The video is handed it when set up; the audio's
     * first start uses it, then it is reset to 0.
     */
    private long milliseconds=0;
    /**
     * Audio length in milliseconds from getTimes. It is the seek bar's maximum and the bound for
     * the 20-second forward jump, and reset moves the bar to it.
     */
    private int times;
    private EasyPopup easyPopup;
    /**
     * Tag id of the lesson, from the Intent and then from each course response; sent with every
     * progress report.
     */
    private int tagId;
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5;
    private TextView tv_goumai, tv_price, tv_price_two, tv_class_name;
    private ImageView iv_cancle;
    /**
     * Non-null once init has bound and started the service; onDestroy undoes both only when it is
     * set.
     */
    private Intent mediaServiceIntent;
    /**
     * Created with the Activity on the main thread, so the reporting runnable runs there and may
     * touch views.
     */
    private Handler handlerPro = new Handler();
    /**
     * Reposts itself before each report, so once scheduled it fires every 10 seconds until a
     * pause, stop, error or completion callback removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.d(tag, "提交");
            handlerPro.postDelayed(runnable, 10000);
            submitprogramaClassPlayRecord();
        }
    };
    /**
     * Row holder of the picked lesson, kept to look up its progress label.
     */
    private RecyclerView.ViewHolder viewHolder;
    private ViewHolder itemHolder;
    /**
     * 服务与界面的绑定
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Mirrors the service's play state on the play button. start shows the pause icon and
            // schedules the first report after 15 seconds; pause, stop and reset show the play
            // icon and cancel reporting.
            MediaPlayerService.getService().setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
                @Override
                public void prepared() { }
                @Override
                public void start() {
                    if (ivBofang != null) {//开始按钮
                        ivBofang.setBackgroundResource(R.drawable.zanting);
                    }
                    if (handlerPro != null) {
                        //定时推送进度
                        handlerPro.postDelayed(runnable, 15000);
                    }
                }
                @Override
                public void pause() {//暂停按钮状态
                    if (ivBofang != null) {
                        ivBofang.setBackgroundResource(R.drawable.bofang);
                    }
                    if (handlerPro != null) {
                        handlerPro.removeCallbacks(runnable);
                    }
                }
                @Override
                public void stop() {
                    //停止播放
                    if (ivBofang != null) {
                        ivBofang.setBackgroundResource(R.drawable.bofang);
                    }
                    if (handlerPro != null) {
                        handlerPro.removeCallbacks(runnable);
                    }
                }
                @Override
                public void reset() {
                    // Reset parks the bar and the elapsed text at the full length held in times,
                    // e.g. 00:05:00 for a 300000 ms file, not at zero.
                    if (progressSb!=null) {
                        progressSb.setProgress(times);
                    }
                    if (durationTv!=null) {
                        durationTv.setText(formatMusicTime(times));
                    }
                    if (ivBofang != null) {
                        ivBofang.setBackgroundResource(R.drawable.bofang);
                    }
                    if (handlerPro != null) {
                        handlerPro.removeCallbacks(runnable);
                    }
                }
            });
            MediaPlayerService.getService().setMediaPlayInfoListener(new MediaPlayInfoListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }

                @Override
                public void onError(MediaPlayer mp, int what, int extra) {
                    if (ivBofang != null) {
                        ivBofang.setBackgroundResource(R.drawable.bofang);
                    }
                }

                @Override
                public void onSeekBarProgress(int progress) {
                    // Receives the playing position in milliseconds; the formatMusicTime call also
                    // refreshes seconds, which the next progress report sends.
                    if (progressSb!=null) {
                        progressSb.setProgress(progress);
                    }
                    if (durationTv!=null) {
                        durationTv.setText(formatMusicTime(progress));
                    }
                }

                @Override
                public void onSeekComplete(MediaPlayer mp) {

                }

                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * Set when a directory search finds courseId. changeDataStatus and changeDataStatusLeaf use it
     * to stop at the first match; the ...2 versions set it but never read it.
     */
    private boolean flag = false;
    /**
     * Current audio speed. boFangVocie reapplies it whenever a new audio path starts, so a chosen
     * speed carries over to the next lesson.
     */
    private float speed = 1.0f;
    /**
     * True while the current lesson has a non-empty audio path; set by putVoiceData and checked
     * before switching to the audio panel. video_play does the same for the video path through
     * putVideoData.
     */
    private boolean voice_play = false;
    private boolean video_play = false;
    private List<PayModeBean> paydataBeans = new ArrayList<>();
    private IWXAPI wxapi;
    private PayAdapter payAdapter;
    /**
     * Purchase sheet, built on the first showGouMaiDialog call and reused afterwards.
     */
    private Dialog dialog;
    private RecyclerView recyclerViewZhifu;
    /**
     * payMethod starts as "wechat" and takes the value of the row the user picks; only "alipay"
     * routes to Alipay, any other value goes to WeChat Pay. price holds the programa price as
     * text, where "0", "0.0" and "0.00" count as free.
     */
    private String payMethod = "wechat", programaTitle = "",price = "0",originalPrice = "";
    private int subscriptionNum = 0;
    private ProgramaDetailBean programaDetailBean;
    private CourseBean courseBean;
    private DirClassDetailsBean dirClassDetailsBean;
    private VoicePathBean voicePathBean;
    private VideoPathBean videoPathBean;
    /**
     * 1 marks the current lesson as free, which lets it play even when memberStauts is 0.
     */
    private  int ifFree;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_study_details;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.linear_top)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarEnable(true)
                .navigationBarColor(R.color.statebar)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Gives the video player the first chance at Back, such as leaving full screen; the
        // Activity closes only when the player does not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player when the screen leaves the foreground, so video does not keep
        // playing behind another screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops reporting and pauses audio once the screen is hidden. The service stays bound, so
        // the play button can resume from the same position on return.
        if (handlerPro != null) {
            handlerPro.removeCallbacks(runnable);
        }
        if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
            if (MediaPlayerService.getService().getBinder().isPlaying()) {
                ivBofang.setBackgroundResource(R.drawable.bofang);
                MediaPlayerService.getService().getBinder().pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds first, then stops the service; both are needed because init both bound and
        // started it, and a started service keeps running after its last client unbinds.
        if (mediaServiceIntent!=null){
            unbindService(mServiceConnection);
            stopService(mediaServiceIntent);
        }
        if (handlerPro != null) {
            handlerPro.removeCallbacks(runnable);
        }
    }

    @Override
    public void init() {
        // Overlay shown in place of the video when the lesson has no video path. Tapping it only
        // explains why: subscribe first when memberStauts is 0, otherwise that there is no video.
        linearLay = (LinearLayout) findViewById(R.id.linear_lay);
        ivYuyinbofang = (ImageView) findViewById(R.id.iv_yuyinbofang);
        linearLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberStauts==0){
                    showToast("请先订购");
                }else {
                    showToast("无视频课程");
                }
            }
        });
        // Audio tab button. Locked lessons, not subscribed and not free, only get a toast;
        // otherwise, if the lesson has audio, it shows the audio panel, sets index to 0 and pauses
        // the video when it is playing so both don't run at once.
        ivYuyinbofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberStauts==0&&ifFree!=1){
                    showToast("请订购");
                }else {
                    if (voice_play) {
                        index = 0;
                        linearVoice.setVisibility(View.VISIBLE);
                        linearVideo.setVisibility(View.GONE);
                        if (jzVideo.state == Jzvd.STATE_PLAYING) {
                            Jzvd.goOnPlayOnPause();
                        }
                    } else {
                        showToast("暂无音频课程");
                    }
                }
            }
        });
        // Missing extras give 0; a courseId of 0 makes the directory selection helpers return at
        // once.
        courseId = getIntent().getIntExtra("courseId", 0);
        tagId = getIntent().getIntExtra("tagId", 0);
        programaId = getIntent().getIntExtra("programaId", 0);
        // Applied before any content loads, so the first HTML description already uses these
        // settings.
        setWebView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets this Activity as its OptListener plus the event bus; onOptClick's
        // linear_details branch and handlerMeg's flag_2 branch both cast their payload to
        // StudyProgressBean.
        dirAdapter = new DirAdapter(this, dirBeans, R.layout.item_class_dir, this, getEventBus());
        recyclerView.setAdapter(dirAdapter);

        // Built here because initSpeed, called next, looks up the five speed entries inside this
        // popup.
        easyPopup = EasyPopup.create()
                .setContentView(StudyDetailsActivity.this, R.layout.layout_center_pop2)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();

        initSpeed();

        // Binding delivers onServiceConnected, where the player listeners are installed; starting
        // the service as well keeps it running on its own until onDestroy stops it.
        mediaServiceIntent = new Intent(this, MediaPlayerService.class);
        bindService(mediaServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        startService(mediaServiceIntent);
        // Seeks only when the drag ends and only while audio plays; dragging a paused bar moves
        // the thumb but not the player.
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动结束后触发
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //设置播放进度
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        MediaPlayerService.getService().getBinder().seekTo(seekBar.getProgress());
                    }
                }
            }
            //拖动进度变化时触发
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            //开始拖动时触发
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });
        // Video taps land in onVideoClick, and JZMediaIjk is set as the player's media interface
        // class.
        jzVideo.setVideoListener(this);
        jzVideo.setMediaInterface(JZMediaIjk.class);
        // Video states drive the same reporting runnable as audio: playing schedules the first
        // report after 10 seconds, and pause, error and auto-complete cancel it.
        jzVideo.setVideoFunctionListener(new VideoFunctionListener() {
            @Override
            public void statePlaying() {
                Log.d(tag, "视频播放视频播放视频播放");
                if (handlerPro != null) {
                    Log.d(tag,  "视频播放");
                    //定时推送进度
                    handlerPro.postDelayed(runnable, 10000);
                }
            }

            @Override
            public void statePause() {
                Log.d(tag, "视频暂停视频暂停视频暂停");
                if (handlerPro != null) {
                    Log.d(tag, "视频暂停");
                    handlerPro.removeCallbacks(runnable);
                }
            }

            @Override
            public void stateError() {
                if (handlerPro != null) {
                    handlerPro.removeCallbacks(runnable);
                }
            }

            @Override
            public void stateNormal() {

            }

            @Override
            public void stateAutoComplete() {
                if (handlerPro != null) {
                    handlerPro.removeCallbacks(runnable);
                }
            }

            @Override
            public void statePreparing() {

            }
        });
        //微信支付
        wxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        // Registers the app with the WeChat SDK under the same id passed to createWXAPI; wechatPay
        // sends its requests through this instance.
        wxapi.registerApp("WECHAT_APP_ID");
    }

    @Override
    public void loadData() {
        // Two independent requests: course details starts the directory, audio and video chain in
        // onSuccess, while programa details sets memberStauts and the subscription bar. Payment
        // success calls this again to refresh both.
        getCourseDetails();
        getProgramaDetails();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.linear_back, R.id.iv_bofang, R.id.linear_detail_class, R.id.linear_detail_dir, R.id.linear_houtui, R.id.linear_look_video,
            R.id.linear_qianjin, R.id.linear_speed,R.id.tv_dingyue})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                AppDroid.getInstance().finishActivity(this);
                break;
            // The two tabs swap between the lesson description (linearOne) and the directory
            // (linearTwo), moving the dark text and the marker icon to the chosen tab.
            case R.id.linear_detail_class:
                tvDetailClass.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvDetailDir.setTextColor(ContextCompat.getColor(this, R.color.hint));
                ivDetailClass.setVisibility(View.VISIBLE);
                ivDetailDir.setVisibility(View.INVISIBLE);
                linearOne.setVisibility(View.VISIBLE);
                linearTwo.setVisibility(View.GONE);
                break;
            case R.id.linear_detail_dir:
                tvDetailClass.setTextColor(ContextCompat.getColor(this, R.color.hint));
                tvDetailDir.setTextColor(ContextCompat.getColor(this, R.color.black));
                ivDetailClass.setVisibility(View.INVISIBLE);
                ivDetailDir.setVisibility(View.VISIBLE);
                linearOne.setVisibility(View.GONE);
                linearTwo.setVisibility(View.VISIBLE);
                break;
            // Rewind 20 seconds. Locked lessons do nothing at all; otherwise the seek runs only
            // while audio plays and is clamped at the start: progress 15000 seeks to 0, progress
            // 50000 seeks to 30000.
            case R.id.linear_houtui:
                if (memberStauts==0&&ifFree!=1){
                }else {
                    if (voicePathBean != null && !TextUtils.isEmpty(voicePathBean.getFilePath())) {
                        if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                            if (MediaPlayerService.getService().getBinder().isPlaying()) {
                                if (20000 >= progressSb.getProgress()) {
                                    MediaPlayerService.getService().getBinder().seekTo(0);
                                } else {
                                    MediaPlayerService.getService().getBinder().seekTo(progressSb.getProgress() - 20000);
                                }
                            } else {
                                showToast("音频处于暂停状态");
                            }
                        } else {
                            showToast("暂无音频播放");
                        }
                    } else {
                        showToast("资源地址不存在");
                    }
                }
                break;
            // Switches to the video panel (index 1) and pauses audio if it plays, so only one
            // source runs and progress reports follow the video.
            case R.id.linear_look_video:
                if (memberStauts==0&&ifFree!=1){
                    showToast("请订购");
                    return;
                }
                if (video_play) {
                    index = 1;
                    linearVoice.setVisibility(View.GONE);
                    linearVideo.setVisibility(View.VISIBLE);
                    if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                        if (MediaPlayerService.getService().getBinder().isPlaying()) {
                            ivBofang.setBackgroundResource(R.drawable.bofang);
                            MediaPlayerService.getService().getBinder().pause();
                        }
                    }
                } else {
                    showToast("暂无视频课程");
                }
                break;
            // Play button: a subscribed user or a free lesson toggles audio through boFangVocie;
            // anything else only toasts.
            case R.id.iv_bofang:
                if (memberStauts!=0){
                    boFangVocie(voicePathBean);
                }else {
                    if (ifFree==1){
                        boFangVocie(voicePathBean);
                    }else {
                        showToast("请订购");
                    }
                }
                break;
            case R.id.linear_qianjin:
                if (memberStauts==0&&ifFree!=1){
                }else {
                    if (voicePathBean != null && !TextUtils.isEmpty(voicePathBean.getFilePath())) {
                        if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                            if (MediaPlayerService.getService().getBinder().isPlaying()) {
                                // Forward 20 seconds unless that would pass the end. With times
                                // 300000, progress 285000 is ignored because 305000 > 300000,
                                // while progress 200000 seeks to 220000.
                                if (progressSb.getProgress()+20000>times){
                                    return;
                                }
                                MediaPlayerService.getService().getBinder().seekTo(progressSb.getProgress() + 20000);
                            } else {
                                showToast("音频处于暂停状态");
                            }
                        } else {
                            showToast("暂无音频播放");
                        }
                    } else {
                        showToast("资源地址不存在");
                    }
                }
                break;
            case R.id.linear_speed:
                easyPopup.showAtAnchorView(view, 2, 1, 0, 0);
                break;
            // Pauses both players before showing the purchase sheet. For a free programa it
            // submits the order at once, and the appSubmitPay response then closes the sheet and
            // reloads.
            case R.id.tv_dingyue:
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        ivBofang.setBackgroundResource(R.drawable.bofang);
                        MediaPlayerService.getService().getBinder().pause();
                    }
                }
                if (jzVideo.state == Jzvd.STATE_PLAYING) {
                    Jzvd.goOnPlayOnPause();
                }
                if (price.equals("0")||price.equals("0.0")||price.equals("0.00")){
                    getAppSubmitPay();
                }
                showGouMaiDialog();
                break;
        }
    }

    @Override
    public void onOptClick(View view, final Object o) {
        switch (view.getId()) {
            // Directory row tap. Re-tapping the current lesson does nothing. Otherwise, when the
            // lesson may play, the row being left first gets its progress label, then the new
            // lesson becomes current and its details, audio and video are fetched.
            case R.id.linear_details:
                final StudyProgressBean studyProgressBean=(StudyProgressBean)o;
                int newId = studyProgressBean.getCourseId();
                if (newId == courseId) {
                    return;
                }
                if (memberStauts==0){
                    // ifFree changes only with the lesson, so a refused tap leaves the current
                    // lesson's controls as they were.
                    if (studyProgressBean.getIfFree()==1){
                        if (dirClassDetailsBean!=null){
                            int onecMinutes=dirClassDetailsBean.getFileDuration();
                            int twoMinutes=dirClassDetailsBean.getPlayDuration();
                            if (onecMinutes>0){
                                if (twoMinutes>0){
                                    // Label for the lesson being left, comparing played time with
                                    // file length in the same unit; the *1000 below shows
                                    // playDuration is in seconds. Within 20 of the end counts as
                                    // finished: length 600 and played 585 give 605 >= 600, so
                                    // "已学完". Otherwise DecimalFormat("0%") shows a whole
                                    // percentage: 300 of 600 is 0.5, shown as "50%".
                                    if ((twoMinutes+20)>=onecMinutes){
                                        tv_seconds.setText("已学完");
                                        tv_seconds.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.stufdy_finish));
                                    }else {
                                        DecimalFormat df=new DecimalFormat("0%");
                                        String one=((float)twoMinutes/onecMinutes)+"";
                                        String result=df.format(Float.parseFloat(one));
                                        tv_seconds.setText(""+result);
                                        tv_seconds.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.stufdy_ing));
                                    }
                                }else {
                                    tv_seconds.setText("");
                                }
                            }else {
                                tv_seconds.setText("");
                            }
                        }else {
                            showToast("alexalexalex");
                        }
                        //点播放，初始课程
                        dirClassDetailsBean=studyProgressBean.getDirClassDetailsBean();
                        // Turns the stored seconds into the pending resume position consumed by
                        // putVideoData and boFangVocie, e.g. 90 becomes 90000.
                        milliseconds = dirClassDetailsBean.getPlayDuration()*1000;
                        viewHolder=studyProgressBean.getViewHolder();
                        itemHolder=(ViewHolder)viewHolder;
                        tv_seconds = (TextView) itemHolder.getView(R.id.tv_type);
                        // courseId changes before changeDataStatus2, so the tree marks the new
                        // lesson, and before getCourseDetails2, so every request in the chain
                        // carries it.
                        courseId = newId;
                        ifFree=studyProgressBean.getIfFree();
                        changeDataStatus2();
                        dirAdapter.notifyDataSetChanged();
                        //跳转课时
                        showProgress("正在请求,请稍后");
                        // Lets startVoice_Video, at the end of the chain, stop the old audio and
                        // start the new one.
                        clickDir=true;
                        getCourseDetails2();
                    }else {
                        showToast("请先订购");
                    }
                }else {
                    // Subscribed users may switch to any lesson; the steps match the free-lesson
                    // branch above.
                    if (dirClassDetailsBean!=null){
                        int onecMinutes=dirClassDetailsBean.getFileDuration();
                        int twoMinutes=dirClassDetailsBean.getPlayDuration();
                        if (onecMinutes>0){
                            if (twoMinutes>0){
                                if ((twoMinutes+20)>=onecMinutes){
                                    tv_seconds.setText("已学完");
                                    tv_seconds.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.stufdy_finish));
                                }else {
                                    DecimalFormat df=new DecimalFormat("0%");
                                    String one=((float)twoMinutes/onecMinutes)+"";
                                    String result=df.format(Float.parseFloat(one));
                                    tv_seconds.setText(""+result);
                                    tv_seconds.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.stufdy_ing));
                                }
                            }else {
                                tv_seconds.setText("");
                            }
                        }else {
                            tv_seconds.setText("");
                        }
                    }else {
                        showToast("alexalexalex");
                    }
                    //点播放，初始课程
                    dirClassDetailsBean=studyProgressBean.getDirClassDetailsBean();
                    milliseconds = dirClassDetailsBean.getPlayDuration()*1000;
                    viewHolder=studyProgressBean.getViewHolder();
                    itemHolder=(ViewHolder)viewHolder;
                    tv_seconds = (TextView) itemHolder.getView(R.id.tv_type);
                    courseId = newId;
                    ifFree=studyProgressBean.getIfFree();
                    changeDataStatus2();
                    dirAdapter.notifyDataSetChanged();
                    //跳转课时
                    showProgress("正在请求,请稍后");
                    clickDir=true;
                    getCourseDetails2();
                }
                break;
            // Payment method row: the tapped position becomes payMethod and the single selected
            // row.
            case R.id.linear_lay_pay:
                int position = (int) o;
                payMethod = payAdapter.getDataSource().get(position).getValue();
                payAdapter.getDataSource().get(position).setSelect(true);
                for (int i = 0; i < payAdapter.getDataSource().size(); i++) {
                    if (i != position) {
                        payAdapter.getDataSource().get(i).setSelect(false);
                    }
                }
                payAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 更改状态2
     */
    private void changeDataStatus2() {
        // Unlike changeDataStatus it walks the whole tree without stopping and clears every other
        // lesson's selection, so the previous pick is deselected. Only the group that lists the
        // lesson directly is expanded; groups above it keep their state.
        if (courseId == 0) {
            return;
        }
        if (dirAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < dirAdapter.getDataSource().size(); i++) {
                List<DirBean> leaf = dirAdapter.getDataSource().get(i).getTagList();
                List<DirClassDetailsBean> leaf2 = dirAdapter.getDataSource().get(i).getCourseList();
                if (leaf2 != null && leaf2.size() > 0) {
                    for (int j = 0; j < leaf2.size(); j++) {
                        if (leaf2.get(j).getCourseId() == courseId) {
                            dirAdapter.getDataSource().get(i).setExpanded(true);
                            leaf2.get(j).setSelect(true);
                            flag = true;
                        } else {
                            leaf2.get(j).setSelect(false);
                        }
                    }
                }
                if (leaf != null && leaf.size() > 0) {
                    changeDataStatusLeaf2(leaf);
                }
            }
        }
    }

    /**
     * Recursive helper for changeDataStatus2 over nested groups; a null or empty list ends the
     * recursion at the guard.
     */
    private void changeDataStatusLeaf2(List<DirBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            List<DirBean> leaf = list.get(i).getTagList();
            List<DirClassDetailsBean> leaf2 = list.get(i).getCourseList();
            if (leaf2 != null && leaf2.size() > 0) {
                for (int j = 0; j < leaf2.size(); j++) {
                    if (leaf2.get(j).getCourseId() == courseId) {
                        list.get(i).setExpanded(true);
                        leaf2.get(j).setSelect(true);
                        flag = true;
                    } else {
                        leaf2.get(j).setSelect(false);
                    }
                }
            }
            changeDataStatusLeaf2(leaf);
        }
    }

    /**
     * 更改状态一
     */
    private void changeDataStatus() {
        // Initial selection after the directory loads: a depth-first search for courseId that
        // expands each group on the path to it and stops at the first match. E.g. top group A
        // holding group B that lists the lesson: the leaf helper selects it and expands B, then
        // back here flag is true and A is expanded.
        if (courseId == 0) {
            return;
        }
        // flag is still set by an earlier search or lesson switch; a reload searches anew.
        flag = false;
        if (dirAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < dirAdapter.getDataSource().size(); i++) {
                List<DirBean> leaf = dirAdapter.getDataSource().get(i).getTagList();
                List<DirClassDetailsBean> leaf2 = dirAdapter.getDataSource().get(i).getCourseList();
                if (leaf2 != null && leaf2.size() > 0) {
                    for (int j = 0; j < leaf2.size(); j++) {
                        if (leaf2.get(j).getCourseId() == courseId) {
                            dirAdapter.getDataSource().get(i).setExpanded(true);
                            leaf2.get(j).setSelect(true);
                            flag = true;
                            break;
                        } else {
                            leaf2.get(j).setSelect(false);
                        }
                    }
                }
                // Found directly in this group, which the inner loop has already expanded.
                if (flag) {
                    break;
                }
                if (leaf != null && leaf.size() > 0) {
                    changeDataStatusLeaf(leaf);
                }
                // Found somewhere below this group, so it is expanded to reveal the path.
                if (flag) {
                    dirAdapter.getDataSource().get(i).setExpanded(true);
                }
            }
        }
    }

    /**
     * Recursive helper for changeDataStatus; each group whose subtree holds the match is expanded
     * as the recursion unwinds.
     */
    private void changeDataStatusLeaf(List<DirBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            List<DirBean> leaf = list.get(i).getTagList();
            List<DirClassDetailsBean> leaf2 = list.get(i).getCourseList();
            if (leaf2 != null && leaf2.size() > 0) {
                for (int j = 0; j < leaf2.size(); j++) {
                    if (leaf2.get(j).getCourseId() == courseId) {
                        list.get(i).setExpanded(true);
                        leaf2.get(j).setSelect(true);
                        flag = true;
                        break;
                    } else {
                        leaf2.get(j).setSelect(false);
                    }
                }
            }
            if (flag) {
                break;
            }
            changeDataStatusLeaf(leaf);
            if (flag) {
                list.get(i).setExpanded(true);
            }
        }
    }

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        // This local holds the event type and hides the field of the same name.
        int flag = msgBean.getFlag();
        // Closes the purchase sheet and reloads the page state.
        if (flag == EventConstants.pay_sucess) {//支付
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            loadData();
        } else if (flag == EventConstants.flag_2) {//点击课时跳转
            // Sets the current lesson's bean, free state, resume position and progress label from
            // the event, without changing courseId or loading anything.
            StudyProgressBean studyProgressBean=(StudyProgressBean)msgBean.getObject();
            dirClassDetailsBean=studyProgressBean.getDirClassDetailsBean();
            ifFree = dirClassDetailsBean.getIfFree();
            milliseconds = dirClassDetailsBean.getPlayDuration()*1000;
            viewHolder=studyProgressBean.getViewHolder();
            itemHolder=(ViewHolder)viewHolder;
            tv_seconds = (TextView) itemHolder.getView(R.id.tv_type);
        }
    }

    @Override
    protected void onSuccess(int id, InfoResult result) {
        switch (id) {
            case R.id.course_dirs://目录
                // A new tree: the current lesson is marked and its groups expanded before the
                // redraw, then the audio path is requested.
                dirBeans = (List<DirBean>) result.getT();
                dirAdapter.setDataSource(dirBeans);
                changeDataStatus();
                dirAdapter.notifyDataSetChanged();
                getVoiceFilePath(courseId);
                break;
            // First load: after showing the course it fetches the directory, whose response goes
            // on to the audio path.
            case R.id.course_details://详情
                courseBean = (CourseBean) result.getT();
                if(!TextUtils.isEmpty(courseBean.getTitle())){
                    title = courseBean.getTitle();
                }
                putCourseDetails(courseBean);
                getCourseDirs();
                break;
            // Lesson switch: the directory is already shown, so it goes straight to the audio
            // path.
            case R.id.course_details2://详情
                //切换课时
                courseBean = (CourseBean) result.getT();
                if(!TextUtils.isEmpty(courseBean.getTitle())){
                    title = courseBean.getTitle();
                }
                putCourseDetails(courseBean);
                getVoiceFilePath(courseId);
                break;
            // The video path is requested next whether or not audio was found.
            case R.id.getVoiceFilePath://音频
                voicePathBean = (VoicePathBean) result.getT();
                putVoiceData(voicePathBean);
                getVideoFilePath(courseId);
                break;
            // Last step of every chain: hides the progress dialog shown by a lesson switch and
            // starts playback when clickDir is set.
            case R.id.getVideoFilePath://视频
                hideProgress();
                videoPathBean = (VideoPathBean) result.getT();
                putVideoData(videoPathBean);
                startVoice_Video();
                break;
            // Preselects the method matching payMethod; the sheet's adapter takes this list when
            // it is first built.
            case R.id.payMode://支付
                paydataBeans = (List<PayModeBean>) result.getT();
                for (int i = 0; i < paydataBeans.size(); i++) {
                    if (payMethod.equals(paydataBeans.get(i).getValue())) {
                        paydataBeans.get(i).setSelect(true);
                    }
                }
                break;
            // Unsubscribed users see the subscription bar with price, title, original price and
            // subscriber count; a null bean or a subscribed user hides it.
            case R.id.selectProgramaDetail:
                programaDetailBean = (ProgramaDetailBean) result.getT();
                if (programaDetailBean!=null){
                    memberStauts = programaDetailBean.getMemberStauts();
                    if (memberStauts==0){
                        linearLayDingyue.setVisibility(View.VISIBLE);
                        price = programaDetailBean.getPrice();
                        programaTitle = programaDetailBean.getTitle();
                        originalPrice = programaDetailBean.getOriginalPrice();
                        subscriptionNum = programaDetailBean.getSubscriptionNum();
                        // Paid: red price and no free tag. Free: the free tag shows and the
                        // original price is struck through.
                        if (!TextUtils.isEmpty(price)&&!price.equals("0")&&!price.equals("0.0")&&!price.equals("0.00")){
                            tvPrice.setText(price+"元");
                            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.red));
                            tvMianfei.setVisibility(View.GONE);
                        }else {
                            tvMianfei.setVisibility(View.VISIBLE);
                            tvPrice.setText(originalPrice+"");
                            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.hint));
                            tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );//中划线
                        }
                        tvNumbers.setText("已经有"+programaDetailBean.getSubscriptionNum()+"人订阅");
                        // Payment methods are fetched only when memberStauts is 0, the case where
                        // the subscription bar shows.
                        getPayMode();
                    }else {
                        linearLayDingyue.setVisibility(View.GONE);
                    }
                }else {
                    linearLayDingyue.setVisibility(View.GONE);
                }
                break;
            // Free price: the order itself completes the purchase, so the sheet closes and the
            // page reloads. Paid: the returned bean carries what launches Alipay or WeChat Pay,
            // picked by payMethod.
            case R.id.appSubmitPay:
                showToast(result.getDesc());
                if (!TextUtils.isEmpty(price)){
                    if (price.equals("0")||price.equals("0.0")||price.equals("0.00")){
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        loadData();
                    }else {
                        AppSubmitPayBean bean = (AppSubmitPayBean) result.getT();
                        if (bean!=null) {
                            if (payMethod.equals("alipay")) {
                                aLiPay(bean.getAlipayResult());
                            } else {
                                wechatPay(bean);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onFail(int requestId, InfoResult result) {
        switch (requestId) {
            // A failed audio or video lookup still continues the chain with whatever bean the
            // result holds; a null or pathless bean marks that player unavailable, and the video
            // step still hides the progress dialog.
            case R.id.getVoiceFilePath:
                //音频
                voicePathBean = (VoicePathBean) result.getT();
                putVoiceData(voicePathBean);
                getVideoFilePath(courseId);
                break;
            case R.id.getVideoFilePath://视频
                hideProgress();
                videoPathBean = (VideoPathBean) result.getT();
                putVideoData(videoPathBean);
                startVoice_Video();
                break;
            // A failed first load only toasts; the directory and media are not requested.
            case R.id.course_details:
                showToast(result.getDesc());
                break;
            // A failed lesson switch still loads the new lesson's audio and video, whose end hides
            // the progress dialog.
            case R.id.course_details2:
                showToast(result.getDesc());
                getVoiceFilePath(courseId);
                break;
            // Without programa details the bar is hidden and memberStauts keeps its current value.
            case R.id.selectProgramaDetail:
                linearLayDingyue.setVisibility(View.GONE);
                break;
            case R.id.appSubmitPay:
                showToast(result.getDesc());
                break;
        }
    }

    private void putCourseDetails(CourseBean bean) {
        // Server values replace the Intent's tagId and programaId, so the directory and progress
        // requests that follow use them.
        tagId = bean.getTagId();
        programaId = bean.getProgramaId();
        // The description is an HTML string rendered with no base URL.
        webView.loadDataWithBaseURL(null, bean.getProgramaContent(), "text/html", "utf-8", null);
        if(!TextUtils.isEmpty(bean.getTitle())){
            tvDesc.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getAuthorName())) {
            tvName.setText(bean.getAuthorName());
        }
        if (!TextUtils.isEmpty(bean.getCreateDate())) {
            tvTime.setText(bean.getCreateDate());
        }
        GlideUtils.getInstance().loadCourseImage(this, bean.getAuthorHeader(), ivLecturer);
        // The course picture becomes the video player's thumbnail.
        Glide.with(this).load(bean.getPicPath()).into(jzVideo.thumbImageView);
    }

    /**
     * 进入的时候需要设置属性
     */
    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持JavaScrip代码
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//适配窗口
        // Text zoom of 250 percent enlarges the description's text, while the wide viewport with
        // overview mode fits the page to the screen width.
        webSettings.setTextZoom(250);
        webSettings.setSupportZoom(false);//缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);//默认隐藏缩放控件
        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when expired and goes to the network
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * Same endpoint as getCourseDetails with a different request id, so onSuccess can tell a
     * lesson switch, which skips the directory, from the first load.
     */
    private void getCourseDetails2() {
        OkEntityRequest request = new OkEntityRequest(R.id.course_details2, Constants.course_details, CourseBean.class);
        request.addParams("courseId", courseId);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }
    private void getCourseDetails() {
        OkEntityRequest request = new OkEntityRequest(R.id.course_details, Constants.course_details, CourseBean.class);
        request.addParams("courseId", courseId);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void getProgramaDetails() {
        OkEntityRequest request = new OkEntityRequest(R.id.selectProgramaDetail, Constants.selectProgramaDetail, ProgramaDetailBean.class);
        request.addParams("programaId", programaId);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }
    private void getCourseDirs() {
        OkEntityListRequest request = new OkEntityListRequest(R.id.course_dirs, Constants.course_dirs, DirBean.class);
        request.addParams("programaId", programaId);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }
    /**
     * fileType 1 asks the shared path endpoint for the audio file; getVideoFilePath sends 2 for
     * video.
     */
    private void getVoiceFilePath(int courseId) {
        OkEntityRequest request = new OkEntityRequest(R.id.getVoiceFilePath, Constants.voice_path, VoicePathBean.class);
        request.addParams("courseId", courseId);
        request.addParams("fileType", 1);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    private void getVideoFilePath(int courseId) {
        OkEntityRequest request = new OkEntityRequest(R.id.getVideoFilePath, Constants.voice_path, VideoPathBean.class);
        request.addParams("courseId", courseId);
        request.addParams("fileType", 2);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * 查询支付方式
     */
    private void getPayMode(){
        // Asks for the methods offered for the "buyMember" purchase type.
        OkEntityListRequest request = new OkEntityListRequest(R.id.payMode, Constants.payMode, PayModeBean.class);
        request.addParams("type", "buyMember");
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    /**
     * Creates an order for the programa with the chosen payMethod; getUserInfo() is dereferenced
     * directly, so a logged-in user is required.
     */
    private void getAppSubmitPay() {
        OkEntityRequest request = new OkEntityRequest(R.id.appSubmitPay, Constants.appSubmitPay, AppSubmitPayBean.class);
        request.addParams("programaId", programaId);
        request.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
        request.addParams("paymentMode", payMethod);
        request.setHeader(true);
        requestOkhttpEntity(request);
    }

    /**
     * Five speeds: 1.0, 1.25, 1.5, 2.0 and 3.0. Each applies only while audio plays and then
     * closes the menu; otherwise it toasts, the menu stays open and speed keeps its old value.
     */
    private void initSpeed() {
        tv_1 = easyPopup.findViewById(R.id.tv_1);
        tv_2 = easyPopup.findViewById(R.id.tv_2);
        tv_3 = easyPopup.findViewById(R.id.tv_3);
        tv_4 = easyPopup.findViewById(R.id.tv_4);
        tv_5 = easyPopup.findViewById(R.id.tv_5);
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 1.0f;
                        tvSpeed.setText("1.0");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }
                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 1.25f;
                        tvSpeed.setText("1.25");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }
                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 1.5f;
                        tvSpeed.setText("1.5");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }
                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 2.0f;
                        tvSpeed.setText("2.0");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }
                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null) {
                    if (MediaPlayerService.getService().getBinder().isPlaying()) {
                        speed = 3.0f;
                        tvSpeed.setText("3.0");
                        MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
                        easyPopup.dismiss();
                    } else {
                        showToast("播放暂停，请开启");
                    }
                } else {
                    showToast("播放暂停，请开启");
                }
            }
        });
    }

    /**
     * Marks whether the lesson has audio and sizes the bar. getTimes prepares the file
     * synchronously on the calling thread; a failed prepare gives 0, leaving a bar maximum of 0
     * and 00:00:00 shown.
     */
    private void putVoiceData(VoicePathBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getFilePath())){
            voice_play = true;
            ivYuyinbofang.setBackgroundResource(R.drawable.yuyinbofang01);
            times = getTimes(bean.getFilePath());
            progressSb.setMax(times);
            // progressTv shows the total length here, while durationTv, updated by progress
            // callbacks, shows elapsed time.
            progressTv.setText(formatMusicTime(times));
        }else {
            voice_play = false;
            ivYuyinbofang.setBackgroundResource(R.drawable.yuyinbofang02);
        }
    }

    /**
     * 转换规则
     *
     * @param duration
     * @return
     */
    private String formatMusicTime(long duration) {
        // Splits milliseconds into two-digit hh:mm:ss and stores whole seconds in seconds as a
        // side effect. E.g. 3725000 gives hour 1, minute 2, second 5, so "01:02:05"; 75000 gives
        // "00:01:15". Hours of 100 or more print every digit.
        seconds = (int) (duration / 1000);
        long hour = duration / (60 * 60 * 1000);
        long min = ((duration / (60 * 1000)) - hour * 60);
        // With one hour or more, minutes come from the remainder after whole hours: 3725000 -
        // 3600000 = 125000, giving 2.
        if (hour >= 1) {
            min = ((duration - hour * 60 * 60 * 1000) > 0 ? ((duration - hour * 60 * 60 * 1000) / (60 * 1000)) : 0);
        }
        // Seconds within the minute; integer division already truncates, so 5999 ms gives 5.
        long s = Math.round(((int) (duration % (60 * 1000))) / 1000);
        String strTime = hour < 10 ? "0" + hour + ":" : hour + ":";
        strTime += min < 10 ? "0" + min + ":" : min + ":";
        strTime += s < 10 ? "0" + s : s;
        return strTime;
    }

    /**
     * Opens a temporary MediaPlayer only to read the length in milliseconds and releases it in
     * finally whether or not prepare succeeded; an IOException yields 0.
     */
    private int getTimes(String path) {
        int duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        return duration;
    }

    /**播放*/
    private void boFangVocie(final VoicePathBean bean) {
        if (bean != null&& !TextUtils.isEmpty(bean.getFilePath())) {
            // With an existing player of this path this toggles pause and resume. Otherwise it
            // loads the path and starts at the current speed.
            if (MediaPlayerService.getService().getBinder().getMediaPlayer() != null && bean.getFilePath().equals(MediaPlayerService.getService().getBinder().getNetPath())) {
                if (MediaPlayerService.getService().getBinder().isPlaying()) {
                    ivBofang.setBackgroundResource(R.drawable.bofang);
                    MediaPlayerService.getService().getBinder().pause();
                } else {
                    ivBofang.setBackgroundResource(R.drawable.zanting);
                    MediaPlayerService.getService().getBinder().resume();
                }
            } else {
                // A new path plays from the start, and the current speed is applied right after
                // starting.
                MediaPlayerService.getService().getBinder().setNetPath(bean.getFilePath());
                MediaPlayerService.getService().getBinder().start();
                MediaPlayerService.getService().getBinder().setPlaySpeed(speed);
            }

            // Consumes the pending resume position once, after either branch: 90000 seeks to 1:30
            // and is then cleared, so later toggles don't jump back.
            if (milliseconds!=0){
                MediaPlayerService.getService().getBinder().seekTo((int)milliseconds);
                milliseconds=0;
            }
        } else {
            showToast("资源地址不存在");
        }
    }

    private void putVideoData(VideoPathBean bean) {
        // With a path the overlay hides, the video tab is highlighted and the player is set up
        // with the course title at normal size; it is not started here. Without one the overlay
        // shows and the tab is greyed.
        if (bean != null && !TextUtils.isEmpty(bean.getFilePath())) {
            video_play = true;
            linearLay.setVisibility(View.GONE);
            ivShipBofang.setBackgroundResource(R.drawable.shipinbofang01);
            tvShipBofang.setTextColor(ContextCompat.getColor(this, R.color.ship_1));
            // The saved resume position goes to the video too. It stays pending for the audio's
            // first start (startVoice_Video plays it after this), unless the lesson has no audio.
            if (milliseconds!=0){
                jzVideo.seekToInAdvance=milliseconds;
                if (!voice_play) {
                    milliseconds=0;
                }
            }
            jzVideo.setUp(bean.getFilePath(),
                    title, Jzvd.SCREEN_NORMAL);
        } else {
            linearLay.setVisibility(View.VISIBLE);
            video_play = false;
            ivShipBofang.setBackgroundResource(R.drawable.shipinbofang02);
            tvShipBofang.setTextColor(ContextCompat.getColor(this, R.color.ship_2));
        }
    }

    /**视频使用的*/
    @Override
    public void onVideoClick(View view, Object object) {
    }

    /**切换课程使用*/
    private void startVoice_Video() {
        // Acts only after a lesson switch: it stops playing audio, rewinds the bar to 0 and, when
        // the audio panel is active, starts the new lesson's audio, which also consumes
        // milliseconds. In the video panel nothing starts; the video resumes from seekToInAdvance
        // when played.
        if (clickDir){
            if (MediaPlayerService.getService().getBinder() != null) {
                if (MediaPlayerService.getService().getBinder().getMediaPlayer()!=null) {
                    if (MediaPlayerService.getService().getBinder().getMediaPlayer().isPlaying()) {
                        MediaPlayerService.getService().getBinder().stop();
                    }
                }
            }
            progressSb.setProgress(0);
            if (index == 0) {
                boFangVocie(voicePathBean);
            }
        }
    }

    /**提交播放进度*/
    private void submitprogramaClassPlayRecord(){
        // Each record carries the user's personnelId, so nothing is sent without a logged-in user.
        if (AppDroid.getInstance().getUserInfo()==null){
            return;
        }
        //音频
        if (index==0){
            // Audio is reported only while it plays; an absent or paused player sends nothing.
            if (MediaPlayerService.getService().getBinder().getMediaPlayer()==null){
                return;
            }
            //正在播放
            if (!MediaPlayerService.getService().getBinder().getMediaPlayer().isPlaying()){
                return;
            }
            // Keeps the row bean's playDuration in step with the report, so the label written when
            // leaving this lesson uses the latest position; 0 seconds is not copied.
            if (seconds!=0 && dirClassDetailsBean!=null){
                dirClassDetailsBean.setPlayDuration(seconds);
            }
            OkSimpleRequest request = new OkSimpleRequest(R.id.programaClassPlayRecord, Constants.programaClassPlayRecord);
            request.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
            request.addParams("programaId", programaId);
            request.addParams("courseId", courseId);
            request.addParams("tagId", tagId);
            request.addParams("schedule", seconds);
            request.setHeader(true);
            requestOkhttpSimple(request);
        }else if (index==1){
            if (jzVideo != null && jzVideo.state==Jzvd.STATE_PLAYING){
                // Milliseconds to whole seconds, e.g. 125400 becomes 125, also written into the
                // row bean.
                int position = (int) jzVideo.getCurrentPositionWhenPlaying()/1000;
                //播放时间设置
                if (dirClassDetailsBean!=null){
                    dirClassDetailsBean.setPlayDuration(position);
                }
                OkSimpleRequest request = new OkSimpleRequest(R.id.programaClassPlayRecord, Constants.programaClassPlayRecord);
                request.addParams("personnelId", AppDroid.getInstance().getUserInfo().getPersonnelId());
                request.addParams("programaId", programaId);
                request.addParams("courseId", courseId);
                request.addParams("tagId", tagId);
                request.addParams("schedule", position);
                request.setHeader(true);
                requestOkhttpSimple(request);
            }
        }
    }

    private void showGouMaiDialog() {
        // Built once; later calls refresh price, original price and title, which may change after
        // a reload, and show the sheet if hidden.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_goumai, null);
            tv_goumai = inflate.findViewById(R.id.tv_goumai);
            tv_price = inflate.findViewById(R.id.tv_price);
            tv_price_two = inflate.findViewById(R.id.tv_price_two);
            tv_class_name = inflate.findViewById(R.id.tv_class_name);
            iv_cancle = inflate.findViewById(R.id.iv_cancle);
            recyclerViewZhifu = inflate.findViewById(R.id.recyclerView);
            //初始化控件的操作
            tv_price.setText(price+"");
            tv_price_two.setText(originalPrice+"");
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_class_name.setText(title);
            // The adapter takes paydataBeans as it stands now and reports row taps to onOptClick's
            // linear_lay_pay branch.
            payAdapter = new PayAdapter(this, paydataBeans, R.layout.item_pay, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerViewZhifu.setLayoutManager(layoutManager);
            recyclerViewZhifu.setAdapter(payAdapter);
            iv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The buy button creates an order; a free order's response closes the sheet, a paid
            // one launches the chosen payment app.
            tv_goumai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAppSubmitPay();
                }
            });
            //将布局设置给Dialog
            dialog.setContentView(inflate);
            //获取当前Activity所在的窗体
            Window dialogWindow = dialog.getWindow();
            //设置Dialog从窗体底部弹出
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // Bottom sheet as wide as the screen.
            dialogWindow.setGravity(Gravity.BOTTOM);
            //获得窗体的尺寸
            Rect outRect = new Rect();
            dialogWindow.getDecorView().getWindowVisibleDisplayFrame(outRect);
            //设置窗口宽度为屏幕宽度
            layoutParams.width = ScreenUtil.getInstance().getScreenWidth();
            //将属性设置给窗体
            dialogWindow.setAttributes(layoutParams);
            // Neither outside taps nor Back close the sheet; it closes through the cancel icon, a
            // free order's response or the pay_sucess event.
            dialog.setCanceledOnTouchOutside(false); // 外部点击不取消
            dialog.setCancelable(false);//返回键不取消
            //显示对话框
            dialog.show();
        }else {
            // Reuse path: only the texts change; the payment list keeps its adapter and selection.
            tv_price.setText(price+"");
            tv_price_two.setText(originalPrice+"");
            tv_price_two.getPaint().setFlags(tv_price_two.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_class_name.setText(title);
            if (!dialog.isShowing()) {
                dialog.show();//显示对话框
            }
        }
    }

    /**支付宝支付*/
    public void aLiPay(String link) {
        // Launches Alipay with the order string from the server. onNext toasts success and reloads
        // the page, onError shows the error message and reloads nothing.
        new RxAliPay()
                .with(this, link)
                .requestPay()
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayResult s) {
                        showToast("支付成功");
                        loadData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**微信支付*/
    private void wechatPay(AppSubmitPayBean bean) {
        // Copies the server-signed order fields into a PayReq and hands it to WeChat through
        // wxapi; this method does not wait for the payment result.
        req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackAge();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        //调用微信支付
        wxapi.sendReq(req);
    }

}
