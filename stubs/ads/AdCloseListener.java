// Stand-in for the PremiumHelper SDK's ad close callback (a proprietary ad SDK): not served by any
// registry here. As there is never an ad to show, the stand-in calls it at once.
package ads;

public interface AdCloseListener {
    void onAdClosed();
}
