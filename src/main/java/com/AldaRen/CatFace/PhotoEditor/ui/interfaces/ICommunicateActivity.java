package com.AldaRen.CatFace.PhotoEditor.ui.interfaces;

import com.AldaRen.CatFace.PhotoEditor.ui.enums.Redirect;

/**
 * Lets a fragment hand events to its host activity and read back what the activity holds.
 */
public interface ICommunicateActivity {

    void onPassDataToActivity(Redirect redirect, Object data, int position);

    Object getDataFromActivity();
}
