/*
 * Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime /
 * databinding-adapters), which is not served by the package registries available to this build.
 * Written for this project from what its code calls; it is not Google's implementation.
 */
package androidx.databinding;

/**
 * Marker for the component that carries instance binding adapters. This project uses no
 * instance adapters, so the interface is empty and components are always null.
 */
public interface DataBindingComponent {
}
