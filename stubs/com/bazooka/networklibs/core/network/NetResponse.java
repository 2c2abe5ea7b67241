// Stand-in for the maker's network library: the API's {"data": ...} envelope.
package com.bazooka.networklibs.core.network;

import com.google.gson.annotations.SerializedName;

public class NetResponse<T> {
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
