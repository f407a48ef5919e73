/*
 * start() builds MainActivity, prints its view tree one view per line with two more spaces of
 * indent per level, and renders the decor view into a bitmap. wallpaper() starts the engine
 * through CanvasSurfaceShadow, idles the main looper so the first frame is drawn, and saves the
 * screen bitmap it drew on. Both write PNG files to paths relative to the working directory, so
 * the target folder must already exist or FileOutputStream throws.
 */
package cymelor.waterfall_photo_frames_2015;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would: launches MainActivity, prints its views and writes
 * target/start.png; then runs the live wallpaper on a surface and writes target/wallpaper.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		print(root, "");
		write(root, "target/start.png");
	}

	@Test
	@Config(shadows = CanvasSurfaceShadow.class)
	public void wallpaper() throws Exception {
		CanvasSurfaceShadow.startEngine();
		shadowOf(Looper.getMainLooper()).idle();
		save(CanvasSurfaceShadow.screen, "target/wallpaper.png");
		System.out.println("wallpaper frame written to target/wallpaper.png");
	}

	private static void print(View view, String indent) {
		// Views without an id print as "-"; the rest print their resource entry name.
		String id = view.getId() == View.NO_ID ? "-"
				: view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String[] visibility = { "VISIBLE", "INVISIBLE", "GONE" };
		System.out.println(indent + id + " " + view.getClass().getSimpleName() + text + " "
				+ visibility[view.getVisibility() / 4]);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}

	private static void write(View view, String path) throws Exception {
		// createBitmap rejects a zero width or height, so the view must already be laid out, as
		// setup() does for the activity.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		save(bitmap, path);
		System.out.println("screen written to " + path);
	}

	private static void save(Bitmap bitmap, String path) throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the saved file holds exactly what was drawn.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
