/*
 * Tests an int of combined flags against ModuleFlags constants one at a time with (flags & F) ==
 * F, which holds only when every bit of F is set.
 */
package app.watermark;

/**
 * 一个用于校验flag的辅助类
 */
public class FlagChecker {

    /**
     * All INPUT_ flags share bit 0x2000, so INPUT_THEME 0x2002 matches 0x2006 but not 0x2004,
     * where only 0x2000 survives the mask.
     */
    public void hasTypeFlags(int ownedFlags){

        // INPUT_NONE is checked first and returns at once when held.
        if ((ownedFlags & ModuleFlags.INPUT_NONE) == ModuleFlags.INPUT_NONE){
            return;
        }
        if ((ownedFlags & ModuleFlags.INPUT_CUSTOM) == ModuleFlags.INPUT_CUSTOM){
        }
        if ((ownedFlags & ModuleFlags.INPUT_THEME) == ModuleFlags.INPUT_THEME){
        }
        if ((ownedFlags & ModuleFlags.INPUT_TITLE) == ModuleFlags.INPUT_TITLE){
        }
        if ((ownedFlags & ModuleFlags.INPUT_CONTENT) == ModuleFlags.INPUT_CONTENT){
        }
        if ((ownedFlags & ModuleFlags.INPUT_LOCATION) == ModuleFlags.INPUT_LOCATION){
        }
        if ((ownedFlags & ModuleFlags.INPUT_COMPANY) == ModuleFlags.INPUT_COMPANY){
        }
        if ((ownedFlags & ModuleFlags.INPUT_REMARK) == ModuleFlags.INPUT_REMARK){
        }

    }

    public void hasRecordFlags(int ownedFlags){

        // VALUE_NONE is 0x1001, so any value with both 0x1000 and 0x01 set, such as 0x1003,
        // returns here before the other checks.
        if ((ownedFlags & ModuleFlags.VALUE_NONE) == ModuleFlags.VALUE_NONE){
            return;
        }

        if ((ownedFlags & ModuleFlags.VALUE_TIME) == ModuleFlags.VALUE_TIME){
        }

        if ((ownedFlags & ModuleFlags.VALUE_LOCATION) == ModuleFlags.VALUE_LOCATION){
        }

        if ((ownedFlags & ModuleFlags.VALUE_WEATHER) == ModuleFlags.VALUE_WEATHER){
        }

        if ((ownedFlags & ModuleFlags.VALUE_TEMPERATURE) == ModuleFlags.VALUE_TEMPERATURE){
        }

    }

}
