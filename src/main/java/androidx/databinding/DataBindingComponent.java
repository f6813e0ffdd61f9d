package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component handed to bindings. The app
 * has no binding adapters with instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}
