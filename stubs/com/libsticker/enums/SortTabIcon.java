// Stand-in for the maker's sticker library: which sticker tab to open first.
package com.libsticker.enums;

public enum SortTabIcon {
    NONE, TATTOO, CROWN, ANIME, SIX_PACK, GHOSTY
}
