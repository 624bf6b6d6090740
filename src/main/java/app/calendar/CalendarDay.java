package app.calendar;

import a6.b_2;
import y5.e_2;
import y5.h_2;

public class CalendarDay {
	public CalendarPage page;
	public e_2 calendar;
	public int day;
	public int index;
	public int column;

	public CalendarDay(CalendarPage page, int index) {
		this.page = page;
		calendar = page.getCalendar();
		this.index = index;
		// column is one-based within the month, because offset starts at 1.
		day = page.getFirstDay() + index;
		column  = page.getOffset()+ index;
	}

	public int getColumn(){
		return column;
	}

	public String getLabel(){
		String term = ((h_2)calendar.O0().get("立春")).m().I2();
		int length = b_2.y.length;
		int pos = b_2.h(term)+index;
		// Later pages continue from their span's start relative to the first day, so labels run on
		// across pages.
		if(page.getPage()>0){
			pos+=page.getOffset()-1;
		}
		// pos must not be negative here, because the modulo does not wrap negative values.
		pos%=length;
		return b_2.y[pos];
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
		return b_2.m(getLabel());
	}

	public String getAltFormattedLabel(){
		return b_2.o(getLabel());
	}

	public int getDay() {
		return day;
	}
}
