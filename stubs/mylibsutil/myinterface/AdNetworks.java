// Stand-in for the maker's utility library: the ad network that served an ad.
package mylibsutil.myinterface;

public enum AdNetworks {
    ADMOB, FACEBOOK
}
