/*
 * Runs the app end to end as one JUnit test: launches the package's launcher activity, types the
 * "name" system property (empty when unset), clicks through to the started activity, prints each
 * list row, then presses share and copies the saved image under target. Native graphics mode makes
 * views draw real pixels, so the copied snapshot shows the rendered screen.
 */
package com.zenritro.name.meanings.abbrevations;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The host and the person: mvn -q test -Dtest=Launch -Dname="Bob 7" */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	static Activity start(Intent intent) throws Exception {
		// The class comes from the intent's component name, so any started activity can be built;
		// visible() attaches its window so views are laid out.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().visible().get();
	}

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity main = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		((EditText) main.findViewById(R.id.name)).setText(System.getProperty("name", ""));
		main.findViewById(R.id.button).performClick();
		Activity second = start(shadowOf(main).getNextStartedActivity());
		ListView list = second.findViewById(R.id.listView1);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh by the adapter, with no recycled view.
			TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.text);
			System.out.println("row " + (i + 1) + ": " + row.getText());
		}
		second.findViewById(R.id.imageV2).performClick();
		// The copy replaces any earlier run's image, so repeated runs don't fail.
		Path out = Path.of("target/Shareimage.png").toAbsolutePath();
		Files.copy(new File(Environment.getExternalStorageDirectory(), "Shareimage.png").toPath(), out,
				StandardCopyOption.REPLACE_EXISTING);
		System.out.println("share image: " + out);
	}
}
