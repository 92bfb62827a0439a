// Stand-in for the operator's one-click auth page (com.cmic.gen.sdk, part of the one-click login SDK,
// which no registry serves): shows the app's content view, the masked number, the login button and the
// agreement box as rich.UiConfig describes them, and confirms the login on a tap.
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rich.oauth.callback.UncheckAuthParam;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;

import org.json.JSONObject;

import rich.AuthManager;
import rich.UiConfig;

public class GenLoginAuthActivity extends Activity {
    private AuthManager authManager;
    private UIConfigBuild config;
    private CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authManager = AuthManager.getInstance(this);
        config = RichAuth.getInstance().getUiConfig();
        UiConfig.UiConfigBuilder ui = authManager.uiConfig == null ? new UiConfig.UiConfigBuilder()
                : authManager.uiConfig.values;
        FrameLayout root = new FrameLayout(this);
        if (ui.contentView != null) {
            if (ui.contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) ui.contentView.getParent()).removeView(ui.contentView);
            }
            root.addView(ui.contentView, new FrameLayout.LayoutParams(-1, -1));
        }

        TextView number = new TextView(this);
        number.setText(authManager.getSecurityPhone());
        number.setTextColor(ui.numberColor);
        number.setTextSize(ui.numberSize);
        number.getPaint().setFakeBoldText(ui.numberBold);
        root.addView(number, at(-2, -2, ui.numberOffsetY, 0, Gravity.CENTER_HORIZONTAL));

        FrameLayout button = new FrameLayout(this);
        int background = TextUtils.isEmpty(ui.loginButtonBackground) ? 0
                : getResources().getIdentifier(ui.loginButtonBackground, "drawable", getPackageName());
        if (background != 0) {
            button.setBackgroundResource(background);
        }
        TextView buttonText = new TextView(this);
        buttonText.setText(ui.loginButtonText);
        buttonText.setTextColor(ui.loginButtonTextColor);
        buttonText.setTextSize(ui.loginButtonTextSize > 0 ? ui.loginButtonTextSize : 15);
        buttonText.setGravity(Gravity.CENTER);
        button.addView(buttonText, new FrameLayout.LayoutParams(-1, -1));
        button.setContentDescription(ui.loginButtonText);
        button.setOnClickListener(v -> onLoginClick());
        root.addView(button, at(ui.loginButtonWidth > 0 ? dp(ui.loginButtonWidth) : -1,
                ui.loginButtonHeight > 0 ? dp(ui.loginButtonHeight) : dp(48), ui.loginButtonOffsetY,
                ui.loginButtonMarginLeft, Gravity.START));

        LinearLayout privacy = new LinearLayout(this);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(this);
        checkBox.setChecked(ui.privacyChecked);
        checkBox.setOnCheckedChangeListener((view, checked) -> {
            if (ui.checkedChangeListener != null) {
                ui.checkedChangeListener.onCheckedChanged(checked);
            }
        });
        privacy.addView(checkBox);
        TextView privacyText = new TextView(this);
        privacyText.setText(privacyText(ui));
        privacyText.setTextColor(ui.privacyBaseColor);
        privacyText.setTextSize(ui.privacyTextSize > 0 ? ui.privacyTextSize : 12);
        privacy.addView(privacyText);
        FrameLayout.LayoutParams privacyParams = at(-1, -2, ui.privacyOffsetY, ui.privacyMarginLeft, Gravity.START);
        privacyParams.rightMargin = dp(ui.privacyMarginRight);
        root.addView(privacy, privacyParams);

        setContentView(root);
        authManager.onAuthPageShown(this);
    }

    private String privacyText(UiConfig.UiConfigBuilder ui) {
        String text = ui.privacyText == null ? "" : ui.privacyText;
        String[] operators = {"", "中国移动认证服务条款", "中国联通认证服务条款", "天翼账号服务与隐私协议"};
        int type = Integer.parseInt(AuthManager.operatorType(this));
        text = text.replace("$$运营商条款$$", "《" + operators[type] + "》");
        if (ui.protocols != null) {
            for (int i = 0; i < ui.protocols.length; i += 2) {
                if (!TextUtils.isEmpty(ui.protocols[i])) {
                    text = text.replace(ui.protocols[i], "《" + ui.protocols[i] + "》");
                }
            }
        }
        return text;
    }

    private void onLoginClick() {
        JSONObject data = new JSONObject();
        if (!checkBox.isChecked()) {
            UiConfig.UiConfigBuilder ui = authManager.uiConfig.values;
            if (ui.checkboxClickListener != null) {
                ui.checkboxClickListener.onUncheckedClick(this, data);
            }
            if (config != null && AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG.equals(config.getUnCheckedWay())
                    && config.getUncheckDialogAuthLoginListener() != null) {
                config.getUncheckDialogAuthLoginListener().onUncheckedAuthLoginListener(this,
                        new UncheckAuthParam(authManager.getSecurityPhone()));
            } else if (!TextUtils.isEmpty(ui.checkTipText)) {
                Toast.makeText(this, ui.checkTipText, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (config != null && config.getAuthLoginClickListener() != null) {
            config.getAuthLoginClickListener().onLoginClickStart(this, data);
        }
        authManager.confirmLogin();
        if (config != null && config.getAuthLoginClickListener() != null) {
            config.getAuthLoginClickListener().onLoginClickComplete(this, data);
        }
        if (config == null || config.isAutoClosAuthPage()) {
            finish();
        }
    }

    private FrameLayout.LayoutParams at(int width, int height, int offsetY, int marginLeft, int gravity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity | Gravity.TOP);
        params.topMargin = dp(Math.max(offsetY, 0));
        params.leftMargin = dp(marginLeft);
        return params;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        View content = authManager.uiConfig == null ? null : authManager.uiConfig.values.contentView;
        if (content != null && content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        authManager.onAuthPageClosed(this);
        super.onDestroy();
    }
}
