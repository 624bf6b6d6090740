/*
 * Stand-in for the class that the data-binding build step generates in the app (not served here):
 * the app's merged mapper. It registers each module's mapper by class name; a module whose mapper is
 * not in the build is skipped when the mappers are loaded.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.melririx.mymain.DataBinderMapperImpl");
        addMapper("com.melririx.modelmain.DataBinderMapperImpl");
        addMapper("com.melririx.worksite.DataBinderMapperImpl");
        addMapper("com.melririx.watercameralib.DataBinderMapperImpl");
        addMapper("com.valrotia.base.DataBinderMapperImpl");
    }
}
