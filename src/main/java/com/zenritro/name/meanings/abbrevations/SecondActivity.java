/*
 * Shows one random meaning for each letter passed in through the launching intent, and can share a
 * screenshot of the result. onCreate locks portrait, sets the layout, starts the banner and
 * interstitial ad loads, binds views, and then runs matchingWord. matchingWord must come after
 * initialized because it reads the stored intent and the list view. matchingWord writes the static
 * final_meaning array, one slot per incoming word, and then hands a new Adapter to the list, which
 * reads that array directly. The check button reruns the lookup, and the image saves a snapshot
 * and starts a send intent.
 */
package com.zenritro.name.meanings.abbrevations;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Random;

public class SecondActivity extends Activity implements View.OnClickListener {
	String[] intent_words;
	/**
	 * Static so that Adapter can read it without holding this activity. It is replaced by a new
	 * array on each matchingWord call, and a slot stays null unless its word is a single letter
	 * from A to Z.
	 */
	public static String[] final_meaning;

	ListView list;
	Button next, check;
	int index;
	ImageView image;
	String return_meaning;
	String it_name;
	ImageView img;
	View view;
	RelativeLayout snap;
	Intent it;
	PublisherInterstitialAd interstitialAd;

	Typeface typeface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_second);
		BannerAdmob();
		InterstitialAdmob();
		initialized();
		matchingWord();
	}

	private void initialized() {

		next = findViewById(R.id.next);
		check = findViewById(R.id.check);
		img = findViewById(R.id.imageV2);
		img.setOnClickListener(this);
		list = findViewById(R.id.listView1);
		next.setOnClickListener(this);
		check.setOnClickListener(this);

		typeface = Typeface.createFromAsset(getAssets(),
				"LobsterTwo-Bold.ttf");
		next.setTypeface(typeface);
		check.setTypeface(typeface);

		it = getIntent();

	}

	private void matchingWord() {

		// The launching intent must carry a String array under "your"; its length sets the number
		// of list rows.
		intent_words = it.getStringArrayExtra("your");
		final_meaning = new String[intent_words.length];

		for (index = 0; index < intent_words.length; index++) {

			String word = intent_words[index];
			// Upper-casing with Locale.ROOT makes "a" match "A" whatever the device locale; under
			// a Turkish locale, "i" would otherwise become a dotted capital and never match "I".
			word = word.toUpperCase(Locale.ROOT);
			// Only exact single letters select a resource array. Longer words, digits and
			// punctuation fall through every branch and leave their slot null, which Adapter shows
			// as an empty row.
			if (word.equals("A")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.A));
			}

			else if (word.equals("B")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.B));
			}

			else if (word.equals("C")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.C));
			}

			else if (word.equals("D")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.D));
			}

			else if (word.equals("E")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.E));
			}

			else if (word.equals("F")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.F));
			} else if (word.equals("G")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.G));
			}

			else if (word.equals("H")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.H));
			}

			else if (word.equals("I")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.I));
			}

			else if (word.equals("J")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.J));
			}

			else if (word.equals("K")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.K));
			}

			else if (word.equals("L")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.L));
			}

			else if (word.equals("M")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.M));
			}

			else if (word.equals("N")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.N));
			}

			else if (word.equals("O")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.O));
			}

			else if (word.equals("P")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.P));
			}

			else if (word.equals("Q")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.Q));
			}

			else if (word.equals("R")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.R));
			}

			else if (word.equals("S")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.S));
			}

			else if (word.equals("T")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.T));
			}

			else if (word.equals("U")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.U));
			}

			else if (word.equals("V")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.V));
			}

			else if (word.equals("W")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.W));
			}

			else if (word.equals("X")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.X));
			}

			else if (word.equals("Y")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.Y));
			}

			else if (word.equals("Z")) {
				final_meaning[index] = getDataForWord(getResources()
						.getStringArray(R.array.Z));
			}
			else if(word.equals("")){
			Log.d("TAG for empty", "Do nothing");
			}

		}
		// A new adapter is set on every call, so pressing check swaps in the freshly randomized
		// meanings.
		Adapter adapter = new Adapter(this);
		list.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.imageV2:

			// The share starts only when the PNG was written, because the intent points at that
			// file path.
			Bitmap bm = takeSnap();
			if (saveBitmapForShare(bm)) {
				startActivity(createShareIntent());
			}
			break;

		case R.id.next:
			// If MainActivity is not flagged as running, it is started with BROUGHT_TO_FRONT;
			// otherwise this activity just finishes.
			if (!MainActivity.isMainActivityRunning) {
				startActivity(new Intent(this, MainActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
			} else {
				finish();
			}

			break;

		case R.id.check:
			// Rerunning the lookup draws new random meanings for the same letters.
			matchingWord();
			break;

		}
	}

	@SuppressLint("ResourceAsColor")
	public Bitmap takeSnap() {
		View v = findViewById(R.id.layout);
		// The drawing cache is enabled only long enough to copy it into a bitmap; the copy is made
		// before the cache is turned off again.
		v.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		return bitmap;
	}

	private boolean saveBitmapForShare(Bitmap bitmap) {
		// The same fixed file name is overwritten on every share. createShareIntent rebuilds this
		// exact path, so the two paths must stay in sync.
		File imagePath = new File(Environment.getExternalStorageDirectory() + "/Shareimage.png");
		try {
			FileOutputStream fos = new FileOutputStream(imagePath);
			// The quality argument has no effect for lossless PNG. compress returns false when
			// encoding fails, which leads to the toast below.
			boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			// A failed compress and any caught exception both end at the toast and return false,
			// so onClick starts no share.
			if (saved) {
				return true;
			}
		}

		catch (Exception e) {
			Log.e("TAG for share", "Could not save " + imagePath, e);
		}
		Toast.makeText(this, "Could not save the image to share", Toast.LENGTH_SHORT).show();
		return false;
	}

	private Intent createShareIntent() {
		File sdCard = Environment.getExternalStorageDirectory();
		Log.d("TAG for sdcard", "" + sdCard);
		File sharedFile = new File(sdCard + "/Shareimage.png");
		Log.d("TAG for sdcard", "" + sharedFile);

		// The file URI lets the receiving app open the PNG written by saveBitmapForShare.
		Uri uri = Uri.fromFile(sharedFile);
		Log.d("TAG for sdcard", "" + uri);
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		// A generic image type lets any app that accepts images handle the share.
		shareIntent.setType("image/*");
		shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
		return shareIntent;
	}

	// Picks one random entry from the given meanings
	private String getDataForWord(String[] array) {

		// nextInt(length) returns 0 to length-1, so a three-entry array yields index 0, 1 or 2. An
		// empty letter array would throw, so each letter array needs at least one entry.
		Random ran = new Random();
		return array[ran.nextInt(array.length)];
	}

	public void BannerAdmob() {
		// The banner request is made right after setContentView, which must come first so that the
		// view can be found.
		AdView adView = findViewById(R.id.addView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	public void InterstitialAdmob() {
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		// The interstitial is shown as soon as it finishes loading, so it appears without any user
		// action.
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				// The isLoaded check makes sure show is called only on an ad that is ready.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}

		});
	}

}
