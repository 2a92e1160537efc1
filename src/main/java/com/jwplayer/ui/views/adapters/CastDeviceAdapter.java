/*
 * Feeds a list of media router routes to an AdapterView, inflating one list-item row per route and
 * showing the route's name in it. The adapter keeps no copy of the data: count, item, id and view
 * all read the public routes list directly at call time.
 */
package com.jwplayer.ui.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;

import com.longtailvideo.jwplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the available cast routes by name.
 */
public final class CastDeviceAdapter extends BaseAdapter {
    public List<MediaRouter.RouteInfo> routes = new ArrayList<>();

    @Override
    public final int getCount() {
        return this.routes.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.routes.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is the hash of the route's string form, so two routes whose strings are equal, or
        // whose hashes collide, get the same id.
        return this.routes.get(i).toString().hashCode();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        CastDeviceViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder kept in the view's
        // tag lets a reused row skip the lookup of its text view.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.components_cast_device_list_item, viewGroup, false);
            holder = new CastDeviceViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CastDeviceViewHolder) view.getTag();
        }

        MediaRouter.RouteInfo route = (MediaRouter.RouteInfo) this.getItem(i);
        holder.deviceName.setText(route.getName());
        return view;
    }

    final class CastDeviceViewHolder {
        TextView deviceName;

        public CastDeviceViewHolder(View view) {
            this.deviceName = view.findViewById(R.id.device_name_list_item);
        }
    }
}
