/*
 * Checks that FilmShowActivity, opened with a filmId extra, loads the film from StandInServer and
 * fills in its title and description. It also checks that the screen loads the same film again
 * when the activity is recreated, using the controller's recreate. The title starts empty, so a
 * title that is not empty marks each load as done.
 */
package com.dranoro.rrcd.activity;

import static com.dranoro.rrcd.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dranoro.rrcd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FilmShowActivityTest {
    @Test
    public void showsTheFilmAndKeepsItWhenRecreated() throws Exception {
        StandInServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmShowActivity.class).putExtra("filmId", "1");
        ActivityController<FilmShowActivity> controller = Robolectric.buildActivity(FilmShowActivity.class, intent).setup();
        TextView title = (TextView) controller.get().findViewById(R.id.film_title);
        // The title fills in after the load, so the test waits for any text before comparing.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("The Orchard House", title.getText().toString());
        String info = ((TextView) controller.get().findViewById(R.id.film_info)).getText().toString();
        assertTrue(info, info.contains("A family keeps an old apple orchard alive"));

        // Recreated from its saved state (no intent extra), the screen still asks for film 1.
        controller.get().setIntent(new Intent());
        controller.recreate();
        // The controller now holds a new activity, so the view is looked up again rather than
        // reusing title.
        TextView again = (TextView) controller.get().findViewById(R.id.film_title);
        waitFor(() -> again.getText().length() > 0);
        assertEquals("The Orchard House", again.getText().toString());
    }
}
