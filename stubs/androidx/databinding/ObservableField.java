/*
 * Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime /
 * databinding-adapters), which is not served by the package registries available to this build.
 * Written for this project from what its code calls; it is not Google's implementation.
 */
package androidx.databinding;

import java.io.Serializable;

/**
 * A single observable value. {@link #set(Object)} notifies (property id 0) only when the new
 * value differs from the old one.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    /**
     * A field whose value is computed by overriding {@link #get()} from the given observables.
     * Any change in a dependency is passed on as a change of this field.
     */
    public ObservableField(Observable... dependencies) {
        if (dependencies != null && dependencies.length > 0) {
            OnPropertyChangedCallback forward = new DependencyCallback(this);
            for (Observable dependency : dependencies) {
                if (dependency != null) {
                    dependency.addOnPropertyChangedCallback(forward);
                }
            }
        }
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        T old = mValue;
        if (old == value || (old != null && old.equals(value))) {
            return;
        }
        mValue = value;
        notifyChange();
    }

    @Override
    public String toString() {
        return "ObservableField{" + mValue + "}";
    }

    private static final class DependencyCallback extends OnPropertyChangedCallback implements Serializable {
        private static final long serialVersionUID = 1L;
        private final ObservableField<?> mOwner;

        DependencyCallback(ObservableField<?> owner) {
            mOwner = owner;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mOwner.notifyChange();
        }
    }
}
