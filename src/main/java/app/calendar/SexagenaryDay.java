/*
 * One of the twelve pillars that CalendarDay.getPillars creates. getGanzhi joins a GAN entry
 * chosen from the first character of the day label plus index with a ZHI entry chosen by index
 * alone.
 */
package app.calendar;

import com.nlf.calendar.util.LunarUtil;

public class SexagenaryDay {
	public CalendarDay day;
	public int index;

	public SexagenaryDay(CalendarDay day, int index) {
		this.day = day;
		this.index = index;
	}

	public String getGanzhi(){
		String text = day.getLabel();

		int skg0 = 0;
		String tiangan = text.substring(0,1);
		// The first character picks a start of 2, 4, 6, 8 or 0. Start 4 with index 7 gives
		// GAN[1+11%10] = GAN[2] and ZHI[1+9%12] = ZHI[10].
		if("甲".equals(tiangan)||"己".equals(tiangan)){
			skg0 = 2;
		}else if("乙".equals(tiangan)||"庚".equals(tiangan)){
			skg0 = 4;
		}else if("丙".equals(tiangan)||"辛".equals(tiangan)){
			skg0 = 6;
		}else if("丁".equals(tiangan)||"壬".equals(tiangan)){
			skg0 = 8;
		}else{
			skg0 = 0;
		}

		return LunarUtil.GAN[1+(skg0+index)%10] + LunarUtil.ZHI[1+(index+2)%12];
	}

	public int getIndex(){
		return index;
	}

	public String getNameText(){
		return LunarUtil.MONTH[index+1];
	}

	public String getFormattedLabel(){
		return LunarUtil.getXun(getGanzhi());
	}

	public String getAltFormattedLabel(){
		return LunarUtil.getXunKong(getGanzhi());
	}
}
