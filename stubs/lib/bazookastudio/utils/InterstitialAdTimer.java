// Stand-in for the maker's ad manager library: keeps the interval between full-screen ads.
package lib.bazookastudio.utils;

public class InterstitialAdTimer {
    private static InterstitialAdTimer instance;
    private int intervalMs;

    public static InterstitialAdTimer getInstance() {
        if (instance == null) {
            instance = new InterstitialAdTimer();
        }
        return instance;
    }

    public void init(int intervalMs) {
        this.intervalMs = intervalMs;
    }
}
