/*
 * Robolectric tests that drive MainActivity and SecondActivity through their views and check the
 * intents they start, the static meaning array SecondActivity fills, and the image file it shares.
 * The helper second builds SecondActivity straight from a letters extra, so most tests skip
 * MainActivity. Both static fields, final_meaning and isMainActivityRunning, outlive a single
 * activity, so each test sets or reads them only right after its own activity acts.
 */
package com.zenritro.name.meanings.abbrevations;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Builds and resumes SecondActivity with the given strings as the "your" extra, the same shape
	 * MainActivity's click sends.
	 */
	static SecondActivity second(String... letters) {
		return Robolectric.buildActivity(SecondActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class).putExtra("your", letters))
				.setup().get();
	}

	/**
	 * An id of 0 means the slot must be null; otherwise the slot's text must be one of that
	 * array's entries, and the failing value becomes the message.
	 */
	static void assertMeanings(Activity a, int... arrays) {
		for (int i = 0; i < arrays.length; i++) {
			String m = SecondActivity.final_meaning[i];
			assertTrue(m, arrays[i] == 0 ? m == null
					: Arrays.asList(a.getResources().getStringArray(arrays[i])).contains(m));
		}
	}

	@Test
	public void launcherSendsTheNameAsLetters() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenritro.name.meanings.abbrevations");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		((EditText) main.findViewById(R.id.name)).setText("Bo b");
		main.findViewById(R.id.button).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
		assertArrayEquals(new String[] { "B", "o", " ", "b" }, next.getStringArrayExtra("your"));
	}

	@Test
	public void listsAMeaningPerLetterAndCheckPicksAgain() {
		// "a" and "B" are expected to match arrays A and B, so case is ignored. A space, a
		// two-character string and an empty string each leave a null slot, yet all five still get
		// a row.
		SecondActivity a = second("a", "B", " ", "ab", "");
		ListView list = a.findViewById(R.id.listView1);
		assertEquals(5, list.getAdapter().getCount());
		assertMeanings(a, R.array.A, R.array.B, 0, 0, 0);
		String[] before = SecondActivity.final_meaning;
		Object adapter = list.getAdapter();
		// Check must build a new meaning array and a new adapter rather than update in place;
		// since entries are drawn from the arrays again, only membership is compared.
		a.findViewById(R.id.check).performClick();
		assertNotSame(before, SecondActivity.final_meaning);
		assertNotSame(adapter, list.getAdapter());
		assertMeanings(a, R.array.A, R.array.B, 0, 0, 0);
	}

	@Test
	public void nextFinishesToARunningMainElseStartsIt() {
		// The flag is set by hand, so no MainActivity instance exists. With it true, next only
		// finishes; with it false, next starts MainActivity and stays open.
		MainActivity.isMainActivityRunning = true;
		SecondActivity a = second("z");
		a.findViewById(R.id.next).performClick();
		assertTrue(a.isFinishing());
		MainActivity.isMainActivityRunning = false;
		a = second("z");
		a.findViewById(R.id.next).performClick();
		assertFalse(a.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareSavesTheSnapshotAndSendsIt() {
		SecondActivity a = second("q");
		a.findViewById(R.id.imageV2).performClick();
		File file = new File(Environment.getExternalStorageDirectory(), "Shareimage.png");
		assertTrue(file.length() > 0);
		Intent send = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// When the file can't be written, nothing is sent and the person is told.
		assertTrue(file.delete() && file.mkdir());
		a.findViewById(R.id.imageV2).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}
}
