/*
 * An image view that loads and shows a banner ad as soon as it is constructed. Each constructor
 * starts a two-step chain of asynchronous requests. A GET to the advertisement endpoint yields a
 * zone id; a POST to the ad server with that zone and a stored user id returns an image address
 * and a target url. The url is kept in urlAd, which onMeasure reads to size the view, and the
 * image is given to the shared ImageLoader. Request failures and parse errors are ignored.
 */
package hu.quarevo.mediaklikk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class AdverticumView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Stays null until the ad server answers; only a non-null value lets onMeasure give the view
     * any height.
     */
    private String urlAd;

    public AdverticumView(Context context) {
        super(context);
        init();
    }

    public AdverticumView(Context context, AttributeSet set) {
        super(context, set);
        init();
    }

    public AdverticumView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // at most 60dp high once an ad is loaded, collapsed otherwise
        int height = (urlAd != null) ? (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getContext().getResources().getDisplayMetrics()) : 0;
        // Because the spec is AT_MOST, a height of 0 collapses the view, while a loaded ad caps it
        // at 60dp, for example 120px on a density-2 screen.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }

    private void init() {
        getZoneId();
    }

    public void getZoneId() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        client.get("https://api.broadcaster.example/v1/11/hu/content/advertisements/", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
                    JSONObject jsonObject = new JSONObject(responseString);
                    String cim = jsonObject.getString("cimlap");
                    // The prefix is four characters, so a value like "zone123" gives zone id
                    // "123"; any other value requests no ad.
                    if (cim.startsWith("zone")) {
                        String zoneId = jsonObject.getString("cimlap").substring(4);
                        // The user id may be null if "id_ad" was never stored, and it is sent as
                        // is.
                        getAdvertisement(pref.getString("id_ad", null), zoneId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void getAdvertisement(String userId, String zoneId) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.add("userid", userId);
        params.add("zoneid", zoneId);
        params.add("appid", "1");
        params.add("types", "IMAGE");
        client.addHeader("Accept", "application/json");
        client.post("https://forrest.adverticum.net/ia/", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String url = jsonObject.getString("image");
                    // If either key is missing, getString throws before urlAd is set, so the view
                    // keeps its earlier state.
                    urlAd = jsonObject.getString("url");
                    // The outer view is the target here, not the handler.
                    ImageLoader.getInstance().displayImage(url, AdverticumView.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

}
