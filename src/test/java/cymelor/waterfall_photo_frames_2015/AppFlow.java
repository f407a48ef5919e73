package cymelor.waterfall_photo_frames_2015;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Test helper: walks the app's screens the way a user does, with the host's media provider. */
final class AppFlow {

	/** Builds the activity that from last started, checking that it is of the given type. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** MainActivity, Frames, then the frame button given: the frame screen it opens. */
	static SecondClass openFrame(int frameButton) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.start).performClick();
		BackgroundSelection picker = follow(main, BackgroundSelection.class);
		picker.findViewById(frameButton).performClick();
		return follow(picker, SecondClass.class);
	}

	/** Writes a solid JPEG with the given EXIF orientation. */
	static File photo(File dir, int width, int height, int color, int orientation)
			throws Exception {
		dir.mkdirs();
		File file = new File(dir, "photo" + System.nanoTime() + ".jpg");
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
		exif.saveAttributes();
		return file;
	}

	/** Picks source choice (0 gallery, 1 camera) in the dialog the button opens. */
	static ShadowActivity.IntentForResult chooseSource(SecondClass activity, int button,
			int choice) {
		// Android hands a camera's file:// output to the media provider's scan first.
		if (choice == 1)
			Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		activity.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(choice);
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	/** The user picks file in the gallery app; the media provider answers its DATA path. */
	static void pickFromGallery(SecondClass activity, int button, File file) {
		MediaProvider.path = file.getPath();
		Robolectric.setupContentProvider(MediaProvider.class, "photos");
		ShadowActivity.IntentForResult request = chooseSource(activity, button, 0);
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://photos/1")));
	}

	/** Clicks a dialog button; its listener runs from the main looper. */
	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The host's media provider: a query answers one row whose DATA column is the picked file's
	 * path; a scan keeps the file's own URI.
	 */
	public static class MediaProvider extends ContentProvider {
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args,
				String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return scanned;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
