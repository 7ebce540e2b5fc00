/*
 * Tests the media activity, which shows an image whose tap opens the media link in a browser.
 * viewTheMedia taps the image, takes the browser intent, then pauses and resumes the activity as a
 * return from the browser would. The test expects that return to mark the media viewed: it enables
 * Next or, for mandatory media, closes the screen.
 */
package edu.renvedex.eureka.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import edu.renvedex.eureka.testing.AppDriver;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The media activity. */
public class MediaTest extends StudyActivityTest {

    /** Taps the image (the link opens in the browser) and comes back from the browser. */
    private Intent viewTheMedia() {
        Activity media = app.current();
        app.view("media_asset_img").performClick();
        // The browser intent is read from the application's started activities. No browser runs,
        // so the pause and resume below act out leaving the app and coming back.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(media);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(media);
        app.settle();
        return browser;
    }

    @Test
    public void theMediaIsShownItsLinkOpensAndThenNextCompletes() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "monitor-video");
        // Marking the media not mandatory gives this screen a Next button, which stays disabled
        // until the media is viewed.
        task.activity.getAsJsonObject("metadata").addProperty("mandatory", false);
        startFromHome();
        assertEquals("MediaActivity", app.current().getClass().getSimpleName());
        String text = app.screenText();
        assertTrue(text.contains("Wearing your monitor"));
        assertTrue(text.contains("Watch how to put on the heart monitor."));
        assertFalse(app.view("next_btn").isEnabled());
        // The image Glide is asked for: the study asset on the media assets host (the stand-in).
        Request image = new DrawableImageViewTarget((ImageView) app.view("media_asset_img")).getRequest();
        // The request's model is a private field, read by reflection to see which URL Glide was
        // given; this depends on that internal field name.
        Field model = image.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(AppDriver.server().url() + "Study-Assets/media/monitor.png", model.get(image));

        Intent browser = viewTheMedia();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link opened is the video under assets/media, not the image under Study-Assets.
        assertEquals(AppDriver.server().url() + "assets/media/monitor.mp4", browser.getDataString());
        assertTrue(app.view("next_btn").isEnabled());

        app.click("next_btn");
        assertTrue(task.done);
        assertEquals("HomeActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("You're good for now"));
    }

    @Test
    public void mandatoryMediaHasNoNextButtonAndClosesOnceViewed() throws Exception {
        inVisitWithOnlyLeft(HEART_STUDY, "monitor-video");
        startTheActivity();
        // Mandatory media has no Next button; coming back from the browser is enough to close the
        // screen.
        assertEquals(View.GONE, app.view("next_btn").getVisibility());
        viewTheMedia();
        assertNull(app.current());
    }
}
