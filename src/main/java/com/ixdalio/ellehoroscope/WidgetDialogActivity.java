/*
 * Configuration screen shown when a horoscope widget is placed: the user picks a sign, decan and
 * sex, and the OK button draws the widget, stores the choice and returns the widget id. The result
 * starts as cancelled, so leaving without pressing OK lets the host discard the widget. The
 * preference keys written here are the ones HoroAppWidgetProvider reads on later updates and
 * removes on delete, so both classes must keep the prefixes in step.
 */
package com.ixdalio.ellehoroscope;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;

import com.ixdalio.android.util.PreferencesUtil;
import com.ixdalio.android.util.ViewUtil;
import com.ixdalio.ellehoroscopelib.database.Person;
import com.ixdalio.ellehoroscopelib.widget.ButtonSex;
import com.ixdalio.ellehoroscopelib.widget.RadioGroupDecan;
import com.ixdalio.ellehoroscopelib.widget.SpinnerAstrologicalSign;

public class WidgetDialogActivity extends Activity {

    /**
     * Each prefix is joined with the widget id, so widget 42 gets the key "my-decan-42".
     * HoroAppWidgetProvider reads and removes the same keys.
     */
    public static final String PREFIX_PREFERENCES = "my-wdg-";
    public static final String PREFIX_PREFERENCES_DECAN = "my-decan-";
    /**
     * Unlike the prefixes that end in a dash, this one and the sex prefix have no separator, so
     * widget 42 gets the key "my-sign-widget42".
     */
    public static final String PREFIX_PREFERENCES_SIGN = "my-sign-widget";
    public static final String PREFIX_PREFERENCES_SEX = "my-sex-widget";
    public static final String PREFIX_PREFERENCES_IDRESOURCE = "my-res-";
    public static final String DEFAULT_WIDGET_DATA = "myhoroscope://horoscope/default/aries/1/0";
    /**
     * The app widget id
     */
    private int mAppWidgetId;
    private SpinnerAstrologicalSign spinnerAstrologicalSign;
    RadioGroupDecan radioGroupDecan;
    ButtonSex buttonSex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set result to cancelled. We do this so that if the user taps the back
        // key the result will already be set to cancelled. If the user proceeds
        // to create an app widget this result will be overwritten below.
        setResult(RESULT_CANCELED);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the extras lack the id, the field becomes INVALID_APPWIDGET_ID. If there are no
            // extras at all, it keeps its default of 0.
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);

        }

        setTitle(getString(com.ixdalio.ellehoroscopelib.R.string.dialog_change_sign_title));
        ViewUtil.setDecorFitsSystemWindowsAndBars( getWindow() );

        setContentView(com.ixdalio.ellehoroscopelib.R.layout.change_sign_dialog);
        ViewUtil.applyWindowInsets(findViewById( com.ixdalio.ellehoroscopelib.R.id.root ));

        buttonSex = findViewById(com.ixdalio.ellehoroscopelib.R.id.buttonSex);
        radioGroupDecan = findViewById(com.ixdalio.ellehoroscopelib.R.id.radioGroupDecan);

        spinnerAstrologicalSign = findViewById(com.ixdalio.ellehoroscopelib.R.id.spinnerChooseSign);
        // The spinner starts with the female image set, and the sex button's callback below swaps
        // the set whenever the sex changes.
        spinnerAstrologicalSign.setImageForSex(Person.Sex.FEMALE);

        buttonSex.setOnSexButtonClicked(new ButtonSex.OnSexButtonClicked(){
            @Override
            public void sexChanged(Person.Sex newSex) {
                spinnerAstrologicalSign.setImageForSex(newSex);
            }
        });

        Button buttonOK = findViewById(com.ixdalio.ellehoroscopelib.R.id.OKButton);
        buttonOK.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three values are read when OK is clicked, so the widget reflects the final
                // state of the controls.
                Person.AstrologicalSign sign = spinnerAstrologicalSign.getSign();
                Person.AstrologicalDecan decan = radioGroupDecan.getDecan();
                Person.Sex sex = buttonSex.getSex();
                AppWidgetManager appWidgetManager = AppWidgetManager
                        .getInstance(v.getContext());

                RemoteViews views = new RemoteViews(getPackageName(),
                        R.layout.appwidget_provider_layout);

                Bitmap bmp = spinnerAstrologicalSign.getImageForSignAndSex(sign, sex);
                views.setBitmap(R.id.image_widget, "setImageBitmap", bmp);
                // The decan ordinal is 0-based, so FIRST, ordinal 0, is shown as "1".
                views.setTextViewText(R.id.decan_widget, Integer.toString((decan.ordinal()+1)));
                Intent intent = getPackageManager()
                        .getLaunchIntentForPackage(getPackageName());
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Uses the same per-widget data as HoroAppWidgetProvider, which keeps each
                // widget's PendingIntent separate despite the shared request code 0.
                intent.setData(Uri.parse(Integer.toString(mAppWidgetId)));
                intent.putExtra("state_person_sign", sign.ordinal());
                intent.putExtra("state_person_decan", decan.ordinal());
                intent.putExtra("state_person_sex", sex.ordinal());
                PendingIntent pendingIntent;
                // From level S a mutability flag is required. Earlier levels get 0, which leaves
                // the intent mutable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(WidgetDialogActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(WidgetDialogActivity.this, 0, intent, 0);
                }

                SharedPreferences preferences = PreferencesUtil.getPreferences(WidgetDialogActivity.this);
                // Stores ordinals and the drawable id rather than the bitmap, so
                // HoroAppWidgetProvider can rebuild the same view. The image key is the one it
                // checks to decide whether a widget is configured.
                SharedPreferences.Editor edit = preferences.edit()
                        .putInt(PREFIX_PREFERENCES_DECAN + Integer.toString(mAppWidgetId),
                                decan.ordinal())
                        .putInt(PREFIX_PREFERENCES_IDRESOURCE + Integer.toString(mAppWidgetId),
                                spinnerAstrologicalSign.getResourceIDForSignAndSex(sign, sex))
                        .putInt(PREFIX_PREFERENCES_SIGN + Integer.toString(mAppWidgetId),
                                sign.ordinal())
                        .putInt(PREFIX_PREFERENCES_SEX + Integer.toString(mAppWidgetId),
                                sex.ordinal());
                // Commit runs first so the keys are stored before the update below. If it fails,
                // apply queues the write to run asynchronously.
                if (!edit.commit()) {
                    Log.e( "APPMAKER", "onCreate: Editor not committed. Calling apply..." );
                    edit.apply();
                }
                views.setOnClickPendingIntent(R.id.image_widget, pendingIntent);

                // Draws right away, because the system does not run the provider's update for a
                // widget that is being set up by a configuration activity.
                appWidgetManager.updateAppWidget(mAppWidgetId, views);
                Intent resultValue = new Intent();
                // Returning the same id with RESULT_OK tells the host that the widget is
                // configured and may be kept.
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                setResult(RESULT_OK, resultValue);
                finish();
            }
        } );
    }

}
