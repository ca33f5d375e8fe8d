/*
 * Boots the app under Robolectric and checks that the manifest and resources are wired as the app
 * expects: package name, application class, app name string and the splash activity's theme.
 */
package com.pridevia.pridevia;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void manifestAndResourcesLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.pridevia.pridevia", app.getPackageName());
        assertEquals("com.pridevia.pridevia.ui.activities.PrideviaApp", app.getClass().getName());
        assertEquals("Pridevia", app.getString(R.string.app_name));
        // The theme is read from the manifest entry for PrideviaActivity, so the check fails if
        // that activity is declared without SplashTheme.
        int theme = app.getPackageManager().getActivityInfo(new android.content.ComponentName(app,
                "com.pridevia.pridevia.ui.activities.PrideviaActivity"), PackageManager.GET_META_DATA).getThemeResource();
        assertEquals(R.style.SplashTheme, theme);
    }
}
