// Stand-in for the maker's Facebook ad library: result of loading the ad stack.
package dg.facebook;

public interface OnFacebookStackLoadListener {
    void onLoaded();

    void onFailed();
}
