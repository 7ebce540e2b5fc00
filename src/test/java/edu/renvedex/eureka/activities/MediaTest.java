package edu.renvedex.eureka.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J34 the media activity. */
public class MediaTest extends StudyActivityTest {

    /** Taps the image (the link opens in the browser) and comes back from the browser. */
    private Intent viewTheMedia() {
        Activity media = app.current();
        app.view("media_asset_img").performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(media);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(media);
        app.settle();
        return browser;
    }

    @Test
    public void theMediaIsShownItsLinkOpensAndThenNextCompletes() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "monitor-video");
        task.activity.getAsJsonObject("metadata").addProperty("mandatory", false);
        startTheActivity();
        assertEquals("MediaActivity", app.current().getClass().getSimpleName());
        String text = app.screenText();
        assertTrue(text.contains("Wearing your monitor"));
        assertTrue(text.contains("Watch how to put on the heart monitor."));
        assertFalse(app.view("next_btn").isEnabled());

        Intent browser = viewTheMedia();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("/assets/media/monitor.mp4", browser.getDataString());
        assertTrue(app.view("next_btn").isEnabled());

        app.click("next_btn");
        assertTrue(task.done);
        assertNull(app.current());
    }

    @Test
    public void mandatoryMediaHasNoNextButtonAndClosesOnceViewed() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "monitor-video");
        startTheActivity();
        assertEquals(View.GONE, app.view("next_btn").getVisibility());
        viewTheMedia();
        assertNull(app.current());
    }
}
