/*
 * Finds the launcher activity the way the system would, by asking the package manager which
 * activity in this package answers a MAIN intent with the LAUNCHER category. It then starts that
 * activity under Robolectric with native graphics and checks the texts on its window. The texts
 * are also printed, and the window is rendered to an image.
 */
package com.mirotor.balochtransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import support.App;

/**
 * The app's start: the manifest's launcher activity opens on the login form. It also prints the
 * screen's texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        App.server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher entry is expected; its class name is then loaded reflectively, so
        // the test does not hard-code which activity starts the app.
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        // setup() drives the activity through create, start and resume, so the layout is inflated
        // before the decor view is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        List<String> texts = App.texts(root);
        System.out.println("Screen: " + texts);
        App.png(root, "target/start.png");

        assertTrue(texts.contains("Login"));
        assertTrue(texts.contains("Forgot password?"));
        assertTrue(texts.contains("Register"));
    }
}
