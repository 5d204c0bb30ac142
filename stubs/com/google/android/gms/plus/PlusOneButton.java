// Stand-in for the +1 button of Google's Play services, which no registry here serves. It shows as
// a red box with a white "+1", darker while pressed; a tap hands the listener an ACTION_VIEW intent
// for the URL that initialize last received. Size and annotation change nothing on the placeholder.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

public class PlusOneButton extends Button {

	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}

	private String url;
	private OnPlusOneClickListener listener;

	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
		setTextColor(Color.WHITE);
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(0xFF9E2A1C));
		background.addState(new int[0], new ColorDrawable(0xFFDD4B39));
		setBackground(background);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onPlusOneClick(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
			}
		});
	}

	public void initialize(String url, int activityRequestCode) {
		this.url = url;
	}

	public void setSize(int size) {}

	public void setAnnotation(int annotation) {}

	public void setOnPlusOneClickListener(OnPlusOneClickListener listener) {
		this.listener = listener;
	}
}
