// Stand-in for androidx databinding-runtime (not served): written from this app's callers.
package androidx.databinding;

/**
 * Normally generated per app; this app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
