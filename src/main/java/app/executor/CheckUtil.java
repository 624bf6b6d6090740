/*
 * Null-aware checks on lists and on the two response model types. isEmptyList is false for a null
 * list, while isNullOrEmpty is true for it. The success checks return false for a null model
 * instead of throwing.
 */
package app.executor;

import cn.vellavex.ttlib.http.base.BaseModel;

import com.melririx.watercameralib.data.CdModel;

import java.util.List;

public class CheckUtil {

    public static boolean isEmptyList(List<?> list) {
        return null != list && list.size() == 0;
    }

    public static boolean isNotEmptyList(List<?> list) {
        return null != list && list.size() > 0;
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return null == list || list.size() == 0;
    }

    public static boolean isSuccessBaseModel(BaseModel<?> model) {
        return null != model && model.isSuccess();
    }

    public static boolean isSuccessCdModel(CdModel<?> model) {
        return null != model && model.isSuccess();
    }
}
