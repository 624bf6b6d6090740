/*
 * Hands out integer IDs from a shared atomic counter. The range is 1 to 0xFFFFFF, wrapping back to
 * 1, and the value returned is the one before the increment.
 */
package app.util;

import android.annotation.SuppressLint;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator
{

	/**
	 * 值占3个字节，超过0xFFFFFF后从1重新开始
	 */
	public static final AtomicInteger counter = new AtomicInteger(1);

	@SuppressLint("NewApi")
	public static int nextId()
	{
		int value = 1;
		for (;;)
		{
			// If another thread changes the counter between get and compareAndSet, the swap fails
			// and the loop retries. The first call returns 1, and after 0xFFFFFF the next call
			// returns 1 again.
			int last = counter.get();
			int newValue = last + 1;
			if (newValue > 0xFFFFFF)
			{
				newValue = 1;
			}
			if (counter.compareAndSet(last, newValue))
			{
				value = last;
				break;
			}
		}
		return value;
	}
}
