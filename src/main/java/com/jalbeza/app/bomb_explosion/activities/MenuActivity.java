/*
 * Settings screen for the bomb effect. The user picks a bomb and a background source, each stored
 * in Preferences as an index into its list, and the start button opens BombExplosionActivity. The
 * background is either a color chosen in a picker dialog or a gallery image copied into a JPEG
 * file whose path is stored. The transparent-screen checkbox hides the background row. Unchecking
 * it needs WRITE_EXTERNAL_STORAGE first, except on API levels above S_V2. Back goes through the ad
 * manager's interstitial before finishing.
 */
package com.jalbeza.app.bomb_explosion.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.tellato.android.ads.ActionAdListener;
import com.tellato.android.crosspromo.AdLocations;
import com.tellato.android.crosspromo.DownloadAdsRx;
import com.jalbeza.app.bomb_explosion.Const;
import com.jalbeza.app.bomb_explosion.Element;
import com.jalbeza.app.bomb_explosion.R;
import com.jalbeza.app.bomb_explosion.ViewAdapter;
import com.jalbeza.app.bomb_explosion.databinding.ActivityMenuBinding;
import com.jalbeza.app.bomb_explosion.helpers.Preferences;
import com.jalbeza.app.bomb_explosion.helpers.StorageHelper;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MenuActivity extends BaseActivity implements Const {
	ActivityMenuBinding activityMenuBinding;

	private Context mContext;

	/**
	 * Distinct request codes let onRequestPermissionsResult tell the camera request from the
	 * storage request.
	 */
	private final int REQUEST_CODE_CAMERA_PERMISSIONS = 123;
	private final int REQUEST_CODE_WRITE_PERMISSIONS = 124;


	/**
	 * Order matters: the stored number_bomb value is an index into this list, so 0 is Bomb 1 and 7
	 * is Grenade 2.
	 */
	private List<Element> listBombs = new ArrayList<>();
	/**
	 * Index 0 means a picked color and 1 a gallery image; the switch in changeBackground depends
	 * on this order.
	 */
	private List<Element> listBackgrounds = new ArrayList<>();

	/**
	 * Runs once from onCreate. Calling it again would append the same entries a second time.
	 */
	private void init() {
		//fill list boom			
		listBombs.add(new Element(R.drawable.icon_bomb01, "Bomb 1"));
		listBombs.add(new Element(R.drawable.icon_bomb02, "Bomb 2"));
		listBombs.add(new Element(R.drawable.icon_bomb03, "Bomb 3"));
		listBombs.add(new Element(R.drawable.icon_bomb04, "Bomb 4"));
		listBombs.add(new Element(R.drawable.icon_bomb05, "Bomb 5"));
		listBombs.add(new Element(R.drawable.icon_bomb06, "Bomb 6"));
		listBombs.add(new Element(R.drawable.icon_grenade01, "Grenade 1"));
		listBombs.add(new Element(R.drawable.icon_grenade02, "Grenade 2"));

		//fill list background
		listBackgrounds.add(new Element(R.drawable.icon_color, "Choose color"));
		listBackgrounds.add(new Element(R.drawable.icon_gallery, "Gallery"));
	}

	/**
	 * Requests CAMERA only when it is not yet granted. The answer arrives in
	 * onRequestPermissionsResult under REQUEST_CODE_CAMERA_PERMISSIONS.
	 */
	private void initCameraPermision() {
		if (checkSelfPermission(android.Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{android.Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSIONS);
		}
	}

	private void loadPreferences() {
		// A missing value gives index 0, which is Bomb 1. Any stored index must lie within
		// listBombs, since get is called on it directly.
		int numberBomb = Preferences.getInteger(mContext, "number_bomb", 0);
		activityMenuBinding.imageViewTypeOfBombItem.setBackgroundResource(listBombs.get(numberBomb).getIconResource());
		activityMenuBinding.textViewTypeOfBombItem.setText(listBombs.get(numberBomb).getStringName());

		// Same lookup for the background. Only 0 and 1 are valid indexes here, because
		// listBackgrounds has two entries.
		int numberBackground = Preferences.getInteger(mContext, "number_background", 0);
		activityMenuBinding.imageViewBackgroundItem.setBackgroundResource(listBackgrounds.get(numberBackground).getIconResource());
		activityMenuBinding.textViewBackgroundItem.setText(listBackgrounds.get(numberBackground).getStringName());

		// The box defaults to checked when nothing is stored. Checked hides the row with
		// INVISIBLE, which keeps its space, and draws the label in black with alpha 0x50, about
		// 31% opaque (80 of 255).
		activityMenuBinding.checkBoxTransparentBackground.setChecked(Preferences.getBoolean(mContext, "is_transparent_screen", true));
		if (activityMenuBinding.checkBoxTransparentBackground.isChecked()) {
			activityMenuBinding.textViewBackground.setTextColor(Color.parseColor("#50000000"));
			activityMenuBinding.layoutBackground.setVisibility(View.INVISIBLE);
		} else {
			activityMenuBinding.textViewBackground.setTextColor(Color.parseColor("#000000"));
			activityMenuBinding.layoutBackground.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the dialog before looking up its views, then seeds the picker with initColor. OK only
	 * dismisses, because every color change already goes straight to l.
	 */
	private void pickColor(int initColor, final ColorPicker.OnColorChangedListener l) {
		LayoutInflater inflater = getLayoutInflater();
		View viewMenu = inflater.inflate(R.layout.color_picker_layout, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.title_activity_color_picker));
		builder.setView(viewMenu);
		AlertDialog dialogDetails = builder.create();
		dialogDetails.show();

		Button buttonOkColor = viewMenu.findViewById(R.id.buttonOkColor);
		buttonOkColor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogDetails.dismiss();
			}
		});

		ColorPicker picker = viewMenu.findViewById(R.id.picker);
		// The old center shows the starting color beside the current one.
		picker.setOldCenterColor(initColor);
		picker.setColor(initColor);
		picker.setOnColorChangedListener(l);
		SaturationBar saturationBar = viewMenu.findViewById(R.id.saturationbar);
		// Attaching the bars lets them adjust the color of this picker.
		picker.addSaturationBar(saturationBar);
		SVBar svBar = viewMenu.findViewById(R.id.svbar);
		picker.addSVBar(svBar);

	}

	/**
	 * Called from onCreate and again after the camera permission is granted; the second call
	 * simply replaces the listener with an equal one.
	 */
	private void setButtonStartListener() {
		activityMenuBinding.buttonStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, BombExplosionActivity.class);
				startActivity(intent);
			}
		});
	}

	void changeBackground() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		ViewAdapter viewAdapter = new ViewAdapter(mContext, listBackgrounds);
		// Passing -1 preselects no item. A pick closes the dialog, stores the index and updates
		// the row before acting on the chosen source.
		builder.setSingleChoiceItems(viewAdapter, -1, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Preferences.putInteger(mContext, "number_background", which);
				activityMenuBinding.imageViewBackgroundItem.setBackgroundResource(listBackgrounds.get(which).getIconResource());
				activityMenuBinding.textViewBackgroundItem.setText(listBackgrounds.get(which).getStringName());

				switch (which) {
					// The stored color, or black if none is stored, seeds the picker. Each change
					// is saved at once, so the dialog keeps the last color however it is closed.
					case 0:
						int currentColor = Preferences.getInteger(mContext, "background_color", Color.BLACK);
						pickColor(currentColor, new ColorPicker.OnColorChangedListener() {

							@Override
							public void onColorChanged(int color) {
								Preferences.putInteger(mContext, "background_color", color);
							}
						});
						break;
					case 1:
						// An ACTION_OPEN_DOCUMENT request with a read grant, whose result returns
						// to onActivityResult under SELECT_PHOTO from Const.
						Intent intent = new Intent();
						intent.setType("image/*");
						intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
						intent.addCategory(Intent.CATEGORY_OPENABLE);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivityForResult(intent, SELECT_PHOTO);
						break;
					default:
						break;
				}
			}
		});

		builder.create().show();
	}

	/**
	 * Same dialog pattern as changeBackground, but it only stores the bomb index and updates its
	 * row.
	 */
	void changeBoomb() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		ViewAdapter viewAdapter = new ViewAdapter(mContext, listBombs);
		builder.setSingleChoiceItems(viewAdapter, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Preferences.putInteger(mContext, "number_bomb", which);
				activityMenuBinding.imageViewTypeOfBombItem.setBackgroundResource(listBombs.get(which).getIconResource());
				activityMenuBinding.textViewTypeOfBombItem.setText(listBombs.get(which).getStringName());
			}
		});

		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result of the ACTION_OPEN_DOCUMENT picker (SELECT_PHOTO) is handled here.
		if (resultCode == Activity.RESULT_OK) {
			// Any other request code, or a result other than RESULT_OK, is ignored. A null data
			// intent ends the handling with no toast.
			if (requestCode == SELECT_PHOTO) {
				// The URI of the selected document is returned as the intent's data.
				Uri uri = null;
				if (data != null) {
					uri = data.getData();

					// Keeps only the read and write bits of the returned flags; these are the
					// modes passed to takePersistableUriPermission below.
					int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION
							| Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

					try {
						// First tries read plus persistable. If that combination throws
						// IllegalArgumentException, it retries with read only. A SecurityException
						// is only logged.
						grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
					} catch (IllegalArgumentException e) {
						Log.e("Error", e.getMessage(), e);
						grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
					} catch (SecurityException e) {
						Log.e("Error", e.getMessage(), e);
					}

					getContentResolver().takePersistableUriPermission(uri, takeFlags);

					if (uri != null) {
						// get image bitmap
						Bitmap bitmap = null;
						try {
							// Decodes the full image. An IOException leaves bitmap null, which
							// leads to the failure toast.
							bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
						} catch (IOException e) {
							Log.e("Error", e.getMessage(), e);
						}

						if (bitmap != null) {
							// put in file
							ByteArrayOutputStream os = new ByteArrayOutputStream();
							// Recompressed as JPEG at quality 90 into memory, then written to the
							// file StorageHelper.getFile returns for a name built from the current
							// time in the yyyyMMdd_HHmmss pattern.
							bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
							SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
							Date now = new Date();
							File file = StorageHelper.getFile(this, sdf.format(now));
							// Try-with-resources closes the stream in every case. The path is
							// stored only after the write succeeds, so a failed write keeps any
							// earlier background_gallery_path.
							try (FileOutputStream fos = new FileOutputStream(file)) {
								fos.write(os.toByteArray());

								// set background from file name
								Preferences.putString(mContext, "background_gallery_path", file.getAbsolutePath());
							} catch (IOException e) {
								Log.e("Error", e.getMessage(), e);
								Toast.makeText(this, getString(R.string.failed_to_read_photo), Toast.LENGTH_LONG).show();
							}
							// Recycled whether or not the write succeeded; the bitmap is not used
							// after this point.
							bitmap.recycle();
						} else {
							Toast.makeText(this, getString(R.string.failed_to_read_photo), Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(this, getString(R.string.failed_to_read_photo), Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// finish runs only from startAction, so leaving the screen waits until the ad manager
		// calls it.
		adsManager.showInterstitial(MenuActivity.this, new ActionAdListener() {
			@Override
			public void startAction() {
				finish();
			}
		});
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activityMenuBinding = ActivityMenuBinding.inflate(getLayoutInflater());
		setContentView(activityMenuBinding.getRoot());

		mContext = MenuActivity.this;

		// init must come before loadPreferences, which indexes the lists that init fills.
		init();
		loadPreferences();

		activityMenuBinding.layoutTypeOfBomb.setOnClickListener(v -> changeBoomb());

		activityMenuBinding.layoutBackground.setOnClickListener(v -> changeBackground());

		// Fills the free-apps list through DownloadAdsRx with the wallpaper-settings location,
		// without keeping the instance.
		new DownloadAdsRx(activityMenuBinding.listViewFreeApps, MenuActivity.this, AdLocations.wallapaper_settings);

		enableAdmob(activityMenuBinding.layoutBannerContainer);

		// Asked on every create. The start listener is set at the end of onCreate whatever the
		// answer.
		initCameraPermision();

		activityMenuBinding.checkBoxTransparentBackground.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// The value is saved before any permission request. A later denial re-checks the
				// box, which runs this listener again and stores true.
				Preferences.putBoolean(mContext, "is_transparent_screen", isChecked);
				if (isChecked) {
					activityMenuBinding.textViewBackground.setTextColor(Color.parseColor("#50000000"));
					activityMenuBinding.layoutBackground.setVisibility(View.INVISIBLE);
				} else {
					// Above S_V2 the row is shown with no storage check. Otherwise, without
					// WRITE_EXTERNAL_STORAGE, a request is made and the row appears only from
					// onRequestPermissionsResult.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
						activityMenuBinding.textViewBackground.setTextColor(Color.parseColor("#000000"));
						activityMenuBinding.layoutBackground.setVisibility(View.VISIBLE);
					} else {
						if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
								!= PackageManager.PERMISSION_GRANTED) {
							requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_PERMISSIONS);
						} else {
							activityMenuBinding.textViewBackground.setTextColor(Color.parseColor("#000000"));
							activityMenuBinding.layoutBackground.setVisibility(View.VISIBLE);
						}
					}

				}
			}
		});

		setButtonStartListener();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CODE_CAMERA_PERMISSIONS:
				// An empty grantResults counts as a denial. A grant only sets the start listener
				// again; a denial shows a toast.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					setButtonStartListener();
				} else {
					Toast.makeText(this, "Cannot use Camera without permission.", Toast.LENGTH_SHORT).show();
				}
				break;
			case REQUEST_CODE_WRITE_PERMISSIONS:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					activityMenuBinding.textViewBackground.setTextColor(Color.parseColor("#000000"));
					activityMenuBinding.layoutBackground.setVisibility(View.VISIBLE);
				} else {
					Toast.makeText(this, "Cannot use gallery without permission.", Toast.LENGTH_SHORT).show();
					// Re-checking the box runs its listener, which stores true and hides the row
					// again.
					activityMenuBinding.checkBoxTransparentBackground.setChecked(true);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}
}
