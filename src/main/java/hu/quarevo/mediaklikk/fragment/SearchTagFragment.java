/*
 * Lists the content found for one tag, with the tag drawn as a styled tag line above the results
 * and an ad header on the list. The tag's id and title travel through the fragment arguments.
 * onCreateView rebuilds a Tag from them for display, then loadContent searches by the id for the
 * first page of results. Success fills the adapter, and an empty result or an error shows the
 * no-content text.
 */
package hu.quarevo.mediaklikk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.SearchResultAdapter;
import hu.quarevo.mediaklikk.api.ApiDependencies;
import hu.quarevo.mediaklikk.api_23.model.ContentPage;
import hu.quarevo.mediaklikk.api_23.model.Tag;
import hu.quarevo.mediaklikk.api_23.requests.SearchByTagTask;
import hu.quarevo.mediaklikk.views.ListHeaderAdView;
import hu.quarevo.utilities.CoroutineBridge;

import java.util.List;

import me.belnovo.m4.utils.TextUtilsKt;

public class SearchTagFragment extends Fragment {

    private ListView listVideo;
    private TextView tvNoContent;

    private SearchResultAdapter adapter;

    public SearchTagFragment() {
    }

    public static SearchTagFragment searchTagFragment(Tag tag) {
        Bundle bundle = new Bundle();
        bundle.putString("id", tag.getId());
        bundle.putString("title", tag.getTitle());
        SearchTagFragment searchTagFragment = new SearchTagFragment();
        searchTagFragment.setArguments(bundle);
        return searchTagFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_tag, container, false);

        listVideo = (ListView)v.findViewById(R.id.listshows);
        tvNoContent = (TextView)v.findViewById(R.id.tv_no_content);

        ((TextView)v.findViewById(R.id.tv_tags)).setText(TextUtilsKt.createTagSequence(List.of(
                new Tag(getArguments().getString("id"), getArguments().getString("title"), ""))
                , -1, getContext().getColor(R.color.colorAccent), null).append(" "));

        ListHeaderAdView headerAdView = new ListHeaderAdView(requireContext());
        headerAdView.proposeAsHeaderFor(listVideo).requestAdUnitId("cover");

        loadContent();

        return v;
    }

    private void loadContent() {

        // A missing id falls back to the empty string rather than null.
        String id = getArguments().getString("id", "");

        // Searches page 0 of the tag's results, passing the object returned by
        // ApiDependencies.INSTANCE.getGqlApplication() along with the id.
        CoroutineBridge.suspend((cont) -> SearchByTagTask.invoke(
                ApiDependencies.INSTANCE.getGqlApplication(),
                id,
                0,
                cont
        ),result -> {
            ContentPage contentPage = (ContentPage) result;
            // Every content entry goes to the adapter unfiltered. Emptiness is judged by the
            // page's getListSize(), not by the size of the contents list.
            adapter = new SearchResultAdapter(getActivity(), contentPage.getContents());
            listVideo.setAdapter(adapter);
            tvNoContent.setVisibility((contentPage.getListSize() == 0) ? View.VISIBLE : View.GONE);
        }, error -> {
            // This screen has no progress view, so an error only reveals the no-content text;
            // returning null satisfies the callback's return type.
            tvNoContent.setVisibility(View.VISIBLE);
            return null;
        });
    }
}
