// Stand-in for the PremiumHelper SDK's rate intent helper (a proprietary SDK): not served by any
// registry here. Only the mode the callers use.
package rate;

public final class RateIntentHelper {
    private RateIntentHelper() {
    }

    public enum RateIntentMode {
        VALIDATE_INTENT
    }
}
