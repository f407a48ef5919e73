package cymelor.waterfall_photo_frames_2015;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The engine's draw loop: message 0 draws one frame, and drawFrame sends the next.
 */
class EngineHandler extends Handler {
	final PhotoFrameEngine engine;

	EngineHandler(PhotoFrameEngine engine1) {
		super(Looper.getMainLooper());
		engine = engine1;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 0)
			engine.drawFrame();
	}
}
