/*
 * Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime /
 * databinding-adapters), which is not served by the package registries available to this build.
 * Written for this project from what its code calls; it is not Google's implementation.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout ids to binding classes for one module. {@link DataBindingUtil} asks the
 * aggregator {@code androidx.databinding.DataBinderMapperImpl} (a {@link MergedDataBinderMapper}).
 */
public abstract class DataBinderMapper {

    public DataBinderMapper() {
    }

    /** Creates the binding for a layout whose root is {@code view}, or null if not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Creates the binding for a merge layout with several roots, or null if not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Returns the layout id for a root tag such as {@code "layout/activity_main_0"}, or 0. */
    public abstract int getLayoutId(String tag);

    /** Returns the BR name for an id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
