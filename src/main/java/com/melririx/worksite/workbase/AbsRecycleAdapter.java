/*
 * Backs a RecyclerView with a list of items of type T and an optional choice mode that tracks
 * checked rows by adapter position. Subclasses supply a layout for each view type and fill each
 * row in onBindItem, while VH inflates that layout and caches its child views by id. A tap on a
 * row updates checkedStates and checkedCount, and also the item's own checked flag when the item
 * implements Checkable. It then redraws the changed rows and calls the click listener.
 * setItemChecked makes the same changes from code, and setChoiceMode creates the checkedStates
 * array that both paths read.
 */
package com.melririx.worksite.workbase;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRecycleAdapter<T> extends RecyclerView.Adapter<AbsRecycleAdapter.VH> {

    public static final int NO_POSITION = -1;
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    /**
     * Holds MODE_NONE, MODE_SINGLE or MODE_MULTIPLE; any value other than MODE_NONE lets taps on
     * Checkable items change the checked state.
     */
    public int choiceMode = MODE_NONE;
    public List<T> data;
    /**
     * Keys are adapter positions and values are the checked flag. In single mode it holds at most
     * one entry, which is why that code reads index 0 as the current selection.
     */
    public SparseBooleanArray checkedStates;
    /**
     * Counts the true entries in checkedStates. It is kept up to date by hand at each change
     * rather than recounted, so code that edits checkedStates directly must also adjust this
     * count.
     */
    public int checkedCount;
    public OnItemClickListener onItemClickListener;

    // 子类实现：绑定数据到具体的 ViewHolder
    public abstract void onBindItem(AbsRecycleAdapter.VH holder, T item, int position);

    /**
     * Adds list to the end of the current data. While data is still null it copies through setData
     * instead, and that is the only case where a null list is accepted. No notify call is made, so
     * the caller must refresh the view.
     */
    public void appendData(List<T> list) {
        if (data == null) {
            setData(list);
        } else {
            data.addAll(list);
        }

    }


    /**
     * 需要子类实现 创建ViewHolder 的逻辑
     */
    public abstract int getItemLayoutId(int viewType);

    /**
     * Keeps the same list object and replaces its contents, so newData is copied and later changes
     * to it don't reach the adapter; a null or empty newData leaves data empty.
     */
    public void setData(List<T> newData) {

        if (data == null) {

            data = new ArrayList<>();

        }

        data.clear();
        if (newData != null && !newData.isEmpty()) {
            data.addAll(newData);
        }
    }

    public List<T> getData() {
        return data;
    }

    public void addData(T item) {

        if (data == null) {

            data = new ArrayList<>();

        }

        // Skips an item equal to one already present, so adding the same item twice keeps a single
        // copy.
        if (!data.contains(item)) {
            data.add(item);
        }
    }

    public void clearData() {
        if (data != null) {
            data.clear();
        }
    }

    /**
     * Returns null only when no data was ever set; once data exists, an out-of-range position
     * throws from List.get.
     */
    public T getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    // 简单的 ViewHolder 包装
    public static class VH extends RecyclerView.ViewHolder {
        /**
         * Cache of child views keyed by view id, filled on the first lookup in getView.
         */
        public SparseArray<View> views;
        public View itemRoot;

        public VH(View itemView) {
            super(itemView);
            itemRoot = itemView;
            views = new SparseArray<>();
        }

        public static VH create(ViewGroup parent, int layoutId) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new VH(view);
        }

        public void setBackgroundRes(int viewId, @DrawableRes int backResourceId) {
            View backView = getView(viewId);
            backView.setBackgroundResource(backResourceId);
        }

        public void setImageRes(int viewId, int resId) {
            ImageView imageView = getView(viewId);
            imageView.setImageResource(resId);
        }

        public void setText2(int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
        }

        public void setTextColor2(int viewId, @ColorInt int colorInt) {
            TextView textView = getView(viewId);
            textView.setTextColor(colorInt);
        }

        public void setVisible(int viewId, boolean visible) {
            View view = getView(viewId);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Returns the cached view for viewId and looks it up under itemRoot the first time. A
         * missing id stores null, so the next call searches again. Because of the unchecked cast,
         * a wrong target type fails with ClassCastException where the caller assigns the result.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemRoot.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder installs one click listener. It reads the position at click time through
        // getAdapterPosition because the row may have moved since the holder was created.
        VH holder = VH.create(parent, getItemLayoutId(viewType));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Choice handling runs only for items that implement Checkable; other items go
                // straight to the listener.
                if (choiceMode != MODE_NONE && (data.get(position) instanceof Checkable)) {
                    if (choiceMode == MODE_SINGLE) {
                        // The early return below also skips onItemClickListener, so tapping the
                        // row that is already selected reports no click.
                        boolean current = checkedStates.get(position, false);
                        if (current) {
                            // 单选：不允许重复选择，保持已选状态
                            return;
                        }
                        // current is false at this point, so newState is always true and the else
                        // branch below is not reached from this path.
                        boolean newState = !current;

                        // 单选：新点击时取消之前的选中（仅当有选中项时）
                        if (checkedCount == 1 && checkedStates.valueAt(0)) {
                            // Example: row 3 is selected and row 5 is tapped. Row 3's item is
                            // unchecked and redrawn, then the states are cleared and only row 5 is
                            // stored, with checkedCount set to 1.
                            int previousPosition = checkedStates.keyAt(0);
                            if (data.get(previousPosition) instanceof Checkable) {
                                ((Checkable) data.get(previousPosition)).setChecked(false);
                            }
                            notifyItemChanged(previousPosition);
                        }

                        // 更新当前选中状态
                        if (newState) {
                            checkedStates.clear();
                            checkedStates.put(position, true);
                            checkedCount = 1;
                            ((Checkable) data.get(position)).setChecked(true);
                        } else {
                            checkedStates.clear();
                            checkedCount = 0;
                        }
                    } else if (choiceMode == MODE_MULTIPLE) {
                        // Flips this position. The item's own state is toggled rather than set, so
                        // it matches checkedStates only if the two started out equal.
                        boolean newState = !checkedStates.get(position, false);
                        checkedStates.put(position, newState);
                        ((Checkable) data.get(position)).toggle();
                        if (newState) {
                            checkedCount++;
                        } else {
                            checkedCount--;
                        }
                    }
                    // Redraws the tapped row so onBindItem can show its new checked state.
                    notifyItemChanged(position);
                }

                // Runs for every tap that gets this far, whether or not the choice state changed.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindItem(holder, data.get(position), position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Removes the first equal item. No notify call is made and checked positions are left as they
     * are.
     */
    public void remove(T item) {
        if (data != null) {
            data.remove(item);
        }
    }

    public void remove(int position) {
        if (data != null) {
            data.remove(position);
        }

    }

    /* =============================== 选择模式 ================================= */
    public void setChoiceMode(int mode) {
        // Creates checkedStates once, on entering a choice mode. Going back to MODE_NONE keeps the
        // old states and count, but isChecked and getCheckedPositions then ignore them.
        choiceMode = mode;
        if (choiceMode != MODE_NONE && checkedStates == null) {
            checkedStates = new SparseBooleanArray(0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.onItemClickListener = mListener;
    }

    /**
     * Resets only the selection record; Checkable items keep their own flags and no row is
     * redrawn.
     */
    public void clearChecked() {
        if (checkedStates != null) {
            checkedStates.clear();
        }
        checkedCount = 0;
    }

    public int getSingleCheckedPosition() {
        // 只有单选模式下才有意义
        if (choiceMode == MODE_SINGLE && checkedStates != null && checkedStates.size() == 1) {
            // The single key is the selected position. In every other case, including multiple
            // mode, NO_POSITION (-1) is returned.
            return checkedStates.keyAt(0);
        }
        return RecyclerView.NO_POSITION;
    }

    public SparseBooleanArray getCheckedPositions() {
        // 只有选择模式下才有意义
        if (choiceMode != MODE_NONE) {
            // Returns the live array, so any change the caller makes to it alters the adapter's
            // selection.
            return checkedStates;
        }
        return null;
    }

    public int getCheckedItemCount() {
        return checkedCount;
    }

    public boolean hasCheckedItems() {
        return checkedCount > 0;
    }

    /**
     * Sets the checked state from code. Like a tap, it keeps checkedCount, the item's own
     * Checkable flag and the drawn rows in step, but it never calls the click listener.
     */
    public void setItemChecked(int position, boolean value) {
        if (choiceMode == MODE_NONE) return;

        if (choiceMode == MODE_MULTIPLE) {
            // SparseBooleanArray.get returns false for a missing key. Example: with position 2
            // unchecked, value true adds one to checkedCount; calling again with true finds
            // updated equal to value and leaves the count alone.
            boolean updated = checkedStates.get(position);
            checkedStates.put(position, value);
            if (updated != value) {
                if (value) checkedCount++;
                else checkedCount--;
            }
        } else {

            // choiceMode == MODE_SINGLE
            if (value || isChecked(position)) {
                // 单选模式：是否删除之前选中的
                if (checkedCount > 0 && checkedStates.valueAt(0)) {
                    // Example: row 4 is selected and setItemChecked(4, false) is called. need is
                    // false, so row 4 isn't touched here, the clear below leaves the array empty
                    // and checkedCount becomes 0.
                    int previousPosition = checkedStates.keyAt(0);
                    boolean need = previousPosition != position;
                    if (need) {
                        if (data.get(previousPosition) instanceof Checkable) {
                            ((Checkable) data.get(previousPosition)).setChecked(false);
                        }
                        notifyItemChanged(previousPosition);
                    }
                }
                checkedStates.clear();
            }

            // 更新当前状态
            if (value) {
                checkedStates.put(position, true);
                checkedCount = 1;
            } else {
                // A false value for a row that wasn't selected leaves the existing selection and
                // its count alone.
                if (checkedStates.size() == 0 || !checkedStates.valueAt(0)) {
                    checkedCount = 0;
                }
            }
        }
        if (data.get(position) instanceof Checkable) {
            ((Checkable) data.get(position)).setChecked(value);
        }

        notifyItemChanged(position);
    }

    /**
     * Returns false in MODE_NONE or before any choice mode was set, whatever checkedStates holds.
     */
    public boolean isChecked(int position) {
        return choiceMode != MODE_NONE &&
                checkedStates != null &&
                checkedStates.get(position);
    }
}
