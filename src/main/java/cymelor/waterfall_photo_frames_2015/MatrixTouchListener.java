/*
 * Pans, pinch-scales and rotates an ImageView's image by rewriting a Matrix from touch events.
 * mode holds the gesture: 0 idle, 1 one-finger drag, 2 two-finger scale and rotate. When a gesture
 * starts, the current matrix is copied into savedMatrix, and each move rebuilds matrix from that
 * copy plus the total change since the start. Changes therefore do not compound from one event to
 * the next. The result is applied to the view after every event.
 */
package cymelor.waterfall_photo_frames_2015;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class MatrixTouchListener implements View.OnTouchListener {
	
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	
	int mode = 0;
	float startAngle = 0;
	
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float startDistance = 1f;
	float[] touchPoints = null;
	float angle = 0;
	
	/**
	 * Angle of the vector from pointer 1 to pointer 0, in degrees from -180 to 180; pointer 0 at
	 * (0,100) and pointer 1 at (0,0) gives 90. The event needs at least two pointers.
	 */
	private float angleBetweenFingers(MotionEvent event) {

		double deltaX = (event.getX(0) - event.getX(1));
		double deltaY = (event.getY(0) - event.getY(1));
		
		double radians = Math.atan2(deltaY, deltaX);
		
		return (float)Math.toDegrees(radians);
	}
	
	/**
	 * Midpoint of the first two pointers: (100,0) and (300,200) give (200,100).
	 */
	private void computeMidPoint(PointF point, MotionEvent event) {
		
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		
		point.set(x/2, y/2);
	}
	
	private void describeEvent(MotionEvent event) {

		// Indexed by the masked action code, so it covers codes 0 to 9 only.
		String[] names = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" ,
			      "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
		
		StringBuilder sb = new StringBuilder();
		int action = event.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;
		sb.append("event ACTION_" ).append(names[actionCode]);
		
		if (actionCode == MotionEvent.ACTION_POINTER_DOWN 
				|| actionCode == MotionEvent.ACTION_POINTER_UP) {
			// Shifting out the pointer index bits leaves the index of the pointer that went down
			// or up.
			sb.append("(pid " ).append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			sb.append(")" );
		}
		
		sb.append("[" );
		for (int i = 0; i < event.getPointerCount(); i++) {
		  sb.append("#").append(i);
		  sb.append("(pid ").append(event.getPointerId(i));
		  sb.append(")=").append((int) event.getX(i));
		  sb.append(",").append((int) event.getY(i));
		  if (i + 1 < event.getPointerCount())
		    sb.append(";" );
		}
		
		sb.append("]" );
	}

	/**
	 * Straight-line distance between the first two pointers: a gap of 3 by 4 pixels returns 5.
	 */
	@SuppressLint("FloatMath")
	private float fingerSpacing(MotionEvent event) {
		
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);

		return FloatMath.sqrt(x*x + y*y);
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View view, MotionEvent event) {
		
		ImageView image = (ImageView) view;
		
		describeEvent(event);
		


		switch(event.getAction() & MotionEvent.ACTION_MASK) {
		
		case MotionEvent.ACTION_DOWN:
			// The snapshot is the base that each later MOVE rebuilds from, so a drag is measured
			// from this point.
			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			mode = 1;
			touchPoints = null;
			break;
			
		case MotionEvent.ACTION_POINTER_DOWN:
			// Spacing, midpoint and angle are captured once here, and scaling and rotation are
			// measured against them until a finger lifts.
			startDistance = fingerSpacing(event);
			savedMatrix.set(matrix);
			computeMidPoint(midPoint, event);
			mode = 2;
			touchPoints = new float[4];
			touchPoints[0] = event.getX(0);
			touchPoints[1] = event.getX(1);
			touchPoints[2] = event.getY(0);
			touchPoints[3] = event.getY(1);
			startAngle = angleBetweenFingers(event);
			break;
			
		// Falls through to ACTION_UP, so lifting either finger ends the gesture, and the remaining
		// finger does not drag until a new ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			
		case MotionEvent.ACTION_UP:
			mode = 0;
			touchPoints = null;
			break;
			
		case MotionEvent.ACTION_MOVE:

			if (mode == 1) {
				matrix.set(savedMatrix);

				// The offset is measured from the first touch, not the previous event: a drag from
				// (50,50) to (80,20) translates by (30,-30).
				float dx = event.getX() - startPoint.x;
				float dy = event.getY() - startPoint.y;
				
				matrix.postTranslate(dx, dy);

			} else if (mode == 2 && event.getPointerCount() == 2) {


				float endDistance = fingerSpacing(event);

				matrix.set(savedMatrix);
				

				// Spacing of 10 pixels or less skips scaling. Otherwise the ratio is applied about
				// the midpoint: 100 growing to 150 scales by 1.5.
				if (endDistance > 10.0f) {
					float scale = endDistance / startDistance;
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}					
				
				
				
				if (touchPoints != null) {
					angle = angleBetweenFingers(event);

					float angleDifference = angle - startAngle;
					
					// Rotation pivots on the view's centre, not on the finger midpoint; fingers
					// turning from 30 to 45 degrees add 15 degrees.
					matrix.postRotate(angleDifference, (image.getMeasuredWidth() / 2), (image.getMeasuredHeight() / 2));

				}
			}
			
			break;
			
		}
		
		// Returning true keeps this listener receiving the rest of the gesture's events.
		image.setImageMatrix(matrix);
		return true;
	}

}
