/*
 * Shows one program's next upcoming airings and its videos in a single list. The program comes
 * from the "program" argument. getProgram fires two independent requests keyed by its guid, and
 * whichever answers first fills its own part of the shared ShowAdapter. Failed requests are
 * ignored and malformed JSON is only logged, leaving that part unset.
 */
package hu.quarevo.mediaklikk.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.ShowAdapter;
import hu.quarevo.mediaklikk.model.Program;
import hu.quarevo.mediaklikk.model.Video;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgramFragment extends Fragment{

    private Program program;
    private ListView listView;
    private ShowAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_program, container, false);
        program = getArguments().getParcelable("program");
        listView = (ListView) view.findViewById(R.id.program_list);


        // adapter showing both upcoming shows and videos in one list
        adapter = new ShowAdapter(getActivity(), program);
        listView.setAdapter(adapter);

        // Runs only after the adapter is attached, since both response handlers write into it.
        getProgram();
        return view;
    }

    public void getProgram() {

        AsyncHttpClient shows = new AsyncHttpClient();
        shows.get("https://api.backend.example/v1/11/hu/mediaklikk/by_show/Epg/" + program.getGuid(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                try {

                    ArrayList<Program> result = new ArrayList<>();
                    JSONArray array = new JSONArray(responseBody);
                    for (int i = 0; i < array.length(); i++) {
                        // Airings are taken in the order the response lists them; no sorting
                        // happens here.
                        Program p = new Program(array.getJSONObject(i));
                        // skip past shows
                        if (p.getStart().after(new Date())) {
                            // The break stops at the third airing that starts after now, so with
                            // five future airings only the first three in response order are kept;
                            // past ones are skipped without being counted.
                            result.add(p);

                            // at most 3 upcoming shows
                            if (result.size() == 3) break;
                        }
                    }
                    // Reached only when the whole array parsed; a JSONException on any element
                    // skips setShows entirely.
                    adapter.setShows(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network or HTTP errors leave the upcoming-shows part untouched.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {

            }

        });

        // videos of this show
        AsyncHttpClient vods = new AsyncHttpClient();
        vods.get("https://api.backend.example/v1/11/hu/mediaklikk/by_show/Vod/" + program.getGuid(), new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {

                // Every element becomes a Video without filtering, in response order.
                ArrayList<Video> result = new ArrayList<>();

                try {
                    JSONArray array = new JSONArray(responseBody);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        Video video = new Video(object);
                        result.add(video);

                    }

                    // As in the shows branch, a parse failure on one element discards the whole
                    // video list.
                    adapter.setVideos(result);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {

            }

        });

    }
}
