/*
 * Holds a count, three by default unless a constructor or setTimes replaces it; isTimesOut is true
 * once it reaches zero or below.
 */
package com.melririx.watercameralib.vip;

public class VipEvent {

    private int times = 3;




    public int getTimes() {

        return times;
    }

    public boolean isTimesOut(){
        return times<=0;
    }

    public VipEvent setTimes(int times) {
        this.times = times;
        return this;
    }

    public VipEvent(int times) {
        this.times = times;
    }

    public VipEvent(){

    }
}
