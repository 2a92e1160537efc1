/*
 * Builds an alphabetical program list with letter headers. setPrograms wraps each Program in a
 * ProgramItem and marks the first item of every run that shares the same upper-cased first
 * character of getComparable. It also appends a (letter, index) pair for each run to a list
 * supplied by the caller. getView shows the header letter and separator only on marked items.
 */
package hu.quarevo.mediaklikk.adapter;

import android.content.Context;
import androidx.core.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.model.Program;

import java.util.ArrayList;

public class ProgramAdapter extends BaseAdapter {

    // Context of this adapter
    private Context context;
    /**
     * Starts empty, so getCount is 0 until setPrograms runs.
     */
    private ArrayList<ProgramItem> programs = new ArrayList<>();

    public ProgramAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list must already be sorted by getComparable to get one header per letter, and each
     * comparable must be non-empty or substring throws. Pairs are appended to positions without
     * clearing it. Example: "alma", "Anna", "bor" give headers at 0 and 2 and pairs (A,0) and
     * (B,2).
     */
    public void setPrograms(ArrayList<Program> list, ArrayList<Pair<String, Integer>> positions) {
        programs = new ArrayList<>();
        ProgramItem p;
        String last = null;
        for (int i = 0; i < list.size(); i++) {
            p = new ProgramItem();
            p.program = list.get(i);
            String nfirst = p.program.getComparable().substring(0, 1).toUpperCase();
            // Case is already folded, so "a" and "A" fall into the same run.
            if (last == null || !last.contentEquals(nfirst)) {
                p.isFirstItem = true;
                positions.add(new Pair<>(nfirst, i));
                last = nfirst;
            }
            programs.add(p);
        }
        notifyDataSetChanged();
    }

    public class ProgramItem {
        public Program program;
        boolean isFirstItem;
    }

    @Override
    public int getCount() {
        return programs.size();
    }

    @Override
    public ProgramItem getItem(int i) {
        return programs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // reuse view if already inflated, else inflate a new layout
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_program, viewGroup, false);
            holder = new Holder();
            view.setTag(holder);
            holder.headerLetter = (TextView) view.findViewById(R.id.item_program_header_letter);
            holder.headerSeparator = view.findViewById(R.id.item_program_header_separator);
            holder.title = (TextView) view.findViewById(R.id.item_program_title);
        } else {
            holder = (Holder) view.getTag();
        }

        ProgramItem item = getItem(i);
        // The displayed letter comes from the title, while grouping uses getComparable.
        holder.headerLetter.setText(item.program.getTitle().substring(0, 1).toUpperCase());
        // Both states are set on every bind, because a recycled header row may be reused for a row
        // that is not a header.
        holder.headerLetter.setVisibility(item.isFirstItem ? View.VISIBLE : View.GONE);
        holder.headerSeparator.setVisibility(item.isFirstItem ? View.VISIBLE : View.GONE);
        holder.title.setText(item.program.getTitle());

        return view;
    }

    private class Holder{
        TextView headerLetter;
        View headerSeparator;
        TextView title;
    }
}
