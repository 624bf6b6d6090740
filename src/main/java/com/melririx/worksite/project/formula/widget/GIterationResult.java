/*
 * Runs an iterative formula a configured number of times and shows every step in a paged table.
 * buildContent lays out a label row, a hint TextView and a ViewPager, then watches the panel cell
 * named after the record key plus "_func"; each change to that cell reparses its text into result
 * and reruns calculate. calculate appends each step's value to every cell in paramList, while
 * CalculateTask runs it off the UI thread and then installs a GIterationResultPagerAdapter whose
 * pages are 50-row ResultListAdapter lists, each sized to show all its rows without inner
 * scrolling.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.formula2.Formula;
import app.formula2.FormulaCell;
import app.platform.DisplayUtil;
import app.util.NumberFormatter;

import com.melririx.worksite.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Observable;
import java.util.Observer;

public class GIterationResult extends BaseWidget {
	public static boolean autoRefresh = true;
	public FormulaCell param;
	public Formula result;
	public ArrayList<FormulaCell> paramList = new ArrayList<FormulaCell>();
	public CalculateTask calcTask;
	public static LinkedList<GIterationResult> instances = new LinkedList<GIterationResult>();
	public ViewPager viewPager;
	public TextView placeholderView;// 提示文字

	public GIterationResult(Context context, WidgetConfig c) {
		super(context, c);
		calcTask = new CalculateTask();
	}

	@Override
	public void buildContent() {
		instances.clear();
		setOrientation(LinearLayout.VERTICAL);
		View labelView = createRow(false);

		addToContainer(labelView);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = DisplayUtil.getInstance().dpToPx(5.0F);
		placeholderView = new TextView(context);
		placeholderView.setVisibility(View.GONE);
		placeholderView.setTextColor(Color.parseColor("#618EF5"));
		placeholderView.setTextSize(15);
		addToContainer(placeholderView);
		viewPager = new ViewPager(context);
		addToContainer(viewPager, lp);
		// A hidden config collapses the whole container; CalculateTask also skips its UI updates
		// in that case.
		if (!getConfig().isShown()) {
			getContainer().setVisibility(View.GONE);
		}
		// getOrCreate ties this widget to one shared result cell per record key, so buildContent
		// must run before edits to that cell can trigger a recalculation.
		FormulaCell funcParam = getPanel().getResult().getOrCreate(this.currentRecord.getKey() + "_func");
		param = funcParam;
		param.addObserver(new ParamObserver());
	}

	public class ParamObserver implements Observer {

		@Override
		public void update(Observable observable, Object data) {
			// A new Formula is built from the cell text on each change, with the panel's result as
			// its context; calculate then runs on the notifying thread, and the pager is not
			// refreshed here.
			String str = param.getText();
			result = new Formula(getPanel().getResult(), str);
			calculate();
		}
	}

	public CalcConfig getConfig() {
		return (CalcConfig) this.config;
	}

	/**
	 * doInBackground calls calculate off the UI thread; onPreExecute shows the in-progress hint
	 * and onPostExecute replaces the pager adapter, both only when the config is shown.
	 */
	public class CalculateTask extends AsyncTask<String, Integer, String> {
		@Override
		public String doInBackground(String... params) {
			calculate();
			return null;
		}

		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);
			if (getConfig().isShown()) {
				rootLayout.post(new Runnable() {
					public void run() {
						placeholderView.setVisibility(View.GONE);
						// A fresh adapter re-reads the paramList list sizes, so the page count
						// reflects the values just appended.
						viewPager.setAdapter(new GIterationResultPagerAdapter());
					}
				});
			}
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			if (getConfig().isShown()) {
				rootLayout.post(new Runnable() {
					public void run() {
						placeholderView.setVisibility(View.VISIBLE);
						placeholderView.setText("正在计算中...");
					}
				});
			}
		}
	}

	/**
	 * Synchronized so the background task and observer-driven calls cannot append to paramList
	 * cells at the same time. It returns early when auto-refresh is off, when the widget is not
	 * visible, or when no formula has been parsed yet.
	 */
	public synchronized void calculate() {
		if (!getConfig().isAutoRefresh() || !isVisible())
			return;

		Double maxVal = getConfig().getTypeValue();
		String valueTemplate = getConfig().getValueTemplate();

		// The value template supplies each step's next input; a template that throws while parsing
		// leaves func null.
		Formula func = null;
		try {
			func = new Formula(getPanel().getResult(), valueTemplate);
		} catch (Exception e) {
			// an invalid template leaves a single iteration
		}
		Formula f = result;
		if (f == null)
			return;
		// Each pass evaluates f, stores the result at index i in every paramList cell, then feeds
		// func's value back into f. With maxVal 3 and a valid template, indices 0, 1 and 2 are
		// written; with func null the loop stops after index 0.
		for (Double i = 0d; i < maxVal; i++) {
			Double r = f.evaluateCurrent();
			for (int x = 0; x < paramList.size(); x++) {
				FormulaCell resultParam = paramList.get(x);
				resultParam.addValue(r, i.intValue());
			}

			if (func != null) {
				f.setValues(func.evaluateCurrent());
			} else {
				break;
			}
		}

	}

	@Override
	public void clear() {
		// Returns the widget to empty: hides the hint, clears the record value, removes the page
		// views and collapses the pager to zero height until a new adapter grows it again.
		instances.clear();
		placeholderView.setVisibility(View.GONE);
		placeholderView.setText("");
		this.currentRecord.setValue(null);
		viewPager.removeAllViews();
		ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
		lp.height = 0;
		viewPager.setLayoutParams(lp);
	}

	/**
	 * Shows one page of rows, where pageIndex is zero-based and totalCount is the row count shared
	 * by all columns.
	 */
	public class ResultListAdapter extends BaseAdapter {
		public int pageIndex = 0;
		public int pageSize = 0;
		public int totalCount = 0;
		public LayoutInflater inflater;

		public ResultListAdapter(Context context, int pageIndex, int pageSize, int totalCount) {
			inflater = LayoutInflater.from(context);
			this.pageIndex = pageIndex;
			this.pageSize = pageSize;
			this.totalCount = totalCount;
		}

		public class ViewHolder {
			public TextView indexView;
			public ArrayList<TextView> valueViews;
		}

		@Override
		public int getCount() {
			// A zero page index with a zero page size, or no result cells, yields no rows.
			if ((pageIndex == 0 && pageSize == 0) || paramList == null) {
				return 0;
			}
			if (paramList != null && paramList.isEmpty()) {
				return 0;
			}

			// Full pages return pageSize and the last page returns the remainder. For example,
			// totalCount 120, pageSize 50 and pageIndex 2 give 150 > 120, so 50 - 30 = 20 rows.
			return (pageIndex + 1) * pageSize > totalCount ? pageSize - ((pageIndex + 1) * pageSize - totalCount) : pageSize;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			View view = convertView;
			// Each new row is built once and its ViewHolder kept in the tag: a 30dp index column,
			// then one equal-weight column per paramList cell, with the last column drawn using
			// the result background.
			if (view == null) {
				viewHolder = new ViewHolder();
				LinearLayout rowLayout = new LinearLayout(context);
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				view = rowLayout;
				if (paramList.size() > 0) {
					int height = DisplayUtil.getInstance().dpToPx(30.0F);
					int indexColWidth = DisplayUtil.getInstance().dpToPx(30.0F);
					viewHolder.indexView = new TextView(context);
					LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(indexColWidth, height);
					viewHolder.indexView.setTextSize(13);
					viewHolder.indexView.setGravity(Gravity.CENTER);
					viewHolder.indexView.setTextColor(Color.parseColor("#333333"));
					viewHolder.indexView.setBackgroundResource(R.drawable.item_backgroud);
					rowLayout.addView(viewHolder.indexView, lp);
					viewHolder.valueViews = new ArrayList<TextView>();
					lp = new LinearLayout.LayoutParams(0, height, 1);
					int paramCount = paramList.size();
					for (int i = 0; i < paramCount; i++) {
						TextView tv = new TextView(context);
						tv.setTextSize(13);
						tv.setGravity(Gravity.CENTER);
						tv.setTextColor(Color.parseColor("#333333"));
						if (i == paramCount - 1)
							tv.setBackgroundResource(R.drawable.item_result_background);
						else
							tv.setBackgroundResource(R.drawable.item_backgroud);
						rowLayout.addView(tv, lp);
						viewHolder.valueViews.add(tv);
					}
				}
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			try {
				// Converts the in-page position into the absolute step index; the shown number is
				// one-based, so row 0 of page 1 shows 51.
				position = pageIndex * pageSize + position;
				viewHolder.indexView.setText(String.valueOf(position + 1));
				for (int i = 0; i < paramList.size(); i++) {
					Double value = paramList.get(i).getList().get(position);
					// Infinite and NaN values are both shown as "NaN", and other values are
					// formatted to the widget precision. Any exception while filling is swallowed,
					// and the row keeps its previous text.
					if (value.isInfinite() || value.isNaN()) {
						viewHolder.valueViews.get(i).setText("NaN");
					} else {
						String str = NumberFormatter.formatValue(value, getPrecision());
						viewHolder.valueViews.get(i).setText(str);
					}
				}
			} catch (Exception e) {
			}
			return view;
		}

	}

	public class GIterationListView extends ListView {
		public ResultListAdapter adapter;

		/**
		 * 调整 listView 高度为全显示
		 * 
		 * @return 调整后所影响的高度
		 */
		public int adjustHeight() {
			if (this.adapter == null)
				return 0;
			// 由于DividerHeight 只与条目个数成比例 ，所以只调整itemHeight.
			// 注：当前认为 每个条目高 都是一样的
			int itemHeight = DisplayUtil.getInstance().dpToPx(30.0F);
			// Example: 20 rows with zero-height dividers give dpToPx(30) * 20. New MATCH_PARENT
			// params replace any earlier ones, with the height set to this sum.
			int listcontsHeight = itemHeight * this.adapter.getCount() + getDividerHeight() * (getCount() - 1);
			ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
			lp.height = listcontsHeight;
			this.setLayoutParams(lp);

			return listcontsHeight;
		}

		public void setListAdpater(ResultListAdapter adapter) {
			// The adapter is stored before setAdapter so that adjustHeight can read its row count.
			this.adapter = adapter;
			this.setAdapter(adapter);
			adjustHeight();
			this.adapter.notifyDataSetChanged();
		}

		public GIterationListView(Context context) {
			super(context);
		}
	}

	/**
	 * Splits totalRows into pages of PAGE_SIZE rows, each a fully expanded GIterationListView
	 * cached by page index.
	 */
	public class GIterationResultPagerAdapter extends PagerAdapter {
		public static final int PAGE_SIZE = 50;
		public SparseArray<GIterationListView> listViews = new SparseArray<GIterationListView>();
		public int maxHeight = 0;
		public int totalRows = Integer.MAX_VALUE;

		public GIterationResultPagerAdapter() {
			int t = 0;
			// totalRows becomes the length of the shortest list among the paramList cells, so
			// every row index shown exists in every column.
			for (FormulaCell n : paramList) {
				t = n.getList().size();
				if (totalRows > t) {
					totalRows = t;
				}
			}
			// The swipe hint appears only when the rows exceed one page.
			if (totalRows > PAGE_SIZE) {
				placeholderView.setText("注：左右滑动显示更多数据");
				placeholderView.setVisibility(View.VISIBLE);
			} else {
				placeholderView.setVisibility(View.GONE);
			}
		}

		public void reset() {
			// Drops the cached pages and sets the page count to zero.
			maxHeight = 0;
			totalRows = 0;
			listViews.clear();
			notifyDataSetChanged();
		}

		public final ListView getListView(int position) {
			// Creates each page at most once per index. The pager's height grows to the tallest
			// page built so far and never shrinks here, so a shorter last page keeps the taller
			// height.
			GIterationListView listView = listViews.get(position);
			if (listView == null) {
				listView = new GIterationListView(context);
				listView.setDivider(null);
				listView.setListAdpater(new ResultListAdapter(context, position, PAGE_SIZE, totalRows));
				int height = listView.adjustHeight();
				if (maxHeight < height) {
					maxHeight = height;
					ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
					lp.height = height;
					viewPager.setLayoutParams(lp);
				}
				listViews.put(position, listView);
			}
			return listView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The page stays in listViews after removal, so returning to it reuses the same view.
			container.removeView(getListView(position));
		}

		@Override
		public int getCount() {
			// For example, 120 rows give ceil(2.4) = 3 pages.
			return (int) Math.ceil(totalRows * 1.0 / PAGE_SIZE);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The cached view itself serves as the page key, which isViewFromObject compares by
			// identity.
			container.addView(getListView(position));
			return getListView(position);
		}

		@Override
		public boolean isViewFromObject(View v, Object object) {
			return v == object;
		}

	}

}
