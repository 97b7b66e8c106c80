package androidx.databinding;

/**
 * The app's binding component type. It declares no adapters, so every binding is built with the
 * default component, which is null.
 */
public interface DataBindingComponent {
}
