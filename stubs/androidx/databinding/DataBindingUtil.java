/*
 * Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime /
 * databinding-adapters), which is not served by the package registries available to this build.
 * Written for this project from what its code calls; it is not Google's implementation.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Entry points that inflate a layout and create its binding. Layout ids are resolved to
 * binding classes by the aggregator mapper {@value #MAPPER_CLASS_NAME}, which the app provides
 * (normally the data-binding compiler generates it); it is loaded by name on first use.
 */
public class DataBindingUtil {

    /** Name of the app's aggregator mapper, a {@link MergedDataBinderMapper} subclass. */
    public static final String MAPPER_CLASS_NAME = "androidx.databinding.DataBinderMapperImpl";

    private static volatile DataBinderMapper sMapper;
    private static DataBindingComponent sDefaultComponent;

    private DataBindingUtil() {
    }

    private static DataBinderMapper mapper() {
        DataBinderMapper mapper = sMapper;
        if (mapper == null) {
            synchronized (DataBindingUtil.class) {
                mapper = sMapper;
                if (mapper == null) {
                    mapper = loadMapper();
                    sMapper = mapper;
                }
            }
        }
        return mapper;
    }

    private static DataBinderMapper loadMapper() {
        Class<?> type;
        try {
            type = Class.forName(MAPPER_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Data binding: the aggregator mapper " + MAPPER_CLASS_NAME
                    + " is missing. The app must provide it as a subclass of"
                    + " androidx.databinding.MergedDataBinderMapper whose constructor calls"
                    + " addMapper(...) with the app module's mapper.", e);
        }
        if (!DataBinderMapper.class.isAssignableFrom(type)) {
            throw new IllegalStateException("Data binding: " + MAPPER_CLASS_NAME
                    + " does not extend androidx.databinding.DataBinderMapper");
        }
        try {
            return (DataBinderMapper) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Data binding: cannot create " + MAPPER_CLASS_NAME
                    + " (it needs a public no-argument constructor)", e);
        }
    }

    /** The component used when none is passed; null unless set. */
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static void setDefaultComponent(DataBindingComponent bindingComponent) {
        sDefaultComponent = bindingComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    /**
     * Inflates {@code layoutId} and binds it. When the views are attached to {@code parent}, the
     * views added to it by the inflation are bound.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** Returns the binding of a layout root, creating it from the root's layout tag if needed. */
    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout root (no layout tag): " + root);
        }
        int layoutId = mapper().getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    /** Creates the binding of {@code layoutId} for the inflated {@code root}; null if unmapped. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots,
            int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, roots, layoutId);
    }

    /** The binding whose root is {@code view}, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    /** The binding of {@code view} or of the nearest ancestor that is a binding root, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T findBinding(View view) {
        View current = view;
        while (current != null) {
            ViewDataBinding binding = ViewDataBinding.getBinding(current);
            if (binding != null) {
                return (T) binding;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    /** Sets the activity's content to {@code layoutId} and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        return bindToAddedViews(bindingComponent, contentView, 0, layoutId);
    }

    public static String convertBrIdToString(int id) {
        return mapper().convertBrIdToString(id);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
            ViewGroup parent, int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return bind(component, parent.getChildAt(startChildren), layoutId);
        }
        if (added <= 0) {
            return null;
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(startChildren + i);
        }
        return bind(component, views, layoutId);
    }
}
