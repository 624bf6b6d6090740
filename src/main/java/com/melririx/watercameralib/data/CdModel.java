package com.melririx.watercameralib.data;

import cn.vellavex.ttlib.http.base.BaseModel;

/**
 * The server's answer envelope as this module names it: the same envelope as BaseModel.
 */
public class CdModel<T> extends BaseModel<T> {
}
