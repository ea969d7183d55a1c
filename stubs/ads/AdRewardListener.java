// Stand-in for the PremiumHelper SDK's rewarded ad callback (a proprietary ad SDK): not served by
// any registry here. As there is never an ad to watch, the stand-in never rewards, so it calls
// nothing on it.
package ads;

public interface AdRewardListener {
}
