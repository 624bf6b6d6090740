/*
 * Places each entry like CalendarDay, with day and column taken from the page's firstDay and
 * offset. getLabel starts from the calendar's time term and walks index+1 steps through
 * LunarUtil.JIA_ZI, forward or backward by the forward flag.
 */
package app.calendar;

import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.Lunar;

public class DayItem {
	public CalendarPage page;
	public Lunar calendar;
	public boolean forward;
	public int day;
	public int column;
	public int index;

	public DayItem(CalendarPage page, int index, boolean forward) {
		this.page = page;
		calendar = page.getCalendar();
		this.index = index;
		day = page.getFirstDay() + index;
		column  = page.getOffset()+ index;
		this.forward = forward;
	}

	public int getColumn(){
		return column;
	}

	public String getLabel(){
		String term = calendar.getTimeInGanZhi();
		int length = LunarUtil.JIA_ZI.length;
		int pos = index+1;
		if(page.getPage()>0){
			pos+=page.getOffset()-1;
		}
		// Backward example: base 3 and pos 5 give -2, so the loop adds the array length until the
		// value is non-negative, because % would keep the negative sign.
		pos = LunarUtil.getJiaZiIndex(term)+(forward?pos:-pos);
		while(pos<0){
			pos+=length;
		}
		pos%=length;
		return LunarUtil.JIA_ZI[pos];
	}

	public int getIndex() {
		return index;
	}

	public String getFormattedLabel(){
		return LunarUtil.getXun(getLabel());
	}

	public String getAltFormattedLabel(){
		return LunarUtil.getXunKong(getLabel());
	}

	public int getDay() {
		return day;
	}
}
