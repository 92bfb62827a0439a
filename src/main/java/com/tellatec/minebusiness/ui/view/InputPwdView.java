/*
 * A vertical LinearLayout showing a six-character verification code entry. It inflates
 * include_input_pay_pwd, gathers six box containers, six character TextViews and six underline
 * views into parallel arrays, and adds the inflated tree as its child. Typing goes into the
 * EditText pwdEt, and PwdTextWatcher copies its whole text into pwdBuilder after every change. The
 * watcher then redraws the boxes, moves the blinking underline to the next empty slot, and calls
 * the CompletedListener at exactly six characters. A one-shot layout listener sizes the boxes from
 * the measured width of authCodeLayout, and setTime drives the resend label from a countdown value
 * supplied by the caller.
 */
package com.tellatec.minebusiness.ui.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tellatec.minebusiness.R;

import listener.DeviceRemoveListener;

public class InputPwdView extends LinearLayout {
    public TextView authCodeTipsText;
    public LinearLayout authCodeLayout;
    public boolean blinkLine = true;
    /**
     * The three arrays are indexed by slot 0 to 5 and filled in initView. updatePwdDisplay and the
     * layout listener rely on index i meaning the same slot in each array.
     */
    public RelativeLayout[] textRelays;
    public TextView[] pwdTextViews;
    public View[] lineViews;
    public TextView confirmText;
    public TextView repeatSendText;
    public CompletedListener completedListener;
    public DeviceRemoveListener deviceRemoveListener;
    public EditText pwdEt;
    /**
     * Replaced from pwdEt on every text change rather than edited in place, so it mirrors the
     * EditText's full text.
     */
    public StringBuilder pwdBuilder;
    public TextView servicePersonTxt;

    public void setTips(String phone) {
        // The message says a code was sent to the given phone number and must be entered before
        // the device can be removed. Other wording goes through setAuthCodeTipsText.
        authCodeTipsText.setText("已向" + phone + "发送验证码，输入后方可移除设备");
    }

    public void setAlphaStart(final View lineView) {
        // Cancelling and clearing first keeps a restarted underline from stacking on an animation
        // already running on that view.
        if (lineView.getAnimation() != null) {
            lineView.getAnimation().cancel();
        }
        lineView.clearAnimation();
        //动画时长，毫秒
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(500);
        //动画时间，-1为无限动画
        animation.setRepeatCount(-1);
        //动画模式
        animation.setRepeatMode(Animation.REVERSE);
        // Fades from transparent to opaque over 500 ms, then reverses, repeating without end. One
        // full blink therefore takes one second, until setAlphaClear or onDetachedFromWindow stops
        // it.
        lineView.startAnimation(animation);
    }

    /**
     * Stops the blink without touching visibility; updatePwdDisplay hides the line separately.
     */
    private void setAlphaClear(View lineView) {
        if (lineView.getAnimation() != null) {
            lineView.getAnimation().cancel();
        }
        lineView.clearAnimation();
    }

    public InputPwdView(Context context) {
        super(context);
        // All three constructors run the same initView, so a view built from XML or from code gets
        // the same children and listeners.
        initView();
    }

    public InputPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public InputPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public EditText getPwdEt() {
        return pwdEt;
    }


    /**
     * 获取用户输入的密码
     *
     * @return 密码
     */
    public String getPwdStr() {
        // Returns the text last mirrored by the watcher, or an empty string if pwdBuilder has been
        // set to null.
        return pwdBuilder != null ? pwdBuilder.toString() : "";
    }


    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        pwdBuilder = new StringBuilder();
        // With a null parent, the inflated root's own layout_ attributes are not applied. The
        // addView at the end of this method gives it this LinearLayout's default params instead.
        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(getContext()).inflate(R.layout.include_input_pay_pwd, null);
        authCodeTipsText = rootView.findViewById(R.id.auth_code_tips_text);
        authCodeLayout = rootView.findViewById(R.id.auth_code_layout);
        confirmText = rootView.findViewById(R.id.confirm_text);
        servicePersonTxt = rootView.findViewById(R.id.servicePersonTxt);

        // Each array is filled by six explicit lookups. Adding a slot therefore means changing the
        // layout, these lookups and the fixed checks against 6 in PwdTextWatcher together.
        textRelays = new RelativeLayout[6];
        textRelays[0] = rootView.findViewById(R.id.text_relay0);
        textRelays[1] = rootView.findViewById(R.id.text_relay1);
        textRelays[2] = rootView.findViewById(R.id.text_relay2);
        textRelays[3] = rootView.findViewById(R.id.text_relay3);
        textRelays[4] = rootView.findViewById(R.id.text_relay4);
        textRelays[5] = rootView.findViewById(R.id.text_relay5);

        pwdTextViews = new TextView[6];
        pwdTextViews[0] = rootView.findViewById(R.id.pwd0_tv);
        pwdTextViews[1] = rootView.findViewById(R.id.pwd1_tv);
        pwdTextViews[2] = rootView.findViewById(R.id.pwd2_tv);
        pwdTextViews[3] = rootView.findViewById(R.id.pwd3_tv);
        pwdTextViews[4] = rootView.findViewById(R.id.pwd4_tv);
        pwdTextViews[5] = rootView.findViewById(R.id.pwd5_tv);

        lineViews = new View[6];
        lineViews[0] = rootView.findViewById(R.id.line_view0);
        lineViews[1] = rootView.findViewById(R.id.line_view1);
        lineViews[2] = rootView.findViewById(R.id.line_view2);
        lineViews[3] = rootView.findViewById(R.id.line_view3);
        lineViews[4] = rootView.findViewById(R.id.line_view4);
        lineViews[5] = rootView.findViewById(R.id.line_view5);

        pwdEt = rootView.findViewById(R.id.pay_pwd_et);
        repeatSendText = rootView.findViewById(R.id.repeat_send_text);
        pwdEt.addTextChangedListener(new PwdTextWatcher());
        setupLayoutListener();

        this.addView(rootView);
        // Starts the blink on slot 0 because nothing is typed yet; updatePwdDisplay moves it
        // afterwards.
        setAlphaStart(lineViews[0]);
    }

    public class PwdTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the whole text of pwdEt rather than the changed range, so pastes, deletions
            // and edits in the middle all end in the same rebuild.
            String newStr = pwdEt.getText().toString();
            pwdBuilder = new StringBuilder(newStr);
            // The confirm background switches to the pressed shape only at exactly six characters;
            // every other length shows the normal shape.
            if (pwdBuilder.length() == 6) {
                confirmText.setBackgroundResource(R.drawable.auth_code_confirm_press_shape);
            } else {
                confirmText.setBackgroundResource(R.drawable.auth_code_confirm_normal_shape);
            }
            updatePwdDisplay();
        }

        /**
         * Example with pwdBuilder "42": slots 0 and 1 show 4 and 2, slot 2 shows a visible
         * blinking line, and slots 3 to 5 are blank with their lines hidden and stopped. At six
         * characters no index equals the length, so every line is hidden.
         */
        public final void updatePwdDisplay() {
            String code = pwdBuilder.toString();
            int length = code.length();
            for (int i = 0; i < pwdTextViews.length; i++) {

                if (pwdBuilder.length() > i) {
                    pwdTextViews[i].setText(String.valueOf((pwdBuilder.charAt(i))));
                } else {

                    pwdTextViews[i].setText("");
                }

                //设置分割线闪烁
                if (i == pwdBuilder.length()) {
                    lineViews[i].setVisibility(VISIBLE);
                    setAlphaStart(lineViews[i]);
                } else {
                    lineViews[i].setVisibility(INVISIBLE);

                    setAlphaClear(lineViews[i]);
                }
            }

            // Fires on every change that leaves exactly six characters, so a listener can be
            // called again for the same length. This happens, for example, when a selection is
            // replaced in one edit.
            if (length == 6 && completedListener != null) {
                completedListener.onCompleted(pwdBuilder.toString());
            }

        }
    }


    /**
     * s is the remaining seconds. At zero the label turns purple and its click asks
     * deviceRemoveListener for a new code. Any other value shows the countdown in gray and removes
     * the click listener, so taps do nothing.
     */
    public void setTime(int s) {
        if (s == 0) {
            repeatSendText.setText("重新发送");
            repeatSendText.setTextColor(ContextCompat.getColor(getContext(), R.color.repeat_send_purple));
            repeatSendText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deviceRemoveListener != null) {
                        deviceRemoveListener.onResendCode();
                    }
                }
            });
        } else {
            // Shows "resend" followed by the seconds in parentheses, e.g. s = 45 gives 45s.
            repeatSendText.setText("重新发送（" + s + "s）");
            repeatSendText.setTextColor(ContextCompat.getColor(getContext(), R.color.repeat_send_gray));
            repeatSendText.setOnClickListener(null);
        }

    }

    public void setupLayoutListener() {
        authCodeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // size and space the digit boxes relative to the measured width
                authCodeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                double width = authCodeLayout.getMeasuredWidth();
                // Example with a measured width of 700 px: box width (int) 99.4 = 99, height (int)
                // 114.84 = 114, spacing (int) 10.43 = 10.
                int textRelayWidth = (int) (width * 0.142);
                int textRelayHeight = (int) (textRelayWidth * 1.16);
                int space = (int) (width * 0.0149);
                for (int i = 0; i < textRelays.length; i++) {
                    // The params are cast to LinearLayout.LayoutParams, so each box's parent in
                    // the layout must be a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textRelays[i].getLayoutParams();
                    params.width = textRelayWidth;
                    params.height = textRelayHeight;
                    // The first box gets no start margin and the last no end margin, so
                    // neighbouring boxes sit 2 × space apart. In the 700 px example the boxes and
                    // margins take 594 + 100 = 694 px.
                    if (i != 0) {
                        params.setMarginStart(space);
                    }
                    if (i < textRelays.length - 1) {
                        params.setMarginEnd(space);
                    }
                    textRelays[i].setLayoutParams(params);
                }
            }
        });
    }

    public void setServicePersonText(Boolean isVisibility, SpannableStringBuilder text) {
        // isVisibility is a boxed Boolean and is unboxed here, so null throws. The text is set
        // whichever way visibility goes.
        if(isVisibility){
            servicePersonTxt.setVisibility(VISIBLE);
        } else {
            servicePersonTxt.setVisibility(GONE);
        }
        servicePersonTxt.setText(text);
    }


    @Override
    public void onDetachedFromWindow() {
        // Stops the endless alpha animations so none keeps running on a detached view.
        for (int i = 0; i < lineViews.length; i++) {
            setAlphaClear(lineViews[i]);
        }

        super.onDetachedFromWindow();
    }


    public void setConfirmText(String text) {
        confirmText.setText(text);
    }

    public void setAuthCodeTipsText(String authCodeTipsText) {
        this.authCodeTipsText.setText(authCodeTipsText);
    }

    public void setCompletedListener(CompletedListener completedListener) {
        this.completedListener = completedListener;
    }

    public void setBlinkLine(boolean blinkLine) {
        this.blinkLine = blinkLine;
    }

    public void setDeviceRemoveListener(DeviceRemoveListener deviceRemoveListener) {
        this.deviceRemoveListener = deviceRemoveListener;
    }

    public interface CompletedListener {
        void onCompleted(String code);
    }

    /**
     * Clears only the six displayed characters. pwdEt, pwdBuilder and the underline state are
     * unchanged, so the next text change redraws the boxes from pwdEt.
     */
    public void clearPwdTexts() {
        for (int i = 0; i < pwdTextViews.length; i++) {
            pwdTextViews[i].setText("");
        }
    }
    public void setServicePersonTxtOnClick(OnClickListener onClick) {
        servicePersonTxt.setOnClickListener(onClick);
    }
}
