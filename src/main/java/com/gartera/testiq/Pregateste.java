/*
 * Shows the pregateste layout as a static screen with the shared main menu. onCreate sets the
 * layout and starts AppBrain; the menu items open other screens or web pages, and Back shows an
 * AppBrain interstitial before finishing.
 */
package com.gartera.testiq;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.appbrain.AppBrain;

public class Pregateste extends Activity {
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        setContentView(R.layout.pregateste);
        
        AppBrain.init(this);
		}
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        super.onCreateOptionsMenu(menu);
	        
	        MenuInflater inflater = getMenuInflater();
	        // Returning true makes the inflated main menu visible.
	        inflater.inflate(R.menu.main, menu);
	        return true;
	    }
	 
	 /**
	  * Returns false for every item, handled or not. ABOUT and CONTACT are implicit actions,
	  * declared by Despreapl and Contact in the manifest.
	  */
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        Intent intent;
	        
	        // Each handled id starts exactly one activity; unknown ids do nothing.
	        switch (item.getItemId()) {
	        case R.id.despreapl:
	            intent = new Intent ("com.gartera.testiq.ABOUT");
	            startActivity(intent);
	            break;
	        case R.id.exit:
	        	 // HomeActivityro is opened with an explicit intent while this screen stays on the
	        	 // back stack.
	        	 Intent b = new Intent(this, HomeActivityro.class);
	             startActivity(b);
	            break;
	        case R.id.contact:
	            intent = new Intent ("com.gartera.testiq.CONTACT");
	            startActivity(intent);
	            break;
	        case R.id.fav:
	            // The last three cases share one pattern: an ACTION_VIEW intent whose data is a
	            // fixed URL.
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
	        return false;
	    }
	 @Override
	 	public void onBackPressed() {
	        // Requests the ad, then finish() ends the screen in place of super.onBackPressed().
	        AppBrain.getAds().showInterstitial(this);
	        finish();
	    }
	
}
