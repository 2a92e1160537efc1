/*
 * Wraps another RecyclerView adapter and puts a single ad row in front of its items, shifting
 * every wrapped position by one. View types, holder creation, binding and attach/detach calls are
 * forwarded to the wrapped adapter, except for the ad row at position 0. Full data-set changes in
 * the wrapped adapter are relayed through a registered observer, and in a GridLayoutManager the ad
 * row spans two columns.
 */
package hu.quarevo.mediaklikk.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hu.quarevo.mediaklikk.views.AdView;

public class RecyclerAdapterWithAd<T_Adapter extends RecyclerView.Adapter> extends RecyclerView.Adapter {

    private final T_Adapter originalAdapter;

    /**
     * The wrapped adapter must not return this view type itself, or its rows would be created as
     * ad rows.
     */
    private static final int VIEW_TYPE_AD = -34567;

    /**
     * Only onChanged is overridden, so only the wrapped adapter's notifyDataSetChanged refreshes
     * the wrapper; range notifications reach the base class methods.
     */
    private RecyclerView.AdapterDataObserver originalAdapterDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

    };

    public RecyclerAdapterWithAd(T_Adapter originalAdapter) {
        this.originalAdapter = originalAdapter;
        this.originalAdapter.registerAdapterDataObserver(originalAdapterDataObserver);
    }

    public T_Adapter getOriginalAdapter() {
        return originalAdapter;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager)recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Only position 0, the ad, takes two spans; e.g. with two columns the ad fills
                    // a whole row and the items follow two per row.
                    return position == 0? 2 : 1;
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_AD:
                return new AdViewHolder(new AdView(parent.getContext()));
        }
        return originalAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The ad row needs no binding; other rows map back by one, e.g. wrapper position 3 binds
        // wrapped position 2.
        if (position != 0) {
            originalAdapter.onBindViewHolder(holder, position-1);
        }
    }

    @Override
    public int getItemCount() {
        // Even an empty wrapped adapter yields one row, the ad.
        return originalAdapter.getItemCount()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0? VIEW_TYPE_AD : originalAdapter.getItemViewType(position-1);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The wrapped adapter never created the ad holders, so it only hears about its own.
        if (!(holder instanceof AdViewHolder)) {
            originalAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (!(holder instanceof AdViewHolder)) {
            originalAdapter.onViewDetachedFromWindow(holder);
        }
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {

        /**
         * The ad unit is requested once, when the holder is created; onBindViewHolder skips
         * position 0, so the request is not repeated when the row is rebound.
         */
        AdViewHolder(AdView adView) {
            super(adView);
            adView.requestAdUnitId("cover");
        }

    }

}
