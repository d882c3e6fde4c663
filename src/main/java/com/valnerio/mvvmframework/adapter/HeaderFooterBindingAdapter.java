/*
 * Shows a subclass-supplied list in a RecyclerView, optionally with one header row before the
 * items and one footer row after them. Item count, view type and binding all map adapter positions
 * through hasHeader and hasFooter. Header and footer rows reuse holders the subclass assigns. Item
 * rows are inflated from getItemLayoutId, and any ItemBinder that has been set is passed to every
 * row.
 */
package com.valnerio.mvvmframework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnerio.mvvmframework.holder.BindingViewHolder;

import java.util.ArrayList;

public abstract class HeaderFooterBindingAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Integer.MAX_VALUE keeps clear of the 0 that the default getItemViewType returns for every
     * item row.
     */
    private static final int HEADER_VIEW_TYPE = Integer.MAX_VALUE;
    private static final int FOOTER_VIEW_TYPE = HEADER_VIEW_TYPE - 1;

    // A subclass sets these to show a header or footer row.
    protected BindingViewHolder headerHolder;
    protected BindingViewHolder footerHolder;
    protected boolean hideFooter;
    protected boolean hideHeader;

    protected int headerVariableId;
    protected Object headerItem;
    protected int footerVariableId;
    protected Object footerItem;

    private ItemBinder itemBinder;

    @Override
    public int getItemCount() {
        // With 3 items, a header and a footer the count is 5: header at 0, items at 1 to 3, footer
        // at 4.
        int size = getItems().size();
        if (hasHeader()) size += 1;
        if (hasFooter()) size += 1;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return HEADER_VIEW_TYPE;
        } else if (isFooter(position)) {
            return FOOTER_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    protected abstract int getItemVariableId();

    protected abstract int getItemLayoutId();

    protected abstract int getListenerVariableId();

    protected abstract ArrayList getItems();

    public void setItemBinder(ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        if (isHeader(position)) {
            holder.getBinding().setVariable(headerVariableId, headerItem);
        } else if (isFooter(position)) {
            holder.getBinding().setVariable(footerVariableId, footerItem);
        } else {
            // toDataPosition drops the header slot, so adapter position 2 reads list index 1 when
            // a header shows.
            holder.getBinding().setVariable(getItemVariableId(), getItems().get(toDataPosition(position)));
        }
        if (itemBinder != null) {
            holder.getBinding().setVariable(getListenerVariableId(), itemBinder);
        }
        holder.getBinding().executePendingBindings();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder bindingViewHolder;
        if (viewType == HEADER_VIEW_TYPE) {
            // Header and footer hand back the one holder instance the subclass set instead of
            // inflating a view.
            bindingViewHolder = headerHolder;
        } else if (viewType == FOOTER_VIEW_TYPE) {
            bindingViewHolder = footerHolder;
        } else {
            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(getItemLayoutId(), parent, false);
            bindingViewHolder = new BindingViewHolder(itemView);
        }
        return bindingViewHolder;
    }

    private int toDataPosition(int position) {
        return position - (hasHeader() ? 1 : 0);
    }

    public boolean isHeader(int position) {
        return hasHeader() && position == 0;
    }

    public boolean isFooter(int position) {
        // The footer sits just after the last item: at position items.size() with no header, and
        // one further with a header.
        return hasFooter() && (position == getItems().size() + (hasHeader() ? 1 : 0));
    }

    public boolean hasHeader() {
        return headerHolder != null && !hideHeader;
    }

    public boolean hasFooter() {
        return footerHolder != null && !hideFooter;
    }
}
