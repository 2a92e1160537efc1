/*
 * Shows a featured cover as a list. The cover id from the arguments is fetched through
 * FindCoverTask, and once the cover arrives a FeaturedAdapter built from it is set on the list.
 */
package hu.quarevo.mediaklikk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.FeaturedAdapter;
import hu.quarevo.mediaklikk.api_23.requests.FindCoverTask;
import hu.quarevo.utilities.CoroutineBridge;

import kotlin.coroutines.Continuation;

import me.belnovo.m4.model_23.Cover;

public class FeaturedFragment extends Fragment {

    private ListView list;

    public FeaturedFragment() {
    }

    /**
     * Returns a LoaderFragment instead of a FeaturedFragment when no cover id is given, which is
     * why the return type is Fragment.
     */
    public static Fragment featuredFragment(String featuredCoverID) {
        if (featuredCoverID == null) {
            return new LoaderFragment();
        }
        FeaturedFragment instance = new FeaturedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("coverId", featuredCoverID );
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_featured, container, false);
        list = view.findViewById(R.id.featured_list);

        if (this.getArguments() != null) {
            String coverId = this.getArguments().getString("coverId");
            if( coverId != null ) {
                // The lookup starts on every view creation. A failure is swallowed and leaves the
                // list without an adapter.
                CoroutineBridge.suspend(
                        (Continuation<? super Cover> x) -> { return FindCoverTask.Companion.invoke(coverId, x); },
                        (Cover cover) -> {
                            // The result arrives asynchronously and the fragment may have been
                            // detached by then; without an activity the result is dropped.
                            if (getActivity() != null) {
                                FeaturedAdapter adapter = new FeaturedAdapter(getActivity(), cover );
                                list.setAdapter(adapter);
                            }
                        },
                        (Throwable ignored ) -> null);
            }
        }

        return view;
    }
}
