/*
 * Runs the photo-framing screen. It shows the frame bitmap and frame index that
 * BackgroundSelection holds in static fields, lets the user bring in a picture from the camera or
 * the gallery, and can write images to external storage. onCreate wires each button to a listener
 * class built with this activity, and leaves visible only the background button whose number
 * equals BackgroundSelection.frameIndex. Pictures return through onActivityResult: the camera path
 * reads the file whose path createImageUri stored in imagePath, and the gallery path turns the
 * picked URI into a file path and decodes it through loadBitmap. Both paths put the result in
 * selectedBitmap, hide the matching background button, show the picture in pickImage and pop up a
 * hint dialog unless the "show_dialog1" preference is false. captureView renders a measured view
 * into a bitmap, and saveBitmap writes a bitmap out as a JPEG.
 */
package cymelor.waterfall_photo_frames_2015;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Random;

public class SecondClass extends Activity{

	/**
	 * frameView shows the frame. pickImage shows the user's picture and passes its touches to
	 * MatrixTouchListener. textImage is looked up in onCreate alongside them.
	 */
	ImageView frameView, pickImage, textImage;
	RelativeLayout imageLayout;
	LinearLayout buttonLayout;
	RelativeLayout.LayoutParams fullLayoutParams;
	/**
	 * selectedBitmap holds the picture from the latest camera or gallery result, or null when that
	 * load failed; both result branches test it before changing the buttons or showing the hint.
	 */
	Bitmap selectedBitmap, backgroundBitmap;
	Typeface fontTypeface;
	/**
	 * labelView is the view whose text color setLabelColor changes.
	 */
	TextView labelView;
	/**
	 * backgroundButton1 to backgroundButton18 line up with frameIndex values 1 to 18: button n is
	 * the one onCreate leaves visible and clickable for index n, and the one onActivityResult
	 * hides once a picture is in place.
	 */
	Button backgroundButton1, framesButton, textButton,backgroundButton2,backgroundButton3,backgroundButton4,backgroundButton5,backgroundButton6,backgroundButton7,backgroundButton8,backgroundButton9,backgroundButton10,backgroundButton11,backgroundButton12,backgroundButton13,backgroundButton14,backgroundButton15,backgroundButton16,backgroundButton17,backgroundButton18;
	Button spareButton1, spareButton2, spareButton3, spareButton4, spareButton5, spareButton6, spareButton7, spareButton8, spareButton9,spareButton10,spareButton11,spareButton12,spareButton13,spareButton14,spareButton15;
	Button saveButton,sharePrimaryButton;
	/**
	 * rightButton, wrongButton and editButton each get their own listener in onCreate;
	 * rightOrWrongLayout is found next to them but gets no listener there.
	 */
	Button rightButton, wrongButton, editButton;
	RelativeLayout rightOrWrongLayout;
	int unusedCount;
	
	/**
	 * imagePath is the absolute path createImageUri picked for the next camera photo. It stays
	 * null until createImageUri runs, and the camera branch of onActivityResult reads it through
	 * getImagePath.
	 */
	String imagePath;
	/**
	 * sourceOptions and sourceIcons are parallel arrays handed together to ImageSourceAdapter:
	 * index 0 is the gallery entry with its icon and index 1 the camera entry. Reordering one
	 * without the other pairs each label with the wrong icon.
	 */
	final String[] sourceOptions = { "Select from gallery", "Take from Camera" };
	final Integer[] sourceIcons =new Integer[] {R.drawable.gallaryicon,R.drawable.cameraicon};
	 static Bitmap bitmap;
	 /**
	  * Names the private SharedPreferences file that both result branches open to read the
	  * "show_dialog1" flag.
	  */
	 public final String prefsName = "MyPreference";
	/**
	 * prefs is fetched again in each result branch just before it is read.
	 */
	SharedPreferences prefs;
	int padding = 30;
	String frameName = "";
	/**
	 * These are the request codes onActivityResult switches on. They must stay distinct and must
	 * match the codes used when the gallery or camera activity is started, or the result matches
	 * no case and is dropped.
	 */
	static final int SELECT_PICTURE = 2;
	static final int SELECT_CAMERA = 1;
	
	
	
	 /**
	  * Draws view into a new ARGB_8888 bitmap of its measured size and returns it; a null view
	  * returns null. The view must already be measured: before layout its measured size is 0 by 0,
	  * createBitmap throws, the exception is logged and null comes back. A view measured at 720 by
	  * 1280 gives 921,600 pixels, or 3,686,400 bytes at 4 bytes per pixel.
	  */
	 public static Bitmap captureView(View view) {
	        Bitmap screenshot = null;

	        if (view != null) {
	            try {

	                screenshot = Bitmap.createBitmap(view.getMeasuredWidth(),
	                        view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	                Canvas canvas = new Canvas(screenshot);

	                // draw renders the view and its children onto the canvas from the view's own
	                // top-left corner. If it throws after createBitmap succeeded, the exception is
	                // logged and the bitmap is still returned with whatever was drawn so far.
	                view.draw(canvas);
	                        
	                                        
	            } catch (Exception e) {
	                Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
	            }
	        }       

	        return screenshot;
	    }
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.secondclass);
		frameView = (ImageView) findViewById(R.id.frameview);
		fullLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		// The frame comes from the static BackgroundSelection.frameBitmap, so that field must be
		// set before this activity starts; a null value leaves frameView empty.
		frameView.setImageBitmap(BackgroundSelection.frameBitmap);
		
		imageLayout = (RelativeLayout) findViewById(R.id.imagelinear);
		backgroundButton1 = (Button) findViewById(R.id.bt1);
		backgroundButton2 = (Button) findViewById(R.id.bt2);
		backgroundButton3 = (Button) findViewById(R.id.bt3);
		backgroundButton4 = (Button) findViewById(R.id.bt4);
		backgroundButton5 = (Button) findViewById(R.id.bt5);
		backgroundButton6=(Button) findViewById(R.id.bt6);
		backgroundButton7=(Button) findViewById(R.id.bt7);
		backgroundButton8=(Button) findViewById(R.id.bt8);
		backgroundButton9=(Button) findViewById(R.id.bt9);
		backgroundButton10=(Button) findViewById(R.id.bt10);
		backgroundButton11=(Button) findViewById(R.id.bt11);
		backgroundButton12=(Button) findViewById(R.id.bt12);
		backgroundButton13=(Button) findViewById(R.id.bt13);
		backgroundButton14=(Button) findViewById(R.id.bt14);
		backgroundButton15=(Button) findViewById(R.id.bt15);
		backgroundButton16=(Button) findViewById(R.id.bt16);
		backgroundButton17=(Button) findViewById(R.id.bt17);
		backgroundButton18=(Button) findViewById(R.id.bt18);
		

		pickImage = (ImageView) findViewById(R.id.pick);
		// The touch listener is attached before any picture is loaded, so it is already in place
		// when a result later fills pickImage.
		pickImage.setOnTouchListener(new MatrixTouchListener());
		
	
		
		buttonLayout = (LinearLayout) findViewById(R.id.buttonlinear);
		
		
		rightOrWrongLayout = (RelativeLayout) findViewById(R.id.rightorwrong);
		saveButton = (Button) findViewById(R.id.save);
		sharePrimaryButton = (Button) findViewById(R.id.share);
		textButton = (Button) findViewById(R.id.text);
		editButton = (Button) findViewById(R.id.button1);
		framesButton = (Button) findViewById(R.id.frames);
		rightButton = (Button) findViewById(R.id.right);
		wrongButton = (Button) findViewById(R.id.wrong);
		textImage = (ImageView) findViewById(R.id.textimage);
		


		// Each listener is created with this activity as its argument, after every findViewById
		// call above, so the view fields are already assigned when the listeners are built.
		framesButton.setOnClickListener(new FramesClickListener(
				this));
		rightButton.setOnClickListener(new RightClickListener(
				this));

		wrongButton
				.setOnClickListener(new WrongClickListener(
						this));

		textButton.setOnClickListener(new TextClickListener(
				this));
		
		// editButton and the one visible background button below each get their own
		// EditClickListener instance.
		editButton.setOnClickListener(new EditClickListener(this));

		sharePrimaryButton.setOnClickListener(new ShareClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(
				this));
		// Only the button of the selected frame stays visible
		if(BackgroundSelection.frameIndex==3)
        {
			// The chain tests frameIndex 3 first, then 1, 2 and 4 to 18, and each value reaches
			// exactly one branch. For a value outside 1 to 18 no branch runs: every button keeps
			// the visibility set in the layout file, and none of them gets a click listener here.
			backgroundButton3.setVisibility(View.VISIBLE);
			backgroundButton1.setVisibility(View.INVISIBLE);
			backgroundButton2.setVisibility(View.INVISIBLE);
			backgroundButton4.setVisibility(View.INVISIBLE);
			backgroundButton5.setVisibility(View.INVISIBLE);
			backgroundButton6.setVisibility(View.INVISIBLE);
			backgroundButton7.setVisibility(View.INVISIBLE);
			backgroundButton8.setVisibility(View.INVISIBLE);
			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
        	// Only the visible button gets a listener. An INVISIBLE view still takes its space in
        	// the layout but receives no touches.
        	backgroundButton3.setOnClickListener(new EditClickListener(
    				this));
        }
        else if(BackgroundSelection.frameIndex==1)
            {
        	backgroundButton1.setVisibility(View.VISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton4.setVisibility(View.INVISIBLE);
 			backgroundButton5.setVisibility(View.INVISIBLE);
 			backgroundButton6.setVisibility(View.INVISIBLE);
 			backgroundButton7.setVisibility(View.INVISIBLE);
 			backgroundButton8.setVisibility(View.INVISIBLE);
 			backgroundButton9.setVisibility(View.INVISIBLE);
 			backgroundButton10.setVisibility(View.INVISIBLE);
 			backgroundButton11.setVisibility(View.INVISIBLE);
 			backgroundButton12.setVisibility(View.INVISIBLE);
 			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                backgroundButton1.setOnClickListener(new EditClickListener(
                				this));
                }
        else if(BackgroundSelection.frameIndex==2)
            {
        	backgroundButton2.setVisibility(View.VISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton4.setVisibility(View.INVISIBLE);
 			backgroundButton5.setVisibility(View.INVISIBLE);
 			backgroundButton6.setVisibility(View.INVISIBLE);
 			backgroundButton7.setVisibility(View.INVISIBLE);
 			backgroundButton8.setVisibility(View.INVISIBLE);
			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                backgroundButton2.setOnClickListener(new EditClickListener(
                				this));
                }
        else if(BackgroundSelection.frameIndex==4)
            {
        	// Here the visible button is set fourth, not first. The order does not matter, because
        	// each of the 18 buttons is set exactly once per branch.
        	backgroundButton2.setVisibility(View.INVISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton4.setVisibility(View.VISIBLE);
 			backgroundButton5.setVisibility(View.INVISIBLE);
 			backgroundButton6.setVisibility(View.INVISIBLE);
 			backgroundButton7.setVisibility(View.INVISIBLE);
 			backgroundButton8.setVisibility(View.INVISIBLE);
			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                backgroundButton4.setOnClickListener(new EditClickListener(
                				this));
                }
        else if(BackgroundSelection.frameIndex==5)
            {
        	backgroundButton5.setVisibility(View.VISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
			backgroundButton3.setVisibility(View.INVISIBLE);
			backgroundButton4.setVisibility(View.INVISIBLE);
        	backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton6.setVisibility(View.INVISIBLE);
			backgroundButton7.setVisibility(View.INVISIBLE);
			backgroundButton8.setVisibility(View.INVISIBLE);
			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                backgroundButton5.setOnClickListener(new EditClickListener(
                				this));
                }
        else if(BackgroundSelection.frameIndex==6)
            {
        	backgroundButton6.setVisibility(View.VISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
			backgroundButton3.setVisibility(View.INVISIBLE);
			backgroundButton4.setVisibility(View.INVISIBLE);
			backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton7.setVisibility(View.INVISIBLE);
			backgroundButton8.setVisibility(View.INVISIBLE);
			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                backgroundButton6.setOnClickListener(new EditClickListener(
                				this));
                }
        else if(BackgroundSelection.frameIndex==7)
            {
        	backgroundButton7.setVisibility(View.VISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton4.setVisibility(View.INVISIBLE);
        	backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton8.setVisibility(View.INVISIBLE);
			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                backgroundButton7.setOnClickListener(new EditClickListener(
                		this));
                }
        else if(BackgroundSelection.frameIndex==8)
            {
        	backgroundButton8.setVisibility(View.VISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton4.setVisibility(View.INVISIBLE);
        	backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton7.setVisibility(View.INVISIBLE);
        	backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                backgroundButton8.setOnClickListener(new EditClickListener(
                		this));
                }
        else if(BackgroundSelection.frameIndex==9)
            {
        	backgroundButton9.setVisibility(View.VISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton4.setVisibility(View.INVISIBLE);
        	backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton7.setVisibility(View.INVISIBLE);
        	backgroundButton8.setVisibility(View.INVISIBLE);
        	backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                
                // As in every branch, index n shows and wires backgroundButton n; here n is 9.
                backgroundButton9.setOnClickListener(new EditClickListener(
                		
                				this));
                }
        else if(BackgroundSelection.frameIndex==10)
            {
        	backgroundButton10.setVisibility(View.VISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton4.setVisibility(View.INVISIBLE);
        	backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton7.setVisibility(View.INVISIBLE);
        	backgroundButton8.setVisibility(View.INVISIBLE);
            backgroundButton9.setVisibility(View.INVISIBLE);
 			backgroundButton2.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                
                backgroundButton10.setOnClickListener(new EditClickListener(
                		
                				this));
                }
        else if(BackgroundSelection.frameIndex==11)
            {
        	backgroundButton11.setVisibility(View.VISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton4.setVisibility(View.INVISIBLE);
        	backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton7.setVisibility(View.INVISIBLE);
        	backgroundButton8.setVisibility(View.INVISIBLE);
            backgroundButton9.setVisibility(View.INVISIBLE);
            backgroundButton10.setVisibility(View.INVISIBLE);
 			backgroundButton2.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                
                backgroundButton11.setOnClickListener(new EditClickListener(
                		
                		
                				this));
                }
        else if(BackgroundSelection.frameIndex==12)
            {
        	backgroundButton12.setVisibility(View.VISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton4.setVisibility(View.INVISIBLE);
        	backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton7.setVisibility(View.INVISIBLE);
        	backgroundButton8.setVisibility(View.INVISIBLE);
            backgroundButton9.setVisibility(View.INVISIBLE);
            backgroundButton10.setVisibility(View.INVISIBLE);
            backgroundButton11.setVisibility(View.INVISIBLE);
  			backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                
                backgroundButton12.setOnClickListener(new EditClickListener(
                						this));
                }
        else if(BackgroundSelection.frameIndex==13)
        {
        	// The frameIndex 13 branch lists hidden buttons first and sets the visible one in the
        	// middle; the outcome matches the other branches.
        	backgroundButton2.setVisibility(View.INVISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton4.setVisibility(View.INVISIBLE);
        	backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton7.setVisibility(View.INVISIBLE);
        	backgroundButton8.setVisibility(View.INVISIBLE);
        	backgroundButton9.setVisibility(View.INVISIBLE);
        	backgroundButton10.setVisibility(View.INVISIBLE);
        	backgroundButton11.setVisibility(View.INVISIBLE);
        	backgroundButton12.setVisibility(View.INVISIBLE);
                
        	backgroundButton13.setVisibility(View.VISIBLE);
			
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                
        	backgroundButton13.setOnClickListener(new EditClickListener(
                						this));
        }
        else if(BackgroundSelection.frameIndex==14)
        {
        	backgroundButton2.setVisibility(View.INVISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
        	backgroundButton3.setVisibility(View.INVISIBLE);
        	backgroundButton4.setVisibility(View.INVISIBLE);
        	backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton7.setVisibility(View.INVISIBLE);
        	backgroundButton8.setVisibility(View.INVISIBLE);
        	backgroundButton9.setVisibility(View.INVISIBLE);
        	backgroundButton10.setVisibility(View.INVISIBLE);
        	backgroundButton11.setVisibility(View.INVISIBLE);
        	backgroundButton12.setVisibility(View.INVISIBLE);
        	backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.VISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
                
			
			backgroundButton14.setOnClickListener(new EditClickListener(
                						this));
        }
        else if(BackgroundSelection.frameIndex==15)
        {
        	// Branches 15 to 18 open by hiding a low-numbered button, but each still ends with
        	// only backgroundButton n visible, n being the branch's index.
        	backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
			backgroundButton3.setVisibility(View.INVISIBLE);
			backgroundButton4.setVisibility(View.INVISIBLE);
			backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton6.setVisibility(View.INVISIBLE);
			backgroundButton7.setVisibility(View.INVISIBLE);
			backgroundButton8.setVisibility(View.INVISIBLE);
			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.VISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
        	
        	backgroundButton15.setOnClickListener(new EditClickListener(
                						this));
        }
        else if(BackgroundSelection.frameIndex==16)
        {
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
			backgroundButton3.setVisibility(View.INVISIBLE);
			backgroundButton4.setVisibility(View.INVISIBLE);
			backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton7.setVisibility(View.INVISIBLE);
			backgroundButton8.setVisibility(View.INVISIBLE);
			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.VISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
        	
        	backgroundButton16.setOnClickListener(new EditClickListener(
                						this));
        }
        else if(BackgroundSelection.frameIndex==17)
        {
        	backgroundButton7.setVisibility(View.INVISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
			backgroundButton3.setVisibility(View.INVISIBLE);
			backgroundButton4.setVisibility(View.INVISIBLE);
			backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton8.setVisibility(View.INVISIBLE);
			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.VISIBLE);
			backgroundButton18.setVisibility(View.INVISIBLE);
        	
        	backgroundButton17.setOnClickListener(new EditClickListener(
                						this));
        }
        else if(BackgroundSelection.frameIndex==18)
        {
        	backgroundButton8.setVisibility(View.INVISIBLE);
        	backgroundButton1.setVisibility(View.INVISIBLE);
			backgroundButton3.setVisibility(View.INVISIBLE);
			backgroundButton4.setVisibility(View.INVISIBLE);
			backgroundButton5.setVisibility(View.INVISIBLE);
        	backgroundButton6.setVisibility(View.INVISIBLE);
        	backgroundButton7.setVisibility(View.INVISIBLE);
        	backgroundButton2.setVisibility(View.INVISIBLE);
 			backgroundButton9.setVisibility(View.INVISIBLE);
			backgroundButton10.setVisibility(View.INVISIBLE);
			backgroundButton11.setVisibility(View.INVISIBLE);
			backgroundButton12.setVisibility(View.INVISIBLE);
			backgroundButton13.setVisibility(View.INVISIBLE);
			backgroundButton14.setVisibility(View.INVISIBLE);
			backgroundButton15.setVisibility(View.INVISIBLE);
			backgroundButton16.setVisibility(View.INVISIBLE);
			backgroundButton17.setVisibility(View.INVISIBLE);
			backgroundButton18.setVisibility(View.VISIBLE);
       	
        	// After this last branch, onCreate returns with the frame shown and at most one
        	// background button visible and clickable.
        	backgroundButton18.setOnClickListener(new EditClickListener(
                						this));
        }
        

	}

	/**
	 * Writes bm as a JPEG at quality 90 into a folder at the external storage root, then asks the
	 * media scanner to index the file. The name uses a random number from 0 to 9999; while a file
	 * with that name exists, the next number is tried, so no earlier picture is replaced. A write
	 * error is printed, and the file is then not scanned.
	 */
	void saveBitmap(Bitmap bm) {
			// The folder path is fixed, so every saved image lands in the same directory under the
			// external storage root.
			File picturesFolder = new File(Environment
	                .getExternalStorageDirectory().getAbsolutePath()
	                + "/Waterfall Photo Frames 2015/");
	        // mkdirs returns false when the folder already exists, the usual case, so its result
	        // is not checked. If the folder cannot be made, opening the stream below throws and
	        // the catch returns.
	        picturesFolder.mkdirs();
			Random generator = new Random();
		    int n = generator.nextInt(10000);
	        String imageName = "Image-" + n + ".jpg";
	        File file = new File(picturesFolder, imageName);
	        // nextInt(10000) starts the counter between 0 and 9999, and the loop only moves it
	        // upward. With n = 9999 and Image-9999.jpg present, the next try is Image-10000.jpg,
	        // so names can run past 9999.
	        while (file.exists())
	            file = new File(picturesFolder, "Image-" + (++n) + ".jpg");
	        try {
	            FileOutputStream out = new FileOutputStream(file);
	            // The inner try closes the stream even when compress or flush throws; the outer
	            // catch then prints the trace and returns without scanning.
	            try {
	                // JPEG has no alpha channel, so any transparency in bm is not kept in the
	                // file; 90 is on the 0 to 100 quality scale.
	                bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
	                out.flush();
	            } finally {
	                out.close();
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	            return;
	        }
	        // Passing null for the MIME types lets the scanner infer the type from the .jpg
	        // extension. Its completion callback goes to SaveScanCompletedListener, built with
	        // this activity.
	        MediaScannerConnection.scanFile(SecondClass.this, new String[] {
	                file.toString() }, null,
	                new SaveScanCompletedListener(this));
		
}

	/**
	 * Runs a PhotoLoadRunnable for path through runOnUiThread. On the main thread it runs before
	 * this method returns; from another thread it is queued and runs later.
	 */
	private void loadCapturedPhoto(final String path) {
		runOnUiThread(new PhotoLoadRunnable(
				this, path));
	}

	/**
	 * Decodes the image at filePath in two passes: first it reads only the size, then it decodes
	 * with a sample size that shrinks the image. Returns null when the file cannot be opened or
	 * read, and BitmapFactory also returns null for data it cannot decode.
	 */
	final Bitmap loadBitmap(String filePath) {
		Bitmap sampledBitmap = null;
		Uri uri = toUri(filePath);
		try {
			// The stream is opened twice because the bounds pass consumes the first one; reusing
			// it would hand the second decode an exhausted stream.
			InputStream input = getContentResolver().openInputStream(uri);
			BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeStream fills outWidth and outHeight and returns
			// no pixels. If the header cannot be read both are -1, which falls into the sample
			// size 1 case.
			onlyBoundsOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
			input.close();
			// Power-of-two sample size that brings the larger side down to about 1024 px
			int sampleSize = (onlyBoundsOptions.outHeight > 1024)
					|| (onlyBoundsOptions.outWidth > 1024) ? (int) Math.pow(
					2.0D,
					(int) Math.round(Math.log(1024
							/ (double) Math.max(onlyBoundsOptions.outHeight,
									onlyBoundsOptions.outWidth))
							/ Math.log(0.5D))) : 1;

			// Worked example for the sample size above: a 4000 by 3000 image gives 1024 / 4000 =
			// 0.256 and log(0.256) / log(0.5) ≈ 1.97, which rounds to 2, so sampleSize is 4 and
			// the decode is about 1000 by 750. Because the exponent is rounded, a 1500 by 1000
			// image gives 0.55, rounds to 1, and decodes at 750 by 500, below 1024. A 1100-pixel
			// side gives 0.10, rounds to 0, and is decoded at full size.
			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inSampleSize = sampleSize;
			input = getContentResolver().openInputStream(uri);
			// inSampleSize n keeps about every nth pixel in each direction, so memory drops by
			// about n squared: sampleSize 4 needs roughly a sixteenth.
			sampledBitmap = BitmapFactory.decodeStream(input, null,
					bitmapOptions);
			input.close();
			return sampledBitmap;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
private Uri toUri(String filePath) {		
		return Uri.fromFile(new File(filePath));
	}
	/**
	 * Shows a titled list dialog with one row per entry in sourceOptions. A tap on a row goes to
	 * ImageSourceSelectListener with the row's position, and the dialog then closes.
	 */
	final void showImageSourceDialog() {
		ImageSourceAdapter adapter = new ImageSourceAdapter(
				getApplication(), sourceOptions, sourceIcons);
		AlertDialog.Builder builder  = new AlertDialog.Builder(this); 
		builder.setTitle("Select Image");
		builder.setAdapter(adapter, new ImageSourceSelectListener(
						this));
		builder.create().show();
	}

	/**
	 * Chooses a JPEG path named from the current time in milliseconds. It records the path in
	 * imagePath and returns it as a file URI, creating neither the file nor the folder; two calls
	 * in the same millisecond get the same name.
	 */
	public Uri createImageUri() {
		Uri imageUri;
		// Only the exact MEDIA_MOUNTED state picks the DCIM folder; a read-only mount or missing
		// storage falls back to the app's private files folder.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File folder = new File(Environment.getExternalStorageDirectory() + "/DCIM/");
				File f = new File(folder, "image" + (new Date().getTime()) + ".jpg");
			imageUri = Uri.fromFile(f);
			imagePath = f.getAbsolutePath();
		} else {
			File f = new File(getFilesDir(), "image" + (new Date().getTime())	+ ".jpg");
			imageUri = Uri.fromFile(f);
			imagePath = f.getAbsolutePath();
		}
		return imageUri;
	}
	

	
	

	/**
	 * Sets labelView's text color from a packed ARGB int such as Color.RED; labelView must be
	 * assigned before this is called.
	 */
	public void setLabelColor(int color) {
		labelView.setTextColor(color);
	}

	/**
	 * Returns the path createImageUri last stored, or null if it has not run in this instance.
	 */
	public String getImagePath() {
		return imagePath;
	}




	/**
	 * Handles results from the camera and gallery activities started with SELECT_CAMERA or
	 * SELECT_PICTURE; any other request code matches no case and is ignored. Each case checks its
	 * request code again together with the result code, so a cancelled result leaves the screen
	 * unchanged.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		  switch(requestCode) { 
		  case SELECT_CAMERA:
			  
			  // The camera result needs only RESULT_OK: the photo was written to the file named by
			  // imagePath, so data is not read.
			  if(requestCode == SELECT_CAMERA && resultCode == RESULT_OK)  { 
		            // onActivityResult runs on the main thread, where runOnUiThread runs the
		            // runnable at once. So PhotoLoadRunnable has loaded the photo into
		            // selectedBitmap before it is tested below.
		            loadCapturedPhoto(getImagePath());
		            // A photo that could not be read leaves selectedBitmap null.
		            if (selectedBitmap != null) {
		            	
		            	// Hides the single button onCreate left visible for this frameIndex. With
		            	// an index outside 1 to 18 nothing is hidden, yet the picture and hint
		            	// below still appear.
		            	if(BackgroundSelection.frameIndex==1)
		            	{
		            		backgroundButton1.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==2)
		            	{
		            		backgroundButton2.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==3)
		            	{
		            		backgroundButton3.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==4)
		            	{
		            		backgroundButton4.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==5)
		            	{
		            		backgroundButton5.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==6)
		            	{
		            		backgroundButton6.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==7)
		            	{
		            		backgroundButton7.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==8)
		            	{
		            		backgroundButton8.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==9)
		            	{
		            		backgroundButton9.setVisibility(View.INVISIBLE);
		            	}
		            	
		            	else if(BackgroundSelection.frameIndex==10)
		            	{
		            		backgroundButton10.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==11)
		            	{
		            		backgroundButton11.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==12)
		            	{
		            		backgroundButton12.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==13)
		            	{
		            		backgroundButton13.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==14)
		            	{
		            		backgroundButton14.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==15)
		            	{
		            		backgroundButton15.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==16)
		            	{
		            		backgroundButton16.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==17)
		            	{
		            		backgroundButton17.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==18)
		            	{
		            		backgroundButton18.setVisibility(View.INVISIBLE);
		            	}
		
		               
		                pickImage.setImageBitmap(selectedBitmap);
		                prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

						// A missing key reads as true, so the hint shows until something writes
						// false under "show_dialog1". Both result branches read this same key, so
						// one setting covers camera and gallery pictures.
						boolean showDialog1 = prefs.getBoolean("show_dialog1", true);

						if (showDialog1) {
							final AlertDialog.Builder builder = new AlertDialog.Builder(
									SecondClass.this);
							LinearLayout linLayout = new LinearLayout(
									getApplicationContext());

							linLayout.setOrientation(LinearLayout.VERTICAL);

							// The web view loads a GIF packaged in the app's assets folder; the
							// null second argument means no XML attributes.
							UrlWebView mWebView = new UrlWebView(SecondClass.this, null);
							mWebView.loadUrl("file:///android_asset/gif.gif");

							linLayout.addView(mWebView);

							LinearLayout subLinLayout = new LinearLayout(
									getApplicationContext());
							LinearLayout.LayoutParams dialogParans = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							subLinLayout.setLayoutParams(dialogParans);
							subLinLayout.setOrientation(LinearLayout.HORIZONTAL);

							CheckBox dontShowAgain = new CheckBox(
									getApplicationContext());
							// dialogParans is still shared with subLinLayout here, so weight 2 is
							// set on both. In the horizontal row, any width beyond the two
							// children's content is split 2 to 8: for example, 100 spare pixels
							// give 20 to the checkbox and 80 to the text.
							dialogParans.weight = 2;
							dontShowAgain.setLayoutParams(dialogParans);
							dontShowAgain
									.setOnCheckedChangeListener(new HintDontShowCheckListener(
											SecondClass.this));

							TextView text = new TextView(getApplicationContext());
							// The text gets LayoutParams of its own, so its weight 8 leaves the
							// checkbox's 2 as it is.
							dialogParans = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							dialogParans.weight = 8;
							text.setLayoutParams(dialogParans);
							text.setText("Don't show this again");

							text.setTextColor(Color.RED);

							subLinLayout.addView(dontShowAgain);
							subLinLayout.addView(text);
							linLayout.addView(subLinLayout);

							linLayout.setGravity(Gravity.CENTER);

							// The camera hint has only an OK button, handled by HintOkListener;
							// the checkbox is its other control.
							builder.setPositiveButton("OK", 
									new HintOkListener(
											SecondClass.this));

							builder.setView(linLayout);
							builder.create().show();
						}

		            }
		        }
		  // This break ends the camera case. Without it, control would fall into the gallery case,
		  // whose own request-code check would then skip its body.
		  break;
		  
		  
		  case SELECT_PICTURE: 
		  
		  // The gallery result also needs data, since the picked picture's URI comes from the
		  // returned intent.
		  if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK && data != null) { 
		            
		            Uri selectedImage = data.getData();
		            // MediaStore.Images.Media.DATA holds a file-system path, read from the first
		            // row of the cursor. No cursor, no row or no such column leaves the path null,
		            // and a null path leaves selectedBitmap null.
		            String[] filePathColumn = { MediaStore.Images.Media.DATA };
		 
		            Cursor cursor = getContentResolver().query(selectedImage,
		                    filePathColumn, null, null, null);
		            String picturePath = null;
		            if (cursor != null) {
		                // getColumnIndex returns -1 for a column the provider does not expose; the
		                // check below treats that like an empty cursor.
		                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
		                if (cursor.moveToFirst() && columnIndex >= 0)
		                    picturePath = cursor.getString(columnIndex);
		                // The cursor is closed as soon as the path has been copied out of it.
		                cursor.close();
		            }
		           
		             // Sampled like the camera's photo, so a large picture does not run out of memory.
		             selectedBitmap = picturePath == null ? null : loadBitmap(picturePath);
		             // Throwable is caught, so a null path, an unreadable file or an out-of-memory
		             // error during rotation does not leave this method. If loadBitmap returned
		             // null, the getWidth call throws inside this block and selectedBitmap stays
		             // null.
		             try {
		            	    ExifInterface exifReader = new ExifInterface(picturePath); 
		                    // The orientation tag reads as ORIENTATION_NORMAL when the file has
		                    // none.
		                    int degree = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		                    Matrix matrix = new Matrix();
		                    switch (degree) {
		                        default:
		                        	// The default case also takes the mirrored orientation values.
		                        	// It copies the bitmap through an unchanged matrix, so those
		                        	// pictures keep their stored orientation.
		                        	selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);
		                            break;
		                        case ExifInterface.ORIENTATION_ROTATE_90:
		                            matrix.postRotate(90);
		                            // A quarter turn swaps the sides: a 1000 by 750 bitmap becomes
		                            // 750 by 1000. The last argument asks for filtering while
		                            // transforming.
		                            selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);
		                            break;
		                        case ExifInterface.ORIENTATION_ROTATE_180:
		                            matrix.postRotate(180);
		                            // A half turn keeps the size, so 1000 by 750 stays 1000 by
		                            // 750.
		                            selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);
		                            break;
		                        case ExifInterface.ORIENTATION_ROTATE_270:
		                            matrix.postRotate(270);
		                            // 270 degrees is the quarter turn the other way, and it swaps
		                            // the sides just as the 90-degree case does.
		                            selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);
		                            break;
		                    }
		                }
		                catch (Throwable e) {
		                    // Only the trace is printed. selectedBitmap keeps what was last
		                    // assigned: the sampled but unrotated bitmap, or null.
		                    e.printStackTrace();
		                }
			
					// This and the block below run only for a picture that came back; a cancelled
					// pick leaves the screen as it was.
					pickImage.setImageBitmap(selectedBitmap);
		             // pickImage has already been given selectedBitmap above, so a failed load
		             // clears the previous picture, while the buttons stay as they were and no
		             // hint appears.
		             if (selectedBitmap != null) {
		            
		            	// Same mapping as in the camera branch: the button for the current
		            	// frameIndex is hidden.
		            	if(BackgroundSelection.frameIndex==1)
		            	{
		            		backgroundButton1.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==2)
		            	{
		            		backgroundButton2.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==3)
		            	{
		            		backgroundButton3.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==4)
		            	{
		            		backgroundButton4.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==5)
		            	{
		            		backgroundButton5.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==6)
		            	{
		            		backgroundButton6.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==7)
		            	{
		            		backgroundButton7.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==8)
		            	{
		            		backgroundButton8.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==9)
		            	{
		            		backgroundButton9.setVisibility(View.INVISIBLE);
		            	}
		            	
		            	else if(BackgroundSelection.frameIndex==10)
		            	{
		            		backgroundButton10.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==11)
		            	{
		            		backgroundButton11.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==12)
		            	{
		            		backgroundButton12.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==13)
		            	{
		            		backgroundButton13.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==14)
		            	{
		            		backgroundButton14.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==15)
		            	{
		            		backgroundButton15.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==16)
		            	{
		            		backgroundButton16.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==17)
		            	{
		            		backgroundButton17.setVisibility(View.INVISIBLE);
		            	}
		            	else if(BackgroundSelection.frameIndex==18)
		            	{
		            		backgroundButton18.setVisibility(View.INVISIBLE);
		            	}
		
		              
		                prefs = getSharedPreferences(prefsName, MODE_PRIVATE);

				// Read from the same key as in the camera branch, so turning the hint off in
				// either place turns it off in both.
				final boolean showDialog = prefs.getBoolean("show_dialog1", true);

				if (showDialog) {
					final AlertDialog.Builder builder = new AlertDialog.Builder(
							SecondClass.this);
					LinearLayout linLayout = new LinearLayout(
							getApplicationContext());

					linLayout.setOrientation(LinearLayout.VERTICAL);

					UrlWebView mWebView = new UrlWebView(SecondClass.this, null);
					mWebView.loadUrl("file:///android_asset/gif.gif");

					linLayout.addView(mWebView);

					LinearLayout subLinLayout = new LinearLayout(
							getApplicationContext());
					LinearLayout.LayoutParams dialogParans = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					subLinLayout.setLayoutParams(dialogParans);
					subLinLayout.setOrientation(LinearLayout.HORIZONTAL);

					CheckBox dontShowAgain = new CheckBox(
							getApplicationContext());
					dialogParans.weight = 2;
					dontShowAgain.setLayoutParams(dialogParans);
					dontShowAgain
							.setOnCheckedChangeListener(new HintDontShowCheckListener(
									SecondClass.this));

					TextView text = new TextView(getApplicationContext());
					// As in the camera branch, the text gets LayoutParams of its own.
					dialogParans = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					dialogParans.weight = 8;
					text.setLayoutParams(dialogParans);
					text.setText("Don't show this again");

					text.setTextColor(Color.RED);

					subLinLayout.addView(dontShowAgain);
					subLinLayout.addView(text);
					linLayout.addView(subLinLayout);

					linLayout.setGravity(Gravity.CENTER);

					builder.setPositiveButton("OK", new HintOkListener(
							SecondClass.this));
					// Unlike the camera hint, this one adds a negative button, whose click goes to
					// GalleryHintDontShowListener, next to the checkbox in the layout.
					builder.setNegativeButton("Don't show again", 
							new GalleryHintDontShowListener(SecondClass.this));

					builder.setView(linLayout);
					builder.create().show();
				}

		            } 
			  }
		  break; 
         
		}
		
	}

	
	/**
	 * Adds nothing to the default handling, which finishes this activity and returns to the
	 * previous screen on the back stack.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	String[] frameNames = {"Chelives","Hawkeye","Holidayhardcore","Hominis","Frozen","Bold"};
	int lastSelection = -1;


}
