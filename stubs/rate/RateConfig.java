// Stand-in for the PremiumHelper SDK's rate dialog configuration (a proprietary SDK): not served
// by any registry here. The builders keep the values they are given.
package rate;

import ratedialog.RateOptions;

public class RateConfig {
    private RateOptions.RateType mDialogType;
    private RateIntentHelper.RateIntentMode mDialogMode;
    private Style mDialogStyle;
    private int mSessionStart;
    private String mSupportEmail;
    private String mSupportEmailVip;

    private RateConfig() {
    }

    public static class Builder {
        private final RateConfig mConfig = new RateConfig();

        public Builder dialogType(RateOptions.RateType dialogType) {
            mConfig.mDialogType = dialogType;
            return this;
        }

        public Builder dialogMode(RateIntentHelper.RateIntentMode dialogMode) {
            mConfig.mDialogMode = dialogMode;
            return this;
        }

        public Builder dialogStyle(Style dialogStyle) {
            mConfig.mDialogStyle = dialogStyle;
            return this;
        }

        public Builder sessionStart(int sessionStart) {
            mConfig.mSessionStart = sessionStart;
            return this;
        }

        public Builder supportEmail(String supportEmail) {
            mConfig.mSupportEmail = supportEmail;
            return this;
        }

        public Builder supportEmailVip(String supportEmailVip) {
            mConfig.mSupportEmailVip = supportEmailVip;
            return this;
        }

        public RateConfig build() {
            return mConfig;
        }
    }

    public static class Style {
        private int mButtonColor;

        private Style() {
        }

        public static class Builder {
            private final Style mStyle = new Style();

            /** Colour resource of the dialog's button. */
            public Builder buttonColor(int buttonColor) {
                mStyle.mButtonColor = buttonColor;
                return this;
            }

            public Style build() {
                return mStyle;
            }
        }
    }
}
