// Stand-in for the one-click login SDK (com.rich.oauth), which no registry serves.
package com.rich.oauth.core;

import android.view.View;

import com.rich.oauth.callback.AuthLoginClickListener;
import com.rich.oauth.callback.AuthPageInListener;
import com.rich.oauth.callback.CheckboxCheckedChangeListener;
import com.rich.oauth.callback.CheckboxUnCheckedClickListener;
import com.rich.oauth.callback.UnCheckDialogAuthLoginListener;
import com.rich.oauth.util.AuthConstants;

/** The look and the listeners of the one-click auth page, as the app sets them. */
public class UIConfigBuild {
    private final Builder b;

    private UIConfigBuild(Builder builder) {
        b = builder;
    }

    public View getContentView() { return b.contentView; }
    public int getStatusBarBgColor() { return b.statusBarBgColor; }
    public boolean getStatusBarTextColor() { return b.statusBarTextColor; }
    public boolean getFitsSystemWindows() { return b.fitsSystemWindows; }
    public int getNumberColor() { return b.numberColor; }
    public int getNumberSize() { return b.numberSize; }
    public boolean getNumberBold() { return b.numberBold; }
    public int getNumberOffsetX() { return b.numberOffsetX; }
    public int getNumFieldOffsetY() { return b.numFieldOffsetY; }
    public int getNumFieldOffsetY_B() { return b.numFieldOffsetY_B; }
    public int getLoginBtnBg() { return b.loginBtnBg; }
    public String getLoginBtnText() { return b.loginBtnText; }
    public int getLoginBtnTextSize() { return b.loginBtnTextSize; }
    public boolean isLoginbtnTextBold() { return b.loginBtnTextBold; }
    public int getLoginButtonWidth() { return b.loginBtnWidth; }
    public int getLoginButtonHight() { return b.loginBtnHight; }
    public int getLoginBtnTextColor() { return b.loginBtnTextColor; }
    public int getLogBtnOffsetY() { return b.logBtnOffsetY; }
    public int getLogBtnOffsetY_B() { return b.logBtnOffsetY_B; }
    public int getLogBtnMarginLeft() { return b.logBtnMarginLeft; }
    public int getLogBtnMarginRight() { return b.logBtnMarginRight; }
    public int getPrivacyNavBgColor() { return b.privacyNavBgColor; }
    public int getPrivacyNavTextColor() { return b.privacyNavTextColor; }
    public int getPrivacyNavTextSize() { return b.privacyNavTextSize; }
    public int getPrivacyNavClauseLayoutResID() { return b.privacyNavClauseLayoutResID; }
    public boolean isProtocolSeleted() { return b.protocolSelected; }
    public String getUnCheckedWay() { return b.unCheckWay; }
    public String getCheckTipText() { return b.checkTipText; }
    public String getProtocolName() { return b.protocolName; }
    public String getProtocolUrl() { return b.protocolUrl; }
    public String getSecondProtocolName() { return b.secondProtocolName; }
    public String getSecondProtocolUrl() { return b.secondProtocolUrl; }
    public String getThirdProtocolName() { return b.thirdProtocolName; }
    public String getThirdProtocolUrl() { return b.thirdProtocolUrl; }
    public String getFourthProtocolName() { return b.fourthProtocolName; }
    public String getFourthProtocolUrl() { return b.fourthProtocolUrl; }
    public String getPrivacyContentText() { return b.privacyContentText; }
    public int getPrivacyColor() { return b.privacyColor; }
    public int getPrivacyOtherTextColor() { return b.privacyOtherTextColor; }
    public int getPrivacyOffsetY() { return b.privacyOffsetY; }
    public int getPrivacyOffsetY_B() { return b.privacyOffsetY_B; }
    public int getPrivacyMarginLeft() { return b.privacyMarginLeft; }
    public int getPrivacyMarginRight() { return b.privacyMarginRight; }
    public int getPrivacyTextSize() { return b.privacyTextSize; }
    public boolean getPrivacyBookSymbol() { return b.privacyBookSymbol; }
    public int getClauseBaseColor() { return b.clauseBaseColor; }
    public int getClauseColor() { return b.clauseColor; }
    public boolean isGravityCenter() { return b.gravityCenter; }
    public int getCheckBoxLocation() { return b.checkBoxLocation; }
    public int getCheckBoxImageWidth() { return b.checkBoxImageWidth; }
    public int getCheckBoxImageHeight() { return b.checkBoxImageHeight; }
    public boolean isAutoClosAuthPage() { return b.autoClosAuthPage; }
    public int getAppLanguageType() { return b.appLanguageType; }
    public AuthLoginClickListener getAuthLoginClickListener() { return b.authLoginClickListener; }
    public AuthPageInListener getmAuthPageInListener() { return b.authPageInListener; }
    public CheckboxCheckedChangeListener getCheckboxCheckedChangeListener() { return b.checkboxCheckedChangeListener; }
    public CheckboxCheckedChangeListener getCheckedChangeListener() { return b.checkboxCheckedChangeListener; }
    public CheckboxUnCheckedClickListener getCheckboxUnCheckedClickListener() { return b.checkboxUnCheckedClickListener; }
    public UnCheckDialogAuthLoginListener getUncheckDialogAuthLoginListener() { return b.uncheckDialogAuthLoginListener; }
    public String getAuthPageActIn_authPagein() { return b.authPageActIn_authPagein; }
    public String getAuthPageActIn_lastPageOut() { return b.authPageActIn_lastPageOut; }
    public String getAuthPageActOut_authPageOut() { return b.authPageActOut_authPageOut; }
    public String getAuthPageActOut_nextPagein() { return b.authPageActOut_nextPagein; }
    public int getAuthPageWindowThemeId() { return b.authPageWindowThemeId; }
    public boolean getAuthPageWindowMode() { return b.authPageWindowMode; }
    public int getAuthPageWindowWith() { return b.authPageWindowWith; }
    public int getAuthPageWindowHight() { return b.authPageWindowHight; }
    public int getAuthPageWindowOffsetX() { return b.authPageWindowOffsetX; }
    public int getAuthPageWindowOffsetY() { return b.authPageWindowOffsetY; }
    public boolean getAuthPageWindowBottom() { return b.authPageWindowBottom; }
    public boolean getBackButton() { return b.backButton; }

    public static class Builder {
        View contentView = null;
        int statusBarBgColor = 0;
        boolean statusBarTextColor = false;
        boolean fitsSystemWindows = true;
        int numberColor = 0xFF000000;
        int numberSize = 18;
        boolean numberBold = false;
        int numberOffsetX = 0;
        int numFieldOffsetY = -1;
        int numFieldOffsetY_B = -1;
        int loginBtnBg = 0;
        String loginBtnText = null;
        int loginBtnTextSize = 15;
        boolean loginBtnTextBold = false;
        int loginBtnWidth = 0;
        int loginBtnHight = 0;
        int loginBtnTextColor = 0xFFFFFFFF;
        int logBtnOffsetY = -1;
        int logBtnOffsetY_B = -1;
        int logBtnMarginLeft = 0;
        int logBtnMarginRight = 0;
        int privacyNavBgColor = 0;
        int privacyNavTextColor = 0;
        int privacyNavTextSize = 0;
        int privacyNavClauseLayoutResID = 0;
        boolean protocolSelected = false;
        String unCheckWay = AuthConstants.AUTHUNCHECKWAY_TOAST;
        String checkTipText = "请勾选同意服务条款";
        String protocolName = null;
        String protocolUrl = null;
        String secondProtocolName = null;
        String secondProtocolUrl = null;
        String thirdProtocolName = null;
        String thirdProtocolUrl = null;
        String fourthProtocolName = null;
        String fourthProtocolUrl = null;
        String privacyContentText = null;
        int privacyColor = 0xFF000000;
        int privacyOtherTextColor = 0xFF888888;
        int privacyOffsetY = -1;
        int privacyOffsetY_B = -1;
        int privacyMarginLeft = 0;
        int privacyMarginRight = 0;
        int privacyTextSize = 12;
        boolean privacyBookSymbol = true;
        int clauseBaseColor = 0xFF888888;
        int clauseColor = 0xFF000000;
        boolean gravityCenter = false;
        int checkBoxLocation = 0;
        int checkBoxImageWidth = 0;
        int checkBoxImageHeight = 0;
        boolean autoClosAuthPage = true;
        int appLanguageType = 0;
        AuthLoginClickListener authLoginClickListener = null;
        AuthPageInListener authPageInListener = null;
        CheckboxCheckedChangeListener checkboxCheckedChangeListener = null;
        CheckboxUnCheckedClickListener checkboxUnCheckedClickListener = null;
        UnCheckDialogAuthLoginListener uncheckDialogAuthLoginListener = null;
        String authPageActIn_authPagein = null;
        String authPageActIn_lastPageOut = null;
        String authPageActOut_authPageOut = null;
        String authPageActOut_nextPagein = null;
        int authPageWindowThemeId = 0;
        boolean authPageWindowMode = false;
        int authPageWindowWith = 0;
        int authPageWindowHight = 0;
        int authPageWindowOffsetX = 0;
        int authPageWindowOffsetY = 0;
        boolean authPageWindowBottom = false;
        boolean backButton = true;

        public Builder setStatusBar(int color, boolean darkText) { statusBarBgColor = color; statusBarTextColor = darkText; return this; }
        public Builder setFitsSystemWindows(boolean fits) { fitsSystemWindows = fits; return this; }
        public Builder setNumberColor(int color) { numberColor = color; return this; }
        public Builder setNumberSize(int size, boolean bold) { numberSize = size; numberBold = bold; return this; }
        public boolean getNumberBold() { return numberBold; }
        public void setNumberBold(boolean bold) { numberBold = bold; }
        public int getNumFieldOffsetY() { return numFieldOffsetY; }
        public void setNumFieldOffsetY(int offsetY) { numFieldOffsetY = offsetY; }
        public Builder setLoginBtnBg(int drawableId) { loginBtnBg = drawableId; return this; }
        public Builder setLoginBtnText(String text) { loginBtnText = text; return this; }
        public Builder setLoginBtnTextSize(int size) { loginBtnTextSize = size; return this; }
        public Builder setLoginBtnTextBold(boolean bold) { loginBtnTextBold = bold; return this; }
        public Builder setLoginBtnWidth(int width) { loginBtnWidth = width; return this; }
        public Builder setLoginBtnHight(int height) { loginBtnHight = height; return this; }
        public Builder setLoginBtnTextColor(int color) { loginBtnTextColor = color; return this; }
        public Builder setLogBtnOffsetY(int offsetY) { logBtnOffsetY = offsetY; return this; }
        public Builder setLogBtnMarginLeft(int margin) { logBtnMarginLeft = margin; return this; }
        public Builder setPrivacyNavBgColor(int color) { privacyNavBgColor = color; return this; }
        public Builder setPrivacyNavTextColor(int color) { privacyNavTextColor = color; return this; }
        public Builder setPrivacyNavTextSize(int size) { privacyNavTextSize = size; return this; }
        public Builder setPrivacyNavReturnBackClauseLayoutResID(int layoutId) { privacyNavClauseLayoutResID = layoutId; return this; }
        public Builder setProtocolSelected(boolean selected) { protocolSelected = selected; return this; }
        public Builder setUnCheckWay(String way) { unCheckWay = way; return this; }
        public Builder setProtocol(String name, String url) { protocolName = name; protocolUrl = url; return this; }
        public Builder setSecondProtocol(String name, String url) { secondProtocolName = name; secondProtocolUrl = url; return this; }
        public Builder setPrivacyContentText(String text) { privacyContentText = text; return this; }
        public Builder setPrivacyColor(int clauseColor, int otherTextColor) { privacyColor = clauseColor; privacyOtherTextColor = otherTextColor; return this; }
        public Builder setPrivacyOffsetY(int offsetY) { privacyOffsetY = offsetY; return this; }
        public Builder setPrivacyMarginLeft(int margin) { privacyMarginLeft = margin; return this; }
        public Builder setPrivacyMarginRight(int margin) { privacyMarginRight = margin; return this; }
        public Builder setPrivacyTextSize(int size) { privacyTextSize = size; return this; }
        public Builder setClauseBaseColor(int color) { clauseBaseColor = color; return this; }
        public Builder setClauseColor(int color) { clauseColor = color; return this; }
        public Builder setIsGravityCenter(boolean center) { gravityCenter = center; return this; }
        public Builder setCheckBoxLocation(int location) { checkBoxLocation = location; return this; }
        public Builder setCheckBoxImageWidth(int width) { checkBoxImageWidth = width; return this; }
        public Builder setCheckBoxImageheight(int height) { checkBoxImageHeight = height; return this; }
        public Builder setAuthContentView(View view) { contentView = view; return this; }
        public View getContentView() { return contentView; }
        public Builder setAutoClosAuthPage(boolean autoClose) { autoClosAuthPage = autoClose; return this; }
        public Builder setAppLanguageType(int type) { appLanguageType = type; return this; }
        public AuthLoginClickListener getAuthLoginClickListener() { return authLoginClickListener; }
        public void setAuthLoginClickListener(AuthLoginClickListener listener) { authLoginClickListener = listener; }
        public Builder setAuthLoginPageInListener(AuthPageInListener listener) { authPageInListener = listener; return this; }
        public Builder setOnCheckboxCheckedChange(CheckboxCheckedChangeListener listener) { checkboxCheckedChangeListener = listener; return this; }
        public Builder setUncheckDialogAuthLoginListener(UnCheckDialogAuthLoginListener listener) { uncheckDialogAuthLoginListener = listener; return this; }

        public UIConfigBuild build() { return new UIConfigBuild(this); }
    }
}
