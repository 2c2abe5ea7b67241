// Stand-in for the maker's AdMob library: only keeps whether ads may show.
package dg.admob;

public class AdMobAd {
    private static AdMobAd instance;
    private boolean isShow;

    public static AdMobAd getInstance() {
        if (instance == null) {
            instance = new AdMobAd();
        }
        return instance;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
