/*
 * Adapts a StickyListHeadersAdapter to the BaseAdapter interface so a plain list can show its
 * rows. Each override forwards straight to the delegate, and observer registration goes to the
 * delegate as well, so the delegate's own change notifications reach whoever observes this
 * wrapper.
 */
package com.selsazo.campuslist.chat.view.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selsazo.campuslist.chat.adapter.StickyListHeadersAdapter;

/**
 * Shows the rows of a StickyListHeadersAdapter in a plain list, passing every call on to it.
 */
class AdapterWrapper extends BaseAdapter {
    final StickyListHeadersAdapter mDelegate;
    final Context mContext;

    AdapterWrapper(Context context, StickyListHeadersAdapter delegate) {
        this.mContext = context;
        this.mDelegate = delegate;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDelegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDelegate.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return mDelegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mDelegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mDelegate.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mDelegate.getView(position, convertView, parent);
    }
}
