package app.calendar;

import java.util.Calendar;
import java.util.TimeZone;

import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.JieQi;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

public class MonthInfo{

	public boolean reversed;
	public int yearOffset;
	public int monthOffset;
	public int dayOffset;
	public Lunar calendar;
	public int index;
	public MonthInfo(EightChar engine, int monthIndex) {
		this.calendar = engine.getLunar();
		this.index = monthIndex;

		// Together with monthIndex 1, the parity of getYearGanIndexExact() decides the direction. monthIndex 1 always
		// gets the opposite direction from the other months.
		boolean oddCycle = calendar.getYearGanIndexExact()%2==0;

		reversed = (oddCycle && 1==monthIndex) || (!oddCycle && 1!=monthIndex);
		compute();
	}

	public final void compute(){
		JieQi si = calendar.getPrevJie();
		JieQi ti = calendar.getNextJie();
		Solar di = this.calendar.getSolar();
		Solar dtch = di;
		// A reversed month runs from getSolar() to ti.getSolar(); otherwise it runs from si.getSolar() to getSolar().
		di = reversed?di:si.getSolar();
		dtch = reversed?ti.getSolar():dtch;
		String stb = dtch.toYmdHms();
		String sta = di.toYmdHms();
		// Characters 11 to 15 of each toYmdHms() string are taken as the time part and turned into
		// numbers by LunarUtil.getTimeZhiIndex.
		String ta = sta.substring(11,16);
		String tb = stb.substring(11,16);
		int taNum = LunarUtil.getTimeZhiIndex(ta);
		int tbNum = LunarUtil.getTimeZhiIndex(tb);
		int taNum2 = tbNum;
		int diff = taNum2 - taNum;

		Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		ca.set(dtch.getYear(),dtch.getMonth()-1,dtch.getDay(),0,0,0);
		ca.set(Calendar.MILLISECOND, 0);
		Calendar cb = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cb.set(di.getYear(),di.getMonth()-1,di.getDay(),0,0,0);
		cb.set(Calendar.MILLISECOND,0);
		// Both calendars are set to midnight with zero milliseconds, so the division counts whole
		// days.
		int dayDiff = (int) ((ca.getTimeInMillis() - cb.getTimeInMillis()) / (1000*3600*24));
		// A negative time difference borrows a day: 12 is added and one day is removed.
		if(diff<0){
			diff = 12+diff;
			dayDiff-=1;
		}
		// one day counts as four months, one time slot as ten days
		int days = diff*10/30;
		// For example, diff 3 and dayDiff 2 give 1 + 8 = 9, so yearOffset is 0 and monthOffset is
		// 9. dayOffset is (diff * 10) mod 30, here 0.
		days +=  dayDiff*12/3;

		yearOffset = days/12;
		monthOffset = days - yearOffset*12;
		days = diff*10;
		dayOffset = days/30;
		dayOffset = days - dayOffset*30;
	}

	public CalendarPage[] getPages(){
		// Page 0 covers the first span, and pages 1 to 9 cover ten days each.
		CalendarPage[] pages = new CalendarPage[10];
		for (int i = 0; i < pages.length; i++) {
			pages[i]=new CalendarPage(this,i);
		}
		return pages;
	}

	public int getIndex(){
		return index;
	}

	public Lunar getCalendar(){
		return calendar;
	}

	public int getDayOffset(){
		return dayOffset;
	}

	public int getMonthOffset(){
		return monthOffset;
	}

	public Solar getDate(){
		Solar d = calendar.getSolar();
		Calendar calendar0 = Calendar.getInstance();

		// Calendar is lenient by default, so overflowing months and days roll into the next month
		// and year.
		calendar0.set(d.getYear()+yearOffset,d.getMonth()-1+monthOffset,d.getDay()+dayOffset,0,0,0);
		Solar date = Solar.fromCalendar(calendar0);
		return date;
	}


	public int getYearOffset(){
		return yearOffset;
	}

	public boolean isReversed(){
		return this.reversed;
	}
}
