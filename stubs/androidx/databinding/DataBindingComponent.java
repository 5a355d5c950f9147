/*
 * Working replacement for androidx.databinding (not served as a plain jar here): the component
 * handed to bindings. The app's layouts use no binding adapters, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
