/*
 * Redraws the horoscope widgets from the settings WidgetDialogActivity saved for each widget id,
 * and removes those settings when widgets are deleted. For each widget, onUpdate reads four
 * preference keys, each built from one of the dialog's prefixes plus the widget id. It then
 * rebuilds the widget's image, decan label and tap action and pushes them to the AppWidgetManager.
 * Widgets whose dialog never saved are left untouched, so the settings must be stored before an
 * update can draw them.
 */
package com.ixdalio.ellehoroscope;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import com.ixdalio.android.util.PreferencesUtil;

public class HoroAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);

        int N = appWidgetIds.length;
        SharedPreferences preferences = PreferencesUtil.getPreferences(context);
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            // Widgets with no saved image entry are not configured yet, so they are skipped and
            // left as they are.
            if (!preferences.contains( WidgetDialogActivity.PREFIX_PREFERENCES_IDRESOURCE + Integer.toString(appWidgetId))){
                continue;
            }
            // The contains check above ensures the image key exists, so this default is not
            // reached. The other three defaults apply only when their own keys are missing, e.g. a
            // missing decan reads as 1 and is shown as "2".
            int my_res_resource                 = preferences.getInt(WidgetDialogActivity.PREFIX_PREFERENCES_IDRESOURCE + Integer.toString(appWidgetId), com.ixdalio.ellehoroscopelib.R.drawable.aries_my_mini);
            int my_sign                         = preferences.getInt(WidgetDialogActivity.PREFIX_PREFERENCES_SIGN + Integer.toString(appWidgetId), 1);
            int my_decan                        = preferences.getInt(WidgetDialogActivity.PREFIX_PREFERENCES_DECAN + Integer.toString(appWidgetId), 1);
            int my_sex                          = preferences.getInt(WidgetDialogActivity.PREFIX_PREFERENCES_SEX + Integer.toString(appWidgetId), 1);

            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Using the widget id as the intent data makes each widget's intent distinct, so
            // PendingIntents that share request code 0 are not merged into one, and each widget
            // opens with its own extras.
            intent.setData(Uri.parse(Integer.toString(appWidgetId)));
            // The ordinals the dialog stored are passed on unchanged, so the launched activity
            // gets the same values the user chose.
            intent.putExtra("state_person_sign", my_sign);
            intent.putExtra("state_person_decan", my_decan);
            intent.putExtra("state_person_sex", my_sex);
            // FLAG_IMMUTABLE fixes the extras once the intent is handed over, and newer Android
            // levels reject a PendingIntent that has no mutability flag.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.appwidget_provider_layout);

            // The resource id saved by the dialog is decoded again on every update, because the
            // widget image is sent through RemoteViews as a bitmap.
            Bitmap b = BitmapFactory.decodeResource(context.getResources(), my_res_resource);
            views.setBitmap(R.id.image_widget, "setImageBitmap", b);
            // The stored decan is 0-based, so 0 is shown as "1".
            views.setTextViewText(R.id.decan_widget, Integer.toString(my_decan+1));

            views.setOnClickPendingIntent(R.id.image_widget, pendingIntent);
            // Tell the AppWidgetManager to perform an update on the current
            // app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Clears all four keys for each deleted widget, so a reused id starts unconfigured and
     * onUpdate skips it until the dialog saves again.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        SharedPreferences preferences = PreferencesUtil.getPreferences(context);
        for (int i = 0; i < appWidgetIds.length; i++) {
            SharedPreferences.Editor edit = preferences.edit()
                    .remove(WidgetDialogActivity.PREFIX_PREFERENCES_IDRESOURCE + Integer.toString(appWidgetIds[i]))
                    .remove(WidgetDialogActivity.PREFIX_PREFERENCES_DECAN + Integer.toString(appWidgetIds[i]))
                    .remove(WidgetDialogActivity.PREFIX_PREFERENCES_SIGN + Integer.toString(appWidgetIds[i]))
                    .remove(WidgetDialogActivity.PREFIX_PREFERENCES_SEX + Integer.toString(appWidgetIds[i]));
            // commit writes synchronously and returns false on failure, in which case the same
            // edit is queued with apply as a second attempt.
            if (!edit.commit()) {
                Log.e( "APPMAKER", "onDeleted: Editor not committed. Calling apply..." );
                edit.apply();
            }
        }
    }

}
