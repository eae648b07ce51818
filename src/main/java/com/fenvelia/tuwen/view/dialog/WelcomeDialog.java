/*
 * Consent dialog. It shows an agreement sentence whose two bracketed titles are tappable spans,
 * plus yes and no images. Every tap is forwarded to an optional IsAgreeListen: agree, noAgree,
 * read(1) for the service title and read(2) for the privacy title. No handler here dismisses the
 * dialog, and back press is disabled, so the listener's owner must close it.
 */
package com.fenvelia.tuwen.view.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenvelia.tuwen.R;
import com.blankj.utilcode.util.ToastUtils;

/**
 * @Explain 是否同意弹窗弹窗
 */
public class WelcomeDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set through setIsAgreeListen and may stay null. Then the yes and no taps do nothing, and
     * span taps show a toast instead.
     */
    IsAgreeListen isAgreeListen;

    /**
     * The span offsets in getClickableSpan are fixed indexes into this 33-character string, so
     * editing the text means recomputing them.
     */
    String text = "您点击同意，即表示您已阅读并同意更新后的《服务协议》及《隐私政策》";

    public void setIsAgreeListen(IsAgreeListen isAgreeListen) {
        this.isAgreeListen = isAgreeListen;
    }

    public WelcomeDialog(@NonNull Context context) {

        super(context);
    }

    @Override
    protected void initViews() {
        TextView tv_xy = findViewById(R.id.tv_zc);
        tv_xy.setText(getClickableSpan());
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        tv_xy.setMovementMethod(LinkMovementMethod.getInstance());
        // Clears the default tap highlight on the linked text.
        avoidHintColor(tv_xy);
        findViewById(R.id.iv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != isAgreeListen) {
                    isAgreeListen.agree();
                }
            }
        });
        findViewById(R.id.iv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != isAgreeListen) {
                    isAgreeListen.noAgree();
                }
            }
        });

    }

    /**
     * 生成带协议点击区域的文字
     */
    private SpannableString getClickableSpan() {
        // Both span listeners fall back to a short toast when no listener is set, so a tap is
        // never silently lost.
        View.OnClickListener privacy = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAgreeListen != null) {
                    isAgreeListen.read(2);
                } else {
                    ToastUtils.showShort("请稍后再试");
                }
            }
        };
        View.OnClickListener service = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgreeListen != null) {
                    isAgreeListen.read(1);
                } else {
                    ToastUtils.showShort("请稍后再试");
                }
            }
        };

        SpannableString spannableString = new SpannableString(text);
        // 设置部分文字点击事件

        spannableString.setSpan(new Clickable(privacy), 27, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Service span: from 20 to 33 - 7 = 26, covering 《服务协议》. The 及 at index 26 lies between
        // the two spans and stays plain.
        spannableString.setSpan(new Clickable(service), 20, spannableString.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void avoidHintColor(View view) {
        // The instanceof check lets callers pass any View; non-TextViews are left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Span that delegates a tap to the wrapped listener and draws its text in R.color.main with no
     * underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onClick(View v) {
            // mListener is always one of the two non-null listeners built in getClickableSpan.
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(getContext(), R.color.main));
        }
    }

    /**
     * read receives 1 for the service agreement and 2 for the privacy policy.
     */
    public interface IsAgreeListen {
        void agree();

        void noAgree();

        void read(int type);
    }

    @Override
    protected boolean IsCancelable() {
        // With outside taps also disabled, only the listener's reaction to agree or noAgree can
        // close the dialog.
        return false;
    }

    @Override
    protected int getAnmationStyle() {
        return 0;
    }

    @Override
    protected float getDimAmount() {
        // Lighter dimming (0.2) than the 0.5 used by the other dialogs.
        return 0.2f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_welcome;
    }
}
