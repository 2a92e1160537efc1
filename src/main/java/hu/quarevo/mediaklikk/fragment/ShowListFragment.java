/*
 * Shows the full list of shows with TV and radio filters, a text search and a side letter index
 * for jumping through the list. loadShows asks ShowStore for the shows, sorts them by title and
 * keeps them in the shows field; until that field is set, filter clicks and query edits do
 * nothing. Every filter or query change rebuilds the visible list in filterShows, hands it to the
 * adapter and redraws the letter index. The index's touch listener scrolls the list to the entry
 * under the finger.
 */
package hu.quarevo.mediaklikk.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.ShowActivity;
import hu.quarevo.mediaklikk.adapter.ShowListAdapter;
import hu.quarevo.mediaklikk.model.Show;
import hu.quarevo.mediaklikk.store.ShowStore;
import hu.quarevo.mediaklikk.utils.Utils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class ShowListFragment extends Fragment {

    private ListView listView;
    private View checkBoxTV;
    private View checkBoxRadio;
    private EditText etQuery;

    private LinearLayout indexLayout;
    private View progressBar;
    private ShowListAdapter adapter;
    private ArrayList<Show> shows;

    /**
     * Picks the first index letter whose vertical center lies below the touch point and scrolls to
     * the list position stored in its tag. With four letters sharing 400 px (ignoring padding),
     * the centers are at 50, 150, 250 and 350, so a touch at y = 120 selects the second letter. A
     * touch below the last center selects nothing. Returning true consumes the down event, so the
     * moves of a drag keep arriving and keep moving the selection.
     */
    private View.OnTouchListener indexTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            LinearLayout indexLayout = (LinearLayout) v;
            for (int i = 0; i < indexLayout.getChildCount(); i++) {
                View cld = indexLayout.getChildAt(i);
                Rect r = new Rect(cld.getLeft(), cld.getTop(), cld.getRight(), cld.getBottom());
                int middle = r.centerY();
                int height = (int) event.getY();

                if (middle > height) {
                    listView.setSelection((int) cld.getTag());
                    break;
                }
            }
            return true;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_show_list, container, false);

        checkBoxTV = v.findViewById(R.id.programs_tv);
        // Both TV and radio start selected, so the first filter pass keeps shows of both types.
        checkBoxTV.setSelected(true);
        checkBoxTV.setOnClickListener(view -> {
            // Clicks are ignored until loadShows has delivered the list, since filterShows
            // iterates the shows field.
            if (shows == null) return;
            checkBoxTV.setSelected(!checkBoxTV.isSelected());
            filterShows();
        });
        progressBar = v.findViewById(R.id.programs_progress);
        indexLayout = (LinearLayout) v.findViewById(R.id.programs_letters);
        checkBoxRadio = v.findViewById(R.id.programs_radio);
        checkBoxRadio.setSelected(true);
        checkBoxRadio.setOnClickListener(view -> {
            if (shows == null) return;
            checkBoxRadio.setSelected(!checkBoxRadio.isSelected());
            filterShows();
        });

        etQuery = (EditText) v.findViewById(R.id.programs_query);
        etQuery.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (shows == null) return;
                filterShows();
            }
        });

        listView = (ListView) v.findViewById(R.id.lv_shows);
        adapter = new ShowListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Rows are adapter items that wrap a Show; a click opens ShowActivity for that show's
            // id.
            Show show = adapter.getItem(position).show;
            ShowActivity.launch(getContext(), show.id);
        });

        loadShows();

        return v;
    }

    private void filterShows() {
        ArrayList<Show> list = new ArrayList<Show>();
        // The query is lower-cased and then accent-stripped, while each title is accent-stripped
        // and then lower-cased, before the substring test. An empty query passes every show of a
        // selected type.
        String query = Utils.stripAccents(etQuery.getText().toString().toLowerCase());
        for (int i = 0 ; i < shows.size() ; i++) {
            Show show = shows.get(i);
            // A show is dropped when its type's checkbox is off, so with both boxes off the list
            // is empty.
            if (show.isRadio() && !checkBoxRadio.isSelected()) continue;
            if (!show.isRadio() && !checkBoxTV.isSelected()) continue;
            if (query.length() > 0 && !Utils.stripAccents(show.title).toLowerCase().contains(query)) continue;
            list.add(show);
        }

        // This list starts empty and is passed to setShowList alongside the filtered shows. The
        // index is drawn only when it holds more than one entry after that call; each entry
        // supplies a label and a list position, stored as the letter view's tag.
        ArrayList<Pair<String, Integer>> indexEntries = new ArrayList<>();

        adapter.setShowList(list, indexEntries);

        indexLayout.removeAllViews();
        if (indexEntries.size() > 1) {
            for (int i = 0 ; i < indexEntries.size() ; i++) {
                TextView indexView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_index_letter, null);
                indexView.setText(indexEntries.get(i).first);
                indexView.setTag(indexEntries.get(i).second);
                // Height 0 with weight 1 makes all letters share the index column's height
                // equally, which the touch listener's center test relies on.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                params.weight = 1;
                params.gravity = Gravity.CENTER_HORIZONTAL;
                indexView.setLayoutParams(params);
                indexLayout.addView(indexView);
            }
        }
        // The same listener instance is reattached on every pass. When no letters are drawn, its
        // loop finds no child and only consumes the touch.
        indexLayout.setOnTouchListener(indexTouchListener);
    }

    public void loadShows() {
        progressBar.setVisibility(View.VISIBLE);
        ShowStore.getInstance().loadShows(shows -> {
            this.shows = shows;
            // The Hungarian collator orders accented titles by that locale's alphabet rules rather
            // than by raw character codes. The sort runs in place on the delivered list before the
            // first filter pass.
            Collator collator = Collator.getInstance(new Locale("hu"));
            Collections.sort(this.shows, (o1, o2) -> collator.compare(o1.title, o2.title));
            filterShows();
            // The query field is enabled only once there is a list to filter.
            etQuery.setEnabled(true);
            progressBar.setVisibility(View.GONE);
        });
    }
}
