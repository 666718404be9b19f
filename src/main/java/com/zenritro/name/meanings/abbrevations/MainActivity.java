package com.zenritro.name.meanings.abbrevations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Takes a name and opens SecondActivity with its characters, one String each, as the "your" extra.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/** Read by SecondActivity's "next", which finishes back to this activity while it exists. */
	public static boolean isMainActivityRunning;

	EditText name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static, so SecondActivity can read it without holding a reference to this activity.
		isMainActivityRunning = true;
		setContentView(R.layout.activity_main);
		name = findViewById(R.id.name);
		findViewById(R.id.button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// split("") gives one String a character; an empty name gives one empty slot.
		startActivity(new Intent(this, SecondActivity.class).putExtra("your",
				name.getText().toString().split("")));
	}

	@Override
	protected void onDestroy() {
		// Once this is false, SecondActivity's next starts a new MainActivity instead of just
		// finishing.
		isMainActivityRunning = false;
		super.onDestroy();
	}
}
