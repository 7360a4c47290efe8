/*
 * Checks the three info screens, their options menu and back handling. Menu items either send an
 * implicit action that the manifest resolves, which open follows to a real activity, or start
 * HomeActivityro, or send ACTION_VIEW with a web address, which assertView checks without starting
 * anything. Each Intent is read off the queue right after its item is performed, so the order of
 * calls pairs each item with its Intent.
 */
package com.gartera.testiq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void eachInfoScreenShowsItsLayout() {
		Class<?>[] screens = { Ceeste.class, Cumeste.class, Pregateste.class };
		int[] layouts = { R.layout.ceeste, R.layout.cumeste, R.layout.pregateste };
		for (int i = 0; i < screens.length; i++) {
			// asSubclass lets the Class<?> go to the generic start and throws ClassCastException
			// for a class that is not an Activity.
			Activity screen = start(screens[i].asSubclass(Activity.class));
			assertEquals(Layouts.of(screen, layouts[i]), Layouts.shown(screen));
		}
	}

	@Test
	public void eachMenuItemStartsItsScreen() throws Exception {
		Ceeste screen = start(Ceeste.class);
		Menu menu = shadowOf(screen).getOptionsMenu();
		// The menu must have exactly six items: about, contact, exit and three links.
		assertEquals(6, menu.size());

		Activity about = open(screen, menu, R.id.despreapl, "com.gartera.testiq.ABOUT");
		assertEquals(Layouts.of(about, R.layout.despre), Layouts.shown(about));
		Activity contact = open(screen, menu, R.id.contact, "com.gartera.testiq.CONTACT");
		assertEquals(Layouts.of(contact, R.layout.contact), Layouts.shown(contact));

		// Flag 0 runs the item as a tap would; exit must start HomeActivityro explicitly.
		menu.performIdentifierAction(R.id.exit, 0);
		assertEquals(HomeActivityro.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// The view Intent's data string must equal the address exactly.
		assertView(screen, menu, R.id.fav, "https://play.google.com/store/apps/details?id=com.gartera.testiq");
		assertView(screen, menu, R.id.shar, "https://www.facebook.com/samplepage");
		assertView(screen, menu, R.id.pro, "https://play.google.com/store/apps/developer?id=Example+Developer");
	}

	@Test
	public void backFinishesTheScreen() {
		Ceeste screen = start(Ceeste.class);
		screen.onBackPressed();
		// onBackPressed must leave the screen finishing.
		assertTrue(screen.isFinishing());
	}

	private static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Picks the item, resolves its implicit action through the manifest and starts that screen. */
	private static Activity open(Activity screen, Menu menu, int item, String action) throws Exception {
		menu.performIdentifierAction(item, 0);
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(action, started.getAction());
		// Resolution goes through the manifest as Robolectric loads it, so an action with no
		// matching intent filter gives null and a NullPointerException on the next line.
		ResolveInfo target = screen.getPackageManager().resolveActivity(started, 0);
		// Starts the resolved class afresh rather than the Intent itself, so any extras on that
		// Intent are not passed on.
		return start(Class.forName(target.activityInfo.name).asSubclass(Activity.class));
	}

	private static void assertView(Activity screen, Menu menu, int item, String address) {
		menu.performIdentifierAction(item, 0);
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(address, started.getDataString());
	}
}
