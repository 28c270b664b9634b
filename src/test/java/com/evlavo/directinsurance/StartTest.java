package com.evlavo.directinsurance;

import static org.junit.Assert.assertNotNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from the launcher as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public AppRule app = new AppRule();

    @Test
    public void freshInstallGoesFromTheSplashToTheIntro() {
        app.launch(R.id.introFragment);
        assertNotNull(app.view(R.id.startBtn));
    }
}
