package app.calendar;

import java.util.Calendar;

import a6.b_2;
import y5.a_2;
import y5.d_2;
import y5.e_2;
import y5.h_2;

public class MonthInfo{

	public boolean reversed;
	public int yearOffset;
	public int monthOffset;
	public int dayOffset;
	public e_2 calendar;
	public int index;
	public MonthInfo(a_2 engine, int monthIndex) {
		this.calendar = engine.p();
		this.index = monthIndex;

		// Together with monthIndex 1, the parity of E2 decides the direction. monthIndex 1 always
		// gets the opposite direction from the other months.
		boolean oddCycle = calendar.E2()%2==0;

		reversed = (oddCycle && 1==monthIndex) || (!oddCycle && 1!=monthIndex);
		compute();
	}

	public final void compute(){
		d_2 si = calendar.C1();
		d_2 ti = calendar.m1();
		h_2 di = this.calendar.M1();
		h_2 dtch = di;
		// A reversed month runs from M1 to ti.b(); otherwise it runs from si.b() to M1.
		di = reversed?di:si.b();
		dtch = reversed?ti.b():dtch;
		String stb = dtch.B();
		String sta = di.B();
		// Characters 11 to 15 of each B() string are taken as the time part and turned into
		// numbers by b_2.l.
		String ta = sta.substring(11,16);
		String tb = stb.substring(11,16);
		int taNum = b_2.l(ta);
		int tbNum = b_2.l(tb);
		int taNum2 = tbNum;
		int diff = taNum2 - taNum;

		Calendar ca = Calendar.getInstance();
		ca.set(dtch.v(),dtch.o()-1,dtch.i(),0,0,0);
		ca.set(Calendar.MILLISECOND, 0);
		Calendar cb = Calendar.getInstance();
		cb.set(di.v(),di.o()-1,di.i(),0,0,0);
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

	public e_2 getCalendar(){
		return calendar;
	}

	public int getDayOffset(){
		return dayOffset;
	}

	public int getMonthOffset(){
		return monthOffset;
	}

	public h_2 getDate(){
		h_2 d = calendar.M1();
		Calendar calendar0 = Calendar.getInstance();

		// Calendar is lenient by default, so overflowing months and days roll into the next month
		// and year.
		calendar0.set(d.v()+yearOffset,d.o()-1+monthOffset,d.i()+dayOffset,0,0,0);
		h_2 date = h_2.c(calendar0);
		return date;
	}


	public int getYearOffset(){
		return yearOffset;
	}

	public boolean isReversed(){
		return this.reversed;
	}
}
