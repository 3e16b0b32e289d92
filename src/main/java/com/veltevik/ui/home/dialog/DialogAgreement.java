/*
 * Shows a centered popup holding agreement text in which two bracketed titles are tappable links
 * that open UserYinSiActivity and UserXieYiActivity, plus two buttons that report the user's
 * choice. onCreate joins the five part strings, puts click and color spans on the two link ranges,
 * and wires the buttons. Each button posts a MsgBean flagged agree_agreement or agree_no_agreement
 * on the EventBus passed in through setEventBus and then dismisses the popup. The caller must set
 * the bus before a button is tapped, because onCreate does not create one.
 */
package com.veltevik.ui.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.veltevik.R;
import com.veltevik.frame.model.MsgBean;
import com.veltevik.ui.user.UserXieYiActivity;
import com.veltevik.ui.user.UserYinSiActivity;
import com.veltevik.utils.EventConstants;
import com.veltevik.utils.screen.DensityUtil;
import com.veltevik.utils.screen.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class DialogAgreement extends CenterPopupView {
    /**
     * The five parts are joined in this order, and the span offsets in onCreate come from their
     * lengths. Editing the wording of a part shifts the link ranges with it, but reordering the
     * parts would put the links on the wrong text.
     */
    private String partOne = "感谢您信任并使用示例应用,当您在开始使用时,请仔细阅读";
    private String partTwo = "《隐私协议》";
    private String partThre = "和";
    private String partFour = "《用户协议》";
    private String partFive = " (点击查看全部),在使用过程中会请求系统相关操作权限,在此之前我们会征求您的同意,若选择不同意,软件部分功能将不能使用.我们会全力保护您的信息安全.具体说明如下:";

    private AppCompatTextView tv_agreement;
    private LinearLayout linear_cancle;
    private LinearLayout linear_ok;
    private EventBus eventBus;
    /**
     * Kept so the link spans can start activities and so onCreate can resolve the transparent
     * highlight color.
     */
    private Context context;

    public DialogAgreement(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        linear_cancle = findViewById(R.id.linear_cancle);
        linear_ok = findViewById(R.id.linear_ok);
        tv_agreement = findViewById(R.id.tv_agreement);


        StringBuffer buffer = new StringBuffer()
                .append(partOne).append(partTwo)
                .append(partThre).append(partFour)
                .append(partFive);
        // 设置文本内容
        SpannableStringBuilder style = new SpannableStringBuilder(buffer.toString());

        //设置部分文字点击事件（隐私协议）
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // With the underline removed, the links stand out only through the blue color span
                // set next to them.
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, UserYinSiActivity.class);
                context.startActivity(intent);
            }
        };

        // The first link covers the range from partOne.length() up to, but not including,
        // partOne.length() + partTwo.length(). For example, if partOne had 10 characters and
        // partTwo had 6, characters 10 through 15 would be clickable. EXCLUSIVE_EXCLUSIVE stops
        // the span from growing over text inserted at its edges.
        style.setSpan(clickableSpan, partOne.length(), partOne.length() + partTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        style.setSpan(colorSpan, partOne.length(), partOne.length() + partTwo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置部分文字点击事件（用户协议）
        ClickableSpan clickableSpan02 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, UserXieYiActivity.class);
                context.startActivity(intent);
            }
        };
        // The second link starts after partOne, partTwo and partThre; with the same 10 and 6 plus
        // the one-character partThre, it would begin at 17 and run for partFour's length.
        style.setSpan(clickableSpan02, partOne.length() + partTwo.length() + partThre.length(), partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan02 = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        style.setSpan(colorSpan02, partOne.length() + partTwo.length() + partThre.length(), partOne.length() + partTwo.length() + partThre.length() + partFour.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod, set next, is what sends taps to the ClickableSpans. Without it the
        // links would be colored but would not respond.
        tv_agreement.setText(style);
        //设置可点击文字
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        //去除文本点击选中时的背景颜色
        tv_agreement.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));

        linear_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusal is posted before dismiss, so a subscriber learns the choice while the
                // popup is still closing.
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.agree_no_agreement);
                eventBus.post(msgBean);
                dismiss();
            }
        });

        linear_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgBean msgBean = new MsgBean();
                msgBean.setFlag(EventConstants.agree_agreement);
                eventBus.post(msgBean);
                dismiss();
            }
        });
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getMaxWidth() {
        // Keeps 30dp of total horizontal margin; on a 1080px-wide screen at density 3 that is 1080
        // − 90 = 990px.
        return ScreenUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dpToPx(30.0F);
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * Must be called before either button is tapped, since both listeners post to this field.
     */
    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void hide() {
        dismiss();
    }
}
