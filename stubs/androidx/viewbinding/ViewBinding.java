/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime is not served): the one
 * member that the project's VbBase* classes and the adapter library call.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
