/*
 * Hosts the native game in a Cocos2dx activity: the static block loads the "game" library,
 * onCreate builds the start-menu screen and copies an icon to internal storage. Native code calls
 * the static *_static methods, which post Messages to messageHandler; it switches on msg.what and
 * calls an instance method on mDRope. onCreate sets mDRope, sweiboconetent and sPicPath, and the
 * handler and SNS methods read them, so onCreate must run before any native request. Tencent
 * posting is two steps: tencentweibo starts login, and onActivityResult finishes it and opens the
 * posting screen.
 */
package com.valbenia;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.tencent.weibo.oauthv1.OAuthV1;
import com.tencent.weibo.oauthv1.OAuthV1Client;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class DRope extends Cocos2dxActivity{
	private Cocos2dxGLSurfaceView mGLView;
	
	private OAuthV1 tencentoAuth;

	static String sPicPath = "";
	
	static String sweiboconetent;
	
	static DRope mDRope;
	
	static tencent mTencent;
	static sina mSina;
	static renren mRenren;
	static facebook mFacebook;
	static twitter mTwitter;
	static openfeint mOpenFeint;
	
	private LinearLayout splash;
	private LinearLayout madmoblayout;
	
	static 
	{
        System.loadLibrary("game");
    }

	protected void showStartMenu(){
		// requestFeature has to come before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.game_demo);
		
		DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);       
        float density = dm.density;              
        String showSize = "手机屏幕分辨率： \n"+dm.widthPixels+"*"+dm.heightPixels;
        Log.e("debug", showSize+"density:"+density);
        
        ImageView imgview=findViewById(R.id.startmenu);
        imgview.setMaxWidth(dm.widthPixels);
        // The height cap is the width scaled by density, e.g. 480 px wide at density 1.5 gives
        // 720.
        int showHight = (int) (dm.widthPixels*density);
        imgview.setMaxHeight(showHight);
        
        Bitmap bm;
        // Density 1.0 picks the small start image; 1.5 and above pick the big one.
        if(density<1.5){
        	bm = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.startmenusmall));
        }else{
        	bm = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.startmenubig));
        }
        imgview.setImageBitmap(bm);
        
        splash = findViewById(R.id.splashscreen);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        String packageName = this.getApplication().getPackageName();
        // The app's package name is passed on to the Cocos2dxActivity superclass.
        super.setPackageName(packageName);
        
        // showStartMenu sets the content view, so it must run before findViewById looks up the GL
        // surface and text field.
        showStartMenu();
        mGLView = findViewById(R.id.game_gl_surfaceview);
        mGLView.setTextField(findViewById(R.id.textField));
        
        // The picture path and post text are needed by every SNS branch, so they are set before
        // any native message can arrive.
        GetPicPath();
        sweiboconetent = getString(R.string.snscontent);
        
        // The static handler reaches this activity only through mDRope.
        mDRope = this;
        mOpenFeint = new openfeint();
        mOpenFeint.initopenfeint(this);
    }
    
    
    private void setLanguage(String lang) {
        Locale locale = new Locale(lang); 
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, null);
    } 
    
    protected void tencentweibo(){
    	mTencent = new tencent();
    	mTencent.loginTencent_OAuthV1(this.tencentoAuth,this);
    }
    protected void sinaweibo(){
    	mSina = new sina(sweiboconetent, sPicPath);
    	mSina.loginSina(this);
    }
    protected void renrenweibo(){
    	mRenren = new renren(sweiboconetent, sPicPath);
    	mRenren.loginrenren(this);
    }
    protected void facebook(){
    	mFacebook = new facebook();
    	// initfacebook reports success as a boolean, and login runs only when it is true.
    	if(mFacebook.initfacebook(mDRope, sweiboconetent)){
    		mFacebook.loginfacebook(this);
    	}else{
    		Toast.makeText(mDRope,
					"Facebook connection failed.", Toast.LENGTH_SHORT).show();
    	}
    	
    }
    
    protected void twitter(){
    	// Twitter posting is done entirely in its own activity.
    	startActivity(new Intent(this, sendtwitter.class));
    }
    
    protected void openfeintDashboard(){
    	mOpenFeint.showDashboard();
    }
    
    protected void openfeintLeaderboards(){
    	mOpenFeint.showLeaderboards();
    }
    
    protected void openfeintAchievements(){
    	mOpenFeint.showAchievements();
    }
    
    protected void openfeintSendScore(String sLeaderboardID, String sValue){
    	mOpenFeint.uploadLeaderValue(sLeaderboardID, sValue);
    }
    
    protected void openfeintunlockAchievement(String sAchievementID){
    	mOpenFeint.unlockAchievement(sAchievementID);
    }
    /**
     * snsType becomes msg.what directly, so 1 to 5 pick renren, tencent, sina, facebook and
     * twitter in the handler.
     */
    static void openSnsDialog_static(int snsType){
    	Log.e("debug", String.valueOf(snsType));
    	Message msg = new Message();
    	msg.what = snsType;
    	messageHandler.sendMessage(msg);
    }
    
    static void SendOpenFeintScore_static(int sLeaderboardsID, int sScore)
    {
    	// Code 9 is the score case in messageHandler; both numbers are sent as strings.
    	int iType = 9;
    	Log.e("openOpenFeintdebug", String.valueOf(iType));
    	Message msg = new Message();
    	msg.what = iType;
    	String[] args = new String[2];
    	args[0] = String.valueOf(sLeaderboardsID);
    	args[1] = String.valueOf(sScore);
    	msg.obj = args;
    	messageHandler.sendMessage(msg);
    	
    }
    
    static void UnlockOpenFeintAchievement_static(int sAchievementID)
    {
    	int iType = 10;
    	Log.e("UnlockOpenFeintAchievement", String.valueOf(sAchievementID));
    	Message msg = new Message();
    	msg.what = iType;
    	// The handler's case 10 reads only index 0.
    	String[] args = new String[2];
    	args[0] = String.valueOf(sAchievementID);
    	msg.obj = args;
    	messageHandler.sendMessage(msg);
    	
    }
    
    static void onNativeCrashed()
    {
    	// The exception is only printed, never thrown, so the Java stack is logged and execution
    	// goes on.
    	new RuntimeException("crashed here (native trace should follow after the Java trace)").printStackTrace();
    }
    
    // Runs the actions requested by the native side on the UI thread
    private static Handler messageHandler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			switch(msg.what)
            {
			case 1:
				mDRope.renrenweibo();
				break;
			case 2:
				mDRope.tencentweibo();
				break;
			case 3:
				mDRope.sinaweibo();
				break;
			case 4:
				mDRope.facebook();
				break;
			case 5:
				mDRope.twitter();
				break;
				
			case 6:
				mDRope.openfeintDashboard();
				break;
			case 7:
				mDRope.openfeintLeaderboards();
				break;
			case 8:
				mDRope.openfeintAchievements();
				break;
				
				
			case 9:
		    	// This cast depends on SendOpenFeintScore_static having put a String array with
		    	// the id at 0 and the score at 1.
		    	String[] Leaderboardargs = (String[])msg.obj;
		    	String sLeaderboardID = Leaderboardargs[0];
		    	String sValue = Leaderboardargs[1];
		    	Log.e("debug,sLeaderboardID", sLeaderboardID);
		    	Log.e("debug,sValue", sValue);
				mDRope.openfeintSendScore(sLeaderboardID, sValue);
				break;
			case 10:
		    	String[] argsAchievement = (String[])msg.obj;
		    	String sAchievementID = argsAchievement[0];
				mDRope.openfeintunlockAchievement(sAchievementID);
				break;
			case 11:
				// Code 11, sent by ExitClient_static, closes the activity.
				mDRope.finish();
				break;
			case 12:
				mDRope.DestoryAdmob();
                break;
			case 13:
				mDRope.OpenAdmob();
                break;
			case 14:
				mDRope.HideStartMenu();
                break;
			default:
				break;
			}
		}
	};  
	
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only request code 1 with result code 1 is handled; any other result is ignored.
    	if(requestCode == 1){
	    	Log.e("onActivityResult_requestCode", String.valueOf(requestCode));
	    	if( resultCode == 1){
	    		Log.e("onActivityResult_resultCode", String.valueOf(resultCode));
	    		
	    		
	    		// The OAuthV1 object comes back from the login screen as a serialized extra under
	    		// "oauth".
	    		tencentoAuth = (OAuthV1)data.getExtras().getSerializable("oauth");
	    		
	    		try {
	    			// If the token exchange throws, the posting screen is not opened.
	    			tencentoAuth = OAuthV1Client.accessToken(tencentoAuth);
	    		} catch (Exception e) {
	    			e.printStackTrace();
	    			return;
	    		}
	    		
	    		// On status 0, the posting activity gets the exchanged token, the post text and
	    		// the copied picture path.
	    		if(tencentoAuth.getStatus() == 0){
	    			Log.e("onActivityResult_getStatus", String.valueOf(tencentoAuth.getStatus()));
	    			Intent intent = new Intent();
	    			intent.setClass(this, WeiBoAPIV2Activity.class);
	    			intent.putExtra("oauth", tencentoAuth);
	    			intent.putExtra("weibocontent", sweiboconetent);
	    			intent.putExtra("PicPath", sPicPath);
	    			this.startActivity(intent);
	    		}
	    	}
    	}
    }
    
    @Override
	public void onBackPressed() {
		// Back finishes the activity at once.
		finish();
	}
    
    static void ExitClient_static(){
    	Log.e("exitClient_static", "exitClient_static");
        Message msg = new Message();
        msg.what = 11;
        messageHandler.sendMessage(msg);
    }
    
    // ntype 0 destroys the banner, 1 opens it
    static void AboutAdmob_static(int ntype){
    	Log.e("AboutAdmob", String.valueOf(ntype));
    	Message msg = new Message();
    	// With ntype 0 the code is 12 and with 1 it is 13; a value of 2 would give 14, the
    	// start-menu case.
    	msg.what = 12 + ntype;
    	messageHandler.sendMessage(msg);
    }
    private AdView mAdmobview;
    private void OpenAdmob(){
    	// Each open builds a new banner view and adds it to the admob layout.
    	mAdmobview = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

    	madmoblayout = findViewById(R.id.admob);
    	mAdmobview.setGravity(Gravity.BOTTOM);
    	madmoblayout.addView(mAdmobview);
    	madmoblayout.setVisibility(View.VISIBLE);

    	AdRequest reqadv = new AdRequest();
    	mAdmobview.loadAd(reqadv);
    }
    
    private void DestoryAdmob(){
    	Log.e("DestoryAdmob", "DestoryAdmob");
    	// If OpenAdmob never ran, destroying does nothing.
    	if(mAdmobview != null){
    		Log.e("DestoryAdmob", "mAdmobview.destroy()");
    		madmoblayout.removeAllViews();
    		mAdmobview.destroy();
    		// Invisible, not gone, so the ad area keeps its space.
    		madmoblayout.setVisibility(View.INVISIBLE);
    	}
    }
    
    static void HideStartMenu_static()
    {
    	Log.e("StopStartMenu_static", "StopStartMenu_static");
        Message msg = new Message();
        msg.what = 14;
        messageHandler.sendMessage(msg);
    }
    
    private void HideStartMenu(){
    	// Gone, not invisible, so the splash no longer takes up layout space.
    	splash.setVisibility(View.GONE);
    }
    
    // Copies the bundled icon to internal storage so it can be attached to SNS posts
    private void GetPicPath(){
    	String filename="Icon-72.png"; 
    	int i = filename.lastIndexOf('.'); 
    	// The index of '.' keeps the extension, so the copy is named like "renren_" + the current
    	// millis + ".png", a new name on each launch.
    	String filename2 = "renren_" + System.currentTimeMillis() + filename.substring(i, filename.length()); 
    	InputStream in = null; 
    	try { 
    		in = getResources().getAssets().open(filename); 
    		BufferedOutputStream bos = new BufferedOutputStream(openFileOutput(filename2, MODE_PRIVATE)); 
    		byte[] tmp = new byte[1024]; 
    		int l; 
    		// read returns -1 at end of stream, and each pass writes only the l bytes just read.
    		while((l = in.read(tmp)) != -1){
    			bos.write(tmp, 0, l); 
    		}
    		in.close(); 
    		bos.close(); 
    	} catch (MalformedURLException e) { 
    		e.printStackTrace(); 
    	} catch (IOException e) { 
    		e.printStackTrace(); 
    	}
    	// The path is set even if the copy threw, since the catches only print.
    	sPicPath = getFilesDir().getAbsolutePath() + "/" + filename2;
    	Log.e("DEBUG,filePath", sPicPath);
    }

    public void showIsOpenfeint(){
    	Log.e("onKeyDown", "showIsOpenfeint");
    	// The dialog is shown first so its window exists, and then its content is replaced with
    	// the isopenfeint layout.
    	AlertDialog dlg = new AlertDialog.Builder(this).create();
	     dlg.show();
	     Window window = dlg.getWindow();
	     window.setContentView(R.layout.isopenfeint);
	     Button ok = window.findViewById(R.id.btn_ok);
	     ok.setOnClickListener(new View.OnClickListener(){
		     public void onClick(View v) {
		    	 Log.e("onKeyDown", "Yes");
		    	 // Yes stores "Y", initialises OpenFeint and accepts login with 1; No stores "N"
		    	 // and passes 0 without initialising.
		    	 mOpenFeint.WriteIsShowOpenFeint("Y");
		    	 mOpenFeint.Init();
		    	 mOpenFeint.doAcceptLogin(1);
		    	 dlg.cancel();
		     }
	     });
	     Button cancel = window.findViewById(R.id.btn_cancel);
	     cancel.setOnClickListener(new View.OnClickListener(){
		     public void onClick(View v) {
		    	 Log.e("onKeyDown", "No");
		    	 mOpenFeint.WriteIsShowOpenFeint("N");
		    	 mOpenFeint.doAcceptLogin(0);
		    	 dlg.cancel();
		     }
	     });
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        // The GL surface is paused and resumed along with the activity so its rendering follows
        // the activity lifecycle.
        mGLView.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        mGLView.onResume();
    }

}
