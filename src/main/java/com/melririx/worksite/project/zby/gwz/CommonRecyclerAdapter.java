/*
 * A RecyclerView adapter base that keeps a list of T, creates holders from a layout id the
 * subclass supplies, and hands each holder's binding and position to bindItem. Click handling is
 * wired in onBindViewHolder from up to three optional listeners: an AdapterView-style click and
 * long-click pair, and a typed callback that receives the item itself. The list-editing methods
 * change items and then send the matching RecyclerView notification, some ranged and some full
 * refreshes. When the list is empty, onCreateViewHolder inflates an empty-state layout instead and
 * onBindViewHolder binds nothing.
 */
package com.melririx.worksite.project.zby.gwz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.melririx.worksite.R;
import com.melririx.worksite.project.zby.lpy.RecyclerViewHolder;

import app.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认Adapter适配器
 */

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public ItemClickCallback<T> itemClickCallback;
    public AdapterView.OnItemClickListener itemClickListener;
    public AdapterView.OnItemLongClickListener itemLongClickListener;

    public Context context;

    public List<T> items;

    /**
     * 根据position绑定数据
     */
    public abstract void bindItem(ViewHolder holder, int position);

    /**
     * 返回所有Item的数量
     */
    @Override
    public int getItemCount() {

        // A null list, possible after updateItems(null), counts as zero items.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    private void onItemClick(RecyclerViewHolder holder, View v) {

        // The AdapterView argument is passed as null, and the position is read at click time, so
        // it reflects moves made since binding.
        itemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
    }


    private boolean onItemLongClick(RecyclerViewHolder holder, View v) {

        return itemLongClickListener.onItemLongClick(null, v, holder.getAdapterPosition(), holder.getItemId());
    }

    private void onItemCallback(int position, RecyclerViewHolder holder, View v) {
        // getAdapterPosition gives NO_POSITION when the holder no longer has a live position, e.g.
        // while it is being removed; such clicks are dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        itemClickCallback.onItemClick(v, items.get(position), position);
    }


    /**
     * 返回当前Item的布局文件
     */
    public abstract @LayoutRes
    int getItemLayoutId(int viewType);

    public CommonRecyclerAdapter(Context cxt) {
        this.context = cxt;
        // The list starts empty, so the add methods can append at once.
        items = new ArrayList<>();
    }

    /**
     * 追加数据
     */
    public void appendItems(List<T> items) {

        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
            // The start index is worked out after adding, with the parameter shadowing the field:
            // 5 existing plus 3 new gives size 8, so the range is start 5, count 3.
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    /**
     * 添加集合数据
     */
    public void addAllItems(List<T> items) {

        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * 增加数据在RecyclerAdapter最前面
     *
     * @param items 增加的数据列表
     */
    public void prependItems(List<T> items) {
        if (items != null && !items.isEmpty()) {
            this.items.addAll(0, items);
            notifyDataSetChanged();
        }
    }

    /**
     * 追加单个Item（在列表末尾添加一条）
     */
    public void appendItem(T item) {

        if (item != null) {
            items.add(item);
            // The new item's position is the last index after adding.
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * 在0位置插入一个Item
     */
    public void prependItem(T item) {

        if (item != null) {
            items.add(0, item);
            notifyItemInserted(0);
        }
    }


    /**
     * 获取所有Items
     */
    public List<T> getItems() {
        return this.items;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        // With no items the holders are empty-state views, so nothing is bound and no listener is
        // set.
        if (items.size() <= 0) {
            return;
        }

        if (holder.getBinding() != null) {

            bindItem(holder.getBinding(), position);
            if (this.itemClickListener != null) {

                // Listeners are set again on every bind and capture this holder, so a recycled
                // view always reports its current holder.
                holder.itemView.setOnClickListener((v) -> {
                    onItemClick(holder, v);
                });
            }

            if (this.itemLongClickListener != null) {

                holder.itemView.setOnLongClickListener((v) -> {
                    // The listener's result decides whether the long press is consumed, so the
                    // click listener does not also run when it returns true.
                    return onItemLongClick(holder, v);
                });
            }

            if (this.itemClickCallback != null) {

                // Set after the click listener, so when both are present this one replaces it and
                // only the typed callback runs on a click.
                holder.itemView.setOnClickListener((v) -> {
                    onItemCallback(holder.getAdapterPosition(), holder, v);
                });
            }
        }
    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout is chosen when a holder is created: holders made while the list is empty use
        // the empty layout and the constructor flag false.
        if (items.size() <= 0) {
            View view = LayoutInflater.from(context).inflate(getEmptyLayoutId(viewType), parent, false);
            return new RecyclerViewHolder(view, false);
        }

        View view = LayoutInflater.from(context).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    public int getEmptyLayoutId(int viewType) {

        // Subclasses override this to supply their own empty-state layout.
        return R.layout.xbanner_item_image;
    }

    /**
     * 当回收View时会触发调用
     */
    @Override
    public void onViewRecycled(RecyclerViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void remove(T item) {
        if (items != null) {
            // Removes only the first item equal to the argument; a full refresh follows because
            // its position is not tracked.
            items.remove(item);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {

        if (items != null) {
            notifyItemRangeRemoved(0, items.size());
            items.clear();
        }
    }

    /**
     * 替换指定位置的Item并刷新
     */
    public void replaceItem(int index, T item) {

        if (item != null) {

            // index must be within the list; otherwise remove throws before anything changes.
            items.remove(index);
            items.add(index, item);
            // The item is passed as the change payload, and this adapter overrides only the
            // two-argument onBindViewHolder, so the full bind runs.
            notifyItemChanged(index, item);
        }
    }

    public void setItem(T item, int index) {
        // An out-of-range index or a null item is ignored without any notification.
        if (index >= 0 && index < items.size() && item != null) {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    /**
     * 重置Items
     */
    public void resetItems(List<T> items) {
        // A non-null list becomes the adapter's own list, so later adds change the caller's list
        // too; null just empties the current one.
        if (items != null) this.items = items;
        else this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 更新Items
     */
    public void updateItems(List<T> items) {
        // The list is taken as given; null leaves items null, which getItemCount reports as zero.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setItemClickCallback(ItemClickCallback<T> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface ItemClickCallback<T> {
       abstract void onItemClick(View v, T item,int pos);
    }

    public interface ValueCallback2<T> {

         abstract void accept(T value);
     }

    public void  remove(final int index) {
        // Out-of-range indexes are ignored.
        if (index >= 0 && index < items.size() && items != null) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }
}
