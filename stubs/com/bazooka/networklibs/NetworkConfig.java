// Stand-in for the maker's network library: picks the API base URL. The URL the app names is not
// used: System property "api.url" points it elsewhere, else this machine's server.
package com.bazooka.networklibs;

import com.bazooka.networklibs.core.network.RestClient;

public class NetworkConfig {
    private static final String LOCAL_URL = "http://127.0.0.1:8000/";

    /**
     * Drops any RestClient built before, so the next one reads the base URL again.
     */
    public static void init(String baseUrl, boolean debug) {
        RestClient.reset();
    }

    public static String getBaseUrl() {
        return System.getProperty("api.url", LOCAL_URL);
    }
}
