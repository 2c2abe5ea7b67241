// Stand-in for the maker's network library: one frame category and its image paths.
package com.bazooka.networklibs.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoFrames {
    @SerializedName("name")
    private String name;
    @SerializedName("folder")
    private String folder;
    /**
     * Image paths relative to the API base URL, e.g. frames/hearts/1.png.
     */
    @SerializedName("frames")
    private List<String> frames;

    public String getName() {
        return name;
    }

    public String getFolder() {
        return folder;
    }

    public List<String> getFrames() {
        return frames;
    }
}
