/*
 * Shows one image full screen in a draggable view. The image address comes from the launching
 * intent. If the address is missing or empty, only a toast is shown and no layout is set.
 * Otherwise the view is sized to the screen, the activity registers for layout callbacks, and
 * BitmapUtil loads the image at screen size. On the first layout pass with a nonzero status bar
 * offset, the view is given the screen height minus the status bar top, and the screen width.
 */
package com.allavio.android.app.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.allavio.android.app.R;
import com.allavio.android.app.util.BitmapUtil;
import com.allavio.android.app.view.DragImageView;

/**
 * 查看大图的Activity
 */
public class ZoomViewerActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
	
	/**
	 * 图片地址Key
	 */
	public static final String IMAGE_URL = "imageurl";
	
	
	/**
	 * 图片地址
	 */
	public String ImageUrl = "";
	
	/**
	 * 可拖动ImageView
	 */
	private DragImageView dragImageView;
	
	/**
	 * 计算顶部状态栏的高度
	 */
	private int state_height;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//获取传递过来的图片ID或者图片地址
		ImageUrl = getIntent().getStringExtra(IMAGE_URL);
		
		if(ImageUrl == null || ImageUrl.equals("")){
			Toast("需要传递图片地址或者默认图片id！");
		}else{
			
			setContentView(R.layout.view_pviewer_layout);
			
			dragImageView = (DragImageView) findViewById(R.id.photoviewer_image);
			dragImageView.setmActivity(this); 
			ViewGroup.LayoutParams lp = dragImageView.getLayoutParams();
			
			lp.width = screenWidth;
			lp.height = screenHeight;
			dragImageView.setLayoutParams(lp);
			
			// The visible display frame is read inside the layout callback rather than here, so it
			// is measured once the window has been laid out.
			ViewTreeObserver vto = dragImageView.getViewTreeObserver(); 
			vto.addOnGlobalLayoutListener(this); 
			
			BitmapUtil bitmapUtil = new BitmapUtil(ImageUrl, screenWidth, screenHeight, dragImageView,this);
			bitmapUtil.LoadImage();
		}
		
		
		
	}

	@Override
	public void onGlobalLayout() {
		// A state_height of 0 means "not measured yet", so the measurement runs once. If frame.top
		// itself is 0, the check stays open and the measurement repeats on each layout pass.
		if (state_height == 0) {

			// 获取状况栏高度    
			Rect frame = new Rect();    
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);    
			state_height = frame.top;    
			
			// For example, screenHeight 1920 with frame.top 75 gives the drag view a usable height
			// of 1845.
			dragImageView.setScreen_H(screenHeight - state_height);    
			dragImageView.setScreen_W(screenWidth); 
			
		}
	}
}
