/*
 * Stand-in for the mapper that the data-binding build step would generate for the adapter library
 * (com.chad.library). Like the adapters library, it has no bound layouts, so it knows none.
 */
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
