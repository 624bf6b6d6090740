/*
 * Stand-in for the data-binding runtime's DataBindingComponent (not served). Generated code declares
 * one only when a layout uses instance binding adapters; none here does, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
