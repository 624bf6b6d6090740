/*
 * Represents one entry of a CalendarPage. The constructor copies the page's calendar and places
 * the entry: day is the page's firstDay plus index, and column is the page's offset plus index.
 * getLabel reads one LunarUtil.JIA_ZI entry, and the two formatted labels and the twelve
 * SexagenaryDay pillars are all built from that label.
 */
package app.calendar;

import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class CalendarDay {
	public CalendarPage page;
	public Lunar calendar;
	public int day;
	public int index;
	public int column;

	public CalendarDay(CalendarPage page, int index) {
		this.page = page;
		calendar = page.getCalendar();
		this.index = index;
		day = page.getFirstDay() + index;
		column  = page.getOffset()+ index;
	}

	public int getColumn(){
		return column;
	}

	public String getLabel(){
		String term = ((Solar)calendar.getJieQiTable().get("立春")).getLunar().getYearInGanZhiExact();
		int length = LunarUtil.JIA_ZI.length;
		int pos = LunarUtil.getJiaZiIndex(term)+index;
		// Page 0 has offset 1, so only later pages add offset-1; e.g. offset 11 and index 2 give
		// pos = base + 2 + 10.
		if(page.getPage()>0){
			pos+=page.getOffset()-1;
		}
		pos%=length;
		return LunarUtil.JIA_ZI[pos];
	}

	public int getIndex(){
		return index;
	}

	public SexagenaryDay[] getPillars(){
		SexagenaryDay[] days = new SexagenaryDay[12];
		for (int i = 0; i < days.length; i++) {
			days[i]=new SexagenaryDay(this,i);
		}
		return days;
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
