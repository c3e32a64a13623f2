/*
 * Builds a fixed popup layout in code inside the constructor. A grey-bordered container holds a
 * coloured title bar with a logo and title, a weighted scroll area with the content rows, and a
 * bottom bar with two half-width buttons. Bitmaps come from app assets, and a failed load is
 * ignored, leaving that image empty. Labels and asset names come from the strings table set by the
 * static initializer. showUrl later replaces all content rows with a WebView, hides the title bar
 * and cancel button, and sets the static jsBridge; destroyWebView releases that WebView.
 */
package cn.jpush.android.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.android.cache.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public final class PopupView extends LinearLayout {

	/**
	 * Index roles: 0 logo, 1 main image and 4 and 5 dot assets; 3 and 6 headings; 2 and 7 button
	 * labels; 8 count suffix; 9 log prefix; 10 text encoding; 11 and 12 WebView interface names.
	 */
	private static final String[] strings;

	/**
	 * Static, so it is shared by every PopupView and replaced on each showUrl call, holding the
	 * context and data of the most recent view that loaded a page.
	 */
	public static cn.jpush.android.web.bridge.JsBridge jsBridge;

	private Context context;

	private LinearLayout container;

	private LinearLayout titleBar;

	ImageView logo;

	/**
	 * Both bitmaps stay null if their asset cannot be loaded; addDots checks only dotOff, and only
	 * before its first three dots.
	 */
	private Bitmap dotOff = null;

	private Bitmap dotOn = null;

	private TextView titleView;

	private ScrollView scrollView;

	private LinearLayout contentLayout;

	private TextView sectionTitle;

	private TextView infoLine1;

	private TextView infoLine2;

	private TextView infoLine3;

	private LinearLayout dotsLayout;

	/**
	 * Chosen at random once per view in the constructor, before addDots reads it.
	 */
	private int patternIndex = 0;

	/**
	 * Each pair sets the last two of five dots, with 0 for off and 1 for on, so {0, 1} gives off,
	 * off, off, off, on.
	 */
	int[][] patterns = { { 0, 0 }, { 1, 1 }, { 0, 1 } };

	private TextView subTitle;

	private TextView bodyText;

	private LinearLayout imageContainer;

	ImageView mainImage;

	private LinearLayout buttonBar;

	private Button cancelButton;

	private Button confirmButton;

	private PopupBase data;

	private int screenWidth;

	/**
	 * Scales the main image: at density 2.0 it is 440 by 600 pixels.
	 */
	private float density;

	private WebView webView;

	public PopupView(Context context, PopupBase data) {
		super(context, null);
		Logger.debug();

		this.context = context;
		this.data = data;

		screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
		density = this.context.getResources().getDisplayMetrics().density;

		// Both dot loads share one try, so if the first asset fails the second is not attempted
		// and both bitmaps stay null.
		try {
			InputStream dotOffIn = this.context.getAssets().open(strings[4]);
			dotOff = BitmapFactory.decodeStream(dotOffIn);
			dotOffIn.close();
			InputStream dotOnIn = this.context.getAssets().open(strings[5]);
			dotOn = BitmapFactory.decodeStream(dotOnIn);
			dotOnIn.close();
		} catch (IOException e) {
		}

		// Must run before addDots is called below, which indexes patterns with this value.
		patternIndex = new Random().nextInt(patterns.length);

		// The same params object sizes both this view and the container inside it.
		LayoutParams ffLp = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		setLayoutParams(ffLp);

		setOrientation(this.VERTICAL);
		setPadding(5, 5, 5, 5);

		container = new LinearLayout(this.context);
		container.setOrientation(container.VERTICAL);
		container.setGravity(Gravity.CENTER);
		container.setPadding(1, 1, 1, 1);
		// The 1 pixel padding over a grey background shows as a thin border around the bars
		// inside.
		container.setBackgroundColor(Color.rgb(117, 117, 117));

		addView(container, ffLp);

		// The bar is a fixed 75 pixels high and the logo is 72 by 72 pixels, neither scaled by
		// density.
		LinearLayout.LayoutParams tbLp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 75);

		titleBar = new LinearLayout(this.context);
		titleBar.setBackgroundColor(Color.rgb(0, 160, 200));
		titleBar.setPadding(5, 5, 5, 5);
		titleBar.setOrientation(titleBar.HORIZONTAL);
		titleBar.setGravity(Gravity.CENTER);

		container.addView(titleBar, tbLp);

		LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(72, 72);

		logo = new ImageView(this.context);
		logo.setScaleType(ScaleType.FIT_XY);

		try {
			InputStream logoIn = this.context.getAssets().open(strings[0]);
			Bitmap bitmap = BitmapFactory.decodeStream(logoIn);
			logoIn.close();
			if (bitmap != null) {
				logo.setImageBitmap(bitmap);
			}
		} catch (IOException e) {
		}

		titleBar.addView(logo, logoLp);

		LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		titleView = new TextView(this.context);
		titleView.setMaxEms(10);
		titleView.setMaxLines(1);
		titleView.setSingleLine(true);
		titleView.setTextColor(Color.BLACK);
		titleView.setPadding(15, 0, 0, 0);
		titleView.setTextSize(20f);

		titleBar.addView(titleView, tvLp);

		LinearLayout.LayoutParams svLp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		scrollView = new ScrollView(this.context);
		// Weight 1 lets the scroll area take the height left between the title bar and the button
		// bar.
		svLp.weight = 1;

		container.addView(scrollView, svLp);

		LinearLayout.LayoutParams clLp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		contentLayout = new LinearLayout(this.context);
		contentLayout.setOrientation(contentLayout.VERTICAL);

		scrollView.addView(contentLayout, clLp);

		LinearLayout.LayoutParams stbLp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// The 1 pixel top margin leaves a gap between stacked rows; the body text row uses the
		// same margin.
		stbLp.setMargins(0, 1, 0, 0);

		sectionTitle = new TextView(this.context);
		sectionTitle.setPadding(20, 5, 0, 5);
		sectionTitle.setBackgroundColor(Color.rgb(229, 229, 229));
		sectionTitle.setText(strings[3]);
		sectionTitle.setTextColor(Color.BLACK);
		sectionTitle.setTextSize(15);

		contentLayout.addView(sectionTitle, stbLp);

		LinearLayout.LayoutParams ilbLp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		ilbLp.setMargins(0, 1, 0, 0);

		LinearLayout infoBar = new LinearLayout(this.context);
		infoBar.setBackgroundColor(Color.rgb(247, 248, 249));
		infoBar.setGravity(Gravity.CENTER);

		contentLayout.addView(infoBar, ilbLp);

		LinearLayout.LayoutParams illLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		LinearLayout.LayoutParams blLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Weight 1 lets the info column take the spare width, which pushes the dots column to the
		// right edge.
		blLp.weight = 1;

		LinearLayout infoLayout = new LinearLayout(this.context);
		infoLayout.setOrientation(infoLayout.VERTICAL);

		infoBar.addView(infoLayout, blLp);

		infoLine1 = new TextView(this.context);
		infoLine1.setPadding(20, 10, 5, 5);
		infoLine1.setTextColor(Color.BLACK);
		infoLine1.setTextSize(12);

		infoLayout.addView(infoLine1, illLp);

		infoLine2 = new TextView(this.context);
		infoLine2.setPadding(20, 5, 5, 5);
		infoLine2.setTextColor(Color.BLACK);
		infoLine2.setTextSize(12);

		infoLayout.addView(infoLine2, illLp);

		infoLine3 = new TextView(this.context);
		infoLine3.setPadding(20, 5, 5, 10);
		infoLine3.setTextColor(Color.BLACK);
		infoLine3.setTextSize(12);

		infoLayout.addView(infoLine3, illLp);

		LinearLayout.LayoutParams dotbarLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		blLp.weight = 1;

		dotsLayout = new LinearLayout(this.context);
		dotsLayout.setOrientation(dotsLayout.VERTICAL);
		dotsLayout.setGravity(Gravity.CENTER);
		// The 100 pixel right padding keeps the dots and count away from the edge.
		dotsLayout.setPadding(0, 0, 100, 0);

		infoBar.addView(dotsLayout, dotbarLp);
		// The row and count are added inside dotsLayout, which is vertical, so the count appears
		// below the dots.
		addDots(dotsLayout);

		subTitle = new TextView(this.context);
		subTitle.setBackgroundColor(Color.rgb(229, 229, 229));
		subTitle.setTextSize(15);
		subTitle.setPadding(20, 5, 5, 5);
		subTitle.setTextColor(Color.BLACK);
		subTitle.setText(strings[6]);

		contentLayout.addView(subTitle, stbLp);

		LinearLayout.LayoutParams bodyTextLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LayoutParams imageContainerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		bodyTextLp.setMargins(0, 1, 0, 0);

		bodyText = new TextView(this.context);
		bodyText.setBackgroundColor(Color.rgb(247, 248, 249));
		bodyText.setTextSize(12);
		bodyText.setPadding(20, 20, 20, 20);
		bodyText.setTextColor(Color.BLACK);

		contentLayout.addView(bodyText, bodyTextLp);

		imageContainer = new LinearLayout(this.context);
		imageContainer.setOrientation(imageContainer.VERTICAL);
		imageContainer.setGravity(Gravity.CENTER);
		imageContainer.setPadding(0, 20, 0, 0);

		contentLayout.addView(imageContainer, imageContainerLp);

		LayoutParams mainImageLp = new LinearLayout.LayoutParams((int) (220 * density), (int) (300 * density));

		mainImage = new ImageView(this.context);
		mainImage.setScaleType(ScaleType.FIT_XY);

		try {
			InputStream mainImageIn = this.context.getAssets().open(strings[1]);
			Bitmap bitmap = BitmapFactory.decodeStream(mainImageIn);
			mainImageIn.close();
			if (bitmap != null) {
				mainImage.setImageBitmap(bitmap);
			}
		} catch (IOException e) {
		}

		imageContainer.addView(mainImage, mainImageLp);

		LinearLayout.LayoutParams fwbarLp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		buttonBar = new LinearLayout(this.context);
		buttonBar.setBackgroundColor(Color.rgb(0, 160, 200));
		buttonBar.setPadding(5, 5, 5, 5);
		buttonBar.setOrientation(buttonBar.HORIZONTAL);
		buttonBar.setGravity(Gravity.CENTER);

		container.addView(buttonBar, fwbarLp);

		// Each button is half the screen width in pixels, so the two together span the width
		// before the bar's padding.
		LinearLayout.LayoutParams obparams = new LinearLayout.LayoutParams(screenWidth / 2, LayoutParams.WRAP_CONTENT);

		cancelButton = new Button(this.context);
		cancelButton.setText(strings[2]);
		buttonBar.addView(cancelButton, obparams);

		confirmButton = new Button(this.context);
		confirmButton.setText(strings[7]);
		buttonBar.addView(confirmButton, obparams);
	}

	/**
	 * Adds a horizontal row to bar: three off dots, but only when dotOff loaded, then two dots set
	 * by the chosen pattern. A text view with a random number and a suffix follows the row.
	 */
	private void addDots(LinearLayout bar) {
		LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		LinearLayout dotbar = new LinearLayout(context);
		dotbar.setOrientation(dotbar.HORIZONTAL);
		dotbar.setGravity(Gravity.CENTER);

		bar.addView(dotbar, dotParams);

		if (dotOff != null) {
			for (int i = 0; i < 3; i++) {
				ImageView dot = new ImageView(context);
				dot.setImageBitmap(dotOff);
				dotbar.addView(dot, dotParams);
			}
		}

		int[] pattern = patterns[patternIndex];
		if (pattern.length == 2) {
			ImageView dot = new ImageView(context);
			// This pair is added even when the bitmaps are null, so those dots show no image.
			dot.setImageBitmap((pattern[0] == 0) ? dotOff : dotOn);
			dotbar.addView(dot, dotParams);

			ImageView dot2 = new ImageView(context);
			dot2.setImageBitmap((pattern[1] == 0) ? dotOff : dotOn);
			dotbar.addView(dot2, dotParams);
		} else {
			for (int i = 0; i < 2; i++) {
				ImageView dot = new ImageView(context);
				dot.setImageBitmap(dotOn);
				dotbar.addView(dot, dotParams);
			}
		}

		Random random = new Random();
		TextView numTv = new TextView(context);
		numTv.setPadding(10, 5, 5, 5);
		numTv.setTextSize(15);
		// nextInt(2000) gives 0 to 1999, so the number shown is 200 to 2199, and each view draws a
		// fresh value.
		numTv.setText(String.valueOf(random.nextInt(2000) + 200) + strings[8]);
		bar.addView(numTv, dotParams);

	}

	/**
	 * Does nothing until showUrl has created a WebView; the field still refers to the destroyed
	 * view afterwards.
	 */
	public final void destroyWebView() {
		if (webView != null) {
			webView.destroy();
		}
	}

	/**
	 * Replaces any earlier listener on the confirm button.
	 */
	public final void setConfirmListener(View.OnClickListener onClickListener) {
		if (confirmButton != null) {
			confirmButton.setOnClickListener(onClickListener);
		}
	}

	@SuppressLint(value = "NewApi")
	public final void showUrl(String url, boolean isReady, boolean hasSDCard) {
		new StringBuilder(strings[9]).append(url).toString();
		Logger.debug();

		if (contentLayout != null) {

			titleBar.setVisibility(View.GONE);
			contentLayout.removeAllViews();

			LayoutParams webViewLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			webViewLp.weight = 1;

			webView = new WebView(context);
			// Clearing the cache and using LOAD_NO_CACHE together make each load fetch the page
			// rather than use a stored copy.
			webView.clearCache(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDefaultTextEncodingName(strings[10]);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

			// Assigned before loadUrl, and it replaces any bridge set by another PopupView.
			jsBridge = new cn.jpush.android.web.bridge.JsBridge(context, data);
			webView.removeJavascriptInterface(strings[11]);
			webView.setWebChromeClient(new cn.jpush.android.web.bridge.JsChromeClient(strings[12], cn.jpush.android.web.bridge.JsInterface.class));

			webView.loadUrl(url);
			webView.requestFocus();

			contentLayout.addView(webView, webViewLp);
			cancelButton.setVisibility(View.GONE);
			confirmButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Instance field initializers run before the constructor body regardless of where they appear,
	 * so this handler exists before any child view is built.
	 */
	Handler handler = new PopupViewHandler(this);

	Bitmap bitmapFirst;

	Bitmap bitmapSecond;

	static {
		// Fills the 13-slot table the same way: the default first pass writes slot 0, and each
		// case k writes slot k+1, until case 11 writes slot 12 and ends the loop.
		String[] decoded = new String[13];
		int i = 0;
		String part1 = "";
		int part2 = -1;
		int decrypt = 1;
		while (decrypt >= 0) {
			char[] decryptees = part1.toCharArray();
			int decryptSize = decryptees.length;
			int def = 0;
			// XOR each character with a repeating five-value key
			do {
				char decryptee = decryptees[def];
				decryptees[def] = (char) (decryptee ^ (def % 5 != 0 ? def % 5 != 1 ? def % 5 != 2 ? def % 5 != 3 ? 101 : 'x' : 'K' : 'P' : '!'));
				def = def + 1;
			} while (def < decryptSize);

			String value = new String(decryptees).intern();

			switch (part2) {
			case 0:
				decoded[i] = value;

				i = 2;
				part1 = "";
				part2 = 1;
				break;
			case 1:
				decoded[i] = value;

				i = 3;
				part1 = "";
				part2 = 2;
				break;
			case 2:
				decoded[i] = value;

				i = 4;
				part1 = "";
				part2 = 3;
				break;
			case 3:
				decoded[i] = value;

				i = 5;
				part1 = "";
				part2 = 4;
				break;
			case 4:
				decoded[i] = value;

				i = 6;
				part1 = "";
				part2 = 5;
				break;
			case 5:
				decoded[i] = value;

				i = 7;
				part1 = "";
				part2 = 6;
				break;
			case 6:
				decoded[i] = value;

				i = 8;
				part1 = "";
				part2 = 7;
				break;
			case 7:
				decoded[i] = value;

				i = 9;
				part1 = "";
				part2 = 8;
				break;
			case 8:
				decoded[i] = value;

				i = 10;
				part1 = "";
				part2 = 9;
				break;
			case 9:
				decoded[i] = value;

				i = 11;
				part1 = "";
				part2 = 10;
				break;
			case 10:
				decoded[i] = value;

				i = 12;
				part1 = "";
				part2 = 11;
				break;
			case 11:
				decoded[i] = value;
				decrypt = -1;
				break;
			default:
				decoded[i] = value;

				i = 1;
				part1 = "";
				part2 = 0;
				break;
			}
		}
		strings = decoded;
		// Class loading leaves the bridge null until the first showUrl call assigns one.
		jsBridge = null;
	}

}
