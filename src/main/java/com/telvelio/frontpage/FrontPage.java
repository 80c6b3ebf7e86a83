/*
 * Builds the app's home screen. Online, it fetches promo data in the background, fills two promo
 * tiles (image, text, store package) from the server's reply, loads an interstitial ad and shows
 * the device name. Offline, it shows a non-cancelable dialog instead. onCreate and onResume repeat
 * the same online/offline branch, so each resume fetches the data again and rebinds the click
 * handlers. Tapping a tile first fires a click-count request carrying the device's ANDROID_ID and
 * the tile's package, then opens that package in the store.
 */
package com.telvelio.frontpage;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.software.update.android.phone.update.systemupdate.software.update.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class FrontPage extends AppCompatActivity {


    /**
     * Holds the activity itself so helpers such as isNetworkAvailable can reach system services
     * without taking a Context argument.
     */
    final Context context = this;
    ImageView monitorImage, myImage, circleBg;

    TextView monitorText, model, myApps;
    InterstitialAd interstitialAd;
    PulsatorLayout pulsator;
    NiftyDialogBuilder offlineDialog;

    /**
     * Store package names of the two tiles, plus the share value. They stay "" (shareValue stays
     * null) until AdLoadTask.onPostExecute copies the server's values in, so a tile tapped before
     * that opens a store link with an empty id.
     */
    String marketPackage = "", wifiPackage = "", shareValue;
    private int permissionRequestCode = 7;


    /**
     * Reads line by line and joins the lines with no separator, so line breaks in the reply are
     * dropped: "a;b\nc" comes back as "a;bc". The reader uses the platform default charset, and
     * the stream is closed once its end is reached.
     */
    public static String readStream(InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String read;
        String result = "";
        while ((read = reader.readLine()) != null) {
            result = result + read;
        }
        stream.close();
        return result;
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace, and leaves every other
     * character as it is: "acme phone" gives "Acme Phone". "1plus" gives "1Plus" because the flag
     * stays set until a letter is seen. Null or empty input is returned unchanged.
     */
    private static String capitalizeWords(String str) {
        if (!TextUtils.isEmpty(str)) {
            final char[] arr = str.toCharArray();
            boolean capitalizeNext = true;
            final StringBuilder phrase = new StringBuilder();
            for (final char c : arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                    continue;
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase.append(c);
            }
            str = phrase.toString();
        }
        return str;
    }

    /**
     * Returns true only when a running process named after this app's package has foreground
     * importance, and false when the process list is null. The exit dialog uses it so the
     * interstitial is not shown while the app is in the background.
     */
    private boolean isAppInForeground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService
                (Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> runningProcesses = am
                .getRunningAppProcesses();
        if (runningProcesses != null) {
            String packg = context.getPackageName();
            for (android.app.ActivityManager.RunningAppProcessInfo runningProcess : runningProcesses) {
                if (runningProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (runningProcess.processName.equals(packg)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Avoids repeating the maker when the model already starts with it. Maker "acme" with model
     * "acme X1" gives "Acme X1"; maker "acme" with model "Z5" gives "Acme Z5". The prefix test is
     * case-sensitive, and in the second case only the maker part is capitalized.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    // one offline dialog a screen: onCreate and onResume both show it
    private NiftyDialogBuilder offlineDialog() {
        if (offlineDialog == null) {
            offlineDialog = NiftyDialogBuilder.getInstance(FrontPage.this);
        }
        return offlineDialog;
    }

    /**
     * A network that is still connecting counts as available; with no active network the result is
     * false.
     */
    private Boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        Log.e("onBack", "inside Back");
        // Replaces the default back behaviour: nothing is finished here. Instead a non-cancelable
        // exit dialog is shown, and its two buttons decide what happens.
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(FrontPage.this);
        Effectstype dialogType = Effectstype.SlideBottom;
        dialog.setCancelable(false);
        dialog.isCancelableOnTouchOutside(false)
                .withTitle(null)
                .withMessage(null)
                .withEffect(dialogType)
                .setCustomView(R.layout.exit_screen_layout, FrontPage.this)
                .show();

        Button cancel_Button = dialog.findViewById(R.id.app_cancel);
        Button ok_Button = dialog.findViewById(R.id.app_exit);
        ImageView image_star = dialog.findViewById(R.id.rate_star);
        cancel_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial only exists when the activity was created online
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // With a loaded ad the activity is not finished here; onAdClosed does that
                    // after starting Ad_Activity. If the app is not in the foreground, the tap
                    // does nothing and the dialog stays open.
                    if (isAppInForeground(FrontPage.this)) {
                        interstitialAd.show();
                    }
                } else {
                    // Without a loaded ad the exit goes straight through: the dialog closes, then
                    // the activity finishes.
                    dialog.dismiss();
                    finish();
                }
            }
        });

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front1);
        monitorImage = findViewById(R.id.monitor_image);
        monitorText = findViewById(R.id.monitor_text);
        myImage = findViewById(R.id.my_image);
        myApps = findViewById(R.id.my_apps);
        circleBg = findViewById(R.id.circle_bg);
        model = findViewById(R.id.model);
        // Offline, the screen gets only the dialog: no promo fetch, ad, pulsator or click handlers
        // are set up here, so interstitialAd stays null. onResume, which the system calls next,
        // runs the same check again.
        if (!isNetworkAvailable()) {
            final NiftyDialogBuilder dialog = offlineDialog();
            Effectstype dialogType = Effectstype.SlideBottom;
            dialog.setCancelable(false);
            dialog.isCancelableOnTouchOutside(false)
                    .withTitle(null)
                    .withMessage(null)
                    .withEffect(dialogType)
                    .setCustomView(R.layout.internetlayout, FrontPage.this)
                    .show();

            Button cancel_Button = dialog.findViewById(R.id.rate_button);
            ImageView image_star = dialog.findViewById(R.id.rate_star);
            cancel_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {

            // The fetch runs off the UI thread. Its values reach the fields and views only in
            // onPostExecute, after onCreate has returned.
            new AdLoadTask().execute("");
            String deviceName = getDeviceName();
            if (deviceName != null) {
                model.setText(deviceName);
            } else {
                model.setText("Phone Update Software");
            }
            pulsator = findViewById(R.id.pulsator);
            pulsator.start();
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequests = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequests);
            // Closing the interstitial, which is shown only from the exit dialog, opens
            // Ad_Activity and finishes this screen, so a back-exit with an ad ends on that screen.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.e("check", "Check Run inside Back ");
                }

                @Override
                public void onAdClosed() {
                    Intent j = new Intent(FrontPage.this, com.telvelio.frontpage.Ad_Activity.class);
                    startActivity(j);
                    finish();

                }
            });


            // Always logs "null" here, because AdLoadTask cannot have run its onPostExecute before
            // onCreate returns.
            Log.e("b_int", "" + shareValue);
            circleBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the circle moves to ProgressBarActivity and finishes this screen.
                    Intent background = new Intent(FrontPage.this, ProgressBarActivity.class);
                    startActivity(background);
                    finish();
                }
            });
            LinearLayout linearlayout = findViewById(R.id.main_monitor);
            linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read at tap time, so the handler uses whatever the latest
                    // AdLoadTask delivered, or "" before any reply.
                    String marketLink = marketPackage;
                    final String android_id = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    // The click-count request runs in the background and is not awaited; the store
                    // opens right away whether or not the request succeeds.
                    new GameClickTask().execute(android_id, marketLink);
                    // Tries the store app's market: scheme first; if no activity handles it, the
                    // same package opens as a web page.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + marketLink)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + marketLink)));
                    }
                }
            });
            LinearLayout main_wifi_root = findViewById(R.id.main_wifi_layout);
            main_wifi_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String wifiLink = wifiPackage;
                    final String android_id = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    Log.e("value1", "" + wifiLink);
                    Log.e("value2", "" + android_id);
                    // Same flow as the other tile, but with the second package and the second
                    // click-count endpoint.
                    new TrafficFineClickTask().execute(android_id, wifiLink);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + wifiLink)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + wifiLink)));
                    }
                }
            });
        }
    }

    /**
     * Keeps the parsed values in its own fields, which shadow the activity's fields of the same
     * names. It copies them into the views and the activity only in onPostExecute. A reply with
     * fewer than seven parts leaves every value at "".
     */
    public class AdLoadTask extends AsyncTask<String, Void, String> {
        String monitorImageUrl = "", marketPackage = "", monitorTextValue = "", myImageUrl = "", wifiPackage = "", myAppsText = "", shareValue = "";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            Log.e("before adrequest", " to server");
            String result = "";
            InputStream is = null;
            try {
                HttpClient client = new DefaultHttpClient();
                // The host comes from the promo_server system property, with a built-in default
                // when that property is not set.
                HttpGet getRequest = new HttpGet(System.getProperty("promo_server", "http://203.0.113.10") + "/phone_update_software/adding_play_store.php");
                HttpResponse httpResponse = client.execute(getRequest);
                HttpEntity httpEntity = httpResponse.getEntity();
                is = httpEntity.getContent();
                if (is != null) {
                    result = readStream(is);
                }
                Log.e("result", result);
                // The server answers with seven ';'-separated values
                String[] split = result.split(";");
                // Values are taken by position: 0 top image URL, 1 top package, 2 top text, 3
                // second image URL, 4 second package, 5 second text, 6 share value. Parts beyond
                // the seventh are ignored. split drops trailing empty parts, so "a;b;c;d;e;f;"
                // yields six parts and nothing is assigned.
                if (split.length >= 7) {
                    System.out.println(split[0]);
                    System.out.println(split[1]);
                    monitorImageUrl = split[0];
                    marketPackage = split[1];
                    monitorTextValue = split[2];
                    myImageUrl = split[3];
                    wifiPackage = split[4];
                    myAppsText = split[5];
                    shareValue = split[6];
                }

            } catch (IOException e) {
                e.printStackTrace();
                // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so after
                // an I/O failure the screen keeps its previous content.
                cancel(false);
            }
            return "";

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e(" adrequest", "post execute");
            // Runs on the UI thread, so it may touch the views; Picasso loads each image
            // asynchronously into its view.
            Picasso.with(getApplicationContext())
                    .load(monitorImageUrl)
                    .into(monitorImage);

            monitorText.setText(monitorTextValue);
            // Copies the package into the activity field that the tile click handlers read at tap
            // time, so later taps open the new target.
            FrontPage.this.marketPackage = marketPackage;

            Picasso.with(getApplicationContext())
                    .load(myImageUrl)
                    .into(myImage);
            myApps.setText(myAppsText);
            FrontPage.this.wifiPackage = wifiPackage;
            FrontPage.this.shareValue = shareValue;
            // Stores the share value in the private "System_Update" preferences under the key
            // "share_value"; apply writes it asynchronously.
            SharedPreferences sharedPref = getSharedPreferences("System_Update", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("share_value", FrontPage.this.shareValue);
            editor.apply();

        }
    }

    /**
     * Reports a tap on the second tile. The task takes two arguments, strings[0] the ANDROID_ID
     * and strings[1] the package. It sends both in the query string and again in the request body,
     * and returns the reply text, or null on failure; onPostExecute ignores the result.
     */
    class TrafficFineClickTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String android_phone_id = strings[0];
            String wifiLink = strings[1];
            String address = System.getProperty("promo_server", "http://203.0.113.10") + "/phone_update_software/click_count_traffic_fine_phone.php?android_phone_id=" + android_phone_id + "&package_name=" + wifiLink;
            Log.e("android_phone_id", " ads" + wifiLink + android_phone_id);
            try {
                URL url = new URL(address);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                String post_data = URLEncoder.encode("paramPhoneID", "UTF-8") + "=" + URLEncoder.encode(android_phone_id, "UTF-8");
                post_data += URLEncoder.encode("paramAds", "UTF-8") + "=" + URLEncoder.encode(wifiLink, "UTF-8");
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
                InputStream inputStream = httpURLConnection.getInputStream();
                // The reply is decoded as ISO-8859-1, and its lines are joined with no separator.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
                String result = "";
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    result += line;
                }
                bufferedReader.close();
                inputStream.close();
                httpURLConnection.disconnect();
                return result;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A malformed URL or an I/O failure is only printed and yields null.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    /**
     * Same request and reply handling as TrafficFineClickTask, but for the top tile and its own
     * click-count endpoint.
     */
    class GameClickTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String android_phone_id = strings[0];
            String marketLink = strings[1];
            String address = System.getProperty("promo_server", "http://203.0.113.10") + "/phone_update_software/click_count_game_show_phone.php?android_phone_id=" + android_phone_id + "&package_name=" + marketLink;
            Log.e("android_phone_id", " ads" + marketLink + android_phone_id);
            try {
                URL url = new URL(address);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                String post_data = URLEncoder.encode("paramPhoneID", "UTF-8") + "=" + URLEncoder.encode(android_phone_id, "UTF-8");
                post_data += URLEncoder.encode("paramAds", "UTF-8") + "=" + URLEncoder.encode(marketLink, "UTF-8");
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"));
                String result = "";
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    result += line;
                }
                bufferedReader.close();
                inputStream.close();
                httpURLConnection.disconnect();
                return result;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    /**
     * Only logs the lifecycle step around the superclass call; onPause and onStop do the same.
     */
    @Override
    protected void onDestroy() {
        Log.e("onDestroy", "inside destroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "inside pause");

    }

    /**
     * Runs after onCreate and again on every return to this screen, repeating onCreate's network
     * check. Offline, it reuses the single offline dialog. Online, it fetches the promo data again
     * and re-registers the circle and tile listeners, which replace the earlier ones. The
     * interstitial and pulsator are not set up here, so a screen created offline keeps
     * interstitialAd null even after the network returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isNetworkAvailable()) {
            final NiftyDialogBuilder dialog = offlineDialog();
            Effectstype dialogType = Effectstype.SlideBottom;
            dialog.setCancelable(false);
            dialog.isCancelableOnTouchOutside(false)
                    .withTitle(null)
                    .withMessage(null)
                    .withEffect(dialogType)
                    .setCustomView(R.layout.internetlayout, FrontPage.this)
                    .show();

            Button cancel_Button = dialog.findViewById(R.id.rate_button);
            ImageView image_star = dialog.findViewById(R.id.rate_star);
            cancel_Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            new AdLoadTask().execute("");
            String deviceName = getDeviceName();
            if (deviceName != null) {
                model.setText(deviceName);
            } else {
                model.setText("Phone Update Software");
            }
            circleBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent background = new Intent(FrontPage.this, ProgressBarActivity.class);
                    startActivity(background);
                    finish();
                }
            });
            LinearLayout linearlayout = findViewById(R.id.main_monitor);
            linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String marketLink = marketPackage;
                    final String android_id = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    new GameClickTask().execute(android_id, marketLink);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + marketLink)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + marketLink)));
                    }
                }
            });
            LinearLayout main_wifi_root = findViewById(R.id.main_wifi_layout);
            main_wifi_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String wifiLink = wifiPackage;
                    final String android_id = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    new TrafficFineClickTask().execute(android_id, wifiLink);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + wifiLink)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + wifiLink)));
                    }
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "inside stop");
    }

}
