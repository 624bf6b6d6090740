package com.valrotia.base;

/**
 * The data-binding mapper of the base module. The base module has no bound layouts, so, like the
 * adapters library's mapper, it knows none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
