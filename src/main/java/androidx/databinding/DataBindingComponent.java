package androidx.databinding;

/**
 * The binding component that data binding generates for an app: the app declares no binding
 * adapters that need instances, so it has no members.
 */
public interface DataBindingComponent {
}
