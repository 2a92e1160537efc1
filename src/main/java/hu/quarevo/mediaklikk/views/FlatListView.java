/*
 * Renders every item of a BaseAdapter as a direct child of a vertical LinearLayout, so all rows
 * are laid out at once with no scrolling or recycling of its own. setAdapter stores the adapter,
 * registers an observer on it and builds the children. Each later change or invalidation reported
 * by the adapter rebuilds all rows.
 */
package hu.quarevo.mediaklikk.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Nem listázó, ezért használható pl. ScrollView belsejében.
 */
public class FlatListView extends LinearLayout {

    public FlatListView(Context context) {
        this(context, null);
    }

    public FlatListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    private BaseAdapter adapter;

    private DataSetObserver datasetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(datasetObserver);
        populate();
    }

    private void populate() {
        // Clearing first keeps a rebuild from appending duplicates of the existing rows.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter create each row view anew on every rebuild.
            this.addView(adapter.getView(i, null, this));
        }
    }
}
