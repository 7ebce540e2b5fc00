package androidx.databinding;

/**
 * The binding component the data binding build step generates for an app. This app declares no
 * binding adapters of its own, so the component has no members.
 */
public interface DataBindingComponent {
}
