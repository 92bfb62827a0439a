// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
package rich;

import android.view.View;

import wa.CheckboxClickListener;
import wa.CheckedChangeListener;
import wa.PrivacyClickListener;
import wa.ProtocolClickListener;
import wa.SecondAuthDialogListener;

/** How the auth page looks: the values LoginManager2 copies from UIConfigBuild. */
public class UiConfig {
    public final UiConfigBuilder values;

    UiConfig(UiConfigBuilder values) {
        this.values = values;
    }

    public static class UiConfigBuilder {
        public View contentView;
        public int layoutResId;
        public int statusBarColor;
        public boolean statusBarTextColor;
        public boolean fitsSystemWindows;
        public int numberSize = 18;
        public boolean numberBold;
        public int numberColor;
        public int numberOffsetX;
        public int numberOffsetY;
        public int numberOffsetYBottom;
        public int navTextColor;
        public int navColor;
        public int navTextSize;
        public int navLayoutResId;
        public String navReturnId;
        public String loginButtonText = "本机号码一键登录";
        public boolean loginButtonTextDefault = true;
        public int loginButtonTextColor;
        public String loginButtonBackground;
        public int loginButtonTextSize;
        public boolean loginButtonTextBold;
        public int loginButtonOffsetY;
        public int loginButtonOffsetYBottom;
        public int loginButtonWidth;
        public int loginButtonHeight;
        public int loginButtonMarginLeft;
        public int loginButtonMarginRight;
        public boolean privacyEnabled;
        public CheckedChangeListener checkedChangeListener;
        public PrivacyClickListener privacyListener;
        public ProtocolClickListener protocolListener;
        public String checkedImageName;
        public String uncheckedImageName;
        public int checkboxImageWidth;
        public int checkboxImageHeight;
        public boolean privacyChecked;
        public int checkboxLocation;
        public String checkTipText;
        public String uncheckedShakeAnim;
        public CheckboxClickListener checkboxClickListener;
        public SecondAuthDialogListener secondAuthDialogListener;
        public String privacyText;
        public String[] protocols;
        public int privacyTextSize;
        public int privacyBaseColor;
        public int privacyClauseColor;
        public boolean privacyGravityCenter;
        public boolean privacyTextBold;
        public int privacyMarginLeft;
        public int privacyMarginRight;
        public boolean privacyBookSymbol;
        public int privacyOffsetY;
        public int privacyOffsetYBottom;
        public String authPageInAnim;
        public String lastPageOutAnim;
        public String authPageOutAnim;
        public String nextPageInAnim;
        public int windowWidth;
        public int windowHeight;
        public int windowThemeId;
        public int windowOffsetX;
        public int windowOffsetY;
        public boolean windowBottom;
        public boolean backButton;
        public int appLanguageType;

        public void setCheckTipText(String text) {
            checkTipText = text;
        }

        /** The agreement text and the (name, url) pairs of the clauses named in it. */
        public UiConfigBuilder setPrivacyText(String text, String... nameUrlPairs) {
            privacyText = text;
            protocols = nameUrlPairs;
            return this;
        }

        public UiConfig build() {
            return new UiConfig(this);
        }
    }
}
