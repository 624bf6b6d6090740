/*
 * Names the three sets of columns a date picker can show.
 */
package picker;

/**
 * Which columns a date picker shows: year, month, day, hour and minute (TYPE_ALL), the date only
 * (TYPE_YMD) or the time only (TYPE_HM).
 */
public enum PickerType {
    TYPE_ALL,
    TYPE_YMD,
    TYPE_HM
}
