// Stand-in for the maker's utility library: heights of advanced (native) ad views.
package mylibsutil;

public enum AdSizeAdvanced {
    HEIGHT_100DP(100), HEIGHT_300DP(300);

    private final int value;

    AdSizeAdvanced(int value) {
        this.value = value;
    }

    /**
     * The height in dp.
     */
    public int getValue() {
        return value;
    }
}
