/*
 * Gives subclass fragments shared helpers: the API service from the RestClient singleton and the
 * device's default language code. When the view is destroyed, it first passes the root view to
 * ViewUtils.clearRootView and then runs the framework teardown.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.fragment;

import androidx.fragment.app.Fragment;

import com.bazooka.networklibs.core.ApiService;
import com.bazooka.networklibs.core.network.RestClient;

import java.util.Locale;

import mylibsutil.util.ViewUtils;

public class BaseFragment extends Fragment {

    public ApiService getWebService() {
        return RestClient.getInstance().getService();
    }

    public String getLocale(){
        // Returns only the language code of the default locale, such as "en", not a full locale
        // tag.
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void onDestroyView() {
        ViewUtils.clearRootView(getView());
        super.onDestroyView();
    }
}
