/*
 * Connects a caller's ModelCallback to the AuthManager request pipeline for three flows:
 * pre-login, login with an authorization page, and fetching an access token. Each flow builds a
 * ResponseCallback that turns the JSON result into one success or failure call tagged 2. It then
 * creates RequestParams bound to that callback, puts an SDKRequestCode and submits a task to
 * RequestExecutor. Before submitting its task, login copies the page settings from a UIConfigBuild
 * into a UiConfig builder and stores the built UiConfig on the shared AuthManager. Instances come
 * from a lazily created singleton.
 */
package rich;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.JsonBuildUtil;

import java.lang.ref.SoftReference;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wa.AuthPageListener;
import wa.CheckboxClickListener;
import wa.CheckedChangeListener;
import wa.PrivacyClickListener;
import wa.ProtocolClickListener;
import wa.RequestParams;
import wa.ResponseCallback;
import wa.SecondAuthDialogListener;

public class LoginManager2 {

  /**
   * The field is volatile so that the double-checked locking in getInstance hands other threads a
   * fully constructed object.
   */
  public volatile static LoginManager2 instance;
  /**
   * preLogin and login reassign this on each call, while getAccessCode uses its own local variable
   * and leaves it as it is.
   */
  public AuthManager authManager;

  /**
   * Null until login first runs, then replaced with a fresh builder on each login call.
   */
  public UiConfig.UiConfigBuilder uiConfig = null;

  /**
   * 预登录
   */

  public void preLogin(final Context mContext, ModelCallback callback, AuthConfig.AuthParams authParams) {
    // With no callback there is nobody to receive the outcome, so no request is built or
    // submitted.
    if (callback == null) {
      return;
    }
    this.authManager = AuthManager.getInstance(mContext);
    String appid = authParams.appId;
    String appkey = authParams.appKey;

    ResponseCallback responseCallback = new ResponseCallback() {
      @Override
      public void onResult(int index, JSONObject obj) {
        int resultCode = 0;
        String resultString = null;

        // Each path ends in exactly one callback call. 103000 passes the raw JSON to the success
        // method, 200005 and 200022 get fixed descriptions, and any other code reuses the server's
        // resultDesc; for example, resultCode 401 with resultDesc "x" becomes getJsonString(401,
        // "x").
        if (obj != null) {
          resultCode = obj.optInt("resultCode");
          if (resultCode == 103000) {
            callback.onPreLoginSuccessResult(obj.toString(), 2);
            return;
          } else if (resultCode == 200005) {
            callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "用户未授权（READ_PHONE_STATE）"), 2);
            return;
          } else if (resultCode == 200022) {
            callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "无网络"), 2);
            return;
          } else {
            String resultDesc = obj.optString("resultDesc");
            callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
            return;
          }
        } else {
          // A null response is still reported, as a failure under the local code 55552.
          resultCode = 55552;
          resultString = "移动预登陆接口json为空";
          callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, resultString), 2);
          return;
        }
      }
    };
    // The params carry the callback so the result is routed back to the closure above.
    // SDKRequestCode 8000 sets this flow apart from login and getAccessCode, which both put -1.
    RequestParams requestParams = authManager.createRequestParams(responseCallback);
    requestParams.putInt("SDKRequestCode", 8000);
    // The same params object is passed both as the message and as the request.
    RequestExecutor.submit(new PreLoginTask(authManager, authManager.context, requestParams, requestParams, appid, appkey, responseCallback));

  }


  /**
   * 拉起授权页
   */
  public void login(final Context mContext, final ModelCallback callback, AuthConfig.AuthParams authParams, UIConfigBuild uiConfigBuild) {
    // As in preLogin, a null callback ends the call before any state is touched.
    if (callback == null) {
      return;
    }

    // A missing UI config falls back to a default-built one, so the reads below never start from
    // null.
    if (uiConfigBuild == null) {
      uiConfigBuild = new UIConfigBuild.Builder().build();
    }
    // An effectively final copy is needed because the anonymous listeners below capture it.
    UIConfigBuild finalUiConfigBuild = uiConfigBuild;
    // Uses the application context, whereas preLogin passes mContext as given.
    this.authManager = AuthManager.getInstance(mContext.getApplicationContext());

    // This listener is installed on the shared AuthManager, so it replaces one left by an earlier
    // login call. Code "200087" goes to onAuthPageInSuccess and any other code to
    // onAuthPageInFailure, each only when the UI config has a listener.
    authManager.authPageListener = new AuthPageListener() {
      @Override
      public void onAuthPageResult(String code, JSONObject data) {
        if (code.equals("200087")) {
          if (finalUiConfigBuild.getmAuthPageInListener() != null) {
            finalUiConfigBuild.getmAuthPageInListener().onAuthPageInSuccess(data);
          }
        } else {
          if (finalUiConfigBuild.getmAuthPageInListener() != null) {
            finalUiConfigBuild.getmAuthPageInListener().onAuthPageInFailure(data);
          }
        }
      }
    };
    View contentView = finalUiConfigBuild.getContentView();
    // get() returns the view at once, because contentView still holds it strongly.
    SoftReference<View> customUIRef = new SoftReference<View>(contentView);

    uiConfig = new UiConfig.UiConfigBuilder();
    uiConfig.contentView = customUIRef.get();
    uiConfig.layoutResId = -1;

    int statusColor = finalUiConfigBuild.getStatusBarBgColor();
    boolean isBlack = finalUiConfigBuild.getStatusBarTextColor();
    this.uiConfig.statusBarColor = statusColor;
    this.uiConfig.statusBarTextColor = isBlack;
    this.uiConfig.fitsSystemWindows = finalUiConfigBuild.getFitsSystemWindows();

    //设置号码栏的字体大小和颜色
    int number_size = finalUiConfigBuild.getNumberSize();
    boolean isNumberBold = finalUiConfigBuild.getNumberBold();
    // Size and bold are applied only for sizes above 8. For example, 8 keeps the builder's
    // defaults, while 9 sets both values.
    if (number_size > 8) {
      this.uiConfig.numberSize = number_size;
      this.uiConfig.numberBold = isNumberBold;
    }
    this.uiConfig.numberColor = finalUiConfigBuild.getNumberColor();
    this.uiConfig.numberOffsetX = finalUiConfigBuild.getNumberOffsetX();

    // The top and bottom offsets exclude each other: a value other than -1 sets one of them and
    // zeroes the other. The bottom check runs second, so when both are given the bottom offset
    // wins.
    if (finalUiConfigBuild.getNumFieldOffsetY() != -1) {
      this.uiConfig.numberOffsetY = finalUiConfigBuild.getNumFieldOffsetY();
      this.uiConfig.numberOffsetYBottom = 0;
    }

    if (finalUiConfigBuild.getNumFieldOffsetY_B() != -1) {
      this.uiConfig.numberOffsetYBottom = finalUiConfigBuild.getNumFieldOffsetY_B();
      this.uiConfig.numberOffsetY = 0;
    }

    // Converts the background resource id into its entry name, which is the form stored in
    // loginButtonBackground. Android throws if the id does not resolve.
    String loginBtnBgPath = mContext.getResources().getResourceEntryName(finalUiConfigBuild.getLoginBtnBg());

    //设置隐私栏的字体颜色
    this.uiConfig.navTextColor = finalUiConfigBuild.getPrivacyNavTextColor();
    this.uiConfig.navColor = finalUiConfigBuild.getPrivacyNavBgColor();
    this.uiConfig.navTextSize = finalUiConfigBuild.getPrivacyNavTextSize();
    this.uiConfig.navLayoutResId = finalUiConfigBuild.getPrivacyNavClauseLayoutResID();
    this.uiConfig.navReturnId = "returnId";

    //设置按钮的文本内容
    String loginBtnValueText = finalUiConfigBuild.getLoginBtnText();
    // Empty text, or text made only of whitespace and newlines, keeps the default label. "  \n"
    // matches the pattern and is ignored, while " Log in" is used and clears
    // loginButtonTextDefault.
    if (!TextUtils.isEmpty(loginBtnValueText)
        && !Pattern.compile("^\\s*\\n*$").matcher(loginBtnValueText).matches()) {
      this.uiConfig.loginButtonText = loginBtnValueText;
      this.uiConfig.loginButtonTextDefault = false;
    }
    //设置按钮的文字颜色
    this.uiConfig.loginButtonTextColor = finalUiConfigBuild.getLoginBtnTextColor();
    //设置登录按钮背景
    this.uiConfig.loginButtonBackground = loginBtnBgPath;

    String loginBtnText = finalUiConfigBuild.getLoginBtnText();
    int loginBtnValueColor = finalUiConfigBuild.getLoginBtnTextColor();
    int loginBtnValueTextSize = finalUiConfigBuild.getLoginBtnTextSize();
    boolean isLoginBtnTextBold = finalUiConfigBuild.isLoginbtnTextBold();

    if (!TextUtils.isEmpty(loginBtnText)
        && !Pattern.compile("^\\s*\\n*$").matcher(loginBtnText).matches()) {
      this.uiConfig.loginButtonText = loginBtnText;
      this.uiConfig.loginButtonTextDefault = false;
    }

    //登录按钮文本颜色
    this.uiConfig.loginButtonTextColor = loginBtnValueColor;
    this.uiConfig.loginButtonTextSize = loginBtnValueTextSize;
    this.uiConfig.loginButtonTextBold = isLoginBtnTextBold;

    // The order here is the reverse of the number field: the top offset is checked last, so when
    // both are set the top offset wins.
    if (finalUiConfigBuild.getLogBtnOffsetY_B() != -1) {
      this.uiConfig.loginButtonOffsetYBottom = finalUiConfigBuild.getLogBtnOffsetY_B();
      this.uiConfig.loginButtonOffsetY = 0;
    }

    if (finalUiConfigBuild.getLogBtnOffsetY() != -1) {
      this.uiConfig.loginButtonOffsetY = finalUiConfigBuild.getLogBtnOffsetY();
      this.uiConfig.loginButtonOffsetYBottom = 0;
    }
    this.uiConfig.privacyEnabled = true;

    this.uiConfig.checkedChangeListener = new CheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean checked) {
        finalUiConfigBuild.getCheckedChangeListener();
      }
    };


    int mLoginBtnWidth = finalUiConfigBuild.getLoginButtonWidth();
    int mLoginBtnHeight = finalUiConfigBuild.getLoginButtonHight();
    this.uiConfig.loginButtonWidth = mLoginBtnWidth;
    this.uiConfig.loginButtonHeight = mLoginBtnHeight;
    int mLoginBtnLeft = finalUiConfigBuild.getLogBtnMarginLeft();
    int mLoginBtnRight = finalUiConfigBuild.getLogBtnMarginRight();
    this.uiConfig.loginButtonMarginLeft = mLoginBtnLeft;
    this.uiConfig.loginButtonMarginRight = mLoginBtnRight;
    this.uiConfig.privacyListener = new PrivacyClickListener() {
    };
    this.uiConfig.protocolListener = new ProtocolClickListener() {
    };
    int mCheckedImgWidth = finalUiConfigBuild.getCheckBoxImageWidth();
    int mCheckedImgHeight = finalUiConfigBuild.getCheckBoxImageHeight();
    // The checked and unchecked images are referenced by name, not by resource id.
    this.uiConfig.checkedImageName = "umcsdk_check_image";
    this.uiConfig.uncheckedImageName = "umcsdk_uncheck_image";
    this.uiConfig.checkboxImageWidth = mCheckedImgWidth;
    this.uiConfig.checkboxImageHeight = mCheckedImgHeight;
    this.uiConfig.privacyChecked = finalUiConfigBuild.isProtocolSeleted();
    this.uiConfig.checkboxLocation = finalUiConfigBuild.getCheckBoxLocation();
    // Forwards each change in checked state to the caller's checkbox listener, when one is set.
    this.uiConfig.checkedChangeListener = new CheckedChangeListener() {
      @Override
      public void onCheckedChanged(boolean isChecked) {

        if (finalUiConfigBuild.getCheckboxCheckedChangeListener() != null) {
          finalUiConfigBuild.getCheckboxCheckedChangeListener().onCheckboxCheckedChange(isChecked);
        }
      }
    };

    //取消checkbox勾选后的处理规则
    if (finalUiConfigBuild.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_TOAST)) {
      // The unchecked way is compared without regard to case. Toast sets only the tip text. Shake
      // and the second-auth dialog each install a click handler that forwards unchecked clicks to
      // the caller's listener. Any other value configures none of these.
      this.uiConfig.setCheckTipText(finalUiConfigBuild.getCheckTipText());
    } else if (finalUiConfigBuild.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SHAKE)) {
      this.uiConfig.uncheckedShakeAnim = "umcsdk_anim_shake";
      this.uiConfig.checkboxClickListener = new CheckboxClickListener() {
        @Override
        public void onUncheckedClick(Context ctx, JSONObject data) {

          if (finalUiConfigBuild.getCheckboxUnCheckedClickListener() != null) {
            finalUiConfigBuild.getCheckboxUnCheckedClickListener().onCheckboxChecked(ctx, data);
          }
        }
      };
    } else if (finalUiConfigBuild.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)) {
      this.uiConfig.secondAuthDialogListener = new SecondAuthDialogListener() {
      };
      this.uiConfig.checkboxClickListener = new CheckboxClickListener() {
        @Override
        public void onUncheckedClick(Context ctx, JSONObject data) {

          if (finalUiConfigBuild.getCheckboxUnCheckedClickListener() != null) {
            finalUiConfigBuild.getCheckboxUnCheckedClickListener().onCheckboxChecked(ctx, data);
          }
        }
      };
    }

    // Up to four protocol name and URL pairs are passed. The fields below are set through the
    // builder this call returns.
    UiConfig.UiConfigBuilder privacyConfig = uiConfig.setPrivacyText(finalUiConfigBuild.getPrivacyContentText(), finalUiConfigBuild.getProtocolName(), finalUiConfigBuild.getProtocolUrl(),
        finalUiConfigBuild.getSecondProtocolName(), finalUiConfigBuild.getSecondProtocolUrl(),
        finalUiConfigBuild.getThirdProtocolName(), finalUiConfigBuild.getThirdProtocolUrl(),
        finalUiConfigBuild.getFourthProtocolName(), finalUiConfigBuild.getFourthProtocolUrl()
    );

    privacyConfig.privacyTextSize = finalUiConfigBuild.getPrivacyTextSize();
    privacyConfig.privacyBaseColor = finalUiConfigBuild.getClauseBaseColor();
    privacyConfig.privacyClauseColor = finalUiConfigBuild.getClauseColor();
    privacyConfig.privacyGravityCenter = finalUiConfigBuild.isGravityCenter();
    privacyConfig.privacyTextBold = false;
    privacyConfig.privacyBaseColor = finalUiConfigBuild.getPrivacyOtherTextColor();
    privacyConfig.privacyClauseColor = finalUiConfigBuild.getPrivacyColor();
    privacyConfig.privacyMarginLeft = finalUiConfigBuild.getPrivacyMarginLeft();
    privacyConfig.privacyMarginRight = finalUiConfigBuild.getPrivacyMarginRight();
    privacyConfig.privacyBookSymbol = finalUiConfigBuild.getPrivacyBookSymbol();
    // Same exclusive rule as the number field, with the bottom offset checked last and so winning
    // when both are given.
    if (finalUiConfigBuild.getPrivacyOffsetY() != -1) {
      this.uiConfig.privacyOffsetY = finalUiConfigBuild.getPrivacyOffsetY();
      this.uiConfig.privacyOffsetYBottom = 0;
    }
    if (finalUiConfigBuild.getPrivacyOffsetY_B() != -1) {
      this.uiConfig.privacyOffsetYBottom = finalUiConfigBuild.getPrivacyOffsetY_B();
      this.uiConfig.privacyOffsetY = 0;
    }

    // Entry animations are applied only as a pair: both names must be non-empty, otherwise neither
    // is set. The exit pair below follows the same rule.
    if (!TextUtils.isEmpty(finalUiConfigBuild.getAuthPageActIn_authPagein()) && !TextUtils.isEmpty(finalUiConfigBuild.getAuthPageActIn_lastPageOut())) {
      uiConfig.authPageInAnim = finalUiConfigBuild.getAuthPageActIn_authPagein();
      uiConfig.lastPageOutAnim = finalUiConfigBuild.getAuthPageActIn_lastPageOut();
    }

    if (!TextUtils.isEmpty(finalUiConfigBuild.getAuthPageActOut_authPageOut()) && !TextUtils.isEmpty(finalUiConfigBuild.getAuthPageActOut_nextPagein())) {
      String nextPageIn = finalUiConfigBuild.getAuthPageActOut_nextPagein();
      uiConfig.authPageOutAnim = finalUiConfigBuild.getAuthPageActOut_authPageOut();
      uiConfig.nextPageInAnim = nextPageIn;
    }

    // Width and height start at 0 and take the caller's values only in window mode. Offsets,
    // bottom and back button are set only in that mode as well.
    this.uiConfig.windowWidth = 0;
    this.uiConfig.windowHeight = 0;
    this.uiConfig.windowThemeId = finalUiConfigBuild.getAuthPageWindowThemeId();
    if (finalUiConfigBuild.getAuthPageWindowMode()) {
      int authPageWindowWith = finalUiConfigBuild.getAuthPageWindowWith();
      int authPageWindowHight = finalUiConfigBuild.getAuthPageWindowHight();
      this.uiConfig.windowWidth = authPageWindowWith;
      this.uiConfig.windowHeight = authPageWindowHight;
      int authPageWindowOffsetX = finalUiConfigBuild.getAuthPageWindowOffsetX();
      int authPageWindowOffsetY = finalUiConfigBuild.getAuthPageWindowOffsetY();
      this.uiConfig.windowOffsetX = authPageWindowOffsetX;
      this.uiConfig.windowOffsetY = authPageWindowOffsetY;
      this.uiConfig.windowThemeId = finalUiConfigBuild.getAuthPageWindowThemeId();
      this.uiConfig.windowBottom = finalUiConfigBuild.getAuthPageWindowBottom();
      this.uiConfig.backButton = finalUiConfigBuild.getBackButton();
    }
    this.uiConfig.appLanguageType = finalUiConfigBuild.getAppLanguageType();

    // The built UiConfig is stored on the shared AuthManager before the task is submitted below.
    // get() returns it at once, because uiConfig1 still holds it.
    UiConfig uiConfig1 = uiConfig.build();
    SoftReference<UiConfig> softReference = new SoftReference<>(uiConfig1);
    this.authManager.uiConfig = softReference.get();

    String appid = authParams.appId;
    String appkey = authParams.appKey;
    ResponseCallback responseCallback = new ResponseCallback() {
      @Override
      public void onResult(int index, JSONObject obj) {
        // A null response is reported as a failure under the local code 55551.
        if (obj == null) {
          callback.onFailureResult(JsonBuildUtil.getJsonString(55551, "移动登陆接口数据返回异常"), 2);
          return;
        }

        // Only 103000 counts as success and passes the full JSON along. Other codes, apart from
        // the one handled below, become failure JSON built from resultDesc.
        int resultCode = obj.optInt("resultCode");
        if (resultCode == 103000) {
          callback.onSuccessResult(obj.toString(), 2);
        } else if (resultCode == 200020) {
          // 200020 is not reported to the callback
        } else {
          String resultDesc = obj.optString("resultDesc");
          callback.onFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
        }

      }

    };
    // As in preLogin, the params hold the callback. The -1 request code is shared with
    // getAccessCode.
    RequestParams requestParams = authManager.createRequestParams(responseCallback);
    requestParams.putInt("SDKRequestCode", -1);
    RequestExecutor.submit(new AuthLoginTask(authManager, authManager.context, requestParams, requestParams, appid, appkey, responseCallback));

  }


  /**
   * 获取accessToken
   */
  public void getAccessCode(final Context mContext, final ModelCallback callback, AuthConfig.AuthParams authParams) {
    // A local AuthManager is used, so the field that preLogin and login set is left unchanged.
    AuthManager authManager = AuthManager.getInstance(mContext.getApplicationContext());


    String appId = authParams.appId;
    String appKey = authParams.appKey;
    ResponseCallback responseCallback = new ResponseCallback() {
      @Override
      public void onResult(int index, JSONObject obj) {
        if (obj == null) {
          callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(55551, "移动获取token接口数据返回异常"), 2);
          return;
        }
        int resultCode = obj.optInt("resultCode");
        // The token is read before the code check but passed on only for 103000. A missing token
        // becomes an empty string through optString.
        String token = obj.optString("token");
        if (resultCode == 103000) {
          callback.onGetAccessCodeSuccessResult(token, 2);
        } else {
          String resultDesc = obj.optString("resultDesc");
          callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(resultCode, resultDesc), 2);
        }

      }
    };
    RequestParams requestParams = authManager.createRequestParams(responseCallback);
    requestParams.putInt("SDKRequestCode", -1);
    RequestExecutor.submit(new AccessCodeTask(authManager, authManager.context, requestParams, requestParams, appId, appKey, responseCallback));
  }

  /**
   * The first check, outside the lock, skips locking once the instance exists. The second check,
   * inside the lock, stops two threads that both saw null from each creating an instance.
   */
  public static LoginManager2 getInstance() {
    if (instance == null) {
      synchronized (LoginManager2.class) {
        if (instance == null) {
          instance = new LoginManager2();
        }
      }
    }
    return instance;
  }
}
