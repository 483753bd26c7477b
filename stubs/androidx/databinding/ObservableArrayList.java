/*
 * Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime /
 * databinding-adapters), which is not served by the package registries available to this build.
 * Written for this project from what its code calls; it is not Google's implementation.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * An {@link ArrayList} that reports structural and element changes to its
 * {@link ObservableList.OnListChangedCallback}s.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private static final long serialVersionUID = 1L;

    private static final int CHANGED = 0;
    private static final int RANGE_CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int MOVED = 3;
    private static final int REMOVED = 4;

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnListChangedCallback, ObservableList, int[]>() {
                @Override
                public void onNotifyCallback(OnListChangedCallback callback, ObservableList sender,
                        int kind, int[] args) {
                    switch (kind) {
                        case RANGE_CHANGED:
                            callback.onItemRangeChanged(sender, args[0], args[1]);
                            break;
                        case INSERTED:
                            callback.onItemRangeInserted(sender, args[0], args[1]);
                            break;
                        case MOVED:
                            callback.onItemRangeMoved(sender, args[0], args[1], args[2]);
                            break;
                        case REMOVED:
                            callback.onItemRangeRemoved(sender, args[0], args[1]);
                            break;
                        default:
                            callback.onChanged(sender);
                            break;
                    }
                }
            };

    @SuppressWarnings("rawtypes")
    private transient CallbackRegistry<OnListChangedCallback, ObservableList, int[]> mListeners;

    public ObservableArrayList() {
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        if (callback == null) {
            return;
        }
        synchronized (this) {
            if (mListeners == null) {
                mListeners = new CallbackRegistry<>(NOTIFIER);
            }
        }
        mListeners.add((OnListChangedCallback) callback);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        CallbackRegistry<OnListChangedCallback, ObservableList, int[]> listeners;
        synchronized (this) {
            listeners = mListeners;
        }
        if (listeners != null && callback != null) {
            listeners.remove((OnListChangedCallback) callback);
        }
    }

    @SuppressWarnings("rawtypes")
    private void dispatch(int kind, int... args) {
        CallbackRegistry<OnListChangedCallback, ObservableList, int[]> listeners;
        synchronized (this) {
            listeners = mListeners;
        }
        if (listeners != null) {
            listeners.notifyCallbacks(this, kind, args);
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        dispatch(INSERTED, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        dispatch(INSERTED, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(collection);
        if (added) {
            dispatch(INSERTED, start, size() - start);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        int before = size();
        boolean added = super.addAll(index, collection);
        if (added) {
            dispatch(INSERTED, index, size() - before);
        }
        return added;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            dispatch(REMOVED, 0, count);
        }
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        dispatch(REMOVED, index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T object) {
        T old = super.set(index, object);
        dispatch(RANGE_CHANGED, index, 1);
        return old;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        if (toIndex > fromIndex) {
            dispatch(REMOVED, fromIndex, toIndex - fromIndex);
        }
    }

    // Bulk operations whose exact ranges are not tracked report a general change.

    @Override
    public boolean removeAll(Collection<?> collection) {
        // Unlike AndroidX, whose ObservableArrayList does not override removeAll, retainAll,
        // removeIf, replaceAll or sort and so sends no callback for them, this stub notifies in
        // each case: onChanged after removeAll, retainAll or removeIf changes the list, onChanged
        // after sorting two or more items, and onItemRangeChanged from 0 over the whole size after
        // replaceAll on a non-empty list.
        boolean changed = super.removeAll(collection);
        if (changed) {
            dispatch(CHANGED);
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean changed = super.retainAll(collection);
        if (changed) {
            dispatch(CHANGED);
        }
        return changed;
    }

    @Override
    public boolean removeIf(Predicate<? super T> filter) {
        boolean changed = super.removeIf(filter);
        if (changed) {
            dispatch(CHANGED);
        }
        return changed;
    }

    @Override
    public void replaceAll(UnaryOperator<T> operator) {
        super.replaceAll(operator);
        if (!isEmpty()) {
            dispatch(RANGE_CHANGED, 0, size());
        }
    }

    @Override
    public void sort(Comparator<? super T> comparator) {
        super.sort(comparator);
        if (size() > 1) {
            dispatch(CHANGED);
        }
    }
}
