/*
 * Lists all shows loaded from the backend in sorted order, with TV and radio toggles, a text
 * search and a touchable letter index beside the list. getPrograms fills programs once; until then
 * the toggles and the search do nothing, because each one guards on programs being null.
 * filterPrograms rebuilds the visible list and the index from programs whenever a toggle or the
 * query changes. Tapping a row opens ProgramActivity with that program.
 */
package hu.quarevo.mediaklikk.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import hu.quarevo.mediaklikk.ProgramActivity;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.adapter.ProgramAdapter;
import hu.quarevo.mediaklikk.model.Program;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;

public class ProgramsFragment extends Fragment {

    private ArrayList<Program> programs;
    private LinearLayout indexLayout;
    private View progress;
    private View tv;
    private View radio;
    private EditText query;
    private ListView list;
    private ProgramAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_programs, container, false);

        tv = (View) view.findViewById(R.id.programs_tv);
        // Both toggles start selected, so the first filter shows TV and radio shows together; a
        // click flips the toggle and filters again.
        tv.setSelected(true);
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (programs == null) return;
                tv.setSelected(!tv.isSelected());
                filterPrograms();
            }

        });

        progress = (View) view.findViewById(R.id.programs_progress);
        indexLayout = (LinearLayout) view.findViewById(R.id.programs_letters);

        radio = (View) view.findViewById(R.id.programs_radio);
        radio.setSelected(true);
        radio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (programs == null) return;
                radio.setSelected(!radio.isSelected());
                filterPrograms();
            }

        });

        query = (EditText) view.findViewById(R.id.programs_query);
        query.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (programs == null) return;
                filterPrograms();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        list = (ListView) view.findViewById(R.id.programs_list);

        // adapter showing programs grouped under index letters
        adapter = new ProgramAdapter(getActivity());
        list.setAdapter(adapter);

        // open the selected program in a new activity
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is resolved through the adapter, since list positions refer to the
                // filtered rows and not to programs.
                ProgramAdapter.ProgramItem item = adapter.getItem(position);

                Intent intent = new Intent(getActivity(), ProgramActivity.class);
                intent.putExtra("program", item.program);
                startActivity(intent);
            }
        });

        getPrograms();
        return view;
    }

    private void filterPrograms() {
        ArrayList<Program> filtered = new ArrayList<>();

        // The query is lowercased and stripped of accents before matching, so "Ébred" becomes
        // "ebred"; it is then matched as a substring of getSearchable.
        String inputQuery = stripAccents(query.getText().toString().toLowerCase());

        for (int i = 0; i < programs.size(); i++) {
            Program p = programs.get(i);
            // A program is kept only if its kind's toggle is selected and, when the query is
            // non-empty, its searchable text contains the query; an empty query matches
            // everything.
            if (p.isRadio() && !radio.isSelected()) continue;
            if (!p.isRadio() && !tv.isSelected()) continue;
            if (inputQuery.length() > 0) {
                if (p.getSearchable().contains(inputQuery) == false) continue;
            }
            filtered.add(p);
        }

        // Created empty and read after setPrograms returns; each pair holds a letter and the list
        // position that setSelection jumps to.
        ArrayList<Pair<String, Integer>> letterIndex = new ArrayList<>();
        adapter.setPrograms(filtered, letterIndex);

        // The index is rebuilt from scratch and stays empty when there are fewer than two letters.
        indexLayout.removeAllViews();
        if (letterIndex.size() > 1) {
            for (int i = 0; i < letterIndex.size(); i++) {
                TextView item = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_index_letter, null);
                item.setText(letterIndex.get(i).first);
                item.setTag(letterIndex.get(i).second);

                // Zero height with weight 1 makes the letters share the column's height equally,
                // so with 20 letters each gets a twentieth.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                layoutParams.weight = 1;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                item.setLayoutParams(layoutParams);

                indexLayout.addView(item);
            }
        }
        // Attached even when the index is empty; the touch handler then finds no children and does
        // nothing.
        indexLayout.setOnTouchListener(indexTouchListener);
    }

    public void getPrograms() {

        // load the show list as JSON
        AsyncHttpClient list = new AsyncHttpClient();
        list.get("https://api.backend.example/v1/11/hu/mediaklikk/by_content/Show", new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                // The response can arrive after the fragment has left its activity; returning
                // early avoids touching views and inflating index items without an activity.
                if (getActivity() == null) return;

                try {
                    JSONArray array = new JSONArray(responseBody);
                    ArrayList<Program> loaded = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        Program p = new Program(array.getJSONObject(i));
                        loaded.add(p);
                    }
                    // Assigned only after every element parsed, so a malformed response returns
                    // below with programs unchanged, and the toggles and search stay inert if
                    // nothing was ever loaded.
                    programs = loaded;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                Collections.sort(programs, new Comparator<Program>() {

                    @Override
                    public int compare(Program left, Program right) {
                        return left.getComparable().compareTo(right.getComparable());
                    }

                });


                // The progress indicator is hidden and the query enabled only after the first
                // filtered list is shown.
                filterPrograms();
                // hide progress indicator
                progress.setVisibility(View.GONE);
                // make query editable
                query.setEnabled(true);
            }

            // A failed request leaves the progress indicator showing and the query as it was.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {

            }

        });

    }

    // jumps the list to the index letter under the touch position
    private View.OnTouchListener indexTouchListener = new View.OnTouchListener() {

        // Children are scanned top to bottom, and the first whose vertical center lies below the
        // touch point wins: with centers at 10, 30 and 50, a touch at y 35 selects the third
        // letter's position. A touch below the last center selects nothing. Returning true
        // consumes the event so that later move events keep arriving.
        public boolean onTouch(View v, MotionEvent event) {

            LinearLayout layout = (LinearLayout)v;

            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);

                Rect bounds = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                if (bounds.centerY() > (int)event.getY()) {
                    list.setSelection((Integer)child.getTag());
                    break;
                }
            }

            return true;
        }

    };

    /**
     * NFD splits an accented letter into its base letter and combining marks, which the regex then
     * removes, so "ő" becomes "o"; characters with no decomposition pass through unchanged.
     */
    public static String stripAccents(String s) {
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        s = s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        return s;
    }

}
