/*
 * Sets the app's pet type to cat, launches the pet-type switch screen, and checks that its texts
 * name the cat station as current and offer the dog and fish ones. AppConfig.petType is static
 * shared state, so it is set before the activity is built.
 */
package com.allavio.android.app.activity.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.allavio.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.config.AppConfig;

/** The older pet-type switch screen: its carousel turns to the station the app is on, and the texts follow it. */
@RunWith(RobolectricTestRunner.class)
public class EpetTypeSwitchActivityTest {

    private static String text(EpetTypeSwitchActivity activity, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theCarouselTurnsToTheCurrentStation() {
        // The static is not reset here, so later tests in the same process still see cat.
        AppConfig.petType = "cat";
        EpetTypeSwitchActivity activity = Robolectric.buildActivity(EpetTypeSwitchActivity.class).setup().get();
        // Runs five seconds of virtual main-looper time so the carousel's posted turns finish
        // before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("CAT", text(activity, R.id.top_epettype));
        assertEquals("您当前在猫猫站", text(activity, R.id.current_epettype_note));
        assertEquals("猫猫站", text(activity, R.id.cat_text));
        assertEquals("去狗狗站", text(activity, R.id.dog_text));
        assertEquals("去水族站", text(activity, R.id.fish_text));
    }
}
