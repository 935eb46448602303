package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding.
 */
public abstract class ViewDataBinding {
}
