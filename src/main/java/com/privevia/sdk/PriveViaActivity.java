/*
 * Adapter that the plugin host drives with activity events, passing most of them on to the
 * DJ_GameProxy instance together with the activity captured at construction.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dj.tools.manager.DJ_GameProxy;
import com.calvevia.sdk.plugin.IPluginActivity;

public class PriveViaActivity extends IPluginActivity {
	
	/**
	 * Kept from the constructor because the proxy calls below need the Activity; the superclass is
	 * given the same object.
	 */
	private Activity activity ;
	
	public PriveViaActivity(Activity context) {
		super(context);
		activity = context;
	}

	/**
	 * Nothing is forwarded here. The proxy's onCreate is called from PriveViaPlugin.initActivity.
	 */
	@Override
	public void onCreate() {
	}

	@Override
	public void onStart() {		
		
		 // Forwarded unchanged with the stored activity; onRestart, onResume, onPause and onStop
		 // below follow the same pattern.
		 DJ_GameProxy.getInstance().onStart(activity);
	}

	@Override
	public void onRestart() {

		
		DJ_GameProxy.getInstance().onRestart(activity);
	}

	@Override
	public void onResume() {
		
		DJ_GameProxy.getInstance().onResume(activity);
	}

	@Override
	public void onPause() {

		DJ_GameProxy.getInstance().onPause(activity);
	}

	@Override
	public void onStop() {

		DJ_GameProxy.getInstance().onStop(activity);
	}

	/**
	 * Destroy reaches the proxy through PriveViaPlugin.onDestory instead of here.
	 */
	@Override
	public void onDestroy() {

	}

	@Override
	public void finish() {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// All three result values are passed through unchanged, together with the stored activity.
		DJ_GameProxy.getInstance().onActivityResult(activity, requestCode,resultCode, data);
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Unlike the other forwards, onNewIntent and the instance-state calls below pass no
		// activity to the proxy, only the Intent or Bundle.
		DJ_GameProxy.getInstance().onNewIntent(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
	
		
	}

	@Override
	public void startActivity(Intent intent) {
	
		
	}

	@Override
	public void startActivity(Intent intent, Bundle options) {
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		
		DJ_GameProxy.getInstance().onSaveInstanceState(outState);
	}


	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		
		DJ_GameProxy.getInstance().onRestoreInstanceState(savedInstanceState);
	}

	
	


}
