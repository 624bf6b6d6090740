package app.watermark;

/**
 * 一个用于校验flag的辅助类
 */
public class FlagChecker {

    /**
     * A flag matches only when all of its bits are present, including the shared 0x2000 bit, so
     * record-only values never pass these tests.
     */
    public void hasTypeFlags(int ownedFlags){

        // FLAG_MASK_T is checked first and returns at once when held.
        if ((ownedFlags & ModuleFlags.FLAG_MASK_T) == ModuleFlags.FLAG_MASK_T){
            return;
        }
        if ((ownedFlags & ModuleFlags.FLAG_MASK_U) == ModuleFlags.FLAG_MASK_U){
        }
        if ((ownedFlags & ModuleFlags.FLAG_MASK_V) == ModuleFlags.FLAG_MASK_V){
        }
        if ((ownedFlags & ModuleFlags.FLAG_MASK_W) == ModuleFlags.FLAG_MASK_W){
        }
        if ((ownedFlags & ModuleFlags.FLAG_MASK_X) == ModuleFlags.FLAG_MASK_X){
        }
        if ((ownedFlags & ModuleFlags.FLAG_MASK_Y) == ModuleFlags.FLAG_MASK_Y){
        }
        if ((ownedFlags & ModuleFlags.FLAG_MASK_Z) == ModuleFlags.FLAG_MASK_Z){
        }
        if ((ownedFlags & ModuleFlags.FLAG_GROUP_A) == ModuleFlags.FLAG_GROUP_A){
        }

    }

    /**
     * The same all-bits match; the shared 0x1000 bit keeps type-only values from passing.
     */
    public void hasRecordFlags(int ownedFlags){

        if ((ownedFlags & ModuleFlags.FLAG_READ) == ModuleFlags.FLAG_READ){
            return;
        }

        if ((ownedFlags & ModuleFlags.FLAG_WRITE) == ModuleFlags.FLAG_WRITE){
        }

        if ((ownedFlags & ModuleFlags.FLAG_CREATE) == ModuleFlags.FLAG_CREATE){
        }

        if ((ownedFlags & ModuleFlags.FLAG_DELETE) == ModuleFlags.FLAG_DELETE){
        }

        if ((ownedFlags & ModuleFlags.FLAG_EXPORT) == ModuleFlags.FLAG_EXPORT){
        }

    }

}
