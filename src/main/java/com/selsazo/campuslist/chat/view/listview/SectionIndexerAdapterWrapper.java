/*
 * Passes each SectionIndexer call straight through to the wrapped StickyListHeadersAdapter, while
 * the AdapterWrapper superclass is built from the same context and delegate.
 */
package com.selsazo.campuslist.chat.view.listview;

import android.content.Context;
import android.widget.SectionIndexer;

import com.selsazo.campuslist.chat.adapter.StickyListHeadersAdapter;

/**
 * Adapter wrapper that forwards SectionIndexer calls to the wrapped adapter.
 */
class SectionIndexerAdapterWrapper extends AdapterWrapper implements SectionIndexer {

    SectionIndexer mSectionIndexerDelegate;

    SectionIndexerAdapterWrapper(Context context, StickyListHeadersAdapter delegate) {
        super(context, delegate);
        // The cast throws ClassCastException at construction if the delegate does not implement
        // SectionIndexer, so only such adapters may be wrapped here.
        mSectionIndexerDelegate = (SectionIndexer) delegate;
    }

    @Override
    public int getPositionForSection(int section) {
        // The delegate's answer is returned unchanged, with no position offset applied in this
        // class.
        return mSectionIndexerDelegate.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mSectionIndexerDelegate.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        return mSectionIndexerDelegate.getSections();
    }

}
