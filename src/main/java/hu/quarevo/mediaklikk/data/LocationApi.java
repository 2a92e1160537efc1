/*
 * Asks a remote endpoint whether the device counts as inland and delivers the answer on the main
 * thread. Each checkIfInland call sends one asynchronous GET, and only a body of exactly "1" means
 * inland, so "0" or "1" followed by a newline gives false. A successful answer also overwrites the
 * static flag that isInland() reads, which starts as true.
 */
package hu.quarevo.mediaklikk.data;

import android.os.Handler;
import android.os.Looper;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.model.MEDIAKLIKK_APP;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LocationApi {

	public interface InlandAction {
		void onLocationResult(boolean inland);
	}

	private static final OkHttpClient httpClient = new OkHttpClient();

	public static final String URL_CHECK_INLAND = MEDIAKLIKK_APP.getInstance().getString(R.string.check_inland_url);

	private static boolean isInland = true; // default value

	public static boolean isInland() {
		return isInland;
	}

	public static void checkIfInland(InlandAction onLocationResultAction) {
		Handler handler = new Handler(Looper.getMainLooper());

		Request.Builder builder = new Request.Builder().url(URL_CHECK_INLAND);

		httpClient.newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// A network failure reports false to the caller but leaves the cached flag as it
				// was.
				handler.post(() -> onLocationResultAction.onLocationResult(false));
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					String data = response.body().string();
					boolean inland = data.contentEquals("1");
					CACHE_INLAND_VALUE.onLocationResult(inland);
					handler.post(() -> onLocationResultAction.onLocationResult(inland));
				} catch (Exception e) {
					handler.post(() -> onLocationResultAction.onLocationResult(false));
					e.printStackTrace();
				}

			}
		});
	}

	public static InlandAction CACHE_INLAND_VALUE = isInland -> LocationApi.isInland = isInland;
}
