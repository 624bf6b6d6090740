/*
 * Generic RecyclerView adapter base that owns a mutable item list and leaves layout choice and
 * binding to subclasses through getLayoutId and bindItem. Mutators pair each list change with a
 * change notification: a range or single-item notice where the index is known, and a full refresh
 * elsewhere. While the list is empty, holders are built from the empty layout without a binding,
 * and binding skips them. Click handling is attached at bind time from whichever of the three
 * listener fields are set.
 */
package com.melririx.worksite.project.zby.lpy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.worksite.R;

import app.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T>
    extends RecyclerView.Adapter<RecyclerViewHolder>
{
    public interface ItemConsumer<T> {
        void accept(T item);
    }

    /**
     * AdapterView listener types are reused here; dispatch passes null as the parent view since
     * there is no AdapterView.
     */
    public AdapterView.OnItemClickListener itemClickListener;
    public AdapterView.OnItemLongClickListener itemLongClickListener;

    public interface ItemClickCallback<T> {
        void onItemClick(View view, T item, int position) ;
    }

    public List<T> items;
    public Context context;

    public ItemClickCallback<T> itemCallback;

    public CommonRecyclerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addAll(List<T> list) {
        if (list != null && !list.isEmpty()) {
            items.addAll(list);
            // The range starts at the first appended slot: with 4 items and a list of 3 appended,
            // size becomes 7 and the range starts at 4 for 3 items.
            notifyItemRangeInserted(items.size() - list.size(),
                    list.size());
        }
    }

    public void addAllAndRefresh(List<T> list) {
        if (list != null && !list.isEmpty()) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addAllToHead(List<T> list) {
        if (list != null && !list.isEmpty()) {
            // Prepending shifts every existing index, so the whole set is refreshed rather than a
            // range.
            items.addAll(0, list);
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        if (item != null) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void addItemToHead(T item) {
        if (item != null) {
            items.add(0, item);
            notifyItemInserted(0);
        }
    }

    public int getEmptyLayoutId(int viewType) {
        return R.layout.xbanner_item_image;
    }

    public abstract int getLayoutId(int viewType);

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public abstract void bindItem(ViewHolder binding, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        // An empty list means the holder came from the empty layout and has no binding, so nothing
        // is bound.
        if (items.size() > 0) {
            if (holder.getBinding() != null) {
                bindItem(holder.getBinding(), position);
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(view -> dispatchItemClick(holder, view));
                }

                if (itemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(v -> dispatchItemLongClick(holder, v));
                }

                // This is set after the plain click listener, so when both are present it replaces
                // that listener on the item view.
                if (itemCallback != null) {
                    holder.itemView.setOnClickListener(view -> dispatchCallback(position, holder, view));
                }
            }
        }
    }

    private void dispatchItemClick(RecyclerViewHolder holder, View v) {
        // The position is read from the holder at click time rather than taken from the bind-time
        // argument, so it follows later moves.
        itemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
    }

    private boolean dispatchItemLongClick(RecyclerViewHolder holder, View v) {
        // The listener's result decides whether the long press is consumed.
        return itemLongClickListener.onItemLongClick(null, v, holder.getAdapterPosition(), holder.getItemId());
    }

    private void dispatchCallback(int position, RecyclerViewHolder holder, View view) {
        // The item and the reported position are both read when the click happens.
        int adapterPosition = holder.getAdapterPosition();
        // Skips clicks on a holder that is detached from the adapter or points past the current
        // list, for example after items were removed.
        if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= items.size()) {
            return;
        }
        itemCallback.onItemClick(view, items.get(adapterPosition), adapterPosition);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Chooses the layout by list size at creation time, not by viewType. Holders made while
        // the list is empty carry no binding.
        if (items.size() <= 0) {
            v = LayoutInflater.from(context).inflate(getEmptyLayoutId(viewType),
                    parent,
                    false);
            return new RecyclerViewHolder(v, false);
        } else {
            v = LayoutInflater.from(context).inflate(getLayoutId(viewType),
                    parent,
                    false);
            return new RecyclerViewHolder(v);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void remove(T item) {
        if (items != null) {
            items.remove(item);
            this.notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if (position >= 0 && position < items.size()) {
            if (items != null) {
                items.remove(position);
                this.notifyItemRemoved(position);
            }
        }
    }

    public void clearItems() {
        if (items != null) {
            // The removal range is sent before clearing, so its count is the size the list had; 5
            // items give a range of 5 starting at 0.
            this.notifyItemRangeRemoved(0, items.size());
            items.clear();
        }
    }

    public void replaceItem(int position, T item) {
        if (item != null) {
            // No range check here: an invalid position throws from the list's remove.
            items.remove(position);
            items.add(position, item);
            // The new item is passed as the payload of the change notification.
            notifyItemChanged(position, item);
        }
    }

    public void setItem(T item, int position) {
        if (position >= 0 && position < items.size() && item != null) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void setItems(List<T> items) {
        if (items != null){
            // Keeps the caller's list as the backing list, so later changes to either are shared.
            // A null argument instead empties the current list.
            this.items = items;
        } else {
            this.items.clear();
        }

        notifyDataSetChanged();
    }

    public void resetItems(List<T> items) {
        // Unlike setItems, this stores null as is; getItemCount then reports zero.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemCallback(ItemClickCallback<T> callback) {
        this.itemCallback = callback;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
