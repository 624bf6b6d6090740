package app.calendar;

import a6.b_2;
import y5.e_2;
import y5.h_2;

public class CalendarPage {
	public MonthInfo month;
	public e_2 calendar;
	public int firstDay;
	public int dayCount;
	public int offset;
	public int page;
	public int lastDay;

	public CalendarPage(MonthInfo month, int page) {
		this.month = month;
		calendar = month.getCalendar();
		this.page = page;

		h_2 firstDayOfMonth = calendar.M1();
		h_2 nextMonth = month.getDate();
		int firstDayValue = firstDayOfMonth.v();
		int nextMonthFirstDay = nextMonth.v();
		// Page 0 and any negative page cover firstDayValue up to the day before nextMonthFirstDay.
		// Pages from 1 on cover ten days each.
		if (page < 1) {
			this.firstDay = firstDayValue;
			this.lastDay = nextMonthFirstDay - 1;
			this.offset = 1;
			this.dayCount = nextMonthFirstDay - firstDayValue;
			return;
		}

		// Page 1 starts at nextMonthFirstDay and page 2 ten days later. offset is one-based from
		// firstDayValue.
		this.firstDay = nextMonthFirstDay + (page - 1) * 10;
		this.offset = this.firstDay - firstDayValue + 1;
		this.lastDay = this.firstDay + 9;
		// Equals lastDay - firstDayValue + 1, because firstDay - firstDayValue is offset - 1.
		this.dayCount = 9 + this.offset;
	}

	public int getDayCount(){
		return dayCount;
	}

	public int getLastDay(){
		return lastDay;
	}

	public String getCycleLabel(){
		if(page<1){
			return "";
		}
		String anchorTerm = calendar.Y0();
		int anchorPosition = b_2.h(anchorTerm);
		int offset = month.isReversed()?page:-page;
		int position = anchorPosition+offset;
		// One wrap each way keeps position in range only while anchorPosition is a valid index and
		// page is below b_2.y.length.
		if(position>=b_2.y.length){
			position-=b_2.y.length;
		}
		if(position<0){
			position+=b_2.y.length;
		}
		return b_2.y[position];
	}

	public int getPage(){
		return page;
	}

	public CalendarDay[] getDays(){
		// Matches getItems: the whole first span on page 0, otherwise ten days.
		int count = page<1?lastDay-firstDay+1:10;
		CalendarDay[] days = new CalendarDay[count];
		for(int i=0;i<count;i++){
			days[i]=new CalendarDay(this,i);
		}
		return days;
	}

	public e_2 getCalendar(){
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
			items[i]=new DayItem(this,i,month.isReversed());
		}
		return items;
	}

	public String getFormattedLabel(){
		return b_2.m(getCycleLabel());
	}

	public String getAltFormattedLabel(){
		return b_2.o(getCycleLabel());
	}
}
