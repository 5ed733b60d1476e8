package androidx.databinding;

/**
 * Stand-in for the data binding runtime's component interface (the runtime is not served from a
 * registry). The app declares no binding adapters that need instances, so it has no members.
 */
public interface DataBindingComponent {
}
