package cymelor.waterfall_photo_frames_2015;

/**
 * Loads the camera's file at path into the owner's selectedBitmap (null when it cannot be read).
 */
class PhotoLoadRunnable implements Runnable {
	final SecondClass owner;
	private final String path;

	PhotoLoadRunnable(SecondClass owner1, String path1) {
		owner = owner1;
		path = path1;
	}

	@Override
	public void run() {
		owner.selectedBitmap = owner.loadBitmap(path);
	}
}
