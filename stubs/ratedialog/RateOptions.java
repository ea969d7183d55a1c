// Stand-in for the PremiumHelper SDK's rate dialog options (a proprietary SDK): not served by any
// registry here. Only the dialog type the callers use.
package ratedialog;

public final class RateOptions {
    private RateOptions() {
    }

    public enum RateType {
        STARS
    }
}
