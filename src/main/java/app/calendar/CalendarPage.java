/*
 * Splits a MonthInfo into pages of year values. Page 0 runs from the year of calendar.getSolar()
 * to the year before month.getDate(). Each later page covers ten values, starting ten further on
 * per page from month.getDate()'s year. The constructor fixes firstDay, lastDay, offset and
 * dayCount once, and getDays and getItems create one CalendarDay or DayItem per value, which read
 * firstDay and offset back.
 */
package app.calendar;

import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class CalendarPage {
	public MonthInfo month;
	public Lunar calendar;
	public int firstDay;
	public int dayCount;
	public int offset;
	public int page;
	public int lastDay;

	public CalendarPage(MonthInfo month, int page) {
		this.month = month;
		calendar = month.getCalendar();
		this.page = page;

		Solar firstDayOfMonth = calendar.getSolar();
		Solar nextMonth = month.getDate();
		int firstDayValue = firstDayOfMonth.getYear();
		int nextMonthFirstDay = nextMonth.getYear();
		// Page 0 example: with years 2000 and 2008, firstDay is 2000, lastDay 2007, dayCount 8 and
		// offset 1.
		if (page < 1) {
			this.firstDay = firstDayValue;
			this.lastDay = nextMonthFirstDay - 1;
			this.offset = 1;
			this.dayCount = nextMonthFirstDay - firstDayValue;
			return;
		}

		// Later page example: page 2 with years 2000 and 2008 gives firstDay 2018, offset 19,
		// lastDay 2027 and dayCount 28.
		this.firstDay = nextMonthFirstDay + (page - 1) * 10;
		this.offset = this.firstDay - firstDayValue + 1;
		this.lastDay = this.firstDay + 9;
		this.dayCount = 9 + this.offset;
	}

	public int getDayCount(){
		return dayCount;
	}

	public int getLastDay(){
		return lastDay;
	}

	public String getCycleLabel(){
		// Page 0 has no cycle label, so its formatted labels pass an empty string to LunarUtil.
		if(page<1){
			return "";
		}
		String anchorTerm = calendar.getMonthInGanZhiExact();
		int anchorPosition = LunarUtil.getJiaZiIndex(anchorTerm);
		// A reversed month steps forward by page, any other steps backward; e.g. anchor 5 and page
		// 3 give 8 or 2.
		int offset = month.isReversed()?page:-page;
		int position = anchorPosition+offset;
		// One wrap each way keeps position in range only while anchorPosition is a valid index and
		// page is below LunarUtil.JIA_ZI.length.
		if(position>=LunarUtil.JIA_ZI.length){
			position-=LunarUtil.JIA_ZI.length;
		}
		if(position<0){
			position+=LunarUtil.JIA_ZI.length;
		}
		return LunarUtil.JIA_ZI[position];
	}

	public int getPage(){
		return page;
	}

	public CalendarDay[] getDays(){
		// Page 0 holds lastDay-firstDay+1 entries and every later page exactly ten, which matches
		// lastDay = firstDay + 9.
		int count = page<1?lastDay-firstDay+1:10;
		CalendarDay[] days = new CalendarDay[count];
		for(int i=0;i<count;i++){
			days[i]=new CalendarDay(this,i);
		}
		return days;
	}

	public Lunar getCalendar(){
		return calendar;
	}

	public int getOffset(){
		return offset;
	}

	public int getFirstDay(){
		return firstDay;
	}

	public DayItem[] getItems(){
		int count = page<1?lastDay-firstDay+1:10;
		DayItem[] items = new DayItem[count];
		for(int i=0;i<count;i++){
			// Each DayItem gets the month's direction as its forward flag.
			items[i]=new DayItem(this,i,month.isReversed());
		}
		return items;
	}

	public String getFormattedLabel(){
		return LunarUtil.getXun(getCycleLabel());
	}

	public String getAltFormattedLabel(){
		return LunarUtil.getXunKong(getCycleLabel());
	}
}
