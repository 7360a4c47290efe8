/*
 * Ends the quiz by choosing a results layout from the correct-answer count passed by
 * QuizActivityro, with the shared main menu and an AppBrain interstitial on Back. The count comes
 * from the saved state or else the launching intent, and each value from 0 to 50 selects one
 * layout.
 */
package com.gartera.testiq;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.appbrain.AppBrain;

public class QuizEndActivity extends Activity {
	
	private final static String TAG = "QuizEndActivity";
	
	private int correctAnswers;
	
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Either source counts only when it holds both keys, and only correctAnswers is read from
		// it; the saved state is checked first.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("correctAnswers")
				&& savedInstanceState.containsKey("incorrectAnswers"))
			correctAnswers = savedInstanceState.getInt("correctAnswers");
		else if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("correctAnswers")
				&& getIntent().getExtras().containsKey("incorrectAnswers"))
			correctAnswers = getIntent().getExtras().getInt("correctAnswers");
		else {
			// With neither source complete, the count defaults to 0 and the sub50 layout is shown.
			Log.w(TAG,
					"Data for the number of correct/incorrect answers was not provided. This indicates that this Activity was started incorrectly.");
			correctAnswers = 0;
		}
		
	    // Each test is separate, not else-if, so every one runs while the count matches at most
	    // one. A count below 0 or above 50 matches none, and no layout is set.
	    if (correctAnswers == 0)
	    	setContentView(R.layout.sub50);
	    if (correctAnswers == 1)
	    	setContentView(R.layout.sub50);
	    if (correctAnswers == 2)
	    	setContentView(R.layout.sub50);
	    if (correctAnswers == 3)
	    	setContentView(R.layout.sub50);
	    // From 4 up, each count picks a peste layout, and the number in the chosen name never
	    // falls as the count rises.
	    if (correctAnswers == 4)
	    	setContentView(R.layout.peste50);
	    if (correctAnswers == 5)
	    	setContentView(R.layout.peste55);
	    if (correctAnswers == 6)
	    	setContentView(R.layout.peste60);
	    if (correctAnswers == 7)
	    	setContentView(R.layout.peste64);
	    if (correctAnswers == 8)
	    	setContentView(R.layout.peste68);
	    if (correctAnswers == 9)
	     	setContentView(R.layout.peste70);
	    if (correctAnswers == 10)
		   	setContentView(R.layout.peste75);
	    if (correctAnswers == 11)
		  	setContentView(R.layout.peste78);
	    if (correctAnswers == 12)
		  	setContentView(R.layout.peste80);
	    if (correctAnswers == 13)
		    setContentView(R.layout.peste85);
	    if (correctAnswers == 14)
		    setContentView(R.layout.peste88);
	    if (correctAnswers == 15)		
		    setContentView(R.layout.peste90);
	    if (correctAnswers == 16)		
		    setContentView(R.layout.peste92);
	    if (correctAnswers == 17)		
		    setContentView(R.layout.peste95);
	    if (correctAnswers == 18)		
		    setContentView(R.layout.peste98);
	    if (correctAnswers == 19)		
		    setContentView(R.layout.peste100);
	    // 20 and 21 repeat the layout of 19; other shared layouts are 0 to 3, 22 and 23, 24 and
	    // 25, 28 and 29, 30 to 32, 42 and 43, 47 and 48, 49 and 50.
	    if (correctAnswers == 20)
	    	setContentView(R.layout.peste100);
	    if (correctAnswers == 21)
	    	setContentView(R.layout.peste100);
	    if (correctAnswers == 22)
	    	setContentView(R.layout.peste102);
	    if (correctAnswers == 23)
	    	setContentView(R.layout.peste102);
	    if (correctAnswers == 24)
	    	setContentView(R.layout.peste104);
	    if (correctAnswers == 25)
	    	setContentView(R.layout.peste104);
	    if (correctAnswers == 26)
	     	setContentView(R.layout.peste105);
	    if (correctAnswers == 27)
		   	setContentView(R.layout.peste108);
	    if (correctAnswers == 28)
		  	setContentView(R.layout.peste112);
	    if (correctAnswers == 29)
		  	setContentView(R.layout.peste112);
	    if (correctAnswers == 30)
		  	setContentView(R.layout.peste115);
	    if (correctAnswers == 31)
		    setContentView(R.layout.peste115);
	    if (correctAnswers == 32)
		    setContentView(R.layout.peste115);
	    if (correctAnswers == 33)		
		    setContentView(R.layout.peste118);
	    if (correctAnswers == 34)	
		    setContentView(R.layout.peste120);
	    if (correctAnswers == 35)		
		    setContentView(R.layout.peste125);
	    if (correctAnswers == 36)		
		    setContentView(R.layout.peste128);
	    if (correctAnswers == 37)		
		    setContentView(R.layout.peste129);
	    if (correctAnswers == 38)		
		    setContentView(R.layout.peste130);
	    if (correctAnswers == 39)
	    	setContentView(R.layout.peste133);
	    if (correctAnswers == 40)
	    	setContentView(R.layout.peste135);
	    if (correctAnswers == 41)
	    	setContentView(R.layout.peste138);
	    if (correctAnswers == 42)
	    	setContentView(R.layout.peste140);
	    if (correctAnswers == 43)
	    	setContentView(R.layout.peste140);
	    if (correctAnswers == 44)
	     	setContentView(R.layout.peste145);
	    if (correctAnswers == 45)
		   	setContentView(R.layout.peste148);
	    if (correctAnswers == 46)
		  	setContentView(R.layout.peste151);
	    if (correctAnswers == 47)
		  	setContentView(R.layout.peste158);
	    if (correctAnswers == 48)
		  	setContentView(R.layout.peste158);
	    if (correctAnswers == 49)
		    setContentView(R.layout.peste160);
	    // 50 is the highest count handled, matching DEFAULT_NUMBER_OF_QUESTIONS in QuizActivityro.
	    if (correctAnswers == 50)
		    setContentView(R.layout.peste160);
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;
    }
	
	/**
	 * ABOUT and CONTACT are implicit actions, declared by Despreapl and Contact in the
	 * manifest.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        
        // Exit starts HomeActivityro while this activity stays open beneath it.
        switch (item.getItemId()) {
        case R.id.despreapl:
            intent = new Intent ("com.gartera.testiq.ABOUT");
            startActivity(intent);
            break;
        case R.id.exit:
        	 Intent b = new Intent(this, HomeActivityro.class);
             startActivity(b);
            break;
        case R.id.contact:
            intent = new Intent ("com.gartera.testiq.CONTACT");
            startActivity(intent);
            break;
        case R.id.fav:
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.gartera.testiq"));
            startActivity(intent);
            break;
        case R.id.shar:
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.facebook.com/samplepage"));
            startActivity(intent);
            break;
        case R.id.pro:
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(intent);
            break;
        }
        // Runs after the switch for every selected item, handled or not, and is the only
        // AppBrain.init call in this class.
        AppBrain.init(this);
        // false is returned even after an item is handled.
        return false;
    }
	 
	@Override
 	public void onBackPressed() {
        // The interstitial is requested before finish(); the default back handling is not called.
        AppBrain.getAds().showInterstitial(this);
        finish();
    }
    
}
