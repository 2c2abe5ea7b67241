// Stand-in for the maker's utility library: result of an advanced (native) ad request.
package mylibsutil.myinterface;

public interface OnAdsListener {
    void OnLoaded(AdNetworks adNetworks);

    void OnLoadFail();

    void OnCloseAds();
}
