/*
 * Checks the application's startup wiring and the fragment helpers that LoadingActivity inherits
 * from BaseActivity. The first test compares KeyAds fields with string resources and round-trips a
 * preference value. The second adds two fragments to the root content, pops back, removes one and
 * shows a dialog. It flushes the fragment manager after each asynchronous step so that the
 * manager's state can be asserted.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.AldaRen.CatFace.PhotoEditor.GlobalApplication;
import com.AldaRen.CatFace.PhotoEditor.KeyAds;
import com.AldaRen.CatFace.PhotoEditor.R;

import mylibsutil.util.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Empty fragments: the helpers tag each one by its simple class name, which is what
     * getFragment("First") and getFragment("Second") look up.
     */
    public static class First extends Fragment {
    }

    public static class Second extends Fragment {
    }

    public static class Dialog extends DialogFragment {
    }

    @Test
    public void applicationSetsUpKeysAndPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GlobalApplication);
        assertEquals(app.getString(R.string.admob_ad_app_id), KeyAds.ID_ADMOB);
        assertEquals(app.getString(R.string.id_admob_full), KeyAds.KEY_ADMOB_FULL_BANNER);
        assertEquals(app.getString(R.string.id_facebook_native), KeyAds.KEY_FACEBOOK_NATIVE);
        SharePrefUtils.putInt("K", 7);
        assertEquals(7, SharePrefUtils.getInt("K", 0));
    }

    @Test
    public void fragmentHelpersAddReplacePopRemoveAndShowDialogs() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        First first = new First();
        Second second = new Second();

        activity.addFragmentToRootContent(first, BaseActivity.BackStack.ADD_TO_BACK_STACK);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(first, activity.getFragment("First"));
        assertEquals(android.R.id.content, first.getId());

        activity.addFragment(android.R.id.content, second, BaseActivity.BackStack.ADD_TO_BACK_STACK);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(second, activity.getFragment("Second"));
        // Adding Second to the same container with the back stack takes First off screen rather
        // than stacking it above.
        assertFalse(first.isAdded());

        // Popping back to First removes Second from the manager.
        activity.popFragment(first);
        assertSame(first, activity.getFragment("First"));
        assertNull(activity.getFragment("Second"));

        activity.removeFragment(first);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(first.isAdded());

        Dialog dialog = new Dialog();
        activity.showDialog(dialog);
        // A null dialog is accepted and leaves the earlier dialog in place; dialogs are tagged by
        // their canonical class name.
        activity.showDialog(null);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(dialog, activity.getSupportFragmentManager().findFragmentByTag(Dialog.class.getCanonicalName()));
    }
}
