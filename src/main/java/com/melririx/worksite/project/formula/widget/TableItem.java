/*
 * Configuration for a table widget, type 106, built in one of three ways. It can take a label
 * only, row and column expressions with their formats and a cell callback, or fixed row and column
 * titles with a callback. Each constructor shows the first column and sets a minimum width of 35.
 * Title and content lists are supplied afterwards through setters, and createView makes a
 * TableWidget from this item.
 */
package com.melririx.worksite.project.formula.widget;

import android.content.Context;

import java.util.ArrayList;

public class TableItem extends WidgetConfig {
	private boolean bShowFirstColumn;
	private int minWidth;
	protected String[] columnTitles=null,rowTitles=null;
	protected String rowExp,colExp,row_format,col_format;
	protected TableWidget.CellCallback callback;
	
	protected ArrayList<String> titleData = null;
	protected ArrayList<ArrayList<String>> contentData = null;
	
	
	public TableItem(String label) {
		super(label);
		type = 106;
		bShowFirstColumn = true;
		minWidth = 35;
		rowExp = null;
		colExp = null;
		row_format = null;
		col_format = null;
	}
	
	/**
	 * Passes an empty label, so the table is described only by the expressions, formats and
	 * callback.
	 */
	public TableItem(String rowExp,String colExp,String rowF,String colF,TableWidget.CellCallback callback){
		super("");
		type = 106;
		minWidth = 35;
		
		this.rowExp = rowExp;
		this.colExp = colExp;
		row_format = rowF;
		col_format = colF;
		this.callback = callback;
		
		bShowFirstColumn = true;
		
	}
	
	public TableItem(String label,String[] rowTitles,String[] columnTitles,TableWidget.CellCallback callback) {
		super(label);
		type = 106;
		minWidth = 35;
		bShowFirstColumn = true;
		this.columnTitles= columnTitles;
		this.rowTitles = rowTitles;
		this.callback = callback;
	}
	
	public boolean isShowFirstColumn() {
		return bShowFirstColumn;
	}

	public int getMinWidth() {
		return minWidth;
	}
	
	public void setContentData(ArrayList<ArrayList<String>> data){
		this.contentData = data;
	}

	@Override
	public BaseWidget createView(Context context) {
		return new TableWidget(context,this);
	}

	public void setMinWidth(int w){
		this.minWidth = w;
	}
	
	public void setShowFirstColumn(boolean b){
		bShowFirstColumn = b;
	}
	
	/**
	 * Copies the array into a new list, replacing any earlier titles; a null array throws
	 * NullPointerException.
	 */
	public void setTitleData(String[] data){
		this.titleData = new ArrayList<String> ();
		for(String str: data){
			titleData.add(str);
		}
	}
	
	

}
