/*
 * Groups small mutable wrappers, each with one public value field set in its constructor, so a
 * value can be handed to other code and changed in place; EmptyHolder carries no value at all.
 */
package app.holder2;

import android.location.Location;

public class ValueHolders {
	public static class IntHolder{
		public int value;
		public IntHolder(int value) {
			super();
			this.value = value;
		}
	}
	
	public static class EmptyHolder{
		
	}
	
	public static class ToggleHolder{
		public boolean value;
		public ToggleHolder(boolean value) {
			super();
			this.value = value;
		}
	}
	
	public static class FlagHolder{
		public boolean value;
		public FlagHolder(boolean value) {
			super();
			this.value = value;
		}
	}
	
	public static class BooleanHolder{
		public boolean value;
		public BooleanHolder(boolean value) {
			super();
			this.value = value;
		}
	}

	public static class StringHolder{
		public String value;
		public StringHolder(String value) {
			super();
			this.value = value;
		}
	}
	
	public static class LocationHolder{
		public Location value;
		/**
		 * The Location reference is stored as given.
		 */
		public LocationHolder(Location value) {
			super();
			this.value = value;
		}
	}
}
